@file:JvmName("Utils")

package cn.com.valbenia.common.utils

import android.app.Activity
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.Spanned
import android.util.TypedValue

import androidx.annotation.AttrRes

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Pattern for ISO-like text after timeSpanByNow has rewritten its trailing Z as " UTC".
 */
private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())

/**
 * Fallback pattern for plain date-time text, read in the default time zone.
 */
private val defaultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

fun Int.resourcesString(vararg format: Any?): String =
    StringUtils.getString(this, *format)

fun Int.resourcesColor(): Int =
    ColorUtils.getColor(this)

/**
 * 若在某个Activity中获取此颜色，请使用带 activity 参数的 attrColor
 */
fun @receiver:AttrRes Int.attrColor(): Int {
    // Styles resolve against the theme of whichever activity ActivityManagerUtil reports as
    // current, not the application theme.
    val typedArray: TypedArray =
        ActivityManagerUtil.getInstance()
            .getCurrentActivity().obtainStyledAttributes(intArrayOf(this))
    // Falls back to 0, fully transparent, when the attribute is missing or is not a color.
    val color = typedArray.getColor(0, 0)
    // The array must be recycled only after the color has been read from it.
    typedArray.recycle()
    return color
}

fun @receiver:AttrRes Int.attrColor(activity: Activity): Int {
    val typedArray: TypedArray =
        activity.obtainStyledAttributes(intArrayOf(this))
    val color = typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}


/**
 * Resolves against the application theme, following references, and yields the referenced resource
 * id, or 0 when the attribute does not resolve.
 */
fun @receiver:AttrRes Int.attrDrawable(): Int {
    val typedValue = TypedValue()
    Utils.getApp().theme.resolveAttribute(this, typedValue, true)
    return typedValue.resourceId
}

/**
 * 获取时区偏移量
 */
fun getTimeZoneRawOffsetToHour() =
    TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 at density 2.75
 * gives 27.5 + 0.5 = 28. These use system display metrics, while dp uses the app's.
 */
val Float.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Multiplies by density and returns an unrounded Float pixel size.
 */
val Int.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    )

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 获取数据中的最小值和最大值，可按比例在上下增加留白
 */
fun List<String?>?.getExtremeNumber(isHaveYPadding: Boolean?, paddingPercent: Float?): FloatArray {
    // Null or empty input gives [0, 0].
    if(this.isNullOrEmpty()) return floatArrayOf(0f,0f)
    // -9999 marks "not yet set"; if every entry is skipped, both ends stay -9999.
    var maxF: Float = -9999f
    var minF: Float = -9999f
    this?.forEach {
        // Blank entries and the text "null" in any case are skipped; other unparsable text still
        // counts as 0.
        if(!it.isNullOrBlank() && it != "null" && !it.equals("null", true)) {
            val toFloatOrZero = it.toFloatOrZero()
            if(maxF == -9999f) maxF = toFloatOrZero
            if(minF == -9999f) minF = toFloatOrZero
            if(maxF < toFloatOrZero) maxF = toFloatOrZero
            if(minF > toFloatOrZero) minF = toFloatOrZero
        }
    }
    if(isHaveYPadding == true && (paddingPercent ?: 0f) > 0f) {
        maxF += ((maxF - minF) * paddingPercent!!)
        // maxF has already been raised, so the lower padding uses the widened range: values 0 and
        // 10 with 0.1 give max 11 and min -1.1.
        minF -= ((maxF - minF) * paddingPercent!!)
    }
    return floatArrayOf(minF, maxF)
}

/**
 * 时间戳(毫秒) 转 时间字符串
 */
fun Long?.toDateStr(format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())): String{
    // Current offset in whole hours, truncated toward zero, so +5:30 gives 5; daylight saving in
    // effect right now is included.
    val timeZoneRawOffsetToHour = getTimeZoneRawOffsetToHour()
    // A null timestamp is shifted back by the offset so that, with the default format, it prints
    // as midnight of the epoch day in local time; at UTC+8 it uses -28,800,000 ms.
    return format.format(this ?: (0 - timeZoneRawOffsetToHour * 3600 * 1000))
}

