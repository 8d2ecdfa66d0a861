package cn.com.torrovo.trade.st.activity

import android.os.Bundle
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import unnamed.ActivityStStrategyOrdersBinding
import com.google.android.material.tabs.TabLayout
import unnamed.ShareDataManager
import unnamed.StPendingCloseFragment
import unnamed.StStrategyOrderHistoryFragment
import unnamed.StrategyOrdersFragment2

/**
 * The orders of one copied strategy, opened with its StrategyOrderBaseData as "data_strategy". The
 * view model it shares with its pages holds that data and the strategy's live data (matched on the
 * strategy id). Its pages, one per tab, shown in turn in the container: the strategy's open positions
 * (StrategyOrdersFragment2), its orders waiting to close (StPendingCloseFragment) and its order history
 * (StStrategyOrderHistoryFragment).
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
        val pages = listOf(R.string.positions to ::StrategyOrdersFragment2, R.string.pending_close to ::StPendingCloseFragment,
            R.string.history to ::StStrategyOrderHistoryFragment)
        binding.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.beginTransaction().replace(R.id.flContainer, pages[tab.position].second()).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        pages.forEach { binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(it.first)) }
    }
}
