package cn.com.torrovo.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with a dashed line under it, drawn in the text colour, marking it as tappable (an order
 * number that can be copied).
 */
class DashLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(2 * density, 2 * density), 0f)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dashPaint.color = currentTextColor
        val y = height - paddingBottom - dashPaint.strokeWidth / 2
        val textWidth = paint.measureText(text?.toString() ?: "")
        path.reset()
        path.moveTo(paddingLeft.toFloat(), y)
        path.lineTo(paddingLeft + textWidth, y)
        canvas.drawPath(path, dashPaint)
    }
}
