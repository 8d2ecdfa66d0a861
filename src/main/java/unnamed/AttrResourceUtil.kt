package unnamed

import android.content.Context

/** Values of the current theme's attributes (ThemeColorUtil's lookups under the names these callers use). */
object AttrResourceUtil {

    @JvmStatic
    fun getColor(context: Context?, attr: Int): Int = ThemeColorUtil.getColor(context, attr)

    @JvmStatic
    fun getDrawableResId(context: Context?, attr: Int): Int = ThemeColorUtil.getAttrResId(context, attr)
}
