/*
 * Adds one CSAnswerData payload, reached through getData and setData, to the fields inherited from
 * BaseBean.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import cn.com.valbenia.common.base.BaseBean;

public class CSAnswerBean extends BaseBean {
    private CSAnswerData data;

    public CSAnswerData getData() {
        return data;
    }

    public void setData(CSAnswerData data) {
        this.data = data;
    }
}
