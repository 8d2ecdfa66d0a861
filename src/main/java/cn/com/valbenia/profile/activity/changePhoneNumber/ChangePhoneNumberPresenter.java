/*
 * Requests the verification SMS for a new number, and when the server asks for a captcha, runs the
 * captcha and sends the same request again with the captcha token added.
 */
package cn.com.valbenia.profile.activity.changePhoneNumber;

import android.text.TextUtils;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.util.CaptchaUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ChangePhoneNumberPresenter extends ChangePhoneNumberContract.Presenter {

    // 验证码
    private String recaptcha = "";

    @Override
    void getBindingTelSMS(String userTel, String phoneCountryCode, String code, String type) {
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userTel", userTel);
        map.put("type", type);
        map.put("phoneCountryCode", phoneCountryCode);
        map.put("code", code);
        // The recaptcha key is sent only when a token is held, so a first attempt goes without it.
        if (!TextUtils.isEmpty(recaptcha)){
            map.put("recaptcha", recaptcha);
        }

        mModel.getBindingTelSMS(map, new BaseObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }

                // Cleared on every reply before branching, so a token is sent in at most one
                // request.
                recaptcha ="";
                if ("V00000".equals(bean.getResultCode())) {
                    ToastUtils.showToast(bean.getMsgInfo());
                    mView.proceedNextPage();
                } else if("V10060".equals(bean.getResultCode())){
                    CaptchaUtil.Companion.captchaValidate(getContext(), new CaptchaUtil.OnCaptchaResultListener() {
                        @Override
                        public void onCaptchaPass(String recaptchaToken) {
                            recaptcha = recaptchaToken;
                            getBindingTelSMS(userTel, phoneCountryCode, code, type);
                        }

                        @Override
                        public void onCaptchaFail() {

                        }
                    });
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
        });
    }
}
