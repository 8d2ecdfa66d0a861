package unnamed

import android.content.Context

/** Sizes in pixels: the screen's height, the status bar's, dp. */
object DensityUtils {

    fun screenHeight(): Int = DisplayUtils.screenHeight

    fun statusBarHeight(context: Context): Int = context.statusBarHeight()

    fun dp(dp: Number): Float = dp.dp
}
