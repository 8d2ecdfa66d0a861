package unnamed

/**
 * Settings of the app build: deep links that open the app start with the H5 site's address.
 */
object AppConfig {

    val current: AppConfig
        get() = this

    fun getDeepLinkHost(): String = AppUrlConfig.h5Url
}
