package cn.com.torrovo.data.account

data class OpenWalletData(
    var obj: Any? = null
)
