/*
 * Loads agent link data through its view model and, when the submit-load LiveData emits, jumps a
 * swipe-disabled pager straight to one of two step fragments. The pager's position 0 holds a blank
 * fragment, so positions 1 and 2 line up with the step numbers. onNextClicked uses that same
 * mapping to pass the click to whichever step is showing. setupPager has to have run before a
 * result arrives, because onAgentLinkLoaded sets the current item on that pager.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.data.strategy.AgentLinkBean
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyDetailsAgentLinkViewModel
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyDetailsViewModel

/**
 * 文件描述：代理链接逻辑的Fragment
 */
class AgentLinkFragment : BaseMvvmFragment<FragmentAgentLinkBinding, StStrategyDetailsAgentLinkViewModel>() {

    /**
     * Activity-scoped, so it is the same instance as any other fragment in this activity gets;
     * used here only to reset the next button when step one is shown.
     */
    private val strategyDetailsViewModel by activityViewModels<StStrategyDetailsViewModel>()

    /**
     * Built once per AgentLinkFragment and kept as fields, so onNextClicked calls the exact
     * instances that setupPager placed in the pager.
     */
    private val firstStepFragment = FirstStepFragment()
    private val secondStepFragment = SecondStepFragment()

    /**
     * 根据 allowReapply 决定展示哪个步骤 Fragment
     * allowReapply = true  → 展示 FirstStepFragment
     * 否则 → 展示 SecondStepFragment
     */
    private fun onAgentLinkLoaded(bean: AgentLinkBean?) {
        // A null bean or a false or null allowReapply all fall to step two, e.g. bean = null shows
        // item 2.
        if (bean?.allowReapply == true) {
            // Passing false switches pages without the smooth-scroll animation.
            binding.viewPager.setCurrentItem(1, false)
            strategyDetailsViewModel.refreshNextButton(-1)
        } else {
            binding.viewPager.setCurrentItem(2, false)
        }
    }

    /**
     * 下一步按钮点击入口
     * 根据当前展示的步骤分发给对应的 Fragment
     */
    fun onNextClicked() {
        // Position 0, the blank page, and any other value ignore the click.
        when (binding.viewPager.currentItem) {
            1 -> firstStepFragment.onNextClick()
            2 -> secondStepFragment.onNextClick()
        }
    }

    /**
     * 设置 ViewPager2 展示实例：
     * - index 0：空 Fragment（占位，保证 index 与步骤号对齐）
     * - index 1 / 2：真实步骤 Fragment
     */
    private fun setupPager() {
        val fragmentList = arrayListOf<Fragment>(Fragment(), firstStepFragment, secondStepFragment)
        // With swiping off, only onAgentLinkLoaded changes the page.
        binding.viewPager.isUserInputEnabled = false
        // The title list is empty, and pages are added under childFragmentManager as children of
        // this fragment.
        binding.viewPager.setupViewPager(fragmentList, arrayListOf(), childFragmentManager, this)
    }

    override fun createObserver() {
        viewModel.submitLoadLiveData.observe(this) { onAgentLinkLoaded(it) }
    }

    override fun initData() {
        viewModel.agentLinkSubmitLoadApi()
    }

    override fun initView() {
        setupPager()
    }

    companion object {
        /**
         * 创建 AgentLinkFragment 实例
         * @param strategyId 策略 ID
         */
        fun newInstance(strategyId: String): AgentLinkFragment =
            AgentLinkFragment().apply {
                // Stores the strategy id in the arguments under the key "strategy_id".
                arguments = bundleOf("strategy_id" to strategyId)
            }
    }
}
