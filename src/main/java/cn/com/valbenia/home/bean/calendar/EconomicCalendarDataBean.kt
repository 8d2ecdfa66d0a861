/*
 * A plain class, so equality compares references; unlike the chart wrapper, obj holds one
 * EconomicCalendarObjData, not a list.
 */
package cn.com.valbenia.home.bean.calendar

class EconomicCalendarDataBean(
    val obj: EconomicCalendarObjData,
)
