/*
 * Plain holder for one coupon's fields: status, selection, pay-type and minimum-deposit limits,
 * value, validity times and per-state images; only limitPayTypes is non-null.
 */
package cn.com.valbenia.page.deposit.data

data class CheckCouponObj(
    var useStatus: Int?,
    var defCoupon: DepositCouponDetail?,
    var infoUrl: String?,
    var limitPayTypes: List<String>,
    var limitMinDeposit: String?,
    var discount: String?,
    var amount: String?,
    var couponType: String?,
    var selectImg: String?,
    var activeImg: String?,
    var disableImg: String?,
    var couponId: String?,
    var discountUrl: String?,
    var remainDays: String?,
    var etime: String?,
    var stime: String?,
    var hasSelected: Int?,
    var couponTitle: String?,
    var iconUrl: String?
)
