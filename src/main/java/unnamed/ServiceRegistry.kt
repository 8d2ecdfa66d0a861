package unnamed

import android.app.Application

/**
 * Holds the application for the app's services, bound once at start.
 */
class ServiceRegistry private constructor() {

    companion object {
        private val registry = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = registry
    }

    var application: Application? = null
        private set

    fun init(app: Application) {
        application = app
    }
}
