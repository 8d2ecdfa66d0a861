package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The T API (ApiService) on the current non-trade base URL.
 */
object HttpRequest {

    private var baseUrl = ""
    private var service: ApiService? = null

    @JvmStatic
    fun getService(): ApiService {
        val url = AppUrlConfig.currentNonTradeUrl
        val current = service
        if (current != null && url == baseUrl) return current
        baseUrl = url
        return Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { service = it }
    }
}
