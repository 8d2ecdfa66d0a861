/*
 * Builds the landscape chart's side bar in code: a column of indicator rows, a drawing switch, and
 * a hidden tool panel with the tool list and three buttons. Each tap goes out through a listener
 * the page sets. The show and continuous buttons take their selected state from what their
 * listener returns. Indicator rows are marked only when the page pushes the drawn indicators back,
 * and setIndicatorData must run before the update methods because those mark rows by index in the
 * last types list.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.DrawingBean2
import cn.com.torrovo.common.view.popup.bean.MainBean

/**
 * The landscape K-line's side bar: the indicators (each shown selected while the chart draws it) and a drawing
 * switch that opens the drawing tools with the buttons to show or hide the drawings, draw continuously and clear them.
 */
class ChartSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var onClearLines: (() -> Unit)? = null
    private var onHideDraw: (() -> Boolean)? = null
    private var onContinuousDraw: (() -> Boolean)? = null
    private var onIndicatorSelect: ((MainBean?) -> Unit)? = null
    private var onDrawToolSelect: ((DrawingBean2?) -> Unit)? = null
    private var onDrawToolsOpen: ((Boolean) -> Unit)? = null

    private val indicators = LinearLayout(context).apply { orientation = VERTICAL }
    private val drawTools = LinearLayout(context).apply { orientation = VERTICAL; visibility = GONE }
    private val toolList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    /**
     * The switch flips its own selected state and reports the new one; tapped while closed, it
     * opens the panel and passes true.
     */
    private val drawSwitch = button { setDrawToolsOpen(!it.isSelected, true) }
    /**
     * With no listener set, the elvis keeps the button's current state, so a tap changes nothing.
     */
    private val showDrawButton = button { it.isSelected = onHideDraw?.invoke() ?: it.isSelected }
    private val continuousButton = button { it.isSelected = onContinuousDraw?.invoke() ?: it.isSelected }
    private var toolAdapter: DrawingToolAdapter? = null
    private var types: List<MainBean> = emptyList()

    init {
        orientation = VERTICAL
        addView(indicators)
        addView(drawSwitch)
        drawTools.addView(toolList)
        drawTools.addView(showDrawButton)
        drawTools.addView(continuousButton)
        drawTools.addView(button { onClearLines?.invoke() })
        addView(drawTools)
    }

    private fun button(onClick: (View) -> Unit) = ImageView(context).apply {
        setImageResource(R.drawable.draw_shape_c0a1e1e1e_c0affffff_r10)
        setOnClickListener(onClick)
    }

    fun setOnClearLinesListener(listener: () -> Unit) { onClearLines = listener }

    fun setOnHideDrawListener(listener: () -> Boolean) { onHideDraw = listener }

    fun setOnContinuousDrawListener(listener: () -> Boolean) { onContinuousDraw = listener }

    fun setOnIndicatorSelectListener(listener: (MainBean?) -> Unit) { onIndicatorSelect = listener }

    fun setOnDrawToolSelectListener(listener: (DrawingBean2?) -> Unit) { onDrawToolSelect = listener }

    fun setOnDrawToolsOpenListener(listener: (Boolean) -> Unit) { onDrawToolsOpen = listener }

    /** Whether the drawings are shown. */
    fun setSelectShowDrawView(show: Boolean) {
        showDrawButton.isSelected = show
    }

    /**
     * Each call builds a fresh adapter over a copy of the list, so any earlier tool selection is
     * dropped.
     */
    fun setDrawingDataList(list: List<DrawingBean2>) {
        val adapter = DrawingToolAdapter(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            // An out-of-range position reaches the listener as null through getOrNull.
            onDrawToolSelect?.invoke(adapter.items.getOrNull(position))
        }
        toolAdapter = adapter
        toolList.adapter = adapter
    }

    fun setIndicatorData(types: List<MainBean>, main: List<KlineMainIndicator>, sub: List<KlineSubIndicator>) {
        this.types = types
        indicators.removeAllViews()
        // Rows are added in types order, so child i of indicators stands for types[i];
        // markSelected relies on this.
        types.forEach { bean ->
            indicators.addView(TextView(context).apply {
                text = bean.mainType.toString()
                setOnClickListener { onIndicatorSelect?.invoke(bean) }
            })
        }
        updateMainIndicator(main)
        updateSubIndicator(sub)
    }

    fun updateMainIndicator(main: List<KlineMainIndicator>) = markSelected(KlineMainIndicator::class.java, main)

    fun updateSubIndicator(sub: List<KlineSubIndicator>) = markSelected(KlineSubIndicator::class.java, sub)

    /**
     * Only rows whose mainType is an instance of kind change, so a main update leaves the sub rows
     * as they were. A row is selected exactly when its type is in selected.
     */
    private fun markSelected(kind: Class<*>, selected: List<KlineIndicator>) {
        types.forEachIndexed { i, bean ->
            if (kind.isInstance(bean.mainType)) indicators.getChildAt(i)?.isSelected = bean.mainType in selected
        }
    }

    /** Closes the drawing tools without reporting it (the page has already closed them). */
    fun closeDrawTools() = setDrawToolsOpen(false, false)

    private fun setDrawToolsOpen(open: Boolean, report: Boolean) {
        drawSwitch.isSelected = open
        drawTools.visibility = if (open) VISIBLE else GONE
        // Closing also clears the chosen tool, so reopening starts with no tool selected.
        if (!open) toolAdapter?.clearSelection()
        if (report) onDrawToolsOpen?.invoke(open)
    }

    fun clearDrawSelected() {
        toolAdapter?.clearSelection()
    }

    /** A finished drawing ends the tool's selection unless drawing continues with it. */
    fun updateDrawStep(drawName: String?, current: Int?, total: Int?, isFinish: Boolean?, continuation: Boolean) {
        // A null isFinish counts as not finished and keeps the selection.
        if (isFinish == true && !continuation) toolAdapter?.clearSelection()
    }
}
