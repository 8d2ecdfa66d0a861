package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * View-level settings of the app: the base context the application and its screens start from
 * keeps the device's font scale at 1 so layouts measure the same on every device.
 */
object ViewUtils {

    private var application: Application? = null

    @JvmStatic
    fun wrapContext(base: Context?): Context? {
        if (base == null || base.resources.configuration.fontScale == 1f) return base
        val configuration = Configuration(base.resources.configuration)
        configuration.fontScale = 1f
        return base.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun setup(app: Application) {
        application = app
    }

    /** A tap on the view runs action, taps in quick succession once (setClickListener). */
    @JvmStatic
    fun setClick(view: android.view.View, action: () -> Unit) = view.setClickListener { action() }

    /** Runs action on the main thread after the current frame's work (a short delay). */
    @JvmStatic
    fun postDelayed(action: () -> Unit) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ action() }, 100)
    }
}
