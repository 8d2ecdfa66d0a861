/*
 * Binds a list of analysis entries to rows of the item_recycler_analyses_fragment layout, filling
 * product, date and time, title and intro, and colouring the title green or red from the trend
 * value. The caller owns dataList and may register one click callback, which receives the row's
 * position.
 */
package cn.com.valbenia.signals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.signals.bean.analyses.AnalysesObjData
import kotlinx.android.synthetic.main.item_recycler_analyses_fragment.view.*

class AnalysesRecyclerAdapter(var mContext: Context,var dataList:ArrayList<AnalysesObjData>):RecyclerView.Adapter<AnalysesRecyclerAdapter.ViewHolder>() {


    // 数据项点击回调接口
    interface OnItemClickLitener {
        /**
         * Receives the position that was passed to onBindViewHolder when the row was last bound.
         */
        fun onItemClick(position: Int)
    }

    // 点击回调
    private var mOnItemClickLitener: OnItemClickLitener? = null
        private set

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_analyses_fragment, parent, false)
        return ViewHolder(view)
    }

    // Date and time are joined with a single space, so a date "A" and a time "B" show as "A B".
    // Only a trend of exactly 1 gives green; 0, -1 or any other value gives red. The click
    // listener is reattached on every bind and does nothing while no callback is set.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj:AnalysesObjData = dataList[position];
        holder.itemView.tvProdName.text=obj.product;
        holder.itemView.tvDate.text=obj.date+" "+obj.time;
        holder.itemView.tvTitle.text=obj.title;
        holder.itemView.tvIntro.text=obj.intro;
        if(obj.trend==1){
            holder.itemView.tvTitle.setTextColor(ContextCompat.getColor(
                mContext,
                R.color.green_1dd1a1
            ))
        }else{
            holder.itemView.tvTitle.setTextColor(ContextCompat.getColor(
                mContext,
                R.color.red_ee5253
            ))
        }

        // 点击时，如果设置了回调则回调
        holder.itemView.setOnClickListener { if(mOnItemClickLitener != null) mOnItemClickLitener!!.onItemClick(position) }

    }

    // The row count follows dataList directly, so changes to that list need a RecyclerView notify
    // call before the screen reflects them.
    override fun getItemCount(): Int {
        return dataList.size
    }


}
