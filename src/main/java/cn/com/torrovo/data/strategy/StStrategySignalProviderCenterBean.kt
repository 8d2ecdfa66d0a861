package cn.com.torrovo.data.strategy

/**
 * Signal-provider summary of the user: copiers and how many strategies are public of the maximum.
 */
data class StStrategySignalProviderCenterBean(
    var data: Data? = null
) {
    data class Data(
        var copiers: String? = null,
        var publicStrategyCount: Int? = null,
        var maxStrategyCount: Int? = null
    )
}
