/*
 * BaseData subclass whose data property carries one EconomicCalendarDataBean.
 */
package cn.com.valbenia.home.bean.calendar

import cn.com.valbenia.common.socket.data.BaseData

data class EconomicCalendarData(
    val data: EconomicCalendarDataBean
):BaseData()
