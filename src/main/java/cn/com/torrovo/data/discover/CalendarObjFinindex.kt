package cn.com.torrovo.data.discover

data class CalendarObjFinindex(
    var dataId: String? = null,
    var isRemind: Int? = null
)
