package cn.com.torrovo.data.strategy

/**
 * Copy settings of a strategy as loaded for the follower; data.offLine is true when the strategy
 * was taken offline. code "200" on success.
 */
data class StStrategyCopyLoadData(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var offLine: Boolean? = null
    )
}
