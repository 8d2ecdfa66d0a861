/*
 * Nests a response envelope (code, msg, data) around account totals and a mutable list of deal
 * records.
 */
package cn.com.valbenia.page.st.bean

/**
 * Every property is nullable, so callers must null-check data before reading the totals or deals.
 */
data class StTradeHistoryOrderByCollectData(
    val code: String?,
    val data: DataObj?,
    val msg: String?
) {
    /**
     * Totals are kept as strings and need parsing for arithmetic; the deal list defaults to null
     * and is a var, so it can be replaced later.
     */
    data class DataObj(
        val closedPnl: String?,
        val deposit: String?,
        val credit: String?,
        var listOfPortfolioDeals: MutableList<Data>? = null,
        val withdraw: String?
    ) {
        /**
         * Every property has a default, so Data() builds with no arguments, using empty strings
         * and zero times, though null can still be assigned.
         */
        data class Data(
            var dealAction: String? = "",
            var commission: String? = "",
            var comment: String? = "",
            var positionId: String? = "",
            var price: String? = "",
            var openPrice: String? = "",
            var closePrice: String? = "",
            var pricePosition: String? = "",
            var priceSL: String? = "",
            var priceTP: String? = "",
            var profit: String? = "",
            var storage: String? = "",
            var symbol: String? = "",
            var time: Long? = 0,
            var timeMsc: Long? = 0,
            var accountId: String? = "",
            var portfolioId: String? = "",
            var closedVolume: String? = "",
            var openTimeMT4: String? = "",
            var closeTimeMT4: String? = "",
            var closeTime: Long? = 0,
            var openTime: Long? = 0
        )
    }
}
