/*
 * Both amount limits are strings; only discountIcon, code and status accept null.
 */
package cn.com.valbenia.page.deposit.data

data class DepositMethodDetail(
    var limitAmountMax: String,
    var limitAmountMin: String,
    var vipTemp: String,
    var creditText: String,
    var discountIcon: String?,
    var code: String?,
    var status: Int?,
)
