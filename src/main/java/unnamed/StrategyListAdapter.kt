package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.data.strategy.StrategyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A provider's strategies on one tab of the strategies page (tabType 0 public, 1 delisted, 2 drafts): the name and
 * number, the active copiers and the share, edit, delist-or-publish and more buttons. Public strategies offer
 * delisting, delisted ones and drafts publishing; drafts have no share, more or statement link.
 */
class StrategyListAdapter(private val tabType: Int) : BaseQuickAdapter<StrategyBean, BaseViewHolder>(R.layout.item_strategy_manage) {

    override fun convert(holder: BaseViewHolder, item: StrategyBean) {
        holder.setText(R.id.tvName, item.strategyName.orEmpty())
        holder.setText(R.id.tvStrategyNo, item.strategyNo.orEmpty())
        holder.setText(R.id.tvKey1, context.getString(R.string.active_copiers))
        holder.setText(R.id.tvValue1, item.summaryData?.copiers ?: "0")
        holder.setText(R.id.tvKey5, context.getString(R.string.historical_payout))
        holder.setText(R.id.tvKey6, context.getString(R.string.profit_sharing_statement))
        holder.setText(R.id.tvDelistOrPublic, context.getString(if (tabType == 0) R.string.delist else R.string.publish))
        holder.setGone(R.id.ivShare, tabType == 2)
        holder.setGone(R.id.tvMore, tabType == 2)
        holder.setGone(R.id.tvKey5, tabType == 2)
        holder.setGone(R.id.tvKey6, tabType == 2)
    }
}
