/*
 * Outer commission detail wrapper: a BaseBean subtype whose data holds IBCommissionDetailsData,
 * which in turn holds one IBCommissionDetailsObj.
 */
package cn.com.valbenia.profile.bean.iBCommissionDetails;

import cn.com.valbenia.common.base.BaseBean;

public class IBCommissionDetailsBean extends BaseBean {

    private IBCommissionDetailsData data;

    public IBCommissionDetailsData getData() {
        return data;
    }

    public void setData(IBCommissionDetailsData data) {
        this.data = data;
    }

}
