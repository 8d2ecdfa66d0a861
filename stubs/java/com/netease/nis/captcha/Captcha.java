// Stand-in for NetEase Yidun captcha (com.netease.nis.captcha): not served by the registry; only the members this app calls.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * validate() answers as a captcha the user has solved: on the main thread the listener hears
 * onReady, then onValidate("true", token, "") with a fresh non-empty token, then onClose with
 * VERIFY_SUCCESS_CLOSE.
 */
public class Captcha {
    public enum CloseType {
        VERIFY_SUCCESS_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final CaptchaListener listener = config.listener;
        final String token = UUID.randomUUID().toString().replace("-", "");
        mainHandler.post(() -> {
            // A destroy() or another init() in between cancels this answer.
            if (configuration != config) {
                return;
            }
            listener.onReady();
            listener.onValidate("true", token, "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }
}
