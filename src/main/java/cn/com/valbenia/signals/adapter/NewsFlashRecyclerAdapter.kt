/*
 * Renders flash-news entries, each with a time, body text and an optional three-column image grid
 * backed by SudokuRecyclerAdapter. Rows inflate a fixed layout, and onBindViewHolder fills each
 * one from dataList by position. Row clicks go to a single listener set through
 * setOnItemClickLitener; until one is set, clicks do nothing.
 */
package cn.com.valbenia.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.photoPreview.adapter.SudokuRecyclerAdapter
import cn.com.valbenia.signals.bean.flashnews.NewsFlashObjData

/**
 * The adapter keeps the caller's list, so changes to dataList appear only after the caller
 * notifies the adapter.
 */
class NewsFlashRecyclerAdapter(var mContext: Context , var dataList : ArrayList<NewsFlashObjData> ) : RecyclerView.Adapter<NewsFlashRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickLitener : OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_news_flash, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvDate).text = data.timeStr
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = data.content

        // The safe call treats null pics the same as an empty list, and both hide the grid.
        if (data.pics?.isNotEmpty() == true) {
            holder.itemView.findViewById<RecyclerView>(R.id.imgRecyclerView).visibility = View.VISIBLE
            // The arguments mean three spans in vertical orientation (1 is RecyclerView.VERTICAL),
            // not reversed; each bind builds a new layout manager and adapter for the nested grid.
            holder.itemView.findViewById<RecyclerView>(R.id.imgRecyclerView).layoutManager = GridLayoutManager(mContext, 3, 1, false)
            holder.itemView.findViewById<RecyclerView>(R.id.imgRecyclerView).adapter = SudokuRecyclerAdapter(mContext, data.pics as ArrayList<String>)
        } else {
            // The grid is hidden explicitly because a recycled holder may still be showing the
            // previous entry's images.
            holder.itemView.findViewById<RecyclerView>(R.id.imgRecyclerView).visibility = View.GONE
        }

        // Only important == 1 is highlighted. Every other value, including 0, resets the text to
        // white, so a recycled row does not keep an old highlight.
        if (data.important == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvContent).setTextColor(ContextCompat.getColor(mContext,R.color.blue_6988af))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvContent).setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }

        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time; the safe call makes the click do nothing
            // while no listener is set.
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
