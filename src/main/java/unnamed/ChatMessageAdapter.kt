/*
 * Binds each chat record to one TextView as HTML. The user name, or the replied-to name, is
 * coloured by a font tag, and the content follows after a colon.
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
import cn.com.torrovo.data.discover.ChatRecord

/**
 * The chat lines of a live stream (history and the lines the chat socket brings): "name : text",
 * or the host's reply to a user ("client Reply @user : text").
 */
class ChatMessageAdapter(
    var context: Context,
    var messages: List<ChatRecord.ChartMessage>
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Six hex digits without the hash; the templates put "#" in front.
     */
    val highlightColor = "007fff"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_live_message, parent, false)
        return MessageViewHolder(view)
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // A position past the list's end binds nothing, so the row keeps its earlier text.
        val msg = messages.getOrNull(position) ?: return
        val reply = msg.replyUserName.orEmpty()
        // An empty or null replyUserName takes this branch. Names and content are escaped, so
        // their angle brackets show as text and only the font tag is markup.
        holder.contentText.text = if (reply.isEmpty()) {
            Html.fromHtml(
                "<font color='#$highlightColor'>${Html.escapeHtml(msg.userName.orEmpty())} : </font>" +
                        Html.escapeHtml(msg.content.orEmpty())
            )
        } else {
            // The two resource strings are joined in without escaping.
            Html.fromHtml(
                context.getString(R.string.client_name) + " " + context.getString(R.string.reply) +
                        "  <font color='#$highlightColor'>@${Html.escapeHtml(reply)} : </font>" + Html.escapeHtml(msg.content.orEmpty())
            )
        }
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText: TextView = itemView.findViewById(R.id.tvContent)
    }
}
