package cn.com.torrovo.trade.bean.kchart

/**
 * Market sentiment of a symbol: the share of sell orders in percent (buy is the rest).
 */
data class ChartTradeEmotion(
    var sellMarkupOrder: String? = null
)
