/*
 * Holds an optional TransferDealObj inside a transfer deal response.
 */
package cn.com.valbenia.page.user.transfer.bean

class TransferDealData(
    var obj: TransferDealObj? = null
)
