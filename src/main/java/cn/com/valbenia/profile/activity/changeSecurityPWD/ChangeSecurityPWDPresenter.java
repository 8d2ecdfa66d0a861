/*
 * Turns the typed password values into a request map, shows a loading dialog and asks the model to
 * send it; the observer then hides the dialog and either opens the success screen or shows the
 * server's message.
 */
package cn.com.valbenia.profile.activity.changeSecurityPWD;

import android.content.Intent;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.activity.SecurityPWDSuccessActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ChangeSecurityPWDPresenter extends ChangeSecurityPWDContract.Presenter {


    @Override
    void updateFundPWD(String userToken, String optType, String oldFundPwd, String fundPwd, String confirmPwd) {
        mView.showNetDialog();
        // The map keys are the field names the request expects; the values are passed through
        // unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userToken",userToken);
        hashMap.put("optType",optType);
        hashMap.put("oldFundPwd",oldFundPwd);
        hashMap.put("fundPwd",fundPwd);
        hashMap.put("confirmPwd",confirmPwd);
        mModel.updateFundPWD(hashMap, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                if (mView!=null){
                    mView.hideNetDialog();
                }
                // Only this exact result code counts as success; any other code shows the
                // response's msgInfo as a toast and leaves the form open.
                if ("00000000".equals(bean.getResultCode())) {
                    Intent intent = new Intent(mView.getAc(), SecurityPWDSuccessActivity.class);
                    mView.getAc().startActivity(intent);
                    // The form is closed through ActivityManagerUtil after the success screen is
                    // started, not through the view's refreshFundPWD.
                    ActivityManagerUtil.getInstance().finishActivity(ChangeSecurityPWDActivity.class);
                }else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; the dialog is then hidden so it does
                // not stay up after a failed request.
                super.onError(e);
                if (mView!=null){
                    mView.hideNetDialog();
                }
            }
        });

    }


}
