/*
 * Sets per-item offsets for a grid RecyclerView. Items of view type 1 get only top spacing. Other
 * items get top spacing plus half the spacing on one side, chosen by column and layout direction,
 * with the column taken from the adapter position minus an offset parsed from the view's tag.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int = 1, private val edgeSpacing: Int = 0) :
    RecyclerView.ItemDecoration() {
    private lateinit var paint: Paint
    private var headerCount = 0

    init {
        initPaint()
    }

    fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = paint.color
        paint.style = Paint.Style.FILL
        paint.strokeWidth = spacing.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        parent.childCount
        // Without a layout manager the offsets are left as the RecyclerView passed them.
        if (layoutManager != null) {
            val spanCount = layoutManager.spanCount
            // items of view type 1 span the row and only get top spacing
            if (layoutManager.getItemViewType(view) == 1) {
                outRect.set(0, spacing, 0, 0)
                headerCount++
            } else {
                // Integer division: a spacing of 5 gives a side gap of 2.
                val halfSpacing = spacing / 2
                try {
                    // the column is counted from the offset stored in the view's tag
                    val position = parent.getChildAdapterPosition(view) - view.tag.toString().toIntOrDefault()
                    // Example: spacing 10, span count 3, adapter position 7 and tag 1 give
                    // position 6, which is column 0, so LTR sets left 0, top 10, right 5. Any
                    // other column gets left 5 and right 0 instead, and RTL mirrors both cases.
                    if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        if (position % spanCount == 0) {
                            outRect.set(0, spacing, halfSpacing, 0)
                        } else {
                            outRect.set(halfSpacing, spacing, 0, 0)
                        }
                    } else {
                        if (position % spanCount == 0) {
                            outRect.set(halfSpacing, spacing, 0, 0)
                        } else {
                            outRect.set(0, spacing, halfSpacing, 0)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
