package cn.com.torrovo.trade.st.activity

/**
 * A copy's settings screen (stop loss, take profit, copy mode...): the screen of
 * StStrategyUpdateSettingsActivityMain. Opened with the copy as "data_strategy".
 */
class StStrategyUpdateSettingsActivity : StStrategyUpdateSettingsActivityMain()
