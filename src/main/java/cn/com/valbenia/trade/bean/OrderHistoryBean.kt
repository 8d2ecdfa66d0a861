/*
 * Pages of OrderHistoryObj items, with count, pageNo, pageSize and pageCount; every field is
 * nullable and defaults to null, so readers must check each one.
 */
package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.DealBaseData

data class OrderHistoryBean(var count: Int? = null,
                            var pageNo: Int? = null,
                            var pageSize: Int? = null, var pageCount: Int? = null,
                            var obj: List<OrderHistoryObj>? = null) : DealBaseData()
