package unnamed

import android.app.Activity
import android.content.Context
import android.widget.TextView

/** An amount with the digits of the account currency. */
fun String.formatAmount(): String = unnamed.formatStringByCurrency(this)

/** A price with the product's digits. */
fun String?.formatPrice(digits: Int): String = formatString(this, digits)

/** A profit with the digits of the account currency. */
fun Number?.formatProfit(): String = formatNumberByCurrency(this)

/** An amount with the digits of the given currency. */
fun Number?.formatAmountWithCurrency(currency: String): String = formatNumberByCurrency(this, currency)

/** 1, 0 or -1 as the number is above, equal to or below other (compareStrings). */
fun Number?.compareNumber(other: String?): Int = compareStrings(this?.toString(), other)

/** Copies the text to the clipboard and shows toast. */
fun String?.copyText(toast: String) = copyToClipboard(toast)

/** The colour of a theme attribute. */
fun Context.getAttrColor(attr: Int): Int = ThemeColorUtil.getAttrColor(this, attr)

/** The text, set only when it differs. */
fun TextView.setTextIfChanged(text: CharSequence?) = updateText(text)

/** The text colour, set only when it differs. */
fun TextView.setTextColorIfChanged(color: Int) = updateTextColor(color)

/** Dims (alpha below 1) or restores the window behind a popup. */
fun Activity.setWindowAlpha(alpha: Float) {
    val params = window.attributes
    params.alpha = alpha
    window.attributes = params
}
