/*
 * Carries out the manage-funds network requests by passing each request map to the matching call
 * on the shared Retrofit service. The resulting stream goes to HttpUtils.loadData together with
 * the caller's observer. No method holds state or transforms data, since parsing, threading and
 * delivery are left to HttpUtils and the observer. Every call returns at once and the answer
 * arrives later in the observer.
 */
package cn.com.valbenia.profile.activity.manageFunds;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.deposit.data.CouponManagerBean;
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean;
import cn.com.valbenia.profile.bean.MyChartBean;
import cn.com.valbenia.profile.bean.main.ProfileData;
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsBean;
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean;
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean;

import java.util.HashMap;

public class ManageFundsModel implements ManageFundsContract.Model {
    @Override
    public void getCouponList(HashMap<String, Object> params, BaseObserver<CouponManagerBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCouponList(params), observer);
    }

    @Override
    public void queryManageFunds(HashMap<String, Object> params, String token, BaseObserver<ManageFundsBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryManageFunds(params), observer);
    }

    @Override
    public void queryMyData(HashMap<String, Object> params, BaseObserver<ProfileData> observer) {
        // Profile data comes from the service's queryMyHome call, so the method name here differs
        // from the service name.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMyHome(params), observer);
    }

    @Override
    public void queryChart(HashMap<String, Object> params, BaseObserver<MyChartBean> observer) {
        // Chart data is fetched through the service's queryMyChart call.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMyChart(params), observer);
    }

    @Override
    public void needUploadAddressProof(HashMap<String, Object> params, BaseObserver<NeedUploadAddressProofBean> observer) {
        // Maps to the service call withrawNeedUploadAddressProof, spelled as it stands on the
        // service.
        HttpUtils.loadData(RetrofitHelper.getHttpService().withrawNeedUploadAddressProof(params), observer);
    }

    @Override
    public void isH5Withdraw(HashMap<String, Object> params, BaseObserver<NeedH5WithdrawBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().isH5Withdraw(params), observer);
    }

    @Override
    public void queryDepositDetails(HashMap<String, Object> params, BaseObserver<ManageFundsDetailsBean> observer) {
        // Deposit details and withdraw details share ManageFundsDetailsBean but go to two separate
        // service calls. The caller picks the call by choosing the method, not by anything in the
        // map.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryManageFundsDepositDetails(params), observer);

    }

    @Override
    public void queryManageFundsWithdrawDetails(HashMap<String, Object> params, BaseObserver<ManageFundsDetailsBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryManageFundsWithdrawDetails(params), observer);

    }

    @Override
    public void queryMT4AccountType(HashMap<String, String> params, BaseObserver<MT4AccountTypeBean> mt4AccountTypeBeanBaseObserver) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(params), mt4AccountTypeBeanBaseObserver);
    }
}
