/*
 * Holds a nullable, mutable list of deposit coupon details as a data class.
 */
package cn.com.valbenia.page.deposit.data

data class CouponManagerData (var obj: MutableList<DepositCouponDetail>?){
}
