package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.trade.dialog.BottomModifyOrderDialog
import cn.com.torrovo.trade.model.KLinePendingOrderViewModel
import cn.com.torrovo.trade.model.KLineViewModel
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingOrderFragment2 : BaseMvvmFragment<FragmentPendingOrderBinding, KLinePendingOrderViewModel>(), Refreshable {

    companion object {
        fun newInstance(): PendingOrderFragment2 {
            return PendingOrderFragment2()
        }
    }

    /**
     * Built in initViews from viewModel.orderList, so this adapter and refreshData work on the
     * same item objects. It stays null until initViews runs, and calls through it do nothing
     * before then.
     */
    private var orderAdapter: PendingOrderAdapter? = null
    /**
     * Becomes true on the first onResume, so later resumes do not reload the list on their own;
     * reloads then come from events or pull-to-refresh.
     */
    private var hasLoaded = false
    private var swipeHelper: DragSortHelper? = null
    private var bottomModifyDialog: BottomModifyOrderDialog? = null
    /**
     * Stays null until the ViewStub inflates, so updateEmptyView changes nothing until the empty
     * view has been shown once.
     */
    private var emptyViewBinding: BindingUtil2? = null

    /**
     * Scoped to the activity, so the symbol it gives is shared with the activity's other fragments
     * rather than owned by this one.
     */
    private val klineViewModel by activityViewModels<KLineViewModel>()

    /**
     * A single list that getVisiblePositionsList reuses. Each call clears it, so a caller that
     * keeps the returned list sees it change on the next call.
     */
    private val visiblePositions = ArrayList<Int>()

    private val orderSyncHelper by lazy { OptionalSortHelper(this) }
    private val emptyViewHelper by lazy { LoginChecker(this) }

    private fun initHelpers() {
        // Links the sync helper to the login checker. initViews calls this first, and this is also
        // the first access that creates both lazy helpers.
        orderSyncHelper.bind(emptyViewHelper)
    }

    private fun showHintDialog(content: String) {
        CenterActionDialog.Builder(requireActivity()).setContent(content).setSingleMode()
            .build()
            .showDialog()
    }

    /**
     * The only button always posts the logout event, whatever message is shown. This dialog serves
     * token errors.
     */
    private fun showErrorDialog(msg: String) {
        // Uses setSingleButton instead of setSingleMode as showHintDialog does, because a listener
        // has to be attached to the button.
        CenterActionDialog.Builder(requireActivity()).setContent(msg.ifNull()).setSingleButton(true).setOnSingleButtonListener {
            logout()
        }.build().showDialog()
    }

    fun showDeleteConfirmToast() {
        ToastUtil.showToast(getString(R.string.delete_confirm))
    }

    fun showOrderModifiedToast() {
        ToastUtil.showToast(getString(R.string.order_modified_successfully))
    }

    fun dismissBottomDialog() {
        bottomModifyDialog?.dismissDialog()
    }

    fun openTradeOrder() {
        OrderViewModel.openOrder(
            requireActivity(),
            viewModel.productName,
            isTradeEnabled = !SpManager.isSuperviseNumRestricted()
        )
        // Runs after openOrder has started the new screen, then removes MainActivity from the
        // stack.
        ActivityStackManager.getInstance().finishActivity(MainActivity::class.java)
    }

    private fun logout() {
        EventBusManager.getDefault().post("logout_account")
    }

    private fun openDepositPage() {
        NewHtmlActivity.openActivity(requireActivity(), AppUrls.getDepositUrl())
    }

    private fun onEmptyBottomClick() {

        // The open action goes to intercept as a lambda. When intercept returns true it has dealt
        // with the click itself, and the direct open below is skipped.
        if (emptyViewHelper.intercept { openTradeOrder() }) return

        openTradeOrder()
    }

    fun showModifyDialog(data: ShareOrderData) {
        // Kept in a field so dismissBottomDialog can close it after the view model reports a
        // successful modify. It can only be closed through its own controls, not by touching
        // outside or pressing back.
        bottomModifyDialog = BottomModifyOrderDialog.Builder(requireActivity(), data)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .moveUpToKeyboard(true)
            .setOnConfirmListener { orderData ->
                submitOrderModify(data, orderData)
            }
            .build()

        bottomModifyDialog?.showDialog()
    }

    private fun submitOrderModify(data: ShareOrderData, orderData: JsonObject) {
        // Puts the original order on the view model before submitting the edited fields, so the
        // modify call is paired with the order it changes.
        viewModel.setOrderData(data)
        viewModel.tradeModifyOrder(orderData)
    }

    private fun handleModifySuccess() {
        dismissBottomDialog()
        showOrderModifiedToast()
    }

    private fun handleCancelResult(responseCode: String) {
        // Any code other than "200" is shown as the text of the hint dialog, for example "500",
        // and the success toast is skipped.
        if (responseCode != "200") {
            showHintDialog(responseCode)
            return
        }

        showDeleteConfirmToast()
    }

    private fun handleTokenError(msg: String) = showErrorDialog(msg)

    /**
     * The size argument is not read. Every list change forces a full rebind and ends the
     * pull-to-refresh state.
     */
    private fun handlePendingOrdersChanged(size: Long?) {
        refreshData(true)
        binding.refreshLayout.finishRefresh(100)
    }

    private fun handleIsEmptyData(isData: Boolean) = updateEmptyView(isData)

    /**
     * Collects the indices 0 up to orderList.size - 1 that are also below the adapter's list size,
     * so the result covers the shorter of the two lists. For example, 5 orders and an adapter list
     * of 3 give [0, 1, 2].
     */
    fun getVisiblePositionsList(): ArrayList<Int> {
        visiblePositions.clear()
        val size = viewModel.orderList.size
        for (i in 0 until size) {
            if (i < orderAdapter?.ordersList()?.size ?: 0) {
                visiblePositions.add(i)
            }
        }
        return visiblePositions
    }

    override fun setupRecyclerView() {
        // Change animations are turned off below, so frequent notifyItemChanged calls for price
        // ticks redraw rows without the default cross-fade.
        binding.recyclerView.setHasFixedSize(true)
        val itemAnimator = binding.recyclerView.getItemAnimator()

        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.setSupportsChangeAnimations(false)
        }
        // Needs orderAdapter already set; initViews calls this only after it has assigned the
        // adapter.
        swipeHelper = DragSortHelper(binding.recyclerView, orderAdapter)
    }

    /**
     * Runs on the main thread, the same thread that reloads and binds orderList, and writes prices
     * into its items before the adapter is notified. Orders whose symbol has no matching product
     * keep their old values.
     */
    fun refreshData(isForce: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            for (data in viewModel.orderList) {
                // A linear search through every product for each order, matched on symbol; the
                // first match wins.
                val firstOrNull =
                    ShareDataManager.getProducts().firstOrNull { return@firstOrNull it.symbol == data.symbol }
                if (firstOrNull != null) {
                    data.setAsk(firstOrNull.ask);
                    data.setBid(firstOrNull.bid);
                    data.setDigits(firstOrNull.digits);

                    // Gives -1 when the change is shown as "--" or is exactly zero, 0 when it is
                    // positive and 1 when it is negative. For example, rose 0.5 gives 0 and rose
                    // -0.2 gives 1.
                    if (firstOrNull.roseUI == "--" || firstOrNull.rose == 0.0f) {
                        data.setRoseType(-1);
                    } else {
                        data.setRoseType(if (firstOrNull.rose > 0.0f) 0 else 1);
                    }

                    // The price a buy-type order is compared with is ask, and any other cmd uses
                    // bid. The same choice is repeated for the gap below.
                    data.setCurrentPriceUI(
                        (if (TradeCalculator.isBuyType(data.cmd)) data.ask else data.bid).toString()
                            .formatPrice(data.digits)
                    );
                    // The chosen price's difference from openPrice, with every "-" removed so the
                    // displayed gap has no sign. It is then formatted to the order's digits.
                    data.setGapPriceUI(
                        (if (TradeCalculator.isBuyType(data.cmd)) data.ask else data.bid).toString()
                            .subtractStrings(data.openPrice)
                            .replace("-", "")
                            .formatDecimal(data.digits)
                    )

                    if (PositionUiMapper.isAmountMode()) {
                        data.setVolumeAmount(
                            TradeCalculator.calcOrderValue(
                                firstOrNull, data.volume.ifNull(), data.cmd,
                                if ("6" != data.cmd && "7" != data.cmd) data.openPrice else data.getStopLimitPrice()
                            )
                        );
                    }
                }
            }

            // A forced refresh rebinds everything. Otherwise only rows are updated: per row with a
            // payload when there is no swipe helper, or through the helper with the visible
            // indices.
            if (isForce) {
                orderAdapter?.notifyDataSetChanged()
            } else {
                when(swipeHelper){
                    null -> {
                        val size = viewModel.orderList.size
                        for (i in 0 until size) {
                            // Limited to the adapter's own size, so a longer orderList cannot
                            // produce notifications for rows the adapter does not have.
                            if (i < orderAdapter?.ordersList()?.size ?: 0) {
                                orderAdapter?.notifyItemChanged(i, "vau_payload")
                            }
                        }
                    }
                    else -> {
                        swipeHelper?.refreshPositions(getVisiblePositionsList())
                    }
                }
            }
        }
    }


    fun updateEmptyView(isData: Boolean) {
        // Returns early while app init is active, for account type "3", or when isData is false.
        // The recycler passes isEmpty as isData, so the empty view is only filled in when the list
        // is empty.
        if (AppInitializer.initStateActive) {
            return
        }

        if ("3" == UserSession.getAccountType()) {
            return
        }

        if (!isData) return

        val amountVal = if (UserSession.isStAccount()) {
            ShareDataManager.getStAccountInfo().equity
        } else {
            ShareDataManager.getAccountInfo().equity
        }

        // Zero or negative equity turns the empty view into a deposit prompt that shows the
        // formatted amount and the currency. Positive equity restores the "no pending orders" text
        // and the new-order button.
        if (amountVal <= 0) {
            var hintTitle = getString(R.string.available_funds)
            hintTitle += ": " + amountVal.toString().formatAmount() + " " + UserSession.getCurrency();
            emptyViewBinding?.noDataView?.updateHintTitle(hintTitle)
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.deposit_funds_to_or_demo_trading))
            emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.deposit))
            emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                openDepositPage()
            }
        } else {
            emptyViewBinding?.noDataView?.updateHintTitle("")
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.no_pending_orders))
            emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.new_order))
            emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                onEmptyBottomClick()

            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission forces a full refresh of prices and rows through
        // handlePendingOrdersChanged.
        viewModel.pendingOrderListLiveData.observe(this) { size ->
            handlePendingOrdersChanged(size)

        }
        viewModel.pendingOrderCancelLiveData.observe(this) { responseCode ->
            //挂单取消
            handleCancelResult(responseCode)

        }
        viewModel.updatePendingOrderSuccessLiveData.observe(this) {
            //挂单修改成功
            handleModifySuccess()
        }
        viewModel.hintDataDialogLiveData.observe(this) { msg ->
            showHintDialog(msg)
        }
        viewModel.tokenErrorLiveData.observe(this) { isData ->
            //token失效
            handleTokenError(isData)
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        // A pull-to-refresh only requests the list. Rows are updated when pendingOrderListLiveData
        // emits, which is also when the refresh indicator is ended.
        binding.refreshLayout.setOnRefreshListener {
            //刷新
            viewModel.getPendingOrderList()
        }

        // Registers only if orderAdapter is already set; while it is null the ?. call registers
        // nothing.
        orderAdapter?.setOnItemClickListener(object : OrderCardAdapter.OnItemClickListener {
            override fun onDeleteClick(position: Int) {
                //取消挂单
                CenterActionDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.confirmation))
                    .setContent(
                        getString(
                            R.string.are_you_sure_cancel_order_x,
                            "#" + viewModel.orderList.getOrNull(position)?.order
                        )
                    )
                    .setEndText(getString(R.string.confirm))
                    .setOnEndListener {
                        // Cancels by position. The result comes back through
                        // pendingOrderCancelLiveData and is handled by handleCancelResult.
                        viewModel.pendingOrderCancel(position)
                    }
                    .build()
                    .showDialog()
            }

            override fun onModifyClick(position: Int) {
                //修改订单
                showModifyDialog(viewModel.orderList.getOrNull(position) ?: ShareOrderData())
                SensorsAnalyticsManager.INSTANCE.trackEvent("OrderCard_ModifyBtn_Click")
            }

            override fun onKLineClick(position: Int) {
            }

            override fun onOrderIdClick(orderId: String) {
                orderId.copyToClipboard(getString(R.string.number_copied))


            }

        })
    }

    override fun onRefresh() {
        // Skips the price refresh while the view model reports a load in progress. When it does
        // run, the refresh is not forced, so rows update one by one rather than all at once.
        if (viewModel.isDataLoading) {
            return
        }
        refreshData(false)
    }

    override fun initViews() {
        initHelpers()
        // Runs only when the stub first inflates. It binds the empty view and sets its default
        // text, with a button that follows the same intercept rule as onEmptyBottomClick.
        binding.emptyViewStub.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            emptyViewBinding = BindingUtil2.bind(inflated!!)
            emptyViewBinding?.noDataView?.setHintMessage(getString(R.string.no_pending_orders))
            emptyViewBinding?.noDataView?.setBottomBtnText(getString(R.string.new_order))
            emptyViewBinding?.noDataView?.setBottomBtnViewClickListener {
                if (emptyViewHelper.intercept { openTradeOrder() }) return@setBottomBtnViewClickListener

                openTradeOrder()
            }
        }

        val adapter = PendingOrderAdapter(requireContext(), viewModel.orderList)
        adapter.setHideKLine(true)
        orderAdapter = adapter
        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireActivity()).apply {
                setTag("PendingOrderFragment")
            }
        binding.recyclerView.adapter = orderAdapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(xSpace = DimenUtil.dp2px(0), ySpace = DimenUtil.dp2px(50).toInt()))
        // The callback reports whether the list is empty, and that value is forwarded to
        // updateEmptyView.
        binding.recyclerView.setEmptyView(binding.emptyViewStub) { isEmpty: Boolean ->
            handleIsEmptyData(isEmpty)

        }
        binding.refreshLayout.setEnableLoadMore(false)

        // Called last because DragSortHelper is built from orderAdapter, which is assigned a few
        // lines above.
        setupRecyclerView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBusManager registration lasts from create to destroy. The EventBusHelper
        // registration in onResume and onPause is separate.
        EventBusManager.getDefault().register(this)
        // Starts from the symbol currently held by the shared KLineViewModel. onMsgEvent updates
        // it again on a product switch.
        viewModel.productName = klineViewModel.symbol
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {

        // All events are ignored while logged out, so no reload is requested.
        if (!UserSession.isLogin()) {
            return
        }

        if (tag == "change_of_pending_order" || tag == "data_success_order" || tag == "switch_account" || TextUtils.equals(
                tag,
                "true"
            )
        ) {
            viewModel.getPendingOrderList()
        } else if (tag == "event_kline_switch_product") {
            // The product name is updated before the reload, so the new list is fetched for the
            // newly chosen symbol.
            viewModel.productName = klineViewModel.symbol
            viewModel.getPendingOrderList()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBusHelper.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 首次加载
        if (!hasLoaded) {
            // Loads the list on the first resume only. Later loads come from events,
            // pull-to-refresh, or the list LiveData.
            viewModel.getPendingOrderList()
            hasLoaded = true
        }

        // Unregistering right before registering means each resume starts from one fresh
        // EventBusHelper registration, which onPause removes again.
        EventBusHelper.getInstance().unregister(this)
        EventBusHelper.getInstance().register(this)
    }


}
