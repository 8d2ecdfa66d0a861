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

    private fun dp(value: Float): Int = (value * density + 0.5f).toInt()

    /** Corner radius of the tags and boxes, also their inner vertical padding. */
    @JvmStatic fun cornerRadius(): Int = dp(2f)
    @JvmStatic fun smallGap(): Int = dp(3f)
    @JvmStatic fun lineStrokeWidth(): Int = dp(1f)
    @JvmStatic fun legendLineHeight(): Int = dp(12f)
    @JvmStatic fun markerOffset(): Int = dp(4f)
    /** Half the width of a B/S deal marker. */
    @JvmStatic fun markerHalfWidth(): Int = dp(7f)
    /** Left edge of the position/TP/SL tags; also the logo height. */
    @JvmStatic fun tagStartX(): Int = dp(16f)
    @JvmStatic fun tagPadding(): Int = dp(4f)
    @JvmStatic fun tagStrokeWidth(): Int = dp(1f)
    @JvmStatic fun tagTextSize(): Int = dp(10f)
    @JvmStatic fun priceLabelMarginRight(): Int = dp(4f)
    @JvmStatic fun priceLabelGap(): Int = dp(4f)
    @JvmStatic fun timeTextOffsetY(): Int = dp(10f)
    @JvmStatic fun logoWidth(): Int = dp(64f)
    @JvmStatic fun logoMargin(): Int = dp(12f)
    @JvmStatic fun logoStartX(): Int = dp(8f)
    @JvmStatic fun logoOffsetBottom(): Int = dp(12f)
    @JvmStatic fun defaultLogoMarginBottom(): Int = dp(12f)
    @JvmStatic fun fullScreenMarginBottom(): Int = dp(40f)
    @JvmStatic fun fullScreenLeftOffset(): Int = dp(40f)
}
