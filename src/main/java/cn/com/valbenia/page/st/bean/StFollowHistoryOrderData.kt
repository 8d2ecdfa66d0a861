/*
 * Lists the copies the user has ended; data is null when there are none.
 */
package cn.com.valbenia.page.st.bean

/**
 * Copies the user has ended (account/list/follower-history).
 */
class StFollowHistoryOrderData(val data: List<Data>? = null) : BaseStBean() {
    /**
     * Every field is a nullable String; equity, profit and amounts are text, not numbers.
     */
    data class Data(
        val signalName: String? = null,
        val profilePictureUrl: String? = null,
        val equity: String? = null,
        val profitPercent: String? = null,
        val totalAmount: String? = null,
        val totalHistoryProfit: String? = null,
        val signalAccountId: String? = null,
        val accountId: String? = null,
        val portfolioId: String? = null
    )
}
