package unnamed

import android.view.View
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The explanations of the platforms or account types (account-opening guide): a title with its
 * label (text on the label's background) and up to four lines; lines not given are hidden.
 */
class AccountTypeTipAdapter : BaseQuickAdapter<AccountTypeTipBean?, BaseViewHolder>(R.layout.item_account_type_tip) {

    override fun convert(holder: BaseViewHolder, item: AccountTypeTipBean?) {
        holder.setText(R.id.tvTitle, item?.title.orEmpty())
        val label = holder.getView<TextView>(R.id.tvLabel)
        label.text = item?.labelStr
        label.visibility = if (item?.labelStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        item?.labelBgRes?.let { label.setBackgroundResource(it) }
        listOf(R.id.tvTip1 to item?.tip1, R.id.tvTip2 to item?.tip2, R.id.tvTip3 to item?.tip3, R.id.tvTip4 to item?.tip4)
            .forEach { (id, text) ->
                holder.setText(id, text.orEmpty())
                holder.getView<View>(id).visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
    }
}
