package cn.com.valbenia.page.user.accountManager.bean

/**
 * The account-opening guide step (type) and the regulator the account is opened under.
 */
data class AccountOpeningGuideObj(
    val type: Int? = null,
    val regulator: String? = null
)
