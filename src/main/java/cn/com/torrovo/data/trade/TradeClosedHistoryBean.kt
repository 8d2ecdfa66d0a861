/*
 * Closed-history reply with a string code, a msg and untyped data.
 */
package cn.com.torrovo.data.trade

data class TradeClosedHistoryBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
