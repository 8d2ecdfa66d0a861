/*
 * Serializable holder for monthly return chart entries and summary figures; every property has a
 * default, so it can be built with no arguments.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class MonthlyReturnRate(
    var monthlyReturnRateChartList:ArrayList<SignalDataReturnRate>?=null,
    var returnYTD:Double = 0.0,
    var riskband:Long = 0,
    var maxMonthlyReturn:String = "",
    var maxMonthlyLoss:String = ""
): Serializable{

}
