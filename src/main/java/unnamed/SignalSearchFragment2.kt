/*
 * Shows a tab strip and pager of SignalSearchFragment pages whose tabs depend on the type
 * argument, and shares the selected tab through an activity-scoped view model. Top mode shows the
 * top view and two tabs that cannot be swiped. Other modes get three tabs, and search mode returns
 * the pager to the stored tab on resume.
 */
package unnamed

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.signals.stsignal.viewmodel.StSignalSearchViewModel

class SignalSearchFragment2 : BaseFragment<FragmentSignalSearchBinding>() {

    private val viewModel: StSignalSearchViewModel by activityViewModels()
    /**
     * Falls back to top when no type argument is given.
     */
    private val searchType: String by lazy { arguments?.getString("type") ?: "top" }

    companion object {
        fun newInstance(type: String): SignalSearchFragment2 {
            return SignalSearchFragment2().apply {
                arguments = Bundle().apply { putString("type", type) }
            }
        }
    }

    private fun setupTabs() {

        val tabs: List<String>
        val fragments: MutableList<SignalSearchFragment>
        // Any type other than top, including search, also gets the symbols tab.
        if (searchType == "top") {
            tabs = listOf(getString(R.string.strategies), getString(R.string.signal_providers))
            fragments = tabs.map { tabTitle ->
                SignalSearchFragment.newInstance(searchType, tabTitle)
            }.toMutableList()
            binding.viewPager.isUserInputEnabled = false
        } else {
            tabs = listOf(
                getString(R.string.strategies),
                getString(R.string.signal_providers), getString(R.string.symbols)
            )
            fragments = tabs.map { tabTitle ->
                SignalSearchFragment.newInstance(searchType, tabTitle)
            }.toMutableList()
        }

        binding.viewPager.initFragmentAdapter(
            fragments, tabs,
            childFragmentManager, this
        )

        // Each tab selection is stored in the view model, which onResume reads back in search
        // mode.
        binding.tabIndicator.bindTabs(
            binding.viewPager, tabs,
            IndicatorType.LINE_INDICATOR
        ) {
            viewModel.setSelectTab(it)
        }

    }

    override fun setupBanner() {
        binding.topView.isVisible = searchType == "top"
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        if (searchType == "search") {
            binding.viewPager.currentItem = viewModel.getSelectTab()
        }
    }

}
