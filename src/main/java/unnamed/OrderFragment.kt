/*
 * Shows the positions and pending orders tabs in a ViewPager2 with a tab layout and
 * pull-to-refresh, adds a free-orders tab when stock list detail arrives, and swaps to a
 * maintenance view when AppStateHolder reports maintenance. initView binds loading state,
 * registers four presenters with OptionalSortHelper, builds the tabs and then requests the stock
 * list detail. The theme view model holds the tab lists and the hidden and paused flags.
 * orderViewModel is shared with the presenters, child tabs and header. EventBus string tags and
 * sticky events rebuild the tabs, select a tab, open history or set the product to trade.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.HintMaintenanceView
import cn.com.torrovo.history.ui.HistoryActivity
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.trade.viewmodel.OrderThemeViewModel
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.opt.PerfTraceUtil
import cn.com.valbenia.trade.fragment.order.PendingOrderFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 订单页面
 */
class OrderFragment : BaseMvvmFragment<FragmentOrderBinding, OrderThemeViewModel>(), MainTabPage {

    /**
     * Kept so onHiddenChanged can call refresh when the page becomes visible again.
     */
    private var presenterHelper: TradePageTitlePresenter? = null

    /**
     * Its onOpenTradesSucceed callback forwards the load result to orderStatusBehavior.
     */
    private var refreshBehavior: PositionsPresenter? = null

    /** 由 PositionsPresenter 通过回调更新状态 */
    private var orderStatusBehavior: OrderStatusPresenter? = null

    /**
     * Registered with eventHelper like the other presenters, so reload in refreshLoginState
     * reaches it too.
     */
    private var stockDetailBehavior: StockDetailPresenter? = null

    /** 行为组件统一注册于此 */
    private val eventHelper: OptionalSortHelper by lazy { OptionalSortHelper(this) }

    /**
     * Fragment-scoped; productName is read when tabs are built, and the open_order event writes
     * productData and tradeType into it.
     */
    private val orderViewModel by viewModels<OrderViewModel>()

    /**
     * A null freeOrdersFragment means the free-orders tab has not been added; both
     * loadStockListDetail and showFreeOrdersTab check it.
     */
    private var positionsFragment: OpenTradesFragment? = null // 持仓
    private var pendingOrdersFragment: PendingOrderFragment? = null // 挂单
    private var freeOrdersFragment: FreeOrdersFragment? = null // 免费挂单

    /**
     * orderStatusBehavior is assigned before PositionsPresenter is built; its callback reads the
     * field through ?. when called, so a null at that moment would skip the status update.
     */
    private fun registerBehaviors() {
        presenterHelper = TradePageTitlePresenter(this, binding).also { eventHelper.register(it) }
        orderStatusBehavior = OrderStatusPresenter(this, orderViewModel, binding).also { eventHelper.register(it) }
        refreshBehavior = PositionsPresenter(
            fragment = this,
            viewModel = orderViewModel,
            binding = binding,
            onOpenTradesSucceed = { loadSuccess -> orderStatusBehavior?.updateStatus(loadSuccess) }
        ).also { eventHelper.register(it) }
        stockDetailBehavior = StockDetailPresenter(this, binding, orderViewModel).also { eventHelper.register(it) }
    }


    /**
     * 初始化 ViewPager、对应的Fragment
     */
    private fun setupTabs() {
        // Resetting the free tab and clearing both lists lets the logout/switch-account path
        // rebuild without duplicate tabs and request the free tab again.
        freeOrdersFragment = null
        viewModel.fragmentList.clear()
        viewModel.titleList.clear()

        // Titles and fragments are appended in pairs, so a title's index in titleList matches its
        // fragmentList index; the sticky-event handlers find tabs this way.
        viewModel.titleList.add(getString(R.string.positions))
        positionsFragment = OpenTradesFragment.newInstance(orderViewModel.productName).also {
            // The child's refresh callback ends the pull-to-refresh animation.
            it.setOnRefreshCallback { refreshOrderList() }
            it.bindViewModel(orderViewModel)
            viewModel.fragmentList.add(it)
        }

        viewModel.titleList.add(getString(R.string.pending_orders))
        pendingOrdersFragment = PendingOrderFragment.newInstance(orderViewModel.productName).also {
            it.setOnDataReady { refreshOrderList() }
            it.setPendingViewModel(orderViewModel)
            viewModel.fragmentList.add(it)
        }

        // 初始化 ViewPager2
        binding.viewPager.setupViewPager(viewModel.fragmentList, viewModel.titleList, childFragmentManager, this)
        // 初始化TabLayout
        binding.tabLayout.setupWithPager(binding.viewPager, viewModel.titleList, IndicatorType.LINE_INDICATOR)
        binding.viewPager.configureViewPager()

        // 下拉触发当前页面刷新
        binding.refreshLayout.setOnRefreshListener {
            // currentItem indexes fragmentList; a page that does not implement EventListener is
            // not asked to refresh.
            val current = viewModel.fragmentList[binding.viewPager.currentItem]
            if (current is EventListener) {
                current.onRefresh()
            }
        }
    }

