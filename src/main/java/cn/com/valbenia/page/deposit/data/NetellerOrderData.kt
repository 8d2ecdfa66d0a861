/*
 * Holds one nullable string, obj, as the payload that NetellerOrderBean carries.
 */
package cn.com.valbenia.page.deposit.data

data class NetellerOrderData(
    var obj: String?
)
