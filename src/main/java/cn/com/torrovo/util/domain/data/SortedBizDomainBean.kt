package cn.com.torrovo.util.domain.data

/**
 * One domain of a pool entry: its health-check paths (https, wss) and the time its last check
 * took (timeToken, Long.MAX_VALUE while unchecked or failed); lists are kept fastest first.
 */
data class SortedBizDomainBean(
    var domain: String? = null,
    var healthCheckHttpsPath: String? = null,
    var healthCheckWssPath: String? = null,
    var timeToken: Long = Long.MAX_VALUE
)
