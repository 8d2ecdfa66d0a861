/*
 * Binds ShareOrderBean entries from a caller-supplied CopyOnWriteArrayList into a single row
 * layout. Each row shows the order number, buy or sell label, volume, symbol, open and close
 * prices, open time and floating profit. The list is held by reference and read by index on every
 * bind, so changes the caller makes appear after the caller notifies the adapter. Taps on the row
 * and on its delete icon go to an optional listener set through setOnItemClickLitener; until one
 * is set, both taps do nothing.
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
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * dataList is a public var, and reassigning it does not notify the adapter.
 */
class OpenTradesRecyclerAdapter(
    var mContext: Context,
    var dataList: CopyOnWriteArrayList<ShareOrderBean>,
) : RecyclerView.Adapter<OpenTradesRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickLitener: OnItemClickLitener? = null

    interface OnItemClickLitener {
        fun onDeleteClick(position: Int)
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_fragment_open_trades, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var mData: ShareOrderBean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvOrderId).text = "#" + mData.order       // 订单编号
        /**
         * Here cmd is an Int. Values 0, 2 and 4 show buy, and every other value shows sell.
         */
        holder.itemView.findViewById<TextView>(R.id.ivOrderType).text = if ((mData.cmd == 0) || mData.cmd == 2 || mData.cmd == 4) {     //买卖类型
            mContext.getString(R.string.buy)
        } else {
            mContext.getString(R.string.sell)
        }
        holder.itemView.findViewById<TextView>(R.id.tvVolume).text = DataUtil.format(mData.volume,2,true) + " " + mContext.getString(R.string.lots) // 手数
        holder.itemView.findViewById<TextView>(R.id.tvProdName).text = mData.symbol                                                               //产品简称
        /**
         * Each order's own digits value sets the decimal places, so prices of different symbols
         * keep their own precision.
         */
        holder.itemView.findViewById<TextView>(R.id.tvOpenPrice).text =DataUtil.format(mData.openPrice,mData.digits,true)                          // 开盘价
        holder.itemView.findViewById<TextView>(R.id.tvClosePrice).text =DataUtil.format(mData.closePrice,mData.digits,true)                      //  闭盘价
        /**
         * The open time is rendered as day/month/year with a 24-hour clock. A fixed fallback long
         * is used if openTime is null.
         */
        holder.itemView.findViewById<TextView>(R.id.tvOpenTime).text = DateUtil.longTimeToString(mData?.openTime ?: 1000000000L,"dd/MM/yyyy HH:mm:ss")     //开仓时间
        DbManager.getInstance().getUserInfo()//获取用户信息
        holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL).text =
             mData.profit.numCurrencyFormat()

        /**
         * Zero profit counts as a gain here. For example, profit 0.0 colours both the close price
         * and the floating P/L green.
         */
        if (mData.profit >= 0.0) {//盈利浮动盈亏
               holder.itemView.findViewById<TextView>(R.id.tvClosePrice).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvClosePrice).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
            holder.itemView.findViewById<TextView>(R.id.tvFloatingPnL).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
        }

        /**
         * Both callbacks pass the position captured when the row was bound, not one looked up at
         * tap time.
         */
        holder.itemView.findViewById<ImageView>(R.id.ivDeleteOpen).setOnClickListener {
            mOnItemClickLitener?.onDeleteClick(position)
        }

        holder.itemView.setOnClickListener {
            mOnItemClickLitener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }
}
