package cn.com.torrovo.data.strategy

/**
 * Copy requests of the user (pending, rejected…); code "200" on success.
 */
data class StrategyOtherData(
    var code: String? = null,
    var msg: String? = null,
    var data: ArrayList<StrategyData>? = null
) {
    data class StrategyData(
        var strategyId: String? = null,
        var strategyName: String? = null,
        var equity: String? = null,
        var investmentAmount: String? = null,
        var totalHistoryProfit: String? = null,
        var totalSharedProfit: String? = null,
        var pnlUI: String? = null,
        var equityUI: String? = null,
        var investedUI: String? = null,
        var totalSharedProfitUI: String? = null,
        /** The copy request, the day it was applied for and reviewed, and the credit invested with it. */
        var followRequestId: String? = null,
        var applyDate: String? = null,
        var investmentCredit: String? = null,
        var reviewDate: String? = null
    )
}
