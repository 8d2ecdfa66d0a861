/*
 * Runs the close-by screen, where one open position is closed against an opposite-side position on
 * the same symbol; the intent extra names that main order. parseIntent picks the main order and
 * the candidate list from ShareDataManager's orders and stores them, with the chosen candidate id,
 * in the view model. initView and updateMainOrderViews then draw the main order, the estimated
 * combined profit and the candidate list. The Next button asks the view model to submit the close,
 * and its LiveData result reruns the order init step and shows a confirmation. When order data
 * arrives as "data_success_order", onOrderDataReceived rebuilds the list and selection, or ends
 * the screen through a dialog.
 */
package cn.com.torrovo.trade.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.view.popup.InfoBottomListXPopup
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.model.CloseByOrderViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import unnamed.ActivityCloseByOrderBinding
import unnamed.ActivityStackManager
import unnamed.BaseCloseByOrderAdapter
import unnamed.CloseByOrderAdapter
import unnamed.EventBusHelper
import unnamed.EventBusManager
import unnamed.PopupManager
import unnamed.Refreshable
import unnamed.ShareDataManager
import unnamed.ThemeColorUtil
import unnamed.TradeCalculator
import unnamed.UserSession
import unnamed.formatNumber
import unnamed.ifNull
import unnamed.orFalse
import unnamed.orZero
import unnamed.setLottieIcon
import unnamed.updateText
import unnamed.updateTextColor

/**
 * 平仓页面
 * 选择对冲订单
 */
open class CloseByOrderActivityMain<VB : ActivityCloseByOrderBinding, VM : CloseByOrderViewModel> : BaseMvvmActivity<VB, VM>(), Refreshable {
    /**
     * Created in initView from the candidate list; every access uses a safe call, so calls made
     * before that do nothing.
     */
    var adapter: CloseByOrderAdapter? = null

    /**
     * Typed alias for the base class's view model, which holds all screen state: main order,
     * candidate list and selected id.
     */
    private val mainViewModel: CloseByOrderViewModel
        get() = mViewModel

    /**
     * Colors are lazy, so each resource lookup waits until first use, after the activity is
     * attached to its context, and is then reused.
     */
    private val buyColorValue by lazy { ContextCompat.getColor(this, R.color.c00c79c) }
    private val sellColorValue by lazy { ContextCompat.getColor(this, R.color.cf44040) }
    private val neutralColorValue by lazy {
        ThemeColorUtil.getAttrColor(this, R.attr.color_c1e1e1e_cebffffff)
    }
    private val lotsLabelValue by lazy { getString(R.string.lots) }
    private val defaultSellTextColor by lazy { ContextCompat.getColor(this, R.color.ce35728) }
    private val defaultSellBackgroundRes by lazy { R.drawable.shape_c1fe35728_r100 }

    /**
     * Hook for subclasses to restyle the Sell label in initView; the Buy style stays fixed.
     */
    open fun getSellTextColor(): Int = defaultSellTextColor

    open fun getSellBackgroundRes(): Int = defaultSellBackgroundRes

    /**
     * Redraws the main order and the estimated profit, then refreshes the candidate rows in place
     * without replacing the adapter's data.
     */
    override fun onRefresh() {
        updateMainOrderViews()
        refreshAdapter(false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.tvNext -> {//下一步
                mainViewModel.tradePositionMutualOffsetClosePosition()
            }
        }
    }

