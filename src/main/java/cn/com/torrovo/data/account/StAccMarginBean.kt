/*
 * Unlike the BaseBean subclasses, this class carries code and msg itself, and data is a nullable
 * list of accounts.
 */
package cn.com.torrovo.data.account

/**
 * Margin accounts of the copy-trading user; code "200" on success.
 */
data class StAccMarginBean(
    var code: String? = null,
    var msg: String? = null,
    var data: List<Data>? = null
) {
    /**
     * One margin account, with every field nullable: the ids and currencyType are strings, while
     * isSignal and readOnly are Booleans.
     */
    data class Data(
        var accountId: String? = null,
        var serverAccountId: String? = null,
        var currencyType: String? = null,
        var masterPortfolioId: String? = null,
        var isSignal: Boolean? = null,
        var readOnly: Boolean? = null
    )
}
