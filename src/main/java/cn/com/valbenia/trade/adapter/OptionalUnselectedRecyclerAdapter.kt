/*
 * Shows each ShareSymbolData in the list as a row with its symbol and a favourite icon. The icon's
 * drawable is chosen from the entry's isAddOptional flag. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills it in. Taps on the icon are passed to the OnItemClickListener
 * registered through setOnItemClickLitener. That listener gets the row's position and uses it to
 * find the entry in dataList.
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

class OptionalUnselectedRecyclerAdapter(
     var mContext: Context,
     var dataList: ArrayList<ShareSymbolData>
) : RecyclerView.Adapter<OptionalUnselectedRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickLitener: OnItemClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList.get(position)

        holder.itemView.findViewById<TextView>(R.id.tvName).setText(dataBean.symbol)

        // A true isAddOptional shows the selected favourite icon and false shows the unselected
        // one, so a change to the flag appears only after the row is bound again.
        holder.itemView.findViewById<ImageView>(R.id.ivAdd).setImageResource(if (dataBean.isAddOptional) R.drawable.icon_favourite_select else R.drawable.icon_favourite_unselect)

        // Until setOnItemClickLitener is called the listener is null, and the safe call ignores
        // the tap; the position is the one captured when this row was bound.
        holder.itemView.findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            mOnItemClickLitener?.onItemClickListener(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_optional_unselected, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickLitener(mOnItemClickLitener: OnItemClickListener) {
        this.mOnItemClickLitener = mOnItemClickLitener
    }

    interface OnItemClickListener {
        fun onItemClickListener(position: Int)
    }
}
