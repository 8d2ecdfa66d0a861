package unnamed

/**
 * Entry used by the view models: the coroutine interfaces, each at its server's base URL.
 */
object ApiProvider {

    @JvmStatic
    fun apiService(): ApiService = RetrofitClient.apiService

    @JvmStatic
    fun userApi(): ApiService = RetrofitClient.apiService

    @JvmStatic
    fun strategyTradeApi(): StrategyTradeApi = ApiManager.getStrategyTradeApi()

    @JvmStatic
    fun strategyApi(): StrategyTradeApi = ApiManager.getStrategyTradeApi()

    @JvmStatic
    fun tradeOrderApi(): TradeOrderApi = HistoryApi.fallback()
}
