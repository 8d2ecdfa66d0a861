package unnamed

import android.view.View
import cn.com.valbenia.common.utils.ClickUtil
import com.chad.library.adapter.base.BaseQuickAdapter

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

/**
 * Sets the adapter's item click listener with the same guard against double taps.
 */
fun BaseQuickAdapter<*, *>.setOnItemClickNoRepeat(
    interval: Long = 500L,
    onItemClick: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position ->
        if (ClickUtil.isFastClick(interval.toInt())) onItemClick(adapter, view, position)
    }
}

/** A click listener with the same repeat guard as clickNoRepeat. */
fun View.setClickListener(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)

/** The other version's name of setClickListener. */
fun View.onThrottledClick(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)

/** The agent-link screens' name of setClickListener. */
fun View.onClick(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)

/** The personal profile page's name of setClickListener. */
fun View.clickWithTrigger(onClick: (View) -> Unit) = clickNoRepeat(onClick = onClick)

/** True for a tap within a second of the last accepted one (ClickUtil's guard, read the other way round). */
fun isFastClick(): Boolean = !ClickUtil.isFastClick()
