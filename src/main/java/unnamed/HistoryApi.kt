package unnamed

/**
 * History calls: primary() for copy-trading accounts (the copy-trading server), fallback() for
 * the other accounts (the trade server).
 */
object HistoryApi {

    @JvmStatic
    fun primary(): StrategyTradeApi = ApiManager.getStrategyTradeApi()

    @JvmStatic
    fun fallback(): TradeOrderApi = ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java)
}
