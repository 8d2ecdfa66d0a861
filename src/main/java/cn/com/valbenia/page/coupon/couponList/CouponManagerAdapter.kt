/*
 * Binds DepositCouponDetail items to coupon cards in a RecyclerView, with a layout that differs by
 * pageType, which is fixed for each adapter. The adapter reads the dataList passed in, so the
 * owner must change that list and then notify the adapter. Each bind sets the themed background,
 * description, amount, audience and type label, then a per-page section for the end-time text and
 * the claim button. Taps go back through OnItemOperateListener: the detail link reports the
 * position with the resolved type label, and on pages 1 and 2 the claim button reports the
 * position for selection.
 */
package cn.com.valbenia.page.coupon.couponList

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.util.MmkvDb
import com.bumptech.glide.request.RequestOptions

class CouponManagerAdapter(
    val mContext: Context,
    val pageType: Int,
    val dataList: ArrayList<DepositCouponDetail>,
    val listener: OnItemOperateListener
) :
    RecyclerView.Adapter<CouponManagerAdapter.ViewHolder>() {

    /**
     * Gives the card a 1032:305 width-to-height ratio, based on the screen width less 17dp. For
     * example, if that width is 1032 px, the height is 305 px. Integer math truncates the result.
     */
    var height = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 17f)) * 305 / 1032


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_coupon_manager, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = dataList[position]
        val options = RequestOptions()
            .placeholder(R.mipmap.no_coupon)
            .error(R.mipmap.no_coupon)
        // A status of "0" wins over selection: a disabled coupon gets disableImg even when
        // hasSelected is 1. Only a coupon that is not disabled and has hasSelected 1 gets
        // selectImg; every other coupon gets activeImg.
        val couponUrl = when {
            "0" == item.userCouponStatus -> {
                item.disableImg
            }
            item.hasSelected != null && item.hasSelected == 1 -> {
                item.selectImg
            }
            else -> {
                item.activeImg
            }
        }
        // The theme is read from MMKV on every bind, defaulting to light, so any stored value
        // other than THEME_LIGHT gets the dark background.
        val select = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT)
        // Hidden on every bind, so recycled views never show this image.
        holder.itemView.findViewById<ImageView>(R.id.ivNotUseCoupon).visibility = View.GONE
        if (select == Constants.THEME_LIGHT) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6)
                .setBackgroundResource(R.mipmap.coupon_light)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.linearLayout6)
                .setBackgroundResource(R.mipmap.coupon_dark)
        }

        holder.itemView.findViewById<TextView>(R.id.tvDetails).text = item.couponDes
        // The amount is prefixed with a dollar sign and a space; for example, 10 shows as "$ 10".
        holder.itemView.findViewById<TextView>(R.id.tvAmount).text =
            "$ " + item.amount

        // Only aimUser "1" shows the all-users label; any other value, including null, shows the
        // new-users label.
        if (item.aimUser == "1") {
            holder.itemView.findViewById<TextView>(R.id.tvUser)
                .setText(mContext.getString(R.string.all_user))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvUser)
                .setText(mContext.getString(R.string.new_users))
        }
        // Types 1, 3, 4 and 5 map to labels. Any other type gives null, which clears tvCouponType
        // and makes the detail tap do nothing.
        val couponTypeName = when {
            item.couponType == "1" -> {
                mContext.getString(R.string.discount_coupon)
            }
            item.couponType == "3" -> {
                mContext.getString(R.string.cash_voucher)
            }
            item.couponType == "4" -> {
                mContext.getString(R.string.credit_voucher)
            }
            item.couponType == "5" -> {
                mContext.getString(R.string.trade_loss_coupon)
            }
            else -> {
                null
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tvCouponType).text = couponTypeName
        holder.itemView.findViewById<TextView>(R.id.ivCouponDetail).setOnClickListener {
            couponTypeName?.let { typeName -> listener.onDetail(position, typeName) }
        }
        when (pageType) {
            // The remaining-days line shows only when remainDays is non-empty. A space is passed
            // in place of null, so the formatted text is still valid while hidden. The click
            // listener captures the position at bind time.
            1, 2 -> {
                holder.itemView.findViewById<TextView>(R.id.tvEndTime).visibility =
                    if (!TextUtils.isEmpty(item.remainDays)) View.VISIBLE else View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvEndTime).text = String.format(
                    mContext.getString(R.string.xx_days_remaining), item.remainDays ?: " "
                )

                holder.itemView.findViewById<TextView>(R.id.tvClaim).setOnClickListener {
                    listener.onSelect(position)
                }
            }
            // Page 3 marks each item by useTime: empty means expired, otherwise claimed. Pages 3
            // and 4 set no click on tvClaim; because pageType is fixed per adapter, recycled
            // holders never carry the onSelect listener from pages 1 and 2.
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.tvEndTime).text =
                    if (TextUtils.isEmpty(item.useTime)) mContext.getString(R.string.expired1) else mContext.getString(
                        R.string.claimed
                    )
                holder.itemView.findViewById<TextView>(R.id.tvClaim)
                    .setBackgroundResource(R.drawable.shape_gray666666_r20)
                holder.itemView.findViewById<TextView>(R.id.tvClaim)
                    .setTextColor(AttrResourceUtil.getInstance().getColor(mContext, R.attr.textColorMain))
            }
            // Page 4 always shows the expired text, but hides the line when etime is empty.
            4 -> {
                holder.itemView.findViewById<TextView>(R.id.tvEndTime).visibility =
                    if (!TextUtils.isEmpty(item.etime)) View.VISIBLE else View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvEndTime)
                    .setText(mContext.getString(R.string.expired1))
                holder.itemView.findViewById<TextView>(R.id.tvClaim)
                    .setBackgroundResource(R.drawable.shape_gray666666_r20)
                holder.itemView.findViewById<TextView>(R.id.tvClaim)
                    .setTextColor(AttrResourceUtil.getInstance().getColor(mContext, R.attr.textColorMain))
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Callbacks carry the adapter position. onDetail also receives the localized type label, which
     * is never null.
     */
    interface OnItemOperateListener {

        fun onDetail(position: Int, type: String)
        fun onSelect(position: Int)

    }
}
