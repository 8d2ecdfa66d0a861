package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A layout over a list that shows a spinner while the list loads: showLoading() when a load starts,
 * hideLoading() once the content is there.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val loading = ProgressBar(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading() {
        loading.visibility = VISIBLE
        loading.bringToFront()
    }

    fun hideLoading() {
        loading.visibility = GONE
    }
}
