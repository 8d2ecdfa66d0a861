package cn.com.torrovo.data.init

data class NewerGiftActivityBean(
    var isDirectJump: Boolean? = null,
    var jumpType: String? = null,
    var jumpUrl: String? = null,
    var showSide: Boolean? = null,
    var tcLink: String? = null
)
