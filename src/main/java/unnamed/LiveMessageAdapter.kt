/*
 * Shows live-room chat messages in a RecyclerView, with each row a single TextView filled with
 * HTML-formatted text. Binding looks up the message by position and stops early when there is
 * none. It then picks one of three text formats by message type and sender name.
 */
package unnamed

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.page.AWSMessageData

/**
 * 直播间消息
 */
class LiveMessageAdapter(
    var context: Context,
    var messages: List<AWSMessageData>
) : RecyclerView.Adapter<LiveMessageAdapter.MessageViewHolder>() {

    /**
     * Hex RGB without the leading '#', which the font tags add.
     */
    val highlightColor = "007fff"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_live_message, null)
        return MessageViewHolder(view)
    }

    /**
     * 获取消息的数量
     */
    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        bindMessage(holder, position)
    }

    fun bindMessage(holder: MessageViewHolder, position: Int) {
        // When no message is found for the position, the row's text is not updated, so a recycled
        // row keeps its previous text.
        val msg = CollectionUtils2.getOrNull(messages, position) as AWSMessageData? ?: return
        // Type 0 is a plain message. It is shown as an operator message, prefixed with
        // client_name, when the sender is "Assistant" or already named client_name. Otherwise the
        // escaped sender name is highlighted before the escaped content. Any other type is a
        // reply: the client name, the reply label, then the highlighted @name of the replied-to
        // user.
        when (msg.messageType) {
            // 普通消息
            0 -> if ("Assistant" == msg.sender?.attributes?.userName ||
                context.getString(R.string.client_name) == (msg.sender?.attributes?.userName ?: "")
            ) {
                // 运营消息
                holder.contentText.text = Html.fromHtml(
                    context.getString(R.string.client_name) + " : " + msg.content
                )
            } else {
                // 用户消息
                holder.contentText.text = Html.fromHtml(
                    "<font color='#$highlightColor'>${Html.escapeHtml(msg.sender?.attributes?.userName ?: "")} : </font>" +
                            Html.escapeHtml(msg.content.toString())
                )
            }
            // 回复消息
            else -> holder.contentText.text = Html.fromHtml(
                context.getString(R.string.client_name) + " " + context.getString(R.string.reply) +
                        "  <font color='#$highlightColor'>@${Html.escapeHtml(msg.attributes?.replyUserName ?: "")} : </font>${msg.content}"
            )
        }
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding reuses the view instead of searching again.
         */
        val contentText = itemView.findViewById<TextView>(R.id.tvContent)
    }
}
