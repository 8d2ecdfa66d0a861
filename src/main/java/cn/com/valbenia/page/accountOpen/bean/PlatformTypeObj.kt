/*
 * Mutable MT4 and MT5 title and content text, each null until set.
 */
package cn.com.valbenia.page.accountOpen.bean

data class PlatformTypeObj(
    var mt4Title: String? = null,
    var mt4Content: String? = null,
    var mt5Title: String? = null,
    var mt5Content: String? = null
)
