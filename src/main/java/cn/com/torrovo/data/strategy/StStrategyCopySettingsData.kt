package cn.com.torrovo.data.strategy

/**
 * Copy settings of a followed strategy: the strategy shown (avatar, nickname, number), its terms
 * (profit share, settlement, minimum investment and lots, eligible funds) and the follower's
 * settings (copy mode and value, stop loss and take profit in percent, loss cover, lot round-up,
 * slippage protection).
 */
data class StStrategyCopySettingsData(
    var strategyId: String? = null,
    var strategyNo: String? = null,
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
