package cn.com.valbenia.page.user.accountManager.bean

/**
 * First account list response: the user's trading and rebate (IB) accounts with the account flags.
 */
data class AccountListFirstObj(
    var listTradingAccount: List<AcountTradeBean>?,
    var listRebateAccount: List<AcountIBDetail?>?,
    var isAppraisal: Boolean?,
    var havingAccount: Boolean?,
    var email: String?,
    var havingAuditWritesStAccount: Boolean?,
    var havingStAccount: Boolean?,
    var bindingEmail: Boolean?
)
