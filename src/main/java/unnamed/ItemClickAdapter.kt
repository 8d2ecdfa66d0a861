/*
 * Shows interval names as tabs and marks the chosen one by colour: setSelected stores it and
 * redraws every row, so convert recolours each tab against it.
 */
package unnamed

import android.widget.TextView
import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The K-line page's interval tabs ("15m", "1h"...); the selected one reads in the main text colour. */
class ItemClickAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_kline_tab) {

    /**
     * Null until setSelected is called, so no tab matches and every tab uses the secondary colour.
     */
    private var selected: String? = null

    fun setSelected(interval: String) {
        selected = interval
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val text = holder.getView<TextView>(R.id.tvName)
        text.text = item
        text.setTextColor(
            ThemeColors.getColor(
                context,
                if (item == selected) R.attr.color_c1e1e1e_cebffffff else R.attr.color_ca61e1e1e_c99ffffff
            )
        )
    }
}
