/*
 * Renders order rows with number, symbol, lots, profit, prices and close time, plus a check box
 * mirroring each order's isClick flag, and forwards row and check-box taps to the activity's
 * listener by position. It keeps its own list, replaced whole by setData, and only displays
 * isClick without writing it.
 */
package cn.com.valbenia.page.coupon.couponUse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.toDoubleOrZero
import cn.com.valbenia.trade.bean.OrderHistoryObj

class LossOrderAdapter(val mContext: Context, val listener: OnItemClickLitener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dataList = ArrayList<OrderHistoryObj>()
    var mCheckPosition = -1
    interface OnItemClickLitener {
        fun onHolder1Click(position: Int)
    }

    private var mOnItemClickLitener: LossOrderAdapter.OnItemClickLitener? = null

    /**
     * Views are looked up by id on every bind. A profit above zero colours the profit and
     * close-price texts green and anything else colours them red; a null profit shows a formatted
     * "0".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = dataList[position]
        if (holder is ViewHolder1) {
            holder.itemView.findViewById<TextView>(R.id.tvHistoryOrderNum).text = "#"+obj.orderNo
            holder.itemView.findViewById<TextView>(R.id.tvHistoryProductName).text = obj.symbol.toString()
            holder.itemView.findViewById<TextView>(R.id.tvHistoryOrderHanders).text = obj.volume + " " + mContext.getString(R.string.lots)
            holder.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice).text = obj.profit?.numCurrencyFormat()?:"0".numCurrencyFormat()
            holder.itemView.findViewById<TextView>(R.id.tvHistoryRealPrice).text = obj.openPrice.toString()
            holder.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice).text = obj.closePrice.toString()
            holder.itemView.findViewById<TextView>(R.id.tvHistoryCloseTime).text = obj.closeTimeStr

            if (obj.profit.toDoubleOrZero() > 0) {
                holder.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                holder.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvHistoryOrderPrice)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                holder.itemView.findViewById<TextView>(R.id.tvHistoryTakeStopPrice)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
            }

            // Set from isClick on each bind, so after the activity's notifyItemChanged the box
            // shows the model's state rather than its own toggle.
            holder.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked =
                obj.isClick

            // Both the row and the check box report the position captured at bind time, which
            // stays current because the activity redraws rows after every tap.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layouthistory1).setOnClickListener {
                mCheckPosition = position
                listener.onHolder1Click(position)
            }

            holder.itemView.findViewById<CheckBox>(R.id.mCheckBox).setOnClickListener {
                mCheckPosition = position
                listener.onHolder1Click(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * viewType is ignored: every row inflates item_order_loss_history into a ViewHolder1, the only
     * type onBindViewHolder fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_loss_history, parent, false)
        return ViewHolder1(view)
    }


    /**
     * Clearing and copying gives the adapter its own list holding the same OrderHistoryObj
     * instances, so isClick changes made through the presenter's list show up on rebind.
     */
    fun setData(monthListData: ArrayList<OrderHistoryObj>) {
        this.dataList.clear()
        this.dataList.addAll(monthListData)
        notifyDataSetChanged()
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    class ViewHolder1(view: View) : RecyclerView.ViewHolder(view) {}
}
