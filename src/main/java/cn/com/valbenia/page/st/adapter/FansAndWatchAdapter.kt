/*
 * Binds each signal in the watch-and-fans list to a row: Glide loads the profile picture into the
 * icon view and shows the launcher icon until it arrives, then the name and return rate are set as
 * text.
 */
package cn.com.valbenia.page.st.adapter

import android.widget.ImageView
import cn.com.valbenia.R
import cn.com.valbenia.page.st.bean.SignalWatchFans
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FansAndWatchAdapter : BaseQuickAdapter<SignalWatchFans.SignalInfo, BaseViewHolder>(R.layout.item_signal_watch_fans) {
    override fun convert(holder: BaseViewHolder, item: SignalWatchFans.SignalInfo) {

        // 1. 设置图片
        Glide.with(context)
            .load(item.profilePictureUrl)                     // 图片 url
            .placeholder(R.mipmap.ic_launcher)     // 占位图
            .into(holder.getView<ImageView>(R.id.icon))

        // 2. 设置文字
        holder.setText(R.id.name, item.signalName)
            .setText(R.id.value, item.returnRate)
    }

}
