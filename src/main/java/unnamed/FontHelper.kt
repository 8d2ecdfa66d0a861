/*
 * Hands out the chart Typefaces through FontLoader's per-resource cache, so repeat calls reuse a
 * loaded font, while a null result is fetched again next call.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import cn.com.torrovo.R

/** The chart's three font weights: regular (400), medium (500) and semi-bold (600). */
object FontHelper {
    fun getFont400(context: Context): Typeface? = FontLoader.getFont(context, R.font.gilroy_regular)

    fun getFont500(context: Context): Typeface? = FontLoader.getFont(context, R.font.gilroy_medium)

    fun getFont600(context: Context): Typeface? = FontLoader.getFont(context, R.font.gilroy_semi_bold)
}
