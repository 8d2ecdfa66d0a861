/*
 * Carries a nullable tradingCode inside a transfer deal response.
 */
package cn.com.valbenia.page.user.transfer.bean

class TransferDealObj(
    var tradingCode: String? = null
)
