/*
 * Shows one row per option with its text, and a check mark only on rows whose text equals the
 * selected text. Calling setSelectedText does not redraw anything, so rows that are already bound
 * keep their old mark until they are bound again.
 */
package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.profile.adapter.SelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The rows of a picker: each option's text, the one matching the selected text marked. */
class OptionPickerAdapter : BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_select) {

    private var selectedText: String? = null

    fun setSelectedText(text: String?) {
        selectedText = text
    }

    fun getSelectedText(): String? = selectedText

    fun setData(list: List<SelectBean>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.tvSelectTitle, item.showItemValue)
        // Options are matched by their displayed text, so every option with the same text as the
        // selection is marked.
        holder.setGone(R.id.ivSelected, item.showItemValue != selectedText)
    }
}
