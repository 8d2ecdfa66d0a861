package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

// The value helpers of the copy-settings screen: a missing value read as its default, numbers shown
// by currency, a range as a hint, and inputs held to a range.

fun String?.stringOrDefault(default: String = ""): String = this ?: default

fun Int?.intOrDefault(default: Int = 0): Int = this ?: default

fun Int?.intOrElse(default: Int): Int = this ?: default

fun Double?.doubleOrDefault(default: Double = 0.0): Double = this ?: default

fun Boolean?.booleanOrDefault(default: Boolean = false): Boolean = this ?: default

fun Boolean?.booleanOrElse(default: Boolean): Boolean = this ?: default

fun Editable?.editableOrDefault(): CharSequence = this ?: ""

fun String?.parseFloatOrDefault(default: Float = 0f): Float = toFloatOrDefault(default)

fun Number?.formatNumberByCurrency(currency: String = UserSession.getCurrencyType()): String =
    unnamed.formatNumberByCurrency(this, currency)

fun String?.formatStringByCurrency(currency: String = UserSession.getCurrencyType()): String =
    unnamed.formatStringByCurrency(this, currency)

fun String?.formatString(keepNum: Int): String = unnamed.formatString(this, keepNum)

/** "5-95" split at the separator, shown as "5 - 95". */
fun String.formatRangeHint(separator: String): String = split(separator).joinToString(" $separator ") { it.trim() }

/** Takes only a number up to max (the lower bound is checked when the value is used). */
fun EditText.setNumberRange(min: Number, max: Number) {
    filters = arrayOf(RangeFilter(max.toDouble(), -1))
}

/** Takes only a number up to max with at most the given decimals. */
fun EditText.setDecimalRange(min: Double, max: Double, decimals: Int) {
    filters = arrayOf(RangeFilter(max, decimals))
}

private class RangeFilter(private val max: Double, private val decimals: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || result == ".") return null
        val value = result.toDoubleOrNull() ?: return ""
        val fraction = result.substringAfter('.', "")
        return if (value > max || (decimals >= 0 && fraction.length > decimals)) "" else null
    }
}
