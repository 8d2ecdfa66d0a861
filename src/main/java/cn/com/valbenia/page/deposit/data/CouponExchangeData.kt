/*
 * Holds the coupon detail of an exchange result; obj may be null.
 */
package cn.com.valbenia.page.deposit.data

class CouponExchangeData(var obj:DepositCouponDetail?)
