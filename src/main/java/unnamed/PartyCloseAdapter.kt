package unnamed

import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.data.trade.PartyCloseItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The partial closes of one position: the deal number of each close, and its volume, price and
 * profit while the row is opened (titleClickView toggles it, a tap on the number copies it).
 */
class PartyCloseAdapter : BaseQuickAdapter<PartyCloseItemBean, BaseViewHolder>(R.layout.item_party_close) {

    init {
        addChildClickViewIds(R.id.titleClickView, R.id.tvDealNum)
    }

    override fun convert(holder: BaseViewHolder, item: PartyCloseItemBean) {
        holder.setText(R.id.tvDealNum, "#${item.tradeDealId.orEmpty("--")}")
        holder.setText(R.id.tvDetail, "${item.volume.orEmpty("--")} ${context.getString(R.string.lots)}  @${item.closePrice.orEmpty("--")}  ${item.pnl.orEmpty("--")}")
        holder.getView<View>(R.id.tvDetail).visibility = if (item.isExpand) View.VISIBLE else View.GONE
    }
}
