/*
 * BaseData subclass whose data property carries the ChartCalendarDataBean wrapper.
 */
package cn.com.valbenia.home.bean.calendar

import cn.com.valbenia.common.socket.data.BaseData

data class ChartCalendarData(
    val data: ChartCalendarDataBean
):BaseData()
