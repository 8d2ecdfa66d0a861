/*
 * Sends the password change request: the prepared map goes to the insertOrUpdateFundPWD call of
 * the shared HTTP service, and HttpUtils.loadData passes the response or error to the presenter's
 * observer.
 */
package cn.com.valbenia.profile.activity.changeSecurityPWD;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;

import java.util.HashMap;

public class ChangeSecurityPWDModel implements ChangeSecurityPWDContract.Model {


    @Override
    public void updateFundPWD(HashMap<String, Object> hashMap, BaseObserver<BaseBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().insertOrUpdateFundPWD(hashMap),observer);

    }
}
