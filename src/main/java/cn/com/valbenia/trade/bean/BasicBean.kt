package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.base.BaseBean

/**
 * An answer with nothing beyond resultCode and msgInfo (usercoupon/useLossCoupon).
 */
class BasicBean : BaseBean()
