package cn.com.torrovo.data.account

data class DeviceHistoryObj(
    var obj: Any? = null
)
