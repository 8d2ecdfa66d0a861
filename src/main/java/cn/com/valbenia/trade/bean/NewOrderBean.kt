package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.DealBaseData

/**
 * Function: 下单成功返回数据
 *
 */
data class NewOrderBean(var obj: NewOrderObj?) : DealBaseData()
