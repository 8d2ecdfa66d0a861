package cn.com.torrovo.data.ib

data class StrategyShareData(
    var obj: Any? = null
)
