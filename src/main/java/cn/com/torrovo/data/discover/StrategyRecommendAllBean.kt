/*
 * Carries its own code and msg, while data groups the strategy recommendations.
 */
package cn.com.torrovo.data.discover

data class StrategyRecommendAllBean(
    var code: String? = null,
    var msg: String? = null,
    var data: StrategyRecommendAllData? = null
)
