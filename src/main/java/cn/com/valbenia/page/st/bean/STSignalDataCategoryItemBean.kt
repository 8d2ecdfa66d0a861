/*
 * Holds a signal provider's trade counts by category; data is null when absent.
 */
package cn.com.valbenia.page.st.bean

/**
 * A signal provider's trades by product category (social-trade category chart).
 */
class STSignalDataCategoryItemBean(val data: CategoryObj? = null) : BaseStBean() {
    /**
     * Each of the six categories may be null; totalTrades is a Double, while
     * profitableTradesPercent is text.
     */
    data class CategoryObj(
        val forex: Category? = null,
        val commodities: Category? = null,
        val crypto: Category? = null,
        val indices: Category? = null,
        val share: Category? = null,
        val metals: Category? = null,
        val profitableTradesPercent: String? = null,
        val totalTrades: Double? = null
    )

    /**
     * Both values are Doubles and may be null.
     */
    data class Category(
        val trades: Double? = null,
        val tradesPercent: Double? = null
    )
}
