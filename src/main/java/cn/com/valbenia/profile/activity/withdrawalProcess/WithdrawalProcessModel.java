/*
 * Implements the withdrawal process network calls by handing each Retrofit request from
 * RetrofitHelper's service, built with the caller's parameters, to HttpUtils.loadData together
 * with the observer. Results and errors therefore reach the presenter through that observer rather
 * than through return values.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.activity.withdrawalProcess.bean.WithdrawalCreditBean;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import java.util.HashMap;

public class WithdrawalProcessModel implements WithdrawalProcessContract.Model{

    @Override
    public void whetherSetUpFundsPWD(HashMap<String, Object> params, BaseObserver<WhetherSetUpFundsPWDBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().whetherSetUpFundsPWD(params), observer );
    }

    @Override
    public void getAccountCredit(HashMap<String, Object> params, BaseObserver<WithdrawalCreditBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getAccountCredit(params), observer );
    }
}
