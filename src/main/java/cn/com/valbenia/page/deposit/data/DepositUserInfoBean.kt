/*
 * Wraps nullable DepositUserInfoData in a read-only data property extending BaseData.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.socket.data.BaseData

data class DepositUserInfoBean (
    val data: DepositUserInfoData?
): BaseData()
