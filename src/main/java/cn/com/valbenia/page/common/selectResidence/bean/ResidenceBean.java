/*
 * Response wrapper that adds a ResidenceData payload to BaseBean's fields.
 */
package cn.com.valbenia.page.common.selectResidence.bean;

import cn.com.valbenia.common.base.BaseBean;

public class ResidenceBean extends BaseBean{
    private ResidenceData data;

    public ResidenceData getData() {
        return data;
    }

    public void setData(ResidenceData data) {
        this.data = data;
    }
}
