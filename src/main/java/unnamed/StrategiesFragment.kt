/*
 * Hosts three StrategyManageFragment pages (public, delisted and draft) in a pager with tabs, and
 * keeps their lists and tab titles in step with the data. Server lists arrive through the view
 * model's strategyListLiveData after stProfileStrategyListApi. Drafts are read from SpManager
 * local storage and sorted newest first. An activity-scoped view model carries integer events that
 * trigger reloads and tab switches. The page fields are set only in setupTabs, so the safe calls
 * drop any list update that arrives before initView.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.strategy.StProfileStrategiesBean
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.torrovo.signals.stsignal.center.vm.StSignalCenterViewModel
import cn.com.torrovo.signals.stsignal.center.vm.StStrategiesViewModel

/**
 * 存放公开、下架和草稿面板
 */
@SuppressLint("SetTextI18n")
class StrategiesFragment : BaseMvvmFragment<FragmentStrategiesBinding, StStrategiesViewModel>() {

    private var publicFragment: StrategyManageFragment? = null
    private var delistedFragment: StrategyManageFragment? = null
    private var draftFragment: StrategyManageFragment? = null
    /**
     * Initial page: 0 is public, 1 is delisted and 2 is draft. The value is taken from the
     * arguments and defaults to 0.
     */
    var tabIndex: Int = 0

    companion object {
        private const val ARG_TAB_INDEX = "strategiesFragTabIndex"

        fun newInstance(tabIndex: Int): StrategiesFragment {
            val fragment = StrategiesFragment()
            val args = Bundle()
            args.putInt(ARG_TAB_INDEX, tabIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so other fragments in it share this instance and can post refresh
     * events.
     */
    private val signalViewModel by activityViewModels<StSignalCenterViewModel>()

    override fun observeData() {
        // The observer ignores the emitted value and rereads value in onStrategyListChanged.
        mViewModel.strategyListLiveData.observe(this) {
            onStrategyListChanged()
        }

        signalViewModel.refreshStrategyListLiveData.observe(this) {
            onRefreshEvent(it)
        }
    }

    override fun loadData() {
        mViewModel.stProfileStrategyListApi()
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            tabIndex = bundle.getInt(ARG_TAB_INDEX, 0) // 可用于多Tab初始选中
        }
    }

    override fun initView() {
        setupTabs()
    }

    private fun setupTabs() {
        val fragments = mutableListOf<StrategyManageFragment>()

        // The index given to each page matches its tab position. setupTabs, the title updates
        // through getChildAt and onRefreshEvent all rely on the order 0 public, 1 delisted, 2
        // draft.
        publicFragment = StrategyManageFragment.newInstance(0).also {
            fragments.add(it)
        }
        delistedFragment = StrategyManageFragment.newInstance(1).also {
            fragments.add(it)
        }
        draftFragment = StrategyManageFragment.newInstance(2).also {
            fragments.add(it)
        }

        val tabTitles = mutableListOf<String>().apply {
            add(getString(R.string._public))
            add(getString(R.string.delisted))
            add(getString(R.string.draft))
        }

        binding.viewPager.initFragments(
            fragments = fragments,
            tabTitles = tabTitles,
            fragmentManager = childFragmentManager,
            lifecycleOwner = this
        )

        // Equals the page count, 3, so every page lies within the retained range whichever page is
        // selected.
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.tabLayout.attach(
            viewPager = binding.viewPager,
            tabTitles = tabTitles,
            textStyle = TabTextStyle.WRAP_INDICATOR
        )

        binding.viewPager.setCurrentItem(tabIndex, false)
    }


    private fun onStrategyListChanged() {
        mViewModel.strategyListLiveData.value?.let { bean ->
            // 公共列表标题更新
            val publicTitle = StringBuilder().apply {
                append(getString(R.string._public))
                append("(")
                // A null list counts as 0, so the title reads as the string resource followed by
                // (0).
                append(bean.publicStrategies?.size ?: 0)
                append(")")
            }
            val publicTitle2 = binding.tabLayout.getChildAt(0)
                ?.findViewById<TextView>(R.id.tvTab)
            publicTitle2?.text = publicTitle.toString()

            publicFragment?.updateList(bean.publicStrategies)
            EventBusManager.getDefault().post(
                DataEvent("notify_strategy_public_count", bean.publicStrategies?.size.ifNull())
            )

            // 下架列表标题更新
            val delistTitle = StringBuilder().apply {
                append(getString(R.string.delisted))
                append("(")
                append(bean.delistedStrategies?.size ?: 0)
                append(")")
            }
            val delistTitle2 = binding.tabLayout.getChildAt(1)
                ?.findViewById<TextView>(R.id.tvTab)
            delistTitle2?.text = delistTitle.toString()

            delistedFragment?.updateList(bean.delistedStrategies)

            // Draft counts come from local storage, not from this bean.
            refreshDraftTab()
        }
    }

    private fun onRefreshEvent(integer: Int?) {
        // Events: 0 reloads only; 1 reloads and shows public; 2 reloads, shows delisted and shows
        // a toast; 3 shows drafts and rereads them locally without a request. Any other value does
        // nothing.
        when(integer){
            0 -> {
                refreshStrategyList()
            }
            1 -> {
                refreshStrategyList()
                binding.viewPager.setCurrentItem(0,false)
            }
            2 -> {
                refreshStrategyList()
                binding.viewPager.setCurrentItem(1,false)
                ToastUtil.show(getString(R.string.delist_successful))
            }
            3 -> {
                binding.viewPager.setCurrentItem(2,false)
                refreshDraftTab()
            }
        }
    }

    /**
     * Null until the first list arrives.
     */
    fun getStrategyList(): StProfileStrategiesBean? {
        return mViewModel.strategyListLiveData.value
    }

    fun refreshDraftTab() {
        // A null result becomes an empty list, so the draft title then shows (0).
        val strategyListDraft : ArrayList<StrategyBean> ?= SpManager.getStrategyListDraft()?: arrayListOf()
        val tabTitles2 = binding.tabLayout.getChildAt(2)?.findViewById<TextView>(R.id.tvTab)
        tabTitles2?.text = getString(R.string.draft) + "(${strategyListDraft?.size})"
        // Sorting happens after the title is set and only when there are two or more drafts. For
        // times 100 and 200, the draft with 200 comes first.
        if (strategyListDraft != null && strategyListDraft.size > 1) {
            // 按本地创建时间倒序
            strategyListDraft.sortWith(Comparator { strategy1: StrategyBean, strategy2: StrategyBean ->
                compareValues(strategy2.localCreateTime, strategy1.localCreateTime)
            })
        }
        strategyListDraft?.let { drafts -> draftFragment?.updateList(drafts) }
    }

    fun refreshStrategyList() {
        // When isLoaded() returns true no request is sent, so events 0 to 2 then only switch tabs
        // or show the toast.
        if (isLoaded()){return}
        mViewModel.stProfileStrategyListApi()
    }
}
