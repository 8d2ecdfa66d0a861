/*
 * Shows one open trading position, found by order number in the cached position list, and lets the
 * user close, edit, share or mark it as a favourite. initParam resolves the order from the intent
 * and subscribes to price ticks and app events. initView and updateOrderInfo fill the screen, and
 * updateProfit refreshes profit, net profit and current price on every tick. closePosition picks a
 * confirmation flow from the user's close-confirm setting and asks the view model to close.
 * createObserver reacts to the result with a misquote dialog, an error dialog or the success
 * dialog, which drops the order from the cache and posts "data_success_order".
 */
package cn.com.torrovo.trade.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.view.dialog.GenericDialog
import cn.com.torrovo.common.view.dialog.QuickCloseOrderDialog
import cn.com.torrovo.common.view.popup.InfoBottomListXPopup
import cn.com.torrovo.common.view.share.ShareHelper
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.profile.activity.pricealert.activity.PriceAlterListActivity
import cn.com.torrovo.trade.dialog.BottomClosePositionDialog
import cn.com.torrovo.trade.dialog.BottomTakeProfitStopLossDialog
import cn.com.torrovo.trade.model.PositionDetailsViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ActivityPositionDetailsBinding
import unnamed.AnalyticsUtil
import unnamed.BottomSelectPopupWindow
import unnamed.EventCenter
import unnamed.OrderTypeUtil
import unnamed.PopupFactory
import unnamed.PriceChangeListener
import unnamed.PriceChangeManager
import unnamed.QuoteDataManager
import unnamed.ToastUtil
import unnamed.TradeDataCache
import unnamed.UserDataUtil
import unnamed.compareNumber
import unnamed.copyText
import unnamed.formatAmount
import unnamed.formatAmountWithCurrency
import unnamed.formatNumber
import unnamed.formatPrice
import unnamed.formatProfit
import unnamed.formatWithSeparator
import unnamed.getAttrColor
import unnamed.ifNull
import unnamed.setTextColorIfChanged
import unnamed.setTextIfChanged
import unnamed.setWindowAlpha

/**
 * Open so that a subclass can replace the loss colour, the sell text colour and the sell badge
 * background. It also implements PriceChangeListener, so PriceChangeManager calls onPriceChanged
 * on each tick.
 */
