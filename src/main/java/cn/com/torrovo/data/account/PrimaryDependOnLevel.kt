package cn.com.torrovo.data.account

data class PrimaryDependOnLevel(
    var level: Int? = null
)
