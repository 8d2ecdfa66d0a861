package cn.com.torrovo.data.account

/**
 * Equity of the user's accounts: trading accounts matched by acountCd, copy-trading accounts by
 * serverAccountId.
 */
data class AccountsEquityObj(
    var listTradingAccount: List<EquityItem>? = null,
    var listStAccount: List<EquityItem>? = null
) {
    data class EquityItem(
        var acountCd: String? = null,
        var serverAccountId: String? = null,
        var accountId: String? = null,
        var currencyType: String? = null,
        var equity: String? = null,
        var followEquity: String? = null,
        var readyOnlyAccount: Boolean? = null,
        var isArchive: String? = null
    )
}
