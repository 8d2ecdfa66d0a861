/*
 * Binds each ShareSymbolData to an item_tab_item row, showing the symbol, the bid and its
 * percentage change, coloured by bidType.
 */
package cn.com.valbenia.signals.adapter

import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TabItemAdapter: BaseQuickAdapter<ShareSymbolData, BaseViewHolder>(R.layout.item_tab_item) {
    override fun convert(holder: BaseViewHolder, item: ShareSymbolData) {
        holder.setText(R.id.title, item.symbol)
        // The rose value is converted to text and formatted by DataUtil with 2 as the precision
        // argument.
        val value=DataUtil.format(item.rose.toString(),2,true)
        // A plus sign is added only when rose is above zero, so zero shows no sign.
        holder.setText(R.id.value,"${item.bid}(${if (item.rose>0)"+"else""}${value}%)")
        holder.setTextColor(
            R.id.value,
            when(item.bidType){
                // bidType 0 uses c868686 and 1 uses c00c79c; 2 and every other value fall back to
                // ce35728.
                0-> ContextCompat.getColor(context,R.color.c868686)
                1-> ContextCompat.getColor(context,R.color.c00c79c)
                2 -> ContextCompat.getColor(context,R.color.ce35728)
                else->ContextCompat.getColor(context,R.color.ce35728)
            })
    }
}
