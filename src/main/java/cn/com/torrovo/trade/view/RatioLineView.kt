/*
 * Draws a horizontal bar split at a ratio of the view's width: a rounded segment with greenPaint
 * from the left edge to width * ratio, then a rounded segment with redPaint from there plus a
 * small gap to the right edge. startAnimation drives the ratio through a ValueAnimator, and each
 * frame calls setRatio, which stores the value and invalidates. onDraw then lays out both segments
 * from the stored ratio, so the split follows the view's current width even after a resize.
 */
package cn.com.torrovo.trade.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import unnamed.dp

class RatioLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * lineWidth is recomputed from ratio and the current width on every draw.
     */
    private var ratio = 0.5f
    /**
     * Kept so a new startAnimation can cancel the running animator first; otherwise two animators
     * would push competing ratios into setRatio.
     */
    private var ratioAnimator: ValueAnimator? = null
    private val redPaint = Paint()
    private val greenPaint = Paint()
    private var lineWidth = 0f
    private val gapPx = 2.dp.toInt()

    init {
        val red = ContextCompat.getColor(context, R.color.cf44040)
        val green = ContextCompat.getColor(context, R.color.c00c79c)
        redPaint.color = red
        greenPaint.color = green
    }

    private fun setRatio(ratio: Float) {
        this.ratio = ratio
        // 线宽 = view宽 * ratio
        this.lineWidth = width * ratio
        invalidate() // 触发重绘
    }

    fun startAnimation(toValue: Float, animateDurationMs: Long = 400) {
        ratioAnimator?.cancel()
        // Captured after the cancel, so a new animation continues from wherever the previous one
        // stopped; e.g. from 0.2 toward 0.8, progress 0.5 gives 0.5.
        val startRatio = ratio
        val animator = ValueAnimator.ofFloat(0f, 1f)
        ratioAnimator = animator
        animator.duration = animateDurationMs
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // Blends from the ratio at the start of the animation. At
            // progress 1 it lands exactly on toValue.
            val newRatio = startRatio * (1 - progress) + toValue * progress
            setRatio(newRatio)
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lineWidth = width * ratio
        // 绘制左侧绿色矩形：从0到当前宽度的比例
        canvas.drawRoundRect(
            0f,
            0f,
            lineWidth,
            height.toFloat(),
            3f,
            3f,
            greenPaint
        )
        // 绘制右侧红色矩形：从当前宽度比例（加间隔）到总宽度
        val rectRedLeft = if (lineWidth != 0f) lineWidth + gapPx else 0f
        canvas.drawRoundRect(
            rectRedLeft, 0f, width.toFloat(), height.toFloat(), 3f, 3f, redPaint
        )
    }
}
