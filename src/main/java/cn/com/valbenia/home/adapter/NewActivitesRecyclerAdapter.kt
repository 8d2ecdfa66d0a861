/*
 * Displays a list of activity entries in a RecyclerView, inflating one row per entry and loading
 * each entry's image with Glide. Each row shows progress as current/target lots and styles a state
 * label according to the entry's status code. Taps on that label are passed, with the row
 * position, to a listener registered through setOnItemClickListener. If no listener has been
 * registered, taps do nothing.
 */
package cn.com.valbenia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.home.bean.newactivities.NewActivitiesBean

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_recycler_new_activities.view.*

class NewActivitesRecyclerAdapter (
    var mContext: Context,
    var dataList: ArrayList<NewActivitiesBean>
) : RecyclerView.Adapter<NewActivitesRecyclerAdapter.ViewHolder>() {

    // Stays null until setOnItemClickListener is called, so the safe call in the click handler
    // ignores taps made before then.
    private var mOnItemClickListener: OnItemClickListener? = null

    /** 创建ViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder : ViewHolder? = null
        holder = ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_recycler_new_activities,
                parent,
                false
            )
        )
        return holder
    }

    /** 绑定数据 */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes dataList directly, so the list must not change size without the
        // adapter being notified.
        var data = dataList.get(position)

        Glide.with(mContext).load(data.img).into(holder.itemView.mImageView)
        // For example, a currentValue of 3 and a targetValue of 10 show "3/10" followed by a space
        // and the lots string.
        holder.itemView.tvLot.setText("${data.currentValue}/${data.targetValue} ${mContext.resources.getString(R.string.lots)}")

        // Status values other than 0, 2 and 4 leave tvState's text, color and background as the
        // previous bind of this holder set them.
        when (data.status) {
            0 -> {
                holder.itemView.tvState.setText("${mContext.resources.getString(R.string.collect)}")
                holder.itemView.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.black_272a2e))
                holder.itemView.tvState.setBackgroundResource(R.mipmap.state_activities_un_receive)
            }
            2 -> {
                holder.itemView.tvState.setText("${mContext.resources.getString(R.string.collect)}")
                holder.itemView.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.black_272a2e))
                holder.itemView.tvState.setBackgroundResource(R.mipmap.state_activities_no_receive)
            }
            4 -> { // 已领取
                holder.itemView.tvState.setText("${mContext.resources.getString(R.string.collected)}")
                holder.itemView.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.gold_d7b285))
                holder.itemView.tvState.setBackgroundResource(R.mipmap.state_activities_receive)
            }
        }

        // A new listener is set on every bind, replacing the previous one, and it captures the
        // position as it was at bind time.
        holder.itemView.tvState.setOnClickListener {
            mOnItemClickListener?.onItemRedeemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemRedeemClick(position:Int)
    }
}
