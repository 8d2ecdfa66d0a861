package unnamed

import android.widget.TextView
import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The landscape K-line's intervals in one row; the interval the chart shows is selected. */
class IntervalAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_land_interval) {

    private var selectedInterval = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tvInterval).apply {
            text = item
            isSelected = item == selectedInterval
        }
    }

    fun setSelectedInterval(interval: String) {
        selectedInterval = interval
        notifyDataSetChanged()
    }
}
