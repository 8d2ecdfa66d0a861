/*
 * Wraps a nullable list of account types whose entries may also be null.
 */
package cn.com.valbenia.page.user.openAcountThird.bean

class AccountTypeData(
    var obj: List<AccountTypeObj?>?
)
