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
}
