/*
 * Mutable, Serializable yearly record holding a total and a nullable TimePoint list.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class SignalDataReturnRate(
    var year: Int = 0,
    var timePoints: ArrayList<TimePoint>? = null,
    var total: Double = 0.0,
) : Serializable
