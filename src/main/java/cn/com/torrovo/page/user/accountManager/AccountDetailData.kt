package cn.com.torrovo.page.user.accountManager

/**
 * Details of a trading account shown in the account list: equity, margin, profit, leverage,
 * currency, last login, and whether it is read-only, archived or may be upgraded to ECN.
 */
data class AccountDetailData(
    var accountTypeName: String? = null,
    var currencyType: String? = null,
    var equity: String? = null,
    var guarantee: String? = null,
    var profit: String? = null,
    var profitRate: String? = null,
    var payRate: String? = null,
    var leverage: String? = null,
    var lastLoginDate: String? = null,
    var readOnly: Boolean? = null,
    var archive: Boolean? = null,
    var ecnUpgrade: Boolean? = null
)
