/*
 * Mutable holder of an Int and two strings, defaulting to 0 and empty strings.
 */
package cn.com.valbenia.page.st.bean

data class StTradingTypeDataBean(
    var backgroundResources: Int? = 0,
    var typeNumber: String? = "",
    var percent: String? = ""
)
