/*
 * Lists the account, branch and routing details for a wire transfer, all as non-null strings,
 * unlike the nullable fields of the other beans.
 */
package cn.com.valbenia.page.deposit.data

data class WireTransferBankInfoObj(
    var bankName : String,
    var bankAddress : String,
    var branchName : String,
    var branchAddress : String,
    var accountName : String,
    var accountNum : String,
    var beneficiaryAddress : String,
    var bsbNum : String,
    var swiftCode : String
)
