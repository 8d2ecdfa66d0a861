/*
 * Chart reply. Unlike the sibling replies here, its code is an Int, not a String.
 */
package cn.com.torrovo.data.strategy

data class StrategyDetailsChartResBean(
    var code: Int? = null,
    var data: StrategyDetailsChartData? = null,
    var message: String? = null
)
