/*
 * Lists filter titles as chips. The chip whose text equals selectTitle gets a blue background and
 * white text, and the others get a plain background and the c898787 colour. When selectTitle is
 * null, no chip is highlighted. The data is copied with toMutableList, so later changes to the
 * caller's list do not reach the adapter.
 */
package cn.com.valbenia.signals.adapter

import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.AttrResourceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FastFilterAdapter(var selectTitle:String?=null,data: List<String>):BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fast_filter,data.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val title = holder.getView<TextView>(R.id.title)
        title.text=item
        // Both branches set the background and the text colour, so a recycled chip never keeps an
        // earlier highlight.
        if (item==selectTitle) {
            title.setBackgroundResource(R.drawable.shape_blue_004abc_r100)
            title.setTextColor(AttrResourceUtil.getInstance().getColor(context,R.attr.white))
        } else {
            title.setBackgroundResource(R.drawable.shape_community_filter_cbbbaba)
            title.setTextColor(AttrResourceUtil.getInstance().getColor(context,R.attr.c898787))
        }
    }
}
