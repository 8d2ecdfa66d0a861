package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.BaseData

/**
 * Function: 自选产品数据对象
 */
data class OptionalBean(var data: OptionalData? = null) : BaseData()
