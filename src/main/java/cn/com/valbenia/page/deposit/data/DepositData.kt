/*
 * Wraps the deposit payload as a BaseData response with one data field.
 */
package cn.com.valbenia.page.deposit.data

import cn.com.valbenia.common.socket.data.BaseData

data class DepositData(val data: DepositDataData):BaseData() {
}
