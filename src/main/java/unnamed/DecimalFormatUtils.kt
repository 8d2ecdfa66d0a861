/*
 * Formats decimal numbers and does arithmetic on them, reading each number as decimal text through
 * BigDecimal so results avoid binary floating-point error. Main-thread formatting uses one shared
 * DecimalFormat whose fraction digits are reset before each use. The thread-checking entry points
 * hand other threads to NumberFormatter. Currency helpers map a currency code to 8, 0 or 2
 * decimals and call the formatters with that count. The arithmetic helpers turn null, empty or
 * "null"-containing input into zero or a "0" result and print parse errors instead of throwing.
 * The receiver extensions and the DecimalFormatUtils object forward to these top-level functions
 * under other names.
 */
package unnamed

import android.os.Looper
import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * English symbols with '.' as decimal separator, so formatted output does not follow the device
 * locale's separator.
 */
private val decimalSymbols = DecimalFormatSymbols
    .getInstance(Locale.ENGLISH).apply { decimalSeparator = '.' }


/**
 * A single mutable formatter shared by numberFormatMainThread, ceilNumber and numberFormat. Each
 * of them sets the fraction digits just before formatting, so a result depends on those settings
 * being made in the same call.
 */
var decimalFormat = NumberFormat
    .getInstance(Locale.ENGLISH)
    .run { this as DecimalFormat }
    .apply {
        // Without grouping, 1234567.5 prints as "1234567.5" rather than with separators.
        isGroupingUsed = false
        decimalFormatSymbols = decimalSymbols
    }


/**
 * A second shared formatter, used only by formatWithScale, which applies a new pattern on every
 * call.
 */
private val patternFormat = NumberFormat
    .getInstance(Locale.ENGLISH)
    .run { this as DecimalFormat }


/**
 * Null gives "0.0" whatever keepNum is, while 0 with keepNum 2 gives "0.00". On the main thread
 * the shared formatter is used, on any other thread NumberFormatter. For example, 1.239 with (2,
 * false) gives "1.23" and with (2, true) gives "1.24".
 */
fun formatNumber(
    number: Number?,
    keepNum: Int,
    isRound: Boolean
): String {
    if (number == null) return "0.0"
    return if (Looper.myLooper() == Looper.getMainLooper()) {
        numberFormatMainThread(number, keepNum, isRound)
    } else {
        NumberFormatter.formatNumber(number, keepNum, isRound)
    }
}


/**
 * On the main thread the text is parsed to Double first, so null or unparsable input becomes 0.0.
 * That gives "0.00" for keepNum 2, not the "0.0" of a null Number. Other threads pass the raw
 * string to NumberFormatter.
 */
@JvmOverloads
fun formatString(
    number: String?,
    keepNum: Int,
    isRound: Boolean = false
): String {
    return if (Looper.myLooper() == Looper.getMainLooper()) {
        formatNumber(number.toDoubleOrDefault(), keepNum, isRound)
    } else {
        NumberFormatter.formatString(number, keepNum, isRound)
    }
}


/**
 * Rounds away from zero in ceilNumber: "1.231" with 2 gives "1.24" and "-1.231" gives "-1.24".
 * There is no thread check; it always uses the shared formatter.
 */
fun ceilString(
    number: String?,
    keepNum: Int
): String {
    if (number == null) return "0.0"
    return ceilNumber(number.toDoubleOrDefault(), keepNum)
}


/**
 * The callback gets the raw value, or "----" for null, before any formatting. Formatting then uses
 * the shared formatter on whatever thread calls.
 */
fun numberFormatExt(
    number: Number?, keepNum: Int,
    isRound: Boolean, tmpBean: FormatCallback?
): String {
    tmpBean?.onNumber(number?.toString() ?: "----")
    if (number == null) return "0.0"
    return numberFormat(number, keepNum, isRound, tmpBean)
}


/**
 * The callback first gets the raw string, then the parsed Double's text through numberFormatExt.
 * For example, "abc" reports "abc" and then "0.0".
 */
fun stringFormatExt(
    number: String?, keepNum: Int,
    isRound: Boolean, tmpBean: FormatCallback?
): String {
    tmpBean?.onString(number)
    return numberFormatExt(number.toDoubleOrDefault(), keepNum, isRound, tmpBean)
}


