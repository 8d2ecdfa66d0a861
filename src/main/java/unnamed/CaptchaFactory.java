/*
 * Builds configurations for the captcha SDK and initialises the Captcha returned by getInstance()
 * with them, in two variants that differ only in the listener. One variant takes a CaptchaListener
 * directly; the other wraps a Kotlin function in a CaptchaValidateListener, so only the validate
 * string reaches the caller. Both read the captcha ID from AppUrlConfig, the language from
 * LocaleManager and the theme choice from DeviceInfo on each call, so a change in any of those
 * applies to the next configuration built.
 */
package unnamed;

import android.content.Context;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @Describe 验证码组件的管理类
 */
public final class CaptchaFactory {
    public static final CaptchaFactory INSTANCE = new CaptchaFactory();

    /**
     * 初始化验证码组件
     */
    public static Captcha initCaptcha(Context context, CaptchaListener listener) {
        return Captcha.getInstance().init(buildConfig(context, listener));
    }

    /**
     * The same settings are repeated in buildConfigFromFunction. A change to the ID, language,
     * close button, theme or dim amount must be made in both for the two paths to stay alike.
     */
    public static CaptchaConfiguration buildConfig(Context context, CaptchaListener listener) {
        CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder()
                .captchaId(AppUrlConfig.INSTANCE.getSecondaryKey())
                .languageType(LocaleManager.INSTANCE.getCaptchaLangType())
                .hideCloseButton(true);

        // 设置组件的样式，DeviceInfo.isDarkMode()是否在暗黑模式：true->设置成浅色的，反之
        builder.theme(DeviceInfo.INSTANCE.isDarkMode() ? CaptchaConfiguration.Theme.LIGHT : CaptchaConfiguration.Theme.DARK);
        return builder.backgroundDimAmount(0.3f)
                .listener(listener)
                .build(context);
    }

    /**
     * 初始化验证码组件（使用 Kotlin 函数回调）
     */
    public static Captcha initCaptchaFromFunction(Context context, Function1<String, Unit> callback) {
        return Captcha.getInstance().init(buildConfigFromFunction(context, callback));
    }

    /**
     * Wraps callback so that result and message are dropped and blank validate values never reach
     * it.
     */
    public static CaptchaConfiguration buildConfigFromFunction(Context context, Function1<String, Unit> callback) {
        CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder()
                .captchaId(AppUrlConfig.INSTANCE.getSecondaryKey())
                .languageType(LocaleManager.INSTANCE.getCaptchaLangType())
                .hideCloseButton(true);

        // 设置组件的样式，DeviceInfo.isDarkMode()是否在暗黑模式：true->设置成浅色的，反之
        builder.theme(DeviceInfo.INSTANCE.isDarkMode() ? CaptchaConfiguration.Theme.LIGHT : CaptchaConfiguration.Theme.DARK);
        return builder.backgroundDimAmount(0.3f)
                .listener(new CaptchaValidateListener(callback))
                .build(context);
    }
}
