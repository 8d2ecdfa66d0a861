package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

/**
 * 兑换优惠券
 */
class CouponExchangeBean(var data:CouponExchangeData):BaseBean()
