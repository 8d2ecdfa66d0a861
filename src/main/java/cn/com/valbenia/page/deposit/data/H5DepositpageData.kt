/*
 * Holds one nullable string, obj, as the payload of H5DepositpageBean.
 */
package cn.com.valbenia.page.deposit.data

data class H5DepositpageData(
    var obj: String?
)
