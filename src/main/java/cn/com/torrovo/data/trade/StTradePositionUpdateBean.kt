/*
 * Position-update reply with a string code, a msg and untyped data.
 */
package cn.com.torrovo.data.trade

data class StTradePositionUpdateBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
