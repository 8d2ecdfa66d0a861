package cn.com.torrovo.signals.stsignal.adapter

import cn.com.torrovo.R
import cn.com.torrovo.data.discover.StrategyMostCopied
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The strategy cards of a discover category (the discover page's lists): the return and win rates as the page
 * formatted them and the copy button (its clicks are reported as child clicks; a strategy awaiting approval says so).
 * In profit-shield mode the cards carry the shield mark. (unnamed.StrategyListAdapter is another list under the same
 * name: a provider's own strategies.)
 */
class StrategyListAdapter(private var profitShield: Boolean = false) :
    BaseQuickAdapter<StrategyMostCopied, BaseViewHolder>(R.layout.item_discover_strategy) {

    init {
        addChildClickViewIds(R.id.tvCopy)
    }

    fun setProfitShield(profitShield: Boolean) {
        this.profitShield = profitShield
    }

    override fun convert(holder: BaseViewHolder, item: StrategyMostCopied) {
        holder.setText(R.id.tvReturnRate, item.returnRateUI.orEmpty())
        holder.setText(R.id.tvWinRate, item.winRateUI.orEmpty())
        holder.setGone(R.id.ivShield, !profitShield)
        holder.setText(R.id.tvCopy, context.getString(if (item.pendingApplyApproval == true) R.string.pending_review else R.string.copy))
    }
}
