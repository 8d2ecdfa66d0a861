package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.base.BaseBean

/**
 * Wraps nullable NetellerOrderData in data, extending BaseBean rather than BaseData.
 */
data class NetellerOrderBean (
    var data: NetellerOrderData?
): BaseBean()
