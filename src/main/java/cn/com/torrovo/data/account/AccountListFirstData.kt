package cn.com.torrovo.data.account

/**
 * Payload of the account list query.
 */
data class AccountListFirstData(
    var obj: AccountListFirstObj? = null
)
