/*
 * Payload whose obj is a list of AccountBean, or null.
 */
package cn.com.torrovo.data.account

data class AccountListBean(
    var obj: List<AccountBean>? = null
)
