/*
 * Text view that paints its own speech-bubble background: a filled rounded rectangle with a
 * triangle pointing down from its bottom centre. The text is drawn on top of it, and the marker
 * views in this package use it as their content. Corner radius, arrow width and arrow height are
 * read from attributes at construction. Setters that trigger a redraw can change them, and onDraw
 * replaces any that are still zero with fixed pixel sizes. The fill colour is the theme's
 * textColorMain, or red when that resolves to 0.
 */
package cn.com.valbenia.common.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.AttrResourceUtil

class OverViewArrowTextView : AppCompatTextView {

    private lateinit var mContext: Context
    private var radius: Float = 0F
    private var arrowWidth: Float = 0F
    private var arrowHeight: Float = 0F
    private var color: Int = 0

    constructor(context: Context) : super(context) {
        mContext = context
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Values are read by index 0, 1 and 2 of the BarChart styleable, so the order of that
        // styleable decides which dimension goes into which field. Any attribute that is missing
        // gives 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChart)
        radius = typedArray.getDimension(1, 0F)
        arrowWidth = typedArray.getDimension(2, 0F)
        arrowHeight = typedArray.getDimension(0, 0F)
        typedArray.recycle()
        // mContext must be assigned before this line, which is why every constructor sets it
        // before calling initView.
        setBgColor(AttrResourceUtil.getInstance().getColor(mContext, R.attr.textColorMain))
    }

    fun setArrowWidth(arrowWidth: Float) {
        this.arrowWidth = arrowWidth
        invalidate()
    }

    fun setArrowHeight(arrowHeight: Float) {
        this.arrowHeight = arrowHeight
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    private fun setBgColor(color: Int) {
        this.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.color = if (color == 0) Color.RED else color
        paint.isAntiAlias = true
        // Zero means unset. COMPLEX_UNIT_PX returns the number unchanged, so the defaults are 30,
        // 20 and 15 raw pixels with no density scaling. Each default is written back to its field,
        // so later draws reuse it.
        if (radius == 0F) {
            radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                30F,
                resources.displayMetrics
            )
        }
        if (arrowWidth == 0F) {
            arrowWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                20F,
                resources.displayMetrics
            )
        }
        if (arrowHeight == 0F) {
            arrowHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                15F,
                resources.displayMetrics
            )
        }
        val newWidth = width
        // The bottom arrowHeight pixels are kept for the arrow, e.g. a height of 100 and an
        // arrowHeight of 15 give an 85-pixel box.
        val newHeight = height - arrowHeight - 0
        val rectF = RectF(0F, 0F, newWidth.toFloat(), newHeight)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD
        // The tip sits at the very bottom centre. The base corners sit one pixel inside the box's
        // bottom edge, so the triangle overlaps the box and no seam shows.
        path.moveTo((newWidth / 2).toFloat(), newHeight + arrowHeight)
        path.lineTo((newWidth / 2).toFloat() - arrowWidth / 2, newHeight - 1)
        path.lineTo((newWidth / 2).toFloat() + arrowWidth / 2, newHeight - 1)
        path.lineTo((newWidth / 2).toFloat(), newHeight + arrowHeight)
        path.close()
        canvas.drawPath(path, paint)
        // super.onDraw runs last so the text is painted over the bubble.
        super.onDraw(canvas)
    }
}
