/*
 * Shared Kotlin extensions: fallbacks that turn null (and, for strings, empty; for doubles, NaN)
 * into a default, number parsing through the to*OrDefault helpers, and dp conversion through the
 * application's display metrics. The view helpers skip text or colour updates that change nothing,
 * start a raw Lottie animation, gate clicks through ClickUtil, or fade a view in.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.RawRes
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ToastUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * 常用扩展：空值兜底、数字解析、文本更新
 */

/** 非空字符串：null或空串时返回默认值 */
fun String?.ifNull(def: String = ""): String = if (this.isNullOrEmpty()) def else this

/**
 * Unlike the String overload, only null falls back here, so a value of zero stays zero.
 */
fun Int?.ifNull(def: Int = 0): Int = this ?: def

fun Long?.ifNull(def: Long = 0L): Long = this ?: def

/** null或NaN时返回默认值 */
fun Double?.ifNull(def: Double = 0.0): Double = if (this == null || this.isNaN()) def else this

fun Boolean?.ifNull(def: Boolean = false): Boolean = this ?: def

/** 任意值转字符串，null时返回空串 */
fun ifNull(value: Any?): String = value?.toString().ifNull()

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Only null takes the default; an empty string is kept. So "".orDefault("-") gives "" while
 * "".ifNull("-") gives "-".
 */
fun String?.orDefault(default: String = ""): String = this ?: default

fun Int?.orDefault(default: Int = 0): Int = this ?: default

fun String?.parseDoubleOrDefault(default: Double = 0.0): Double = toDoubleOrDefault(default)

fun String?.parseLongOrDefault(default: Long = 0L): Long = toLongOrDefault(default)

fun String?.parseIntOrDefault(default: Int = 0): Int = toIntOrDefault(default)

/** 数字或数字字符串转Int，其它返回默认值 */
fun Any?.getIntOrDefault(default: Int = 0): Int = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: default
    else -> default
}

/** dp转px */
val Number.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        AppContextProvider.getApp().resources.displayMetrics
    )

/** 吐司显示该文本 */
fun String?.show() = ToastUtils.showToast(this)

/** 文本不同时才更新，避免重复刷新 */
fun TextView.updateText(text: CharSequence?) {
    // The comparison is on plain strings, so new styled text whose characters equal the current
    // text is not applied.
    if (this.text?.toString() != text?.toString()) this.text = text
}

fun TextView.updateTextColor(color: Int) {
    if (currentTextColor != color) setTextColor(color)
}

/** 播放res/raw中的lottie动画 */
fun LottieAnimationView.setLottieIcon(@RawRes rawRes: Int) {
    setAnimation(rawRes)
    playAnimation()
}

/** 防快速点击（1秒内只响应一次） */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener { if (ClickUtil.isFastClick()) action(it) }
}

fun View.doClick(action: (View) -> Unit) = setOnSingleClickListener(action)

fun Int?.ifNullInt(def: Int = 0): Int = this ?: def

fun ifNullInt(value: Int?): Int = value.ifNullInt()

/** 两个数字字符串相加/相减，null或空按0 */
fun String?.addStringByNumber(other: String): String = addStrings(this, other)

fun String?.subtractStringByNumber(other: String): String = subtractStrings(this, other)

/** Shows the view (a null view: nothing) fading in over [duration] ms. */
fun View?.animateShow(duration: Long = 300L) {
    this ?: return
    // Alpha is reset to 0 first, so the fade starts from transparent even when the view was
    // already visible.
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setDuration(duration).start()
}
