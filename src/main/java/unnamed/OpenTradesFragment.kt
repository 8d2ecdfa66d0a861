/*
 * Shows the user's open positions in a RecyclerView and routes the per-row actions (details,
 * chart, share, close, close-by, reverse, TP/SL) to dialogs, activities or presenter calls. A full
 * refresh replaces the displayed list `orders` with a new one from
 * PositionUiMapper.buildPositions, built from filterSymbol and the shared positionBeanMap, and
 * hands it to the adapter. A light refresh keeps the same list, updates bean values in place on an
 * IO thread and then rebinds rows. EventBus string tags, visibility changes, the select toggle and
 * symbol changes trigger full refreshes, while EventBusHelper ticks drive the light one. initView
 * reads isKline and the list that initParam sets up, so initParam has to run first.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.data.enums.EnumAdapterPosition
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.trade.PositionBean
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.trade.activity.CloseByOrderActivity
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.activity.ModifiedCloseConfigurationActivity
import cn.com.torrovo.trade.activity.PositionDetailsActivity
import cn.com.torrovo.trade.dialog.BottomClosePositionConfirmDialog
import cn.com.torrovo.trade.dialog.BottomClosePositionDialog
import cn.com.torrovo.trade.dialog.BottomReverseOrderDialog
import cn.com.torrovo.trade.dialog.BottomTakeProfitStopLossDialog
import cn.com.torrovo.trade.model.KLineViewModel
import cn.com.torrovo.trade.viewmodel.ClosePositionConfirmData
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Fragment displaying the user's open trading positions.
 */
