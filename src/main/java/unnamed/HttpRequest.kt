package unnamed

/**
 * The T API (ApiService) on the non-trade base URL in use, made by the app's Retrofit accessor.
 */
object HttpRequest {

    @JvmStatic
    fun getService(): ApiService = ApiService2.create(AppUrlConfig.currentNonTradeUrl, ApiService::class.java)
}
