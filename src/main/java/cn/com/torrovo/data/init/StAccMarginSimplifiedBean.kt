package cn.com.torrovo.data.init

data class StAccMarginSimplifiedBean(
    var code: String? = null,
    var msg: String? = null,
    var data: Any? = null
)
