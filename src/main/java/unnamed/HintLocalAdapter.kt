/*
 * Fills item_hint_local rows from HintLocalData through BaseQuickAdapter, which calls convert for
 * each item. The given list is copied into a mutable list, and the data stays null when no list is
 * passed.
 */
package unnamed

import android.content.Context

import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.HintLocalData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of a hint list: title, explanation and, when given, a picture. Empty parts are hidden.
 */
class HintLocalAdapter(list: List<HintLocalData>? = null) :
    BaseQuickAdapter<HintLocalData, BaseViewHolder>(R.layout.item_hint_local, list?.toMutableList()) {

    constructor(context: Context, list: List<HintLocalData>) : this(list)

    override fun convert(holder: BaseViewHolder, item: HintLocalData) {
        holder.setText(R.id.tvHintTitle, item.title)
            .setGone(R.id.tvHintTitle, item.title.isNullOrEmpty())
            .setText(R.id.tvHintContent, item.content)
            .setGone(R.id.tvHintContent, item.content.isNullOrEmpty())
            .setGone(R.id.ivHintIcon, item.iconRes == 0)
        // An iconRes of 0 means no picture: the view is hidden above and no resource is set, since
        // 0 is not a valid drawable id.
        if (item.iconRes != 0) holder.setImageResource(R.id.ivHintIcon, item.iconRes)
    }
}
