/*
 * Adds one CSQuestsData payload, reached through getData and setData, to the fields inherited from
 * BaseBean.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import cn.com.valbenia.common.base.BaseBean;

public class CSQuestsBean extends BaseBean {
    private CSQuestsData data;

    public CSQuestsData getData() {
        return data;
    }

    public void setData(CSQuestsData data) {
        this.data = data;
    }
}
