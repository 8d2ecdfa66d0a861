/*
 * Shows a list of PopItemBean as text rows, each with an optional icon at the end of the text, and
 * reports taps with the row position and the dataType fixed for this adapter. The click listener
 * is set separately and may stay null, in which case taps do nothing.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.trade.bean.PopItemBean

/**
 * dataList and dataType are reassignable; later binds and clicks read the current values, but the
 * owner must notify the adapter itself.
 */
class TradesHistoryPopupAdapter(
    val context: Context, var dataList: List<PopItemBean>, var dataType: Int
) : RecyclerView.Adapter<TradesHistoryPopupAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_recycler_history_trades, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataList[position].let {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = it.str
            // A resId of 0 means no icon. The else branch clears all compound drawables so a
            // recycled row drops an earlier icon.
            if (it.resId != 0) {
                val drawable = context.resources.getDrawable(it.resId)
                holder.itemView.findViewById<TextView>(R.id.tvTitle)
                    .compoundDrawablePadding = ScreenUtil.dip2px(context, 4f)
                holder.itemView.findViewById<TextView>(R.id.tvTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // itemClickListener is read when the tap happens, so a listener set after binding
            // still receives clicks.
            holder.itemView.setOnClickListener { view ->
                itemClickListener?.OnItemClick(position, dataType)
            }
        }
    }

    /**
     * Passing null stops all further callbacks from every row.
     */
    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    public interface OnItemClickListener {
        fun OnItemClick(position: Int, dataType: Int)
    }

}
