/*
 * Describes one bank entry by icon, name and code, each possibly null.
 */
package cn.com.valbenia.page.deposit.data

data class ThaiBanListObj(
    var icon : String?,
    var bankName : String?,
    var bankCode : String?
)
