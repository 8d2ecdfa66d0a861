package cn.com.torrovo.data.trade

/**
 * One partial close of a position in the close-history list; isExpand keeps whether its row is
 * opened.
 */
data class PartyCloseItemBean(
    var tradeDealId: String? = null,
    var volume: String? = null,
    var closePrice: String? = null,
    var pnl: String? = null,
    var isExpand: Boolean = false
)
