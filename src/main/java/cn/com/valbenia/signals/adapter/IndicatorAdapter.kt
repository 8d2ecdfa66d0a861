/*
 * Draws the banner indicator as one plain View per banner. Each bar's width is an equal share of
 * indicatorWidth, and the colour marks the selected index. setSelected and setIndicatorWidth each
 * store their value and redraw every bar.
 */
package cn.com.valbenia.signals.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.home.bean.home.HomeEventData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The page indicator under the discover banner: one bar per banner sharing the indicator's width,
 * the bar of the shown banner drawn in the main colour.
 */
class IndicatorAdapter : BaseQuickAdapter<HomeEventData, BaseViewHolder>(0) {
    private var selected = 0
    private var indicatorWidth = 0

    fun setSelected(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    fun setIndicatorWidth(width: Int) {
        indicatorWidth = width
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // No layout resource is inflated; the bar is a bare View that fills the row's height, with
        // its width set in convert.
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: HomeEventData) {
        // Header rows are subtracted so that the position counts from the first data item, the
        // same index that setSelected takes.
        val position = holder.layoutPosition - headerLayoutCount
        val count = data.size
        // The division is in integers: 1000 px over 3 banners gives 333 px each and leaves 1 px
        // unused. With no data, the width is 0, so nothing is divided by zero.
        holder.itemView.layoutParams.width = if (count > 0) indicatorWidth / count else 0
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (position == selected) R.color.attr_mainblue_white else R.color.gray_cc7c858a
            )
        )
    }
}
