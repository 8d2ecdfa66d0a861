/*
 * Wraps nullable H5DepositpageData in a read-only data property extending BaseData.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.socket.data.BaseData

data class H5DepositpageBean(
    val data: H5DepositpageData?
) : BaseData()
