package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours a part of a text (e.g. the seconds of a countdown) in [color]. */
class ColorSpanHelper(private val color: Int) {

    /** [text] with the first occurrence of [part] in the colour; the text alone when [part] is not in it. */
    fun highlight(text: String, part: String): CharSequence {
        val start = text.indexOf(part)
        if (part.isEmpty() || start < 0) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
