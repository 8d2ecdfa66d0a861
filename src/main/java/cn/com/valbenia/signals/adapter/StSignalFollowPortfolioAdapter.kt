/*
 * Binds open and pending copy-trade positions into the shared signal position layout. Each bind
 * derives the direction label from a numeric code and formats the volume, profit and current
 * price. The status string switches the status badge, the close button and whether the price is
 * shown. The close icon is registered for child clicks, so taps on it reach BaseQuickAdapter's
 * child click listener instead of the row's item click.
 */
package cn.com.valbenia.signals.adapter

import cn.com.valbenia.common.utils.ifNull
import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.StringToNumberUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StSignalFollowPortfolioAdapter() :
    BaseQuickAdapter<ShareOrderBean, BaseViewHolder>(R.layout.item_st_signal_position) {

    init {
        addChildClickViewIds(R.id.ivClose)
    }

    override fun convert(holder: BaseViewHolder, orderBean: ShareOrderBean) {
        // Codes "0" to "6" map to named order types; any other value, including null, falls
        // through to "Sell Stop Limit".
        when (orderBean.direction) {
            "0" -> holder.setText(R.id.tvDirection, "Buy")
            "1" -> holder.setText(R.id.tvDirection, "Sell")
            "2" -> holder.setText(R.id.tvDirection, "Buy Limit")
            "3" -> holder.setText(R.id.tvDirection, "Sell Limit")
            "4" -> holder.setText(R.id.tvDirection, "Buy Stop")
            "5" -> holder.setText(R.id.tvDirection, "Sell Stop")
            "6" -> holder.setText(R.id.tvDirection, "Buy Stop Limit")
            else -> holder.setText(R.id.tvDirection, "Sell Stop Limit")
        }
        holder.setText(R.id.tvSymbol, orderBean.product.ifNull())
        // Volume is formatted to four decimal places and followed by the localized lots word.
        holder.setText(
            R.id.tvVolume, DataUtil.format(
                orderBean.volume, 4, true
            ) + " " + context.getString(R.string.lots)
        )
        holder.setText(R.id.tvLot, orderBean.openTimeMT4.ifNull("-"))
        holder.setText(R.id.tvTicket, "#" + orderBean.orderIdDisplay)
        // A pending open order shows a fixed "0.00" profit, and further down its current price and
        // price label are hidden.
        if (orderBean.status == "PENDINGOPEN") {
            holder.setText(R.id.tvPNL, "0.00")
        } else {
            // A null profit is formatted as 0.0, and a null format result falls back to "0.00".
            holder.setText(R.id.tvPNL, (DataUtil.format(orderBean.profit.ifNull(0.0), 2, true)).ifNull("0.00"))
        }
        // The price uses the instrument's digits, or 2 when digits is null, and shows "-" if
        // formatting returns null.
        holder.setText(
            R.id.tvCurrentPrice, (DataUtil.format(
                    StringToNumberUtil.StringToDouble(orderBean.closePrice),
                    orderBean.digits.ifNull(2), true
                )).ifNull("-")
        )
        holder.setVisible(R.id.tvCurrentPrice, orderBean.status != "PENDINGOPEN")
        holder.setVisible(R.id.tvCurrentPriceName, orderBean.status != "PENDINGOPEN")
        holder.setText(R.id.tvOpenPrice, orderBean.openPrice.ifNull("-"))
        // Each pending status sets its own badge text and background. Every other status hides the
        // badge, which a recycled holder needs.
        if (orderBean.status == "PENDINGCLOSE") {
            holder.setText(R.id.tvStatus, context.getString(R.string.pending_close))
            holder.setVisible(R.id.tvStatus, true)
            holder.setBackgroundResource(
                R.id.tvStatus,
                R.drawable.shape_ee5253_20_left_bottom_corner
            )
        } else if (orderBean.status == "PENDINGOPEN") {
            holder.setText(R.id.tvStatus, context.getString(R.string.pending_open))
            holder.setVisible(R.id.tvStatus, true)
            holder.setBackgroundResource(
                R.id.tvStatus,
                R.drawable.shape_004abc_20_left_bottom_corner
            )
        } else {
            holder.setVisible(R.id.tvStatus, false)
        }
        // The close button is removed only while the order is pending close; every other status
        // shows it.
        holder.setGone(R.id.ivClose, orderBean.status == "PENDINGCLOSE")
        // A zero or null profit counts as green here because the test is >= 0, unlike the strict
        // test in the history adapter.
        holder.setTextColor(
            R.id.tvCurrentPrice, ContextCompat.getColor(
                context,
                if (orderBean.profit.ifNull(0.0) >= 0) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
        holder.setTextColor(
            R.id.tvPNL, ContextCompat.getColor(
                context,
                if (orderBean.profit.ifNull(0.0) >= 0) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
    }
}
