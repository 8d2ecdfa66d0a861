/*
 * Shows discover-page signal cards in two layouts. Type 2 rows show one signal's avatar, name, top
 * traded products, quarterly return and copier count. Type 1 rows hold a horizontal strip of fixed
 * avatar images. getItemViewType maps every item type other than 1 to 2, so convert's else branch
 * handles anything not marked 1.
 */
package cn.com.valbenia.signals.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.OverlapDecoration
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CopyUserAdapter :
    BaseMultiItemQuickAdapter<StSignalDiscoverHighestBean.RandomHighestPositiveReturnRateSignal.RandomHighestPositiveReturnRateSignalX, BaseViewHolder>(null) {

    init {
        addItemType(2, R.layout.item_discover_copy_trade)
        addItemType(1, R.layout.item_discover_copy_trade_last)
    }

    /**
     * Resource IDs for the strip. A new mutable copy is made on each bind, so the strip's adapter
     * never holds this list itself.
     */
    private val iconList by lazy {
        listOf(
            R.mipmap.ic_avatar1,
            R.mipmap.ic_avatar2,
            R.mipmap.ic_avatar3,
            R.mipmap.ic_avatar4,
            0
        )
    }

    //根据不同的类型返回不同的Item类型
    override fun getItemViewType(position: Int): Int {
        // Collapsing every type to two values keeps the view type matched to one of the two
        // layouts registered in init.
        return if (data[position].itemType != 1) {
            2
        } else {
            1
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: StSignalDiscoverHighestBean.RandomHighestPositiveReturnRateSignal.RandomHighestPositiveReturnRateSignalX
    ) {
        when (item.itemType) {
            1 -> {
                // A new layout manager and adapter are set on every bind. The overlap decoration
                // is added only when none exists, because decorations on a recycled row would
                // otherwise stack. Its 12 dp is converted to pixels through ScreenUtil.
                holder.getView<RecyclerView>(R.id.rvIcon).let {
                    val layoutmanager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // 设置布局管理器
                    layoutmanager.stackFromEnd = false
                    it.layoutManager = layoutmanager
                    it.adapter = HighestIconAdapter(iconList.toMutableList(), "10")
                    if (it.itemDecorationCount == 0) it.addItemDecoration(OverlapDecoration(ScreenUtil.dip2px(context,12f)))
                }

            }

            else -> {
                Glide.with(context)
                    .load(item.profilePictureUrl)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.getView<ImageView>(R.id.ivHead))

                // quarterReturnRate is converted to Double and multiplied by 100 before
                // formatting, so 0.15 is passed as 15.0 and shown with a percent sign.
                holder
                    .setText(R.id.tvCopyMan, item.signalName)
                    .setText(R.id.tvSpecialiseValue, item.top3FrequentTradeProducts)
                    .setText(R.id.tvReturnValue, "${DataUtil.format(item.quarterReturnRate.toDouble() * 100,2,true)}%")
                    .setText(R.id.tvCopiersValue, item.copiers.toString())
            }
        }

    }
}
