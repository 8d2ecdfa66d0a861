/*
 * Holds a single non-null string, obj, as the payload of DepositeCheckBean.
 */
package cn.com.valbenia.page.deposit.data

data class DepositeCheckData(
    var obj: String
)
