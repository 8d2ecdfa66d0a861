package unnamed

import cn.com.torrovo.R
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The currencies of the chosen account type (account-opening guide); the one at selectedPosition is shown selected. */
class CurrencyAdapter : BaseQuickAdapter<PlatFormAccountData.Currency, BaseViewHolder>(R.layout.item_open_account_option) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PlatFormAccountData.Currency) {
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.setText(R.id.tvName, item.currencyName.orEmpty())
    }
}
