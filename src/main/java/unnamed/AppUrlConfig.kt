package unnamed

/**
 * Base URLs of the app's servers: HTTP APIs (non-trade, trade, copy-trading), H5 pages and
 * websockets. All are formed from the system property app.server.url (the websockets use the
 * same host and port with ws/wss); the current* values are the ones in use and may be switched.
 */
object AppUrlConfig {

    private val serverUrl: String
        get() = System.getProperty("app.server.url", "http://127.0.0.1:8080/")!!.let { if (it.endsWith("/")) it else "$it/" }

    private val socketUrl: String
        get() = serverUrl.replaceFirst("http", "ws")

    /**
     * The app's key sent in the copy-trading socket's auth message (system property app.api.key;
     * none is configured by default).
     */
    val analyticsKey: String
        get() = System.getProperty("app.api.key", "")!!

    /** The captcha service's id (the one V's captcha uses, HttpUrl.CAPTCHA_ID). */
    val secondaryKey: String
        get() = cn.com.valbenia.common.http.HttpUrl.CAPTCHA_ID

    /** The same key, as the attribution SDK (AppsFlyer) is initialised with. */
    @JvmStatic
    fun getApiKey(): String = analyticsKey

    /**
     * Set when the URLs in use are the configured ones rather than switched domains.
     */
    var useDefaults = true

    /** Where the analytics SDK sends its events: the configured server's sa path. */
    val analyticsUrl: String get() = serverUrl + "sa"
    val h5Url: String get() = serverUrl
    val nonTradeUrl: String get() = serverUrl
    val bitNonTradeUrl: String get() = serverUrl
    val tradeUrl: String get() = serverUrl
    val stTradeUrl: String get() = serverUrl
    val tradeWssUrl: String get() = socketUrl
    val stWssUrl: String get() = socketUrl

    @get:JvmName("currentH5UrlValue")
    @set:JvmName("currentH5UrlValue")
    var currentH5Url = h5Url

    @get:JvmName("currentGlobalH5UrlValue")
    @set:JvmName("currentGlobalH5UrlValue")
    var currentGlobalH5Url = h5Url
    var currentNonTradeUrl = nonTradeUrl
    var currentBitNonTradeUrl = bitNonTradeUrl
    var currentTradeUrl = tradeUrl
    var currentStTradeUrl = stTradeUrl
    var currentTradeWssUrl = tradeWssUrl
    var currentStWssUrl = stWssUrl

    @JvmStatic
    fun getCurrentH5Url(): String = currentH5Url

    @JvmStatic
    fun getCurrentGlobalH5Url(): String = currentGlobalH5Url

    /**
     * Takes the URLs of the configured server again, for every kind of address.
     */
    @JvmStatic
    fun refreshUrlsFromServer() {
        currentH5Url = h5Url
        currentGlobalH5Url = h5Url
        currentNonTradeUrl = nonTradeUrl
        currentBitNonTradeUrl = bitNonTradeUrl
        currentTradeUrl = tradeUrl
        currentStTradeUrl = stTradeUrl
        currentTradeWssUrl = tradeWssUrl
        currentStWssUrl = stWssUrl
        useDefaults = true
    }
}
