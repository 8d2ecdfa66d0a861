/*
 * Strategy history reply with a string code, a msg and untyped data.
 */
package cn.com.torrovo.data.strategy

data class StrategyHistoryBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
