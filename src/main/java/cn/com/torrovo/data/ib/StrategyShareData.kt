package cn.com.torrovo.data.ib

/** A strategy's share poster figures: its return rate (a fraction) and its copiers, all and current. */
data class StrategyShareData(
    var returnRate: String? = null,
    var totalCopiersCount: String? = null,
    var currentCopiersCount: String? = null
)
