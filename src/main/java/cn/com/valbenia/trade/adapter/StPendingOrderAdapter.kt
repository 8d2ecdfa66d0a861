/*
 * Binds a list of ShareOrderBean pending orders into rows built from
 * item_recyclerview_pending_order. onCreateViewHolder inflates a bare row, and onBindViewHolder
 * looks up each child view by id on every bind and fills it from the order at that position. The
 * direction string chooses the type label, the reference price (ask or bid), its colour and which
 * of two layout groups is shown. Taps on the delete icon and on the row go to the listener with
 * the bound position. orderList is the caller's own ArrayList, so the owner must notify the
 * adapter after changing it.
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
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.MathUtils

/**
 * context supplies the string and colour lookups during binding, and listener receives every tap
 * from every row.
 */
class StPendingOrderAdapter(
    val context: Context,
    val orderList: ArrayList<ShareOrderBean>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<StPendingOrderAdapter.ViewHolder>() {

    /**
     * Receives adapter positions only, so the implementer indexes its own copy of the list;
     * onDeleteClick comes from the delete icon, onItemClick from a tap anywhere else on the row.
     */
    interface OnItemClickListener {
        fun onDeleteClick(position: Int)
        fun onItemClick(position: Int)
    }

    /**
     * Caches no child views, so every bind resolves each child again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
         * still passed so the root's layout params resolve.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recyclerview_pending_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is orderList.size.
        val order = orderList[position]
        holder.itemView.findViewById<TextView>(R.id.tvPendingOrderNum).text =
            "#${order.orderIdDisplay}"
        holder.itemView.findViewById<TextView>(R.id.tvPendingProductName).text = order.product
        // Directions are compared as strings: "2", "4" and "6" read ask and askType, while "3",
        // "5" and "7" read bid and bidType. Each branch writes the same five text fields plus the
        // price colour.
        when (order.direction) {
            "2" -> {
                // Both type labels receive the same text, so whichever one the visible group holds
                // reads the same.
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Buy Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Buy Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.ask.toString()
                // Every '-' is stripped from the string MathUtils.sub returns for the current
                // price and openPrice, so the gap shows as a magnitude. If it returns "-0.0055",
                // the label reads the price_gap text, a colon, then "0.0055".
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.ask.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.ask.toString(),
                        order.openPrice
                    ).replace("-", "")
                // Only askType == 1 gives green; any other value, including 0, gives red.
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.askType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            "3" -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Sell Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Sell Limit"
                // Sell directions use bid for both the shown price and the gap, unlike the buy
                // branches that use ask.
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.bid.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.bid.toString(),
                        order.openPrice
                    ).replace("-", "")
                // Same colour rule as the buy branches, but keyed on bidType: 1 is green, anything
                // else is red.
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.bidType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            "4" -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Buy Stop"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Buy Stop"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.ask.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.ask.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.ask.toString(),
                        order.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.askType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            "5" -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = "Sell Stop"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = "Sell Stop"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.bid.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.bid.toString(),
                        order.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.bidType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            "6" -> {
                // "6" and "7" fill the fields exactly like "2" and "3"; they differ only in the
                // label and in the layout switch further down.
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text =
                    "Buy Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text =
                    "Buy Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.ask.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.ask.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.ask.toString(),
                        order.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.askType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            "7" -> {
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text =
                    "Sell Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text =
                    "Sell Stop Limit"
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text =
                    order.bid.toString()
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                            order.bid.toString(),
                            order.openPrice
                        ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text =
                    "${context.getString(R.string.price_gap)}:" + MathUtils.sub(
                        order.bid.toString(),
                        order.openPrice
                    ).replace("-", "")
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if (order.bidType == 1) ContextCompat.getColor(
                    context,
                    R.color.green_1dd1a1
                ) else ContextCompat.getColor(context, R.color.red_ee5253))
            }

            else -> {
                // An unknown direction blanks all five fields, so a recycled row does not keep the
                // previous order's values.
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType).text = ""
                holder.itemView.findViewById<TextView>(R.id.ivPendingOrderType2).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvCurrentPrice).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference).text = ""
                holder.itemView.findViewById<TextView>(R.id.tvPriceDifference2).text = ""
            }
        }
        // volume is a string and is shown unformatted, followed by the localised lots word.
        holder.itemView.findViewById<TextView>(R.id.tvPendingOrderHanders).text =
            order.volume + " " + context.getString(R.string.lots)
        holder.itemView.findViewById<TextView>(R.id.tvPendingPrice).text =
            "${context.getString(R.string.pending_price)}: ${order.openPrice}"
        // openTimeMT4 is displayed exactly as the bean holds it.
        holder.itemView.findViewById<TextView>(R.id.tvPendingDate).text = order.openTimeMT4
        // Only "6" and "7" get the 0.5 guideline and groupStopLimit. Every other value, unknown
        // ones included, gets 0.4 and groupNonStopLimit. Both branches set all three properties so
        // a recycled row never keeps the other layout.
        if (order.direction != "6" && order.direction != "7") {
            holder.itemView.findViewById<Guideline>(R.id.guideline)
                .setGuidelinePercent(0.4f)
            holder.itemView.findViewById<Group>(R.id.groupNonStopLimit).visibility = View.VISIBLE
            holder.itemView.findViewById<Group>(R.id.groupStopLimit).visibility = View.GONE
        } else {
            holder.itemView.findViewById<Guideline>(R.id.guideline)
                .setGuidelinePercent(0.5f)
            holder.itemView.findViewById<Group>(R.id.groupNonStopLimit).visibility = View.GONE
            holder.itemView.findViewById<Group>(R.id.groupStopLimit).visibility = View.VISIBLE
        }
        // Listeners are replaced on every bind and capture the position of that bind, so a
        // recycled row reports its current order's position.
        holder.itemView.findViewById<ImageView>(R.id.ivDeletePending).setOnClickListener {
            listener.onDeleteClick(position)
        }
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
    }

    /**
     * Drives how many rows RecyclerView requests, and therefore the range of position passed to
     * onBindViewHolder.
     */
    override fun getItemCount(): Int = orderList.size

}
