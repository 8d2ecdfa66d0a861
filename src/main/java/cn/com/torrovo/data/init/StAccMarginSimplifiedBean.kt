/*
 * Plain data class, not a BaseBean; every Data field but wholeHistoryProfit is a String that
 * callers parse before arithmetic.
 */
package cn.com.torrovo.data.init

/**
 * Funds of the copy-trading account in short form; code "200" on success.
 */
data class StAccMarginSimplifiedBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    /**
     * Each field defaults to null, so an absent value reaches callers as null rather than zero.
     */
    data class Data(
        var currencyType: String? = null,
        var leverage: String? = null,
        var balance: String? = null,
        var credit: String? = null,
        var equity: String? = null,
        var margin: String? = null,
        var freeMargin: String? = null,
        var closeProfit: String? = null,
        var followBalance: String? = null,
        var followEquity: String? = null,
        var followFloatingPl: String? = null,
        var wholeHistoryProfit: Double? = null,
        var marginCall: String? = null,
        var marginStopOut: String? = null
    )
}