private fun numberFormatMainThread(number: Number, keepNum: Int, isRound: Boolean): String {
    // Debug builds repeat the thread test and throw on a wrong thread instead of formatting.
    if (DebugConfig.isDebug) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("numberFormat must be call in main thread， "+"如果子线程中使用请使用Expend2")
        }
    }
    decimalFormat.apply {
        // A negative keepNum is treated as 0 here and in both setScale calls.
        maximumFractionDigits = keepNum.coerceAtLeast(0)
        minimumFractionDigits = keepNum.coerceAtLeast(0)
    }
    return try {
        // Building from toString() reads a Double 0.1 as "0.1" rather than its binary expansion.
        // NaN or Infinity text cannot be parsed and ends in the catch below.
        val bigDecimal = BigDecimal(number.toString())
        // FLOOR rounds toward negative infinity, not toward zero: -1.231 with 2 gives -1.24.
        val newBigDecimal = if (!isRound) {
            bigDecimal.setScale(keepNum.coerceAtLeast(0), RoundingMode.FLOOR)
        } else {
            bigDecimal.setScale(keepNum.coerceAtLeast(0), RoundingMode.HALF_UP)
        }
        // Equal minimum and maximum fraction digits pad with zeros: 1.5 with keepNum 2 gives
        // "1.50".
        decimalFormat.format(newBigDecimal)
    } catch (e: Exception) {
        e.printStackTrace()
        TrackingHelper.reportError(Exception("numberFormat is Exception number=" + number + ",keepNum=" + keepNum + ",isRound=" + isRound))
        "0.0"
    }
}


/**
 * Shares numberFormat's steps but always uses RoundingMode.UP, away from zero.
 */
private fun ceilNumber(number: Number, keepNum: Int): String {
    decimalFormat.apply {
        maximumFractionDigits = keepNum.coerceAtLeast(0)
        minimumFractionDigits = keepNum.coerceAtLeast(0)
    }
    return try {
        val bigDecimal = BigDecimal(number.toString())
        val newBigDecimal = bigDecimal.setScale(keepNum.coerceAtLeast(0), RoundingMode.UP)
        decimalFormat.format(newBigDecimal)
    } catch (e: Exception) {
        e.printStackTrace()
        TrackingHelper.reportError(
            Exception(
                "numberFormat is Exception number=" + number + ",keepNum=" + keepNum + ",isRound=" + ""
            )
        )
        "0.0"
    }
}


/**
 * Same steps as numberFormatMainThread without the thread check. The failure report also carries
 * the callback and its product symbol.
 */
private fun numberFormat(number: Number, keepNum: Int, isRound: Boolean, tmpBean: FormatCallback?): String {
    decimalFormat.apply {
        maximumFractionDigits = keepNum.coerceAtLeast(0)
        minimumFractionDigits = keepNum.coerceAtLeast(0)
    }
    return try {
        val bigDecimal = BigDecimal(number.toString())
        val newBigDecimal = if (!isRound) {
            bigDecimal.setScale(keepNum.coerceAtLeast(0), RoundingMode.FLOOR)
        } else {
            bigDecimal.setScale(keepNum.coerceAtLeast(0), RoundingMode.HALF_UP)
        }
        decimalFormat.format(newBigDecimal)
    } catch (e: Exception) {
        e.printStackTrace()
        TrackingHelper.reportError(
            Exception(
                "numberFormat is Exception number=" + number + ",keepNum=" + keepNum + ",isRound=" + isRound
                        + ",tmpBean=" +(tmpBean) + ",symbol=" + (tmpBean?.productData()?.symbol)
            )
        )
        "0.0"
    }
}


