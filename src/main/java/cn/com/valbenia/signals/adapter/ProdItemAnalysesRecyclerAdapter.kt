/*
 * Shows product analysis entries, each with the related product, publish date and time, title and
 * intro. Rows inflate a fixed layout and are filled from dataList by position. The title color
 * marks the trend, and row clicks go to a single optional listener set through
 * setOnItemClickLitener.
 */
package cn.com.valbenia.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.trade.bean.kchart.ProductNewData

class ProdItemAnalysesRecyclerAdapter(var mContext: Context , var dataList : ArrayList<ProductNewData> ) : RecyclerView.Adapter<ProdItemAnalysesRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickLitener : OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_analyses_fragment, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvProdName).text = data.relateItem
        // Date and time are joined with one space; by Kotlin string concatenation, a null part
        // appears as the text "null".
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = data.pubDate+" "+data.pubTime
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        holder.itemView.findViewById<TextView>(R.id.tvIntro).text = data.intro

        // Only trend == 1 gets green, and any other value gets red. Both branches set a color, so
        // a recycled row never keeps a stale one.
        if (data.trend == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext,R.color.green_1dd1a1))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext,R.color.red_ee5253))
        }

        holder.itemView.setOnClickListener {
            // Passes the bind-time position; with no listener set, the click does nothing.
            mOnItemClickLitener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // 接口
    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickLitener(mOnItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener
    }

}
