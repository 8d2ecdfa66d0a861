/*
 * Runs a portrait candlestick chart screen for one product. Quotes, candles, orders and settings
 * live in two view models scoped to the host activity; this fragment configures the chart, drawing
 * layer, interval bar and indicator bar from them and redraws when their LiveData or EventBus
 * messages arrive. initView reads the interval, indicator lists and order data that initParam
 * stores in chartViewModel, so initParam must run first. Most observers return early unless
 * chartViewModel.isScreenPortrait is true, which keeps this screen quiet while the landscape chart
 * uses the same view models. User actions such as interval taps, indicator toggles, TP/SL drags
 * and buy or sell go to chartViewModel, and their results come back through the observers set up
 * in createObserver.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppStatus
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.popup.BottomKLineNewGuideDialog
import cn.com.torrovo.common.view.popup.bean.KLineViewSettingData
import cn.com.torrovo.common.view.popup.bean.TradingViewSettingData
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.page.setting.viewmodel.KLineChartNewViewModel
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.HKLineChartActivity
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.mathDiv
import cn.com.valbenia.common.utils.mathMul
import cn.com.valbenia.common.utils.mathSub
import cn.com.torrovo.profile.activity.pricealert.activity.PriceAlterListActivity
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.valbenia.trade.bean.KLineEvent
import cn.com.torrovo.trade.bean.kchart.ChartPriceChange
import cn.com.torrovo.trade.bean.kchart.ChartTradeEmotion
import cn.com.torrovo.trade.kchart.pop.BottomKLinePriceChangeDialog
import cn.com.torrovo.trade.kchart.pop.BottomKLineSettingsDialog
import cn.com.torrovo.trade.model.KLineViewModel
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.BottomContentDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.github.zaldavex.kchartlib.chart.BaseKChartView
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale

/**
 * The fields hold only view-level state: flags for the interval bar, sharing and no-data, lazily
 * resolved theme colors and drawables, and references to open dialogs. Data and settings are read
 * from the two activity-scoped view models and from KLineSettingHolder.
 */
class KLineChartNewFragment : BaseFragment<KlineChartNewBinding>() {

    companion object {
        /**
         * Takes no arguments. Every input comes from the activity-scoped KLineViewModel, so the
         * host activity must have filled it before this fragment runs initParam.
         */
        fun newInstance() = KLineChartNewFragment()
    }

    /**
     * Scoped to the host activity, so it outlives this fragment's view. It holds the selected
     * interval, indicator lists, order marks and request state that the landscape switch and the
     * return from landscape rely on.
     */
    val chartViewModel by activityViewModels<KLineChartNewViewModel>()
    /**
     * Source of the product data and symbol. initParam copies them into chartViewModel, and the
     * product-switch event copies them again.
     */
    private val klineViewModel by activityViewModels<KLineViewModel>()

    //更多周期是否展开
    private var isIntervalExpanded = false

    //是否处于分享状态
    private var isSharing = false

    //是否收到过无数据的回调
    private var isNoDataReceived = false

    //标题栏切换的滚动距离
    private var scrollThreshold = -1

    /**
     * Mirrors the last value pushed to klineViewModel.showTitleLiveData by the scroll listener.
     */
    var isTitleScrolled = false
    /**
     * Data source of kChartView. It receives full lists, history pages, auto-refresh batches,
     * appended candles and last-price updates. gotoHKLineScreen also reads its items back out for
     * the landscape handoff.
     */
    private var chartAdapter: KLineAdapter = KLineAdapter()