// Expands scientific notation (e.g. "1.5E-3") into plain decimal text; other input is returned unchanged
fun expendFormat(numberStr: String?): String {
    // Null or empty input is returned through NumberUtil.ifNull.
    if (numberStr.isNullOrEmpty()) return NumberUtil.ifNull(numberStr)
    return runCatching {
        // Matches only a whole string of optional sign, digits and dots, then e or E and an
        // integer exponent.
        val regex = "^([+-]?[\\d.]+)[eE]([+-]?\\d+)$".toRegex()
        val matchResult = regex.find(numberStr)
        if(matchResult != null){
            val (coefficient, exponent) = matchResult.destructured
            val baseValue = BigDecimal(coefficient)
            val exp = exponent.toInt()
            // Division by a power of ten always terminates, so no scale or rounding is needed:
            // "1.5E-3" gives 1.5 / 1000 = "0.0015". A coefficient such as "1.2.3" throws inside
            // runCatching and the input comes back as it was.
            val result = if (exp >= 0) baseValue.multiply(BigDecimal.TEN.pow(exp)) else baseValue.divide(BigDecimal.TEN.pow(-exp))
            result.toPlainString()
        }else {
            numberStr
        }
    }.getOrElse { numberStr }
}


/**
 * Scales the value by 100 before rounding: "0.12345" with the defaults gives "12.35". A non-number
 * receiver gives "0".
 */
fun String.toPercent(keepNum: Int=2, isRound: Boolean=true): String {
    //BigDecimal 运算 + setScale
    return runCatching {
        (this.toBigDecimal().let {
            if (isRound) {
                it.multiply(100.toBigDecimal()).setScale(keepNum, RoundingMode.HALF_UP)
            } else {
                // FLOOR, as numberFormat's isRound false: "0.12345" with (2, false) gives "12.34".
                it.multiply(100.toBigDecimal()).setScale(keepNum, RoundingMode.FLOOR)
            }
        }).toPlainString()
    }.getOrElse { "0" }
}


/**
 * A null receiver, start after end, or indices outside the string all give default. For example,
 * "abcdef" with (1, 3) gives "bc", and with (2, 10) gives default.
 */
@JvmOverloads
fun String?.substringOrDefault(
    startIndex: Int,
    endIndex: Int,
    default: String = ""
): String{
    return if (startIndex > endIndex) default else this?.let {
        runCatching { it.substring(startIndex, endIndex) }.getOrNull()
    }?: default
}


/**
 * Null, blank or malformed text all give default, since any parse exception is caught.
 */
@JvmOverloads
fun String?.toDoubleOrDefault(default: Double = 0.0): Double =
    this?.let { runCatching { it.toDouble() }.getOrDefault(default) } ?: default


@JvmOverloads
fun String?.toFloatOrDefault(default: Float = 0.0F): Float =
    this?.let { runCatching { it.toFloat() }.getOrDefault(default) } ?: default


/**
 * Text with a fraction such as "1.5" is rejected by toInt and gives default.
 */
@JvmOverloads
fun String?.toIntOrDefault(default: Int = 0): Int =
    this?.let { runCatching { it.toInt() }.getOrDefault(default) } ?: default

/** The number itself, default when it is null. */
fun Int?.toIntOrDefault(default: Int = 0): Int = this ?: default


/**
 * Same as toIntOrDefault for Long: "1.5" or an out-of-range value gives default.
 */
@JvmOverloads
fun String?.toLongOrDefault(default: Long = 0L): Long =
    this?.let { runCatching { it.toLong() }.getOrDefault(default) } ?: default


/**
 * Scale -1 makes formatWithScale take the decimals from the session's currency.
 */
fun formatAuto(number: String): String {
    return formatWithScale(number, -1)
}


/**
 * Builds a pattern with one '0' per decimal place. A scale of 0, or below 0 other than -1, gives
 * no decimals.
 */
fun formatWithScale(number: String, scale: Int): String {
    var symbols = ""
    if(scale == -1){
        // BTC and ETH get 8 places, the listed codes none, and every other currency 2.
        symbols = when (UserSession.getCurrencyType()) {
            "BTC", "ETH" -> "00000000"
            "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> ""
            else -> "00"
        }
    }else if(scale >= 1){
        for (i in 1..scale) {
            symbols += "0"
        }
    }
    val patternFormat = patternFormat
    patternFormat.isGroupingUsed = false
    // Decimals are shown only when the text has a '.' after its first character. With scale 2,
    // "12" prints "12" and "12.5" prints "12.50".
    if (number.lastIndexOf(".") > 0 && symbols.isNotEmpty()) {
        patternFormat.applyPattern("###,##0.$symbols")
    } else {
        patternFormat.applyPattern("###,##0")
    }
    // DecimalFormat's default HALF_EVEN rounding applies here: "0.125" with scale 2 gives "0.12".
    // Unparsable text is formatted as 0.
    return patternFormat.format(number.toDoubleOrDefault())
}


