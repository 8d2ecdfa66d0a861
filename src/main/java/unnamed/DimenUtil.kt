package unnamed

/**
 * Sizes in pixels of the screen in use.
 */
object DimenUtil {

    /** dp in pixels, rounded to whole pixels. */
    @JvmStatic
    fun dp(dp: Number): Int = Math.round(dp.dp)

    /** dp in pixels, unrounded. */
    @JvmStatic
    fun dp2px(dp: Number): Float = dp.dp
}
