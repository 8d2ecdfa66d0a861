/*
 * Shows a list of deposit coupons as cards, and hands taps on a card or on its detail view back to
 * the caller by list position. Every bind reads what the item already holds: isEnable decides
 * whether the card is usable or dimmed, and hasSelected == 1 marks the chosen coupon. The theme
 * stored under "style_state" picks the light or dark card background. The adapter never changes
 * dataList or the selection itself, so the caller must update the items and rebind after onSelect.
 */
package cn.com.valbenia.page.coupon

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.util.MmkvDb

import com.bumptech.glide.request.RequestOptions

class CouponSelectAdapter(

    val mContext: Context,
    val dataList: List<DepositCouponDetail>,
    val mPresenter: CouponSelectPresenter,
    var unSelected: Boolean,
    val listener: OnItemOperateListener

) : RecyclerView.Adapter<CouponSelectAdapter.ViewHolder>() {

    /**
     * Card height for a 1032:305 image spanning the screen width minus 17dp; multiplying before
     * dividing keeps integer precision, e.g. width 1080 and a 51px margin give 1029 * 305 / 1032 =
     * 304.
     */
    var height: Int = ((ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 17f)) * 305 / 1032)

    var selected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.item_coupon_manager, parent, false)
        )
    }

    /**
     * Views are looked up with findViewById on every bind because ViewHolder caches nothing, and
     * every branch below sets icon, opacity and background so a recycled view cannot keep the
     * previous item's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        val requestOptions = RequestOptions().placeholder(R.mipmap.no_coupon).error(R.mipmap.no_coupon)


        // Read again on each bind, so a theme change shows after the next rebind; an unset key
        // falls back to THEME_LIGHT.
        val styleState = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT)
        // isEnable is compared with true, so a null value is shown like a disabled coupon.
        if (item.isEnable == true) {
            holder.itemView.findViewById<ImageView>(R.id.ivNotUseCoupon).apply {
                visibility = View.VISIBLE
            }
            holder.itemView.findViewById<LinearLayout>(R.id.layoutInner).alpha = 1f
            // Any value other than 1, including null, is drawn as not selected.
            if (item.hasSelected != 1) {
                holder.itemView.findViewById<ImageView>(R.id.ivNotUseCoupon).setImageResource(R.mipmap.deposit_unselected_gray)
                if (styleState == Constants.THEME_LIGHT){
                    holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_light)
                }else{
                    holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_dark)
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivNotUseCoupon).setImageResource(R.mipmap.tick_button_blue)
                if (styleState == Constants.THEME_LIGHT){
                    holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_light_line)
                }else{
                    holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_dark_line)
                }
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivNotUseCoupon).visibility = View.GONE
            // Disabled coupons hide the tick and fade the content to 20% opacity, but still
            // receive clicks below.
            holder.itemView.findViewById<LinearLayout>(R.id.layoutInner).alpha = 0.2f
            if (styleState == Constants.THEME_LIGHT){
                holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_light)
            }else{
                holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_dark)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvDetails).text =
            item.couponDes
        holder.itemView.findViewById<TextView>(R.id.tvAmount).text = "$ ${item.amount}"
        // The lambdas capture the position at bind time, which is the position the listener
        // receives.
        holder.itemView.findViewById<TextView>(R.id.ivCouponDetail).setOnClickListener {
            listener.onDetail(position)
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6).setOnClickListener {
            listener.onSelect(position)
        }
        // Only "1" means all users; any other value, null included, shows the new-users label.
        if (item.aimUser.equals("1")) {
            holder.itemView.findViewById<TextView>(R.id.tvUser).text = mContext.getString(R.string.all_user)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvUser).text = mContext.getString(R.string.new_users)
        }
        // Types other than 1, 3, 4 and 5 leave tvCouponType as it was.
        if (item.couponType.equals("1")) {
            holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = mContext.getString(R.string.discount_coupon)
        } else if (item.couponType.equals("3")) {
            holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = mContext.getString(R.string.cash_voucher)
        } else if (item.couponType.equals("4")) {
            holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = mContext.getString(R.string.credit_voucher)
        } else if (item.couponType.equals("5")) {
            holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = mContext.getString(R.string.trade_loss_coupon)
        }

        holder.itemView.findViewById<TextView>(R.id.tvEndTime).apply {
            // Hidden when remainDays is null or empty; the text is still set, with " " as the
            // format argument in that case.
            visibility = if (TextUtils.isEmpty(item.remainDays)) View.GONE else View.VISIBLE
            text = String.format(mContext.getString(R.string.xx_days_remaining), item.remainDays ?: " ")
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * onSelect fires from the card background, onDetail from the ivCouponDetail view; both pass
     * only the adapter position.
     */
    interface OnItemOperateListener {
        fun onSelect(position: Int)
        fun onDetail(position: Int)
    }

}
