/*
 * Shows a list of OrderHistoryObj rows using two row layouts, picked from each item's cmd string.
 * A cmd of "6" or "7" gets the fee layout, and every other value, null included, gets the order
 * layout. setData refills the shared dataList and asks for a full rebind. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that same list, so the layout built for a type
 * matches the cast done when binding. Row taps go to the constructor's listener with the position,
 * a tag "holder1" or "holder2", and the item.
 */
package cn.com.valbenia.trade.adapter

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
import cn.com.valbenia.trade.bean.OrderHistoryObj

class HistoryListAdapter(val mContext: Context,  val  listener:OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: ArrayList<OrderHistoryObj> = ArrayList()

    /**
     * View type codes returned by getItemViewType: fee rows get 0 and order rows get 1.
     * onCreateViewHolder treats any value other than 1 as a fee row.
     */
    val TYPE_ORDER_HISTORY = 1
    val TYPE_FEE_ORDER_HISTORY = 0
    private var mOnItemClickListener: OnItemClickListener? = null


    var dataListFiltered: ArrayList<OrderHistoryObj>

    init {
        dataList = ArrayList()
        dataListFiltered = ArrayList()
    }

  /**
   * Copies the given entries into the existing dataList, so later changes to the caller's list are
   * not shown until setData is called again. notifyDataSetChanged then rebinds every visible row.
   */
  fun setData(monthListData: ArrayList<OrderHistoryObj>) {
        dataList.clear()
        dataList.addAll(monthListData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of dataList returns without binding, so the recycled view keeps
        // whatever it showed before.
        val key = dataList.getOrNull(position) ?: return

        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_ORDER_HISTORY) {
            // This cast holds because onCreateViewHolder inflated a ViewHolder1 for
            // TYPE_ORDER_HISTORY.
            val holder1 = holder as ViewHolder1
            // 绑定数据到视图
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderNum).text = "#${key.order}"
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryProductName).text =key.symbol.toString()
            // TextUtils.equals accepts null, so a cmd of "1", "3" or "5" shows the sell label and
            // anything else shows buy. For example, cmd "0" or a null cmd shows buy.
            holder1.itemView.findViewById<TextView>(R.id.ivHistoryOrderType).text =
                if (TextUtils.equals(key.cmd, "1") or TextUtils.equals(key.cmd, "3") or TextUtils.equals(key.cmd, "5")) {
                    mContext.getString(R.string.sell)
                } else {
                    mContext.getString(R.string.buy)
                }

            holder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderHanders).text = "${key.volume} ${mContext.getString(R.string.lots)}"
            // A null profit is formatted as "0" instead of being left blank.
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice).text =
                key.profit?.numCurrencyFormat() ?: "0".numCurrencyFormat()
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryRealPrice).text = key.openPrice.toString()
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice).text = key.closePrice.toString()
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryOpenTime).text = key.closeTimeStr
            // The profit string is turned into a number. Above zero colours the profit and close
            // price green, while zero or below colours them red. For example, "0.00" gives red,
            // but "0.01" gives green.
            if (StringToNumberUtil.StringToDouble(key.profit) > 0.0) {
                holder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                holder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
            } else {
                holder1.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                holder1.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
            }

            // The click reports the position captured at bind time, tagged "holder1" so the
            // listener can tell order rows from fee rows.
            holder1.itemView.findViewById<LinearLayout>(R.id.layouthistory1).setOnClickListener { listener.onHolder1Click(position,"holder1",key) }
        } else {
            val holder1 = holder as ViewHolder2


            holder1.itemView.findViewById<TextView>(R.id.tvFeeHistoryOrderNum).text = "#${key.order}"

            // Fee rows show the open time, while order rows show the close time.
            holder1.itemView.findViewById<TextView>(R.id.tvHistoryTime).text = key.openTimeStr.toString()

            holder1.itemView.findViewById<TextView>(R.id.tvFeeOrderPrice).setTextColor(
                if (StringToNumberUtil.StringToDouble(key.profit) > 0.0){
                    ContextCompat.getColor(mContext, R.color.green_1dd1a1)
            }else{
                ContextCompat.getColor(mContext, R.color.red_ee5253)
            })
            // Fee rows format profit through DataUtil.format with 2 and true. Order rows use
            // numCurrencyFormat instead.
            holder1.itemView.findViewById<TextView>(R.id.tvFeeOrderPrice).text = DataUtil.format(key.profit, 2, true)

            // Only cmd "6" or "7" reaches this branch, so "6" shows the balance label and "7"
            // shows credit.
            holder1.itemView.findViewById<TextView>(R.id.ivTradeType).text = if (key.cmd == "6") {
                mContext.getString(R.string.balance)
            } else {
                mContext.getString(R.string.credit)
            }

            // Uses the same callback as order rows, but with the tag "holder2".
            holder1.itemView.findViewById<LinearLayout>(R.id.layouthistory2).setOnClickListener { listener.onHolder1Click(position,"holder2",key) }
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ORDER_HISTORY) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_history, parent, false)
            holder = ViewHolder1(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_fee_order_history, parent, false)
            holder = ViewHolder2(v)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Indexes dataList directly, so the position must be within the list. The cmd decides the
        // layout: "6" or "7" gives 0, and any other value gives 1.
        val item = dataList[position].cmd
        return (if (item == "6" || item == "7") TYPE_FEE_ORDER_HISTORY else TYPE_ORDER_HISTORY).toInt()
    }

    class ViewHolder1(view: View) : RecyclerView.ViewHolder(view)

    class ViewHolder2(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * One callback serves both row kinds. The holder string ("holder1" or "holder2") tells them
     * apart.
     */
    interface OnItemClickListener {
        fun onHolder1Click(
            position: Int,
            holder: String,
            data: OrderHistoryObj
        )
    }

}