    // 通知下拉刷新控件
    fun refreshOrderList() {
        // Called by the child tabs' callbacks once their data is ready.
        binding.refreshLayout.finishRefresh()
    }


    // 免费单 Tab 尚未添加时才请求
    fun loadStockListDetail() {
        // Skips the request once the free tab exists; the response is handled in createObserver.
        if (freeOrdersFragment != null) return
        viewModel.stockActivityStockListDetail()
    }

    fun showFreeOrdersTab() {
        if (freeOrdersFragment != null) return
        // Closing the free tab also ends any running pull-to-refresh.
        freeOrdersFragment = FreeOrdersFragment().also {
            it.closeCallback = { refreshOrderList() }
        }
        // Inserted at position 1, which places it between positions and pending orders.
        binding.viewPager.addFragment(freeOrdersFragment!!, getString(R.string.free_orders), 1)
    }

    private fun observeLoadingState() {
        // The loading dialog follows each value of orderViewModel's loading event.
        orderViewModel.loadingChange.loadingEvent.observe(this) { loading ->
            if (loading) showLoading() else hideLoading()
        }
        binding.headerView.bindViewModel(orderViewModel)
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission asks for the tab; the guard in showFreeOrdersTab is what keeps this to
        // one.
        viewModel.stockListDetailLiveData.observe(this) { showFreeOrdersTab() }
    }

    /**
     * Maintenance is checked first; if it is active, the content is hidden and nothing reloads.
     * Otherwise the content is restored, and the reload is skipped while
     * AppInitializer.initStateActive is set or the fragment has no context.
     */
    override fun refreshLoginState() {
        if (AppStateHolder.isMaintenance()) {
            setMaintenanceVisible(true)
            return
        }
        setMaintenanceVisible(false)
        if (AppInitializer.initStateActive) return

        if (context == null) return
        eventHelper.reload()
        binding.headerView.refreshData()
    }

