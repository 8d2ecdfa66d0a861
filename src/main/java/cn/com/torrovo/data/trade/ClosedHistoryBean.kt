/*
 * One closed position: its symbol, gross and net close PnL, closed and remaining volume, and its
 * partial closes.
 */
package cn.com.torrovo.data.trade

data class ClosedHistoryBean(
    var symbol: String? = null,
    var closePnl: String? = null,
    var closeNetPnl: String? = null,
    var closedVolume: String? = null,
    var remainedVolume: String? = null,
    var partCloseList: List<PartyCloseItemBean>? = null
)
