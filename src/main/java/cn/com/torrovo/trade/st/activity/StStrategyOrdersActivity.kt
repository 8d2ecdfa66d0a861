package cn.com.torrovo.trade.st.activity

import android.os.Bundle
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import unnamed.ActivityStStrategyOrdersBinding
import unnamed.ShareDataManager
import unnamed.StStrategyOrderHistoryFragment

/**
 * The orders of one copied strategy, opened with its StrategyOrderBaseData as "data_strategy". The
 * view model it shares with its pages holds that data and the strategy's live data (matched on the
 * strategy id); the page shown is the strategy's order history (StStrategyOrderHistoryFragment).
 */
class StStrategyOrdersActivity : BaseMvvmActivity<ActivityStStrategyOrdersBinding, StStrategyOrdersViewModel>() {

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        viewModel.baseData = intent.getSerializableExtra("data_strategy") as? StrategyOrderBaseData
        viewModel.shareStrategyData = ShareDataManager.getStrategies()
            .find { it.strategyId == viewModel.baseData?.signalStrategyId }
    }

    override fun initView() {
        super.initView()
        binding.mHeaderBar.setTitle(viewModel.baseData?.signalStrategyName ?: viewModel.shareStrategyData?.strategyName)
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flContainer, StStrategyOrderHistoryFragment())
                .commit()
        }
    }
}
