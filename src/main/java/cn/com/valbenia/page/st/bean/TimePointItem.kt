/*
 * Serializable time and value pair like TimePoint, but both fields are nullable and default to
 * null.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class TimePointItem(
    var time: String? = null,
    var value: Double? = null
) : Serializable