    //顶部提示是否显示过
    private var isTopHintShown = false
    private var settingsDialog: BottomKLineSettingsDialog? = null
    private var crossInfoBinding: LayoutCrossInfoBinding? = null
    private var guideDialog: BottomKLineNewGuideDialog? = null
    /**
     * Held weakly so the fragment does not keep the dialog reachable by itself.
     * getPriceChangeDialog then returns null, and the refresh and bind calls skip the dialog.
     */
    private var priceChangeDialogRef: WeakReference<BottomKLinePriceChangeDialog>? = null
    /**
     * This and the other lazy resources resolve through requireActivity or requireContext on first
     * use, so the first read must happen while the fragment is attached. After that the cached
     * value is reused, even across theme changes within this instance.
     */
    val closeIcon: Drawable? by lazy {
        ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.icon2_close_36x36
        )
    }
    val buyBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_c00c79c_r8
        )
    }
    val sellBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.shape_cf44040_r8
        )
    }
    /**
     * Used only for the time-share line color when the product's rose value is positive. fallColor
     * and flatColor cover the negative and zero cases.
     */
    private val riseColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.c00c79c) }
    val fallColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.ce35728) }
    private val subtleColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.color_c0a1e1e1e_c262930
        )
    }
    private val primaryTextColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.color_c1e1e1e_cebffffff
        )
    }
    private val tertiaryTextColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.color_ca61e1e1e_c99ffffff
        )
    }
    val inverseTextColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.color_cebffffff_c1e1e1e
        )
    }
    val flatColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.color_c731e1e1e_c61ffffff
        )
    }
    private val transparentColor: Int by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.transparent
        )
    }
    /**
     * Resource ID resolved from a theme attribute rather than a fixed drawable, so the chart logo
     * follows the active theme.
     */
    private val logoRes: Int by lazy { ThemeColors.getResourceId(requireContext(), R.attr.imgKlineLogo) }
    private val backgroundColor: Int by lazy {
        ThemeColors.getColor(
            requireContext(),
            R.attr.mainLayoutBg
        )
    }
    /**
     * Shared by the buy and sell buttons whenever the market is closed or the product can only be
     * closed.
     */
    val disabledBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.draw_shape_c731e1e1e_c61ffffff_r8
        )
    }
    /**
     * Inflated with intervalRecyclerView as the parent only to get matching layout params
     * (attachToParent is false). intervalAdapter then adds it as a header, and its arrow and label
     * are updated by the interval methods.
     */
    val headerBinding: LayoutHeaderBinding by lazy {
        LayoutHeaderBinding.inflate(
            layoutInflater,
            binding.intervalRecyclerView,
            false
        )
    }
    /**
     * The header is added once, when the adapter is first created. Orientation 0 matches the
     * horizontal layout manager that initView gives the interval list.
     */
    val intervalAdapter: ItemClickAdapter by lazy {
        val adapter = ItemClickAdapter()
        adapter.addHeaderView(headerBinding.root, orientation = 0)
        adapter
    }
    val indicatorAdapter: KLineIndicatorAdapter by lazy { KLineIndicatorAdapter() }
    /**
     * Bound to loginChecker in initLoginChecker, which initView calls first.
     */
    private val emotionController: OptionalSortHelper by lazy { OptionalSortHelper(this) }
    /**
     * intercept takes the action to run. When it returns true the caller stops and does not run
     * the action itself; when it returns false the caller runs the same action directly.
     */
    private val loginChecker: LoginChecker by lazy { LoginChecker(this) }
    /**
     * Built once on first tap and shown again on later taps of the sentiment label.
     */
    private val sentimentDialog: BottomContentDialog by lazy {
        BottomContentDialog.Builder(requireActivity())
            .setTitle(getString(R.string.traders_sentiment))
            .setContent(getString(R.string.traders_sentiment_tip))
            .build()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again for a new view. newListLiveData drives a full redraw, addListLiveData
     * prepends history pages, autoRefreshLiveData refreshes recent candles, drawNextDataLiveData
     * appends a candle, and screenChangeRefreshLiveData restores the chart after landscape.
     */
    override fun createObserver() {
        super.createObserver()
        chartViewModel.screenChangeRefreshLiveData.observe(viewLifecycleOwner) {
            refreshOnSwitchChart(it)
        }
        chartViewModel.noDataLiveData.observe(viewLifecycleOwner) {
            onNoDataChanged(it)
        }
        chartViewModel.newListLiveData.observe(viewLifecycleOwner) {
            onPriceChartDigits(it)
        }
        chartViewModel.drawNextDataLiveData.observe(viewLifecycleOwner) {
            onDrawNextData()
        }
        chartViewModel.addListLiveData.observe(viewLifecycleOwner) {
            onAddListData(it)
        }
        chartViewModel.autoRefreshLiveData.observe(viewLifecycleOwner) {
            onAutoRefresh(it)
        }
        chartViewModel.tokenErrorLiveData.observe(viewLifecycleOwner) {
            showTokenError(it)
        }
        chartViewModel.resetLineLiveData.observe(viewLifecycleOwner) {
            onResetLine(it)
        }
        klineViewModel.refreshCallBack.observe(viewLifecycleOwner) {
            onRefreshCallback(it)
        }
        klineViewModel.shareLiveData.observe(viewLifecycleOwner) {
            onShareChanged(it)
        }
        chartViewModel.tradeEmotionUiState.observe(viewLifecycleOwner) {
            onTradeEmotion(it)
        }
        chartViewModel.priceChangeDataMore.observe(viewLifecycleOwner) {
            onPriceChanged(it)
        }
    }

    /**
     * Seeds originalAsk and originalBid from the live ask and bid only when they are still 0.
     * onSymbolTickUpdate draws the buy and sell lines from these fields. For example, with ask
     * 1.2345 and originalAsk 0, originalAsk becomes 1.2345, while a nonzero originalAsk is left as
     * it is.
     */
    override fun initData() {
        super.initData()
        val data = chartViewModel.data
        if (data != null) {
            if (data.originalAsk == 0f) {
                data.originalAsk = data.ask
            }
            if (data.originalBid == 0f) {
                data.originalBid = data.bid
            }
        }
        // Paints the quote board, buy and sell lines and button states once, before any chart data
        // arrives.
        onSymbolTickUpdate()
    }

    override fun initListener() {
        super.initListener()
        //顶部提示消失
        binding.dragTipText.clickNoRepeat {
            binding.dragTipText.visibility = View.GONE
        }
        binding.alertImage.setOnClickListener {
            onPriceAlertClick()
        }
        //滚动监听
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrolled = scrollY >= scrollThreshold
            klineViewModel.showTitleLiveData.value = scrolled
            isTitleScrolled = scrolled
        })
        //无数据
        binding.noDataStub.setOnInflateListener { _, inflated ->
            val noDataBinding = NoDataBinding.bind(inflated)
            noDataBinding.noDataView.setBackgroundColor(ThemeColors.getColor(requireContext(), R.attr.mainLayoutBg))
            noDataBinding.noDataView.setIconResource(ThemeColors.getResourceId(requireContext(), R.attr.icNoConnection))
            noDataBinding.noDataView.setHintMessage(getString(R.string.something_went_wrong_try_again))
            noDataBinding.noDataView.setBottomBtnText(getString(R.string.try_again))
            noDataBinding.noDataView.setBottomBtnViewClickListener {
                resetRequest(true)
            }
        }
        //下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(100)
            resetRequest(false)
        }
        //间隔栏点击事件
        intervalAdapter.setOnItemClickListener { _, _, position ->
            onIntervalItemClick(position)
        }
        //指标的点击事件
        indicatorAdapter.setOnItemClickListener { _, _, position ->
            onChartTypeItemClick(position)
        }
        //间隔栏展开折叠
        headerBinding.root.setOnClickListener {
            onIntervalToggleClick()
        }
        //点击5min
        binding.text5M.setOnClickListener {
            onIntervalSelected("5m", true)
        }
        //点击30min
        binding.text30M.setOnClickListener {
            onIntervalSelected("30m", true)
        }
        //点击4h
        binding.text4H.setOnClickListener {
            onIntervalSelected("4h", true)
        }
        //点击1M
        binding.text1M.setOnClickListener {
            onIntervalSelected("1M", true)
        }
        //按下图表区域时收起更多周期
        binding.kChartLayout.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                hideMoreIntervalLayout()
            }
            false
        }
        //【k线设置】
        binding.settingImage.setOnClickListener {
            showSettingsDialog()
        }
        //【画线开关】
        binding.switchToDrawingImage.setOnClickListener {
            gotoHKLineScreen(true)
        }
        //【交易情绪】
        binding.tradeSentimentText.setOnClickListener {
            sentimentDialog.showDialog()
        }
        //【涨跌幅】
        binding.priceChangeMoreText.setOnClickListener {
            onPriceChangeClick()
        }
        //卖出
        binding.sellView.setOnClickListener {
            onSellClick()
        }
        //买入
        binding.buyView.setOnClickListener {
            onBuyClick()
        }
        //横屏
        binding.switchImage.clickNoRepeat {
            gotoHKLineScreen()
        }
    }

    /**
     * Order matters here. data and symbol are copied before the init calls read them,
     * selectedInterval is loaded from prefs (default "15m") before isTimeShare is derived from it,
     * and "Tick" is the only interval treated as time-share.
     */
    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        chartViewModel.data = klineViewModel.data
        chartViewModel.symbol = klineViewModel.symbol
        // Guarded because EventBus rejects registering the same subscriber twice. onDestroyView
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        KLineSettingHolder.isScreenPortrait = true
        chartViewModel.isScreenPortrait = true
        // True for API 29 and above. gotoHKLineScreen opens the separate landscape activity only
        // when this flag is set.
        ScreenOrientationConfig.isAndroidQOrAbove = Build.VERSION.SDK_INT > 28
        // An empty order number leaves whatever KLineSettingHolder already holds.
        if (klineViewModel.selectedOrderNo.isNotEmpty()) {
            KLineSettingHolder.selectedOrderNo = klineViewModel.selectedOrderNo
        }
        chartViewModel.isShowDraw = SpManager.isShowDrawTools()
        chartViewModel.selectedInterval = SpManager.getChartInterval("15m")
        chartViewModel.isTimeShare = chartViewModel.selectedInterval == "Tick"
        chartViewModel.initKLineSettingData()
        chartViewModel.initChartIndicatorList()
        chartViewModel.initOrderData()
        chartViewModel.initDrawData()
        // Loaded from the user's saved settings only when the holder is still empty, so settings
        // already in memory are kept. The chart reads klineSetting from it on every data delivery.
        if (KLineSettingHolder.viewSettingData == null) {
            KLineSettingHolder.viewSettingData = KLineViewSettingData.getUserData()
        }
        Analytics.track("CandlestickchartPage_View")
    }

    /**
     * Configures views from state prepared in initParam: interval and indicator lists, fonts and
     * theme colors, order and TP/SL lines, listeners and the drawing layer. The interval selection
     * at the end of list setup issues the first chart request.
     */
    override fun initView() {
        initLoginChecker()
        chartViewModel.loadingChange.loadingEvent.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        binding.textBoardOpen.text = chartViewModel.data?.open.numFormat(
            chartViewModel.data?.digits.ifNullInt(), false
        )
        //根据语言方向加载不同位置的图标
        val icon = closeIcon
        icon?.setBounds(0, 0, 12.dp2px(), 12.dp2px())
        if (LocaleManager.isRtl()) {
            binding.dragTipText.setCompoundDrawables(icon, null, null, null)
        } else {
            binding.dragTipText.setCompoundDrawables(null, null, icon, null)
        }
        // 绑定十字线信息 ViewStub
        binding.chartTipFloatStub.setOnInflateListener { stub, inflated ->
            onOverlayInflate(stub, inflated)
        }

        // 1. K线周期布局
        binding.intervalRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, 0, false)
        binding.intervalRecyclerView.adapter = intervalAdapter
        intervalAdapter.setList(chartViewModel.intervalList)
        // Passes false so selectInterval does not short-circuit on the stored interval. This
        // always starts the first chart request with the loader.
        onIntervalSelected(chartViewModel.selectedInterval, false)

        // 2. K线指标的布局
        binding.chartTypeRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, 0, false)
        binding.chartTypeRecyclerView.adapter = indicatorAdapter
        indicatorAdapter.setList(chartViewModel.chartTypeDataList)
        indicatorAdapter.setSelectedIndicators(chartViewModel.mainIndicatorList, chartViewModel.subIndicatorList)
        // The indicator bar is hidden in time-share mode, where both indicator lists are also
        // cleared from the chart.
        binding.chartTypeRecyclerView.visibility = if (!chartViewModel.isTimeShare) View.VISIBLE else View.GONE
        // Posted so textBoardDiff has been laid out and its bottom is a real position when
        // scrollThreshold is read.
        binding.root.post {
            updateScrollThreshold()
        }
        //k线图
        val chartView = binding.kChartView
        chartView.setOverScrollRange(75f.dp)//设置为正数以支持滚动到最新的K线之后
        chartView.setKChartScaleX(SpManager.getKLineScale())//记住上一次的缩放X轴
        // 设置字体
        val fontHelper = FontHelper

        chartView.setFont400(fontHelper.getFont400(requireActivity()))
        chartView.setFont500(fontHelper.getFont500(requireActivity()))
        chartView.setFont600(fontHelper.getFont600(requireActivity()))
        chartView.setLogo(logoRes)
        //设置颜色
        chartView.setBackgroundColor(backgroundColor)
        chartView.setBuyPriceTextBgColor(backgroundColor)
        chartView.setSelectedLineColor(primaryTextColor)
        chartView.setSelectedBgColor(primaryTextColor)
        chartView.setSelectedValueTextColor(inverseTextColor)
        chartView.setGridLineColor(subtleColor)
        chartView.setPriceTextColor(tertiaryTextColor)
        chartView.setSimpleChartDrawTextColor(ChartConfig.getFlatColor())
        chartView.setMaxMinTextColor(primaryTextColor)
        chartView.setPriceTextSize(9f.dp)
        chartView.setTextTimeColor(tertiaryTextColor)
        chartView.setAnimationEnabled(true)
        // Main type 1 draws the time-share line and 2 draws candles. updateKLineData applies the
        // same mapping after every full load.
        chartView.setMainType(if (chartViewModel.isTimeShare) 1 else 2)
        // Both calls push empty indicator lists in time-share mode and the view model's lists
        // otherwise.
        updateSubIndicatorChart()
        updateMainIndicatorChart()
        chartView.setAdapter(chartAdapter)
        chartView.setDateTimeFormatter(ChartDateTimeFormatter())
        //设置初始化的订单标记
        chartView.setOrderData(chartViewModel.orderData)
        chartView.setGridRows(4)
        chartView.setGridColumns(4)
        //设置图表的小数点位数
        chartView.setDigit(chartViewModel.data?.digits.ifNullInt(2))
        chartView.setOrderRecordEntityList(chartViewModel.orderRecordEntityList)
        // Line visibility comes from the shared KLineSettingHolder.settingData.
        // onSettingsLineToggle and refreshChart update those flags, and refreshOnSwitchChart
        // applies them again after returning from landscape.
        chartView.setShowBuyLine(KLineSettingHolder.settingData?.askLineDisplay.ifNull())
        chartView.setShowSellLine(KLineSettingHolder.settingData?.bidLineDisplay.ifNull())
        chartView.setShowTpLine(KLineSettingHolder.settingData?.tpLineDisplay.ifNull())
        chartView.setShowSlLine(KLineSettingHolder.settingData?.slLineDisplay.ifNull())
        chartView.setDrawPositionLine(KLineSettingHolder.settingData?.positionLineDisplay.ifNull())
        //设置选中的监听
        chartView.setOnCrossMoveListener { _, item, index, isShow, alignEnd, _ ->
            onCrossMove(item, index, isShow, alignEnd)
        }
        // Reports the visible index range and a timestamp. onScreenScroll uses these to page in
        // older candles.
        chartView.setOnScreenScrollChangeListener { start, stop, timestamp ->
            onScreenScroll(start, stop, timestamp)
        }
        // Selecting a TP or SL line shows the one-time drag tip. Cancelling asks for confirmation,
        // then submits the order again with the cancelled side set to 0 and the other side taken
        // from shareOrderData; a missing value on that side is sent as 0.
        chartView.setOnTakeProfitStopLossChanged(object : BaseKChartView.OnTakeProfitStopLossListener {
            override fun onTakeProfitSelected() {
                showTopHint()
            }

            override fun onStopLossSelected() {
                showTopHint()
            }

            override fun onTakeProfitCancel() {
                showActionDialog(
                    getString(R.string.confirm),
                    getString(R.string.cancel_take_profit),
                    getString(R.string.no),
                    getString(R.string.yes_confirm),
                    endAction = {
                        val shareOrderData = chartViewModel.shareOrderData
                        if (shareOrderData != null) {
                            // Clears take profit by sending 0 while keeping the current stop loss.
                            chartViewModel.setTakeProfitOrStopLoss(
                                0f,
                                shareOrderData.stopLoss?.toFloatCatching() ?: 0f,
                                shareOrderData
                            )
                            trackCancelTpSlConfirm("TP")
                        }
                    }
                )
            }

            override fun onStopLossCancel() {
                showActionDialog(
                    getString(R.string.confirm),
                    getString(R.string.cancel_stop_loss),
                    getString(R.string.no),
                    getString(R.string.yes_confirm),
                    endAction = {
                        val shareOrderData = chartViewModel.shareOrderData
                        if (shareOrderData != null) {
                            chartViewModel.setTakeProfitOrStopLoss(
                                shareOrderData.takeProfit?.toFloatCatching() ?: 0f,
                                0f,
                                shareOrderData
                            )
                        }
                        trackCancelTpSlConfirm("SL")
                    }
                )
            }

            // Called by the chart during a drag to label the line with the projected profit. It
            // hides the drag tip as soon as dragging starts and falls back to an empty
            // ShareProductData when no product data is loaded.
            override fun getDragProfitText(
                tpSlPrice: Float,
                openPrice: Float,
                volume: String?,
                orderType: String?
            ): String {
                binding.dragTipText.visibility = View.GONE
                //重新计算盈亏，返回
                return ShareDataManager.calculateProfitInAccountCurrency(
                    chartViewModel.data ?: ShareProductData(),
                    openPrice.toString(),
                    volume.ifNull(),
                    orderType.ifNull(),
                    tpSlPrice.toString()
                ).formatCurrency()
            }

            // type 0 is take profit and any other value is stop loss. An invalid price shows a
            // toast and drops the drag selection without a dialog. Otherwise a confirmation
            // appears: No resets the selection and Yes applies the price through onTpSlConfirm.
            override fun onDragReleased(price: Float, position: Int, type: Int) {
                if (!chartViewModel.isTpSlPriceValidate(price.toString(), type == 0)) {
                    ToastUtil.showToast(chartViewModel.tpSlToastTipStr(type == 0, requireActivity()))
                    chartView.resetTpSlSelection()
                    return
                }
                val isTakeProfit = type == 0
                val priceText = price.numFormat(chartViewModel.data?.digits ?: 2, true)
                val content = if (isTakeProfit) {
                    getString(R.string.confirm_to_take_profit) + "\n" +
                            getString(R.string.take_profit_price) + ":" + priceText
                } else {
                    getString(R.string.confirm_to_stop_loss) + "\n" +
                            getString(R.string.stop_loss_price) + ":" + priceText
                }
                showActionDialog(
                    getString(R.string.use_dragn_drop_loss),
                    content,
                    getString(R.string.no),
                    getString(R.string.yes_confirm),
                    {
                        chartView.resetTpSlSelection()
                    },
                ) {
                    onTpSlConfirm(isTakeProfit, price)
                }
            }
        })
        // 绑定 DrawView
        val drawView = binding.drawView
        drawView.visibility = if (chartViewModel.isShowDraw) View.VISIBLE else View.GONE
        drawView.setPairName(chartViewModel.symbol)
        drawView.setDataManager(chartViewModel.drawDataManager)
        drawView.setKChartView(binding.kChartView)
        //设置小数点位置
        drawView.setDigits(chartViewModel.data?.digits ?: 2)
        //是否打开画线
        drawView.setDrawToolsOpen(false)

        // false sends the page view event instead of a button click event.
        trackProductDetail(false, "")
        // Sizes the chart for the current mode and indicator count before any data arrives.
        updateChartHeight()
    }

    /**
     * With isRequestChart true, the timer is stopped before the new chart request so the old
     * polling does not run alongside it. Sentiment and price change requests are always issued.
     * onResume passes false to refresh only those two, and a product switch passes
     * isSwitchingSymbol.
     */
    fun resetRequest(loading: Boolean, isRequestChart: Boolean = true, isSwitchingSymbol: Boolean = false) {
        if (isRequestChart) {
            chartViewModel.stopTimerRequest()
            // 重新请求k线
            chartViewModel.switchChartPeriod(loading, isSwitchingSymbol)
        }
        chartViewModel.tradeOrderTradeEmotion()
        chartViewModel.tradeOrderTradePriceChange()
    }

    /**
     * Highlights the shortcut button whose interval matches. Intervals from the extra row leave
     * all four unhighlighted and appear in the header label through updateIntervalUi. Every
     * interval except Tick sends a click event with the interval and portrait orientation.
     */
    private fun onIntervalSelected(interval: String, isIntervalItemClick: Boolean) {
        binding.text5M.setBackgroundResource(if (interval == "5m") R.drawable.shape_stroke_c00c79c_solid_c1f00c79c_r100 else R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
        binding.text30M.setBackgroundResource(if (interval == "30m") R.drawable.shape_stroke_c00c79c_solid_c1f00c79c_r100 else R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
        binding.text4H.setBackgroundResource(if (interval == "4h") R.drawable.shape_stroke_c00c79c_solid_c1f00c79c_r100 else R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
        binding.text1M.setBackgroundResource(if (interval == "1M") R.drawable.shape_stroke_c00c79c_solid_c1f00c79c_r100 else R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
        updateIntervalUi(interval)
        selectInterval(interval, isIntervalItemClick)
        if (interval != "Tick") {
            val data = JSONObject().apply {
                put("time_interval", interval)
                put("screen_orientation", "Portrait")
            }
            Analytics.trackEvent("CandlestickchartPage_TimeBtn_Click", data)
        }
    }

    private fun trackCancelTpSlConfirm(type: String) {
        val data = JSONObject().apply {
            put("order_id", chartViewModel.shareOrderData?.order ?: "")
            put("order_type", type)
        }
        Analytics.trackEvent("CancelTPSL_ConfirmClick", data)
    }

    /**
     * Returns null when the dialog was never shown or the weak reference has been cleared.
     */
    private fun getPriceChangeDialog(): BottomKLinePriceChangeDialog? {
        return priceChangeDialogRef?.get()
    }

    /**
     * Any exception while building the payload or sending it is printed and dropped, so analytics
     * cannot stop the view setup. Click events carry extra keys that view events omit.
     */
    private fun trackProductDetail(isClickBtnTrack: Boolean, buttonName: String) {
        try {
            val data = JSONObject().apply {
                put("trade_type", KLineActivity.getAccountType())
                put("is_optional", if (klineViewModel.isAddOptional) 1 else 0)
                put("product_group", "")
                put("product_symbol", chartViewModel.data?.symbol)
            }
            if (isClickBtnTrack) {
                data.put("button_name", buttonName)
                data.put("module_id", "")
                data.put("module_name", "")
                data.put("mkt_id", "")
                data.put("mkt_name", "")
                data.put("mkt_rank", "")
                data.put("target_url", "")
                Analytics.trackEvent("ProductDetailPage_Click", data)
            } else {
                Analytics.trackEvent("ProductDetailPage_View", data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is set only when it is non-null and non-empty. Both actions are optional, and a
     * missing one leaves its button with no extra effect.
     */
    private fun showActionDialog(
        title: String? = null,
        content: CharSequence?,
        startText: CharSequence?,
        endText: CharSequence?,
        startAction: (() -> Unit)? = null,
        endAction: (() -> Unit)? = null,
    ) {
        val builder = CenterActionDialog.Builder(requireActivity())
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        builder.setContent(content)
            .setStartText(startText?.toString())
            .setEndText(endText?.toString())
            .setOnStartListener {
                startAction?.invoke()
            }
            .setOnEndListener {
                endAction?.invoke()
            }
            .build()
            .showDialog()
    }

    //去横屏
    fun gotoHKLineScreen(isClickDrawSwitch: Boolean = false) {
        noRepeat(2000L) {
            //重置k线返回状态
            KLineSettingHolder.needResetKLine = true
            KLineSettingHolder.needRefreshKLine = true
            //系统版本满足、开启了传感器方向且不是点击画线开关时，进入横屏K线页
            if (ScreenOrientationConfig.isAndroidQOrAbove && SpManager.isSensorLandscapeEnabled(false) && !isClickDrawSwitch) {
                SpManager.setTradingViewLandscape(true)
                val intent = Intent(context, HKLineChartActivity::class.java)
                val settingData = TradingViewSettingData.getUserData()
                val line = settingData.line
                if (line != null) {
                    line.ask?.status = if (KLineSettingHolder.settingData?.askLineDisplay == true) 1 else 0
                    line.bid?.status = if (KLineSettingHolder.settingData?.bidLineDisplay == true) 1 else 0
                    line.tp?.status = if (KLineSettingHolder.settingData?.tpLineDisplay == true) 1 else 0
                    line.sl?.status = if (KLineSettingHolder.settingData?.slLineDisplay == true) 1 else 0
                    line.position?.status = if (KLineSettingHolder.settingData?.positionLineDisplay == true) 1 else 0
                    settingData.save()
                }
                intent.putExtra("product_name_en", chartViewModel.data?.symbol.ifNull())
                intent.putExtra("product_name_cn", chartViewModel.data?.symbol)
                intent.putExtra("chart_period", chartViewModel.period)
                intent.putExtra(
                    "chart_period_position",
                    chartViewModel.intervalToPosition(chartViewModel.selectedInterval)
                )
                // Digits come from ChartConfig here, not from the product data used elsewhere in
                // this file.
                intent.putExtra("chart_digits", ChartConfig.getDigits())
                intent.putExtra("chart_season", Constants.season)
                startActivityForResult(intent, 0)
            } else {
                SpManager.setTradingViewLandscape(false)
                // When a first-load list exists with N items, only the first N adapter items are
                // handed over. For example, a 500-item load followed by paging that leaves 520
                // items sends the first 500. With no list, every adapter item is sent.
                val newListData = chartViewModel.newListLiveData.value
                val size = newListData?.size ?: 0
                val items = if (size == 0) {
                    chartAdapter.getDatas()
                } else {
                    chartAdapter.getDatas().take(size)
                }
                // The scale and the cleared portrait flag are set before the rotation, so portrait
                // observers go quiet, and refreshOnSwitchChart can restore the scale on return.
                chartViewModel.klineScale = binding.kChartView.getKChartScaleX()//记住上次的缩放倍数
                chartViewModel.isScreenPortrait = false
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                chartViewModel.landScreenChangeRefreshLiveData.value = items
            }
            // 传递横屏标识
            KLineSettingHolder.isScreenPortrait = false
            chartViewModel.isClickDrawSwitch = isClickDrawSwitch
            Analytics.track("CandlestickchartPage_SwithLandscapeBtn_Click")
        }
    }

    /**
     * The current horizontal scale is saved so the next initView restores it. EventBus is
     * unregistered to match the registration in initParam.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("KLineChartNewFragment", "\u7ad6\u5c4fonDestroyView")
        SpManager.putKLineScale(binding.kChartView.getKChartScaleX())
        //解绑
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        LogUtil.d("KLineChartNewFragment", "onEventBus \u7ad6\u5c4f-tag:$tag")
        if (tag == "switch_account") {
            activity?.finish()
        } else if (tag == "data_success_order") {
            LogUtil.d(
                "KLineChartNewFragment",
                "\u7ad6\u5c4f-\u5237\u65b0\u6301\u4ed3\u8ba2\u5355\u5217\u8868 isScreenPortrait:" + chartViewModel.isScreenPortrait
            )
            if (!chartViewModel.isScreenPortrait) {
                return
            }
            //订单数据有变化
            chartViewModel.initOrderData()
            // 刷新订单标记
            binding.kChartView.setOrderData(chartViewModel.orderData)
            binding.kChartView.resetTpSlSelection()
        } else if (tag == "data_success_goods") {
            LogUtil.d(
                "KLineChartNewFragment",
                "\u7ad6\u5c4f-\u5237\u65b0\u4ea7\u54c1\u6570\u636e isScreenPortrait:" + chartViewModel.isScreenPortrait
            )
            if (!chartViewModel.isScreenPortrait) {
                return
            }
            //报价有变化
            chartViewModel.updateData()
        } else if (tag == "app_on_resume" && !isSharing) {
            //app回到前台
            if (chartViewModel.data?.symbol.isNullOrEmpty()) {
                activity?.finish()
            }
        } else if (tag == "event_kline_switch_product") {
            // 切换产品
            // 顶部提示消失
            binding.dragTipText.visibility = View.GONE
            // 十字光标隐藏
            binding.kChartView.setShowCrossLineUntilTouch(false)
            crossInfoBinding?.layoutCrossInfo?.visibility = View.GONE
            chartViewModel.data = klineViewModel.data
            chartViewModel.symbol = klineViewModel.symbol
            chartViewModel.initKLineSettingData()
            chartViewModel.initDrawData()

            isNoDataReceived = false
            // 重新请求数据
            resetRequest(true, isSwitchingSymbol = true)
        }
    }

    /**
     * Drops any TP/SL drag in progress and stops the chart's timer-driven redraws while the screen
     * is not visible.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.d("KLineChartNewFragment", "\u7ad6\u5c4fonPause")
        binding.kChartView.resetTpSlSelection()
        binding.kChartView.setAllowTimerInvalidate(false)
    }

    /**
     * Reads the draw tools preference again so the drawing layer follows the saved value. Unless
     * sharing or in the middle of a switch, it refreshes sentiment and price change without
     * requesting the chart again. The loader shows only if no no-data callback has been received
     * yet.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d("KLineChartNewFragment", "\u7ad6\u5c4fonResume")
        chartViewModel.isShowDraw = SpManager.isShowDrawTools()
        binding.drawView.visibility = if (!chartViewModel.isShowDraw) View.GONE else View.VISIBLE
        // 恢复计时器
        binding.kChartView.setAllowTimerInvalidate(true)
        // 刷新界面
        if (!isSharing && !chartViewModel.isSwitching) {
            KLineSettingHolder.isScreenPortrait = true //默认竖屏
            resetRequest(!isNoDataReceived, false)
        }
    }

    /**
     * Maps the event's period position to an interval and selects it with false, which always
     * requests the chart. A status of 1 turns a line on and anything else, including a missing
     * entry, turns it off. The chart reads these flags when refreshOnSwitchChart runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshChart(event: KLineEvent) {
        if (isSharing) {
            return
        }
        //更新图表周期按钮
        val interval = chartViewModel.positionToInterval(event.periodPosition)
        LogUtil.d("KLineChartNewFragment", "refreshChart\u8bf7\u6c42 interval:$interval")
        onIntervalSelected(interval, false)
        if (event.userDataTV != null) {
            //获取报价线的开关状态
            val line = event.userDataTV.line
            val settingData = KLineSettingHolder.settingData
            if (settingData != null) {
                settingData.askLineDisplay = line?.ask?.status == 1
                settingData.bidLineDisplay = line?.bid?.status == 1
                settingData.tpLineDisplay = line?.tp?.status == 1
                settingData.slLineDisplay = line?.sl?.status == 1
                settingData.positionLineDisplay = line?.position?.status == 1
            }
        }
    }

    /**
     * Sends the dragged price for the chosen side and keeps the other side from shareOrderData,
     * using 0 when that side is missing. Nothing is sent when no order is selected.
     */
    private fun onTpSlConfirm(isTakeProfit: Boolean, price: Float) {
        val shareOrderData = chartViewModel.shareOrderData
        if (shareOrderData != null) {
            if (isTakeProfit) {
                chartViewModel.setTakeProfitOrStopLoss(
                    price,
                    shareOrderData.stopLoss?.toFloatCatching() ?: 0f,
                    shareOrderData
                )
            } else {
                chartViewModel.setTakeProfitOrStopLoss(
                    shareOrderData.takeProfit?.toFloatCatching() ?: 0f,
                    price,
                    shareOrderData
                )
            }
        }
    }

    /**
     * Appending "000" turns the entity's second timestamp into milliseconds, and the season offset
     * in hours is then subtracted. For example, timestamp 7200 with season 2 gives 7200000 -
     * 7200000 = 0. Changing the stub's visibility inflates it the first time, after which
     * crossInfoBinding is bound; until then the method returns early.
     */
    private fun onCrossMove(
        item: Any?,
        index: Int,
        isShow: Boolean,
        alignEnd: Boolean,
    ) {
        val entity = item as? KLineEntity
        LogUtil.d("onSelectedChanged", "index:$index closePrice:${entity?.closePrice}")
        val timeZone = Constants.season
        val time = "${entity?.timestamp}000".toLongOrDefault() - timeZone * 3600000
        binding.chartTipFloatStub.visibility = if (isShow) View.VISIBLE else View.GONE
        if (crossInfoBinding == null) {
            return
        }
        crossInfoBinding?.layoutCrossInfo?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            // alignEnd moves the info box to the end edge, and otherwise it sits at the start
            // edge. The params are assigned back so the new gravity takes effect.
            val params = crossInfoBinding?.layoutCrossInfo?.layoutParams as? FrameLayout.LayoutParams
            if (!alignEnd) {
                params?.gravity = Gravity.START
            } else {
                params?.gravity = Gravity.END
            }
            crossInfoBinding?.layoutCrossInfo?.layoutParams = params
        }
        crossInfoBinding?.tvTime?.text = TimeUtil.formatDate(time, "dd/MM/yyyy HH:mm")
        crossInfoBinding?.tvOpen?.text = entity?.open.numFormat(ChartConfig.getDigits(), false)
        crossInfoBinding?.tvHigh?.text = entity?.high.numFormat(ChartConfig.getDigits(), false)
        crossInfoBinding?.tvLow?.text = entity?.low.numFormat(ChartConfig.getDigits(), false)
        crossInfoBinding?.tvClose?.text = entity?.close.numFormat(ChartConfig.getDigits(), true)
        updateCrossInfo(entity)
    }

    /**
     * Requests one older page when the leftmost candle is index 0 in portrait. isRequestLoadMore
     * blocks repeat requests while one is pending, and isEnableLoadMore becomes false after an
     * empty page arrives, which ends paging. The timestamp is passed on as the paging anchor.
     */
    private fun onScreenScroll(startIndex: Int, stopIndex: Int, timestamp: String?) {
        //滑动到最左侧时分页加载
        if (chartViewModel.isScreenPortrait && startIndex == 0 && !chartViewModel.isRequestLoadMore && chartViewModel.isEnableLoadMore) {
            LogUtil.d("KLineChartNewFragment", "\u7ad6\u5c4f\u5206\u9875\u8bf7\u6c42\u5f00\u59cb")
            chartViewModel.isRequestLoadMore = true
            chartViewModel.symbolsChart(true, true, false, timestamp)
        }
    }

    /**
     * Updates the list selection first, then applies the interval with dedupe, so tapping the
     * current interval sends no new request.
     */
    private fun onIntervalItemClick(position: Int) {
        val item = intervalAdapter.getItem(position)
        intervalAdapter.setSelected(item)
        onIntervalSelected(item, true)
    }

    /**
     * The item's mainType decides whether it toggles a main or a sub indicator. Any other type is
     * ignored and not tracked.
     */
    private fun onChartTypeItemClick(position: Int) {
        val mainType = indicatorAdapter.getItem(position).mainType
        if (mainType is KlineMainIndicator) {
            onMainIndicatorToggle(mainType)
            trackMetricsTabClick("Main", mainType.name)
        } else if (mainType is KlineSubIndicator) {
            onSubIndicatorToggle(mainType)
            trackMetricsTabClick("Sub", mainType.name)
        }
    }

    /**
     * Opening the extra row also drops any TP/SL drag in progress. The arrow turns 180 degrees
     * when open and returns to 0 when closed.
     */
    private fun onIntervalToggleClick() {
        binding.moreIntervalLayout.visibility = if (!isIntervalExpanded) View.VISIBLE else View.GONE
        val arrow: View = headerBinding.ivArrow
        val rotation: Float
        if (isIntervalExpanded) {
            rotation = 0f
        } else {
            binding.kChartView.resetTpSlSelection()
            rotation = 180f
        }
        arrow.rotation = rotation
        isIntervalExpanded = !isIntervalExpanded
    }

    private fun hideMoreIntervalLayout() {
        binding.moreIntervalLayout.visibility = View.GONE
        headerBinding.ivArrow.rotation = 0f
        isIntervalExpanded = false
    }

    /**
     * Any TP/SL drag is dropped first. When loginChecker takes the action, the dialog is shown
     * only through the lambda.
     */
    private fun onPriceChangeClick() {
        binding.kChartView.resetTpSlSelection()
        if (loginChecker.intercept { showPriceChangeDialog() }) {
            return
        }
        showPriceChangeDialog()
    }

    /**
     * The true flag asks for the extended price change data. It arrives on priceChangeDataMore,
     * and onPriceChanged binds it into this dialog through the weak reference.
     */
    private fun showPriceChangeDialog() {
        val dialog = BottomKLinePriceChangeDialog.Builder(requireActivity()).setProductData(chartViewModel.data).build()
        dialog.show()
        priceChangeDialogRef = WeakReference(dialog)
        chartViewModel.tradeOrderTradePriceChange(true)
        Analytics.track("CandlestickchartPage_PriceChange_Click")
    }

    /**
     * Each rate is (bid - close) / close * 100. For example, bid 105 against a week close of 100
     * gives diff 5 and "+5.00%". A missing or unparseable close becomes the -1.0 marker and shows
     * "--". Negative rates keep their own minus sign, so "+" is added only when diff >= 0.
     */
    private fun updatePriceChangeTexts() {
        val chartsBean = chartViewModel.data
        val tradeOrderHS = chartViewModel.priceChangeData

        if (chartsBean == null || tradeOrderHS == null) {
            binding.text1DValue.text = "--"
            binding.text1DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
            binding.text7DValue.text = "--"
            binding.text7DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
            binding.text30DValue.text = "--"
            binding.text30DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
            return
        }
        val prevClose = tradeOrderHS.yesterdayClose.toDoubleOrDefault(-1.0)
        if (prevClose == -1.0) {
            binding.text1DValue.text = "--"
            binding.text1DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
        } else {
            val diff = chartsBean.bid - prevClose
            val rate = diff / prevClose * 100
            binding.text1DValue.text = (if (diff >= 0) "+" else "") + "${rate.numFormat(2, true)}%"
            klineViewModel.setTextColorByDiff(context, binding.text1DValue, diff)
        }

        val weekClose = tradeOrderHS.weekClose.toDoubleOrDefault(-1.0)
        if (weekClose == -1.0) {
            binding.text7DValue.text = "--"
            binding.text7DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
        } else {
            val diff = chartsBean.bid - weekClose
            val rate = diff / weekClose * 100
            binding.text7DValue.text = (if (diff >= 0) "+" else "") + "${rate.numFormat(2, true)}%"
            klineViewModel.setTextColorByDiff(context, binding.text7DValue, diff)
        }

        val monthClose = tradeOrderHS.monthClose.toDoubleOrDefault(-1.0)
        if (monthClose == -1.0) {
            binding.text30DValue.text = "--"
            binding.text30DValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.c1e1e1e))
        } else {
            val diff = chartsBean.bid - monthClose
            val rate = diff / monthClose * 100
            binding.text30DValue.text = (if (diff >= 0) "+" else "") + "${rate.numFormat(2, true)}%"
            klineViewModel.setTextColorByDiff(context, binding.text30DValue, diff)
        }
    }

    /**
     * Logged-out users go straight to login without passing through loginChecker.
     */
    private fun onPriceAlertClick() {
        if (!UserSession.isLogin()) {
            openActivity(LoginActivity::class.java)
            return
        }
        if (loginChecker.intercept { openPriceAlert() }) {
            return
        }
        openPriceAlert()
    }

    private fun openPriceAlert() {
        val bundle = Bundle().apply {
            putString("param_product_name", chartViewModel.symbol)
        }
        openActivity(PriceAlterListActivity::class.java, bundle)
    }

    /**
     * Opens the account manager with is_from 2. The virtual-account dialog in placeOrder calls it.
     */
    private fun openAccountManager() {
        val bundle = Bundle().apply {
            putInt("is_from", 2)
        }
        startActivity(Intent(activity, AccountManagerActivity::class.java).putExtras(bundle))
    }

    /**
     * The click is tracked before any check, so blocked taps are counted too. enable "0" means
     * untradable, "1" means close only, and a closed market blocks the order. Direction 0 means
     * buy.
     */
    private fun onBuyClick() {
        trackTradeClick("buy")
        if ("0" == chartViewModel.data?.enable) {
            ToastUtil.showToast(getString(R.string.this_symbol_is_untradable))
            return
        }
        if ("1" == chartViewModel.data?.enable) {
            ToastUtil.showToast(getString(R.string.this_symbol_can_only_be_closed))
            return
        }
        if (chartViewModel.data?.marketClose == true) {
            ToastUtil.showToast(getString(R.string.trading_disabled))
            return
        }
        if (loginChecker.intercept { placeOrder(0) }) {
            return
        }
        placeOrder(0)
    }

    /**
     * Same checks as onBuyClick, with direction 1 for sell.
     */
    private fun onSellClick() {
        trackTradeClick("sell")
        if ("0" == chartViewModel.data?.enable) {
            ToastUtil.showToast(getString(R.string.this_symbol_is_untradable))
            return
        }
        if ("1" == chartViewModel.data?.enable) {
            ToastUtil.showToast(getString(R.string.this_symbol_can_only_be_closed))
            return
        }
        if (chartViewModel.data?.marketClose == true) {
            ToastUtil.showToast(getString(R.string.trading_disabled))
            return
        }
        if (loginChecker.intercept { placeOrder(1) }) {
            return
        }
        placeOrder(1)
    }

    private fun trackTradeClick(type: String) {
        Analytics.track(
            if (type == "sell") "CandlestickchartPage_SellBtn_Click" else "CandlestickchartPage_BuyBtn_Click"
        )
    }

    /**
     * Logged-out users are sent to login. Virtual accounts get a dialog leading to the account
     * manager instead of an order. Otherwise the order flow opens, skipping the order page when
     * quick trade is enabled, and MainActivity is then finished through ActivityStack.
     */
    private fun placeOrder(direction: Int) {
        if (!UserSession.isLogin()) {
            openActivity(LoginActivity::class.java)
            return
        }
        val eventData = Bundle().apply {
            putString("Trade", if (direction == 0) "Buy" else "Sell")
            putString("Account", if (UserSession.isDemo()) "Demo" else "Live")
        }
        Analytics.logEvent("KLine_Trade", eventData)
        if (UserSession.isVirtualAccount()) {
            activity?.let {
                CenterActionDialog.Builder(it).setContent(getString(R.string.you_must_be_trade))
                    .setEndText(getString(R.string.log_in))
                    .setOnEndListener { openAccountManager() }
                    .build()
                    .showDialog()
            }
            return
        }
        OrderViewModel.openOrder(
            requireActivity(),
            chartViewModel.data?.symbol ?: "",
            direction.toString(),
            showOrderPage = !SpManager.isQuickTradeEnabled()
        )
        ActivityStack.getInstance().finishActivity(MainActivity::class.java)
    }

    //弹出没有交易权限的弹窗
    private fun showCenterActionDialogForLogout(msg: String) {
        CenterActionDialog.Builder(requireActivity()).setContent(msg.ifNull()).setSingleButton(true)
            .setOnSingleButtonListener { logoutAccount() }
            .build()
            .showDialog()
    }

    //退出账户
    private fun logoutAccount() {
        // Posts the "logout_account" tag on EventBus for other subscribers. This fragment's own
        // handler does nothing with that tag.
        EventBus.getDefault().post("logout_account")
    }

    /**
     * Shows the error stub only when noData is true, which inflates it the first time. The flag
     * set here changes how onResume reloads.
     */
    private fun onNoDataChanged(noData: Boolean) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        LogUtil.d("KLineChartNewFragment", "noDataLiveData \u7ad6\u5c4f\u65e0\u6570\u636e $noData")
        binding.noDataStub.visibility = if (!noData) View.GONE else View.VISIBLE
        isNoDataReceived = true
    }

    //十字信息框：绑定
    private fun onOverlayInflate(stub: ViewStub, inflated: View) {
        if (crossInfoBinding == null) {
            crossInfoBinding = LayoutCrossInfoBinding.bind(inflated)
            //根据语言调整十字线信息的显示方向
            if (LocaleManager.isRtl()) {
                crossInfoBinding?.layoutCrossInfo?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                crossInfoBinding?.layoutCrossInfo?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * Works on decimal strings through mathSub, mathDiv and mathMul. For example, close 1.1050 and
     * previous close 1.1000 give a change of 0.005 and a percent of about 0.45%. Amplitude is
     * (high - low) / open, so high 1.12, low 1.10 and open 1.11 give about 1.80%. An open of 0
     * uses "0.0" so there is no division.
     */
    private fun updateCrossInfo(chartsBean: KLineEntity?) {
        if (chartsBean == null) {
            //十字线手指点击的不是有效的k线图
            crossInfoBinding?.tvChange?.text = "--"
            crossInfoBinding?.tvChangePercent?.text = "--"
            crossInfoBinding?.tvChange?.setTextColor(ChartConfig.getFlatColor())
            crossInfoBinding?.tvChangePercent?.setTextColor(ChartConfig.getFlatColor())
            crossInfoBinding?.tvAmplitude?.text = "0.0"
            return
        }
        val strBid = chartsBean.close.toString().ifNull()
        val prevClose = chartsBean.prevClose?.toString().ifNull()

        val strHigh = chartsBean.high.toString().ifNull()
        val strLow = chartsBean.low.toString().ifNull()
        val strOpen = chartsBean.open.toString().ifNull()
        if (prevClose.isNotEmpty()) {
            //十字线显示涨跌额和涨跌幅
            val strChange = strBid.mathSub(prevClose)
            crossInfoBinding?.tvChange?.text = strChange.formatDecimal(ChartConfig.getDigits(), true)
            val strChangePercent = strChange.mathDiv(prevClose, 4).mathMul("100")
            crossInfoBinding?.tvChangePercent?.text =
                strChangePercent.formatDecimalOrDefault(2, false, "0.00") + "%"
            val changeValue = strChange.toDoubleOrDefault()
            crossInfoBinding?.tvChange?.setTextColor(
                when {
                    changeValue > 0.0 -> ChartConfig.getRiseColor()
                    changeValue < 0.0 -> ChartConfig.getFallColor()
                    else -> ChartConfig.getFlatColor()
                }
            )
            val changePercentValue = strChangePercent.toDoubleOrDefault()
            crossInfoBinding?.tvChangePercent?.setTextColor(
                when {
                    changePercentValue > 0.0 -> ChartConfig.getRiseColor()
                    changePercentValue < 0.0 -> ChartConfig.getFallColor()
                    else -> ChartConfig.getFlatColor()
                }
            )
        } else {
            crossInfoBinding?.tvChange?.text = "--"
            crossInfoBinding?.tvChangePercent?.text = "--"
            crossInfoBinding?.tvChange?.setTextColor(ChartConfig.getFlatColor())
            crossInfoBinding?.tvChangePercent?.setTextColor(ChartConfig.getFlatColor())
        }
        //振幅
        val strAmpPercent = if (strOpen.toDoubleOrDefault() == 0.0) "0.0" else strHigh.mathSub(strLow).mathDiv(strOpen, 4)
        crossInfoBinding?.tvAmplitude?.text =
            strAmpPercent.mathMul("100").formatDecimalOrDefault(2, false, "0.00") + "%"
    }

    /**
     * Starts at 400dp. Time-share adds 30.5dp. In candle mode, no sub indicators removes one child
     * height, one keeps the base, and n indicators add (n - 1) child heights; for example, 3
     * indicators with an 80 px child height give 400dp + 160 px. childHeight is already in pixels
     * because getDimension returns pixels.
     */
    fun updateChartHeight() {
        // 图表和子区域高度设置
        val childHeight = resources.getDimension(com.example.myapplication.R.dimen.child_height)
        // 默认高度
        var dynamicHeight = 400.dp2px()
        val layoutParams = binding.kChartView.layoutParams
        if (chartViewModel.isTimeShare) {
            //分时
            // In time-share mode the height is 30.5dp above the 400dp default, with or without
            // sub indicators.
            dynamicHeight += 30.5.dp.toInt()
        } else {
            if (chartViewModel.subIndicatorList.size <= 1) {
                //不显示副指标，高度减去一个子区域的高度
                if (chartViewModel.subIndicatorList.size < 1) {
                    dynamicHeight -= childHeight.toInt()
                }
            } else {
                //有2个以上副指标，每多一个增加一个子区域的高度
                dynamicHeight += ((chartViewModel.subIndicatorList.size - 1) * childHeight).toInt()
            }
        }
        //更新图表高度
        layoutParams.height = dynamicHeight
        binding.kChartView.layoutParams = layoutParams
    }

    /**
     * An empty page sets isEnableLoadMore to false, which stops further paging in onScreenScroll.
     * The interval seconds are applied before the page is added.
     */
    private fun onAddListData(addData: List<KLineEntity>) {
        //分页数据加载完成
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        hideLoading()
        chartViewModel.isEnableLoadMore = addData.isNotEmpty()
        LogUtil.d("KLineChartNewFragment", "addListLiveData \u7ad6\u5c4f\u5206\u9875\u8bf7\u6c42\u5b8c\u6210 " + addData.size)
        binding.kChartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
        chartAdapter.setIntervalSeconds(chartViewModel.secondFromInterval)
        chartAdapter.addHistoryData(addData)
    }

    /**
     * An empty batch still updates the chart options but leaves the data unchanged.
     */
    private fun onAutoRefresh(list: List<KLineEntity>) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        LogUtil.d("KLineChartNewFragment", "autoRefreshLiveData \u7ad6\u5c4f\u81ea\u52a8\u5237\u65b0 " + list.size)
        binding.kChartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
        if (list.isNotEmpty()) {
            chartAdapter.refreshData(list)
        }
    }

    private fun onDrawNextData() {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        LogUtil.d("KLineChartNewFragment", "drawNextDataLiveData \u7ad6\u5c4f\u884c\u60c5\u6570\u636e\u753b\u56fe")
        drawNextData()
    }

    /**
     * Appends a new candle priced at originalBid for the current period, but never while the
     * market is closed or no product data is loaded.
     */
    private fun drawNextData() {
        val chartBean = chartViewModel.data
        if (chartBean != null && !chartBean.marketClose) {
            chartAdapter.appendNextCandle(
                chartBean.originalBid,
                chartViewModel.period
            )
        }
    }

    /**
     * Delivered on first load and after each interval switch. Digits are updated first so the
     * quote board and chart values format with the new precision.
     */
    private fun onPriceChartDigits(list: List<KLineEntity>) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        LogUtil.d(
            "KLineChartNewFragment",
            "newListLiveData \u7ad6\u5c4f\u9996\u6b21\u6216\u5207\u6362\u65f6\u95f4 " + list.size + " isSwitching:" + chartViewModel.isSwitching
        )
        //精度更新图表
        binding.kChartView.setDigit(chartViewModel.data?.digits.ifNullInt(2))
        onSymbolTickUpdate()
        updateKLineData(list)
    }

    /**
     * Full reset sequence: chart options, interval seconds, then the new data, followed by layout
     * changes that depend on time-share mode (main type, button margin, bar and divider
     * visibility, height, indicators and line color).
     */
    private fun updateKLineData(list: List<KLineEntity>) {
        hideLoading()
        binding.kChartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
        chartAdapter.setIntervalSeconds(chartViewModel.secondFromInterval)
        chartAdapter.setNewData(list, true)
        binding.kChartView.setMainType(if (chartViewModel.isTimeShare) 1 else 2)
        updateTimeShareMargin(chartViewModel.isTimeShare)
        binding.chartTypeRecyclerView.visibility = if (!chartViewModel.isTimeShare) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.splitKLineView.visibility = if (!chartViewModel.isTimeShare) {
            View.VISIBLE
        } else {
            View.GONE
        }
        updateChartHeight()
        updateSubIndicatorChart()
        updateMainIndicatorChart()
        updateTimeShareColors()
    }

    /**
     * Runs when returning from landscape. It rebuilds order marks, restores the scale saved in
     * gotoHKLineScreen, and applies the indicator and line settings that may have changed there.
     * An empty list reissues the chart request; otherwise the list is drawn directly and the
     * crosshair is hidden.
     */
    private fun refreshOnSwitchChart(list: List<KLineEntity>) {
        if (isSharing) {
            return
        }
        LogUtil.d("KLineChartNewFragment", "screenChangeRefreshLiveData \u5207\u6362\u7ad6\u5c4f")
        binding.drawView.visibility = if (chartViewModel.isShowDraw) View.VISIBLE else View.GONE
        binding.drawView.setDrawToolsOpen(false)
        chartViewModel.initOrderData()
        // 刷新订单标记
        binding.kChartView.setOrderData(chartViewModel.orderData)
        binding.kChartView.resetTpSlSelection()
        binding.kChartView.setKChartScaleX(chartViewModel.klineScale)
        // 竖屏切换回来需要重新设置下指标
        indicatorAdapter.setSelectedIndicators(chartViewModel.mainIndicatorList, chartViewModel.subIndicatorList)
        //画多空线
        binding.kChartView.setShowBuyLine(KLineSettingHolder.settingData?.askLineDisplay.ifNull())
        binding.kChartView.setShowSellLine(KLineSettingHolder.settingData?.bidLineDisplay.ifNull())
        binding.kChartView.setShowTpLine(KLineSettingHolder.settingData?.tpLineDisplay.ifNull())
        binding.kChartView.setShowSlLine(KLineSettingHolder.settingData?.slLineDisplay.ifNull())
        binding.kChartView.setDrawPositionLine(KLineSettingHolder.settingData?.positionLineDisplay.ifNull())

        if (list.isEmpty()) {
            //请求
            onIntervalSelected(chartViewModel.selectedInterval, false)
        } else {
            updateIntervalUi(chartViewModel.selectedInterval)
            intervalAdapter.setSelected(chartViewModel.selectedInterval)
            binding.kChartView.setShowCrossLineUntilTouch(false)
            crossInfoBinding?.layoutCrossInfo?.visibility = View.GONE
            updateKLineData(list)
        }
    }

    /**
     * Taps on the current interval return early. Programmatic calls always proceed. A change
     * persists the interval, re-enables paging, hides the crosshair, stops polling and requests
     * the new period with the loader.
     */
    private fun selectInterval(interval: String, isIntervalItemClick: Boolean) {
        if (isIntervalItemClick && interval == chartViewModel.selectedInterval) {
            return
        }
        chartViewModel.selectedInterval = interval
        chartViewModel.isTimeShare = interval == "Tick"
        binding.kChartView.setShowCrossLineUntilTouch(false)
        crossInfoBinding?.layoutCrossInfo?.visibility = View.GONE
        chartViewModel.isEnableLoadMore = true
        SpManager.putChartInterval(interval)
        chartViewModel.stopTimerRequest()
        chartViewModel.switchChartPeriod(true)
    }

    /**
     * When the interval belongs to the extra row, the header shows its name in medium primary
     * text. Otherwise it shows the generic label in regular tertiary text. The extra row is always
     * collapsed first.
     */
    fun updateIntervalUi(interval: String) {
        hideMoreIntervalLayout()
        val contains = chartViewModel.moreIntervalList.contains(interval)
        intervalAdapter.setSelected(interval)
        if (contains) {
            headerBinding.tvMore.text = interval
            headerBinding.tvMore.setTextColor(ThemeColors.getColor(requireContext(), R.attr.color_c1e1e1e_cebffffff))
            headerBinding.tvMore.setFontMedium()
        } else {
            headerBinding.tvMore.text = getString(R.string.more)
            headerBinding.tvMore.setTextColor(ThemeColors.getColor(requireContext(), R.attr.color_ca61e1e1e_c99ffffff))
            headerBinding.tvMore.setFontRegular()
        }
    }

    //分时配置
    fun updateTimeShareMargin(isTimeShare: Boolean) {
        var topMargin = 260.dp2px()
        if (isTimeShare) {
            //顶部间隙增大
            topMargin += 110.dp2px()
        }

        val layoutParam = binding.switchImage.layoutParams
        val params = layoutParam as? ConstraintLayout.LayoutParams
        params?.topMargin = topMargin
        binding.switchImage.layoutParams = params
    }

    //根据产品是否开盘，更新报价、多空线和买卖按钮
    private fun onSymbolTickUpdate() {
        if (AppStatus.isBackground() || chartViewModel.isSwitching) {
            return
        }

        val chartBean = chartViewModel.data ?: return
        val bid = if (chartBean.bidUI == "-") "--" else chartBean.bidUI
        binding.textBid.text = chartBean.bidUI
        binding.textAsk.text = chartBean.askUI
        binding.spreadText.text = DateUtils.getSpread(chartBean.ask, chartBean.bid, chartBean.digits)
        //买卖线
        binding.kChartView.setCurrentPrice(chartBean.bid)
        if (chartBean.lasttime != "0") {
            //更新当前值
            chartAdapter.updateLastPrice(
                chartBean.originalBid,
            )
        }
        binding.kChartView.setBuyPrice(chartBean.originalAsk)
        binding.kChartView.setSellPrice(chartBean.originalBid)
        binding.textBoardSellPrice.text = bid
        //更新最高价、昨收价和最低价
        binding.textBoardHigh.text = chartBean.maxprice.numFormat(
            chartBean.digits, false
        )
        binding.textBoardClose.text = chartBean.closePrice
        binding.textBoardLow.text = chartBean.minprice.numFormat(
            chartBean.digits, false
        )
        //更新涨跌额和涨跌幅
        val percent =
            " (" + (if (chartBean.rose > 0f) "+" else "") + chartBean.roseUI + "%)"
        val sign =
            (if (chartBean.diff > 0f && chartBean.diffUI != "--") "+" else "")
        binding.textBoardDiff.text = sign + "${chartBean.diffUI}${percent}"
        klineViewModel.setTextColorByDiff(context, binding.textBoardDiff, chartBean.diff)
        //休市
        if (chartBean.marketClose) {
            binding.sellView.background = disabledBackground
            binding.buyView.background = disabledBackground
            binding.tradeTimeText.text = getString(R.string.market_closed)
        } else if ("1" == chartBean.enable) {
            //仅可平仓
            binding.sellView.background = disabledBackground
            binding.buyView.background = disabledBackground
        } else {
            binding.sellView.background = sellBackground
            binding.buyView.background = buyBackground
            val lasttime = chartBean.lasttime
            if ("0" == lasttime) {
                //没数据不显示
                binding.tradeTimeText.visibility = View.INVISIBLE
            } else {
                binding.tradeTimeText.visibility = View.VISIBLE
                // Uses an English locale so the GMT offset digits stay Latin. For example, season
                // 3 renders as "GMT+3".
                binding.tradeTimeText.text = Formatter(Locale.ENGLISH).format(
                    getString(R.string.trading) + " (%s GMT+%d)",
                    TimeFormatUtils.formatLastTime(lasttime, "MM/dd HH:mm:ss"), Constants.season
                ).toString()
            }
        }
        updateTimeShareColors()
    }

    /**
     * At most four sub indicators are kept. Adding a fifth drops the oldest at index 0, so [A, B,
     * C, D] plus E becomes [B, C, D, E]. The height is recalculated because each sub indicator has
     * its own child area.
     */
    private fun onSubIndicatorToggle(klineOtherEnum: KlineSubIndicator) {
        //添加或删除副指标
        if (chartViewModel.subIndicatorList.contains(klineOtherEnum)) {
            chartViewModel.subIndicatorList.remove(klineOtherEnum)
        } else {
            if (chartViewModel.subIndicatorList.size >= 4) {
                chartViewModel.subIndicatorList.removeAt(0)
            }
            chartViewModel.subIndicatorList.add(klineOtherEnum)
        }
        indicatorAdapter.setSelectedSubIndicators(chartViewModel.subIndicatorList)
        // 更新高度并重绘
        updateChartHeight()
        updateSubIndicatorChart()
    }

    /**
     * At most two main indicators are kept, and the oldest is dropped first. Main indicators draw
     * inside the main area, so the height is not recalculated.
     */
    fun onMainIndicatorToggle(klineMainEnum: KlineMainIndicator) {
        //添加或删除主指标
        if (chartViewModel.mainIndicatorList.contains(klineMainEnum)) {
            chartViewModel.mainIndicatorList.remove(klineMainEnum)
        } else {
            if (chartViewModel.mainIndicatorList.size >= 2) {
                chartViewModel.mainIndicatorList.removeAt(0)
            }
            chartViewModel.mainIndicatorList.add(klineMainEnum)
        }
        indicatorAdapter.setSelectedMainIndicators(chartViewModel.mainIndicatorList)
        updateMainIndicatorChart()
    }

    private fun trackMetricsTabClick(category: String, indicator: String) {
        val data = JSONObject().apply {
            put("metrics_tab", indicator)
        }
        Analytics.trackEvent("CandlestickchartPage_MetricsTab_Click", data)
    }

    /**
     * Links the sentiment helper to the same loginChecker used by the trade and alert actions.
     */
    private fun initLoginChecker() {
        emotionController.bind(loginChecker)
    }

    /**
     * Only portrait reacts, so loading started from landscape does not show a loader here.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Called from a posted runnable after the first layout, so textBoardDiff has a real bottom
     * position.
     */
    private fun updateScrollThreshold() {
        if (binding == null) {
            return
        }
        if (binding.intervalRecyclerView == null) {
            return
        }
        scrollThreshold = binding.textBoardDiff.bottom
    }

    /**
     * Shows a single-button dialog whose button posts the logout tag. The message falls back
     * through ifNull when absent.
     */
    private fun showTokenError(errorMsg: String?) {
        //Token过期处理
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        showCenterActionDialogForLogout(errorMsg.ifNull())
    }

    /**
     * Rebuilds order marks only when asked. The TP/SL drag selection is always cleared.
     */
    private fun onResetLine(isResetOrder: Boolean) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        if (isResetOrder) {
            chartViewModel.initOrderData()
            binding.kChartView.setOrderData(chartViewModel.orderData)
        }
        binding.kChartView.resetTpSlSelection()
    }

    /**
     * Called on each quote refresh in portrait. It updates the quote board, the 1D/7D/30D rates
     * and any open price change dialog.
     */
    private fun onRefreshCallback(refresh: Boolean?) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        onSymbolTickUpdate()
        updatePriceChangeTexts()
        getPriceChangeDialog()?.refreshPrices()
    }

    /**
     * Only portrait deliveries change isSharing.
     */
    private fun onShareChanged(sharing: Boolean?) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        isSharing = sharing.ifNull()
    }

    private fun updateSubIndicatorChart() {
        if (chartViewModel.isTimeShare) {
            binding.kChartView.setChildDrawList(ArrayList())
        } else {
            binding.kChartView.setChildDrawList(chartViewModel.subIndicatorList)
        }
    }

    private fun updateMainIndicatorChart() {
        if (chartViewModel.isTimeShare) {
            binding.kChartView.setMainChildDrawList(ArrayList())
        } else {
            binding.kChartView.setMainChildDrawList(chartViewModel.mainIndicatorList)
        }
    }

    /**
     * sellMarkupOrder is parsed as a whole percent and used only within 0..100. Buy is the
     * remainder, so sell 30 gives buy 70 and the guideline moves to 0.7. A 100% buy share is drawn
     * at 0.99 so a sliver of the sell bar stays visible. An error hides the block and shows the
     * message.
     */
    private fun onTradeEmotion(state: UiState) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        if (state is UiState.Success) {
            val emotion = state.data as ChartTradeEmotion?
            if (emotion != null) {
                binding.tradeSentimentLayout.visibility = View.VISIBLE
                val sellCount = emotion.sellMarkupOrder.toIntOrDefault()
                if (sellCount in 0..100) {
                    val buyCount = 100 - sellCount
                    val percent = buyCount / 100f
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.percentLayout)
                    //买入占满时保留少量卖出区域
                    constraintSet.setGuidelinePercent(binding.guideline3.id, if (percent == 1f) 0.99f else percent)
                    constraintSet.applyTo(binding.percentLayout)
                    binding.sentimentBuyValueText.text = "$buyCount%"
                    binding.sentimentSellValueText.text = "$sellCount%"
                }
            }
        } else if (state is UiState.Error) {
            //情绪隐藏
            binding.tradeSentimentLayout.visibility = View.GONE
            ToastUtil.showToast(state.message)
        }
    }

    /**
     * Dropped when the dialog is gone, since the weak reference then returns null.
     */
    private fun onPriceChanged(change: ChartPriceChange) {
        if (!chartViewModel.isScreenPortrait) {
            return
        }
        getPriceChangeDialog()?.bindPriceChange(change)
    }

    //分时图根据涨跌设置颜色
    private fun updateTimeShareColors() {
        if (!chartViewModel.isTimeShare) {
            return
        }
        val rose = chartViewModel.data?.rose ?: 0f
        val color = if (rose < 0f) {
            fallColor
        } else if (rose > 0f) {
            riseColor
        } else {
            flatColor
        }
        binding.kChartView.setMinuteWhiteColor(color)
        binding.kChartView.setMinuterStartColor(color)
        binding.kChartView.setMinuteStopColor(transparentColor)
    }

    /**
     * Shown only once per fragment and only while the tip is not already visible.
     */
    private fun showTopHint() {
        if (binding.dragTipText.visibility != View.VISIBLE && !isTopHintShown) {
            isTopHintShown = true
            binding.dragTipText.visibility = View.VISIBLE
        }
    }

    /**
     * Drops any drag in progress first. Closing the dialog opens the guide dialog and logs the
     * account type. Each toggle goes to onSettingsLineToggle.
     */
    private fun showSettingsDialog() {
        binding.kChartView.resetTpSlSelection()
        val dialog = BottomKLineSettingsDialog.Builder(requireActivity()).build()
        settingsDialog = dialog
        dialog?.setOnCloseListener {
            showChartSettings()
        }
        settingsDialog?.setOnItemSelectedListener { index, isChecked ->
            onSettingsLineToggle(index, isChecked)
        }
        settingsDialog?.show()
        Analytics.track("CandlestickchartPage_SettingBtn_Click")
    }

    /**
     * The account type is "-" when logged out and is otherwise checked in order: copy trading,
     * then demo, then live.
     */
    private fun showChartSettings() {
        showGuideDialog()
        val accountType = if (!UserSession.isLogin()) {
            "-"
        } else if (UserSession.isCopyTrading()) {
            "Copy_trading"
        } else if (UserSession.isDemo()) {
            "Demo"
        } else {
            "Live"
        }
        Analytics.logEvent(
            "trade_kline_user_guide_button_click",
            bundleOf("Type_of_account" to accountType, "Mode" to "Lite-vertical-settings")
        )
    }

    /**
     * Index 0 is ask, 1 bid, 2 the open position line, 3 take profit and 4 stop loss. Each change
     * updates the chart and the shared settingData, which gotoHKLineScreen copies to the landscape
     * settings. Any other index changes nothing and logs empty line and toggle values.
     */
    private fun onSettingsLineToggle(index: Int, isChecked: Boolean) {
        val bundle = Bundle()
        var line = ""
        var toggle = ""
        when (index) {
            0 -> {
                line = "Ask"
                toggle = if (isChecked) "On" else "Off"
                binding.kChartView.setShowBuyLine(isChecked)
                KLineSettingHolder.settingData?.askLineDisplay = isChecked
            }
            1 -> {
                line = "Bid"
                toggle = if (isChecked) "On" else "Off"
                binding.kChartView.setShowSellLine(isChecked)
                KLineSettingHolder.settingData?.bidLineDisplay = isChecked
            }
            2 -> {
                line = "Open"
                toggle = if (isChecked) "On" else "Off"
                binding.kChartView.setDrawPositionLine(isChecked)
                KLineSettingHolder.settingData?.positionLineDisplay = isChecked
            }
            3 -> {
                line = "TP"
                toggle = if (isChecked) "On" else "Off"
                binding.kChartView.setShowTpLine(isChecked)
                KLineSettingHolder.settingData?.tpLineDisplay = isChecked
            }
            4 -> {
                line = "SL"
                toggle = if (isChecked) "On" else "Off"
                binding.kChartView.setShowSlLine(isChecked)
                KLineSettingHolder.settingData?.slLineDisplay = isChecked
            }
        }
        bundle.putString("Account_type", KLineActivity.getAccountType())
        bundle.putString("Mode", "Lite-vertical")
        bundle.putString("Line", line)
        bundle.putString("Toggle", toggle)
        Analytics.logEvent("trade_kline_settings_line_button_click", bundle)
    }

    /**
     * Keeps the latest guide dialog in guideDialog; a new one is built on every call.
     */
    private fun showGuideDialog() {
        val dialog = BottomKLineNewGuideDialog.Builder(requireActivity()).build()
        guideDialog = dialog
        dialog?.show()
    }

}
