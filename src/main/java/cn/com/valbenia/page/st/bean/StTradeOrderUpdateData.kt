/*
 * Carries a response code, a message and an optional trade-order payload; every field, nested ones
 * included, is nullable with no default.
 */
package cn.com.valbenia.page.st.bean

data class StTradeOrderUpdateData(
    val code: String?,
    val data: Data?,
    val msg: String?
) {
    /**
     * Prices, profit, volume and levels are strings while times, expiration and digits are
     * doubles, so callers must convert before doing arithmetic.
     */
    data class Data(
        val accountId: String?,
        val closePrice: String?,
        val closeTime: Double?,
        val comment: String?,
        val digits: Double?,
        val expiration: Double?,
        val id: String?,
        val openPrice: String?,
        val openTime: Double?,
        val orderState: String?,
        val portfolioId: String?,
        val priceOrder: String?,
        val profit: String?,
        val stopLoss: String?,
        val storage: String?,
        val symbol: String?,
        val takeProfit: String?,
        val tradeAction: String?,
        val volume: String?
    )
}
