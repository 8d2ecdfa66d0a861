package unnamed

import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The rows of a select list (BottomSelectPopup): each choice's title, the chosen one marked. */
class SelectAdapter(list: MutableList<SelectBean>) : BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_select, list) {

    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.tvSelectTitle, item.title)
        holder.setGone(R.id.ivSelected, !item.isSelected)
    }
}
