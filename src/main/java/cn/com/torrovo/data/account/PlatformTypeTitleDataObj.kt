package cn.com.torrovo.data.account

data class PlatformTypeTitleDataObj(
    var obj: Any? = null
)
