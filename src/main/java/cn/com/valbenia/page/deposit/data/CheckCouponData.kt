/*
 * Holds the coupon detail object of a coupon-check response.
 */
package cn.com.valbenia.page.deposit.data

data class CheckCouponData(
    var obj: DepositCouponDetail?
)
