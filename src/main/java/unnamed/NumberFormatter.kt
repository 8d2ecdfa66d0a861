package unnamed

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number formatting safe on any thread (a new DecimalFormat per call), with the rules of the
 * main-thread helpers in DecimalFormatUtils: '.' as separator, no grouping, exactly scale
 * fraction digits, HALF_UP when rounding and FLOOR otherwise; a failure gives "0.0".
 */
object NumberFormatter {

    @JvmStatic
    @JvmOverloads
    fun format(number: Number?, scale: Int = 2, isRound: Boolean = true): String {
        if (number == null) return "0.0"
        val digits = scale.coerceAtLeast(0)
        val format = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH).apply { decimalSeparator = '.' }).apply {
            isGroupingUsed = false
            maximumFractionDigits = digits
            minimumFractionDigits = digits
        }
        return try {
            val value = BigDecimal(number.toString()).setScale(digits, if (isRound) RoundingMode.HALF_UP else RoundingMode.FLOOR)
            format.format(value)
        } catch (e: Exception) {
            "0.0"
        }
    }

    /** A number given as text; a negative scale keeps the digits the value has. */
    @JvmStatic
    fun format(number: String?, scale: Int = 2, isRound: Boolean = true): String =
        if (scale < 0) formatAuto(number ?: "0") else formatString(number, scale, isRound)

    /** The default text for a zero value (no quote yet), else the formatted value. */
    @JvmStatic
    fun formatOrDefault(number: Number, scale: Int, isRound: Boolean, default: String): String =
        if (number.toDouble() == 0.0) default else format(number, scale, isRound)

    @JvmStatic
    fun formatNumber(number: Number, keepNum: Int, isRound: Boolean): String = format(number, keepNum, isRound)

    @JvmStatic
    fun formatString(number: String?, keepNum: Int, isRound: Boolean): String =
        format(number.toDoubleOrDefault(), keepNum, isRound)

    /** With the digits of the currency: 8 for BTC and ETH, 0 for the cent/yen codes, else 2. */
    @JvmStatic
    fun formatByCurrency(number: String?, currency: String, isRoundUp: Boolean): String {
        val digits = when (currency) {
            "BTC", "ETH" -> 8
            "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> 0
            else -> 2
        }
        if (TextUtils.isEmpty(number)) return format(0, digits, isRoundUp)
        return formatString(number, digits, isRoundUp)
    }
}
