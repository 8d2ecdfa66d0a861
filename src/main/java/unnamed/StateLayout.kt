package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A layout over a list that shows a spinner while the list loads, under the short names the newer
 * code calls: b0() when a load starts, V() once the content is there.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val loading = ProgressBar(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun b0() {
        loading.visibility = VISIBLE
        loading.bringToFront()
    }

    fun V() {
        loading.visibility = GONE
    }

    /** b0() and V() under the names the discover page calls. */
    fun showLoading() = b0()

    fun hideLoading() = V()
}
