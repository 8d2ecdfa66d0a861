package cn.com.valbenia.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits a number field to [integerLength] integer digits, [decimalLength] decimals and a value of
 * at most [maxValue]. [minValue] is not checked while typing (a partial number may be below it);
 * the screen raises a smaller value to it when the input ends.
 */
class DigitInputFilterUtil(
    private val integerLength: Int,
    private val decimalLength: Int,
    private val maxValue: Int,
    private val minValue: Int
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)).removeSuffix("%")
        if (result.isEmpty()) return null
        if (!result.matches(Regex("[0-9]*(\\.[0-9]*)?"))) return ""
        val parts = result.split(".")
        if (parts[0].length > integerLength) return ""
        if (parts.size > 1 && (decimalLength == 0 || parts[1].length > decimalLength)) return ""
        val value = result.toDoubleOrNull() ?: return null
        if (value > maxValue) return ""
        return null
    }
}
