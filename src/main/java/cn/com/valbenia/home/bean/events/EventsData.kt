/*
 * Carries an EventDataBean in data and extends BaseData; the generated equals compares only data.
 */
package cn.com.valbenia.home.bean.events

import cn.com.valbenia.common.socket.data.BaseData

data class EventsData(
    val data: EventDataBean
): BaseData()
