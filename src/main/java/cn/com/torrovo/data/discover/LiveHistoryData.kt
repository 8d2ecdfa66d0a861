package cn.com.torrovo.data.discover

data class LiveHistoryData(
    var obj: Any? = null
)
