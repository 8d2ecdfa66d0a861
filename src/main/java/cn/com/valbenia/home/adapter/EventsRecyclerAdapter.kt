/*
 * Binds a list of EventObjData into rows of item_recycler_events, each showing a Glide-loaded
 * banner, a title chosen by the saved language setting, a status badge and a date line. The caller
 * supplies the list and may register an OnItemClickLitener. onBindViewHolder fills every view on
 * each bind and reports a tap with the row's position, so the listener must look up the data item
 * itself.
 */
package cn.com.valbenia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.LanguageSPUtil
import cn.com.valbenia.common.view.ScaleImageView
import cn.com.valbenia.home.bean.events.EventObjData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * dataList is read directly by getItemCount and onBindViewHolder, so edits to it only show after a
 * notify call on this adapter.
 */
class EventsRecyclerAdapter(
    var mContext: Context,
    var dataList: ArrayList<EventObjData>
) : RecyclerView.Adapter<EventsRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Stays null until setOnItemClickLitener is called, and taps before then are dropped by the
     * safe call in onBindViewHolder.
     */
    private var mOnItemClickLitener: OnItemClickLitener? = null

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(
                R.layout.item_recycler_events,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]
        val eventsStatus = dataBean.eventsStatus
        val longTerm = dataBean.longTerm

        // The same banner drawable serves as placeholder while loading and as fallback when the
        // load fails, so a recycled row shows the default banner instead of the previous row's
        // image.
        val options = RequestOptions()
            .placeholder(R.drawable.pu_default_banner_image) // 占位图
            .error(R.drawable.pu_default_banner_image) // 错误
        Glide.with(mContext)
            .load(dataBean.imgUrl)
            .apply(options)
            .into(holder.itemView.findViewById<ScaleImageView>(R.id.mImageView))
        // Language codes map to title fields: 0 gives zh, 1 and 3 give en, 2 gives th, and any
        // other code falls back to en. A null titles object sets null text, which leaves the name
        // blank.
        holder.itemView.findViewById<TextView>(R.id.tvName).text =
            when (LanguageSPUtil.getInstance(mContext).selectLanguage) {
                0 -> {
                    dataBean.appJumpDefModel.titles?.zh
                }
                1, 3 -> {
                    dataBean.appJumpDefModel.titles?.en
                }
                2 -> {
                    dataBean.appJumpDefModel.titles?.th
                }

                else -> dataBean.appJumpDefModel.titles?.en
            }
        // Only status 2 gets the expired text with a gray badge and gray text, and every other
        // value is shown as in progress in red. Both branches set text, background and color, so a
        // reused row never keeps the other style.
        if (eventsStatus == 2) {
            holder.itemView.findViewById<TextView>(R.id.tvState).text =
                mContext.resources.getString(R.string.expired1)
            holder.itemView.findViewById<TextView>(R.id.tvState).background =
                mContext.getDrawable(R.drawable.shape_transbg_gray7c858a_r2)
            holder.itemView.findViewById<TextView>(R.id.tvState)
                .setTextColor(ContextCompat.getColor(mContext, R.color.gray_7c858a))

        } else {
            holder.itemView.findViewById<TextView>(R.id.tvState).text =
                mContext.resources.getString(R.string.in_progress)
            holder.itemView.findViewById<TextView>(R.id.tvState).background =
                mContext.getDrawable(R.drawable.shape_transbg_redd72d2b_r2)
            holder.itemView.findViewById<TextView>(R.id.tvState)
                .setTextColor(ContextCompat.getColor(mContext, R.color.main_red))
        }

        // A longTerm of 1 replaces the dates with the ongoing-promotions text. Otherwise startTime
        // and endTime are joined with a hyphen exactly as received, with no reformatting.
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = if (longTerm == 1) {
            mContext.resources.getString(R.string.ongoing_promotions)
        } else {
            dataBean.startTime + "-" + dataBean.endTime
        }
        // The listener is replaced on every bind and captures the position passed to this bind.
        holder.itemView.setOnClickListener {
            mOnItemClickLitener?.onItemClick(position)
        }
    }
}
