/*
 * Shows indicator tabs, each coloured by whether its type is in the selected main or sub list. The
 * setters replace one or both lists and redraw all rows.
 */
package unnamed

import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.MainBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The K-line page's indicator tabs (MA, BOLL, MACD...); the ones shown read in the main text colour. */
class KLineIndicatorAdapter : BaseQuickAdapter<MainBean, BaseViewHolder>(R.layout.item_kline_tab) {

    private val selectedMain = ArrayList<KlineMainIndicator>()
    private val selectedSub = ArrayList<KlineSubIndicator>()

    /**
     * Fills the main list without redrawing, because setSelectedSubIndicators ends with
     * notifyDataSetChanged; both lists change before a single refresh.
     */
    fun setSelectedIndicators(main: List<KlineMainIndicator>, sub: List<KlineSubIndicator>) {
        selectedMain.clear()
        selectedMain.addAll(main)
        setSelectedSubIndicators(sub)
    }

    fun setSelectedMainIndicators(main: List<KlineMainIndicator>) {
        selectedMain.clear()
        selectedMain.addAll(main)
        notifyDataSetChanged()
    }

    fun setSelectedSubIndicators(sub: List<KlineSubIndicator>) {
        selectedSub.clear()
        selectedSub.addAll(sub)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MainBean) {
        val text = holder.getView<TextView>(R.id.tvName)
        // Casts mainType to an enum and shows the constant's name, so a type that is not an enum
        // throws ClassCastException here.
        text.text = (item.mainType as Enum<*>).name
        val shown = item.mainType in selectedMain || item.mainType in selectedSub
        text.setTextColor(
            ThemeColors.getColor(context, if (shown) R.attr.color_c1e1e1e_cebffffff else R.attr.color_ca61e1e1e_c99ffffff)
        )
    }
}
