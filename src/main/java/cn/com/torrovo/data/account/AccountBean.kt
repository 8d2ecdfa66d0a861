/*
 * One account's id, currency and server id, each nullable.
 */
package cn.com.torrovo.data.account

data class AccountBean(
    var accountId: String? = null,
    var currency: String? = null,
    var serverId: String? = null
)
