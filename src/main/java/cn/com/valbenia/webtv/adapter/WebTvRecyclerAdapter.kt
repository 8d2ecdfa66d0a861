/*
 * Binds each video item to a row showing a Glide-loaded cover, a date label, the name, the
 * description and a view count. A default banner image is shown while the cover loads and if it
 * fails. The created time is parsed as "yyyy-MM-dd HH:mm:ss". A time on the current day shows the
 * today string, one on the previous day shows yesterday, other times show "yyyy-MM-dd", and
 * unparseable text is shown as it is. Row clicks go to the single listener set through
 * setOnItemClickLitener.
 */
package cn.com.valbenia.webtv.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.webtv.bean.YtVideoObjItems

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list is only read here, so the owner must call a notify method after changing it.
 */
class WebTvRecyclerAdapter(var mContext: Context, var dataList: List<YtVideoObjItems>) :
    RecyclerView.Adapter<WebTvRecyclerAdapter.ViewHolder>() {
    /**
     * Null until it is set, so clicks before then do nothing.
     */
    private var mOnItemClickLitener: OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_recycler_web_tv,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = dataList[position]

        val options = RequestOptions()
            .placeholder(R.drawable.pu_default_banner_image)
            .error(R.drawable.pu_default_banner_image)
        Glide.with(mContext).load(data.cover).apply(options).into(holder.itemView.findViewById<ImageView>(R.id.mImageView))

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val inputTime = data.createTime
        val result = getCreateTimeDate(data.createTime, "yyyy-MM-dd HH:mm:ss")?.let {
            when {
                DateUtils.isToday(it.time) -> mContext.getString(R.string.today)
                // Adding one day moves a time from yesterday into today, so isToday matches it. A
                // time from yesterday at 10:00 becomes today at 10:00.
                DateUtils.isToday(it.time + DateUtils.DAY_IN_MILLIS) -> mContext.getString(R.string.yesterday)
                else -> dateFormat.format(it)
            }
        } ?: inputTime
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = result
        holder.itemView.findViewById<TextView>(R.id.tvName).text = data.videoName
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = data.description
        // If views is 120 and the views string is "Views", the text is "120 views".
        holder.itemView.findViewById<TextView>(R.id.tvViews).text = "${data.views} ${mContext.resources.getString(R.string.views).lowercase(Locale.getDefault())}"

        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound and passed unchanged on click.
            mOnItemClickLitener?.onItemClick(position)
        }
    }

    /**
     * Logs and returns null on ParseException. parse(String) reads from the start of the text, so
     * it can succeed even when extra text follows the matched part.
     */
    private fun getCreateTimeDate(date: String, pattern: String): Date? {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            LogUtil.e("WebTvRecyclerAdapter", "ParseException: $e")
            null
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Caches no child views; each bind looks them up again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener
    }

}
