/*
 * Outer equity wrapper: a BaseBean subtype whose data holds IBEquityData and its list of
 * IBEquityObj.
 */
package cn.com.valbenia.profile.bean.iBEquity;

import cn.com.valbenia.common.base.BaseBean;

public class IBEquityBean extends BaseBean {

    private IBEquityData data;

    public IBEquityData getData() {
        return data;
    }

    public void setData(IBEquityData data) {
        this.data = data;
    }
}
