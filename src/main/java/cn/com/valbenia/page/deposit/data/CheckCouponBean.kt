/*
 * Response envelope whose data holds the checked coupon and may be null.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

data class CheckCouponBean(
    var data: CheckCouponData?
) : BaseBean()
