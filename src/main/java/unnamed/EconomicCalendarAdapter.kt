package unnamed

import android.view.View
import android.widget.ImageView
import cn.com.torrovo.R
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The economic calendar's events: time, country, title, and the previous, forecast and actual
 * values, with the reminder icon (isRemind 0 not set, 1 set, any other value hidden), which is a
 * child view the screen handles. The "vau_payload" payload rebinds the icon alone.
 */
class EconomicCalendarAdapter : BaseQuickAdapter<CalendarObjFinindex, BaseViewHolder>(R.layout.item_economic_calendar) {

    init {
        addChildClickViewIds(R.id.ivState)
    }

    override fun convert(holder: BaseViewHolder, item: CalendarObjFinindex) {
        holder.setText(R.id.tvTime, item.timeShow)
        holder.setText(R.id.tvCountry, item.country)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValues, "${item.previous.orEmpty()} / ${item.consensus.orEmpty()} / ${item.actualVal.orEmpty()}")
        bindRemind(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: CalendarObjFinindex, payloads: List<Any>) {
        bindRemind(holder, item)
    }

    private fun bindRemind(holder: BaseViewHolder, item: CalendarObjFinindex) {
        val state = holder.getView<ImageView>(R.id.ivState)
        when (item.isRemind) {
            0 -> {
                state.visibility = View.VISIBLE
                state.setImageResource(R.mipmap.ic_noti)
            }
            1 -> {
                state.visibility = View.VISIBLE
                state.setImageResource(R.drawable.ic_notification_button)
            }
            else -> state.visibility = View.GONE
        }
    }
}
