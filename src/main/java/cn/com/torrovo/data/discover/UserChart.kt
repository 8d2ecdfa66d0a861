package cn.com.torrovo.data.discover

data class UserChart(
    var obj: Any? = null
)
