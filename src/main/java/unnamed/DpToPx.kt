package unnamed

import cn.com.valbenia.common.utils.dp

/**
 * Pixels of [dp] density-independent pixels at the app's display density.
 */
fun dpToPx(dp: Int): Float = dp.dp

/** The same, as the list screens call it: 30.dpToPx(). */
@JvmName("intDpToPx")
fun Int.dpToPx(): Float = dpToPx(this)

/** Whole pixels of this many dp, as the list decorations take them: 12.dp2px(). */
fun Int.dp2px(): Int = dpToPx(this).toInt()

/** The same for a fractional dp: 12f.dp2px(). */
fun Float.dp2px(): Int = this.dp.toInt()
