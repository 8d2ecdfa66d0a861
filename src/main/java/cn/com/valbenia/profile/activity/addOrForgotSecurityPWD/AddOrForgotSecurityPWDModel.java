/*
 * Performs the three network calls for the password screen: setting a fund password goes to
 * insertOrUpdateFundPWD, a reset goes to forgetFundPWD, and a withdrawal goes to withdrawal. Each
 * method passes the presenter's map unchanged to the HTTP service and lets HttpUtils.loadData run
 * the Observable and report to the observer.
 */
package cn.com.valbenia.profile.activity.addOrForgotSecurityPWD;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddOrForgotSecurityPWDModel implements AddOrForgotSecurityPWDContract.Model {


    @Override
    public void insertFundPWD(HashMap<String, Object> map, BaseObserver<BaseBean> observer) {
        Observable<BaseBean> submit = RetrofitHelper.getHttpService().insertOrUpdateFundPWD(map);
        HttpUtils.loadData(submit,observer);
    }

    @Override
    public void forgotFundPWD(HashMap<String, Object> map, BaseObserver<BaseBean> observer) {
        Observable<BaseBean> submit = RetrofitHelper.getHttpService().forgetFundPWD(map);
        HttpUtils.loadData(submit,observer);
    }

    @Override
    public void withdrawal(HashMap<String, Object> map, BaseObserver<WithdrawalBean> observer) {
        Observable<WithdrawalBean> submit = RetrofitHelper.getHttpService().withdrawal(map);
        HttpUtils.loadData(submit,observer);
    }
}
