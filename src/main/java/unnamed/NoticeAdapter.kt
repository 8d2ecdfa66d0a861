package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.data.msg.NoticeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of one message tab (type, the tab's message type): each message's title and text, with
 * a dot while it is unread. The "READ" payload rebinds the dot alone.
 */
class NoticeAdapter(val type: String) : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_recycler_notice) {

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
        bindRead(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean, payloads: List<Any>) {
        bindRead(holder, item)
    }

    private fun bindRead(holder: BaseViewHolder, item: NoticeBean) {
        holder.setGone(R.id.viewUnread, item.read != false)
    }
}
