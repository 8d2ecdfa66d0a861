package cn.com.valbenia.home.bean.calendar

//历史参考 图表数据
data class ChartCalendarObjData(
    val actualVal: String,
    val pubTime: String
)
