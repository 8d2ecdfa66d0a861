/*
 * Wraps DepositeCheckData under BaseData, with data declared non-null, unlike the other wrappers.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.socket.data.BaseData

data class DepositeCheckBean(
    var data: DepositeCheckData
) : BaseData()
