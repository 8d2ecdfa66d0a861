/*
 * Builds request parameters for the commission screen, sends them through the model and turns
 * replies into view updates or screen changes. The commission, profile and chart queries each
 * refresh one part of the view when the server reports success, and otherwise stay silent.
 * Withdrawal is a two-step chain. needUploadAddressProof asks whether proof of address is still
 * needed, and only a "0" answer leads to isH5Withdraw, which opens either a web withdrawal page or
 * the native withdrawal screen. The loading dialog shown at the start of that chain stays up
 * across both requests and is hidden by whichever step ends it.
 */
package cn.com.valbenia.profile.activity.commissionManage;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivity;
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity;
import cn.com.valbenia.profile.bean.MyIbChartBean;
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean;
import cn.com.valbenia.profile.bean.main.ProfileData;
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CommissionManagePresenter extends CommissionManageContract.Presenter {
    @Override
    void queryCommissionManage(String userId, String queryFrom, String queryTo, String commIncomeDate, int mt4AccountId) {
        mView.showNetDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("queryFrom", queryFrom);
        params.put("queryTo",queryTo);
        params.put("incomeDate", commIncomeDate);
        params.put("mt4AccountId", mt4AccountId);
        mModel.queryCommissionManage(params, new BaseObserver<CommissionManageBean>(){
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommissionManageBean bean) {
                if(bean.getResultCode().equals("00000000")){
                    mView.refreshCommission(bean.getData().getObj());
                }
            }
        });
    }

    @Override
    void queryMyData(String userId,String accountId,String accountType){
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mt4AccountId", accountId);
        // Maps the local account type to the server's isDemoAccount flag: "2" sends "1", "3" sends
        // "0" and "4" sends "2". Any other type, including null, leaves the key out of the request
        // entirely.
        if("2".equals(accountType)){
            params.put("isDemoAccount", "1");
        }else if("3".equals(accountType)){
            params.put("isDemoAccount", "0");
        }else if("4".equals(accountType)){
            params.put("isDemoAccount", "2");
        }
        mModel.queryMyData(params, new BaseObserver<ProfileData>(){
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ProfileData bean) {
                if("00000000".equals(bean.getResultCode())){
                    mView.refreshMyData(bean.getData().getObj());
                }

            }
        });
    }

    @Override
    void queryIBChart(String mt4AccountId, String userId, String commQueryFrom, String commQueryTo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mt4AccountId", mt4AccountId);
        params.put("userId", userId);
        params.put("commQueryFrom", commQueryFrom);
        params.put("commQueryTo", commQueryTo);
        mModel.queryIBChart(params, new BaseObserver<MyIbChartBean>(){
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyIbChartBean bean) {
                // Unlike the other queries, success here is judged by getResultType() being "0",
                // not by a result code. The dialog is hidden before that check, so it goes away on
                // any reply.
                if(mView!=null){
                    mView.hideNetDialog();
                }
                if("0".equals(bean.getResultType())){
                    mView.refreshChart(bean.getData().getObj());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.hideNetDialog();
                }
            }
        });
    }

    @Override
    void needUploadAddressProof(String amount) {
        mView.showNetDialog();
        HashMap<String,Object> params = new HashMap<>();
        params.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        mModel.needUploadAddressProof(params, new BaseObserver<NeedUploadAddressProofBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                // The subscription is handed to mRxManager here and in isH5Withdraw, while the
                // three query methods above leave their Disposable unused.
                mRxManager.add(d);
            }

            @Override
            public void onNext(NeedUploadAddressProofBean bean) {
                // This endpoint signals success with "V00000", not the "00000000" checked by the
                // other calls in this class.
                if ("V00000".equals(bean.getResultCode())){
                    String uploadAddressProof = "";
                    // If data, obj or the flag is missing, uploadAddressProof stays "". That
                    // matches neither "0" nor "1", so the reply ends in the toast branch.
                    if(bean.getData()!=null && bean.getData().getObj()!=null && bean.getData().getObj().getNeedUploadAddressProof()!=null){
                        uploadAddressProof = bean.getData().getObj().getNeedUploadAddressProof();
                    }
                    if(TextUtils.equals("0",uploadAddressProof)){
                        // The dialog is not hidden here; isH5Withdraw hides it when its own reply
                        // or error arrives.
                        isH5Withdraw(amount);
                    }else if(TextUtils.equals("1",uploadAddressProof)){
                        openActivity(UploadAddressPhotoActivity.class);
                        if(mView!=null){
                            mView.hideNetDialog();
                        }
                    }else{
                        if(bean.getData()!=null && bean.getData().getObj()!=null){
                            ToastUtils.showToast(bean.getData().getObj().getMsg());
                        }
                        if(mView!=null){
                            mView.hideNetDialog();
                        }
                    }
                }else{
                    // On a non-success code the message is taken from data.obj when both are
                    // present, and otherwise from the top-level msgInfo.
                    ToastUtils.showToast(bean.getData()!=null && bean.getData().getObj()!=null
                            ? bean.getData().getObj().getMsg() : bean.getMsgInfo());
                    if(mView!=null){
                        mView.hideNetDialog();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.hideNetDialog();
                }
            }
        });
    }

    @Override
    void isH5Withdraw(String amount) {
        HashMap<String, Object> params = new HashMap<>();
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        // The login token is sent as "userToken" here, whereas needUploadAddressProof sends it as
        // "token".
        params.put("userToken", userInfo.getLoginToken());
        mModel.isH5Withdraw(params, new BaseObserver<NeedH5WithdrawBean>(){

            @Override
            protected void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onNext(NeedH5WithdrawBean bean) {
                if(mView!=null){
                    mView.hideNetDialog();
                }
                if("00000000".equals(bean.getResultCode())){
                    NeedH5WithdrawObj obj = bean.getData().getObj();
                    // An isH5page value of 1 selects the web page. Any other value opens
                    // WithdrawalActivity with the amount under "ibAmount".
                    if(obj.isH5page()==1){
                        Bundle bundle = new Bundle();
                        String h5Url = obj.getH5Url();
                        // "/w" becomes "/w?&userToken=T&mt4AccountId=A&currency=C". "/w?a=1"
                        // becomes "/w?a=1&userToken=T&…".
                        String url = h5Url + (h5Url.contains("?")?"":"?");
                        // Each parameter is appended only if its name appears nowhere in the URL
                        // yet. Values the server already put in h5Url therefore win over the local
                        // user's token, account and currency.
                        if(!url.contains("userToken=")){
                            url = url + "&userToken="+userInfo.getLoginToken();
                        }
                        if(!url.contains("mt4AccountId=")){
                            url = url + "&mt4AccountId="+userInfo.getAccountCd();
                        }
                        if(!url.contains("currency=")){
                            url = url + "&currency="+userInfo.getCurrencyType();
                        }
                        bundle.putString("url",url);
                        bundle.putString("title", mView.getAc().getString(R.string.withdraw));
                        bundle.putInt("tradeType", 3);
                        openActivity(HtmlActivity.class, bundle);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("ibAmount", amount);
                        openActivity(WithdrawalActivity.class, bundle);
                    }
                }else{
                    // Failure here only shows msgInfo, because the dialog was already hidden at
                    // the top of onNext.
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.hideNetDialog();
                }
            }
        });
    }
}
