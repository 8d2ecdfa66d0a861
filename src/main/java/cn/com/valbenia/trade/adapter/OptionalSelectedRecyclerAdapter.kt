/*
 * Lists ShareSymbolData entries by symbol name, with a delete icon and an edit icon on each row. A
 * tap on delete and a long press on edit go to an optional listener with the bound position; the
 * long press also passes the ViewHolder. Until setOnItemClickLitener is called, both gestures do
 * nothing.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareSymbolData

class OptionalSelectedRecyclerAdapter(
    var mContext: Context, var dataList: ArrayList<ShareSymbolData>
) : RecyclerView.Adapter<OptionalSelectedRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickLitener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Receives the bound ViewHolder along with its position.
         */
        fun onItemEditLongClickListener( holder: RecyclerView.ViewHolder,position: Int)
        fun onItemDeleteClickListener(position: Int)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var mData: ShareSymbolData = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvName).text = mData.symbol
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            mOnItemClickLitener?.onItemDeleteClickListener(position)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivEdit).setOnLongClickListener {
            mOnItemClickLitener?.onItemEditLongClickListener(holder, position)
            // Returning true marks the long press as consumed, so no ordinary click is delivered
            // for the same press.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_optional_selected, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickLitener(mOnItemClickLitener: OnItemClickListener) {
        this.mOnItemClickLitener = mOnItemClickLitener


    }


}
