/*
 * Carries three mutable nullable strings, content, dataType and orderNum, each of which may be
 * null independently.
 */
package cn.com.valbenia.page.deposit.data

data class PayToDayPreOrderObj(
    var content: String?,
    var dataType: String?,
    var orderNum: String?
)
