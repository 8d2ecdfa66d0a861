/*
 * Year picker of the details chart: the chosen year and the years offered.
 */
package cn.com.torrovo.data.strategy

data class StrategyDetailsChartData(
    var selectedYear: String? = null,
    var yearList: List<String>? = null
)
