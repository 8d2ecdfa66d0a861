package cn.com.torrovo.trade.bean.kchart

/**
 * Price range of a symbol over the last hour, day and month, and the previous closes, as the
 * K-line price-change panel shows them. Prices are sent as text.
 */
data class ChartPriceChange(
    var hourLow: String? = null,
    var hourHigh: String? = null,
    var dayLow: String? = null,
    var dayHigh: String? = null,
    var monthLow: String? = null,
    var monthHigh: String? = null,
    var yesterdayClose: String? = null,
    var weekClose: String? = null,
    var monthClose: String? = null
)
