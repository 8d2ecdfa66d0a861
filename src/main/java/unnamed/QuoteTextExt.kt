package unnamed

import android.graphics.Typeface
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The quote list's number and tab-text helpers.
 * formatNor rounds half up to digits places; fillZero keeps the trailing zeros ("1.50"), otherwise
 * they are dropped ("1.5"). Null gives "0" at the same scale.
 */
fun Number?.formatNor(digits: Int, fillZero: Boolean = false): String {
    val scaled = try {
        BigDecimal((this ?: 0).toString()).setScale(digits.coerceAtLeast(0), RoundingMode.HALF_UP)
    } catch (e: NumberFormatException) {
        BigDecimal.ZERO.setScale(digits.coerceAtLeast(0))
    }
    return if (fillZero) scaled.toPlainString() else scaled.stripTrailingZeros().toPlainString()
}

/** formatNor, or default for a null or zero value (a quote not yet received). */
fun Number?.formatNorDef(digits: Int, fillZero: Boolean = false, default: String = "--"): String =
    if (this == null || this.toDouble() == 0.0) default else formatNor(digits, fillZero)

fun String?.toFloatOrDefult(default: Float = 0f): Float = toFloatOrDefault(default)

fun TextView.setFontBold() {
    typeface = Typeface.DEFAULT_BOLD
}

fun TextView.setFontRegular() {
    typeface = Typeface.DEFAULT
}

/** A selected tab reads bold. */
fun TextView.applySelectedStyle() = setFontBold()

fun TextView.applyUnselectedStyle() = setFontRegular()

/** Sets the text only when it differs, so an unchanged quote does not relayout the row. */
fun TextView.applyText(value: CharSequence?) {
    if (text?.toString() != value?.toString()) text = value
}

fun TextView.applyTextColor(color: Int) {
    if (currentTextColor != color) setTextColor(color)
}

/** formatNumberOrDefault(this, keepNum, isRound, default); null counts as zero. */
fun Number?.formatNumberOrDefault(keepNum: Int, isRound: Boolean, default: String = "-"): String =
    formatNumberOrDefault(this ?: 0, keepNum, isRound, default)

fun String?.nullToEmpty(): String = this ?: ""
