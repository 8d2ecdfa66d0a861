/*
 * Defines the roles for the commission screen: the presenter takes plain values from the activity,
 * the model sends each request as a parameter map and reports through a typed BaseObserver, and
 * the view receives balance, profile and chart results to display.
 */
package cn.com.valbenia.profile.activity.commissionManage;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.MyIbChartBean;
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean;
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageObj;
import cn.com.valbenia.profile.bean.main.ProfileData;
import cn.com.valbenia.profile.bean.main.ProfileObjData;
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean;

import java.util.HashMap;

public interface CommissionManageContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The activity passes the account code as an int here, while the other requests take it as
         * a string.
         */
        abstract void queryCommissionManage(String userId,
                                            String queryFrom,
                                            String queryTo,
                                            String taskId,
                                            int accountCd);
        abstract void queryMyData(String userId, String accountCd, String mt4State);
        /**
         * queryFrom and queryTo are the range the activity stores on its chart entry for the
         * selected week.
         */
        abstract void queryIBChart(String accountCd, String userId, String queryFrom, String queryTo);
        abstract void isH5Withdraw(String type);
        /**
         * The activity passes the displayed balance text as amount.
         */
        abstract void needUploadAddressProof(String amount);

    }

    interface Model extends BaseModel {

        void queryCommissionManage(HashMap<String, Object> hashMap, BaseObserver<CommissionManageBean> observer);
        void queryMyData(HashMap<String, Object> hashMap, BaseObserver<ProfileData> observer);
        void queryIBChart(HashMap<String, Object> hashMap, BaseObserver<MyIbChartBean> observer);
        void isH5Withdraw(HashMap<String, Object> hashMap, BaseObserver<NeedH5WithdrawBean> observer);
        void needUploadAddressProof(HashMap<String, Object> hashMap, BaseObserver<NeedUploadAddressProofBean> observer);

    }

    interface View extends BaseView{
        void refreshCommission(CommissionManageObj commissionManageBean);
        /**
         * The activity uses this to set how far back the chart may go and then requests the chart.
         */
        void refreshMyData(ProfileObjData profileObjData);
        void refreshChart(MyIbChartBean.DataBean.ObjBean chartData);

    }
}
