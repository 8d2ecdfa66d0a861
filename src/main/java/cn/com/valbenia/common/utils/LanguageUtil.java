/*
 * Maps the stored language index into three tables kept in the same order: the app Locale, the
 * lang string for H5 pages, and the captcha's LangType. An index outside 0 to 7, no pick yet (-1),
 * or a null context all fall back to entry 1, English. saveSelectLanguage stores the pick first
 * and then reads it back through the same lookup, so an out-of-range pick is saved as given but
 * shows English.
 */
package cn.com.valbenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.netease.nis.captcha.CaptchaConfiguration;

import java.util.Locale;

/**
 * The language the app shows, from the index LanguageSPUtil keeps (English when none is picked),
 * as a Locale, as the lang parameter of the H5 pages and as the captcha's language.
 */
public class LanguageUtil {

    /**
     * All three arrays follow LanguageSPUtil's index order, so adding a language means adding an
     * entry at the same position in each; index checks only the length of LOCALES.
     */
    private static final Locale[] LOCALES = {
            Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, new Locale("th"), Locale.FRENCH,
            Locale.JAPANESE, Locale.ITALIAN, new Locale("in"), new Locale("vi")};
    private static final String[] HTML_LANGS = {"zh-cn", "en", "th", "fr", "ja", "it", "id", "vi"};
    private static final CaptchaConfiguration.LangType[] CAPTCHA_LANGS = {
            CaptchaConfiguration.LangType.LANG_ZH_CN, CaptchaConfiguration.LangType.LANG_EN,
            CaptchaConfiguration.LangType.LANG_TH, CaptchaConfiguration.LangType.LANG_FR,
            CaptchaConfiguration.LangType.LANG_JA, CaptchaConfiguration.LangType.LANG_IT,
            CaptchaConfiguration.LangType.LANG_ID, CaptchaConfiguration.LangType.LANG_VI};

    private static int index(Context context) {
        int select = context == null ? -1 : LanguageSPUtil.getInstance(context).getSelectLanguage();
        // For example, a stored 9 fails the range check and gives 1.
        return select >= 0 && select < LOCALES.length ? select : 1;
    }

    public static Locale getSetLanguageLocale(Context context) {
        return LOCALES[index(context)];
    }

    public static String getHtmlLangHeaderStr(Context context) {
        return HTML_LANGS[index(context)];
    }

    public static CaptchaConfiguration.LangType getCaptchaLangConfig(Context context) {
        return CAPTCHA_LANGS[index(context)];
    }

    /** Keeps the picked language and shows it from now on. */
    public static void saveSelectLanguage(Activity activity, int select) {
        if (activity == null) {
            return;
        }
        LanguageSPUtil.getInstance(activity).saveLanguage(select);
        Locale locale = getSetLanguageLocale(activity);
        // setDefault changes the locale for the whole process. The application resources are then
        // updated so that later lookups use the new language, while views already inflated keep
        // their current text.
        Locale.setDefault(locale);
        Resources resources = activity.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
