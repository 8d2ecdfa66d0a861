/*
 * Binds community signal entries to item_watch_list rows and supports paging through
 * LoadMoreModule. Each row shows an avatar, the signal name, a copy button label, a return figure
 * for the period chosen through setType, and a watch icon. selectTimePeriod starts at 3, which
 * falls to the total-return branch. It is read on each bind, so after setType only rows bound
 * again show the new period. Clicks on the watch icon and the copy button reach listeners through
 * the child-click IDs registered in init.
 */
package cn.com.valbenia.signals.adapter

import cn.com.valbenia.common.utils.toDoubleOrZero
import android.widget.ImageView
import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.RequestOptions

class CommunityAdapter : BaseQuickAdapter<CommunityFilterTotalBean.CommunityFilterBean, BaseViewHolder>(R.layout.item_watch_list,null), LoadMoreModule {

    private var selectTimePeriod = 0

    init {
        addChildClickViewIds(R.id.iv_love_user)
        addChildClickViewIds(R.id.bt_copy)
        selectTimePeriod = 3
    }

    override fun convert(holder: BaseViewHolder, dataBean: CommunityFilterTotalBean.CommunityFilterBean) {
        //显示头像
        Glide.with(context).load(dataBean.profilePictureUrl).apply(RequestOptions.circleCropTransform())
            .into(holder.getView<ImageView>(R.id.ivHead))

        // Button label: a pending-close entry always shows the copy text. Otherwise an entry that
        // is followed, by isFollowed being true or by isFollow(), shows the add-funds text, and
        // any other entry shows copy.
        holder
            .setText(R.id.tv_name, dataBean.signalName)
            .setText(R.id.bt_copy,
                if (dataBean.isPendingClose()) {
                    context.getString(R.string.copy)
                } else {
                    if (dataBean.isFollowed == true || dataBean.isFollow()) context.getString(R.string.add_funds) else context.getString(
                        R.string.copy
                    )
                }
            )
            // 0：月收益率，1：季度收益率，2：半年收益率，其他：总收益率
            .setText(R.id.tv_return_value,
                when(selectTimePeriod){
                    // Each rate is multiplied by 100 before formatting with 2 as the digits
                    // argument, and a percent sign is appended, so a rate of 0.0523 is passed as
                    // 5.23.
                    0 -> DataUtil.format(dataBean.monthlyReturnRate * 100, 2, true) + "%"
                    1 -> DataUtil.format(dataBean.quarterReturnRate * 100, 2, true) + "%"
                    2 -> DataUtil.format(dataBean.halfYearReturnRate * 100, 2, true) + "%"
                    else -> DataUtil.format(dataBean.returnRate.toDoubleOrZero() * 100, 2, true) + "%"
                })
            .setTextColorRes(R.id.tv_return_value,
                if (when(selectTimePeriod){
                        // The colour uses the same period choice as the text. A negative scaled
                        // rate is red, and zero or positive is green.
                        0 -> dataBean.monthlyReturnRate * 100 < 0
                        1 -> dataBean.quarterReturnRate * 100 < 0
                        2 -> dataBean.halfYearReturnRate * 100 < 0
                        else -> dataBean.returnRate.toDoubleOrZero() * 100 < 0
                    }) R.color.red_ee5253 else R.color.green_1dd1a1
            )

        // Both icons are resolved from theme attributes, and the filled one is used when isWatched
        // is true.
        holder.setImageResource(
            R.id.iv_love_user,
            if (dataBean.isWatched) {
                AttrResourceUtil.getInstance()
                    .getDrawable(holder.itemView.context, R.attr.iconCompleteLikePerson)
            } else {
                AttrResourceUtil.getInstance()
                    .getDrawable(holder.itemView.context, R.attr.iconLikePerson)
            })

        //不是自己的帖子，才显示
        if(DbManager.getInstance().stAccountInfo.accountId == dataBean.signalId){
            // When the accountId in DbManager's stAccountInfo equals the signal's id, the watch
            // icon and the copy button are hidden. The else branch shows them again, because a
            // recycled row would otherwise keep an earlier row's hidden state.
            holder
                .setVisible(R.id.iv_love_user, false)
                .setVisible(R.id.bt_copy, false)
        }else{
            holder
                .setVisible(R.id.iv_love_user, true)
                .setVisible(R.id.bt_copy, true)
        }
    }

    /**
     * Sets the period index read by convert: 0 is monthly, 1 quarterly, 2 half-year, and any other
     * value total return. It does not redraw rows itself.
     */
    fun setType(selectTimePeriod: Int) {
        this.selectTimePeriod = selectTimePeriod
    }
}
