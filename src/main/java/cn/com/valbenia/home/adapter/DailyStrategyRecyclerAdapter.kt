package cn.com.valbenia.home.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_recycler_daily_strategy.view.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binds daily strategy entries into rows, each showing a Glide-loaded thumbnail, a title and a
 * date label. The item's time string is parsed with US month names. When parsing works, the label
 * becomes "today", "yesterday" or a dd/MM/yyyy date in the device locale; when it fails, the raw
 * string is shown. Row taps go to an optional listener with the bound position.
 */
class DailyStrategyRecyclerAdapter(
    var mContext: Context,
    var dataList: ArrayList<PuNewsletterData.Obj>
) : RecyclerView.Adapter<DailyStrategyRecyclerAdapter.ViewHolder>() {
    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }
    private var mOnItemClickLitener: OnItemClickLitener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_recycler_daily_strategy,
                parent, false
            )
        )
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        // The same default banner covers both the loading state and a failed load.
        val options = RequestOptions()
            .placeholder(R.drawable.pu_default_banner_image)
            .error(R.drawable.pu_default_banner_image)

        Glide.with(mContext).load(item.thumbnail_img)
            .apply(options)
            .into(holder.itemView.mImageView)

        // Output uses the device locale, but input is parsed with Locale.US in getCreateTimeDate
        // so English month names parse on any device.
        val outputFormatter = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())
        var dateStr = item.time
        val input = getCreateTimeDate(dateStr,"MMMMM dd,yyyy")
        if (input != null){
            // Adding one day and checking isToday detects yesterday; any other date is reformatted
            // as dd/MM/yyyy.
            if (DateUtils.isToday(input.getTime())) {
                dateStr = mContext.getString(R.string.today)
            } else if (DateUtils.isToday(input.getTime() + DateUtils.DAY_IN_MILLIS)) {
                dateStr = mContext.getString(R.string.yesterday)
            } else {
                dateStr = outputFormatter.format(input)
            }
        }

        holder.itemView.tvDate.text = dateStr
        holder.itemView.tvTitle.text = item.title

        holder.itemView.setOnClickListener(View.OnClickListener {
            if (mOnItemClickLitener != null){
                // The position passed is the one captured when this row was bound.
                mOnItemClickLitener?.onItemClick(position)
            }
        })
    }

    /**
     * Returns null after logging when the text does not match the pattern. Callers then keep the
     * original string.
     */
    private fun getCreateTimeDate(timeStr: String?,formatter: String): Date? {
        val sdf = SimpleDateFormat(formatter, Locale.US)
        var date: Date? = null
        try {
            date = sdf.parse(timeStr)
        } catch (e: ParseException) {
            LogUtil.e("DailyStrategyRecyclerAd","ParseException: $e")
        }
        return date
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener
    }

}
