/*
 * Replaces the fixed per-currency minimum with the site config amount for the strategy's account
 * currency, or the session default currency when that is null.
 */
package cn.com.torrovo.signals.stsignal.center.vm

import cn.com.torrovo.data.strategy.StrategyBean
import unnamed.AppStateHolder
import unnamed.UserSession
import unnamed.toIntOrDefault

class StStrategiesViewModel : StStrategiesViewModelMain() {
    // 按站点配置取该币种的最低投资金额
    override fun minInvestedValue(strategy: StrategyBean): Int {
        return AppStateHolder.siteConfig.amountByCurrency(strategy.loginAccountCurrency?: UserSession.getDefaultCurrency()).toInt()
    }
}