open class PositionDetailsActivityMain<VB : ActivityPositionDetailsBinding, VM : PositionDetailsViewModel> :
    BaseMvvmActivity<VB, VM>(), PriceChangeListener {

    /**
     * Built on first use, which is initListener attaching its dismiss listener. Showing it dims
     * the window to 0.2, and that dismiss listener restores full alpha.
     */
    val editMenuPopup: BottomSelectPopupWindow by lazy { BottomSelectPopupWindow(this) }
    /**
     * Lazy because ContextCompat.getColor needs the activity's resources, which are not ready when
     * fields are initialised.
     */
    private val profitColor: Int by lazy { ContextCompat.getColor(this, R.color.c00c79c) }
    open val lossColor: Int by lazy { ContextCompat.getColor(this, R.color.cf44040) }
    open val sellTextColor: Int by lazy { ContextCompat.getColor(this, R.color.ce35728) }
    open val sellBackgroundRes: Int by lazy { R.drawable.shape_c1fe35728_r100 }


    /**
     * Sets the favourite state from whether the position's symbol is among the cached collected
     * products. It reads orderData, so it is only meaningful once initParam has resolved the
     * order.
     */
    override fun initData() {
        super.initData()
        val list = TradeDataCache.getCollectProducts()
        val isStored = list.any { it.symbol == getViewModel().orderData?.symbol }
        getViewModel().collectLiveData.value = isStored
    }

    override fun initListener() {
        super.initListener()
        // Tapping the order number copies it, passing the "number copied" text to copyText.
        getBinding().tvOrderId.setOnClickListener {
            getViewModel().orderData?.order.copyText(
                getString(R.string.number_copied)
            )
        }
        // Sends taps on tvClose to onClick, whose tvClose branch calls closePosition.
        getBinding().tvClose.setOnClickListener(this@PositionDetailsActivityMain)
        editMenuPopup.setOnDismissListener {
            setWindowAlpha(1.0f)
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        EventCenter.getDefault().register(this)
        // Removing before adding means that running initParam again still leaves a single
        // registration for this screen.
        PriceChangeManager.getInstance().removeListener(this)
        PriceChangeManager.getInstance().addListener(this)

        // onClick's ivKLine branch checks this flag, so returning to the chart does not open a
        // second chart screen.
        if ("KLine" == intent.extras?.getString("is_from")) {
            getViewModel().isFromKLine = true
        }
        // The order number comes as a string and defaults to empty. If no cached position matches,
        // orderData stays null, and updateOrderInfo and updateProfit then return without drawing
        // anything.
        val intExtra = intent.extras?.getString("param_order_number", "")
        getViewModel().orderData = TradeDataCache.getPositionList().find { it.order == intExtra }
    }

    override fun initView() {
        // The title bar's share action shares the current order. The collect action toggles the
        // favourite for the symbol, with ifNull used when there is no order. The price-alert
        // action opens the alert list for the symbol.
        getBinding().titleBar.setTitleText(getString(R.string.position_details)).setShareClick {
            val orderData = getViewModel().orderData
            ShareHelper.shareOrder(this@PositionDetailsActivityMain, orderData)
        }.setCollectClick { getViewModel().updateCollectState(getViewModel().orderData?.symbol.ifNull()) }
            .setPriceAlertClick {
                val bundle = bundleOf(
                    "param_product_name" to getViewModel().orderData?.symbol
                )
                openActivity(PriceAlterListActivity::class.java, bundle)
            }
        // The close button is visible only when at least one of the two trade-enabled flags is
        // set.
        getBinding().tvClose.setVisibility(if (UserDataUtil.isTradeEnabled() || UserDataUtil.isStTradeEnabled()) View.VISIBLE else View.GONE)
        updateOrderInfo()
    }

    /**
     * Each price tick redraws only the profit figures and current price, not the whole order
     * block.
     */
    override fun onPriceChanged() {
        updateProfit()
    }

    /** Set once this screen closed its position: the close-confirmed dialog then ends the screen. */
    private var closedHere = false

    /**
     * The positions reloaded (after a reverse, a partial close or a change elsewhere): the screen
     * shows its position's new figures, and closes when the position is no longer open.
     */
    override fun onMsgEvent(tag: String?) {
        super.onMsgEvent(tag)
        // Without the closedHere check, this screen's own post from showOrderConformDialog would
        // find the order gone and finish before the user taps OK.
        if (tag != "data_success_order" || closedHere) return
        val number = getViewModel().orderData?.order ?: return
        val reloaded = TradeDataCache.getPositionList().find { it.order == number }
        if (reloaded == null) {
            finish()
            return
        }
        getViewModel().orderData = reloaded
        updateOrderInfo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Opens the chart for the symbol unless this screen was reached from the chart, then
            // finishes either way. In the chart case, finishing alone takes the user back to it.
            R.id.ivKLine -> {
                val viewModel = getViewModel()
                if (!viewModel.isFromKLine) {
                    val bundle = bundleOf("param_product_name" to getViewModel().orderData?.symbol.ifNull())
                    openActivity(KLineActivity::class.java, bundle)
                }
                finish()
            }

            // Each P/L, charge and swap title opens a bottom popup with the title's own text and a
            // fixed explanation string.
            R.id.tvPnlTitle -> {
                showPopWindows(
                    getBinding().tvPnlTitle.text.toString(),
                    getString(R.string.the_current_profit_excluding_other_charges)
                )
            }

            R.id.tvNetPnlTitle -> {
                showPopWindows(
                    getBinding().tvNetPnlTitle.text.toString(),
                    getString(R.string.the_profit_and_including_other_charges)
                )
            }

            R.id.tvChargesTitle -> {
                showPopWindows(
                    getBinding().tvChargesTitle.text.toString(),
                    getString(R.string.the_commissions_and_all_the_account)
                )
            }

            R.id.tvSwapTitle -> {
                showPopWindows(
                    getBinding().tvSwapTitle.text.toString(),
                    getString(R.string.the_rollover_interest_either_trading_hours)
                )
            }

            // Opens the close history for this order, passing its number and open time, and logs
            // the tap.
            R.id.tvCloseHistory -> {
                val bundle = bundleOf(
                    "param_order_number" to getViewModel().orderData?.order,
                    "param_order_open_time" to getViewModel().orderData?.openTimeStr
                )
                openActivity(CloseHistoryActivity::class.java, bundle)
                AnalyticsUtil.track("PositionDetailPage_CloseHistoryBtn_Click", JSONObject().apply {
                    put("order_type", "Positions")
                })
            }

            // Falls back to an empty ShareOrderData, so the menu still opens when no order was
            // found.
            R.id.tvEdit -> {
                showPersonMenuView(getViewModel().orderData ?: ShareOrderData())
            }

            R.id.tvClose -> {
                closePosition()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Switches the title bar's favourite icon between two drawables whenever collectLiveData
        // changes.
        getViewModel().collectLiveData.observe(this@PositionDetailsActivityMain) {
            getBinding().titleBar.setCollectIcon(if (it) R.drawable.bitmap1_favorite_cf44040 else R.drawable.draw_bitmap1_favorite_c1e1e1e_cebffffff)
        }
        // Only one close-result stream is observed, chosen once from isStLogin. The other stream's
        // results would not reach this screen.
        if (getViewModel().isStLogin) {
            // On this path every emitted result is treated as a completed close.
            getViewModel().stTradePositionCloseLiveData.observe(this@PositionDetailsActivityMain) {
                showOrderConformDialog()
            }
        } else {
            getViewModel().tradeOrdersCloseLiveData.observe(this@PositionDetailsActivityMain) {
                // The result code "10500181" opens the misquote dialog, and "10500173" shows the
                // server's info text in a one-button dialog. Any other value, null included, is
                // treated as a completed close.
                if (it?.code == "10500181") {
                    showMisquoteDialog()
                } else if (it?.code == "10500173") {
                    GenericDialog.Builder()
                        .setContent(it.info)
                        .setSingleButton(true)
                        .show(this@PositionDetailsActivityMain)
                } else {
                    showOrderConformDialog()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes the binding's click targets to this activity's onClick.
        getBinding().setOnClickListener(this@PositionDetailsActivityMain)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initParam, so the destroyed screen gets no further
        // events or ticks.
        EventCenter.getDefault().unregister(this)
        PriceChangeManager.getInstance().removeListener(this)
    }

    /**
     * The close-confirm setting picks the flow. "2" shows the quick-close dialog, "0" asks yes/no
     * through showNormalCloseTip, and any other value sends the close request at once. For a
     * normal login, each first attempt calls tradeOrdersClose(1), while the misquote retry passes
     * 0.
     */
    fun closePosition() {
        val model = getViewModel()
        val isConformOrder = UserDataUtil.getCloseConfirmMode()

        if (isConformOrder == "2") {
            QuickCloseOrderDialog.Builder()
                .setOnNormalClose { showNormalCloseTip() }
                .setOnQuickClose {
                    // The quick-close choice first calls usersetItemset(1) on the view model, then
                    // sends the same close request as the other paths.
                    model.usersetItemset(1)
                    if (model.isStLogin) {
                        model.stTradePositionClose(UserDataUtil.getStToken())
                    } else {
                        model.tradeOrdersClose(1)
                    }
                }.show(this, 1)
        } else if (isConformOrder == "0") {
            showNormalCloseTip()
        } else {
            if (model.isStLogin) {
                model.stTradePositionClose(UserDataUtil.getStToken())
            } else {
                model.tradeOrdersClose(1)
            }
        }
    }

    /**
     * Sends the close request only when the user taps the confirm button. "No" just dismisses the
     * dialog.
     */
    fun showNormalCloseTip() {
        GenericDialog.Builder()
            .setContent(getString(R.string.close_trade))
            .setStartText(getString(R.string.no))
            .setEndText(getString(R.string.yes_confirm))
            .setOnEndClick {
                if (getViewModel().isStLogin) {
                    getViewModel().stTradePositionClose(
                        UserDataUtil.getStToken()
                    )
                } else {
                    getViewModel().tradeOrdersClose(1)
                }
            }
            .show(this@PositionDetailsActivityMain)
    }

    private fun updateOrderInfo() {
        val orderData = getViewModel().orderData ?: return

        // Buy positions get a fixed badge colour and drawable. Sell positions use the overridable
        // sellTextColor and sellBackgroundRes.
        if (OrderTypeUtil.isBuyOrder(orderData.cmd)) {
            getBinding().tvDirection.setText("Buy")
            getBinding().tvDirection.setTextColor(ContextCompat.getColor(this, R.color.c00c79c))
            getBinding().tvDirection.setBackgroundResource(R.drawable.shape_c1f00c79c_r100)
        } else {
            getBinding().tvDirection.setText("Sell")
            getBinding().tvDirection.setTextColor(sellTextColor)
            getBinding().tvDirection.setBackgroundResource(sellBackgroundRes)
        }
        getBinding().tvSymbol.setText(orderData.symbol.ifNull())

        // Called here so the figures appear on first render, before any price tick arrives.
        updateProfit()

        // 交易量
        getBinding().tvVolume.setText("${orderData.volume.formatNumber(2)} ${getString(R.string.lots)}")
        // 开仓价
        getBinding().tvOpenPrice.setText(orderData.openPrice)
        // 止损
        getBinding().tvStopLoss.setText((orderData.stopLoss ?: "0.00").formatNumber(orderData.digits))
        // 止盈
        getBinding().tvTakeProfit.setText((orderData.takeProfit ?: "0.00").formatNumber(orderData.digits))
        // 手续费
        getBinding().tvCharges.text =
            "${orderData.commission?.formatAmount().ifNull()} ${getViewModel().currencyType}".formatWithSeparator(" ").ifNull()
        // 隔夜费
        getBinding().tvSwap.text = "${orderData.swap?.formatAmount().ifNull()} ${getViewModel().currencyType}".formatWithSeparator(" ").ifNull()
        // 开仓时间
        getBinding().tvOpenTime.text = orderData.openTimeStr.ifNull()
        // 开仓订单
        getBinding().tvOrderId.text = "#${orderData.order.ifNull()}"
    }

    private fun updateProfit() {
        // Colours are set at once on the calling thread. The profit check counts zero as profit
        // (profit >= 0), but the net figure gets profitColor only when compareNumber against "0"
        // returns 1. So a profit of 0 with a net figure of "0" shows two different colours.
        val orderData = getViewModel().orderData ?: return

        getBinding().tvPnl.setTextColorIfChanged(
            if (orderData.profit >= 0)
                profitColor
            else
                lossColor
        )
        getBinding().tvNetPnl.setTextColorIfChanged(
            if (orderData.totalProfit.compareNumber("0") == 1)
                profitColor
            else
                lossColor
        )
        // Number formatting runs on Dispatchers.Default, and the texts are applied on Main. It is
        // tied to lifecycleScope, so work still pending is cancelled when the activity is
        // destroyed. The setTextIfChanged calls skip views whose text is unchanged, which matters
        // at tick frequency.
        lifecycleScope.launch(Dispatchers.Default) {
            // Formats the orderData captured at the start of this call. A reload that replaces
            // orderData shows up on the next tick or the next updateOrderInfo.
            val profit = orderData.profit.formatProfit()
            val netPL = orderData.totalProfit.formatAmountWithCurrency(
                getViewModel().currencyType
            )
            val price = orderData.closePrice.formatPrice(orderData.digits)
            withContext(Dispatchers.Main) {
                getBinding().tvPnl.setTextIfChanged(
                    "${profit.ifNull()} ${getViewModel().currencyType}".formatWithSeparator(" ").ifNull()
                )
                getBinding().tvNetPnl.setTextIfChanged(
                    "${netPL.ifNull()} ${getViewModel().currencyType}".formatWithSeparator(" ").ifNull()
                )
                getBinding().tvCurrentPrice.setTextIfChanged(price)
            }
        }
    }

    /**
     * Logs the edit tap, then shows six actions in a dimmed bottom sheet. The list order, the when
     * indices below and trackEditMenuClick's labels must stay in step. Inserting an entry shifts
     * every later action.
     */
    fun showPersonMenuView(data: ShareOrderData) {
        val obj = JSONObject()
        obj.put("entrance_position", "PositionDetail")
        AnalyticsUtil.track("PositionPage_EditBtn_Click", obj)
        val popup = editMenuPopup
        val priceNames = ArrayList<String>()
        priceNames.add(getString(R.string.stop_loss_take_profit_setting))
        priceNames.add(getString(R.string.reverse))
        priceNames.add(getString(R.string.close_by))
        priceNames.add(getString(R.string.partially_close))
        priceNames.add(getString(R.string.close_all_x, data.symbol.ifNull()).formatWithSeparator(" ").ifNull())
        priceNames.add(getString(R.string.repeat_order))
        popup.setData(priceNames, getString(R.string.edit_position), 1)
            .setOnItemClickListener(object : BottomSelectPopupWindow.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    trackEditMenuClick(index, data)
                    when(index){
                        // Index 0 opens the stop-loss/take-profit dialog for this order.
                        0-> BottomTakeProfitStopLossDialog.Builder(this@PositionDetailsActivityMain, data).build().show()
                        // Index 1 opens the reverse screen. When positions reload afterwards,
                        // onMsgEvent redraws or closes this screen.
                        1-> {
                            val bundle = Bundle().apply {
                                putString("param_order_number", data.order.ifNull())
                            }
                            openActivity(ReverseOrderActivity::class.java, bundle)
                        }
                        2-> {
                            // Index 2 collects cached positions on the same symbol whose cmd
                            // differs. map is used only for its side effect of filling the list.
                            val oppositeOrders = ArrayList<ShareOrderData>()
                            TradeDataCache.getPositionList().map {
                                if (it.symbol == data.symbol && it.cmd != data.cmd) {
                                    oppositeOrders.add(it)
                                }
                            }
                            // With no such position it shows a toast and returns from onItemClick,
                            // so the close-by screen never opens.
                            if (oppositeOrders.isEmpty()) {
                                ToastUtil.showToast(getString(R.string.there_is_no_order_can_close_by))
                                return
                            }
                            val bundle = Bundle()
                            bundle.putString("param_order_number", data.order.ifNull())
                            openActivity(CloseByOrderActivity::class.java, bundle)
                        }
                        // Index 3 opens the partial-close dialog. It ignores outside taps and the
                        // back button, and moves up with the keyboard so its input stays visible.
                        3-> BottomClosePositionDialog.Builder(this@PositionDetailsActivityMain)
                            .setTitle(getString(R.string.partially_close))
                            .setOrder(data)
                            .setDismissOnTouchOutside(false)
                            .setDismissOnBackPressed(false)
                            .setMoveUpToKeyboard(true)
                            .build()
                            .show()
                        // Index 4 opens the close-all configuration screen for this symbol.
                        4-> {
                            val bundle = Bundle()
                            bundle.putString(
                                "param_product_name",
                                data.symbol.ifNull()
                            )
                            openActivity(ModifiedCloseConfigurationActivity::class.java, bundle)
                        }
                        // Index 5 opens the order screen prefilled with this position's type,
                        // symbol and volume.
                        5-> {
                            OrderActivity.open(
                                this@PositionDetailsActivityMain, Bundle().apply {
                                    putString(
                                        "param_order_type",
                                        data.cmd.ifNull()
                                    )
                                    putString(
                                        "param_product_name",
                                        data.symbol.ifNull()
                                    )
                                    putString(
                                        "param_order_volume",
                                        data.volume.ifNull()
                                    )
                                }
                            )
                        }
                    }
                }
            }).showAtLocation(getBinding().layoutContent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        // Dims the window after the sheet is shown. The dismiss listener set in initListener
        // returns it to 1.0.
        setWindowAlpha(0.2f)
    }

    fun trackEditMenuClick(index: Int, data: ShareOrderData) {
        // Any index above 4 is labelled "Repeat Order". current_page_name is always sent as an
        // empty string.
        val label = when (index) {
            0 -> "Stop Loss&Take Profit"
            1 -> "Reverse"
            2 -> "Closed By"
            3 -> "Partially Close"
            4 -> "Close All ${data.symbol.ifNull()}"
            else -> "Repeat Order"
        }
        AnalyticsUtil.track("PositionEditMenuBtn_Click", JSONObject().apply {
            put("button_name", label)
            put("current_page_name", "")
        })
    }

    /**
     * Reached only from the normal-login result observer. The title quotes the bid when cmd is "0"
     * and the ask otherwise.
     */
    private fun showMisquoteDialog() {
        val orderData = getViewModel().orderData
        GenericDialog.Builder()
            .setTitle(
                getString(
                    R.string.do_you_wish_order_at_x,
                    if (orderData?.cmd == "0") orderData.bid.toString() else orderData?.ask.toString()
                )
            )
            .setContent(getString(R.string.price_misquote_by_incurred))
            .setOnStartClick {
                // The start button only refreshes quotes and does not retry.
                QuoteDataManager.getInstance().refreshQuotes()
            }
            .setOnEndClick {
                // Confirming retries the close with argument 0 rather than the 1 used on the first
                // attempt.
                getViewModel().tradeOrdersClose(0)
            }
            .show(this@PositionDetailsActivityMain)
    }

    /**
     * The dialog ends the screen only when its single OK button is tapped.
     */
    private fun showOrderConformDialog() {
        (CenterActionWithIconDialog.Builder(this)
            .setTitle(getString(R.string.close_confirmed))
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .setOnSingleButtonListener { finish() }).build().showDialog()
        // Set before the event is posted, so this screen's own onMsgEvent ignores the post.
        closedHere = true
        // ST logins match the cached position by stOrder, and normal logins by order. The key
        // follows whichever close request was sent.
        if (getViewModel().isStLogin) {
            TradeDataCache.getPositionList().removeAll { it.stOrder == getViewModel().orderData?.stOrder }
        } else {
            TradeDataCache.getPositionList().removeAll { it.order == getViewModel().orderData?.order }
        }

        // Tells other listeners that the position list changed, so they can refresh without the
        // removed order.
        EventCenter.getDefault().post("data_success_order")
    }

    /**
     * Opens a bottom info popup, with the navigation bar coloured from the theme's mainLayoutBg
     * attribute.
     */
    private fun showPopWindows(title: String, content: String) {
        PopupFactory.Builder(this@PositionDetailsActivityMain)
            .navigationBarColor(this@PositionDetailsActivityMain.getAttrColor(R.attr.mainLayoutBg))
            .asCustom(InfoBottomListXPopup(this@PositionDetailsActivityMain, title, content))
            .show()
    }

}
