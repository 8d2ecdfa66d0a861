/*
 * Shows one VAUBesselChart page per MineChartsBean and forwards taps on the left and right arrows
 * to a listener. Each bean carries its own weekIndex and maxIndex, and these decide which arrows
 * appear.
 */
package cn.com.valbenia.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.view.VAUBesselChart
import cn.com.valbenia.profile.bean.MineChartsBean

class MineChartRecyclerAdapter(var mContext:Context,var dataList:ArrayList<MineChartsBean>):RecyclerView.Adapter<MineChartRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View):RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineChartRecyclerAdapter.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_recycler_mine_chart, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]

        // Each row hands its whole bean to the chart view.
        holder.itemView.findViewById<VAUBesselChart>(R.id.mBesselChart).setData(data)

        // The left arrow is hidden on the last page, e.g. maxIndex 4 and weekIndex 3 gives 3+1 ==
        // 4, while the right arrow is hidden when weekIndex is 0.
        holder.itemView.findViewById<ImageView>(R.id.ivLeft).visibility = if(data.weekIndex+1 == data.maxIndex) View.GONE else View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.ivRight).visibility = if(data.weekIndex==0) View.GONE else View.VISIBLE

        // Taps report the position captured at bind time and do nothing until
        // setOnItemClickListener has been called.
        holder.itemView.findViewById<ImageView>(R.id.ivLeft).setOnClickListener {
            mOnItemClickListener?.onLeftItemClick(position)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            mOnItemClickListener?.onRightItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    private var mOnItemClickListener: MineChartRecyclerAdapter.OnItemClickListener? = null

    interface OnItemClickListener {
        fun onLeftItemClick(position: Int)
        fun onRightItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener:OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
