/*
 * Shows the pending orders for one product filter and lets the user copy an order number, cancel,
 * modify or open its chart. The list is loaded through the fragment's view model on the first
 * resume, on a pull refresh and on certain event bus messages. Each loaded list triggers a full
 * price update and then the data-ready callback. updateOrderPrices is the shared path: on the main
 * thread it copies quote data from the matching shared product into each order, then rebinds all
 * rows or notifies only the rows the adapter already holds. An empty list shows a placeholder
 * whose text depends on account equity, and an optional outside view model pushes symbol changes
 * into filterBySymbol.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.dialog.BottomModifyOrderDialog
import cn.com.torrovo.trade.model.PendingOrderViewModel
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 挂单列表
 */
class PendingOrderFragment : BaseMvvmFragment<FragmentPendingOrderBinding, PendingOrderViewModel>(),
    EventListener, Refreshable {
    companion object {
        /**
         * 创建新实例的方法
         */
        fun newInstance(productName: String?): PendingOrderFragment {
            val fragment = PendingOrderFragment()
            val args = Bundle()
            // readArguments reads this key back into the view model's product filter, so the two
            // keys must stay identical.
            args.putString("param_product_name", productName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * bindListeners attaches the click handlers through a safe call, so they are set only if
     * initViews has already created the adapter by then.
     */
    private var orderAdapter: PendingOrderAdapter? = null
    /**
     * Called right after the full refresh coroutine is launched for a new list, not after that
     * coroutine has finished updating the rows.
     */
    private var onDataReady: (() -> Unit)? = null
    /**
     * Makes onResume request the list only once; later reloads come from events and pull refresh.
     */
    private var isDataLoaded = false
    private var swipeHelper: DragSortHelper? = null
    /**
     * When true, initViews sets up the drag-sort helper, and per-item refreshes go through that
     * helper instead of payload notifications.
     */
    private var shouldSetupRecyclerView = false
    /**
     * Reused buffer: collectRefreshPositions clears it and returns this same instance, so callers
     * should not keep the returned list.
     */
    private val refreshPositions = mutableListOf<Int>()
    private var modifyOrderDialog: BottomModifyOrderDialog? =
        null

    fun setOnDataReady(block: () -> Unit) {
        onDataReady = block
    }

    private var emptyStubBinding: BindingUtil2? = null

    private var orderViewModel: OrderViewModel? = null

    fun setPendingViewModel(vm: OrderViewModel?) {
        orderViewModel = vm
        // Observation starts at once with this fragment as lifecycle owner, and each call adds
        // another observer.
        observeOrderViewModel()
    }

    /**
     * Resolved on first use from the current theme, so it needs an attached activity; it is the
     * icon shown while hide-others is off.
     */
    val uncheckIconRes: Int by lazy {
        ThemeColorUtil.getThemeAttrColor(
            requireActivity(),
            R.attr.icon2CbSquareUncheck
        )
    }

    private val optionalSortHelper by lazy { OptionalSortHelper(this) }

    private val priceObserver by lazy { PriceObserver(this) }

    override fun readArguments(savedInstanceState: Bundle?) {
        //设置获取挂单列表的产品
        viewModel.productName = arguments?.getString("param_product_name", "") ?: ""
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.hideOthersIcon.setDebouncedClick { toggleHideOthers() }
        binding.hideOthersButton.setDebouncedClick { toggleHideOthers() }
        orderAdapter?.setOnItemClickListener(object :
            OrderCardAdapter.OnItemClickListener {
            override fun onOrderIdClick(orderNumber: String) {
                unnamed.TextHelper.copyToClipboard(
                    orderNumber,
                    getString(R.string.number_copied)
                )
            }

            override fun onDeleteClick(position: Int) {
                CenterActionDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.confirmation))
                    .setMessage(
                        getString(
                            R.string.are_you_sure_cancel_order_x,
                            "#" + viewModel.orderList.getOrNull(
                                position
                            )?.order
                        )
                    )
                    .setConfirmText(getString(R.string.confirm))
                    .setOnButtonClick { viewModel.pendingOrderCancel(position) }
                    .build().show()
            }

            override fun onKLineClick(position: Int) {
                val bundle = Bundle()
                bundle.putString(
                    "param_product_name",
                    viewModel.orderList.getOrNull(position)?.symbol.toDisplay()
                )
                openActivity(KLineActivity::class.java, bundle)
            }

            override fun onModifyClick(position: Int) {
                // A position with no order falls back to an empty ShareOrderData, so the dialog
                // still opens.
                showModifyDialog(
                    orderBean = viewModel.orderList.getOrNull(
                        position
                    ) ?: ShareOrderData()
                )
                SensorsAnalyticsManager.track("OrderCard_ModifyBtn_Click")
            }
        })
    }

    private fun showModifyDialog(orderBean: ShareOrderData) {
        modifyOrderDialog = BottomModifyOrderDialog.Builder(
            requireActivity(),
            orderBean
        )
            .setCancelable(false)
            .setFullWidth(true)
            .setShowClose(false)
            .setOnSubmit { request -> submitModifiedOrder(orderBean, request) }
            .build()
        modifyOrderDialog?.show()
    }

    private fun submitModifiedOrder(orderBean: ShareOrderData, request: JsonObject) {
        // Sets the order the dialog was built from on the view model before the modify request is
        // sent.
        viewModel.orderData = orderBean
        viewModel.tradeModifyOrder(request)
    }

    private fun toggleHideOthers() {
        // Flips the flag, re-filters the list, swaps the icon, then rebinds every row so the
        // filtered data shows fresh prices.
        viewModel.isHideOthers = !viewModel.isHideOthers
        viewModel.hideOtherSymbol()
        binding.hideOthersIcon.setImageResource(
            if (viewModel.isHideOthers) R.drawable.icon2_cb_square else uncheckIconRes
        )
        //刷新显示最新数据
        updateOrderPrices(isRefreshAllItems = true)
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        // Nothing is changed in the active state, for account type "3", or while the list has
        // items; only an empty list reaches the equity check.
        if (AppInitializer.isStateActive()) return
        if ("3" == UserSession.getAccountType()) return
        //列表数据为空时，显示占位图
        if (!isEmpty) return
        val equity = if (UserSession.isStMode()) {
            ShareDataManager.getStAccountInfo().equity
        } else {
            ShareDataManager.getAccountInfo().equity
        }
        // With zero or negative equity, the hint shows the available funds with the currency and
        // offers a deposit button; otherwise it shows the no-orders text and hides the button.
        if (equity <= 0) {
            val dataText =
                getString(R.string.available_funds) + ": " + equity.formatDecimal() + " " + UserSession.getCurrency()
            emptyStubBinding?.noDataScrollView?.updateHintTitle(dataText)
            emptyStubBinding?.noDataScrollView?.setHintMessage(getString(R.string.deposit_funds_to_or_demo_trading))
            //底部按钮
            emptyStubBinding?.noDataScrollView?.setBottomBtnText(getString(R.string.deposit))
            emptyStubBinding?.noDataScrollView?.setBottomBtnViewClickListener {
                openDeposit()
            }
        } else {
            emptyStubBinding?.noDataScrollView?.updateHintTitle("")
            emptyStubBinding?.noDataScrollView?.setHintMessage(getString(R.string.no_pending_orders))
            emptyStubBinding?.noDataScrollView?.hideBottomButton()
        }
    }

    private fun openDeposit() {
        NewHtmlActivity.openActivity(
            requireActivity(),
            AppUrls.getDepositUrl()
        )
    }

    override fun initViews() {
        subscribePriceUpdates()
        // The stub inflates lazily, so emptyStubBinding stays null until the empty view is first
        // shown, and updateEmptyView's safe calls do nothing before then.
        binding.emptyStub.setOnInflateListener { _, inflated ->
            emptyStubBinding = BindingUtil2.bind(inflated)
            emptyStubBinding?.noDataScrollView?.setHintMessage(getString(R.string.no_pending_orders))
        }
        orderAdapter = PendingOrderAdapter(requireContext(), viewModel.orderList)
        //设置布局管理者
        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireActivity()).apply {
                setTag("PendingOrderFragment")
            }
        //设置适配器
        binding.recyclerView.adapter = orderAdapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                xSpace = 0.dpToPx(),
                ySpace = 25.dpToPx().toInt()
            )
        )
        // The callback receives whether the empty view is visible, which updateEmptyView treats as
        // the list being empty.
        binding.recyclerView.setEmptyView(binding.emptyStub) { isVisible -> updateEmptyView(isVisible) }
        if (shouldSetupRecyclerView) {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        //这个属性用来提升性能
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        swipeHelper = DragSortHelper(binding.recyclerView, orderAdapter)
    }

    // 收集已在适配器中存在的条目位置
    private fun collectRefreshPositions(): List<Int> {
        // Keeps only the indexes the adapter already holds; with 5 orders and 3 adapter items the
        // result is 0, 1 and 2.
        refreshPositions.clear()
        for (index in 0 until viewModel.orderList.size) {
            if (index < (orderAdapter?.orders?.size ?: 0)) {
                refreshPositions.add(index)
            }
        }
        return refreshPositions
    }

    fun updateOrderPrices(isRefreshAllItems: Boolean) {
        // Order fields are mutated on the main thread, the same thread that reloads and binds the
        // list. Orders whose symbol matches no product keep their old prices.
        this@PendingOrderFragment.lifecycleScope.launch(Dispatchers.Main) {
            //更新list数据
            viewModel.orderList.forEach {
                // Scans the shared products for each order and takes the first one with the same
                // symbol.
                ShareDataManager.getProducts()
                    .find { findProduct -> findProduct.symbol == it.symbol }?.let { product ->
                        it.ask = product.ask
                        it.bid = product.bid
                        it.digits = product.digits
                        // 0 for a positive change and 1 for a negative one; -1 when the change
                        // text is "--" or the change is exactly zero, e.g. rose 0.5 gives 0.
                        it.roseType =
                            if (product.roseUI != "--" && product.rose != 0F) {
                                if (product.rose > 0) 0 else 1
                            } else {
                                -1
                            }
                        // Buy orders are priced at ask, all others at bid.
                        val currentPriceDouble = if (TradeCalculator.isBuyType(it.cmd)) {
                            it.ask
                        } else {
                            it.bid
                        }
                        it.currentPriceUI =
                            currentPriceDouble.toString().formatPrice(it.digits)
                        // The gap is the absolute difference: open 1.2050 minus current 1.2000
                        // gives -0.0050, shown as 0.0050 once the minus sign is removed.
                        val gap = currentPriceDouble.toString().subtractStrings(it.openPrice)
                            .replace(
                                "-",
                                ""
                            )
                        it.gapPriceUI = gap.formatGap(it.digits)
                        if (PositionUiMapper.isAmountMode()) {
                            // In amount mode the order value is recalculated, using stopLimitPrice
                            // instead of openPrice for cmd "6" and "7".
                            it.volumeAmount = TradeCalculator.calcOrderValue(
                                product = product,
                                amount = it.volume.toDisplay(),
                                type = it.cmd,
                                openPrice = if (it.cmd == "6" || it.cmd == "7") it.stopLimitPrice else it.openPrice
                            )
                        }
                    }
            }
            //刷新数据
            // A full refresh rebinds every row and skips the per-item path below.
            if (isRefreshAllItems) {
                orderAdapter?.notifyDataSetChanged()
                return@launch
            }
            // With the drag helper active, the helper refreshes the collected positions; otherwise
            // each row the adapter holds gets a payload notification.
            if (shouldSetupRecyclerView && swipeHelper != null) {
                swipeHelper?.refreshItems(collectRefreshPositions())
            } else {
                (0 until viewModel.orderList.size).forEach { index ->
                    if (index < (orderAdapter?.orders?.size ?: 0)) {
                        // The payload lets the adapter do a partial rebind of the price fields
                        // instead of a full row bind.
                        orderAdapter?.notifyItemChanged(index, "vau_payload")
                    }
                }
            }
        }
    }

    private fun subscribePriceUpdates() {
        optionalSortHelper.subscribe(priceObserver)
    }

    fun filterBySymbol(filterSymbol: String?) {
        // The new filter is always stored, but the list is re-filtered and redrawn only while
        // hide-others is on.
        viewModel.productName = filterSymbol
        if (viewModel.isHideOthers) {
            viewModel.hideOtherSymbol()
            updateOrderPrices(isRefreshAllItems = true)
        }
    }

    override fun onDataVisible() {
        //如果用户在快速切换tab，而当前页面数据请求尚未执行完成，则不更新页面数据。
        if (viewModel.isDataLoading) return
        updateOrderPrices(isRefreshAllItems = false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every new list gets a full rebind, since its size and order may have changed.
        viewModel.pendingOrderListLiveData.observe(this) {
            updateOrderPrices(isRefreshAllItems = true)
            onDataReady?.invoke()
        }
        viewModel.pendingOrderCancelLiveData.observe(this) { result ->
            if (result != "200") {
                showErrorDialog(result)
                return@observe
            }
            showToast(getString(R.string.delete_confirm))
        }
        viewModel.updatePendingOrderSuccessLiveData.observe(this) {
            // Closes the modify dialog only once the update has succeeded, so a failed submit
            // leaves it open.
            modifyOrderDialog?.dismiss()
            showToast(getString(R.string.order_modified_successfully))
        }
        viewModel.hintDataDialogLiveData.observe(this) { hintData ->
            showHintDataDialog(hintData)
        }
        viewModel.tokenErrorLiveData.observe(this) { errorData ->
            showErrorDialog(errorData)
        }
    }

    fun observeOrderViewModel() {
        // Each product change from the outside view model becomes a new symbol filter.
        orderViewModel?.productDataChangeLieData?.observe(this) {
            filterBySymbol(it.symbol)
        }
    }


    override fun onRefresh() {
        // Pull refresh reloads the list; the result arrives through pendingOrderListLiveData.
        viewModel.getPendingOrderList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBusManager监听
        EventBusManager.getInstance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //解除EventBusManager监听
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        // Logged-out users ignore all tags; the listed tags and the literal "true" each trigger a
        // reload.
        if (!UserSession.isLoggedIn()) return
        if (tag == "change_of_pending_order" || tag == "data_success_order" || tag == "switch_account" || TextUtils.equals(
                tag,
                "true"
            )
        ) {
            viewModel.getPendingOrderList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here limits EventBusHelper delivery to the time the fragment is resumed.
        EventBusHelper.instance.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) {
            viewModel.getPendingOrderList()
            isDataLoaded = true
        }
        // Unregistering before registering keeps repeated resumes from registering this fragment
        // twice.
        EventBusHelper.instance.unregister(this)
        EventBusHelper.instance.register(this)
    }

    private fun postLogoutEvent() {
        EventBusManager.getInstance().post("logout_account")
    }
    private fun showErrorDialog(errorData: String?) {
        // Used for token errors and failed cancels alike; confirming posts the logout event.
        CenterActionDialog.Builder(requireActivity())
            .setMessage(errorData.toDisplay())
            .setCancelable(true)
            .setOnConfirm { postLogoutEvent() }
            .build()
            .show()
    }

    /**
     * A single-button notice with no action attached.
     */
    private fun showHintDataDialog(hintData: String) {
        CenterActionDialog.Builder(requireActivity())
            .setMessage(hintData)
            .setSingleButton()
            .build()
            .show()
    }

}
