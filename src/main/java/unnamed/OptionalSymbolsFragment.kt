/*
 * Shows a list of ShareProductData taken from ShareDataManager.getExtraList() in a RecyclerView
 * whose adapter shares dataList, so every refresh refills that list in place and then notifies the
 * adapter. The first product request waits until the view exists and the page is visible;
 * whichever of onCreateView or the visibility callback comes second sends it. While visible, the
 * fragment is registered with SDKIntervalUtils, and each tick redraws only rows whose refresh flag
 * is set. EventBus string tags re-sort the list, restore its stored order, request it again or
 * switch the row style. With no products, a stub page is shown and the footer add button is
 * hidden; both lead to ManageSymbolsActivity through loginChecker.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.activity.ManageSymbolsActivity
import cn.com.valbenia.trade.model.StDealItemOptionalModel
import cn.com.valbenia.trade.presenter.StDealItemOptionalPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OptionalSymbolsFragment :
    BaseFrameFragment<StDealItemOptionalPresenter, StDealItemOptionalModel>(),
    TradeOptionalView,
    SDKIntervalCallback {

    /**
     * Inflated on first access, which is onCreateView returning binding.root.
     */
    val binding: OptionalListBinding by lazy { createBinding() }
    private val emptyBinding: EmptyViewBinding by lazy { createEmptyBinding() }
    /**
     * Stays null until initView, so every use before that goes through a safe call and does
     * nothing.
     */
    public var adapter: DealItemOptionalAdapter? = null
    /**
     * The adapter receives this same instance, so it must only be changed in place, never
     * reassigned.
     */
    private val dataList = ArrayList<ShareProductData>()
    /**
     * Null until setupRecyclerView, so a partial refresh before then updates nothing.
     */
    var touchHelper: DragSortHelper? = null
    /**
     * Created on first use, in initView, where it is bound to loginChecker.
     */
    private val attacher: OptionalSortHelper by lazy { createAttacher() }
    private val loginChecker: LoginChecker by lazy { createLoginChecker() }

    // 页面是否可见
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Becoming visible reloads the list fully; becoming hidden only stops the interval ticks.
        when (isVisibleToUser) {
            true -> {
                mPresenter.isUIVisible = true
                loadDataIfReady()
                refreshData(true)

                // Removing before adding means a second visible event does not add this fragment
                // again next to its earlier registration.
                SDKIntervalUtils.instance.removeCallBack(this)
                SDKIntervalUtils.instance.addCallBack(this)
                updateNoDataState(ShareDataManager.getExtraList().isEmpty())
            }
            else -> SDKIntervalUtils.instance.removeCallBack(this)
        }
    }

    // 只有同时满足：View 已创建 && UI 可见，才加载数据
    private fun loadDataIfReady() {
        // Both flags are cleared after the request, and only onCreateView sets isViewCreated
        // again. Later visibility changes therefore do not send another request until the view is
        // created again.
        if (mPresenter.isViewCreated && mPresenter.isUIVisible) {
            mPresenter.getSTOptionalProdList()
            mPresenter.isViewCreated = false
            mPresenter.isUIVisible = false
        }
    }

    override fun refreshAdapter(refreshAll: Boolean) {
        when(refreshAll){
            true -> adapter?.notifyDataSetChanged()
            // Passes only the indices whose refresh flag is set, and collectRefreshedPositions
            // clears each flag it reads.
            false -> touchHelper?.refreshPositions(collectRefreshedPositions())
        }

    }

    /**
     * Each flag is cleared as it is read, so a position is reported only once. Indices refer to
     * dataList as shown by the adapter, e.g. flags on items 1 and 3 give [1, 3].
     */
    private fun collectRefreshedPositions(): List<Int> =
        dataList.mapIndexedNotNull { index, data ->
            if (data.refresh) { data.refresh = false; index } else null
        }

    /**
     * Each interval tick does a partial refresh, never a full rebind.
     */
    override fun onCallback() {
        refreshAdapter(false)
    }

    override fun refreshData(state: Boolean) {
        // The adapter holds dataList itself, so the list is refilled in place rather
        // than replaced.
        dataList.clear()
        dataList.addAll(ShareDataManager.getExtraList())
        CurrencyPicker.sort(dataList, null)
        refreshAdapter(state)
        // Reads the shared list rather than dataList, giving the same result because dataList was
        // just copied from it.
        updateNoDataState(ShareDataManager.getExtraList().isEmpty())
    }

    // 没有交易品种时，显示缺省页
    private fun updateNoDataState(isControlShowNoDataScroll: Boolean) {
        // true shows the stub and hides the footer add button, and false does the reverse, so only
        // one of them is visible.
        setStubVisible(isControlShowNoDataScroll)
        emptyBinding.addSymbolView.visibility = if (isControlShowNoDataScroll) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        super.initListener()

        emptyBinding.addSymbolView.setOnClickListener {
            onAddSymbolClick(it)
        }

        adapter?.setOnItemClickListener(object : DealItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // An out-of-range position yields an empty ShareProductData instead of throwing,
                // and KLineActivity then gets that item's symbol.
                val item = dataList.getOrElse(position) { ShareProductData() }
                val productName = item.symbol

                val bundle = Bundle().apply {
                    putString("param_product_name", productName)
                }
                openActivity(KLineActivity::class.java, bundle)

                // Row clicks are tracked with an empty button name; the add button path passes
                // "Add Symbol".
                trackProductClick(productName, position, "")

            }
        })
    }

    override fun initParam() {
        super.initParam()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this@OptionalSymbolsFragment)
        }
    }

    override fun initView() {
        super.initView()
        val styleState = SpManager.getStyleState()
        val manager: LinearLayoutManager = WrapContentLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.layoutManager = manager

        // Shares dataList with the adapter, which is why refreshes mutate the list rather than
        // replace it.
        adapter = DealItemOptionalAdapter(requireContext(), dataList, styleState)
        binding.recyclerView.adapter = adapter
        // The empty view is a footer, so its add button sits below the rows.
        binding.recyclerView.addFooterView(emptyBinding.root)
        attachLoginChecker()
        updateNoDataState(ShareDataManager.getExtraList().isEmpty())
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            recycledViewPool.setMaxRecycledViews(0, 20)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Needs the adapter built above, so this must run after the adapter is assigned.
        touchHelper = DragSortHelper(binding.recyclerView, adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before loadDataIfReady, so the request goes out here if the page is already visible.
        mPresenter.isViewCreated = true
        loadDataIfReady()
        return binding.root
    }

    // 处理排序、行情数据和交易模式切换的事件
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMsgEvent(tag: String) {
        when (tag) {
            "trade_sort_change_down", "trade_sort_change_up" -> {
                // Sorts only when there is something to show; the adapter is notified from the
                // sort callback.
                if (adapter != null && dataList.isNotEmpty()) {
                    CurrencyPicker.sort(
                        dataList, 
                        tag
                    ) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            "trade_sort_change_none" -> {
                if (adapter == null || dataList.isEmpty()) return
                // Restores the shared list's order with no sorting, unlike refreshData.
                dataList.clear()
                dataList.addAll(ShareDataManager.getExtraList())
                adapter?.notifyDataSetChanged()
            }
            "data_success_goods" -> {
                // Both reload tags reset requestNum to 1 before requesting the list again.
                mPresenter.requestNum = 1
                mPresenter.getSTOptionalProdList()
            }
            "login_error_change_of_group" -> {
                mPresenter.requestNum = 1
                mPresenter.getSTOptionalProdList()
            }
            "trade_switch_mode_buysell", "trade_switch_mode_classic" -> {
                // Reads the style saved in SpManager and passes it to the adapter.
                adapter?.setSelectedTab(SpManager.getStyleState())
            }

        }
    }

    private fun createBinding() = OptionalListBinding.inflate(layoutInflater)
    private fun createEmptyBinding() = EmptyViewBinding.inflate(layoutInflater)
    private fun createAttacher() = OptionalSortHelper(this)
    private fun createLoginChecker() = LoginChecker(this)

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initParam.
        EventBus.getDefault().unregister(this)
    }

    private fun attachLoginChecker() = attacher.bind(loginChecker)

    private fun trackProductClick(symbolName: String, position: Int, buttonName: String) {
        JSONObject().apply {
            put("module_id", "")
            put("module_name", "")
            put("module_rank", "")
            put("symbol_id", symbolName)
            put("symbol_name", symbolName)
            // Rank is one-based: position 0 is reported as 1.
            put("symbol_rank", position + 1)
            put("button_name", buttonName)
        }.also {
            SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesProduct_Click", it)
        }
    }

    private fun setStubVisible(isShowVisible: Boolean) {
        // A ViewStub has a parent only until it inflates, so the inflate listener is attached only
        // while inflation is still pending. Making the stub visible inflates it, and later
        // visibility changes apply to the inflated view.
        if (binding.noDataStub.parent != null) {
            binding.noDataStub.setOnInflateListener { _, inflated ->
                BindingUtil2.bind(inflated).apply {
                    noDataView.setBackgroundColor(ThemeColorUtil.getColor(requireContext(), R.attr.mainLayoutBg))
                    noDataView.setHintMessage(getString(R.string.no_symbols))
                    noDataView.setBottomBtnText(getString(R.string.add_symbol))
                    noDataView.setBottomBtnViewClickListener {

                        // 数据没到 / 相关数据为空不处理
                        val emptySymbols = ShareDataManager.productGroups.isEmpty()
                        // Clicks are ignored until productGroups has data.
                        if (emptySymbols) return@setBottomBtnViewClickListener

                        // ManageSymbolsActivity is opened here only when intercept returns false;
                        // when it returns true, this listener does nothing more.
                        loginChecker.intercept { openActivity(ManageSymbolsActivity::class.java) }
                            .takeIf { !it }
                            ?.let { openActivity(ManageSymbolsActivity::class.java) }
                    }
                }
            }
        }

        binding.noDataStub.visibility = if (isShowVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onAddSymbolClick(view: View) {
        // 数据没到/相关数据为空不处理
        val groups = ShareDataManager.productGroups
        // With no groups, the click is still recorded for auto-tracking but nothing opens.
        if (groups.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // true means the opening was left to loginChecker, so the click is only auto-tracked.
        val loginIntoOpen = loginChecker.intercept { openActivity(ManageSymbolsActivity::class.java) }

        when {
            loginIntoOpen -> SensorsDataAutoTrackHelper.trackViewOnClick(view)
            else -> openActivity(ManageSymbolsActivity::class.java).also {
                // Only a direct open logs the product-click event, with an empty symbol and rank
                // 1.
                trackProductClick("", 0, "Add Symbol")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
