// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): not served by the registry; only the members this app calls.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
