package cn.com.torrovo.data.init

data class SeasonBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