    /**
     * Undoes both bus registrations made in parseIntent.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getDefault().unregister(this)
        EventBusHelper.getInstance().removeListener(this)
    }

    override fun onMsgEvent(tag: String?) {
        super.onMsgEvent(tag)
        when (tag) {
            "data_success_order" -> {//订单页面数据返回
                onOrderDataReceived()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Fires once the view model reports the close-by request done; pressing OK returns the
        // stack to MainActivity and also finishes this screen.
        mainViewModel.tradePositionMutualOffsetClosePositionLiveData.observe(this) {
            // The positions reload from the server, and post "data_success_order" once in.
            AppInitializer.runStep(EnumInitStep.ORDER)
            CenterActionWithIconDialog
                .Builder(this)
                .setTitle(getString(R.string.close_confirmed))
                .setLottieIcon(R.raw.lottie_dialog_ok)
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.ok))
                .setOnSingleButtonListener { tv ->
                    ActivityStackManager.getInstance().backToActivity(MainActivity::class.java)
                    finish()
                }.build()
                .show()
        }
    }

    /**
     * 刷新列表数据
     * @param state true表示全部刷新，false表示局部刷新
     */
    fun refreshAdapter(state: Boolean) {
        // With false, every row from 0 to the candidate count minus one gets a change with the
        // "vau_payload" payload, so the adapter can update fields in place; a null list refreshes
        // nothing.
        if (state) {
            adapter?.notifyDataSetChanged()
        } else {
            mainViewModel.closeByOrderList?.size?.let {
                for (i in 0 until it) {
                    adapter?.notifyItemChanged(i, "vau_payload")
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Pull to refresh only ends the animation after 100 ms and reloads no data.
        binding.mSmartRefreshLayout.setOnRefreshListener { _ ->
            binding.mSmartRefreshLayout.finishRefresh(100)
        }

        binding.tvNext.setOnClickListener(this)

        // A click stores the chosen candidate in the view model first, then the adapter highlights
        // that same id.
        adapter?.setOnItemClickListener(object : BaseCloseByOrderAdapter.OnItemClickListener {
            override fun onItemClick(orderId: String?) {
                mainViewModel.closeByOrderId = orderId
                adapter?.setSelectedOrderId(mainViewModel.closeByOrderId)
            }
        })
    }

    private fun getBuyColor(): Int = buyColorValue

    private fun getSellColor(): Int = sellColorValue

    private fun getNeutralColor(): Int = neutralColorValue

    fun getLotsLabel(): String = lotsLabelValue

    /**
     * 展示术语弹窗
     */
    fun showGlossaryPopup() {
        // The popup reuses the header's current title text as its heading and lists the four
        // glossary strings.
        val titleView = binding.mHeaderBar.titleView
        PopupManager.Builder(this)
            .setNavigationBarColor(
                ThemeColorUtil.getAttrColor(
                    this,
                    R.attr.mainLayoutBg
                )
            )
            .asCustom(
                InfoBottomListXPopup(
                    this,
                    titleView?.text.toString(),
                    listOf(
                        HintLocalData(getString(R.string.glossary_close_by_1)),
                        HintLocalData(getString(R.string.glossary_close_by_2)),
                        HintLocalData(getString(R.string.glossary_close_by_3)),
                        HintLocalData(getString(R.string.glossary_close_by_4)),
                    )
                )
            )
            .show()
    }

    /**
     * Shown whenever no usable candidate or main order is left; its only button closes the screen.
     */
    fun showNoCloseByOrderDialog() {
        CenterActionDialog
            .Builder(this)
            .setTitle(getString(R.string.there_is_no_order_can_close_by))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .setOnSingleButtonListener { tv ->
                finish()
            }
            .build().show()
    }

    override fun parseIntent(savedInstanceState: Bundle?) {
        super.parseIntent(savedInstanceState)
        //Eventbus初始化
        EventBusManager.getDefault().register(this)
        EventBusHelper.getInstance().addListener(this)

        // The main order is looked up by number in the shared order cache. Candidates are orders
        // on the same symbol with a different cmd, and the first one is preselected, so a
        // non-empty list starts with a selection.
        mainViewModel.mainOrderId = this.intent?.extras?.getString("param_order_number").ifNull()
        mainViewModel.mainOrderData =
            ShareDataManager.getOrders().firstOrNull() { it.order == mainViewModel.mainOrderId }
        //筛选其它对冲订单
        mainViewModel.closeByOrderList =
            ShareDataManager.getOrders().filter { it.symbol == mainViewModel.mainOrderData?.symbol && it.cmd != mainViewModel.mainOrderData?.cmd }
        mainViewModel.closeByOrderId =
            mainViewModel.closeByOrderList?.firstOrNull()?.order.ifNull()
    }

    fun onOrderDataReceived() {
        // Broadcasts are ignored unless the view model's isReceiptNotification flag is set.
        if (!mainViewModel.isReceiptNotification) {
            return
        }

        // At least two orders must exist, and the main order must still be among them, before the
        // candidate list is rebuilt.
        val orderList = ShareDataManager.getOrders()
        //不存在对冲订单，提示无法平仓
        if (orderList.size < 2) {
            showNoCloseByOrderDialog()
            return
        }

        if (orderList.isEmpty()) {
            showNoCloseByOrderDialog()
            return
        }
        var isPositionExists = false
        orderList.forEach { item ->
            if (item.order == mainViewModel.mainOrderId) {
                isPositionExists = true
            }
        }
        if (!isPositionExists) {
            showNoCloseByOrderDialog()
            return
        }
        // The main order is re-read so displayed values come from the fresh cache; the candidate
        // filter matches the one in parseIntent.
        mainViewModel.mainOrderData =
            ShareDataManager.getOrders().firstOrNull() { it.order == mainViewModel.mainOrderId }
        //筛选其它对冲订单
        mainViewModel.closeByOrderList =
            orderList.filter { it.symbol == mainViewModel.mainOrderData?.symbol && it.cmd != mainViewModel.mainOrderData?.cmd }

        if (mainViewModel.closeByOrderList?.size.orZero() <= 0) {
            showNoCloseByOrderDialog()
            return
        }

        adapter?.setData(mainViewModel.closeByOrderList)

        // A selection that survives the reload is kept; otherwise the first candidate is selected.
        // For example, if order 12 was closed and the candidates are now 15 and 18, order 15
        // becomes selected.
        if (mainViewModel.closeByOrderList?.none { it.order == mainViewModel.closeByOrderId }
                .orFalse()) {
            mainViewModel.closeByOrderId =
                mainViewModel.closeByOrderList?.getOrNull(0)?.order.ifNull()
            adapter?.setSelectedOrderId(mainViewModel.closeByOrderId)
        }
    }

    override fun initView() {
        binding.mHeaderBar.setOnEndIconClickListener {
            showGlossaryPopup()
        }
        binding.mSmartRefreshLayout.setEnableLoadMore(false)
        // Column titles carry their units: profit in the session currency, volume in lots.
        binding.includeOrder.tvPnlTitle.text = "${getString(R.string.pnl)} (${UserSession.getCurrency()})"
        binding.includeOrder.tvVolTitle.text = "${getString(R.string.volume)} (${getString(R.string.lot)})"
        binding.includeOrder.ivSelect.visibility = View.GONE

        // Buy styling is fixed here, while the Sell text color and background come from the
        // overridable hooks.
        when (TradeCalculator.isBuyType(mainViewModel.mainOrderData?.cmd)) {
            true -> {
                binding.includeOrder.tvOrderType.text = "Buy"
                binding.includeOrder.tvOrderType.setTextColor(getBuyColor())
                binding.includeOrder.tvOrderType.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_c1f00c79c_r100)
            }

            false -> {
                binding.includeOrder.tvOrderType.text = "Sell"
                binding.includeOrder.tvOrderType.setTextColor(getSellTextColor())
                binding.includeOrder.tvOrderType.background =
                    ContextCompat.getDrawable(this, getSellBackgroundRes())
            }
        }

        updateMainOrderViews()

        // The adapter is built from the candidate list already stored in the view model, and
        // starts with the stored selection highlighted.
        adapter = CloseByOrderAdapter(this, mainViewModel.closeByOrderList)
        binding.mRecyclerView.adapter = adapter
        adapter?.setSelectedOrderId(mainViewModel.closeByOrderId)

        binding.tvEstimatedTotalPnlTitle.text =
            "${getString(R.string.estimated_total_pnl)}: "
    }

    /**
     * 刷新主订单展示内容
     */
    fun updateMainOrderViews() {
        // Without main order data nothing is drawn, including the estimated total.
        mainViewModel.mainOrderData?.let {
            val includedBinding = binding.includeOrder
            includedBinding.tvProdName.updateText(it.symbol.ifNull())
            includedBinding.tvOrderId.updateText("#" + it.order.ifNull())
            includedBinding.tvVolume.updateText(it.volumeUI + " " + getLotsLabel())
            includedBinding.tvOpenPrice.updateText(it.openPrice.ifNull())
            // A closePrice of "-" makes current price and profit show "-", with profit in the
            // neutral color. Otherwise a profit of zero or more takes the buy color and a negative
            // one the sell color.
            includedBinding.tvCurrentPrice.updateText(if ("-" == it.closePrice) "-" else it.currentPriceUI.ifNull())
            includedBinding.tvPnl.updateText(if ("-" == it.closePrice) "-" else it.profitUI.ifNull())
            if ("-" == it.closePrice) {
                includedBinding.tvPnl.updateTextColor(getNeutralColor())
            } else {
                includedBinding.tvPnl.updateTextColor(if (it.profit >= 0.0) getBuyColor() else getSellColor())
            }

            // The estimate pairs the main order with the selected candidate. If no candidate
            // matches, the candidate's volume and price fall back to ifNull values; if the symbol
            // is missing from the product list, a default ShareProductData is used.
            val handTradeOrderData = mainViewModel.closeByOrderList?.firstOrNull { item ->
                item.order == mainViewModel.closeByOrderId
            }
            val currentSymbol =
                ShareDataManager.getProducts().firstOrNull { it1 -> it1.symbol == mainViewModel.mainOrderData?.symbol }
            // 按数值比较手数，取较小者
            val mainVolume = mainViewModel.mainOrderData?.volume.ifNull()
            val closeByVolume = handTradeOrderData?.volume.ifNull()
            // Both volumes are parsed as doubles, with unparseable text counted as 0.0, but the
            // original string of the smaller one is passed. For example, main 0.50 and candidate
            // 0.30 pass "0.30", and equal volumes pass the main one. The main order's open price
            // and cmd go in with the candidate's open price.
            val estimatedTotalPnl = ShareDataManager.calculateProfitInAccountCurrency(
                currentSymbol ?: ShareProductData(),
                mainViewModel.mainOrderData?.openPrice.ifNull(),
                if ((mainVolume.toDoubleOrNull() ?: 0.0) > (closeByVolume.toDoubleOrNull() ?: 0.0)) closeByVolume else mainVolume,
                mainViewModel.mainOrderData?.cmd.ifNull(),
                handTradeOrderData?.openPrice.ifNull()
            )
            binding.tvEstimatedTotalPnl.updateText(estimatedTotalPnl.formatNumber())
            // A negative estimate uses the sell color; zero or more uses the buy color.
            binding.tvEstimatedTotalPnl.updateTextColor(if (estimatedTotalPnl < 0f) getSellColor() else getBuyColor())
        }
    }

}
