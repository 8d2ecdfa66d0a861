/*
 * Presenter for the withdrawal process screen that runs two requests and relays their results.
 * whetherSetUpFundsPWD sends the given user token and, on success, passes the returned obj string
 * to the view. getAccountCredit builds its parameters from the stored user, wraps the request in
 * the view's loading dialog, stores the result in creditData and then tells the view to refresh.
 * Each subscription is added to mRxManager, and a non-success response on either call shows the
 * server's message as a toast.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.activity.withdrawalProcess.bean.WithdrawalCreditBean;
import cn.com.valbenia.profile.activity.withdrawalProcess.bean.WithdrawalCreditObj;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WithdrawalProcessPresenter extends WithdrawalProcessContract.Presenter {

    /**
     * Latest successful credit result, public so the view can read it after refreshCredit; it has
     * no initial value.
     */
    public WithdrawalCreditObj creditData;

    @Override
    void whetherSetUpFundsPWD(String userToken) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userToken", userToken);
        mModel.whetherSetUpFundsPWD(hashMap, new BaseObserver<WhetherSetUpFundsPWDBean>() {
            @Override
            public void onNext(WhetherSetUpFundsPWDBean whetherSetUpFundsPWDBean) {
                // This endpoint's success code is 00000000, unlike the V00000 that
                // getAccountCredit checks for.
                if ("00000000".equals(whetherSetUpFundsPWDBean.getResultCode())) {
                    mView.refreshWhetherSetUpFundsPWD(whetherSetUpFundsPWDBean.getData().getObj());
                } else {
                    ToastUtils.showToast(whetherSetUpFundsPWDBean.getMsgInfo());
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {
                // Keeps the subscription in mRxManager together with the presenter's other
                // subscriptions.
                mRxManager.add(d);
            }
        });
    }

    @Override
    void getAccountCredit() {
        HashMap<String, Object> hashMap = new HashMap<>();
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        hashMap.put("userId", userInfo.getUserId());
        // The account code stored for the user is sent as mt4AccountId.
        hashMap.put("mt4AccountId", userInfo.getAccountCd());
        hashMap.put("userToken", userInfo.getLoginToken());
        // The dialog shown here is hidden in both onError and onNext, so either outcome of the
        // request closes it.
        mView.showNetDialog();
        mModel.getAccountCredit(hashMap, new BaseObserver<WithdrawalCreditBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            public void onNext(WithdrawalCreditBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only "V00000" with data counts as success. Anything else shows the server message
                // and leaves creditData as it was.
                if ("V00000".equals(bean.getResultCode()) && bean.getData() != null) {
                    creditData = bean.getData().getObj();
                    mView.refreshCredit();
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }
        });
    }
}
