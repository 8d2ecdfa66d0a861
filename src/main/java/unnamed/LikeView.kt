package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * The hearts that rise over a live stream when the viewer likes it: each like adds one heart of
 * the given colour at the bottom, which floats up, fades and is removed.
 */
class LikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Hearts sent from this view so far. */
    var likeCount = 0
        private set

    fun addLike(color: Int) {
        likeCount++
        val size = (24 * resources.displayMetrics.density).toInt()
        val heart = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
        }
        addView(heart, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        heart.animate()
            .translationY(-height.toFloat().coerceAtLeast(size * 4f))
            .alpha(0f)
            .setDuration(1500)
            .withEndAction { removeView(heart) }
            .start()
    }
}
