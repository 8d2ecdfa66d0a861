/*
 * Reads screen sizes in pixels from the window manager, which it gets through AppContextProvider's
 * app-wide context. It also classifies a device as a tablet by its smaller display side. Each size
 * accessor fetches the window service again on every call and returns -1 when that service is not
 * a WindowManager.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

abstract class DisplayUtils {
    companion object {
        /**
         * Recomputed on each read from getSize, which reports the usable area and can leave out
         * system decoration such as a navigation bar.
         */
        val screenHeight: Int
            get() {
                val windowManager = AppContextProvider.context
                    .getSystemService(Context.WINDOW_SERVICE) as? WindowManager

                if (windowManager == null) {
                    return -1
                }

                val size = Point()
                windowManager.defaultDisplay.getSize(size)
                return size.y
            }

        val screenWidth: Int
            get() {
                val windowManager = AppContextProvider.context
                    .getSystemService(Context.WINDOW_SERVICE) as? WindowManager

                if (windowManager == null) {
                    return -1
                }

                val size = Point()
                windowManager.defaultDisplay.getSize(size)
                return size.x
            }

        /**
         * getRealSize reports the whole physical display including decoration areas, so on a
         * device with an on-screen navigation bar this can exceed screenHeight.
         */
        fun getRealScreenHeight(): Int {
            val wm = AppContextProvider.context
                .getSystemService(Context.WINDOW_SERVICE) as? WindowManager

            if (wm == null) return -1
            val size = Point()
            val display = wm.defaultDisplay
            display.getRealSize(size)
            return size.y
        }

        fun getRealScreenWidth(): Int {
            val wm = AppContextProvider.context
                .getSystemService(Context.WINDOW_SERVICE) as? WindowManager

            if (wm == null) return -1
            val size = Point()
            val display = wm.defaultDisplay
            display.getRealSize(size)
            return size.x
        }

        /**
         * Uses the smaller pixel side, so rotation does not change the result, and a strict
         * comparison: a 1200x1920 screen where dpToPx(600) returns 1200 is not a tablet.
         */
        fun isTablet(context: Context): Boolean {
            // Get the minimum dimension (width or height) of the screen
            val smallestSide = Math.min(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            )

            // Check if it's a tablet
            return smallestSide > dpToPx(600)
        }
    }
}
