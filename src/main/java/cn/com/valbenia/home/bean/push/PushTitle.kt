/*
 * Holds nullable zh, en, ja and th title strings, all required arguments.
 */
package cn.com.valbenia.home.bean.push

data class PushTitle(
    var zh: String?,
    var en: String?,
    var ja: String?,
    var th: String?
)