class OpenTradesFragment : BaseMvpFragment<OpenTradesPresenter, OpenTradesModel>(),
    OpenTradesView, Refreshable, DataReloadListener {

    /**
     * Inflated on first access; initParam already touches refreshLayout, and onCreateView returns
     * this same root.
     */
    val binding: StrategyOrdersBinding by lazy { StrategyOrdersBinding.inflate(layoutInflater) }
    /**
     * Set only when the no-data ViewStub inflates, so it stays null until the list has first shown
     * empty; every use goes through ?. calls.
     */
    private var emptyViewBinding: BindingUtil2? = null
    /**
     * Created only by setupRecycler; refreshOrders uses it for the light refresh when drag sorting
     * is on.
     */
    private var dragSortHelper: DragSortHelper? = null
    /**
     * Chart mode, read from the "isKline" argument: picks the adapter layout, hides the filter
     * bar, enables pull-to-refresh, always filters by filterSymbol and follows the chart's product
     * switch.
     */
    private var isKline: Boolean = false
    private val kLineViewModel: KLineViewModel by activityViewModels()
    private var adapter: OpenPositionAdapter? = null
    /**
     * Flipped by toggleSelectAll; while true, rebuilds filter by filterSymbol even outside chart
     * mode, and symbol changes trigger an immediate rebuild.
     */
    private var onlyCurrentSymbol: Boolean = false
    /**
     * Gates both the drag-sort setup in initView and the drag-helper branch of the light refresh.
     */
    private var isDragSortEnabled: Boolean = false
    private var orderViewModel: OrderViewModel? = null
    /**
     * Resolved lazily because requireActivity only works once the fragment is attached.
     */
    private val uncheckIconRes: Int by lazy { ThemeColorUtil.getAttrResId(requireActivity(), R.attr.icon2CbSquareUncheck) }
    /**
     * Symbol that rebuilds filter by; set from arguments, bindViewModel, setFilterSymbol and the
     * chart product-switch event.
     */
    private var filterSymbol: String = ""
    /**
     * Keyed by order number; the light refresh reads and writes it on an IO thread, so every
     * access here sits inside synchronized(positionBeanMap).
     */
    private val positionBeanMap = HashMap<String, PositionBean>()
    /**
     * Replaced wholesale by each full refresh; iterators over a CopyOnWriteArrayList work on a
     * snapshot, so the loops here keep going while the list changes.
     */
    var orders: CopyOnWriteArrayList<ShareOrderData> = CopyOnWriteArrayList()
        private set
    /**
     * Buffer reused by collectOrderIndices; the caller gets this same list object, which the next
     * call clears.
     */
    private val orderIndices: MutableList<Int> = ArrayList()
    /**
     * Run on "data_success_order", right after the pull-to-refresh indicator is finished.
     */
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Built once and reused on each close-all tap. Index 0 asks for confirmation before
     * batch-closing; index 1 opens a screen for choosing which positions to close.
     */
    val closeAllDialog: BottomSelectListDialog by lazy {
        BottomSelectListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.close_all))
            .setDataList(ArrayList<String>().apply {
                add(getString(R.string.close_all_positions))
                add(getString(R.string.close_selected_positions))
            })
            .setSelectIndex(1)
            .setOnItemSelectListener { index ->
                when (index) {
                    // On confirm, onConfirmCloseAll sends `orders`, the list as currently
                    // filtered, not every position on the account.
                    0 -> {
                        CenterActionDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.close_position))
                            .setContent(getString(R.string.please_confirm_to_any_be_affected))
                            .setStartText(getString(R.string.cancel))
                            .setEndText(getString(R.string.confirm))
                            .setOnStartListener { view -> onCancelCloseAll(view) }
                            .setOnEndListener { view -> onConfirmCloseAll(view) }
                            .build()
                            .show()
                        // Tracked when the menu item is picked, before the user confirms or
                        // cancels.
                        trackCloseMenuClick("close all order")
                    }
                    1 -> {
                        openActivity(ModifiedCloseConfigurationActivity::class.java)
                        trackCloseMenuClick("close selected order")
                    }
                }
            }
            .build()
    }
    private val optionalSortHelper by lazy {
        OptionalSortHelper(this)
    }
    private val loginChecker by lazy { LoginChecker(this) }

    /**
     * The row listener is attached only if initView has already created the adapter; while adapter
     * is null the ?. call does nothing.
     */
    override fun initListener() {
        super.initListener()
        // The icon and its label both flip the same symbol filter.
        binding.ivSelect.clickNoRepeat { toggleSelectAll() }
        binding.tvSelect.clickNoRepeat { toggleSelectAll() }
        binding.tvCloseAll.clickNoRepeat {
            // Checks the displayed, possibly filtered list, so a filtered-out account can still
            // show this toast.
            if (orders.isEmpty()) {
                ToastUtil.show(getString(R.string.you_have_no_order))
                return@clickNoRepeat
            }
            closeAllDialog.show()
        }
        // Re-runs the ORDER init step; the list updates when "data_success_order" arrives, which
        // also ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener { AppInitializer.runStep(EnumInitStep.ORDER) }
        adapter?.setOnItemClickListener(object : OpenPositionAdapter.OpenPositionListener {
            override fun onItemClick(adapterPosition: Int) {
                val bundle = Bundle()
                // getOrNull yields null for a position past the end of the current list, for
                // example after a rebuild shortened it.
                bundle.putString("param_order_number", orders.getOrNull(adapterPosition)?.order.ifNull())
                openActivityWithExtras(PositionDetailsActivity::class.java, bundle)
            }

            override fun onKLineClick(adapterPosition: Int) {
                val bundle = Bundle()
                bundle.putString("param_product_name", orders.getOrNull(adapterPosition)?.symbol.ifNull())
                bundle.putString("param_order_number", orders.getOrNull(adapterPosition)?.order.ifNull())
                openActivityWithExtras(KLineActivity::class.java, bundle)
                presenter.traceKlineClick()
            }

            override fun onShareClick(adapterPosition: Int) {
                val order = orders.getOrNull(adapterPosition)
                if (order != null) {
                    ShareManager.shareOpenOrder(
                        requireActivity() as AppCompatActivity,
                        order.symbol,
                        order.openPrice,
                        order.closePrice,
                        order.profit.toString(),
                        order.cmd,
                        order.digits
                    )
                }
                // Tracked even when the position no longer maps to an order.
                SensorsAnalyticsManager.INSTANCE.trackEvent("PositionCardShareBtn_Click", null)
            }

            override fun onCloseClick(adapterPosition: Int) {
                // The id stored in the presenter is the one that isSelectedOrder matches after a
                // close is confirmed.
                val shareOrderData = orders.getOrNull(adapterPosition) ?: return
                if (UserSession.isStAccount()) {
                    presenter.setCurrentOrderId(shareOrderData.stOrder.ifNull())
                } else {
                    // Falls back to "0" when the order number is null.
                    presenter.setCurrentOrderId(shareOrderData.order ?: "0")
                }
                presenter.setCurrentPosition(adapterPosition)
                onClosePositionClicked(shareOrderData)
                presenter.traceEditButClick("Close")
            }

            override fun onTpSlStatusClick(adapterPosition: Int) {
                toggleTpSl(adapterPosition)
            }

            override fun onCloseByClick(adapterPosition: Int) {
                val order = orders.getOrNull(adapterPosition)
                // An out-of-range position passes a default-constructed ShareOrderData instead of
                // returning.
                onCloseByOrder(order ?: ShareOrderData())
                presenter.traceEditButClick("Closed By")
            }

            override fun onQuickCloseClick(adapterPosition: Int) {
                val shareOrderData = orders.getOrNull(adapterPosition) ?: return
                quickClosePosition(shareOrderData)
            }

            override fun onReverseClick(adapterPosition: Int) {
                val order = orders.getOrNull(adapterPosition)
                onReverseClicked(order ?: ShareOrderData())
                presenter.traceEditButClick("Reverse")
            }

            override fun onTpSlEditClick(adapterPosition: Int) {
                val order = orders.getOrNull(adapterPosition)
                onTpSlClicked(order ?: ShareOrderData())
                presenter.traceEditButClick("TP/SL")
            }

            override fun onTpSlDeleteClick(adapterPosition: Int) {
                // Removing TP/SL sends the row's current data through the same update request as
                // an edit.
                updatePosition(adapterPosition)
            }
        })
    }

    override fun initView() {
        super.initView()
        optionalSortHelper.bind(loginChecker)
        // Runs once, on the stub's first inflation; updateEmptyView later rewrites the title,
        // message and button according to equity.
        binding.vsNoData.setOnInflateListener { _, view ->
            emptyViewBinding = BindingUtil2.bind(view)
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.no_positions))
            if (isKline) {
                emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.new_order))
                emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                    // If runIfLoggedIn returns true the click stops here; otherwise openNewOrder
                    // is called directly.
                    if (loginChecker.runIfLoggedIn { openNewOrder() }) return@setBottomBtnViewClickListener
                    openNewOrder()
                }
            }
        }
        // Shown by default, then hidden again below in chart mode.
        binding.layoutFilter.setVisibility(View.VISIBLE)
        binding.viewFilterLine.setVisibility(View.VISIBLE)
        binding.refreshLayout.setEnableLoadMore(false)
        // The adapter starts with the list built in initParam; later full refreshes pass new lists
        // through updateOrders.
        adapter = OpenPositionAdapter(
            requireContext(), orders,
            if (isKline) EnumAdapterPosition.K_LINE else EnumAdapterPosition.MAIN_ORDER
        )
        binding.recyclerView.setAdapter(adapter)
        // With no item animator, the frequent notifyItemChanged calls from quote ticks rebind rows
        // without change animations.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(ySpace = 0.dpToPx(), xSpace = 25.dpToPx().toInt()))
        // The callback gets the empty view's visibility; updateEmptyView acts only when it is
        // visible.
        binding.recyclerView.setEmptyView(binding.vsNoData) { emptyViewVisible -> updateEmptyView(emptyViewVisible) }
        if (isDragSortEnabled) {
            setupRecycler()
        }
        if (isKline) {
            binding.layoutFilter.setVisibility(View.GONE)
            binding.viewFilterLine.setVisibility(View.GONE)
        }
    }

    /**
     * Reads the arguments, builds the first list and registers with EventBus; onDestroy
     * unregisters.
     */
    override fun initParam() {
        super.initParam()
        filterSymbol = arguments?.getString("param_product_name").ifNull()
        isKline = arguments?.getBoolean("isKline", false) ?: false
        // onlyCurrentSymbol is still false here, so only chart mode filters this first build.
        orders = PositionUiMapper.buildPositions(filterSymbol, isKline, positionBeanMap)
        EventBus.getDefault().register(this)
        // Pull-to-refresh is enabled only in chart mode.
        binding.refreshLayout.setEnableRefresh(isKline)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Each resume rebuilds the list from the current shared data.
     */
    override fun onResumeRefresh() {
        super.onResumeRefresh()
        refreshOrders(true)
    }

    /**
     * Rebuilds on every visibility change in either direction.
     */
    override fun onUserVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onUserVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        refreshOrders(true)
        if (isVisibleToUser) {
            // Removing before adding keeps at most one registration, so ticks reach onRefresh only
            // while the fragment is visible.
            EventBusHelper.getInstance().removeListener(this)
            EventBusHelper.getInstance().addListener(this)
        } else {
            EventBusHelper.getInstance().removeListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so each branch can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "data_success_goods" -> {
                // Loading stays visible until the product groups have been filled.
                if (ShareDataManager.productGroups.isEmpty()) return
                hideLoading()
            }
            "application_end" -> {
                hideLoading()
                refreshOrders(true)
            }
            "event_kline_switch_product" -> {
                // Only chart-mode instances follow the product switch in the shared
                // KLineViewModel.
                if (!isKline) return
                filterSymbol = kLineViewModel.symbol
                refreshOrders(true)
            }
            "data_success_order" -> {
                binding.refreshLayout.finishRefresh()
                refreshCallback?.invoke()
                hideLoading()
                refreshOrders(true)
            }
            "refresh_order_data_share" -> {
                hideLoading()
                refreshOrders(true)
            }
            "app_in_background_more_than_1m" -> {
                // Marks each listed order's close price as "-" before the rebuild.
                for (element in orders) {
                    element.closePrice = "-"
                }
                refreshOrders(true)
            }
        }
    }

    /**
     * For example, switching on with filterSymbol "X" rebuilds with filtering, so only positions
     * matching "X" stay listed; switching off lists all again.
     */
    fun toggleSelectAll() {
        onlyCurrentSymbol = !onlyCurrentSymbol
        binding.ivSelect.setImageResource(if (onlyCurrentSymbol) R.drawable.icon2_cb_square else uncheckIconRes)
        refreshOrders(true)
    }

    override fun showSubmitSuccess() {
        CenterActionWithIconDialog.Builder(requireActivity()).setTitle(getString(R.string.order_submitted_successfully))
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setSingleButton(true).setSingleButtonText(getString(R.string.ok)).build().show()
    }

    override fun showHintMessage(hintMsg: String) {
        CenterActionDialog.Builder(requireActivity()).setContent(hintMsg).setSingleButton(true).build().show()
    }

    /**
     * The symbol is always stored, but it takes effect at once only while the filter is on;
     * otherwise it waits for the next rebuild.
     */
    fun setFilterSymbol(filterSymbol: String) {
        this.filterSymbol = filterSymbol
        if (onlyCurrentSymbol) refreshOrders(true)
    }

    /**
     * Seeds filterSymbol from the view model's current product and then follows its product
     * changes, observed with this fragment as lifecycle owner.
     */
    fun bindViewModel(orderViewModel: OrderViewModel) {
        this.orderViewModel = orderViewModel
        filterSymbol = orderViewModel.productData?.symbol.ifNull()
        this.orderViewModel?.let { viewModel ->
            viewModel.productDataChangeLieData?.observe(this) { shareProductData ->
                filterSymbol = shareProductData.symbol
                if (onlyCurrentSymbol) refreshOrders(true)
            }
        }
    }

    fun setOnRefreshCallback(function: (() -> Unit)?) {
        refreshCallback = function
    }

    /**
     * Light refresh: same list, values updated in place, rows rebound.
     */
    override fun onDataCleared() {
        refreshOrders(false)
    }

    /** Each EventBusHelper tick while shown: the rows take the latest quotes. */
    override fun onRefresh() = onDataCleared()

    /**
     * Removes from ShareDataManager.orders each entry whose id matches the one stored by
     * setCurrentOrderId, then rebuilds the list.
     */
    override fun onCloseConfirmed() {
        EventBus.getDefault().post("change_of_open_order")
        CenterActionWithIconDialog.Builder(requireActivity()).setTitle(getString(R.string.close_confirmed))
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setSingleButton(true).setSingleButtonText(getString(R.string.ok)).build().show()
        ShareDataManager.orders.removeAll { shareOrderData -> isSelectedOrder(shareOrderData) }
        refreshOrders(true)
    }

    fun openDeposit() {
        NewHtmlActivity.launch(requireActivity(), AppUrls.getNextStepUrl())
        presenter.traceDepositClick()
    }

    override fun onReload() {
        AppInitializer.runStep(EnumInitStep.ORDER)
    }

    /**
     * Flips tpSlStatus between 1 and 2; any other value, such as 0, becomes 1. The bean is stored
     * under the order number, or under "" when that is null, and only that row is rebound.
     */
    fun toggleTpSl(position: Int) {
        val shareOrderData = orders.getOrNull(position) ?: return
        val order = orders.getOrNull(position) ?: return
        val positionBean = order.positionBean ?: return
        positionBean.tpSlStatus = if (positionBean.tpSlStatus == 1) 2 else 1
        synchronized(positionBeanMap) { positionBeanMap[shareOrderData.order ?: ""] = positionBean }
        adapter?.notifyItemChanged(position)
    }

    /**
     * Acts only once init has finished, the user is logged in and the empty view is showing.
     */
    private fun updateEmptyView(emptyViewVisible: Boolean) {
        if (AppInitializer.initStateActive || !UserSession.isLoggedIn() || !emptyViewVisible) return
        val accountInfoBean = ShareDataManager.getAccountInfoValue()
        val stAccountInfoBean = ShareDataManager.stAccountInfoData
        // The figure labelled as available funds is equity, from stAccountInfoData when
        // isStAccount() is true and from the regular account info otherwise.
        val freeMargin = if (UserSession.isStAccount()) stAccountInfoBean.equity else accountInfoBean.equity
        // Zero or negative equity turns the empty view into a deposit prompt; the title is the
        // label, the formatted amount and the account currency.
        if (freeMargin <= 0.0) {
            emptyViewBinding?.noDataView?.updateHintTitle(
                getString(R.string.available_funds) + ": " + freeMargin.toString().formatAmount() + " " + UserSession.getCurrency()
            )
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.deposit_funds_to_or_demo_trading))
            emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.deposit))
            emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                if (loginChecker.runIfLoggedIn { openDeposit() }) return@setBottomBtnViewClickListener
                openDeposit()
            }
        } else {
            // Otherwise the default hint returns with the button hidden, and only chart mode puts
            // the new-order button back.
            emptyViewBinding?.noDataView?.updateHintTitle("")
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.no_positions))
            emptyViewBinding?.noDataView?.hideBottomButton()
            if (!isKline) return
            emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.new_order))
            emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                if (loginChecker.runIfLoggedIn { openNewOrder() }) return@setBottomBtnViewClickListener
                openNewOrder()
            }
        }
    }

    /**
     * needCheck is the inverse of the supervision restriction flag; the activity stack is unwound
     * back to MainActivity after openOrder is called.
     */
    private fun openNewOrder() {
        OrderViewModel.openOrder(
            requireActivity(), filterSymbol, needCheck = !SpManager.isSuperviseNumRestricted()
        )
        presenter.traceNewOrderClick()
        ActivityStackManager.getInstance().backToActivity(MainActivity::class.java)
    }

    /**
     * Start button of the misquote dialog: resets the websocket connection.
     */
    private fun onPriceMisquoteConfirm(view: TextView) {
        WsManager.getInstance().resetConnect()
    }

    /**
     * End button: sends the close again with 0 as the second argument, where quickClosePosition
     * passes 1.
     */
    private fun onPriceMisquoteClose(shareOrderData: ShareOrderData, view: TextView) {
        presenter.tradeOrdersClose(shareOrderData, 0)
    }

    /**
     * The title shows the bid for cmd "0" and the ask for any other cmd.
     */
    override fun onPriceMisquote(orderBean: ShareOrderData) {
        CenterActionDialog.Builder(requireActivity())
            .setTitle(getString(R.string.do_you_wish_order_at_x, if (orderBean.cmd == "0") orderBean.bid.toString() else orderBean.ask.toString()))
            .setContent(getString(R.string.price_misquote_by_incurred))
            .setOnStartListener { view -> onPriceMisquoteConfirm(view) }
            .setOnEndListener { view -> onPriceMisquoteClose(orderBean, view) }
            .build()
            .show()
    }

    /**
     * Fixed-size layout plus the drag helper; called from initView only when drag sorting is on.
     */
    private fun setupRecycler() {
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        dragSortHelper = DragSortHelper(binding.recyclerView, adapter)
    }

    /**
     * With true, the list is rebuilt on the calling thread under the map lock, then replaces
     * `orders` and goes to the adapter. With false, the beans are updated on an IO thread, and
     * rows are rebound back on the lifecycle scope's main dispatcher.
     */
    override fun refreshOrders(state: Boolean) {
        if (state) {
            val buildPositions = synchronized(positionBeanMap) { PositionUiMapper.buildPositions(
                filterSymbol, isKline || onlyCurrentSymbol, positionBeanMap
            ) }
            orders = buildPositions
            adapter?.updateOrders(buildPositions)
        } else {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    synchronized(positionBeanMap) { PositionUiMapper.updatePositionBeans(orders, positionBeanMap) }
                }
                // The drag helper path applies only when drag sorting is on and setupRecycler has
                // created the helper.
                val shouldDiffUpdate = isDragSortEnabled && dragSortHelper != null
                if (shouldDiffUpdate) {
                    val dragHelper = dragSortHelper
                    dragHelper?.refreshPositions(collectOrderIndices())
                } else {
                    // Each row is rebound with the payload and its refresh flag cleared; the list
                    // is not replaced, so positions stay valid.
                    for (index in 0 until orders.size) {
                        val order = orders.getOrNull(index)
                        // Partial rebind of the item with the latest quote
                        adapter?.notifyItemChanged(index, "vau_payload")
                        order?.refresh = false
                    }
                }
            }
        }
    }

    /**
     * Returns every index of the current list, for example [0, 1, 2] for three orders, clearing
     * each order's refresh flag on the way.
     */
    private fun collectOrderIndices(): List<Int> {
        orderIndices.clear()
        for (index in 0 until orders.size) {
            val order = orders.getOrNull(index)
            orderIndices.add(index)
            order?.refresh = false
        }
        return orderIndices
    }

    /**
     * The single button posts "logout_account" over EventBus.
     */
    override fun showLogoutDialog(msg: String?) {
        CenterActionDialog.Builder(requireActivity())
            .setContent(msg.ifNull())
            .setSingleButton(true)
            .setOnSingleButtonListener { view -> onLogoutConfirm(view) }
            .build()
            .show()
    }

    private fun onLogoutConfirm(view: TextView) {
        EventBus.getDefault().post("logout_account")
    }

    /**
     * Stores the current order id the same way as onCloseClick, so a later confirmation matches
     * this order.
     */
    fun quickClosePosition(shareOrderData: ShareOrderData) {
        if (UserSession.isStAccount()) {
            presenter.setCurrentOrderId(shareOrderData.stOrder.ifNull())
        } else {
            presenter.setCurrentOrderId(shareOrderData.order ?: "0")
        }
        // Account types "0" and "2" confirm in a dialog before closing
        if ("0" != UserSession.getAccountType() && "2" != UserSession.getAccountType()) {
            // Other account types close at once: st accounts through stTradePositionClose, the
            // rest through tradeOrdersClose with 1.
            if (UserSession.isStAccount()) {
                presenter.stTradePositionClose(shareOrderData)
            } else {
                presenter.tradeOrdersClose(shareOrderData, 1)
            }
            return
        }
        // Opens the confirmation sheet, which is given the position's full volume.
        onClosePositionConfirm(shareOrderData)
    }

    /**
     * Sends the row's data to the update call for the account kind; an out-of-range position is
     * ignored.
     */
    fun updatePosition(position: Int) {
        val shareOrderData = orders.getOrNull(position) ?: return
        if (UserSession.isStAccount()) {
            presenter.stTradePositionUpdate(shareOrderData)
        } else {
            presenter.tradeOrdersUpdate(shareOrderData)
        }
    }

    /**
     * The reverse sheet receives only the order number.
     */
    fun onReverseClicked(shareOrderData: ShareOrderData) {
        BottomReverseOrderDialog.Builder(requireActivity())
            .setOrderNumber(shareOrderData.order.ifNull())
            .build()
            .show()
    }

    /**
     * Looks for any position on the same symbol with a different cmd, so the selected order never
     * matches itself. For example, a selected cmd "0" order and another cmd "1" order on the same
     * symbol open CloseByOrderActivity with the selected order's number. An empty or null list, or
     * no match, shows the toast.
     */
    fun onCloseByOrder(shareOrderData: ShareOrderData) {
        val orderList = ShareDataManager.orders
        if (!orderList.isNullOrEmpty()) {
            for (order in orderList) {
                if (order.symbol == shareOrderData.symbol && order.cmd != shareOrderData.cmd) {
                    val bundle = Bundle()
                    bundle.putString("param_order_number", shareOrderData.order.ifNull())
                    openActivityWithExtras(CloseByOrderActivity::class.java, bundle)
                    return
                }
            }
        }
        ToastUtil.show(getString(R.string.there_is_no_order_can_close_by))
    }

    /**
     * The sheet cannot be dismissed by an outside tap or by back, and it moves up with the
     * keyboard.
     */
    fun onTpSlClicked(shareOrderData: ShareOrderData) {
        BottomTakeProfitStopLossDialog.Builder(requireActivity(), shareOrderData)
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setMoveUpToKeyboard(true)
            .build()
            .show()
    }

    /**
     * Same dismiss rules as the TP/SL sheet; the sheet gets the whole order.
     */
    fun onClosePositionClicked(shareOrderData: ShareOrderData) {
        BottomClosePositionDialog.Builder(requireActivity())
            .setTitle(getString(R.string.close__position))
            .setOrder(shareOrderData)
            .setDismissOnTouchOutside(false)
            .setDismissOnBackPressed(false)
            .setMoveUpToKeyboard(true)
            .build()
            .show()
    }

    private fun onClosePositionConfirm(shareOrderData: ShareOrderData) {
        // Casts context to Activity, which assumes the fragment is attached to an Activity host.
        BottomClosePositionConfirmDialog.Builder(context as Activity)
            .setTitle(getString(R.string.close_confirmation))
            .setData(ClosePositionConfirmData(shareOrderData, shareOrderData.volume))
            .build()
            .show()
    }

    /**
     * For st accounts it compares stOrder, otherwise the order number, against
     * presenter.currentOrderId; a null order yields null, which matches only a null id.
     */
    private fun isSelectedOrder(shareOrderData: ShareOrderData?): Boolean {
        return if (UserSession.isStAccount()) {
            shareOrderData?.stOrder == presenter.currentOrderId
        } else {
            shareOrderData?.order == presenter.currentOrderId
        }
    }

    /**
     * The page name is always sent as an empty string.
     */
    private fun trackCloseMenuClick(buttonName: String) {
        val jSONObject = JSONObject()
        jSONObject.put("button_name", buttonName)
        jSONObject.put("current_page_name", "")
        SensorsAnalyticsManager.INSTANCE.trackEvent("PositionPageCloseMenuBtn_Click", jSONObject)
    }

    private fun trackClosePositionMenuClick(buttonName: String) {
        val jSONObject = JSONObject()
        jSONObject.put("button_name", buttonName)
        SensorsAnalyticsManager.INSTANCE.trackEvent("PositionPage_ClosePositionMenuBtn_Click", jSONObject)
    }

    /**
     * Cancelling only records the analytics event.
     */
    private fun onCancelCloseAll(view: TextView) {
        trackClosePositionMenuClick("Cancel")
    }

    /**
     * Batch-closes the displayed list through the batch call for the account kind, then tracks the
     * confirmation.
     */
    private fun onConfirmCloseAll(view: TextView) {
        if (UserSession.isStAccount()) {
            presenter.tradePositionBatchClose(orders)
        } else {
            presenter.tradeOrdersBatchCloseV2(orders)
        }
        trackClosePositionMenuClick("Confirm")
    }

    companion object {
        /**
         * Sets only the product name; with no "isKline" argument, initParam reads false.
         */
        fun newInstance(productName: String): OpenTradesFragment {
            val fragment = OpenTradesFragment()
            val bundle = Bundle()
            bundle.putString("param_product_name", productName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
