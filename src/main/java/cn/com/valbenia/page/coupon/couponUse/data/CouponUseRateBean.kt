/*
 * Extends BaseBean with a nullable data field that holds a CouponUseRateData.
 */
package cn.com.valbenia.page.coupon.couponUse.data

import cn.com.valbenia.common.base.BaseBean

data class CouponUseRateBean(
    var data: CouponUseRateData?
) : BaseBean()
