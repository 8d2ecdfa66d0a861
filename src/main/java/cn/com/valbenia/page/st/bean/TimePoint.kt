/*
 * Serializable time and value pair whose fields are non-null, defaulting to an empty string and
 * 0.0.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class TimePoint(
    var time: String = "",
    var value: Double = 0.0,
) : Serializable
