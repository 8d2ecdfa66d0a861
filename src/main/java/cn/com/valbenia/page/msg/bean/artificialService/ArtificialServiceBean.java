/*
 * Adds one ArtificialServiceData payload, reached through getData and setData, to the fields
 * inherited from BaseBean.
 */
package cn.com.valbenia.page.msg.bean.artificialService;

import cn.com.valbenia.common.base.BaseBean;

public class ArtificialServiceBean extends BaseBean {
    private ArtificialServiceData data;

    public ArtificialServiceData getData() {
        return data;
    }

    public void setData(ArtificialServiceData data) {
        this.data = data;
    }
}
