package cn.com.valbenia.home.bean.calendar

import cn.com.valbenia.common.socket.data.BaseData

/**
 * The economic calendar's events of a day (finCalendar/list), in the shape of
 * EconomicCalendarData.
 */
class CalendarBean(val data: EconomicCalendarDataBean? = null) : BaseData()
