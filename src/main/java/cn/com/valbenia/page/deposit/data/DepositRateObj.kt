/*
 * Holds one nullable string, obj, as the payload that DepositRateBean carries.
 */
package cn.com.valbenia.page.deposit.data

data class DepositRateObj(
    var obj: String?
)
