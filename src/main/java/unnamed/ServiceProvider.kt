package unnamed

/**
 * Entry used by the copy-trading view models: the account API and the copy-trading API.
 */
object ServiceProvider {

    @JvmStatic
    fun accountService(): ApiService = RetrofitClient.apiService

    @JvmStatic
    fun stService(): StrategyTradeApi = ApiManager.getStrategyTradeApi()
}
