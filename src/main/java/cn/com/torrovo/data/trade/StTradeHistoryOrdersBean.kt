/*
 * The reply keeps string code and msg. Its data.portfolioDeals lists the deals of one page, and
 * each one may be null or absent.
 */
package cn.com.torrovo.data.trade

/**
 * Closed deals of a copy-trading portfolio, a page at a time.
 */
data class StTradeHistoryOrdersBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var portfolioDeals: List<PortfolioDealsData>? = null
    ) {
        /**
         * One deal row. Prices, volumes, profit and both times are kept as strings, itemType is an
         * Int, and fundType, comment and commentDetail are further text fields.
         */
        data class PortfolioDealsData(
            var portfolioId: String? = null,
            var positionId: String? = null,
            var symbol: String? = null,
            var dealAction: String? = null,
            var openPrice: String? = null,
            var closePrice: String? = null,
            var openTimeMT4: String? = null,
            var closeTime: String? = null,
            var positionVolume: String? = null,
            var closedVolume: String? = null,
            var profit: String? = null,
            var itemType: Int? = null,
            var fundType: String? = null,
            var comment: String? = null,
            var commentDetail: String? = null
        )
    }
}
