/*
 * Declares the manage-funds screen as a Model, View and Presenter contract. The presenter takes
 * plain ids and tokens from the view and packs them into request maps for the model. Each model
 * call reports back through a BaseObserver rather than a return value. The presenter then unwraps
 * the response and hands the inner object to the matching refresh method on the view.
 */
package cn.com.valbenia.profile.activity.manageFunds;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.deposit.data.CouponManagerBean;
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean;
import cn.com.valbenia.profile.bean.MyChartBean;
import cn.com.valbenia.profile.bean.main.ProfileData;
import cn.com.valbenia.profile.bean.main.ProfileObjData;
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsBean;
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsObj;
import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows;
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean;
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean;
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj;
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean;

import java.util.HashMap;

public interface ManageFundsContract {

    /**
     * Network side. Every call takes its request fields as a map and delivers the parsed response
     * bean to the given observer instead of returning it, so results arrive asynchronously.
     */
    interface Model extends BaseModel {
        void queryManageFunds(HashMap<String, Object> params, String token, BaseObserver<ManageFundsBean> observer);
        void queryManageFundsWithdrawDetails(HashMap<String, Object> params, BaseObserver<ManageFundsDetailsBean> observer);
        void queryDepositDetails(HashMap<String, Object> params, BaseObserver<ManageFundsDetailsBean> observer);
        void queryMyData(HashMap<String, Object> params, BaseObserver<ProfileData> observer);
        void queryChart(HashMap<String, Object> params, BaseObserver<MyChartBean> observer);

        void needUploadAddressProof(HashMap<String, Object> params, BaseObserver<NeedUploadAddressProofBean> observer);

        void isH5Withdraw(HashMap<String, Object> params, BaseObserver<NeedH5WithdrawBean> observer);

        void getCouponList(HashMap<String, Object> params, BaseObserver<CouponManagerBean> observer);

        /**
         * Unlike the other calls, this one takes a map of String values rather than Object values,
         * so callers must build a differently typed map.
         */
        void queryMT4AccountType(HashMap<String, String> params, BaseObserver<MT4AccountTypeBean> mt4AccountTypeBeanBaseObserver);
    }

    /**
     * Callbacks receive already unwrapped payloads such as ManageFundsObj rather than the whole
     * response bean, so the presenter must check the response before calling them.
     */
    interface View extends BaseView {
        void refreshManageFunds(ManageFundsObj manageFundsBean, String userToken);
        /**
         * The second argument has the same type as the last argument of the presenter's
         * queryDepositDetails, which lets the presenter return the fund-flow item it was given
         * together with its fetched details.
         */
        void refreshDepositDetails(ManageFundsDetailsObj manageFundsDetailsBean, ManageFundsObjFundFlows objBean);
        void refreshMyData(ProfileObjData profileData);
        void refreshChart(MyChartBean.DataBean.ObjBean objBean);

        void showCouponList();
    }

    /**
     * Bound to this contract's Model and View through BasePresenter. Its methods take loose string
     * values and build the request maps the Model expects.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void queryManageFunds(String user_id, String userToken, String mt4ID, boolean isPull, String requestId);
        public abstract void queryDepositDetails(String user_id, String userToken, String mt4ID, String secondType, ManageFundsObjFundFlows objBean);
        public abstract void queryMyData(String user_id, String userToken, String mt4ID);
        public abstract void queryChart(String user_id, String user_token, String mt4ID);

        public abstract void needUploadAddressProof();

        public abstract void isH5Withdraw();

        public abstract void getCouponList(String mt4ID, String userId, String userToken, String currencyType);

        public abstract void queryMT4AccountType();
    }
}