    fun setMaintenanceVisible(isShowMaintenance: Boolean) {
        if (isShowMaintenance) {
            binding.contentLayout.visibility = View.GONE
            // The listener is set before the stub is made visible because that first VISIBLE
            // inflates it and fires the listener; once inflated, later calls do not fire it again,
            // so the text is set only on first inflation.
            binding.maintenanceStub.setOnInflateListener { _, view ->
                if (view is HintMaintenanceView) {
                    val maintenanceHolder = AppStateHolder
                    // The message is wrapped in line breaks: no message gives content + "\n", and
                    // message "X" gives content + "\nX\n".
                    var maintenanceMsg = "\n"
                    if (!TextUtils.isEmpty(maintenanceHolder.maintenanceMessage)) {
                        maintenanceMsg = "\n${maintenanceHolder.maintenanceMessage}\n"
                    }
                    val contentStr = getString(R.string.maintenance_dialog_content_1) + maintenanceMsg
                    view.setContentText(contentStr)
                }
            }
            binding.maintenanceStub.visibility = View.VISIBLE
        } else {
            binding.maintenanceStub.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun setupHistoryClick() {
        super.setupHistoryClick()
        binding.historyView?.let { v ->
            v.post(ViewPostRunnable(v))
            v.clickNoRepeat {
                openActivity(HistoryActivity::class.java)
                HistoryTracker.track()
            }
        }

    }

    /**
     * This default-bus registration lasts until onDestroy, apart from the EventBusHelper
     * registration toggled by hide, pause and resume.
     */
    override fun registerEventBus(savedInstanceState: Bundle?) {
        super.registerEventBus(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Ends the trace that onCreate starts.
        PerfTraceUtil.stopTrace(binding.root,
            PerfTraceUtil.StartTrace.Perf_v6_Order_Create_First, null)
        binding.refreshLayout.setEnableLoadMore(false)
        observeLoadingState()
        registerBehaviors()
        setupHistoryClick()
        // setupTabs runs before loadStockListDetail so that freeOrdersFragment is reset and the
        // lists are filled before the free tab can be added.
        setupTabs()
        loadStockListDetail()
        // Sends an App_TabPage_View analytics event with tab_name "Orders".
        JSONObject().apply { put("tab_name", "Orders") }
            .let {
                SensorsAnalyticsManager.INSTANCE.trackEvent("App_TabPage_View", it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PerfTraceUtil.startTrace(PerfTraceUtil.StartTrace.Perf_v6_Order_Create_First)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Stored on the view model so onResume can tell whether the page is hidden.
        viewModel.isHidden = hidden
        if (hidden) {
            EventBusHelper.instance.unregister(this)
        } else if (!viewModel.isPaused) {
            // Only re-registers and refreshes when the fragment is also not paused; when it is
            // paused, onResume does this work instead.
            EventBusHelper.instance.unregister(this)
            EventBusHelper.instance.register(this)
            presenterHelper?.refresh()
            loadStockListDetail()
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        // These tags arrive from the EventBus subscription on the main thread.
        when (tag) {
            "data_request_order" -> {
                UserSession.refresh()
            }
            "after_logout_reset", "switch_account" -> {
                // 退出登录/切换账户 —— 重置并重新初始化tabs与数据
                setupTabs()
                loadStockListDetail()
            }
            "change_of_order_free" -> {
                // 查看此tab是否存在，如果不存在就重新进行请求
                val freeOrdersTabIndex = viewModel.titleList.indexOf(getString(R.string.free_orders))
                if (freeOrdersTabIndex == -1) {
                    viewModel.stockActivityStockListDetail()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.isPaused = true
        EventBusHelper.instance.unregister(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        viewModel.isPaused = false
        if (viewModel.isHidden) return  // ← 关键：隐藏不响应
        EventBusHelper.instance.unregister(this)
        EventBusHelper.instance.register(this)
        loadStockListDetail()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(stickyEvent: StickyEvent) {
        val msg = stickyEvent.tag
        when (msg) {
            "main_show_orders_item_pending" -> {
                // Waits 300 ms before selecting pending orders; the sticky event is removed inside
                // the delayed block even if the fragment is no longer added.
                binding.viewPager.postDelayed({
                    if (context != null && isAdded) {
                        val orderIndex = viewModel.titleList.indexOf(getString(R.string.pending_orders))
                        binding.viewPager.setCurrentItem(orderIndex, false)
                    }
                    EventBus.getDefault().removeStickyEvent(stickyEvent)
                }, 300)
                return
            }
            "main_show_orders_item_free" -> {
                // Removed before posting; if the free-orders title is not found, the fallback is
                // index 0, the positions tab.
                EventBus.getDefault().removeStickyEvent(stickyEvent)
                binding.viewPager.post {
                    context ?: return@post
                    if (!isAdded) return@post
                    val freeOrdersTabIndex = viewModel.titleList.indexOf(getString(R.string.free_orders))
                    binding.viewPager.setCurrentItem(if (freeOrdersTabIndex != -1) freeOrdersTabIndex else 0)
                }
            }
            "main_show_orders_item_history" -> {
                // Opens history directly without changing tabs, and reports the event through
                // HistoryTracker.
                openActivity(HistoryActivity::class.java)
                HistoryTracker.track()
                EventBus.getDefault().removeStickyEvent(stickyEvent)
                return
            }
            "main_show_orders_item_open" -> {
                // Selects positions on the next frame only while attached; the sticky event is
                // removed either way.
                binding.viewPager.post {
                    if (context != null && isAdded) {
                        val openTradeIndex = viewModel.titleList.indexOf(getString(R.string.positions))
                        binding.viewPager.setCurrentItem(openTradeIndex)
                    }
                    EventBus.getDefault().removeStickyEvent(stickyEvent)
                }
                return
            }

            "open_order" -> {
                // Non-Bundle data is ignored, but the event is still removed. If productName
                // matches no product, "" is stored as the symbol and productData becomes null; "1"
                // is passed to NumberUtil.ifNull as the fallback for orderType.
                val bundle = stickyEvent.data as? Bundle
                bundle?.let {
                    val productName = it.getString("param_product_name")
                    val orderType = it.getString("param_order_type")
                    val produceData = ShareDataManager.getProducts().firstOrNull { it.symbol == productName }
                    SpManager.setTradeProductSymbol(produceData?.symbol ?: "")
                    orderViewModel.productData = produceData
                    orderViewModel.tradeType = NumberUtil.ifNull(orderType, "1")
                }
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        }

    }
}
