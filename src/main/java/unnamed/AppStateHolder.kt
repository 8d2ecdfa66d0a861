package unnamed

/**
 * State of the app process: the device state set at start (1 on devices whose system stops
 * background apps, so the app reconnects when it returns).
 */
object AppStateHolder {

    @Volatile
    private var deviceState = 0

    /** The settings of the site the app serves (amounts by currency, links). */
    @JvmStatic
    val siteConfig = SiteConfig()

    /** This object, in the form the newer screens reach it. */
    val instance: AppStateHolder
        get() = this

    /** The dialling code a phone form starts with before the user's own is known (Australia, as its country "AU"). */
    fun defaultTelCode(): String = "61"

    fun getDefaultAreaCode(): String = defaultTelCode()

    fun defaultAreaCode(): String = defaultTelCode()

    /** The storage permissions a picked photo or file is read with. */
    fun getStoragePermissions(): Array<String> = cn.com.valbenia.common.Permission.imageStoragePermissions

    private var maintenance = false

    /** Whether the trade server is under maintenance; the trade pages then show the maintenance hint instead. */
    fun isMaintenance(): Boolean = maintenance

    /** The maintenance notice's text, shown under the hint's own ("" or null for none). */
    var maintenanceMessage: String? = null

    @JvmStatic
    fun setState(value: Int) {
        deviceState = value
    }

    /**
     * The trading season the server reported (trade/season/get).
     */
    @JvmStatic
    var season = 0

    /**
     * Local clock minus the server's, in milliseconds.
     */
    @Volatile
    private var serverTimeOffset = 0L

    @JvmStatic
    fun setServerTimeOffset(offset: Long) {
        serverTimeOffset = offset
    }

    fun getServerTimeDiff(): Long = serverTimeOffset

    /** The analytics app-instance id fetched in this process ("" until fetched). */
    fun getAppInstanceId(): String = AppCache.instance.fcmToken
}
