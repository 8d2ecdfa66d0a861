package unnamed

/** The newer API's coroutine interface (ApiService) at the base URL in use, for the live view model's calls. */
object ApiServiceFactory {

    @JvmStatic
    fun service(): ApiService = ApiProvider.apiService()
}
