/*
 * Lists pending orders from a ShareOrderBean list, one row each. onBindViewHolder uses the order's
 * cmd code to pick the type label and to choose the ask or bid quote as the current price. It
 * shows the unsigned gap from that quote to the open price and colours the quote. The rows for cmd
 * 6 and 7 get a separate stop-limit layout. Delete taps and row taps go to the OnItemClickLitener
 * passed to the constructor, with the bound position as the argument.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil

/**
 * orderList is read by position on every bind, so the caller must call the adapter's notify
 * methods after changing it; listener is required and is never null.
 */
class PendingOrderAdapter(
    val context: Context,
    val orderList: ArrayList<ShareOrderBean>,
    val listener: OnItemClickLitener
) :
    RecyclerView.Adapter<PendingOrderAdapter.ViewHolder>() {

    /**
     * The holder caches no views, so each bind looks up every child with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recyclerview_pending_order, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every branch below writes the same set of text fields, so a recycled row never keeps the
     * texts of the order it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = orderList[position]
        holder.itemView.findViewById<TextView>(R.id.tvPendingOrderNum).text = "#" + bean.order
        holder.itemView.findViewById<TextView>(R.id.tvPendingProductName).text =
            bean.symbol
        DbManager.getInstance().getUserInfo()
        // Codes 2, 4 and 6 read the ask side and codes 3, 5 and 7 read the bid side. Any other
        // code blanks the type, price and gap fields.
        when (bean.cmd) {

            2 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Buy Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Buy Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.ask.toString()
                // The gap is MathUtils.sub(quote, openPrice) with the minus sign stripped, so it
                // shows the distance whichever side the quote is on. For example, if sub gives
                // "-0.0050" for ask 1.2050 and open 1.2100, the row shows "0.0050".
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                // The second gap view gets the same text as the first; the layout groups toggled
                // below decide which of the two is visible.
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                // An askType of 1 colours the quote green, and any other value colours it red.
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Sell Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Sell Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                // For sell orders the colour follows bidType rather than askType: 1 is green and
                // anything else is red.
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            4 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Buy Stop"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Buy Stop"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.ask.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            5 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Sell Stop"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Sell Stop"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            6 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Buy Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Buy Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.ask.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.ask.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            7 -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Sell Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Sell Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    bean.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    context.getString(R.string.price_gap) + ":" + MathUtils.sub(
                        bean.bid.toString(),
                        bean.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice)
                    .setTextColor(if (bean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = ""
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    ""
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text = ""
            }

        }
        // volume is joined to the localized lots label as text, with no number formatting.
        holder.itemView.findViewById<TextView>(R.id.tvPendingOrderHanders).text = bean.volume + " " + context.getString(R.string.lots)
        holder.itemView.findViewById<TextView>(R.id.tvPendingPrice).text =
            context.getString(R.string.pending_price) + ": " + bean.openPrice
        // openTime goes to DateUtil.longTimeToString with a day-first pattern that includes
        // seconds.
        holder.itemView.findViewById<TextView>(R.id.tvPendingDate).text =
            DateUtil.longTimeToString(bean.openTime, "dd/MM/yyyy HH:mm:ss")
        // A null stopLimitPrice shows as the label followed by an empty value instead of the text
        // "null".
        holder.itemView.findViewById<TextView>(R.id.tvStopLimitPrice).text =
            context.getString(R.string.stop_limit_price) + ": " + (bean.stopLimitPrice ?: "")
        // Stop-limit orders move the guideline to half the width and swap the visible group. Both
        // branches set the guideline and both groups, which resets a recycled row that last showed
        // the other kind of order.
        if (bean.cmd == 6 || bean.cmd == 7) {
            holder.itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.5f)
            holder.itemView.findViewById<Group>(R.id.groupNonStopLimit).visibility = View.GONE
            holder.itemView.findViewById<Group>(R.id.groupStopLimit).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.4f)
            holder.itemView.findViewById<Group>(R.id.groupNonStopLimit).visibility = View.VISIBLE
            holder.itemView.findViewById<Group>(R.id.groupStopLimit).visibility = View.GONE
        }
        // The lambda captures the position at bind time; if items are removed without the rows
        // being rebound, the callback can get a position that is out of date.
        holder.itemView.findViewById<ImageView>(R.id.ivDeletePending).setOnClickListener {
            listener.onDeleteClick(position)
        }
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
    }

    /**
     * onDeleteClick fires only from the delete icon and onItemClick from the rest of the row, and
     * each gets the adapter position of the bound order.
     */
    interface OnItemClickLitener {
        fun onDeleteClick(position: Int);
        fun onItemClick(position: Int)
    }
}
