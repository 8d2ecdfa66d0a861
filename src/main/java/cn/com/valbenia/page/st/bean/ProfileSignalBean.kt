/*
 * Holds a signal provider's profit-sharing figures; data is null when absent.
 */
package cn.com.valbenia.page.st.bean

/**
 * A signal provider's profit-sharing summary (profit-sharing/profile/signal).
 */
class ProfileSignalBean(val data: Data? = null) : BaseStBean() {
    /**
     * Every figure, the percentage included, is a nullable String as sent.
     */
    data class Data(
        val totalReceivedProfit: String? = null,
        val pendingProfit: String? = null,
        val receivableProfit: String? = null,
        val profitSharePercentage: String? = null,
        val netProfit: String? = null,
        val receiveAccount: String? = null
    )
}
