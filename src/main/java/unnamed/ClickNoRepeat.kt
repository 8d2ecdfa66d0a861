package unnamed

import android.view.View
import cn.com.valbenia.common.utils.ClickUtil

/**
 * Sets a click listener that ignores taps coming within interval ms of the last accepted tap
 * (ClickUtil's shared guard against double taps).
 */
fun View.clickNoRepeat(interval: Long = 500L, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        if (ClickUtil.isFastClick(interval.toInt())) onClick(view)
    }
}

/**
 * Runs action unless another guarded tap was accepted within interval ms.
 */
fun noRepeat(interval: Long = 500L, action: () -> Unit) {
    if (ClickUtil.isFastClick(interval.toInt())) action()
}
