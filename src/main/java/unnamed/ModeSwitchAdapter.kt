package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of the quote list's mode picker: each a pair of the mode (0 classic, 1 buy/sell) and its
 * name; the mode stored in SpManager is marked.
 */
class ModeSwitchAdapter : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_select) {

    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        holder.setText(R.id.tvSelectTitle, item.second)
        holder.setGone(R.id.ivSelected, item.first != SpManager.getListMode())
    }

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (data.isEmpty()) {
            setList(listOf(0 to context.getString(R.string.classic), 1 to context.getString(R.string.buy_sell)))
        }
    }
}
