package cn.com.torrovo.data.msg

data class NoticeBean(
    var id: String? = null,
    var read: Boolean? = null
)
