package cn.com.valbenia.trade.bean

/**
 * Function: 历史订单数据对象
 */
data class OrderHistoryData(var obj: List<OrderHistoryObj>? = null)
