package unnamed

import android.view.View
import cn.com.torrovo.R
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The trading platforms of the account-opening guide, one card each: its name and, under it, the
 * platform's title of the account-type titles (platTypeTitle); the card at selectedPosition is shown
 * selected.
 */
class PlatformAdapter : BaseQuickAdapter<PlatFormAccountData.Obj, BaseViewHolder>(R.layout.item_open_account_option) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PlatFormAccountData.Obj) {
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.setText(R.id.tvName, item.displayPlatFormName.orEmpty())
        val title = when (item.platFormName?.lowercase()) {
            "mt4" -> item.platTypeTitle?.mt4Title
            "mt5" -> item.platTypeTitle?.mt5Title
            else -> null
        }
        holder.setText(R.id.tvDesc, title.orEmpty())
        holder.getView<View>(R.id.tvDesc).visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
