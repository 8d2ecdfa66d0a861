package cn.com.valbenia.home.bean.calendar

import cn.com.valbenia.common.socket.data.BaseData

/**
 * The economic calendar's events of a day (finCalendar/list): data.obj is the list.
 */
class CalendarBean(val data: Data? = null) : BaseData() {
    class Data(val obj: List<CalendarObjFinindex>? = null)
}
