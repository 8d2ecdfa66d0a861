/*
 * Draws one small dot per page in a row. The current page's dot is fully opaque and the others are
 * at 30%.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.com.torrovo.R

/**
 * A banner's page dots: setTotalCount lays out one dot per page, setCurrentIndex marks the page shown (the others
 * dimmed).
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var currentIndex = 0

    fun setTotalCount(count: Int) {
        removeAllViews()
        // Six dp converted to pixels, used for the dot's width, height and gap. At density 2.5
        // this gives 15 px.
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply { setBackgroundResource(R.drawable.shape_placeholder) },
                LayoutParams(size, size).apply { marginEnd = size })
        }
        // Clamps the old index into the new range: index 4 with 3 pages becomes 2, and with 0
        // pages it becomes 0.
        setCurrentIndex(currentIndex.coerceAtMost(count - 1).coerceAtLeast(0))
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == index) 1f else 0.3f
        }
    }
}
