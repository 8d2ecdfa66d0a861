/*
 * Wraps the response that reports whether a transaction password exists. In the sample, that flag
 * is a string under data.obj, not a boolean.
 */
package cn.com.valbenia.profile.bean.whetherSetUpFundsPWD;

import cn.com.valbenia.common.base.BaseBean;

public class WhetherSetUpFundsPWDBean extends BaseBean {

    /**
     * data : {"obj":{"isExistTransactionPwd":""}}
     * total : 1
     * current : 1
     */

    private WhetherSetUpFundsPWDData data;

    public WhetherSetUpFundsPWDData getData() {
        return data;
    }

    public void setData(WhetherSetUpFundsPWDData data) {
        this.data = data;
    }
    
}
