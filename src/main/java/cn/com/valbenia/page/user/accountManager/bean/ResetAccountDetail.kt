/*
 * Pairs an account ID with a password, both stored as nullable strings.
 */
package cn.com.valbenia.page.user.accountManager.bean

data class ResetAccountDetail(
    var accountId: String?,
    var password: String?
)
