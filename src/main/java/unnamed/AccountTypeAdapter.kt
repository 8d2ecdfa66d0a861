package unnamed

import cn.com.torrovo.R
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The account types of the chosen platform (account-opening guide); the one at selectedPosition is shown selected. */
class AccountTypeAdapter : BaseQuickAdapter<PlatFormAccountData.PlatFormAccountType, BaseViewHolder>(R.layout.item_open_account_option) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PlatFormAccountData.PlatFormAccountType) {
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.setText(R.id.tvName, item.accountTypeName.orEmpty())
    }
}
