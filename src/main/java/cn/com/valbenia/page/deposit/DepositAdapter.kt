/*
 * Renders a sectioned list of deposit methods. Header rows show a group title. Item rows show one
 * payment method with its name, icon, processing time, lock state, selection highlight and best
 * matching coupon badge. The adapter keeps the chosen method's code in selectPayMethodCode.
 * convert only compares each row against that code, so the caller must change it and rebind rows
 * for the highlight to move. Taps on the unlock label are reported through the base adapter's
 * child-click mechanism.
 */
package cn.com.valbenia.page.deposit

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.page.deposit.data.DepositMethodObj

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Null until the caller sets it; only passed items whose code equals it are drawn as selected.
 */
class DepositAdapter(var selectPayMethodCode: String? = null) :
    BaseSectionQuickAdapter<DepositMethodObj, BaseViewHolder>(
        R.layout.header_deposit_title,
        R.layout.item_deposit_method_unpass,
        null
    ) {

    init {
        addChildClickViewIds(R.id.tvUnLock)
    }

    override fun convert(holder: BaseViewHolder, data: DepositMethodObj) {
        holder.getView<TextView>(R.id.tvDelayTime).text = data.depositAging
        // An empty or null processing time hides the label but keeps its space, since INVISIBLE is
        // used rather than GONE.
        if (TextUtils.isEmpty(data.depositAging)) holder.getView<TextView>(R.id.tvDelayTime).visibility = View.INVISIBLE
        else holder.getView<TextView>(R.id.tvDelayTime).visibility = View.VISIBLE
        // Only an isPassIdPoa of exactly true can show the selected state; false and null both
        // take the locked branch, which shows the unlock label.
        if (data.isPassIdPoa==true){
            holder.setVisible(R.id.tvUnPass,true)
            holder.setVisible(R.id.tvUnLock,false)

            if (TextUtils.equals(selectPayMethodCode,data.code)){
                holder.getView<ConstraintLayout>(R.id.rlCredit).setBackgroundResource(R.drawable.drawable_selected_stroke)
                holder.getView<ImageView>(R.id.ivSelectCredit).visibility = View.VISIBLE
            }else{
                holder.getView<ConstraintLayout>(R.id.rlCredit).setBackgroundResource(R.drawable.shape_white_r15)
                holder.getView<ImageView>(R.id.ivSelectCredit).visibility = View.INVISIBLE
            }
        }else{
            holder.setVisible(R.id.tvUnPass,false)
            holder.setVisible(R.id.tvUnLock,true)
            // Background and tick are reset explicitly because row holders are reused and may
            // still carry a previous row's selected look.
            holder.getView<ConstraintLayout>(R.id.rlCredit).setBackgroundResource(R.drawable.shape_white_r15)
            holder.getView<ImageView>(R.id.ivSelectCredit).visibility = View.INVISIBLE
        }

        // The elvis operator binds tighter than ==, so this reads (size ?: 0) == 0, and a null or
        // empty coupon list both hide the badge.
        if (data.typeCoupons?.size ?: 0 == 0) {
            holder.getView<ImageView>(R.id.ivCouponEnable).visibility = View.INVISIBLE
        } else {
            // Among coupons whose limitPayTypes contain "all" or this item's code, this picks the
            // one with the largest parsed amount. For example, allowed amounts "5" and "20" give
            // the "20" coupon's icon; on a tie, the first is kept.
            val detail =
                data.typeCoupons?.filter { it.limitPayTypes.contains("all") || it.limitPayTypes.contains(data.code) }
                    ?.maxByOrNull { StringToNumberUtil.StringToDouble(it.amount) }
            // A non-empty list can still have no coupon allowed for this method, and then the
            // badge stays hidden.
            if (detail == null) {
                holder.getView<ImageView>(R.id.ivCouponEnable).visibility = View.INVISIBLE
            } else {
                Glide
                    .with(context)
                    .load(detail.iconUrl)
                    .into(holder.getView<ImageView>(R.id.ivCouponEnable))
                holder.getView<ImageView>(R.id.ivCouponEnable).visibility = View.VISIBLE
            }
        }

        holder.getView<TextView>(R.id.tvCredit).text = data.name

        // If the method icon fails to load, the image falls back to ic_group.
        Glide
            .with(context)
            .load(data.iconUrl)
            .error(R.mipmap.ic_group)
            .into(holder.getView<ImageView>(R.id.cbCredit))
    }

    /**
     * Header rows set only the group title.
     */
    override fun convertHeader(helper: BaseViewHolder, item: DepositMethodObj) {
        helper.setText(R.id.tvTitle, item.groupTitle)
    }
}
