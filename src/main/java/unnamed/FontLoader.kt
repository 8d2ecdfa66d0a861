package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The app's fonts (res/font), each loaded once. */
object FontLoader {

    private val fonts = HashMap<Int, Typeface?>()

    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface? =
        fonts.getOrPut(fontRes) { ResourcesCompat.getFont(context, fontRes) }
}

/** The font resource fontRes, loaded once (FontLoader). */
fun loadFont(context: Context, fontRes: Int): Typeface? = FontLoader.getFont(context, fontRes)
