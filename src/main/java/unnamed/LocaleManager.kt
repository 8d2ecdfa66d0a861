/*
 * Resolves the app's locale and turns it into the language codes and labels other components use.
 * getCurrentLocale picks the locale from stored preferences in this order: stored language code,
 * then the numeric language selection, then the system locale mapped onto the supported list. The
 * chosen locale is kept in memory and written back through setLocale. Most other accessors read
 * SpManager directly rather than the in-memory locale, so they rely on setLocale having stored the
 * language and region first.
 */
package unnamed

import android.text.TextUtils

import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager

import com.netease.nis.captcha.CaptchaConfiguration

import java.util.Locale

object LocaleManager {
    private var languageTag: String? = null

    @JvmStatic
    fun getLanguageTag(): String {
        // Once computed, the tag is reused until setLocale replaces it; for example a stored "zh"
        // with region "TW" gives "zh_TW", and an empty region gives just the language, such as
        // "en".
        languageTag?.let { return it }
        val lang = SpManager.getLanguageLang()
        return (Locale(lang, SpManager.getLanguageRegion()).toString()).also { languageTag = it }
    }

    private var currentLocale: Locale? = null

    /** Whether the app's language is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(getCurrentLocale()) == android.view.View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getCurrentLocale(): Locale {
        // 优先使用已缓存的 locale
        currentLocale?.let { return it }
        // A stored language code takes precedence over the numeric selection; setLocale always
        // stores a language, so after the first resolution later lookups with an empty cache take
        // this branch.
        val lang = SpManager.getLanguageLang() // 语言代码
        if (!TextUtils.isEmpty(lang)) {
            val locale = Locale(lang, SpManager.getLanguageRegion())
            currentLocale = locale
            return locale
        }

        val languageSelect = SpManager.getLanguageSelect()
        // A selection of -1 skips the table and falls through to the system locale below.
        if (languageSelect != -1) {
            // Indices 0 through 19 map to fixed locales, for example 16 gives zh_TW; any other
            // index falls back to en_US.
            val locale = when(languageSelect){
                0 -> Locale("en", "US")
                1 -> Locale("zh", "CN")
                2 -> Locale("th", "TH")
                3 -> Locale("fr", "FR")
                4 -> Locale("ja", "JP")
                5 -> Locale("de", "DE")
                6 -> Locale("pt", "PT")
                7 -> Locale("in", "ID")
                8 -> Locale("ru", "RU")
                9 -> Locale("kk", "KZ")
                10 -> Locale("mn", "MN")
                11 -> Locale("vi", "VN")
                12 -> Locale("ms", "MY")
                13 -> Locale("it", "IT")
                14 -> Locale("hi", "IN")
                15 -> Locale("es", "ES")
                16 -> Locale("zh", "TW")
                17 -> Locale("ko", "KR")
                18 -> Locale("tl", "PH")
                19 -> Locale("ar", "SA")
                else -> Locale("en", "US")
            }
            // setLocale must run before getLanguageDisplayName, because the Chinese display name
            // is chosen from the stored region, not from the locale passed in.
            setLocale(locale)
            getLanguageDisplayName(locale)
            // Not null here because setLocale has just assigned it.
            return currentLocale!!
        } else {
            // 如果用户未手动选择过语言，则使用系统语言
            val systemLocale = LocaleResolver.getSystemLocale(VauApplication.context)
            // Languages outside the supported list resolve to en_US.
            val resolvedLocale = mapToSupportedLocale(systemLocale)
            setLocale(resolvedLocale)
            getLanguageDisplayName(resolvedLocale)
            return currentLocale!!
        }
    }

    @JvmStatic
    fun getLanguageCode(): String {
        // 返回当前语言代码，中文区分简体和繁体
        val language = SpManager.getLanguageLang()
        // Only Chinese is split by region: "zh" with region "TW" gives "tw", any other region
        // gives "zh"; other languages return the stored code unchanged, including an empty one.
        val result = when (language) {
            "zh" -> {
                // 如果是中文，根据国家代码判断是简体还是繁体
                if (SpManager.getLanguageRegion() == "TW") {
                    "tw"  // 繁体中文
                } else {
                    "zh"  // 简体中文
                }
            }
            else -> language
        }
        return result
    }

    // 设置当前语言
    @JvmStatic
    fun setLocale(locale: Locale) {
        currentLocale = locale
        // The tag is normally the locale's string form; a locale whose form is "id_ID" in any
        // letter case is stored with the tag "in_ID" instead.
        languageTag = if (locale.toString().lowercase(Locale.ROOT) == "id_id") {
            "in_ID"
        } else{
            locale.toString()
        }
        // The language is stored as "in" when it is "id", so the stored code matches the "in" keys
        // used by the mapping methods; the country is stored as given, possibly empty.
        SpManager.setLanguageLang(if (locale.language.lowercase(Locale.ROOT) == "id") "in" else locale.language)
        SpManager.setLanguageRegion(locale.country)
    }

    // 语言映射方法
    fun mapToSupportedLocale(locale: Locale): Locale {
        // 根据 locale 的语言和地区返回支持的语言
        val language = locale.language ?: return Locale("en", "US")

        // Only the language decides the result, except for Chinese, where country "TW" selects
        // zh_TW; for example a Brazilian "pt" locale maps to pt_PT and "fil" maps to tl_PH.
        return when (language) {
            "zh" -> if (locale.country == "TW") Locale("zh", "TW") else Locale("zh", "CN")
            "en" -> Locale("en", "US")
            "th" -> Locale("th", "TH")
            "fr" -> Locale("fr", "FR")
            "ja" -> Locale("ja", "JP")
            "de" -> Locale("de", "DE")
            "pt" -> Locale("pt", "PT")
            "id", "in" -> Locale("in", "ID")
            "ru" -> Locale("ru", "RU")
            "kk" -> Locale("kk", "KZ")
            "mn" -> Locale("mn", "MN")
            "vi" -> Locale("vi", "VN")
            "ms" -> Locale("ms", "MY")
            "it" -> Locale("it", "IT")
            "hi" -> Locale("hi", "IN")
            "es" -> Locale("es", "ES")
            "fil", "tl" -> Locale("tl", "PH")
            "ko" -> Locale("ko", "KR")
            "ar" -> Locale("ar", "SA")
            else -> Locale("en", "US") // 默认回退到英语
        }
    }

    // 获取当前语言对应的 LangType
    fun getCaptchaLangType(): CaptchaConfiguration.LangType {
        // The result depends on the stored language and region, so it reflects whatever setLocale
        // last persisted; both "tl" and "fil" map to LANG_FIL.
        return when (SpManager.getLanguageLang()) {
            "zh" -> {
                // 判断简体还是繁体中文
                if (SpManager.getLanguageRegion() == "TW") {
                    CaptchaConfiguration.LangType.LANG_ZH_TW // 繁体中文
                } else {
                    CaptchaConfiguration.LangType.LANG_ZH_CN // 简体中文
                }
            }
            "en" -> CaptchaConfiguration.LangType.LANG_EN  // 英语
            "th" -> CaptchaConfiguration.LangType.LANG_TH  // 泰语
            "fr" -> CaptchaConfiguration.LangType.LANG_FR  // 法语
            "ja" -> CaptchaConfiguration.LangType.LANG_JA  // 日语
            "de" -> CaptchaConfiguration.LangType.LANG_DE  // 德语
            "pt" -> CaptchaConfiguration.LangType.LANG_PT  // 葡萄牙语
            "id", "in" -> CaptchaConfiguration.LangType.LANG_ID  // 印尼语
            "ru" -> CaptchaConfiguration.LangType.LANG_RU  // 俄语
            "kk" -> CaptchaConfiguration.LangType.LANG_KK  // 哈萨克语
            "mn" -> CaptchaConfiguration.LangType.LANG_MN  // 蒙古语
            "vi" -> CaptchaConfiguration.LangType.LANG_VI  // 越南语
            "ms" -> CaptchaConfiguration.LangType.LANG_MS  // 马来语
            "it" -> CaptchaConfiguration.LangType.LANG_IT  // 意大利语
            "hi" -> CaptchaConfiguration.LangType.LANG_HI  // 印地语
            "es" -> CaptchaConfiguration.LangType.LANG_ES  // 西班牙语
            "tl" -> CaptchaConfiguration.LangType.LANG_FIL   // 菲律宾语
            "ko" -> CaptchaConfiguration.LangType.LANG_KO  // 韩语
            "fil" -> CaptchaConfiguration.LangType.LANG_FIL // 菲律宾语
            "ar" -> CaptchaConfiguration.LangType.LANG_AR  // 阿拉伯语
            else -> CaptchaConfiguration.LangType.LANG_EN  // 默认回退为英语
        }
    }

    // 获取当前语言显示名称
    fun getLanguageDisplayName(locale: Locale): String {
        // For "zh" the label comes from the stored region, so a zh_TW locale gets the traditional
        // label only if region "TW" has already been stored.
        val result = when (locale.language) {
            "zh" -> if (SpManager.getLanguageRegion() == "TW") "繁體中文" else "简体中文"
            "en" -> "English (US)"
            "th" -> "ภาษาไทย"
            "fr" -> "Français"
            "ja" -> "日本語"
            "de" -> "Deutsch"
            "pt" -> "Português (Portugal)"
            "id", "in" -> "Bahasa Indonesia"
            "ru" -> "Pусский"
            "kk" -> "Қазақша"
            "mn" -> "Монгол"
            "vi" -> "TiếngViệt"
            "ms" -> "Bahasa Melayu"
            "it" -> "Italiano"
            "hi" -> "हिन्दी"
            "es" -> "Español (España)"
            "fil", "tl" -> "Tagalog"
            "ko" -> "한국어"
            "ar" -> "عربي"
            else -> "English (US)"
        }
        // The label is also persisted, which is why getCurrentLocale calls this method even though
        // it ignores the returned string.
        SpManager.setLanguageShowName(result)
        return result
    }

    // 获取转换后的语言代码（中文区分 hans 和 hant）
    fun getWebLanguageCode(): String {
        // Some stored codes are rewritten for web use: "in" becomes "id", "hi" becomes "in", "ja"
        // becomes "jp", and Chinese becomes "hant" for region "TW" or "hans" otherwise.
        return when (val language = SpManager.getLanguageLang()) {
            "zh" -> {
                if (SpManager.getLanguageRegion() == "TW") "hant" else "hans"
            }
            "in" -> "id"
            "hi" -> "in"
            "ja" -> "jp"
            else -> language
        }
    }

    fun isArabic(): Boolean {
        // Goes through getCurrentLocale, so it can trigger locale resolution and the storage
        // writes that come with it.
        return getCurrentLocale().language == "ar"
    }
}
