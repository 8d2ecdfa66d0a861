/*
 * Holds eight nullable String values, one property for each currency code, such as JPY or EUR.
 */
package cn.com.valbenia.page.coupon.couponUse.data

data class CouponUseRateObj(
    var JPY: String?,
    var AUD: String?,
    var GBP: String?,
    var EUR: String?,
    var SGD: String?,
    var NZD: String?,
    var HKD: String?,
    var CAD: String?
)
