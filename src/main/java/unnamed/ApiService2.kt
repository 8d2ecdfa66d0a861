package unnamed

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry to the Retrofit interfaces of the T servers. Each accessor gives the interface bound to
 * the base URL in use (AppUrlConfig): the non-trade API for account, login and content calls, the
 * trade server, and the copy-trading server. A Retrofit is made once per base URL and interface,
 * so a switched domain gets its own.
 */
object ApiService2 {

    private val services = HashMap<String, Any>()

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    /**
     * The interface [service] at [baseUrl]; calls returning [Observable] are RxJava 2 calls,
     * suspend functions coroutine calls.
     */
    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>): T = synchronized(services) {
        @Suppress("UNCHECKED_CAST")
        services.getOrPut(baseUrl + "|" + service.name) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service) as Any
        } as T
    }

    /** Account calls of the non-trade API, with the demo-account ones. */
    @JvmStatic
    fun service(): MockAccountApi = create(AppUrlConfig.currentNonTradeUrl, MockAccountApi::class.java)

    @JvmStatic
    fun getInstance(): TradingApi = create(AppUrlConfig.currentNonTradeUrl, TradingApi::class.java)

    @JvmStatic
    fun instance(): TradingApi = getInstance()

    @JvmStatic
    fun getApi(): TradingApi = getInstance()

    @JvmStatic
    fun baseService(): TradingApi = getInstance()

    @JvmStatic
    fun rawService(): TradingApi = getInstance()

    @JvmStatic
    fun getWithdrawalApi(): TradingApi = getInstance()

    /** Calls of the trade server (trading-account login, product list). */
    @JvmStatic
    fun tradingService(): TradingApi = create(AppUrlConfig.currentTradeUrl, TradingApi::class.java)

    /** Calls of the copy-trading server. */
    @JvmStatic
    fun stService(): TradingApi = create(AppUrlConfig.currentStTradeUrl, TradingApi::class.java)

    @JvmStatic
    fun getStApi(): TradingApi = stService()
}
