package cn.com.valbenia.home.bean.calendar

/**
 * Detail of one economic-calendar indicator: the values of its last release and their unit.
 */
data class EconomicCalendarObjBean(
    var title: String? = null,
    var country: String? = null,
    var publishTime: String? = null,
    var unit: String? = null,
    var previous: String? = null,
    var consensus: String? = null,
    var actualVal: String? = null
)
