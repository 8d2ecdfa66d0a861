/*
 * Renders trading-type rows as a colour swatch, a count and a percent, all taken from the bean.
 */
package cn.com.valbenia.page.st.adapter

import cn.com.valbenia.R
import cn.com.valbenia.page.st.bean.StTradingTypeDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StTradingTypeAdapter(layoutResId: Int, dataList: MutableList<StTradingTypeDataBean>) :BaseQuickAdapter<StTradingTypeDataBean, BaseViewHolder>(layoutResId,
    dataList
) {

    override fun convert(holder: BaseViewHolder, item: StTradingTypeDataBean) {


        // With no resource id it passes 0, which clears the swatch's background instead of keeping
        // the one from a recycled row.
        holder.setBackgroundResource(R.id.view_color,item.backgroundResources?:0)

        holder.setText(R.id.tv_name_number,item.typeNumber)
        holder.setText(R.id.tv_percent,item.percent)
    }
}
