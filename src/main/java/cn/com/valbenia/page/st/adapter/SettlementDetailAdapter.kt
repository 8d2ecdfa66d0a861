/*
 * Renders one row per settlement period of a signal, showing the cycle start date, share ratio,
 * follower count and four profit amounts, each prefixed with the symbol for the ST account's
 * currency.
 */
package cn.com.valbenia.page.st.adapter

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import cn.com.valbenia.util.currencyConversionSymbol
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettlementDetailAdapter (layoutResId: Int,val dataList: MutableList<SettlementSignalDetailBean.Data.Breakdown>) :
    BaseQuickAdapter<SettlementSignalDetailBean.Data.Breakdown, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(
        holder: BaseViewHolder,
        item: SettlementSignalDetailBean.Data.Breakdown
    ) {
        // The currency is read from the stored ST account on every bind and falls back to USD when
        // it is null.
        var currencyType = DbManager.getInstance().getStAccountInfo().currencyType ?: "USD"
        // setGone takes a boolean, so a recycled holder also gets its lines shown again. The
        // last-row check uses dataList, which is the same list the adapter displays.
        holder.setGone(R.id.top_line,holder.layoutPosition == 0) // 第一條數據 隱藏部分線條
        holder.setGone(R.id.bottom_line_last,holder.layoutPosition == dataList.size-1) // 最後一條數據 隱藏部分線條


        holder.setText(R.id.tv_settlement_cycle_value,DateUtil.longTimeToString(item.effectiveFrom,"dd/MM/yyyy"))
        // The share is stored as a fraction, so 0.25 times 100 gives "25%".
        holder.setText(R.id.tv_ratio_value, numFormat(mathMul(item.profitSharePercentage,"100"),0)+"%")
        holder.setText(R.id.tv_amount_settled_value,item.followerCount)

        // 當期抽成利潤
        holder.setText(R.id.tv_profit_sharing_values,currencyConversionSymbol(currencyType)+numFormat(item.netProfit,2))

        // 累計已吃利潤
        holder.setText(R.id.tv_cumulative_earned_value,currencyConversionSymbol(currencyType)+numFormat(item.totalReceivedProfit,2))

        // 目前待領利潤
        holder.setText(R.id.tv_current_pending_value,currencyConversionSymbol(currencyType)+numFormat(item.receivableProfit,2))

        // 預扣利潤
        holder.setText(R.id.tv_withholding_profits_value,currencyConversionSymbol(currencyType)+numFormat(item.pendingProfit,2))
    }
}
