package unnamed

/** The app's main API (ApiService) as the newer view models reach it: the same client as RetrofitClient. */
object ApiClient {

    @JvmStatic
    fun getApiService(): ApiService = RetrofitClient.apiService

    @JvmStatic
    fun getInstance(): ApiService = RetrofitClient.apiService
}
