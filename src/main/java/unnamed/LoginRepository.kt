package unnamed

/**
 * The account and login calls of the T API (ApiService at the non-trade base URL in use).
 */
object LoginRepository {

    @JvmStatic
    fun getService(): ApiService = RetrofitClient.apiService
}
