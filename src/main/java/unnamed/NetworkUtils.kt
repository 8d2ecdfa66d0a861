package unnamed

import android.content.Context
import android.net.ConnectivityManager
import cn.com.torrovo.common.application.VauApplication

/**
 * Whether the device has a network connection, read from the ConnectivityManager.
 */
object NetworkUtils {

    @JvmStatic
    fun isConnected(): Boolean {
        val manager = VauApplication.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** A request to [url] that failed counts as interrupted when the device has no connection. */
    @JvmStatic
    fun isInterrupted(url: String): Boolean = !isConnected()

    /** The API version of [url]: its "vN" path segment (paths like "trade/list/order/v2"), else "v1". */
    @JvmStatic
    fun getApiVersion(url: String): String =
        url.substringBefore('?').split('/').lastOrNull { Regex("v[0-9]+").matches(it) } ?: "v1"
}
