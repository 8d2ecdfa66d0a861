/*
 * Reads attributes of a context's current theme: getAttrResId gives the resource an attribute
 * points to, getAttrColor turns it into a colour, and getThemeAttrColor returns whichever of the
 * two the attribute holds. Every other method forwards to getAttrColor or getAttrResId under
 * another name. A null context or an attribute the theme does not set yields 0.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * 读取当前主题的属性：颜色属性取颜色值，图片属性取资源id
 */
object ThemeColorUtil {

    /** 属性指向的资源id（图片等），属性未设置时为0 */
    @JvmStatic
    fun getAttrResId(context: Context?, attr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references to the final value. A literal value such as #FF0000
        // leaves resourceId 0, so this also returns 0.
        if (context == null || !context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return typedValue.resourceId
    }

    /** 属性对应的颜色值：指向颜色资源时取该资源，直接写颜色时取其值 */
    @JvmStatic
    fun getAttrColor(context: Context?, attr: Int): Int {
        val typedValue = TypedValue()
        if (context == null || !context.theme.resolveAttribute(attr, typedValue, true)) return 0
        // A colour resource is loaded through ContextCompat. With no resource behind it, data
        // already holds the packed ARGB value, e.g. 0xFFFF0000.
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }

    @JvmStatic
    fun getColor(context: Context?, attr: Int): Int = getAttrColor(context, attr)

    @JvmStatic
    fun getColorByAttr(context: Context?, attr: Int): Int = getAttrColor(context, attr)

    @JvmStatic
    fun getThemeColor(context: Context?, attr: Int): Int = getAttrColor(context, attr)

    /** 属性本身的值：指向资源时为资源id（如图标），否则为直接写的值 */
    @JvmStatic
    fun getThemeAttrColor(context: Context?, attr: Int): Int {
        val typedValue = TypedValue()
        if (context == null || !context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) typedValue.resourceId else typedValue.data
    }

    @JvmStatic
    fun color(context: Context?, attr: Int): Int = getAttrColor(context, attr)

    @JvmStatic
    fun getAttrResourceId(context: Context?, attr: Int): Int = getAttrResId(context, attr)

    @JvmStatic
    fun getResIdByAttr(context: Context?, attr: Int): Int = getAttrResId(context, attr)

    @JvmStatic
    fun getResourceId(context: Context?, attr: Int): Int = getAttrResId(context, attr)

    @JvmStatic
    fun getThemeDrawableRes(context: Context?, attr: Int): Int = getAttrResId(context, attr)

    @JvmStatic
    fun resolveAttr(context: Context?, attr: Int): Int = getAttrResId(context, attr)
}
