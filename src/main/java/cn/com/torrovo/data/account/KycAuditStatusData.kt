package cn.com.torrovo.data.account

data class KycAuditStatusData(
    var obj: Any? = null
)
