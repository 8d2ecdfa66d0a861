/*
 * Lists per-product trade statistics, one row each: the name followed by its trade count in
 * brackets, and two percentages formatted to two decimals with a percent sign.
 */
package cn.com.valbenia.page.st.adapter

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.numFormat
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StProductListAdapter(layoutResId: Int,mutableList: ArrayList<STSignalDataProductItemBean.ProductObj>) : BaseQuickAdapter<STSignalDataProductItemBean.ProductObj, BaseViewHolder>(layoutResId, mutableList) {

    override fun convert(holder: BaseViewHolder, item: STSignalDataProductItemBean.ProductObj) {
        // The count is formatted with no decimals, so a product with 12 trades reads as name(12).
        holder.setText(R.id.tv_product_name,item.product+"("+item.trades.toString().numFormat(0)+")")
        holder.setText(R.id.tv_product_number,item.tradesPercent?.let { it.numFormat(2) }+"%")
        holder.setText(R.id.tv_product_percent,item.profitableTradesPercent?.let { it.numFormat(2) }+"%")
    }


}
