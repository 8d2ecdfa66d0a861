/*
 * Pairs a nullable payment type with a nullable order number.
 */
package cn.com.valbenia.page.deposit.data

data class DepositDataObj(
    var actPayType: String?,
    var orderNum: String?,
)
