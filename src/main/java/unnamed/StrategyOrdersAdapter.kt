package unnamed

import android.content.Context
import android.view.View
import cn.com.torrovo.data.enums.EnumAdapterPosition
import cn.com.torrovo.data.init.ShareOrderData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The open positions of a copied strategy. The list is the one it is handed (the strategy's own),
 * until updateData hands it another. The K-line page hides the K-line icon.
 */
class StrategyOrdersAdapter(
    context: Context,
    items: List<ShareOrderData>,
    private val page: EnumAdapterPosition
) : OrderListAdapter2(context, items) {

    fun updateData(list: CopyOnWriteArrayList<ShareOrderData>?) {
        items = list ?: CopyOnWriteArrayList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OpenPositionAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.kLineIcon.visibility = if (page == EnumAdapterPosition.K_LINE) View.GONE else View.VISIBLE
    }
}
