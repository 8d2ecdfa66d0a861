/*
 * Holds the entry list that checkCouponOutDate searches for type 1, then type 0.
 */
package cn.com.valbenia.page.coupon.couponManager.bean

data class CouponOutDateData(
    var obj: List<CouponOutDateObj>?
)
