package cn.com.torrovo.data.trade

/**
 * Closed trades that ended in a loss (for the loss-protection coupon).
 */
data class TradeLossHistoryBean(
    var data: List<TradeData>? = null
) {
    data class TradeData(
        var order: String? = null,
        var symbol: String? = null,
        var profit: String? = null
    )
}
