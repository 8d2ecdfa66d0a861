/*
 * Holds one nullable CouponUseRateObj under obj, the middle layer of the response.
 */
package cn.com.valbenia.page.coupon.couponUse.data

data class CouponUseRateData(
    var obj: CouponUseRateObj?
)
