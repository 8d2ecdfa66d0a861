/*
 * One top-strategy entry: the signal and owner ids, the clicked strategy and user ids, and the
 * names shown.
 */
package cn.com.torrovo.data.strategy

data class StTopBean(
    var signalId: String? = null,
    var stUserId: String? = null,
    var clickedStrategyId: String? = null,
    var clickedUserId: String? = null,
    var signalName: String? = null,
    var nickname: String? = null
)
