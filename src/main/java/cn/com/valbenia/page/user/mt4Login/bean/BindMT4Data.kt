package cn.com.valbenia.page.user.mt4Login.bean

/**
 * The trade server's session for the account signed in to it: the token sent with trade calls.
 */
data class BindMT4Data(
    val token: String? = null
)
