package cn.com.valbenia.page.user.accountManager.bean

/**
 * Second account list response: the details of each account, matched to the first list by account.
 */
data class AccountListSecondObj(
    var listTradingAccount: List<AccountTradeSecondDetail>?,
    var listStAccount: List<AccountTradeSecondDetail>?,
    var listRebateAccount: List<AccountIBSecondDetail>?
)
