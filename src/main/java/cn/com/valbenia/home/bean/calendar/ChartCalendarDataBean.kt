/*
 * Data class exposing the ChartCalendarObjData entries in obj as a read-only List, which may be
 * empty.
 */
package cn.com.valbenia.home.bean.calendar

data class ChartCalendarDataBean(
    val obj: List<ChartCalendarObjData>
)
