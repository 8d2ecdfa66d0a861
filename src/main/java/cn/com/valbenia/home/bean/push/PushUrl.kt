/*
 * Holds nullable def, zh, en, th, ja and fr URL strings, none defaulted.
 */
package cn.com.valbenia.home.bean.push

data class PushUrl(
    var def: String?,
    var zh: String?,
    var en: String?,
    var th: String?,
    var ja: String?,
    var fr: String?
)
