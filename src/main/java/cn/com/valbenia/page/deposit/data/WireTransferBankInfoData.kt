/*
 * Sits between WireTransferBankInfoEntry and WireTransferBankInfoObj, holding one non-null obj.
 */
package cn.com.valbenia.page.deposit.data

data class WireTransferBankInfoData(
    var obj : WireTransferBankInfoObj
)
