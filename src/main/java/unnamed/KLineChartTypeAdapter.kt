/*
 * Shows chart-type tabs from pairs of tab name and group number. Each row draws a divider line
 * after the last tab of a group and colors its text as selected or unselected. Tabs of group 1 are
 * matched against selectedTabName and all others against highlightedTabName. The setters change
 * those names and redraw every row.
 */
package unnamed

import android.widget.TextView
import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KLineChartTypeAdapter :
    BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(
        R.layout.item_kline_tab_chart_type,
    ) {

    private var selectedTabName: String = ""
    private var highlightedTabName: String = ""

    /**
     * Resolved from the adapter's context on first use and reused afterwards.
     */
    private val selectedTextColor by lazy {
        ThemeColorUtil.getThemeColor(context, R.attr.color_c1e1e1e_cebffffff)
    }

    private val unselectedTextColor by lazy {
        ThemeColorUtil.getThemeColor(context, R.attr.color_ca61e1e1e_c99ffffff)
    }

    override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
        val position = holder.absoluteAdapterPosition
        val isLastPosition = position == itemCount - 1

        // the line is shown where the next item belongs to another group
        val isSelectedPosition = if (isLastPosition) {
            false
        } else {
            val nextItem = data.getOrNull(position + 1)
            nextItem != null && nextItem.second != item.second
        }

        val tvTab = holder.getView<TextView>(R.id.tvTab)
        tvTab.setText(item.first)
        holder.setVisible(R.id.lineChartType, isSelectedPosition)

        // group 1 follows selectedTabName, every other group follows highlightedTabName
        if (item.second == 1) {
            if (selectedTabName == item.first) {
                tvTab.setTextColor(selectedTextColor)
                tvTab.applySelectedStyle()
            } else {
                tvTab.setTextColor(unselectedTextColor)
                tvTab.applyUnselectedStyle()
            }
        } else {
            if (highlightedTabName == item.first) {
                tvTab.setTextColor(selectedTextColor)
                tvTab.applySelectedStyle()
            } else {
                tvTab.setTextColor(unselectedTextColor)
                tvTab.applyUnselectedStyle()
            }
        }
    }

    /**
     * Both names change together with a single full redraw.
     */
    fun setTabs(selectedName: String, highlightedName: String) {
        selectedTabName = selectedName
        highlightedTabName = highlightedName
        notifyDataSetChanged()
    }

    fun setSelectedTab(selectedName: String) {
        // An unchanged name skips the redraw, unlike setHighlightedTab, which always redraws.
        if (selectedTabName != selectedName) {
            selectedTabName = selectedName
            notifyDataSetChanged()
        }
    }

    fun setHighlightedTab(highlightedName: String) {
        highlightedTabName = highlightedName
        notifyDataSetChanged()
    }
}
