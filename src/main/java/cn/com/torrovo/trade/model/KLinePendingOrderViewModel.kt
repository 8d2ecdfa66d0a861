package cn.com.torrovo.trade.model

/**
 * The pending orders of the K-line page: always narrowed to the chart's symbol (productName).
 */
class KLinePendingOrderViewModel : PendingOrderViewModel() {
    override var isHideOthers = true
}
