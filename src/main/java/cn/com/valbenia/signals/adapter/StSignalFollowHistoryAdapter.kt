/*
 * Binds closed trades and account fund movements into the shared signal position layout, with the
 * close icon and status badge always hidden. A record whose dealAction is neither "DealBuy" nor
 * "DealSell" is treated as a fund movement: it is labelled "Investment", its comment is mapped to
 * an add or remove label, and its volume and prices are hidden. Trades show buy or sell, symbol,
 * volume, ticket and prices. Both kinds color the price and profit by the sign of the profit.
 */
package cn.com.valbenia.signals.adapter

import cn.com.valbenia.common.utils.ifNull
import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StSignalFollowHistoryAdapter() :
    BaseQuickAdapter<StTradeHistoryOrderData.Data, BaseViewHolder>(R.layout.item_st_signal_position) {

    override fun convert(holder: BaseViewHolder, orderBean: StTradeHistoryOrderData.Data) {
        holder.setGone(R.id.ivClose, true)
        holder.setVisible(R.id.tvStatus, false)

        // history is true for every dealAction other than the two trade values, including null.
        val history = orderBean.dealAction != "DealBuy" && orderBean.dealAction != "DealSell"
        val text = if (history) {
            "Investment"
        } else if (orderBean.dealAction == "DealSell") {
            context.getString(R.string.sell)
        } else {
            context.getString(R.string.buy)
        }
        holder.setText(R.id.tvDirection, text)
        var symbolText = orderBean.comment.ifNull()
        if (history) {
            // Matching ignores case and is checked in order: "Transfer to" and "withdraw" give the
            // remove label, "Transfer from" and "deposit" give the add label, and any other
            // comment is shown unchanged.
            symbolText = when {
                symbolText.lowercase().contains("transfer to") -> context.getString(R.string.remove)
                symbolText.lowercase().contains("withdraw") -> context.getString(R.string.remove)
                symbolText.lowercase().contains("transfer from") -> context.getString(R.string.add)
                symbolText.lowercase().contains("deposit") -> context.getString(R.string.add)
                else -> symbolText
            }
        } else {
            symbolText = orderBean.symbol.ifNull()
        }
        holder.setText(R.id.tvSymbol, symbolText)
        // The tvLot view holds the close time in this adapter, not a lot size.
        holder.setText(R.id.tvLot, orderBean.closeTimeMT4)
        holder.setVisible(R.id.tvVolume, !history)
        // Volume text is set for fund movements too; the line above only hides it.
        holder.setText(R.id.tvVolume, orderBean.closedVolume.toString() + " " + context.getString(R.string.lots))
        holder.setText(R.id.tvTicket, "#" + orderBean.positionId.toString())
        holder.setVisible(R.id.llPrice, !history)
        holder.setText(R.id.tvOpenPrice, orderBean.openPrice.ifNull())
        holder.setText(R.id.tvCurrentPriceName, context.getString(R.string.close_price))
        holder.setText(R.id.tvCurrentPrice, orderBean.closePrice.ifNull())
        // A profit of exactly zero is shown in red, because the test is strictly greater than
        // zero.
        holder.setTextColor(
            R.id.tvCurrentPrice,
            ContextCompat.getColor(context, if (StringToNumberUtil.StringToDouble(orderBean.profit) > 0) R.color.green_00dac4 else R.color.red_ee5253)
        )
        holder.setText(
            R.id.tvPNL,
            if (history) {
                orderBean.profit?.let { it.numCurrencyFormat() }
            } else {
                orderBean.profit?.let { it.numCurrencyFormat() }
            }.toString()
        )
        holder.setTextColor(
            R.id.tvPNL,
            ContextCompat.getColor(context, if (StringToNumberUtil.StringToDouble(orderBean.profit) > 0) R.color.green_00dac4 else R.color.red_ee5253)
        )
    }
}
