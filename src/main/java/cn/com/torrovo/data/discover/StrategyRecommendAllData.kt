/*
 * Five nullable lists of StrategyMostCopied, one per group; a group missing from the reply stays
 * null rather than empty.
 */
package cn.com.torrovo.data.discover

data class StrategyRecommendAllData(
    var highestReturn: List<StrategyMostCopied>? = null,
    var highestWinRate: List<StrategyMostCopied>? = null,
    var lowRisk: List<StrategyMostCopied>? = null,
    var mostCopied: List<StrategyMostCopied>? = null,
    var profitShield: List<StrategyMostCopied>? = null
)
