/*
 * Supplies a heading row for a multi-type list adapter by inflating item_open_tittle_top and
 * setting its text view to one of two section titles, chosen by the type field and not by the
 * bound item.
 */
package cn.com.valbenia.page.user.openAcountSecond

import android.content.Context
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class OpenTittleTopManager constructor(
    val mContext: Context,
    var type: Int = 0
) : MultiItemView<BaseBean>() {

    override fun getLayoutId(): Int =
        R.layout.item_open_tittle_top

    override fun onBindViewHolder(holder: ViewHolder, data: BaseBean, position: Int) {
        // Type 0 shows the employment title and any other value shows the trading title; type is
        // read at each bind, so changing it only affects rows bound afterwards.
        holder.itemView.findViewById<TextView>(R.id.tvPendingDesc).text =
            if(type == 0) mContext.getString(R.string.employment) else mContext.getString(R.string.trading_knowledge_and_experience)
    }
}
