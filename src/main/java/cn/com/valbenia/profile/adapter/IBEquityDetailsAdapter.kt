/*
 * Binds a list of IBEquityObj records to item_manage_funds rows, one row per list entry.
 * onBindViewHolder maps each record's status, amount sign, date and action code onto the row's
 * views, and rows whose actionCode is "00" or "01" show an arrow. Clicks go to the
 * OnItemClickListener field, which must be set before rows are bound because the click handler is
 * attached only during binding.
 */
package cn.com.valbenia.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.profile.bean.iBEquity.IBEquityObj

class IBEquityDetailsAdapter(var mContext: Context,
                             var mList: List<IBEquityObj>)
    : RecyclerView.Adapter<IBEquityDetailsAdapter.IBEquityDetailsViewHolder>() {

    class IBEquityDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            IBEquityDetailsAdapter.IBEquityDetailsViewHolder {
        val mItemView = LayoutInflater.from(mContext).inflate(R.layout.item_manage_funds, parent, false)
        return IBEquityDetailsViewHolder(mItemView)
    }

    override fun onBindViewHolder(
        holder: IBEquityDetailsAdapter.IBEquityDetailsViewHolder,position: Int
    ) {

        val obj = mList[position]

        // The first row hides its divider so the list does not start with a line, and every later
        // row shows it.
        holder.itemView.findViewById<View>(R.id.vDivider).visibility = if (position==0) View.GONE else View.VISIBLE

        holder.itemView.findViewById<TextView>(R.id.tv_Title).text = obj.action

        // The literal "payment failed" matches in any letter case and shows the unsuccessful
        // string.
        if (obj.status.equals("payment failed", ignoreCase = true)) {
            holder.itemView.findViewById<TextView>(R.id.tv_State).text = mContext.getString(R.string.unsuccessful)
        } else {
            val status = obj.status
            // Unlike the check above, this match is case-sensitive and partial, so "Success" or
            // "Payment Success" show the successful string, while "success" falls through and is
            // shown as it is.
            if (status.contains("Success")) {
                holder.itemView.findViewById<TextView>(R.id.tv_State).text = mContext.getString(R.string.successful)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_State).text = obj.status
            }
        }

        // Only an exact "-" flag colours the amount red, and any other flag, including an empty
        // one, gives green.
        if (obj.amountflag == "-"){
            holder.itemView.findViewById<TextView>(R.id.tv_Money).setTextColor(mContext.getColor(R.color.red_ee5253))
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_Money).setTextColor(mContext.getColor(R.color.green_1dd1a1))
        }

        holder.itemView.findViewById<TextView>(R.id.tv_Money).text = obj.amountflag + DataUtil.format(obj.amount,2,true)

        holder.itemView.findViewById<TextView>(R.id.tv_Date).text = obj.createTimeStr

        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it stay
        // aligned.
        holder.itemView.findViewById<ImageView>(R.id.ivArrow).visibility =
            if(TextUtils.equals(obj.actionCode,"00")||TextUtils.equals(obj.actionCode,"01"))
                View.VISIBLE else View.INVISIBLE

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                if(TextUtils.equals(obj.actionCode,"00")||TextUtils.equals(obj.actionCode,"01")){
                    // Rows with the arrow are rebound before the listener runs, and position is
                    // the value captured when this row was bound.
                    notifyItemChanged(position)
                }
                onItemClickListener!!.onItemClick(it, position,obj)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // recyclerView的item点击事件
    var onItemClickListener: OnItemClickListener? = null

    // 暴露借口
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, iBEquityObj: IBEquityObj)
    }

    /**
     * Same effect as assigning onItemClickListener directly.
     */
    fun setOnItemClickListener1(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
