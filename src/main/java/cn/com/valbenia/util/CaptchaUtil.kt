/*
 * Shows a captcha through the Captcha SDK and reports the outcome through OnCaptchaResultListener.
 * captchaValidate picks a light or dark theme from the stored style_state and configures a captcha
 * that can't be dismissed with a close button or an outside touch. It then starts validation at
 * once.
 */
package cn.com.valbenia.util

import android.content.Context
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.LanguageUtil
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

class CaptchaUtil {

    interface OnCaptchaResultListener {
        fun onCaptchaPass(validate: String)

        fun onCaptchaFail()
    }

    companion object {

        fun captchaValidate(context: Context, listener: OnCaptchaResultListener) {
            // A missing style_state reads as THEME_LIGHT and gives the light theme; any other
            // stored value selects dark.
            val theme =
                if ((MmkvDb.instance
                        .getInt("style_state", Constants.THEME_LIGHT)) == Constants.THEME_LIGHT
                ) CaptchaConfiguration.Theme.LIGHT else CaptchaConfiguration.Theme.DARK
            val config: CaptchaConfiguration =
                CaptchaConfiguration.Builder()
                    .captchaId(HttpUrl.CAPTCHA_ID)
                    .theme(theme)
                    .languageType(LanguageUtil.getCaptchaLangConfig(context))
                    .hideCloseButton(true)
                    .touchOutsideDisappear(false)
                    .listener(object : CaptchaListener {
                        override fun onReady() {

                        }

                        // Only a result of "true" reaches onCaptchaPass with the validate token; a
                        // failed attempt calls neither listener method.
                        override fun onValidate(result: String, validate: String, msg: String) {
                            if (result == "true") {
                                listener.onCaptchaPass(validate)
                            }
                        }

                        // SDK errors are the only path to onCaptchaFail.
                        override fun onError(code: Int, msg: String) {
                            listener.onCaptchaFail()
                        }

                        override fun onClose(closeType: Captcha.CloseType?) {

                        }
                    })
                    .build(context)
            // Each call builds a fresh configuration and runs init on the instance returned by
            // Captcha.getInstance() before validating.
            val captcha: Captcha = Captcha.getInstance().init(config)
            captcha.validate()
        }
    }
}
