/*
 * MVP contract for the withdrawal process screen. The Model issues the funds-password and
 * account-credit requests with an observer, and the Presenter drives them while holding both Model
 * and View through BasePresenter. The View receives the results through its two refresh callbacks.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.activity.withdrawalProcess.bean.WithdrawalCreditBean;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import java.util.HashMap;

public interface WithdrawalProcessContract {

    interface Model extends BaseModel {
        void whetherSetUpFundsPWD(HashMap<String, Object> params, BaseObserver<WhetherSetUpFundsPWDBean> observer);
        void getAccountCredit(HashMap<String, Object> params, BaseObserver<WithdrawalCreditBean> observer);
    }

    interface View extends BaseView {
        void refreshWhetherSetUpFundsPWD(String isSetUpFundsPWD);
        void refreshCredit();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void whetherSetUpFundsPWD(String userToken);
        abstract void getAccountCredit();

    }

}
