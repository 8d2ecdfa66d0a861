/*
 * Response wrapper. Its data carries the entries scanned by checkCouponOutDate.
 */
package cn.com.valbenia.page.coupon.couponManager.bean

import cn.com.valbenia.common.base.BaseBean

data class CouponOutDateBean(
    var data: CouponOutDateData?
) : BaseBean()
