/*
 * Pairs a product with its profitableTradesPercent, both as nullable strings.
 */
package cn.com.torrovo.data.ib

data class ProductChartData(
    var product: String? = null,
    var profitableTradesPercent: String? = null
)
