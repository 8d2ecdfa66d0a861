package cn.com.valbenia.common.socket.data

/**
 * The trading account's figures as shown while quotes move: balance, credit and used margin come
 * from trade/account/info, the open orders from the order list, and profit, equity, free margin
 * and margin level are worked out from them (TradeDataUtils.updateAccountInfo).
 */
class ShareAccountInfoBean {
    var balance: Double = 0.0
    var credit: Double = 0.0
    var margin: Double = 0.0
    var profit: Double = 0.0
    var equity: Double = 0.0
    var freeMargin: Double = 0.0
    var marginLevel: Double = 0.0
    var orders: List<ShareOrderBean>? = null
}
