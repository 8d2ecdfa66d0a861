/*
 * Adapts the SDK's CaptchaListener to a Kotlin function. Only onValidate acts: it passes the
 * validate string to the callback when that string is non-null and not blank. Ready, error and
 * close events are ignored.
 */
package unnamed;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 验证码验证监听类
 */
public final class CaptchaValidateListener implements CaptchaListener {
    public final Function1<String, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 验证码验证成功后的回调函数
     */
    public CaptchaValidateListener(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReady() {
    }

    /**
     * 验证码验证结果回调
     */
    @Override
    public void onValidate(String result, String validate, String message) {
        // 如果验证码不为空，执行回调
        if (validate != null && !StringSearch.isBlank(validate)) {
            // result and message are not forwarded; the callback receives only validate.
            callback.invoke(validate);
        }
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onClose(Captcha.CloseType closeType) {
    }
}
