package unnamed

import android.app.Application
import android.content.Context

/**
 * Holds the Application, set once in VauApplication.onCreate, for code that has no context.
 */
object AppContextProvider {

    private var app: Application? = null

    @JvmStatic
    fun setAppContext(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app ?: throw IllegalStateException("application not created yet")

    val context: Context
        get() = getApp()
}
