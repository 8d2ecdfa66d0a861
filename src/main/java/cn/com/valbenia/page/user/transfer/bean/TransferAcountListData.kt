/*
 * Holds the non-null obj that carries the transfer account lists.
 */
package cn.com.valbenia.page.user.transfer.bean

data class TransferAcountListData(
    var obj: TransferAcountListObj
)
