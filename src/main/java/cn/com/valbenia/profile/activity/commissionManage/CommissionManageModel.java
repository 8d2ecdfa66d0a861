/*
 * Turns each commission-screen request into a network call. Every method takes a parameter map
 * already built by the presenter, asks the shared Retrofit service for the matching call and hands
 * it, with the caller's observer, to HttpUtils.loadData, which delivers the reply to that
 * observer. No state is kept here, so calls may come in any order.
 */
package cn.com.valbenia.profile.activity.commissionManage;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.MyIbChartBean;
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean;
import cn.com.valbenia.profile.bean.main.ProfileData;
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean;

import java.util.HashMap;

public class CommissionManageModel implements CommissionManageContract.Model {
    @Override
    public void needUploadAddressProof(HashMap<String,Object> map, BaseObserver<NeedUploadAddressProofBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().needUploadAddressProof(map),observer);
    }
    @Override
    public void isH5Withdraw(HashMap<String, Object> map, BaseObserver<NeedH5WithdrawBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().isH5Withdraw(map), observer);
    }

    @Override
    public void queryCommissionManage(HashMap<String, Object> map, BaseObserver<CommissionManageBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryCommissionManage(map), observer);
    }

    @Override
    public void queryMyData(HashMap<String, Object> map, BaseObserver<ProfileData> observer) {
        // Profile data for this screen comes from the service's queryMyHome endpoint, and chart
        // data below from queryIbAccountChart; the maps are passed through unchanged.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMyHome(map), observer);
    }

    @Override
    public void queryIBChart(HashMap<String, Object> map, BaseObserver<MyIbChartBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIbAccountChart(map), observer);
    }
}
