/*
 * Shows a follower's settlement breakdown for each trader. Profit figures go through
 * numCurrencyFormat, and the share fraction is multiplied by 100 and printed with no decimals, so
 * 0.2 becomes "20%". The settlement reason appears only when the settlement was not scheduled.
 */
package cn.com.valbenia.page.st.adapter

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StCopySettlementDetailAdapter (layoutResId: Int,mutableList: MutableList<SettlementFollowerBean.Data.Breakdown>) :BaseQuickAdapter<SettlementFollowerBean.Data.Breakdown, BaseViewHolder>(layoutResId, mutableList) {

    override fun convert(
        holder: BaseViewHolder,
        item: SettlementFollowerBean.Data.Breakdown
    ) {

        holder.setText(R.id.tv_trader_value,item.signalNickname)

        // 目前累計收益
        holder.setText(R.id.tv_current_cumulative_values, item.currentTotalProfit?.numCurrencyFormat())

        // 歷史高水位
        holder.setText(R.id.tv_high_water_mark_values,item.lastTotalProfit?.numCurrencyFormat())

        // 當前可分潤中收益
        holder.setText(R.id.tv_current_sharable_profits_values,item.netProfit?.numCurrencyFormat())

        // 抽成比例
        holder.setText(R.id.tv_profit_sharing_ratio_values,item.profitSharePercentage?.mathMul("100")?.numFormat(0)+"%")

        // 累計抽成利潤
        holder.setText(R.id.tv_cumulative_shared_profits_values,item.totalSharedProfit?.numCurrencyFormat())

        // 當期應繳金額
        holder.setText(R.id.tv_current_amount_due_values,item.sharableProfit?.numCurrencyFormat())


        // 結單原因
        holder.setGone(R.id.tv_reason_of_settlement_values,item.settleReason == "SCHEDULED")
        // Together with the line above, this hides the reason label and its value for SCHEDULED
        // and shows them for any other reason, which resets recycled rows either way.
        holder.setGone(R.id.tv_reason_of_settlement,item.settleReason == "SCHEDULED")
        // WITHDRAWAL and STOPFOLLOW get their own strings; every other reason, null included,
        // falls to the generic text, which SCHEDULED rows never show.
        holder.setText(R.id.tv_reason_of_settlement_values,when (item.settleReason) {

            "WITHDRAWAL" -> context.getString(R.string.removal_funds)
            "STOPFOLLOW" -> context.getString(R.string.stop_copying)
            else -> context.getString(R.string.other)
        })
    }

}
