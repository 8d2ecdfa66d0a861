/*
 * Adds one CSConsultData payload, reached through getData and setData, to the fields inherited
 * from BaseBean.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import cn.com.valbenia.common.base.BaseBean;

public class CSConsultBean extends BaseBean {

    private CSConsultData data;

    public CSConsultData getData() {
        return data;
    }

    public void setData(CSConsultData data) {
        this.data = data;
    }
}
