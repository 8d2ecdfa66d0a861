/*
 * The account list payload: the user's flags and counts, plus listTradingAccount, which
 * ShareViewModel.getAccountList returns; every field may be null.
 */
package cn.com.torrovo.data.account

data class AccountListFirstObj(
    var bindingEmail: Boolean? = null,
    var demoAccountNum: String? = null,
    var email: String? = null,
    var havingAccount: Boolean? = null,
    var havingAuditWritesStAccount: Boolean? = null,
    var havingDemoAccount: Boolean? = null,
    var havingStAccount: Boolean? = null,
    var isAppraisal: Boolean? = null,
    var listTradingAccount: List<AccountTradeBean>? = null,
    var showStAccount: Boolean? = null
)
