package unnamed

import android.content.pm.ApplicationInfo

/**
 * Whether the app is a debuggable build (read from the application once, at first use).
 */
object DebugConfig {

    @JvmField
    val isDebug: Boolean =
        (runCatching { AppContextProvider.getApp().applicationInfo.flags }.getOrDefault(0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
