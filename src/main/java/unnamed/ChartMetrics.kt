package unnamed

import android.app.Application

/**
 * Sizes of the chart drawings, in pixels of this device; init reads the screen density.
 */
object ChartMetrics {

    private var density = 1f

    @JvmStatic
    fun init(app: Application) {
        density = app.resources.displayMetrics.density
    }
}
