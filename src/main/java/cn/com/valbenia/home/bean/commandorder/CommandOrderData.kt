/*
 * Carries a CommandOrderBean in data and extends BaseData; the generated equals compares only
 * data.
 */
package cn.com.valbenia.home.bean.commandorder

import cn.com.valbenia.common.socket.data.BaseData

data class CommandOrderData(
    val data: CommandOrderBean
): BaseData() {
}