/**
 * Goes through formatWithScale, so text without a '.' prints as a whole number whatever the
 * currency.
 */
fun formatByCurrency(number: String, curSymbol: String): String {
    return when (curSymbol) {
        "BTC", "ETH" -> formatWithScale(number, 8)
        "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> formatWithScale(number, 0)
        else -> formatWithScale(number, 2)
    }
}


/**
 * isRoundUp true rounds half up and false floors, through formatString. For example, "1.239" for a
 * two-place currency gives "1.24" or "1.23".
 */
fun formatByCurrencyRounded(number: String, curSymbol: String,isRoundUp: Boolean): String {
    return when (curSymbol) {
        "BTC", "ETH" -> formatString(number, 8,isRoundUp)
        "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> formatString(number, 0,isRoundUp)
        else -> formatString(number, 2,isRoundUp)
    }
}


/**
 * Always rounds away from zero at the currency's places: "1.231" for a two-place currency gives
 * "1.24".
 */
fun ceilByCurrency(number: String, curSymbol: String): String {
    return when (curSymbol) {
        "BTC", "ETH" -> ceilString(number, 8)
        "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> ceilString(number, 0)
        else -> ceilString(number, 2)
    }
}


fun formatNumberOrDefault(number: Number, keepNum: Int, isRound: Boolean, default: String="-"): String {
    // BigDecimal comparison treats 0, 0.0 and -0.0 alike. Text that cannot be parsed, such as
    // NaN's, also compares as 0, so it also gets default.
    if(compareStrings("0",number.toString()) == 0) return default
    return formatNumber(number, keepNum, isRound)
}


/**
 * Null or unparsable text becomes 0.0 and so returns default.
 */
fun formatStringOrDefault(number: String?, keepNum: Int, isRound: Boolean = false, default: String="-"): String {
    return formatNumberOrDefault(number.toDoubleOrDefault(), keepNum, isRound, default)
}


/**
 * Adding the decimal texts makes 0.1 + 0.2 give 0.3 rather than 0.30000000000000004.
 */
fun addAsDouble(number: Number, number1: Number): Double {
    return addStrings(number.toString(), number1.toString()).toDoubleOrDefault()
}


/**
 * Empty or "null"-containing operands count as "0". Any other unparsable operand makes the whole
 * result "0". toString() can return exponent form: "0.0000001" plus "0" gives "1E-7".
 */