/**
 * 用于解析 socket 时间戳为字符串
 */
fun CharSequence?.parseSocketDate(
    format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
): String {
    // A null receiver becomes the text "null", which is not blank, parses to 0 through
    // toLongOrZero and formats as epoch zero rather than "".
    val dateStr = this.toString()
    return if (dateStr == "0" || dateStr.isBlank()) {
        ""
    } else {
        // 秒级时间戳后补三个0转为毫秒
        format.format(Date("${dateStr}000".toLongOrZero()))
    }
}

/**
 * 时间戳(秒) 转 时间字符串
 */
fun Long?.parseSocketDate(): String = this.toString().parseSocketDate()

/**
 * 时间戳(秒) 转 时间字符串
 */
fun Long?.parseSocketTime(): String = this.toString().parseSocketTime()

/**
 * 时间戳(秒) 转 时间字符串
 */
fun CharSequence?.parseSocketTime(): String {
    // toStringOrZero maps null to "0", so a null here yields "". Example: "60" becomes 60000 ms
    // and prints as "00:01:00" in UTC.
    return this.toStringOrZero().parseSocketDate(SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") })
}

/**
 * 类型转换方法
 */
fun CharSequence?.toFloatOrZero(): Float = try { this?.toString()?.toFloat() ?: 0f } catch (e: Exception) { 0f }

/**
 * 类型转换方法
 */
fun Float?.toIntOrZero(def: Int? = 0): Int = try { this?.toInt() ?: def ?: 0 } catch (e: Exception) { def ?: 0 }

/**
 * 类型转换方法
 */
fun CharSequence?.toIntOrZero(def: Int? = 0): Int = try { this?.toString()?.toIntOrNull() ?: def ?: 0 } catch (e: Exception) { def ?: 0 }

/**
 * 类型转换方法
 */
fun CharSequence?.toDoubleOrZero(def: Double? = 0.0): Double = try { this?.toString()?.toDouble() ?: def ?: 0.0 } catch (e: Exception) { def ?: 0.0 }

/**
 * 类型转换方法
 */
inline fun BigDecimal?.toStringOrZero(): String = try { this?.toString() ?: "0" } catch (e: Exception) { "0" } // 防止java值为空时崩溃

/**
 * 类型转换方法
 */
fun Float?.toStringOrZero(def: CharSequence? = "0"): String = this.toString().toStringOrZero(def)

/**
 * 类型转换方法
 */
fun Double?.toStringOrZero(def: CharSequence? = "0"): String = this.toString().toStringOrZero(def)

/**
 * 类型转换方法
 */
fun CharSequence?.toStringOrZero(def: CharSequence? = "0"): String = try { this?.toString() ?: def.toString() } catch (e: Exception) { def.toString() }

/**
 * 类型转换方法
 */
fun Int?.toDoubleOrZero(def: Double? = 0.0): Double = try { this?.toString().toDoubleOrZero(def) } catch (e: Exception) { def ?: 0.0 }

/**
 * 按保留的小数位数转为数字
 */
fun CharSequence?.toDoubleOrZero(digits: Int, mode: RoundingMode = RoundingMode.FLOOR, def: Double? = 0.0): Double
    = try {
        // Rounds the text first, then parses it: "3.14159" with 2 and FLOOR gives "3.14", then
        // 3.14. FLOOR rounds negatives down, so "-1.234" gives -1.24.
        this?.parseDigits(digits, mode, def.toStringOrZero())
            ?.toDoubleOrZero() ?: def ?: 0.0
    } catch (e: Exception) {
        def ?: 0.0
    }

/**
 * Null, unparsable or out-of-range text gives 0; parseSocketDate relies on this when the text is
 * "null000".
 */
fun CharSequence?.toLongOrZero(): Long = try { this?.toString()?.toLong() ?: 0L } catch (e: Exception) { 0L }

/**
 * 类型转换方法
 */
fun Void?.toDoubleOrZero(): Double = if (this == null) 0.0 else try { (this as String).toDouble() } catch (e: Exception) { 0.0 }

/**
 * 超长部分省略
 */
fun CharSequence?.ellipsizeFormat(keepLength: Int): String {
    // Text no longer than keepLength is returned as is; a null receiver returns "0".
    if((this?.length ?: 0) <= keepLength) return this.toStringOrZero()
    // Keeps keepLength - 1 characters plus three dots, so "abcdef" with 4 gives "abc...". With
    // keepLength 0 and non-empty text, subSequence(0, -1) throws.
    return "${this?.subSequence(0, keepLength - 1).toString() ?: null}..."
}

/**
 * 小数点保留位数
 */
fun CharSequence?.parseDigits(digits: Int, mode: RoundingMode = RoundingMode.FLOOR, def: CharSequence? = "0.0")
    = try { this?.toString()?.let { BigDecimal(it).setScale(digits, mode) } ?.toString() ?: def.toString() } catch (e: Exception) { def.toStringOrZero() }

/**
 * 小数点保留位数
 */
fun Double?.parseDigits(digits: Int, mode: RoundingMode = RoundingMode.FLOOR, def: CharSequence? = "0.0") = this.toStringOrZero().parseDigits(digits, mode, def)

/**
 * 小数点保留位数
 */
fun Float?.parseDigits(digits: Int, mode: RoundingMode = RoundingMode.FLOOR, def: CharSequence? = "0.0") = this.toStringOrZero().parseDigits(digits, mode, def)

/**
 * EditText小数位限制
 */
fun getLengthFilter(digitsLength: Int): InputFilter{
    // Returning null from an InputFilter accepts the source unchanged; returning a subsequence
    // replaces it.
    return InputFilter { source, start, end, dest: Spanned, dstart, dend ->
        if ("" == source.toString()) {
            // Deletions arrive as an empty source and are always allowed.
            return@InputFilter null
        }
        val dValue = dest.toString()
        // Trailing empty parts are dropped, so "12." yields one part and no limit applies until a
        // decimal digit exists.
        val splitArray = dValue.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if(splitArray.size > 1) {
            val dPointLength = splitArray[1].length
            // diff counts incoming characters beyond the decimal allowance. With digitsLength 2
            // and dest "1.2", one more digit gives diff 0 and is accepted; with dest "1.23" it
            // gives 1.
            val diff = dPointLength + 1 - digitsLength
            if (diff > 0) {
                val keepEnd = end - diff
                // Typing at the end of "1.23", keepEnd equals start and the cursor sits after the
                // point, so the empty result blocks the digit. Typing before the point fails this
                // test and is accepted.
                if(keepEnd > start || (keepEnd == start && dstart == dend && dstart > dValue.indexOf("."))) {
                    return@InputFilter source.subSequence(start, keepEnd)
                }
            }
        }
        return@InputFilter null
    }
}

/**
 * 获取小数点位数
 */
fun Float?.digits(): Int = this.toStringOrZero().digits()

/**
 * 获取小数点位数
 */
fun CharSequence?.digits(): Int = try { (this ?: "").split(".").getOrNull(1)?.length ?: 0 } catch (e: Exception) { 0 }

/**
 * md5编码
 */
fun String.toMd5U32(): String = EncryptUtils.encryptMD5ToString(this).lowercase(Locale.getDefault())

/**
 * 与当前时间的时间差(毫秒)
 */
fun String?.timeSpanByNow(): Long =
    try {
        // Text containing both Z and T has its Z replaced by " UTC" to fit the first pattern;
        // anything else uses the plain pattern. Unit 1 asks TimeUtils for milliseconds.
        TimeUtils.getTimeSpanByNow(
            if (this?.contains("Z") == true && this.contains("T"))
                format.parse(this.replace("Z", " UTC")) else defaultFormat.parse(this ?: ""), 1
        )
    } catch (e: Exception) {
        // Null input or any parse failure gives 0, the same value as a time equal to now.
        0L
    }

/**
 * valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 rather than its binary
 * expansion. A null n means 1; a negative exponent throws and yields 0.0.
 */
fun Double?.bigPow(n: Int? = 1): Double = try { BigDecimal.valueOf(this ?: 0.0).pow(n ?: 1).toDouble() } catch (e: Exception) { 0.0 }
/**
 * Returns the power as text, so "1.5" with 2 gives "2.25".
 */
fun CharSequence?.bigPow(n: Int? = 1): CharSequence = try { this.toDoubleOrZero().bigPow(n ?: 1).toStringOrZero() } catch (e: Exception) { "0.0" }

/**
 * Null operands count as 0. Going through decimal text, 0.1 plus 0.2 gives exactly 0.3, where
 * plain double addition gives 0.30000000000000004.
 */
fun Double?.bigPlus(d: Double?): Double = try { BigDecimal.valueOf(this ?: 0.0).add(BigDecimal.valueOf(d ?: 0.0)).toDouble() } catch (e: Exception) { 0.0 }
fun Double?.bigPlus(s: CharSequence?): Double = this.bigPlus(s.toDoubleOrZero())
fun CharSequence?.bigPlus(d: Double?): Double = this.toDoubleOrZero().bigPlus(d)
fun CharSequence?.bigPlus(s: CharSequence?): Double = this.toDoubleOrZero().bigPlus(s)

fun Double?.bigMinus(d: Double?): Double = try { BigDecimal.valueOf(this ?: 0.0).subtract(BigDecimal.valueOf(d ?: 0.0)).toDouble() } catch (e: Exception) { 0.0 }
fun Double?.bigMinus(s: CharSequence?): Double = this.bigMinus(s.toDoubleOrZero())
fun CharSequence?.bigMinus(d: Double?): Double = this.toDoubleOrZero().bigMinus(d)
fun CharSequence?.bigMinus(s: CharSequence?): Double = this.toDoubleOrZero().bigMinus(s.toDoubleOrZero())

/**
 * 1.1 times 3 gives 3.3 here, where double multiplication gives 3.3000000000000003.
 */
fun Double?.bigTimes(d: Double?): Double = try { BigDecimal.valueOf(this ?: 0.0).multiply(BigDecimal.valueOf(d ?: 0.0)).toDouble() } catch (e: Exception) { 0.0 }
fun Double?.bigTimes(s: CharSequence?): Double = this.bigTimes(s.toDoubleOrZero())
fun CharSequence?.bigTimes(d: Double?): Double = this.toDoubleOrZero().bigTimes(d)
fun CharSequence?.bigTimes(s: CharSequence?): Double = this.toDoubleOrZero().bigTimes(s.toDoubleOrZero())
/**
 * Int operands convert through their text to Double before multiplying.
 */
fun CharSequence?.bigTimes(s: Int?): Double = this.toDoubleOrZero().bigTimes(s.toDoubleOrZero())
fun Int?.bigTimes(s: Int?): Double = this.toDoubleOrZero().bigTimes(s.toDoubleOrZero())

/**
 * The result is rounded to 16 significant digits with HALF_EVEN. So 1.0 / 8.0 gives 0.125.
 * A zero or null divisor throws and returns 0.0.
 */
fun Double?.bigDiv(d: Double?): Double = try { BigDecimal.valueOf(this ?: 0.0).divide(BigDecimal.valueOf(d ?: 0.0), MathContext.DECIMAL64).toDouble() } catch (e: Exception) { 0.0 }
/**
 * An unparsable divisor becomes 0, so the division throws and the result is 0.0.
 */
fun Double?.bigDiv(s: CharSequence?): Double = this.bigDiv(s.toDoubleOrZero())
fun CharSequence?.bigDiv(d: Double?): Double = this.toDoubleOrZero().bigDiv(d)
fun CharSequence?.bigDiv(s: CharSequence?): Double = this.toDoubleOrZero().bigDiv(s.toDoubleOrZero())
