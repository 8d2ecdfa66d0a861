/*
 * One account type, with a number and a name, both nullable.
 */
package cn.com.valbenia.page.user.openAcountThird.bean

data class AccountTypeObj(
    var accountTypeNum: Int?,
    var accountTypeName: String?
)
