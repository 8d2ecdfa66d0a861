/*
 * Turns the security settings view's requests into model calls and the replies into view actions.
 * Each request shows a loading dialog first, registers its subscription with mRxManager, and hides
 * the dialog in both onNext and onError, so the dialog closes on success and on failure. The two
 * requests treat different result codes as success: V00000 for phone removal and 00000000 for the
 * funds-password check. Any other code shows the server's message as a toast.
 */
package cn.com.valbenia.profile.activity.securitySettings;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SecuritySettingsPresenter extends SecuritySettingsContract.Presenter {

    @Override
    void deletePhone(String userId) {
        mView.showNetDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        mModel.deletePhone(params, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onNext(BaseBean result) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Any code but V00000 shows the message and returns before loginOut, so the
                // session stays intact when removal fails.
                if (!result.getResultCode().equals("V00000")) {
                    ToastUtils.showToast(result.getMsgInfo());
                    return;
                }
                mView.loginOut();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling still applies
                // before the dialog is hidden.
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

        });
    }

    @Override
    void whetherSetUpFundsPWD(String userToken) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        mView.showNetDialog();
        mModel.whetherSetUpFundsPWD(params, new BaseObserver<WhetherSetUpFundsPWDBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            public void onNext(WhetherSetUpFundsPWDBean result) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                if ("00000000".equals(result.getResultCode())) {
                    // Passes the inner obj string, which the view compares with YES to choose
                    // between changing and setting up the password.
                    mView.refreshwhetherSetUpFundsPWD(result.getData().getObj());
                } else {
                    ToastUtils.showToast(result.getMsgInfo());
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }
        });
    }
}
