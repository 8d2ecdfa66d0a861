package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the rows of a vertical list: ySpace between rows, xSpace on both sides, top above
 * the first row. With a color, the space between rows is drawn as a divider line of that colour.
 */
class SpaceItemDecoration(
    ySpace: Number = 0,
    xSpace: Number = 0,
    top: Number = 0,
    color: Int? = null,
) : RecyclerView.ItemDecoration() {

    /** The form with the gap named space and its divider colour named dividerColor. */
    constructor(space: Number = 0, dividerColor: Int?) : this(ySpace = space, color = dividerColor)

    private val ySpace = ySpace.toFloat()
    private val xSpace = xSpace.toInt()
    private val top = top.toInt()
    private val paint = color?.let { Paint().apply { this.color = it } }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = xSpace
        outRect.right = xSpace
        outRect.top = if (position == 0) top else 0
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position in 0 until last) Math.ceil(ySpace.toDouble()).toInt() else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val p = paint ?: return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + ySpace, p)
        }
    }
}
