package unnamed

import android.app.Application

/**
 * Starts the app's long-running services at start: the socket connections wait for the data
 * chain, so here only the stored session is made ready (the user rows are read once).
 */
object ServiceInitializer {

    @JvmStatic
    fun start(app: Application) {
        UserSession.isLoggedIn()
    }
}
