/*
 * Holds the followed strategies as a List of StShareStrategyData, null when the field is absent.
 */
package cn.com.torrovo.data.init

data class StFollowStrategyData(
    var followDetailsList: List<StShareStrategyData>? = null
)
