/*
 * Holds one deposit coupon in serializable form and gives coupons a sort order by comparing their
 * enabled flag, then their parsed expiry time, then their parsed amount.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.utils.StringToNumberUtil

import java.io.Serializable

data class DepositCouponDetail(
    var userCouponId: String?,
    var couponId :String?,
    var disableImg :String?,
    var activeImg :String?,
    var useStatus :Int?,
    var selectImg :String?,
    var amount :String?,
    var currency :String?,
    var discount :String?,
    var limitMinDeposit :String?,
    var limitMinAmountCurr :String?,
    var limitPayTypes :List<String>,
    var infoUrl: String?,
    var couponType: String?,
    var iconUrl: String?,
    var etime: String?,
    var expireTime: String?,
    var remainDays: String?,
    var aimUser: String?,
    var couponDes: String?,
    var discountUrl: String?,
    var useTime: String?,
    var stime: String?,
    var hasSelected: Int?,
    var couponTitle: String?,
    var userCouponStatus: String?,
    var defCoupon: DepositCouponDetail?,
    var amountDes: String?,
    var isEnable: Boolean?,
    var receiveTime: String,
    var requiredLots: Double? = null
) : Serializable, Comparable<DepositCouponDetail> {

    // Enabled coupons first, then earlier expiry, then larger amount
    override fun compareTo(other: DepositCouponDetail): Int {
        // Only the sign of this difference is used; for example, expiries parsed as 200 and 100
        // give 100, so this coupon sorts after the other.
        val time = StringToNumberUtil.StringToLong(expireTime) - StringToNumberUtil.StringToLong(other.expireTime)
        val am = StringToNumberUtil.StringToInt(amount) - StringToNumberUtil.StringToInt(other.amount)
        return when {
            // A null or false isEnable counts as disabled, because only an exact true passes these
            // checks.
            isEnable==true&&other.isEnable==true->{
                if (time>0) 1 else if (time==0L) {
                    // With equal expiry, the larger amount comes first: amounts 50 and 20 give am
                    // 30 and a result of -1.
                    if (am>0) -1 else if (am<0) 1 else 0
                } else -1
            }
            isEnable==true&&other.isEnable!=true ->{
                -1
            }
            other.isEnable==true ->{
                1
            }
            else->{
                // Two disabled coupons use the same expiry-then-amount rule as two enabled ones.
                if (time>0) 1 else if (time==0L) {
                    if (am>0) -1 else if (am<0) 1 else 0
                } else -1
            }
        }
    }

}
