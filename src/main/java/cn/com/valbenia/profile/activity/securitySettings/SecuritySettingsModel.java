/*
 * Sends the two security settings requests by handing each parameter map to its Retrofit service
 * call and passing the stream to HttpUtils.loadData with the caller's observer. Results come back
 * only through that observer, and no state is kept here.
 */
package cn.com.valbenia.profile.activity.securitySettings;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import java.util.HashMap;

public class SecuritySettingsModel implements SecuritySettingsContract.Model {
    @Override
    public void whetherSetUpFundsPWD(HashMap<String, Object> params, BaseObserver<WhetherSetUpFundsPWDBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().whetherSetUpFundsPWD(params), observer);
    }
    @Override
    public void deletePhone(HashMap<String, Object> params, BaseObserver<BaseBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().deletePhone(params), observer);
    }
}
