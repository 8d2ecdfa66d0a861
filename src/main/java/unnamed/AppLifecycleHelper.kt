package unnamed

import cn.com.torrovo.common.application.AppForegroundMonitor

/**
 * Starts following the app's foreground and background changes once the first screen is up.
 */
class AppLifecycleHelper private constructor() {

    companion object {
        val instance = AppLifecycleHelper()
    }

    fun start() {
        AppForegroundMonitor.from(AppContextProvider.getApp()).start()
    }
}
