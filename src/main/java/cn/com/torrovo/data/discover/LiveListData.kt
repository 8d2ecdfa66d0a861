package cn.com.torrovo.data.discover

data class LiveListData(
    var obj: Any? = null
)
