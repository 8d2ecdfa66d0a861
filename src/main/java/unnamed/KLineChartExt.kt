package unnamed

import android.widget.TextView
import cn.com.torrovo.R

/** The K-line page's number texts: digits places, rounded half up when isRound, else cut. */
fun Number?.numFormat(digits: Int, isRound: Boolean): String = formatNumber(this, digits, isRound)

fun String?.formatDecimal(digits: Int, isRound: Boolean): String = formatString(this, digits, isRound)

fun String?.formatDecimalOrDefault(digits: Int, isRound: Boolean, default: String): String =
    formatStringOrDefault(this, digits, isRound, default)

/** A profit in the account's currency, with its currency's decimals. */
fun Float.formatCurrency(): String = formatStringByCurrency(toString())

fun TextView.setFontMedium() {
    typeface = FontLoader.getFont(context, R.font.gilroy_medium)
}
