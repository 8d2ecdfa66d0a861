package unnamed

import cn.com.valbenia.common.utils.dp

/**
 * Pixels of [dp] density-independent pixels at the app's display density.
 */
fun dpToPx(dp: Int): Float = dp.dp

/** The same, as the list screens call it: 30.dpToPx(). */
@JvmName("intDpToPx")
fun Int.dpToPx(): Float = dpToPx(this)
