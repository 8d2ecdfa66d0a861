/*
 * Position fields already formatted as text for display, plus an integer take-profit/stop-loss
 * status.
 */
package cn.com.torrovo.data.trade

data class PositionBean(
    var openPriceUI: String? = null,
    var profitUI: String? = null,
    var tpUI: String? = null,
    var slUI: String? = null,
    var volumeAmount: String? = null,
    var tpSlStatus: Int? = null
)
