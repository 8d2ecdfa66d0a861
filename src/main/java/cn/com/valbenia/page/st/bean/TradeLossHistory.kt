package cn.com.valbenia.page.st.bean

import cn.com.valbenia.trade.bean.OrderHistoryObj

/**
 * Closed losing orders a loss-rebate coupon can be used on.
 */
class TradeLossHistory(val data: List<OrderHistoryObj>? = null) : BaseStBean()