fun addStrings(number1: String?, number2: String?): String {
    var aNumber1 = number1
    var aNumber2 = number2
    if (TextUtils.isEmpty(aNumber1) || aNumber1?.contains("null") == true) {
        aNumber1 = "0"
    }
    if (TextUtils.isEmpty(aNumber2) || aNumber2?.contains("null") == true) {
        aNumber2 = "0"
    }
    var result = "0"
    try {
        result = BigDecimal(aNumber1).add(BigDecimal(aNumber2)).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


/**
 * Compares values, not scale, so "1.0" and "1.00" give 0. A parse failure also gives 0, the same
 * as equal.
 */
fun compareStrings(number1: String?, number2: String?): Int {
    var aNumber1 = number1
    var aNumber2 = number2
    if (TextUtils.isEmpty(aNumber1) || aNumber1?.contains("null") == true) {
        aNumber1 = "0"
    }
    if (TextUtils.isEmpty(aNumber2) || aNumber2?.contains("null") == true) {
        aNumber2 = "0"
    }
    var result = 0
    try {
        result = BigDecimal(aNumber1).compareTo(BigDecimal(aNumber2))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


fun divideAsFloat(number: Number, number1: Number, keepNum: Int): Float {
    return divideStrings(number.toString(), number1.toString(), keepNum).toFloatOrDefault()
}


/**
 * Null or "null"-containing operands, and a zero divisor, give "0". Empty text fails to parse and
 * also ends as "0". keepNum is the scale of the quotient: "1" / "3" with 2 gives "0.33", and "2" /
 * "3" gives "0.67".
 */
fun divideStrings(number1: String?, number2: String?, keepNum: Int, roundMode: Int = BigDecimal.ROUND_HALF_UP): String {
    var result = "0"
    val aNumber1 = number1 ?: return result
    val aNumber2 = number2 ?: return result
    if (aNumber1.contains("null") || aNumber2.contains("null")) {
        return result
    }
    try {
        val v1 = BigDecimal(aNumber1)
        val v2 = BigDecimal(aNumber2)
        if (BigDecimal.ZERO.compareTo(v2) != 0) {
            result = v1.divide(v2, keepNum, roundMode).toString()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


fun multiplyAsFloat(number: Number, number1: Number): Float {
    return multiplyStrings(number.toString(), number1.toString()).toFloatOrDefault()
}


/**
 * The product's scale is the sum of the operands' scales: "1.5" times "2.00" gives "3.000".
 */
fun multiplyStrings(number1: String?, number2: String?): String {
    var result = "0"
    val aNumber1 = number1 ?: return result
    val aNumber2 = number2 ?: return result
    if (aNumber1.contains("null") || aNumber2.contains("null")) {
        return result
    }
    try {
        result = BigDecimal(aNumber1).multiply(BigDecimal(aNumber2)).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


/**
 * Any empty or "null"-containing factor makes the result "0". With no extra factors the result is
 * number times 1. For example, "2" with "3", "4" multiplies 3, then 12, then 24.
 */
fun multiplyAll(number: String?, vararg numbers: String?): String {
    if (TextUtils.isEmpty(number) || number?.contains("null") == true) return "0"
    var productNumber = "1"
    for (temp in numbers) {
        if (TextUtils.isEmpty(temp) || temp?.contains("null") == true) return "0"
        productNumber = multiplyStrings(temp, productNumber)
    }
    return multiplyStrings(productNumber, number)
}


fun subtractAsDouble(number: Number, number1: Number): Double {
    return subtractStrings(number.toString(), number1.toString()).toDoubleOrDefault()
}


fun subtractStrings(number1: String?, number2: String?): String {
    var aNumber1 = number1
    var aNumber2 = number2
    // TextUtils.isEmpty is true for null, so the !! is reached only with non-empty text.
    if (TextUtils.isEmpty(aNumber1) || aNumber1!!.contains("null")) {
        aNumber1 = "0"
    }
    if (TextUtils.isEmpty(aNumber2) || aNumber2!!.contains("null")) {
        aNumber2 = "0"
    }
    var result = "0"
    try {
        result = BigDecimal(aNumber1).subtract(BigDecimal(aNumber2)).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}


/**
 * A null number becomes the text "null". On the main thread that is not empty, so it parses to 0.0
 * and formats as zero with the currency's digits.
 */
@JvmOverloads
fun formatNumberByCurrency(number: Number?, currency: String = UserSession.getCurrencyType(),isRoundUp: Boolean=true): String {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        return formatStringByCurrency(number.toString(), currency,isRoundUp)
    }
    return NumberFormatter.formatByCurrency(number.toString(), currency,isRoundUp)
}


@JvmOverloads
fun formatStringByCurrency(number: String?, currency: String = UserSession.getCurrencyType(),isRoundUp: Boolean=true): String {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        return NumberFormatter.formatByCurrency(number, currency,isRoundUp)
    }
    if(TextUtils.isEmpty(number)) return when (currency) {
        "BTC", "ETH" -> "0.00000000"
        "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> "0"
        else -> "0.00"
    }
    return formatByCurrencyRounded(number.toString(),currency,isRoundUp)
}


@JvmOverloads
fun ceilByCurrencyOrZero(number: String?, currency: String = UserSession.getCurrencyType()): String {
    if(TextUtils.isEmpty(number)) return when (currency) {
        "BTC", "ETH" -> "0.00000000"
        "CAC", "EUC", "GBX", "JPY", "NZC", "USC" -> "0"
        else -> "0.00"
    }
    return ceilByCurrency(number.toString(),currency)
}


// Receiver forms of the string helpers: "a".addStrings("b") is addStrings("a", "b").
@JvmName("addStringsTo")
fun String?.addStrings(other: String?): String = unnamed.addStrings(this, other)

@JvmName("subtractStringsFrom")
fun String?.subtractStrings(other: String?): String = unnamed.subtractStrings(this, other)

@JvmName("multiplyStringsBy")
fun String?.multiplyStrings(other: String?): String = unnamed.multiplyStrings(this, other)

@JvmName("divideStringsBy")
fun String?.divideStrings(other: String?, keepNum: Int, roundMode: Int = BigDecimal.ROUND_HALF_UP): String =
    unnamed.divideStrings(this, other, keepNum, roundMode)

@JvmName("compareStringsTo")
fun String?.compareStrings(other: String?): Int = unnamed.compareStrings(this, other)

@JvmName("multiplyAllBy")
fun String?.multiplyAll(vararg numbers: String?): String = unnamed.multiplyAll(this, *numbers)

fun String?.parseDouble(): Double = toDoubleOrDefault()

@JvmName("formatWithScaleOf")
fun String.formatWithScale(scale: Int): String = unnamed.formatWithScale(this, scale)

/**
 * Defaults to two places with half-up rounding.
 */
@JvmName("formatNumberOf")
fun Number?.formatNumber(keepNum: Int = 2, isRound: Boolean = true): String = unnamed.formatNumber(this, keepNum, isRound)

/** The amount with the digits of the account currency. */
fun String?.formatFixed(): String = unnamed.formatStringByCurrency(this)

/**
 * Null becomes "", which parses to 0 and has no '.', so it prints "0".
 */
@JvmName("formatAutoOf")
fun String?.formatAuto(): String = unnamed.formatAuto(this.orEmpty())

@JvmName("formatStringRounded")
fun String?.formatString(keepNum: Int, isRound: Boolean): String = unnamed.formatString(this, keepNum, isRound)

@JvmName("formatStringOrDefaultOf")
fun String?.formatStringOrDefault(keepNum: Int, isRound: Boolean = false, default: String = "-"): String =
    unnamed.formatStringOrDefault(this, keepNum, isRound, default)

// The number forms read the number's decimal text.
@JvmName("compareNumberTo")
fun Number?.compareStrings(other: String?): Int = unnamed.compareStrings(this?.toString(), other)

@JvmName("multiplyNumberBy")
fun Number?.multiplyStrings(other: String?): String = unnamed.multiplyStrings(this?.toString(), other)

/**
 * Truncates toward zero: 1.9 gives 1 and -1.9 gives -1. Null gives default.
 */
fun Double?.toIntOrDefault(default: Int = 0): Int = this?.toInt() ?: default


/**
 * The helpers above as members of one object, the form most callers use
 * (DecimalFormatUtils.addStrings(...)).
 */
object DecimalFormatUtils {

    /**
     * Defaults to flooring, unlike the Number extension formatNumber, which rounds half up.
     */
    @JvmStatic
    @JvmOverloads
    fun formatString(number: String?, keepNum: Int, isRound: Boolean = false): String =
        unnamed.formatString(number, keepNum, isRound)

    @JvmStatic
    fun formatNumber(number: Number?, keepNum: Int, isRound: Boolean): String =
        unnamed.formatNumber(number, keepNum, isRound)

    @JvmStatic
    fun formatWithScale(number: String, scale: Int): String = unnamed.formatWithScale(number, scale)

    @JvmStatic
    fun formatAuto(number: String): String = unnamed.formatAuto(number)

    @JvmStatic
    fun formatByCurrencyRounded(number: String, curSymbol: String, isRoundUp: Boolean): String =
        unnamed.formatByCurrencyRounded(number, curSymbol, isRoundUp)

    @JvmStatic
    @JvmOverloads
    fun formatNumberByCurrency(number: Number?, currency: String = UserSession.getCurrencyType(), isRoundUp: Boolean = true): String =
        unnamed.formatNumberByCurrency(number, currency, isRoundUp)

    /** A price shown with the product's digits. */
    @JvmStatic
    fun formatPrice(price: String?, digits: Int): String = unnamed.formatString(price, digits)

    /** An amount shown with the digits of the currency (the account's unless given). */
    @JvmStatic
    @JvmOverloads
    fun formatDisplay(number: Number?, currency: String = UserSession.getCurrencyType()): String =
        unnamed.formatNumberByCurrency(number, currency)

    @JvmStatic
    @JvmOverloads
    fun formatDisplayString(number: String?, currency: String = UserSession.getCurrencyType()): String =
        unnamed.formatStringByCurrency(number, currency)

    /**
     * A Number is converted directly. Anything else is parsed from its toString(), so a value like
     * true gives default.
     */
    @JvmStatic
    @JvmOverloads
    fun parseDoubleOrDefault(number: Any?, default: Double = 0.0): Double = (number as? Number)?.toDouble() ?: number?.toString().toDoubleOrDefault(default)

    @JvmStatic
    @JvmOverloads
    fun parseFloatOrDefault(number: String?, default: Float = 0f): Float = number.toFloatOrDefault(default)

    @JvmStatic
    @JvmOverloads
    fun parseIntOrDefault(number: String?, default: Int = 0): Int = number.toIntOrDefault(default)

    @JvmStatic
    @JvmOverloads
    fun toIntOrDefault(number: String?, default: Int = 0): Int = number.toIntOrDefault(default)

    @JvmStatic
    @JvmOverloads
    fun parseLongOrDefault(number: String?, default: Long = 0L): Long = number.toLongOrDefault(default)

    /** The value as a Float, never below min (a price moved by its spread stays at least 0). */
    @JvmStatic
    @JvmOverloads
    fun toFloatAtLeast(number: String?, min: Float = 0f): Float = number.toFloatOrDefault().coerceAtLeast(min)

    /**
     * Reads both numbers' decimal text, so 0.1 and 0.2 add to exactly 0.3.
     */
    @JvmStatic
    fun addAsDouble(number: Number, number1: Number): Double = unnamed.addAsDouble(number, number1)

    @JvmStatic
    fun addStrings(number1: String?, number2: String?): String = unnamed.addStrings(number1, number2)

    @JvmStatic
    fun compareStrings(number1: String?, number2: String?): Int = unnamed.compareStrings(number1, number2)

    @JvmStatic
    fun divideAsFloat(number: Number, number1: Number, keepNum: Int): Float = unnamed.divideAsFloat(number, number1, keepNum)

    @JvmStatic
    fun multiplyAsFloat(number: Number, number1: Number): Float = unnamed.multiplyAsFloat(number, number1)

    @JvmStatic
    fun multiplyStrings(number1: String?, number2: String?): String = unnamed.multiplyStrings(number1, number2)

    @JvmStatic
    fun multiplyAll(number: String?, vararg numbers: String?): String = unnamed.multiplyAll(number, *numbers)

    @JvmStatic
    fun subtractAsDouble(number: Number, number1: Number): Double = unnamed.subtractAsDouble(number, number1)

    @JvmStatic
    fun subtractStrings(number1: String?, number2: String?): String = unnamed.subtractStrings(number1, number2)

    /** -1, 0 or 1 as number1 is below, equal to or above number2. */
    @JvmStatic
    fun compare(number1: String?, number2: String?): Int = unnamed.compareStrings(number1, number2)

    /** Rounds half-up to scale places, e.g. "0.125" to 2 gives "0.13"; a non-number is kept. */
    @JvmStatic
    fun roundToScale(number: String?, scale: Int): String? =
        number?.toBigDecimalOrNull()?.setScale(scale.coerceAtLeast(0), RoundingMode.HALF_UP)?.toPlainString() ?: number

    /** An amount with the digits of the account currency. */
    @JvmStatic
    @JvmOverloads
    fun formatAmount(number: String?, currency: String = UserSession.getCurrencyType()): String =
        unnamed.formatStringByCurrency(number, currency)

    /** The number as a plain decimal string (no exponent), "0" for null. */
    @JvmStatic
    fun formatDefault(number: Number?): String =
        number?.toString()?.toBigDecimalOrNull()?.toPlainString() ?: "0"
}

/** [number] with [digits] decimals, rounded half up when [isRound] (else cut), e.g. the discover page's rates. */
fun numFormat(number: String?, digits: Int, isRound: Boolean): String = cn.com.valbenia.common.utils.DataUtil.format(number, digits, isRound)

/** [s1] times [s2], exactly, as a string. */
fun mathMul(s1: String?, s2: String): String = cn.com.valbenia.common.utils.MathUtils.mul(s1, s2)
