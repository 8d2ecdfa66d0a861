/*
 * Binds a BaseData row as a tip whose text comes from an HTML-formatted string resource, so its
 * markup is shown as styled text. Tapping the tip passes the row's adapter position to the
 * listener.
 */
package cn.com.valbenia.page.user.openAcountSecond

import android.content.Context
import android.text.Html
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.page.user.demoAccountSyn.CommonOnItemClickListener

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class OpenTipBottomManager(
    val mContext: Context,
    val listener: CommonOnItemClickListener
) : MultiItemView<BaseData>() {
    var supervisionType: Int = SupervisionUtil.getFSAsupervision()
    override fun onBindViewHolder(holder: ViewHolder, data: BaseData, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvPending).text =
            Html.fromHtml(mContext.resources.getString(R.string.for_further_information_our))
        // The listener receives the adapter position as is, unlike question rows, which subtract
        // one.
        holder.itemView.findViewById<TextView>(R.id.tvPending).setOnClickListener {
            listener.onItemClick(position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tip_bottom
    }
}
