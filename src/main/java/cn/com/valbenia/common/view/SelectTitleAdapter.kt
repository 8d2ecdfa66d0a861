/*
 * Binds SelectTitleImpl items into title chips. The item whose title equals selectTitle's title
 * gets a blue background and white text; every other item gets gray text and no background.
 */
package cn.com.valbenia.common.view

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.resourcesColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectTitleAdapter<T : SelectTitleImpl>(dataMap: MutableList<T>, var selectTitle: T?=null) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_select_title, dataMap) {

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv, item.getItemTitle())
        // Items are matched by title text, so duplicate titles all highlight; when selectTitle is
        // null, items with a null title highlight too.
        if (item.getItemTitle() == selectTitle?.getItemTitle()) {
            holder.setBackgroundResource(R.id.tv,R.drawable.shape_main_blue_r18)
                .setTextColor(R.id.tv,R.color.white.resourcesColor())
        } else {
            holder.setBackgroundResource(R.id.tv,0)
                .setTextColor(R.id.tv,R.color.gray_666666.resourcesColor())
        }
    }

}
