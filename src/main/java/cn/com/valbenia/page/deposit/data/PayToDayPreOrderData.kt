/*
 * Holds a non-null PayToDayPreOrderObj, so only the wrapper's data needs a null check.
 */
package cn.com.valbenia.page.deposit.data

data class PayToDayPreOrderData(
    var obj: PayToDayPreOrderObj
)
