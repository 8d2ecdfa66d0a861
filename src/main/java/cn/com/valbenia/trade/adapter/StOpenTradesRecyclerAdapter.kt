/*
 * Shows open trading positions from a shared list of ShareOrderBean in a RecyclerView with a
 * single row layout. onBindViewHolder reads the entry at the given index and fills the order
 * number, side, volume, product, prices, open time, floating profit and a pending status label.
 * The adapter holds the caller's list itself, so the caller changes that list and must call a
 * notify method before rows update. Taps on a row and on its delete icon are passed on by position
 * to the listener given to setOnItemClickLitener.
 */
package cn.com.valbenia.trade.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.numCurrencyFormat

import java.util.concurrent.CopyOnWriteArrayList

/**
 * dataList is a public var; assigning a new list changes the source for getItemCount and
 * onBindViewHolder.
 */
class StOpenTradesRecyclerAdapter (var mContext: Context, var dataList: CopyOnWriteArrayList<ShareOrderBean>) :
    RecyclerView.Adapter<StOpenTradesRecyclerAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickLitener is called, and taps made before then do nothing.
     */
    private var mOnItemClickLitener: OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_fragment_open_trades, parent, false)
        return ViewHolder(
            view
        );
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Direct indexing, so the list must not shrink between the size RecyclerView last read and
         * this bind.
         */
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvOrderId).setText("#" + data.orderIdDisplay);
        /**
         * Direction codes "0", "2" and "4" show the buy label; every other code, for example "1",
         * shows sell.
         */
        holder.itemView.findViewById<TextView>(R.id.ivOrderType).setText(
            if (data.direction == "0" || data.direction == "2" || data.direction == "4")
                mContext.getString(R.string.buy)
            else mContext.getString(R.string.sell)
        )
        /**
         * Volume always shows two decimals, followed by the lots label.
         */
        holder.itemView.findViewById<TextView>(R.id.tvVolume).setText(
            DataUtil.format(
                data.volume, 2,
                false
            ) + " " + mContext.getString(R.string.lots)
        )
        holder.itemView.findViewById<TextView>(R.id.tvProdName).setText(data.product)
        /**
         * Open and close prices use the order's own digits, so an order with digits 5 shows five
         * decimals.
         */
        holder.itemView.findViewById<TextView>(R.id.tvOpenPrice)
            .setText(DataUtil.format(data.openPrice, data.digits, false))
        holder.itemView.findViewById<TextView>(R.id.tvClosePrice)
            .setText(DataUtil.format(data.closePrice, data.digits, false))
        holder.itemView.findViewById<TextView>(R.id.tvOpenTime).setText(data.openTimeMT4)
        DbManager.getInstance().userInfo
        holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL).setText(data.profit.numCurrencyFormat())
        /**
         * Unlike the history list, zero profit counts as green here; the close price takes the
         * same color as the floating profit, and both branches set it so recycled rows drop the
         * old color.
         */
        if (data.profit >= 0) {
            holder.itemView.findViewById<TextView>(R.id.tvClosePrice)
                .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
            holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL)
                .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvClosePrice)
                .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
            holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL)
                .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDeleteOpen).setOnClickListener {
            // The position passed is the one captured when this row was bound.
            mOnItemClickLitener?.onDeleteClick(position)
        }
        holder.itemView.setOnClickListener {
            mOnItemClickLitener?.onItemClick(position)
        }
        /**
         * Every branch sets visibility because a recycled row would otherwise keep an old label;
         * INVISIBLE keeps the label's space so the row layout does not shift.
         */
        when(data.status){
            "PENDINGCLOSE" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_type).setText(mContext.getString(R.string.pending_close))
                holder.itemView.findViewById<TextView>(R.id.tv_type).visibility = View.VISIBLE
            }
            "PENDINGOPEN" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_type).setText(mContext.getString(R.string.pending_open))
                holder.itemView.findViewById<TextView>(R.id.tv_type).visibility = View.VISIBLE
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tv_type).visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    /**
     * Both callbacks receive only the adapter position, and the receiver looks the order up in its
     * own list.
     */
    interface OnItemClickLitener {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)
    }

}
