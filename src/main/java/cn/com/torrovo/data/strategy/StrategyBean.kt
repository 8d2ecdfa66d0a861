package cn.com.torrovo.data.strategy

/**
 * A copy-trading strategy as created, edited and shown: its source account, the follower limits
 * (minimum investment, lots per order, multiple or ratio of lots), profit share and the summary
 * figures the list and details screens show.
 */
data class StrategyBean(
    var strategyId: String? = null,
    var strategyNo: String? = null,
    var strategyName: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var sourceAccount: String? = null,
    var paymentAccount: String? = null,
    var loginAccountId: String? = null,
    var loginAccountCurrency: String? = null,
    var minInvestmentPerCopy: String? = null,
    var minLotsPerOrder: String? = null,
    var minLotsMultiplePerOrder: String? = null,
    var minLotsRatioPerOrder: String? = null,
    var profitShareRatio: String? = null,
    var isProfitShieldStrategy: Boolean? = null,
    var localCreateTime: Long? = null,
    var summaryData: SummaryData? = null
) {
    data class SummaryData(
        var strategyId: String? = null,
        var stUserId: String? = null,
        var copiers: String? = null,
        var returnRate: String? = null,
        var riskLevel: String? = null,
        var profitShareRatio: String? = null
    )
}
