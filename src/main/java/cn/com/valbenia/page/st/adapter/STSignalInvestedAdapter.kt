/*
 * Lists invested positions with their percent gain against live quotes. Each order is matched by
 * product against TradeDataUtils' symbol list, buys are measured against the bid and sells against
 * the ask, and the sign of the result picks the colour.
 */
package cn.com.valbenia.page.st.adapter

import cn.com.valbenia.common.utils.toFloatOrZero
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class STSignalInvestedAdapter : BaseQuickAdapter<ShareOrderBean, BaseViewHolder>(R.layout.item_st_signal_invested) {
    override fun convert(holder: BaseViewHolder, item: ShareOrderBean) {
        holder.setText(R.id.name, item.product)
        var openPrice: Float? = item.openPrice?.let { it.toFloatOrZero() }
        // The first quote with the same symbol is used; with no match, both bid and ask stay null
        // and the gain shows as 0.
        var symbol = TradeDataUtils.getInstance().symbolList.find { it.symbol == item.product }
        var bid = symbol?.bid
        var ask = symbol?.ask
        var value: Float
        if (item.direction == "0") {
            holder.setText(R.id.type, context.getString(R.string.buy))
            // Buy: percent rise of the bid over the open price, so an open of 2.0 and a bid of 2.1
            // give 5.0.
            value = if (bid == null) 0f else (bid - (openPrice?:0f)) / (openPrice?:1f) * 100
        } else {
            holder.setText(R.id.type, context.getString(R.string.sell))
            // Sell: percent gain of the open price over the current ask. Open 2.0 and ask 1.9 give
            // 5.0. With no open price or no quote the value is 0.
            value = if (openPrice == null || ask == null) 0f else (openPrice - (ask?:0f)) / openPrice * 100
        }
        holder.setText(R.id.value, DataUtil.format(value.toDouble(), 2, true) + "%")
        // Only a strictly positive gain is green; zero, including the no-quote case, is red.
        holder.setTextColor(
            R.id.value,
            if (value > 0) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(
                context,
                R.color.red_ee5253
            )
        )
    }
}
