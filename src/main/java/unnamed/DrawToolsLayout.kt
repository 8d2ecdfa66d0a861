/*
 * ViewDragHelper does the dragging. The two touch overrides feed it events, and its callback
 * clamps the first child inside this layout and reports the release point through onViewReleased.
 * The page stores that point and hands it back through onChildPosition, which onLayout applies
 * after every layout pass; without it, FrameLayout's layout would put the toolbar back at its
 * gravity position. With no position provider set, the child stays where FrameLayout places it.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Holds the drawing toolbar over the chart: the toolbar can be dragged anywhere inside; where it is let go is
 * reported, and each layout puts it back at the position the page keeps.
 */
class DrawToolsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var onViewReleased: ((Int, Int) -> Unit)? = null
    private var onChildPosition: (() -> Pair<Int, Int>)? = null

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = true

        // maxOf(0, …) keeps the upper bound non-negative. A 300 px child in a 200 px layout gives
        // coerceIn(0, 0) and is pinned to the left edge, instead of coerceIn throwing on an empty
        // range.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(0, maxOf(0, width - child.width))

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) =
            top.coerceIn(0, maxOf(0, height - child.height))

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            onViewReleased?.invoke(releasedChild.left, releasedChild.top)
        }
    })

    fun setOnViewReleased(listener: (Int, Int) -> Unit) {
        onViewReleased = listener
    }

    fun setOnChildPosition(position: () -> Pair<Int, Int>) {
        onChildPosition = position
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val child = getChildAt(0) ?: return
        val (x, y) = onChildPosition?.invoke() ?: return
        // The child is moved by the difference from where it now is: a stored x of 120 with
        // child.left at 40 shifts it 80 px right.
        child.offsetLeftAndRight(x - child.left)
        child.offsetTopAndBottom(y - child.top)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = getChildAt(0) ?: return false
        // A DOWN outside the toolbar returns false, so the touch goes on to the chart below. Every
        // other event, including a DOWN on the toolbar, goes to the drag helper.
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            !dragHelper.isViewUnder(child, event.x.toInt(), event.y.toInt())
        ) return false
        dragHelper.processTouchEvent(event)
        return true
    }
}
