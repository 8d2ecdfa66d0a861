package cn.com.torrovo.data.strategy

/** The provider's own strategies, as the strategies page shows them: public ones and delisted ones. */
class StProfileStrategiesBean(
    var publicStrategies: MutableList<StrategyBean>? = null,
    var delistedStrategies: MutableList<StrategyBean>? = null
)
