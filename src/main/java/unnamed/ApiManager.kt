package unnamed

/**
 * Entry used by the MVP models: the non-trade API as RxJava calls, and the copy-trading
 * strategy API (coroutine calls) at the copy-trading base URL.
 */
object ApiManager {

    @JvmStatic
    fun getInstance(): TradingApi = ApiService2.getInstance()

    @JvmStatic
    fun get(): TradingApi = ApiService2.getInstance()

    @JvmStatic
    fun getStrategyTradeApi(): StrategyTradeApi =
        ApiService2.create(AppUrlConfig.currentStTradeUrl, StrategyTradeApi::class.java)
}
