/*
 * Models a response made of a code, a message and a nullable list of trade history order records,
 * each record carrying prices, profit, volume and timestamps.
 */
package cn.com.valbenia.page.st.bean

/**
 * The list and each entry in it may be null, so callers must check both before reading a record.
 */
data class StTradeHistoryOrderData(
    val code: String?,
    val `data`: List<Data?>?,
    val msg: String?
) {
    /**
     * Every field is a mutable nullable var with a default of empty string or 0L, so a record
     * built without arguments holds no nulls; prices, profit and volume are kept as strings and
     * times as Long.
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
        var time: Long? = 0L,
        var timeMsc: Long? = 0L,
        var accountId: String? = "",
        var portfolioId: String? = "",
        var closedVolume: String? = "",
        var openTimeMT4: String? = "",
        var closeTimeMT4: String? = "",
        var closeTime: Long? = 0L,
        var openTime: Long? = 0L
    )
}
