/*
 * Adds one CSContactusData payload, reached through getData and setData, to the fields inherited
 * from BaseBean.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import cn.com.valbenia.common.base.BaseBean;

public class CSContactusBean extends BaseBean {
    private CSContactusData data;

    public CSContactusData getData() {
        return data;
    }

    public void setData(CSContactusData data) {
        this.data = data;
    }
}
