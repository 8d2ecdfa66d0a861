package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours the first occurrence of key inside content (e.g. the seconds in "Resend code in 45 s"). */
class HighlightTextHelper(private val color: Int) {

    fun highlight(content: String, key: String): CharSequence {
        val start = content.indexOf(key)
        if (key.isEmpty() || start < 0) return content
        return SpannableString(content).apply {
            setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** The same helper under the name the SMS code screen uses. */
typealias ColorTextFormatter = HighlightTextHelper
