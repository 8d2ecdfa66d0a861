package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter

/** View helpers of the newer screens. */
object ViewUtil {

    /** A click listener that ignores a second tap within 500 ms (View.clickNoRepeat). */
    @JvmStatic
    fun clickNoRepeat(view: View, onClick: (View) -> Unit) = view.clickNoRepeat(onClick = onClick)

    @JvmStatic
    fun setClickListener(view: View, onClick: (View) -> Unit) = view.setClickListener(onClick)

    /** A click listener that ignores a tap within interval ms of the last one (View.setDebounceClickListener). */
    @JvmStatic
    fun setDebounceClickListener(view: View, interval: Long, action: (View) -> Unit) = view.setDebounceClickListener(interval, action)

    @JvmStatic
    fun onClick(view: View, onClick: (View) -> Unit) = view.setClickListener(onClick)

    /** Hands taps on the adapter's rows to listener (the adapter, the row, its position in the data). */
    @JvmStatic
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        adapter.setOnItemClickListener { _, view, position -> listener(adapter, view, position) }

    /** Hands taps on the row views the adapter registered (addChildClickViewIds) to listener (the adapter, the view, its row's position). */
    @JvmStatic
    fun setOnItemChildClick(adapter: BaseQuickAdapter<*, *>, listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        adapter.setOnItemChildClickListener { _, view, position -> listener(adapter, view, position) }

    @JvmStatic
    fun setItemClickListener(adapter: BaseQuickAdapter<*, *>, listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = onItemClick(adapter, listener)

    @JvmStatic
    fun setItemChildClickListener(adapter: BaseQuickAdapter<*, *>, listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = setOnItemChildClick(adapter, listener)

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)

    /** Runs task on the main thread a moment later (after the loading dialog of the step before has closed). */
    @JvmStatic
    fun runDelayed(task: () -> Unit) = DelayTaskHelper().runDelayed(300, task)

    /** The app's filled button look: brand-coloured rounded background, white text. */
    @JvmStatic
    fun applyButtonStyle(button: TextView) {
        button.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(button.context, R.color.ce35728))
            cornerRadius = DimenUtil.dp2px(8)
        }
        button.setTextColor(Color.WHITE)
    }

    /** Runs block unless an accepted tap ran within the last second (ClickUtil). */
    @JvmStatic
    fun throttle(block: () -> Unit) {
        if (cn.com.valbenia.common.utils.ClickUtil.isFastClick()) block()
    }
}
