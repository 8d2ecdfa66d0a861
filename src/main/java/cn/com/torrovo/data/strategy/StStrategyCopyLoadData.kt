package cn.com.torrovo.data.strategy

/**
 * Copy settings of a strategy as loaded for the follower; data.offLine is true when the strategy
 * was taken offline. code "200" on success.
 */
data class StStrategyCopyLoadData(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    /**
     * The strategy shown (id, number, name, avatar, nickname, its terms and minimums) and, for a
     * copy's settings, the follower's choices (copy mode and value, stop loss and take profit in
     * percent, lot round-up, slippage protection) with the amount invested.
     */
    data class Data(
        var offLine: Boolean? = null,
        var strategyId: String? = null,
        var strategyNo: String? = null,
        var strategyName: String? = null,
        var nickname: String? = null,
        var avatar: String? = null,
        var isProfitShieldStrategy: Boolean? = null,
        var profitSharePercentage: Double? = null,
        var settlementFrequency: Int? = null,
        var totalInvestment: Double? = null,
        var minFollowVolume: Double? = null,
        var minFollowMultiplier: Double? = null,
        var minLotsRatioPerOrder: Double? = null,
        var eligibleFundLevel: String? = null,
        var copyMode: String? = null,
        var copyModeValue: String? = null,
        var stopLossPercentage: Int? = null,
        var takeProfitPercentage: Int? = null,
        var lossCoverPercentage: String? = null,
        var minVolRoundup: Boolean? = null,
        var slippageProtection: Boolean? = null,
        var slippageProtectionStatus: Boolean? = null
    )
}
