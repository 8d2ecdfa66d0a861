package cn.com.torrovo.data.account

data class AccountsEquityObj(
    var listTradingAccount: List<AccountTradeBean>? = null,
    var listStAccount: List<AccountTradeBean>? = null
)
