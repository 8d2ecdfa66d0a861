/*
 * Shows one tab of a copy-trading search screen. The fragment is created with a mode ("top" or
 * "search") and a tab label, and together they pick which adapter is shown, which LiveData on the
 * activity-scoped view model feeds it, and which request loadData sends. Top mode loads once in
 * initData and never pages. Search mode re-queries in onResume only when the shared input text
 * differs from what the current list was built from, and it re-queries unconditionally whenever
 * the view model's click event flow emits while the view is resumed. The Symbols tab first lists
 * products filtered locally by the input; tapping one stores its symbol as the view model's search
 * text and fetches the strategies that trade it.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.data.strategy.SearchStrategyBean
import cn.com.torrovo.data.strategy.StTopBean
import cn.com.torrovo.signals.stsignal.activity.StSignalDetailsActivity
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.signals.stsignal.viewmodel.StSignalSearchViewModel
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.NoDataView
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch

class SignalSearchFragment : BaseFragment<FragmentSignalSearchBinding>() {

    companion object {
        /**
         * Arguments are stored under "type" and "tab_type". tabType must equal one of the
         * localized R.string labels (strategies, signal providers, symbols) for any branch in
         * initData or loadData to match; with any other label no adapter is attached and loadData
         * sends no request.
         */
        fun newInstance(type: String?, tabType: String?): SignalSearchFragment {
            val fragment = SignalSearchFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("tab_type", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * activityViewModels shares one instance with the host activity and its other tabs, so the
     * input text, page counters and searchText are common state across all tabs.
     */
    private val searchViewModel by activityViewModels<StSignalSearchViewModel>()

    private val type by lazy { arguments?.getString("type") }
    /**
     * Filled from the arguments in initParam; initData, initView, the load-more listener and
     * loadData all compare it against localized strings.
     */
    var tabType: String? = null

    /**
     * The only adapter fed locally from ShareDataManager products instead of from a LiveData;
     * updateAdapter turns load-more off whenever it is attached.
     */
    val symbolAdapter by lazy {
        SymbolSearchAdapter().apply {
            addHeaderView(HeaderSymbolSearchBinding.inflate(layoutInflater).root)
            setEmptyView(createEmptyView())
        }
    }

    /**
     * Each adapter builds its own empty view through createEmptyView, which calls requireContext,
     * so these lazies must first be touched while the fragment is attached.
     */
    val topStrategyAdapter by lazy {
        TopListAdapter(true).apply {
            setEmptyView(createEmptyView())
        }
    }

    val topSignalAdapter by lazy {
        TopListAdapter(false).apply {
            setEmptyView(createEmptyView())
        }
    }

    val strategiesAdapter by lazy {
        SearchStrategyAdapter(false, true).apply {
            setEmptyView(createEmptyView())
        }
    }

    val signalProvidersAdapter by lazy {
        SearchStrategyAdapter(true, true).apply {
            setEmptyView(createEmptyView())
        }
    }

    val symbolStrategiesAdapter by lazy {
        SearchStrategyAdapter(false, false).apply {
            setEmptyView(createEmptyView())
        }
    }

    override fun initData() {
        super.initData()
        // Top tabs fetch right away; search tabs instead load from onResume.
        if (type == "top") {
            loadData(false)
        }
        // Each branch binds exactly one LiveData to one adapter and attaches that adapter. The
        // search branches also pass the root layout and a callback that refreshes the adapter's
        // searchKey or, for Symbols, switches the list to the strategy results.
        if (type == "top" && tabType == getString(R.string.strategies)) {
            searchViewModel.topStrategiesLiveData.observeToAdapter(viewLifecycleOwner, topStrategyAdapter)
            updateAdapter(topStrategyAdapter)
        } else if (type == "top" && tabType == getString(R.string.signal_providers)) {
            searchViewModel.topSignalLiveData.observeToAdapter(viewLifecycleOwner, topSignalAdapter)
            updateAdapter(topSignalAdapter)
        } else if (type == "search" && tabType == getString(R.string.strategies)) {
            searchViewModel.searchStrategiesLiveData.observeToAdapter(
                viewLifecycleOwner,
                strategiesAdapter,
                binding.root,
                { refreshStrategiesSearch() }
            )
            updateAdapter(strategiesAdapter)
        } else if (type == "search" && tabType == getString(R.string.signal_providers)) {
            searchViewModel.searchSignalLiveData.observeToAdapter(
                viewLifecycleOwner,
                signalProvidersAdapter,
                binding.root,
                { refreshSignalProvidersSearch() }
            )
            updateAdapter(signalProvidersAdapter)
        } else if (type == "search" && tabType == getString(R.string.symbols)) {
            searchViewModel.searchStrategiesBySymbolsLiveData.observeToAdapter(
                viewLifecycleOwner,
                symbolStrategiesAdapter,
                binding.root,
                { refreshSymbolsSearch() }
            )
            // The Symbols tab starts on the locally filtered product list rather than on strategy
            // results; filterSymbols attaches symbolAdapter.
            filterSymbols(searchViewModel.inputSearchLiveData.value.toString())
        }
        // Collection runs only while the view is at least RESUMED. Each emission in search mode
        // resets the page and re-queries through reSearch = true; top tabs ignore it.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.clickEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                if (type == "search") {
                    loadData(false, true)
                }
            }
        }
    }

    private fun refreshStrategiesSearch() {
        // Records which input these results belong to; loadData(isCheckSearch = true) compares the
        // current input against it to decide whether onResume must re-query.
        strategiesAdapter.searchKey = searchViewModel.inputSearchLiveData.value.toString()
    }

    private fun refreshSignalProvidersSearch() {
        signalProvidersAdapter.searchKey = searchViewModel.inputSearchLiveData.value.toString()
    }

    private fun refreshSymbolsSearch() {
        // For Symbols the callback switches the list from the product list to the strategy results
        // for the chosen symbol.
        updateAdapter(symbolStrategiesAdapter)
    }

    override fun initListener() {
        super.initListener()
        symbolAdapter.singleClickItem { adapter, view, position ->
            searchViewModel.searchText = symbolAdapter.data.getOrNull(position)?.symbol
            searchViewModel.searchStrategiesBySymbols(true)
        }
        topStrategyAdapter.singleClickItem { adapter, view, position ->
            val data: StTopBean? = topStrategyAdapter.data.getOrNull(position)
            if (data != null) {
                openStrategyDetails(data.clickedStrategyId)
            }
        }
        topSignalAdapter.singleClickItem { adapter, view, position ->
            val data: StTopBean? = topSignalAdapter.data.getOrNull(position)
            if (data != null) {
                openSignalProviderDetails(data.clickedUserId)
                Bundle().apply {
                    putString("Signal_provider_ID", data.clickedUserId)
                    Analytics.logEvent("ct_community_search_sp_btn_click", this)
                }
            }
        }
        strategiesAdapter.singleClickItem { adapter, view, position ->
            val data: SearchStrategyBean? = strategiesAdapter.data.getOrNull(position)
            if (data != null) {
                openStrategyDetails(data.signalId)
                Bundle().apply {
                    putString("Search_value", searchViewModel.inputSearchLiveData.value?.toString())
                    putString("Result_category", "Strategy")
                    putString("Result", data.signalId)
                    Analytics.logEvent("ct_community_search_result_btn_click", this)
                }
            }
        }
        signalProvidersAdapter.singleClickItem { adapter, view, position ->
            val data: SearchStrategyBean? = signalProvidersAdapter.data.getOrNull(position)
            if (data != null) {
                openSignalProviderDetails(data.stUserId)
                Bundle().apply {
                    putString("Search_value", searchViewModel.inputSearchLiveData.value?.toString())
                    putString("Result_category", "Signal_provider")
                    putString("Result", data.stUserId)
                    Analytics.logEvent("ct_community_search_result_btn_click", this)
                }
            }
        }
        symbolStrategiesAdapter.singleClickItem { adapter, view, position ->
            val data: SearchStrategyBean? = symbolStrategiesAdapter.data.getOrNull(position)
            if (data != null) {
                openStrategyDetails(data.signalId)
                Bundle().apply {
                    // Logs the chosen symbol, not the typed input, because that symbol is what
                    // produced these results.
                    putString("Search_value", searchViewModel.searchText)
                    putString("Result_category", "Symbol")
                    putString("Result", data.signalId)
                    Analytics.logEvent("ct_community_search_result_btn_click", this)
                }
            }
        }

        // In strategy rows the tvButton goes through onFollowClick, while in signal provider rows
        // it only opens the provider page.
        strategiesAdapter.singleClickChild { adapter, view, position ->
            when (view.id) {
                R.id.tvButton -> {
                    val data: SearchStrategyBean? = strategiesAdapter.data.getOrNull(position)
                    if (data != null) {
                        onFollowClick(data)
                    }
                }
            }
        }

        signalProvidersAdapter.singleClickChild { adapter, view, position ->
            when (view.id) {
                R.id.tvButton -> {
                    val data: SearchStrategyBean? = signalProvidersAdapter.data.getOrNull(position)
                    if (data != null) {
                        openSignalProviderDetails(data.stUserId)
                    }
                }
            }
        }

        symbolStrategiesAdapter.singleClickChild { adapter, view, position ->
            when (view.id) {
                R.id.tvButton -> {
                    val data: SearchStrategyBean? = symbolStrategiesAdapter.data.getOrNull(position)
                    if (data != null) {
                        onFollowClick(data)
                    }
                }
            }
        }

        // Bumps the page counter of the active search tab, then loadData(false) requests that page
        // without resetting. Load-more is off while the product list is shown, so the Symbols
        // counter only advances for strategy results.
        binding.root.setOnLoadMoreListener { refreshEvent ->
            if (type == "search" && tabType == getString(R.string.strategies)) {
                searchViewModel.searchStrategiesPage += 1
            }
            if (type == "search" && tabType == getString(R.string.signal_providers)) {
                searchViewModel.searchSignalPage += 1
            }
            if (type == "search" && tabType == getString(R.string.symbols)) {
                searchViewModel.searchStrategiesBySymbolsPage += 1
            }
            loadData(false)
        }

        // The search page view is logged only from the top strategies tab, so it fires once per
        // screen rather than once per tab.
        if (type == "top" && tabType == getString(R.string.strategies)) {
            Analytics.logSimpleEvent("ct_community_search_page_view")
        }
    }

    private fun onFollowClick(data: SearchStrategyBean?) {
        // Pending approval is checked first, so a row that is both pending and followed opens the
        // orders screen in PENDING_REVIEW state. A followed row opens it in OPEN state. Any other
        // row, including a null one, opens strategy details with its id.
        if (data?.pendingApplyApproval == true) {
            val bundle = Bundle()
            bundle.putSerializable("data_strategy", StrategyOrderBaseData().apply {
                type = EnumStrategyFollowState.PENDING_REVIEW
                signalStrategyId = data.signalId
                portfolioId = data.followPortFolioId
                followRequestId = data.followRequestId
            })
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        } else if (data?.isFollowed == true) {
            val bundle = Bundle()
            bundle.putSerializable("data_strategy", StrategyOrderBaseData().apply {
                type = EnumStrategyFollowState.OPEN
                signalStrategyId = data.signalId
                portfolioId = data.followPortFolioId
                followRequestId = data.followRequestId
            })
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        } else {
            StStrategyDetailsActivity.start(requireContext(), data?.signalId)
            trackStrategyView(data?.signalId)
        }
    }

    private fun openStrategyDetails(strategyId: String?) {
        StStrategyDetailsActivity.start(requireContext(), strategyId)
        trackStrategyView(strategyId)
    }

    private fun trackStrategyView(strategyId: String?) {
        // Position is always "Top_searches", for search results as well as top lists.
        val params =
            bundleOf(
                "Type_of_account" to "Copy Trading",
                "Position" to "Top_searches",
                "Strategy_ID" to strategyId.ifNull()
            )
        Analytics.logEvent("ct_strategy_page_view", params)
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        tabType = arguments?.getString("tab_type")
    }

    override fun initView() {
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        // Pull-to-refresh is always off. Load-more is off for top tabs here, and updateAdapter
        // recomputes it each time an adapter is attached.
        binding.root.setEnableRefresh(false)
        if (type == "top") {
            binding.root.setEnableLoadMore(false)
        }
    }

    fun createEmptyView(): NoDataView {
        return NoDataView(requireContext()).apply {
            setHintMessage(getString(R.string.no_records_found))
        }
    }

    fun filterSymbols(key: String) {
        // Filters the full product list with isMatch on every call and stores the key as query,
        // which loadData compares against to detect a changed input.
        symbolAdapter.setList(ShareDataManager.getProductList().filter {
            it.isMatch(key)
        }.toMutableList())
        symbolAdapter.query = key
        updateAdapter(symbolAdapter)
    }

    fun updateAdapter(adapter: BaseQuickAdapter<*, *>) {
        // The adapter is reassigned only when it differs, so repeated calls do not reset the list.
        if (binding.recyclerView.adapter != adapter) {
            binding.recyclerView.adapter = adapter
        }
        // Example: on the Symbols search tab, while symbolAdapter is attached this gives false;
        // after the switch to symbolStrategiesAdapter it gives true. In top mode it is always
        // false.
        binding.root.setEnableLoadMore(binding.recyclerView.adapter != symbolAdapter && type != "top")
    }

    fun openSignalProviderDetails(stUserId: String?) {
        StSignalDetailsActivity.start(requireContext(), stUserId)
        Analytics.logEvent(
            "ct_sp_page_view",
            bundleOf(
                "Type_of_account" to "Copy Trading",
                "Position" to "Top_searches",
                "Signal_provider_ID" to stUserId.ifNull()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (type == "search") {
            // The check avoids a request when the input is unchanged since the list was filled, so
            // returning to the tab keeps the loaded pages and scroll state.
            loadData(true)
        }
    }

    /**
     * reSearch takes precedence over isCheckSearch. With both false, the current page counter is
     * requested as a follow-up page. Example: input "gold" and searchKey "gold" on resume means
     * nothing is requested; input "oil" resets the page to 1 and calls searchStrategies(true).
     */
    fun loadData(isCheckSearch: Boolean = false, reSearch: Boolean = false) {
        if (type == "top" && tabType == getString(R.string.strategies)) {
            searchViewModel.topStrategies()
        } else if (type == "top" && tabType == getString(R.string.signal_providers)) {
            searchViewModel.topSignal()
        } else if (type == "search" && tabType == getString(R.string.strategies)) {
            if (reSearch) {
                searchViewModel.searchStrategiesPage = 1
                searchViewModel.searchStrategies(true)
            } else if (isCheckSearch){
                if (searchViewModel.inputSearchLiveData.value.toString() != strategiesAdapter.searchKey) {
                    searchViewModel.searchStrategiesPage = 1
                    searchViewModel.searchStrategies(true)
                }
            } else {
                searchViewModel.searchStrategies(false)
            }
        } else if (type == "search" && tabType == getString(R.string.signal_providers)) {
            if (reSearch) {
                searchViewModel.searchSignalPage = 1
                searchViewModel.searchSignal(true)
            } else if (isCheckSearch){
                if (searchViewModel.inputSearchLiveData.value.toString() != signalProvidersAdapter.searchKey) {
                    searchViewModel.searchSignalPage = 1
                    searchViewModel.searchSignal(true)
                }
            } else {
                searchViewModel.searchSignal(false)
            }
        } else if (type == "search" && tabType == getString(R.string.symbols)) {
            if (reSearch) {
                searchViewModel.searchStrategiesBySymbolsPage = 1
                filterSymbols(searchViewModel.inputSearchLiveData.value.toString())
            } else if (isCheckSearch){
                if (searchViewModel.inputSearchLiveData.value.toString() != symbolAdapter.query) {
                    searchViewModel.searchStrategiesBySymbolsPage = 1
                    filterSymbols(searchViewModel.inputSearchLiveData.value.toString())
                }
            } else {
                // With no flags on the Symbols tab, the product list is re-filtered if it is
                // showing; otherwise the next page of symbol strategies is fetched.
                if (binding.recyclerView.adapter == symbolAdapter) {
                    filterSymbols(searchViewModel.inputSearchLiveData.value.toString())
                } else {
                    searchViewModel.searchStrategiesBySymbols(false)
                }
            }
        }
        // Runs after every call, including top loads and load-more, so the keyboard is hidden
        // whenever data is requested.
        KeyboardUtil.hideSoftInput(requireActivity())
    }
}
