/*
 * Draws a repeated watermark text across the whole view, rotated -20 degrees about its centre. It
 * uses a lazily built 12dp anti-aliased fill paint coloured from c1fffffff. The text comes from
 * setWaterName, and onMeasure takes the full sizes from the measure specs.
 */
package cn.com.torrovo.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import unnamed.DimenUtil
import unnamed.NumberUtil

class WaterView : View {

    private var waterName = "aaaaaa"

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Built on first access, which is the first onDraw. The companion function receives the view
     * so it can reach its context for the colour.
     */
    private val paintLazy = lazy { createPaint(this) }
    private companion object{
        fun createPaint(waterView: WaterView): Paint {
            return Paint().apply {
                textSize = DimenUtil.dp2px(12f).toFloat()
                style = Paint.Style.FILL
                isAntiAlias = true
                color = ContextCompat.getColor(waterView.context,R.color.c1fffffff)
            }
        }
    }

    private val getPaint get() = paintLazy.value

    /**
     * Draws five diagonal rows. Each starts at an x of width/4.5, /2, /1.25, width or width*1.5,
     * and each item steps left by width/12 and down by height/5. The row base y is height/8 times
     * 1, 2, 3, 4 and 6. For example, in a 1200x1000 view the first row's i=1 item sits at x ≈
     * 266.7−100 = 166.7 and y = 200+125 = 325.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(-20f, width / 2f, height / 2f)

        for (i in 0..4) {
            canvas.drawText(
                waterName.plus(""),
                width / 4.5f - width / 12f * i,
                height / 5f * i + height / 4f / 2,
                getPaint
            )

        }

        for (i in 0..5) {
            canvas.drawText(
                waterName.plus(""),
                width / 2f - width / 12f * i,
                height / 5f * i + height / 4f / 2f * 2,
                getPaint
            )
        }

        for (i in 0..4) {
            canvas.drawText(
                waterName.plus(""),
                width / 1.25f - width / 12f * i,
                height / 5f * i + height / 4f / 2 * 3,
                getPaint
            )
        }

        for (i in 0..5) {
            canvas.drawText(
                waterName.plus(""),
                width.toFloat() - width / 12f * i,
                height / 5f * i + height / 4f / 2 * 4,
                getPaint
            )
        }

        for (i in 0..5) {
            canvas.drawText(
                waterName.plus(""),
                width * 1.5f - width / 12f * i,
                height / 5f * i + height / 4f / 2 * 6,
                getPaint
            )
        }

        super.onDraw(canvas)
    }

    /**
     * Always uses the spec sizes, so under WRAP_CONTENT the view takes all the space offered in
     * the AT_MOST size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * A null name goes through NumberUtil.ifNull. Nothing is redrawn here, so the new text appears
     * on the next draw.
     */
    fun setWaterName(waterName: String?) {
        this.waterName = NumberUtil.ifNull(waterName)
    }

}
