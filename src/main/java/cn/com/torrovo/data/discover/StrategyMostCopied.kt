/*
 * One recommended strategy with its ids and follow flags. Its return and win rates are each given
 * twice as strings: returnRate and winRate, plus returnRateUI and winRateUI.
 */
package cn.com.torrovo.data.discover

data class StrategyMostCopied(
    var strategyId: String? = null,
    var portfolioId: String? = null,
    var followRequestId: String? = null,
    var followerStatus: Boolean? = null,
    var pendingApplyApproval: Boolean? = null,
    var returnRate: String? = null,
    var returnRateUI: String? = null,
    var winRate: String? = null,
    var winRateUI: String? = null
)
