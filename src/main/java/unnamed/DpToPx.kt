package unnamed

import cn.com.valbenia.common.utils.dp

/**
 * Pixels of [dp] density-independent pixels at the app's display density.
 */
fun dpToPx(dp: Int): Float = dp.dp
