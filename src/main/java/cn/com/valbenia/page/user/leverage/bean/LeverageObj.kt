/*
 * Leverage details for an MT4 account: the current leverage text and a list of integer options.
 */
package cn.com.valbenia.page.user.leverage.bean

data class LeverageObj(
    var mt4AccountId: String? = null,
    var leverage: String? = null,
    var list: List<Int>?
)
