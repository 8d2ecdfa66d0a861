/*
 * Shows closed trading records in a RecyclerView with two row layouts. Records whose dealAction is
 * DealBuy or DealSell become trade history rows, and every other record becomes a balance row.
 * getItemViewType picks the type from dataList, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills that row from the same list index. A tap on either row goes to the
 * listener given to setOnItemClickListener, or to the constructor listener if none was set.
 * setData replaces the contents and redraws every row.
 */
package cn.com.valbenia.trade.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData
import cn.com.valbenia.trade.bean.OrderHistoryObj

class StHistoryListAdapter(
    val mContext: Context,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*历史记录*/
    val TYPE_ORDER_HISTORY: Int = 1
    /*资金费记录*/
    var TYPE_FEE_ORDER_HISTORY: Int = 0
        private set

    /**
     * Stays null until setOnItemClickListener is called, and while null the constructor listener
     * handles clicks.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Single source for count, view type and binding; setData only clears and refills it, so the
     * same list instance stays in place.
     */
    var dataList: ArrayList<StTradeHistoryOrderByCollectData.DataObj.Data>? = ArrayList()
    var dataListFiltered: ArrayList<OrderHistoryObj> = ArrayList();

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // getOrNull with let means an index past the end of the list binds nothing and leaves the
        // row's views as they were.
        val item = dataList?.getOrNull(position)
        item?.let { itemModel ->
            if (getItemViewType(position) == TYPE_ORDER_HISTORY) {
                val viewHolder1 = holder as ViewHolder1
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderNum)
                    .text = "#" + itemModel.positionId
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryProductName)
                    .text =
                    itemModel.symbol.toString()
                // Only the exact value DealSell reads Sell; DealBuy and any other value read Buy.
                viewHolder1.itemView.findViewById<TextView>(R.id.ivHistoryOrderType).text =
                    if (TextUtils.equals(itemModel.dealAction, "DealSell")) "Sell" else "Buy";
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderHanders).text =
                    itemModel.closedVolume.toString() + " " + this.mContext.getString(
                        R.string.lots
                    )
                // A null profit is formatted as "0".
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice).text =
                    (itemModel.profit ?: "0").numCurrencyFormat().let { it } ?: run {
                        "0".numCurrencyFormat()
                    };
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryRealPrice).text =
                    itemModel.openPrice.toString()
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice).text =
                    itemModel.closePrice.toString()
                viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOpenTime).text =
                    itemModel.closeTimeMT4 ?: ""
                // Colors are set in both branches because rows are recycled and would otherwise
                // keep the previous item's color; only a profit above zero is green, so "0" and
                // "-3.5" are both red.
                if ((itemModel.profit?.let { it } ?: "0").toDouble() > 0) {
                    viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                    viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                } else {
                    viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                    viewHolder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))

                }

                // The click passes the tag "holder1" so the receiver can tell a trade row from a
                // balance row, which uses the same callback with "holder2".
                viewHolder1.itemView.findViewById<LinearLayout>(R.id.layouthistory1).setOnClickListener {
                    (mOnItemClickListener ?: listener).onHolder1Click(position,"holder1", itemModel);
                };
            }

            else{
                val viewHolder2 = holder as ViewHolder2
                viewHolder2.itemView.findViewById<TextView>(R.id.tvFeeHistoryOrderNum)
                    .text = "#" + itemModel.positionId
                viewHolder2.itemView.findViewById<TextView>(R.id.tvHistoryTime)
                    .text = itemModel.closeTimeMT4.toString()
                viewHolder2.itemView.findViewById<TextView>(R.id.tvFeeOrderPrice).setTextColor(
                    if (StringToNumberUtil.StringToDouble(itemModel.profit) > 0.0){
                        ContextCompat.getColor(mContext, R.color.green_1dd1a1)
                    }else{
                        ContextCompat.getColor(mContext, R.color.red_ee5253)
                    }
                )
                // The balance amount is shown with two decimal places.
                viewHolder2.itemView.findViewById<TextView>(R.id.tvFeeOrderPrice).text =
                    DataUtil.format(itemModel?.profit, 2, false)
                viewHolder2.itemView.findViewById<TextView>(R.id.ivTradeType).text =
                    "Balance"
                viewHolder2.itemView.findViewById<LinearLayout>(R.id.layouthistory2).setOnClickListener {
                    (mOnItemClickListener ?: listener).onHolder1Click(position,"holder2", itemModel)
                };
            }
        }
}

override fun getItemCount(): Int {
    // A null list counts as empty.
    return dataList?.size ?: 0
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewHolder: RecyclerView.ViewHolder
    // Must match the type returned by getItemViewType, since onBindViewHolder casts the holder to
    // ViewHolder1 or ViewHolder2 on that same test.
    if (viewType == TYPE_ORDER_HISTORY) {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_order_history, parent,
            false
        )
        viewHolder = ViewHolder1(view)
    } else {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fee_order_history,
                parent, false
            )
        viewHolder = ViewHolder2(view)
    }
    return viewHolder
}

// Buy and sell deals are shown as trade history, everything else as a balance entry
override fun getItemViewType(position: Int): Int {
    // A missing entry gives null, which matches neither value and falls through to the balance
    // type.
    if (dataList?.getOrNull(position)?.dealAction == "DealBuy" ||
        dataList?.getOrNull(position)?.dealAction == "DealSell"
    ) {
        return TYPE_ORDER_HISTORY
    } else {
        return TYPE_FEE_ORDER_HISTORY
    }
}

class ViewHolder1(view: View) : RecyclerView.ViewHolder(
    view
)

class ViewHolder2(view: View) : RecyclerView.ViewHolder(
    view
)

interface OnItemClickListener {
    fun onHolder1Click(position: Int, holder:String, data: StTradeHistoryOrderByCollectData.DataObj.Data)
}

/**
 * The click lambdas read this field at tap time, so rows that are already bound use the new
 * listener as well.
 */
fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    mOnItemClickListener = onItemClickListener
}

/**
 * Copies the given items into dataList instead of keeping the caller's list, so later changes to
 * the argument do not reach the adapter; notifyDataSetChanged then rebinds every row.
 */
fun setData(monthListData: ArrayList<StTradeHistoryOrderByCollectData.DataObj.Data>) {
    dataList?.clear()
    monthListData?.let { dataList?.addAll(it) }
    notifyDataSetChanged()
}
}
