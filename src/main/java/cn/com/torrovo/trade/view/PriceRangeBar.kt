/*
 * Draws in a single paint: the unit at the left, min and max formatted to digit decimals, a 2dp
 * bar near the bottom, and a dot at the current price's position between min and max. The height
 * is always 40dp and the width follows the parent's spec. Setting min, max, the unit or the price
 * redraws the view.
 */
package cn.com.torrovo.trade.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import unnamed.DecimalFormatUtils
import unnamed.dp

/**
 * One range row of the K-line price-change sheet: the period's unit, its low and high (shown with
 * digit decimals) and a bar between them with a marker at the current price.
 */
class PriceRangeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Setting digit does not redraw; the new value shows only at the next draw.
     */
    var digit = 3
    var min = 0f
        set(value) { field = value; invalidate() }
    var max = 0f
        set(value) { field = value; invalidate() }
    var unit = ""
        private set
    var currentPrice = 0f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.c00c79c)
        textSize = 12.dp
    }

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    fun setCurrentPrice(price: Float) {
        currentPrice = price
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (40.dp).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar's centre line is 6dp above the bottom edge.
        val lineY = height - 6.dp
        canvas.drawText(unit, 0f, 14.dp, paint)
        // The low value starts 40dp from the left so it clears the unit. The high value is
        // right-aligned by measuring its text width.
        canvas.drawText(DecimalFormatUtils.formatNumber(min, digit, true), 40.dp, 14.dp, paint)
        val high = DecimalFormatUtils.formatNumber(max, digit, true)
        canvas.drawText(high, width - paint.measureText(high), 14.dp, paint)
        canvas.drawRect(0f, lineY - 1.dp, width.toFloat(), lineY + 1.dp, paint)
        // With max not above min the range is empty, so no dot is drawn and the division below
        // never divides by zero.
        if (max > min) {
            // Example: min 10, max 20, price 15 gives 0.5, so the dot sits at mid-width. A price
            // of 25 gives 1.5, which is coerced to 1, so the dot sits at the right edge.
            val x = ((currentPrice - min) / (max - min)).coerceIn(0f, 1f) * width
            canvas.drawCircle(x, lineY, 4.dp, paint)
        }
    }
}
