package unnamed

/**
 * The app's main API (ApiService, coroutine calls) at the non-trade base URL in use.
 */
object RetrofitClient {

    val apiService: ApiService
        @JvmName("apiService")
        get() = ApiService2.create(AppUrlConfig.currentNonTradeUrl, ApiService::class.java)

    @JvmStatic
    fun getApiService(): ApiService = apiService
}
