/*
 * The colour and width views are made from KLineToolbarDefaults.colors and widths, so each view's
 * index matches its value's index in those lists, which select relies on. A tap marks the choice
 * first and then tells the callback, if one is set. setToolbarStyle shows a drawing's current
 * colour and width without calling back. init adds all views once: colours, then widths, then
 * delete.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.common.view.kchart.toolbar.KLineToolbarDefaults

/**
 * The landscape K-line's toolbar for the selected drawing: one swatch per line colour, one button per width and a
 * delete button; the current colour and width are shown selected.
 */
class DrawingToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var callback: ToolbarCallback? = null
    private val colorViews = KLineToolbarDefaults.colors.map { color ->
        View(context).apply {
            background = GradientDrawable().apply { setColor(color) }
            // The swatch is marked selected even when no ToolbarCallback has been set yet.
            setOnClickListener { select(color, null); callback?.onColorSelected(color) }
        }
    }
    private val widthViews = KLineToolbarDefaults.widths.map { width ->
        TextView(context).apply {
            text = width.toString()
            setOnClickListener { select(null, width); callback?.onWidthSelected(width) }
        }
    }
    private var lineStyle: LineStyleType? = null

    init {
        orientation = HORIZONTAL
        // 24 dp in pixels, truncated, is the square side of every swatch, width button and the
        // delete icon.
        val size = 24.dp.toInt()
        colorViews.forEach { addView(it, LayoutParams(size, size)) }
        widthViews.forEach { addView(it, LayoutParams(size, size)) }
        addView(ImageView(context).apply {
            setImageResource(R.drawable.draw_bitmap2_close16x16_c731e1e1e_c61ffffff)
            setOnClickListener { callback?.onDeleteClick() }
        }, LayoutParams(size, size))
    }

    fun setToolbarCallback(callback: ToolbarCallback) {
        this.callback = callback
    }

    fun setToolbarStyle(color: Int, width: Int, style: LineStyleType, enabled: Boolean) {
        lineStyle = style
        isEnabled = enabled
        select(color, width)
    }

    /**
     * A null argument leaves that row as it is, so tapping a colour keeps the width's mark. The
     * match is by value, so two equal entries in a default list would both show selected.
     */
    private fun select(color: Int?, width: Int?) {
        color?.let { c -> colorViews.forEachIndexed { i, v -> v.isSelected = KLineToolbarDefaults.colors[i] == c } }
        width?.let { w -> widthViews.forEachIndexed { i, v -> v.isSelected = KLineToolbarDefaults.widths[i] == w } }
    }
}
