/*
 * Response envelope for coupon management whose data is declared non-null.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class CouponManagerBean(
    var data: CouponManagerData
) : BaseBean()
