/*
 * Runs the landscape candlestick chart screen on top of two activity-scoped view models. LiveData
 * streams from the shared chart view model deliver the first page, paging results, auto refreshes
 * and next-candle ticks, and each one is fed into a KLineAdapter attached to the chart view. Most
 * observers return early while viewModel.isScreenPortrait is true, so only the active orientation
 * handles an update. User actions write into the view model, KLineSettingHolder or SpManager and
 * then push the result back into the chart. These actions include interval taps, indicator
 * toggles, drawing tools, TP/SL line drags, order selection and line settings. exitLandscape hands
 * the loaded candles back through screenChangeRefreshLiveData before the orientation flips, and
 * EventBus string events either refresh orders and quotes or force that exit.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppStatus
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.kchart.toolbar.KLineToolbarDefaults
import cn.com.torrovo.common.view.popup.bean.DrawingBean2
import cn.com.torrovo.common.view.popup.bean.KLineViewSettingData
import cn.com.torrovo.common.view.popup.bean.MainBean
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.page.setting.viewmodel.KLineChartNewViewModel
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.kchart.pop.LandDrawerKChartSettingsDialog
import cn.com.torrovo.trade.model.KLineViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import com.example.myapplication.R.dimen
import com.github.zaldavex.kchartlib.chart.BaseKChartView
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity
import com.github.zaldavex.kchartlib.helper.chart.KChartView
import com.upex.common.drawTools.DrawType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fragment bound to LandKlineBinding; it is open, and subclasses can override refreshQuote,
 * colorFall, colorSelectedValueText and closeIcon.
 */
open class LandKlineChartFragment : BaseFragment<LandKlineBinding>() {

    /**
     * Binding for the crosshair info panel. It stays null until vsCrossInfo is first inflated by
     * onCrossMoved and is cleared again in onDestroyView, so every use goes through a safe call.
     */
    private var klineInfoBinding: KlineInfoBinding? = null
    private var settingsDialog: LandDrawerKChartSettingsDialog? = null
    /**
     * Becomes true on the first TP or SL line selection so the drag tip is shown only once;
     * nothing in this class sets it back to false.
     */
    private var isTpSlLineSelected = false
    /**
     * Activity-scoped, so it holds the data, flags and scale that the portrait screen and this
     * fragment read and write.
     */
    val viewModel by activityViewModels<KLineChartNewViewModel>()
    private val klineViewModel by activityViewModels<KLineViewModel>()
    /**
     * Holds the candles drawn by chartView; handleNewData replaces its content, addListLiveData
     * adds history pages, and drawNextData appends live candles.
     */
    private val klineAdapter = KLineAdapter()

    /**
     * Size of the last full list passed to handleNewData; exitLandscape returns only the first
     * dataSize adapter items, and 0 (reset in onFragmentCreate) means the whole adapter list is
     * returned. Example: a first page of 500 and a later page of 300 leave 800 items, of which
     * exitLandscape takes the first 500.
     */
    private var dataSize = 0

    /**
     * Rise color, used for the time-share line when the product's rose is positive; lazy because
     * requireContext only works once the fragment is attached.
     */
    val colorRise by lazy {
        ContextCompat.getColor(requireContext(), R.color.c00c79c)
    }
    open val colorFall by lazy {
        ContextCompat.getColor(requireContext(), R.color.ce35728)
    }
    /**
     * Transparent end color of the time-share gradient set in updateMinuteColor.
     */
    private val minuteStopColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.transparent)
    }
    /**
     * Theme-attribute colors are resolved through the lazy delegate once per fragment instance and
     * reused afterwards.
     */
    val colorGridLine by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.color_c0a1e1e1e_c262930)
    }
    private val colorPriceText by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.color_ca61e1e1e_c99ffffff)
    }
    private val colorSelected by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.color_c1e1e1e_cebffffff)
    }

    open val colorSelectedValueText by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.color_cebffffff_c1e1e1e)
    }

    val colorBackground by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.mainLayoutBg)
    }
    val logoRes by lazy {
        ThemeColors.getAttrResourceId(requireContext(), R.attr.imgKlineLogo)
    }
    private val colorNeutral by lazy {
        ThemeColors.getAttrColor(requireContext(), R.attr.color_c731e1e1e_c61ffffff)
    }
    /**
     * Extra chart height added in changeKChartSize for each sub-indicator beyond the first.
     */
    val childHeight by lazy {
        resources.getDimension(dimen.child_height)
    }
    /**
     * Close icon drawn beside the TP/SL tip; initOrderViews gives it 8dp bounds before attaching
     * it.
     */
    open val closeIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.draw_bitmap2_close16x16_c731e1e1e_c61ffffff)
    }

    val intervalAdapter by lazy { IntervalAdapter() }

    /**
     * Name of the drawing tool whose hint title is currently shown; updateDrawHint rebuilds the
     * title only when the incoming name differs from it.
     */
    private var mDrawName = ""
    /**
     * Built on first use with a copy of shareOrderList and the selected order number from
     * KLineSettingHolder; onShareOrderClick replaces both before each showing.
     */
    private val orderAdapter by lazy {
        OrderSelectAdapter(
            requireContext(),
            CopyOnWriteArrayList(viewModel.shareOrderList),
            KLineSettingHolder.selectedOrderNo
        )
    }
    /**
     * Built once and reused for every order selection: draggable and capped at 268dp high, listing
     * orderAdapter.
     */
    private val orderSelectListDialog by lazy {
        BottomListDialog
            .Builder(requireActivity())
            .setDragEnabled(true)
            .setMaxHeight(DensityUtils.dp(268).toInt())
            .setTitle(getString(R.string.select_order))
            .setAdapter(orderAdapter)
            .build()
    }

    companion object {

        fun newInstance(): LandKlineChartFragment {
            return LandKlineChartFragment()
        }
    }

    /**
     * Binds the crosshair panel only on the first inflation and sets its layout direction to RTL
     * for Arabic and LTR otherwise; the stub argument is not used.
     */
    private fun onBindingInflated(stub: ViewStub, view: View) {
        if (klineInfoBinding == null) {
            klineInfoBinding = KlineInfoBinding.bind(view)
            if (LocaleManager.isArabic()) {
                klineInfoBinding?.clCrossInfo?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                klineInfoBinding?.clCrossInfo?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * The isRegistered check matters because EventBus rejects registering the same subscriber
     * twice. Paging flags are reset so a new landscape session can page again and starts with no
     * request in flight.
     */
    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Loads the user's view settings only when the holder has none, so settings already held
        // in memory win over stored ones.
        if (KLineSettingHolder.viewSettingData == null) {
            KLineSettingHolder.viewSettingData = KLineViewSettingData.getUserData()
        }
        mDrawName = ""
        dataSize = 0
        viewModel.isLandEnableLoadMore = true
        viewModel.isLandRequestLoadMore = false
    }

    /**
     * All observers are bound to viewLifecycleOwner. The landscape-refresh and reset-line
     * observers apply their portrait check inside the called handler rather than in the lambda.
     */
    override fun initObserver() {
        super.initObserver()
        // The loading indicator is shown or hidden only while in landscape.
        viewModel.loadingChange.loadingEvent.observe(viewLifecycleOwner) { isShow ->
            if (viewModel.isScreenPortrait) return@observe
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Making vsNoData visible inflates the stub on first use, which fires the inflate listener
        // set in initListeners; the chart setting bar is hidden while there is no data.
        viewModel.noDataLiveData.observe(viewLifecycleOwner) { isNoData ->
            if (viewModel.isScreenPortrait) return@observe
            LogUtil.log("LandKlineChartNewFragment", "noDataLiveData 横屏无数据 " + isNoData)
            mBinding.vsNoData.visibility = if (isNoData) View.VISIBLE else View.GONE
            mBinding.chartSettingView.visibility = if (isNoData) View.GONE else View.VISIBLE
        }
        // The portrait screen hands its candles over through this stream;
        // handleLandScreenChangeRefresh either reuses them or requests fresh ones.
        viewModel.landScreenChangeRefreshLiveData.observe(viewLifecycleOwner) { list ->
            handleLandScreenChangeRefresh(list)
        }
        // A full replacement list, sent for the first load or after an interval change.
        viewModel.newListLiveData.observe(viewLifecycleOwner) { list ->
            if (viewModel.isScreenPortrait) return@observe
            LogUtil.log("LandKlineChartNewFragment", "newListLiveData 横屏首次或切换时间 size:" + list.size)
            handleNewData(list)
        }
        // Chart options are reapplied on every refresh, but an empty list leaves the adapter
        // untouched.
        viewModel.autoRefreshLiveData.observe(viewLifecycleOwner) { list ->
            if (viewModel.isScreenPortrait) return@observe
            LogUtil.log("LandKlineChartNewFragment", "autoRefreshLiveData 横屏自动刷新 " + list.size)
            mBinding.chartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
            if (list.isNotEmpty()) {
                klineAdapter.refreshData(list)
            }
        }
        // Tick from the view model asking for a new candle to be appended at the current bid.
        viewModel.drawNextDataLiveData.observe(viewLifecycleOwner) {
            if (viewModel.isScreenPortrait) return@observe
            LogUtil.log("LandKlineChartNewFragment", "drawNextDataLiveData 横屏行情数据画图")
            drawNextData()
        }
        // Result of a page request started by onScreenScrollChanged. An empty page turns
        // isLandEnableLoadMore false, which stops further paging until selectInterval or
        // onFragmentCreate re-enables it.
        viewModel.addListLiveData.observe(viewLifecycleOwner) { list ->
            if (viewModel.isScreenPortrait) return@observe
            hideLoading()
            LogUtil.log("LandKlineChartNewFragment", "addListLiveData 横屏分页请求完成 " + list.size)
            viewModel.isLandEnableLoadMore = list.isNotEmpty()
            mBinding.chartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
            klineAdapter.setIntervalSeconds(viewModel.secondFromInterval)
            klineAdapter.addHistoryData(list)
        }
        // Shows a single-button dialog; pressing its button posts the logout event through
        // logoutAccount.
        viewModel.tokenErrorLiveData.observe(viewLifecycleOwner) { message ->
            if (viewModel.isScreenPortrait) return@observe
            CenterActionDialog.Builder(requireActivity())
                .setContent(message)
                .setSingleButton(true)
                .setOnSingleButtonListener { logoutAccount() }
                .build()
                .showDialog()
        }
        // A signal from KLineViewModel that new quote data is available; in landscape it redraws
        // prices through refreshQuote.
        klineViewModel.refreshCallBack.observe(viewLifecycleOwner) {
            if (viewModel.isScreenPortrait) return@observe
            refreshQuote()
        }
        viewModel.resetLineLiveData.observe(viewLifecycleOwner) { isRedraw ->
            onResetLine(isRedraw)
        }
    }

    /**
     * The toolbar's delete, color and width actions act on the drawing currently selected in
     * drawView. The initial style comes from drawView's line color and width, or from the toolbar
     * defaults when either is null.
     */
    fun initToolbar() {
        mBinding.drawingToolbar.setToolbarCallback(object : ToolbarCallback {
            override fun onDeleteClick() {
                // The toast appears only when deleteCurrentDraw returns true.
                if (mBinding.drawView.deleteCurrentDraw()) {
                    ToastUtils.show(getString(R.string.deleted))
                }
            }

            override fun onColorSelected(colorValue: Int) {
                mBinding.drawView.setCurrentDrawLineColor(colorValue)
            }

            override fun onWidthSelected(widthValue: Int) {
                mBinding.drawView.setCurrentDrawLineWidth(widthValue)
            }
        })

        mBinding.drawingToolbar.setToolbarStyle(
            mBinding.drawView.lineColor ?: KLineToolbarDefaults.getDefaultColor(),
            mBinding.drawView.lineWidth ?: KLineToolbarDefaults.getDefaultWidth(),
            LineStyleType.LineStyle3,
            true
        )
    }

    override fun initListeners() {
        super.initListeners()
        // The callback follows the fragment's lifecycle. The first back press leaves landscape and
        // then removes the callback, so later presses reach the normal back dispatch.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitLandscape()
                    remove()
                }
            })

        mBinding.ivPortrait.onThrottledClick { it: View ->
            onFullScreenClick(it)
        }
        mBinding.tvTpSlTip.onThrottledClick { it: View ->
            hideTipView(it)
        }
        mBinding.tvSelectOrder.onThrottledClick { it: View ->
            onShareOrderClick(it)
        }
        // 用户指引按钮
        mBinding.ivGuide.setDebounceClickListener(400L) { it: View -> onUserGuideClick(it) }

        mBinding.ivSetting.onThrottledClick { it: View -> onSettingsClick(it) }

        // 画图
        mBinding.drawView.setOnStep { drawName, currentPointCount, totalPointCount, isFinish ->
            onDrawStepChanged(drawName, currentPointCount, totalPointCount, isFinish)
        }

        mBinding.chartSettingView.setOnClearLinesListener {
            // 清楚线图
            showClearLinesDialog()
        }

        // The listener returns the new visibility so the setting view can update its button state.
        mBinding.chartSettingView.setOnHideDrawListener {
            // 隐藏图形按钮回调
            return@setOnHideDrawListener toggleDrawVisibility()
        }

        // The listener returns the new continuation state for the same purpose.
        mBinding.chartSettingView.setOnContinuousDrawListener {
            // 连续画画按钮回调
            return@setOnContinuousDrawListener toggleContinuousDrawing()
        }

        // 主副图指标选择
        mBinding.chartSettingView.setOnIndicatorSelectListener { bean ->
            onMainIndicatorSelected(bean)
        }

        // 画线点选回调
        mBinding.chartSettingView.setOnDrawToolSelectListener { drawToolBean ->
            onDrawToolSelected(drawToolBean)
        }

        mBinding.chartSettingView.setOnDrawToolsOpenListener { show ->
            onDrawToolsOpen(show)
        }

        // 画图松手
        mBinding.drawToolsLayout.setOnViewReleased { x, y ->
            onViewReleased(x, y)
        }

        // 加载之前记录的位置
        mBinding.drawToolsLayout.setOnChildPosition {
            return@setOnChildPosition loadChildPosition()
        }

        orderAdapter.setOnItemClickListener { position ->
            onOrderSelected(position)
        }

        // Runs only when the no-data stub is first inflated; the retry button restarts the timed
        // chart request.
        mBinding.vsNoData.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                val rp = NoDataBinding.bind(view)
                rp.noDataView.setBackgroundColor(colorBackground)
                rp.noDataView.setIconResource(ThemeColors.getAttrResourceId(requireContext(), R.attr.icNoConnection))
                rp.noDataView.setHintMessage(getString(R.string.something_went_wrong_try_again))
                rp.noDataView.setBottomBtnText(getString(R.string.try_again))
                rp.noDataView.setBottomBtnViewClickListener {
                    restartTimerRequest()
                }
            }
        })
    }

    /**
     * setupKChart runs first so the adapter and chart styling exist before setupIntervalList
     * restores the saved interval. changeKChartSize then sizes the chart from the restored
     * time-share flag, and the scroll reset is posted so it runs after layout.
     */
    override fun initView() {
        mBinding.tvSymbol.text = viewModel.symbol
        // 初始化控件
        setupKChart()
        initOrderViews()
        setupIntervalList()
        initToolbar()
        setupDrawingUi()
        changeKChartSize(false)
        mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, 0) }
    }

    /**
     * Sets the span count to the number of intervals, so all of them share one row. The list must
     * be non-empty, because GridLayoutManager rejects a span count below 1.
     */
    fun setupIntervalList() {
        mBinding.rvInterval.layoutManager = GridLayoutManager(requireActivity(), viewModel.landIntervalList.size)
        mBinding.rvInterval.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding.rvInterval.adapter = intervalAdapter
        intervalAdapter.setNewInstance(viewModel.landIntervalList.toMutableList())
        // Restores the saved interval, or "15m" when none is stored. Passing false skips the
        // same-interval shortcut and the request restart in selectInterval.
        onIntervalSelected(SpManager.getChartInterval("15m"), false)
        updateSubChild()
        updateMainChild()
        intervalAdapter.setOnItemClickListener { _, _, position ->
            if (mBinding.chartView.isDragSelected()) return@setOnItemClickListener
            onIntervalSelected(intervalAdapter.getItem(position), true)
        }
    }

    /**
     * Saves the chart scale back to the view model, stops EventBus delivery and persists the
     * K-line settings through the view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        klineInfoBinding = null
        viewModel.klineScale = mBinding.chartView.getKChartScaleX()

        EventBus.getDefault().unregister(this)

        viewModel.updateAndSaveKLineSettingData()
    }

    /**
     * Configures chartView's styling, adapter, order data and price lines, and wires its
     * crosshair, scroll and TP/SL callbacks. It also sets up drawView against the same chart.
     */
    fun setupKChart() {
        val kChartView = mBinding.chartView

        //设置过度滚动动画范围
        kChartView.setOverScrollRange(
            DensityUtils.dp(75f).toFloat()
        )
        // Restores the zoom saved by exitLandscape or onDestroyView, so both orientations keep the
        // same scale.
        kChartView.setKChartScaleX(viewModel.klineScale)
        // 字体
        kChartView.setFont400(FontHelper.getFont400(requireActivity()))
        kChartView.setFont500(FontHelper.getFont500(requireActivity()))
        kChartView.setFont600(FontHelper.getFont600(requireActivity()))
        kChartView.setLogo(logoRes)
        kChartView.setBackgroundColor(colorBackground)
        kChartView.setBuyPriceTextBgColor(colorBackground)
        kChartView.setSelectedLineColor(colorSelected)
        kChartView.setSelectedBgColor(colorSelected)
        kChartView.setSelectedValueTextColor(colorSelectedValueText)
        kChartView.setGridLineColor(colorGridLine)
        //price
        kChartView.setPriceTextColor(colorPriceText)
        kChartView.setSimpleChartDrawTextColor(ChartConfig.getFlatColor())
        kChartView.setMaxMinTextColor(colorSelected)
        kChartView.setPriceTextSize(DensityUtils.dp(9f).toFloat())

        //time
        kChartView.setTextTimeColor(colorPriceText)

        kChartView.setAnimationEnabled(true)

        // handleNewData applies the same 1/2 mapping after each new list, so the main type follows
        // isTimeShare whenever data is replaced.
        kChartView.setMainType(if (viewModel.isTimeShare) 1 else 2)
        updateSubChild()
        updateMainChild()

        kChartView.setAdapter(klineAdapter)
        kChartView.setDateTimeFormatter(ChartDateTimeFormatter())
        //构建订单
        kChartView.setOrderData(viewModel.orderData)
        kChartView.setGridRows(4)
        kChartView.setGridColumns(4)
        // Price digits fall back to 2 when the product data or its digits field is missing.
        kChartView.setDigit(NumberUtil.getIntOrDefault(viewModel.data?.digits, 2))
        kChartView.setOrderRecordEntityList(viewModel.orderRecordEntityList)

        // Each price-line flag is read from KLineSettingHolder.settingData and goes through
        // booleanOrDefault when the data or field is absent. onSettingsLineSelect later writes the
        // same fields.
        kChartView.setShowBuyLine(
            NumberUtil.booleanOrDefault(KLineSettingHolder.settingData?.askLineDisplay)
        )
        kChartView.setShowSellLine(
            NumberUtil.booleanOrDefault(KLineSettingHolder.settingData?.bidLineDisplay)
        )
        kChartView.setShowTpLine(
            NumberUtil.booleanOrDefault(KLineSettingHolder.settingData?.tpLineDisplay)
        )
        kChartView.setShowSlLine(
            NumberUtil.booleanOrDefault(KLineSettingHolder.settingData?.slLineDisplay)
        )
        kChartView.setDrawPositionLine(
            NumberUtil.booleanOrDefault(KLineSettingHolder.settingData?.positionLineDisplay)
        )

        kChartView.setOnCrossMoveListener { curPoint, o, index, isShow, isAlignEnd, isLongPress ->
            onCrossMoved(kChartView, curPoint, o, index, isShow, isAlignEnd, isLongPress)
        }

        // The stub is inflated by onCrossMoved when it first makes vsCrossInfo visible, and only
        // then does klineInfoBinding exist.
        mBinding.vsCrossInfo.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                onBindingInflated(stub, view)
            }
        })

        // The chart reports its visible index range after scrolling; onScreenScrollChanged uses a
        // start index of 0 to trigger paging.
        kChartView.setOnScreenScrollChangeListener { start, stop, timestamp ->
            onScreenScrollChanged(start, stop, timestamp)
        }

        // 横屏TP SL拖拽
        kChartView.setOnTakeProfitStopLossChanged(object : BaseKChartView.OnTakeProfitStopLossListener {
            override fun onTakeProfitSelected() {
                LogUtil.log("LandKlineChartNewFragment", "onTPLineClick")
                // Selecting either line shows the drag tip only the first time; getDragProfitText
                // hides it again once dragging starts.
                if (!isTpSlLineSelected) {
                    isTpSlLineSelected = true
                    mBinding.tvTpSlTip.visibility = View.VISIBLE
                }
            }

            override fun onStopLossSelected() {
                LogUtil.log("LandKlineChartNewFragment", "onSLLineClick")
                if (!isTpSlLineSelected) {
                    isTpSlLineSelected = true
                    mBinding.tvTpSlTip.visibility = View.VISIBLE
                }
            }

            // Cancelling TP or SL always asks for confirmation first; only the confirm button
            // sends the change.
            override fun onTakeProfitCancel() {
                LogUtil.log("LandKlineChartNewFragment", "onCancelTp")
                showCenterActionDialog(
                    content = getString(R.string.cancel_take_profit),
                    startText = getString(R.string.no),
                    endText = getString(R.string.yes_confirm),
                    endAction = {
                        onCancelTpConfirm()
                    }
                )
            }

            override fun onStopLossCancel() {
                LogUtil.log("LandKlineChartNewFragment", "onCancelSp")
                showCenterActionDialog(
                    content = getString(R.string.cancel_stop_loss),
                    startText = getString(R.string.no),
                    endText = getString(R.string.yes_confirm),
                    endAction = {
                        onCancelSlConfirm()
                    }
                )
            }

            // Called while a line is dragged to label it with projected profit. An empty
            // ShareProductData stands in when product data is missing, so the calculation still
            // receives a product.
            override fun getDragProfitText(
                d: Float,
                chartValAsString: Float,
                title: String,
                position: String
            ): String {
                mBinding.tvTpSlTip.visibility = View.GONE

                val curProductBean = viewModel.data ?: ShareProductData()
                return DecimalUtils.formatAmount(
                    ShareDataManager.calculateProfitInAccountCurrency(
                        curProductBean,
                        chartValAsString.toString(),
                        title,
                        position,
                        d.toString()
                    ).toString()
                )
            }

            // e == 0 is treated as a take-profit drag and any other value as stop loss. An invalid
            // price shows the view model's hint and resets the selection at once, so the line
            // returns to its place without a dialog.
            override fun onDragReleased(
                d: Float,
                position: Int,
                e: Int
            ) {
                LogUtil.log(
                    "LandKlineChartNewFragment",
                    "onTakeProfitStopLossChanged price:" + d + " type:" + position
                )
                // 首先validate价格
                val isValidate = viewModel.isTpSlPriceValidate(d.toString(), e == 0)
                if (!isValidate) {
                    ToastUtils.show(
                        viewModel.tpSlToastTipStr(
                            e == 0,
                            requireActivity()
                        )
                    )
                    kChartView.resetTpSlSelection()
                    return
                }
                val isTP = e == 0
                val digit = viewModel.data?.digits ?: 2
                // The confirmed price is formatted with the product's digits, or 2 when they are
                // missing.
                val formattedPrice = DecimalUtils.formatNumber(d, digit, true)
                val dialogContent = if (isTP) {
                    "${getString(R.string.confirm_to_take_profit)}\n${getString(R.string.take_profit_price)}:$formattedPrice"
                } else {
                    "${getString(R.string.confirm_to_stop_loss)}\n${
                        getString(
                            R.string.stop_loss_price
                        )
                    }:$formattedPrice"
                }

                // Declining resets the dragged line; confirming submits the new level through
                // onTpSlEndAction.
                showCenterActionDialog(
                    title = getString(R.string.use_dragn_drop_loss),
                    content = dialogContent,
                    startText = getString(R.string.no),
                    endText = getString(R.string.yes_confirm),
                    startAction = {
                        kChartView.resetTpSlSelection()
                    },
                    endAction = {
                        onTpSlEndAction(d, isTP)
                    }
                )
            }
        })
        // drawView draws over chartView using the view model's drawing data manager. Its
        // visibility follows isShowDraw, and tool shape changes are saved to SpManager as they
        // happen.
        mBinding.drawView.apply {
            visibility = if (viewModel.isShowDraw) View.VISIBLE else View.GONE
            setLightTheme(SpManager.getStyleState() == Constants.THEME_LIGHT)
            initDrawToolShape(SpManager.getDrawToolShape())
            setDrawConfigSave { shape ->
                SpManager.saveDrawToolShape(shape)
            }
            setPairName(viewModel.symbol)
            setDataManager(viewModel.drawDataManager)
            setKChartView(mBinding.chartView)
            setDigits(viewModel.data?.digits ?: 2)
            setShowBottomLayout { isShow -> onShowBottomLayout(isShow) }
        }
    }

    /**
     * When the bottom layout opens, the toolbar is restyled from the selected drawing's color and
     * width, falling back to the toolbar defaults when none is selected.
     */
    private fun onShowBottomLayout(isShow: Boolean) {
        if (isShow) {
            val currentLineDrawView = mBinding.drawView.currentLineDrawView
            mBinding.drawingToolbar.setToolbarStyle(
                currentLineDrawView?.lineConfig?.lineColor ?: KLineToolbarDefaults.getDefaultColor(),
                currentLineDrawView?.lineConfig?.lineWidth ?: KLineToolbarDefaults.getDefaultWidth(),
                LineStyleType.LineStyle3,
                true
            )
        }
        mBinding.drawToolsLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 退出横屏，把当前数据交回竖屏
     */
    fun exitLandscape() {
        // Three cases decide what goes back. With the no-data view showing, an empty list is
        // returned; with dataSize 0, the whole adapter list is returned; otherwise only the first
        // dataSize candles are returned.
        val listIsEmpty = if (mBinding.vsNoData.visibility == View.VISIBLE) {
            ArrayList<KLineEntity>()
        } else if (dataSize == 0) {
            klineAdapter.getDatas()
        } else {
            klineAdapter.getDatas().take(dataSize)
        }
        viewModel.klineScale = mBinding.chartView.getKChartScaleX()
        // isScreenPortrait is set before the orientation request and the LiveData post, so every
        // observer here that checks it ignores later updates.
        viewModel.isScreenPortrait = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewModel.screenChangeRefreshLiveData.value = listIsEmpty
    }

    /**
     * Rebuilds the setting bar's drawing and indicator lists from the view model. When the draw
     * switch was used, the crosshair is disabled and hidden so touches go to drawing.
     */
    fun setupDrawingUi() {
        mBinding.drawView.visibility = if (viewModel.isShowDraw) View.VISIBLE else View.GONE
        mBinding.chartSettingView.setSelectShowDrawView(viewModel.isShowDraw)
        mBinding.chartSettingView.setDrawingDataList(viewModel.drawingList)
        mBinding.chartSettingView.setIndicatorData(
            viewModel.chartTypeDataList,
            viewModel.mainIndicatorList,
            viewModel.subIndicatorList
        )
        if (!viewModel.isClickDrawSwitch) {
            mBinding.chartSettingView.closeDrawTools()
            mBinding.drawView.setDrawToolsOpen(false)
        } else {
            mBinding.chartView.setEnableCrossLine(false)
            mBinding.chartView.setShowCrossLineUntilTouch(false)
            klineInfoBinding?.clCrossInfo?.visibility = View.GONE
            mBinding.drawView.setDrawToolsOpen(true)
        }
    }

    /**
     * 处理宽高
     */
    fun changeKChartSize(isChangeSubChild: Boolean = false) {
        val screenHeight = ScreenUtil.getScreenHeight(requireActivity()) - DensityUtils.dp(102).toInt()
        val params = mBinding.chartView.layoutParams

        if(viewModel.isTimeShare){
            params.height = screenHeight
            mBinding.chartView.layoutParams = params
        }else{
            params.height =
                if (viewModel.subIndicatorList.size > 1) {
                    screenHeight + ((viewModel.subIndicatorList.size - 1) * childHeight).toInt()
                } else {
                    screenHeight
                }
            mBinding.chartView.layoutParams = params
            if (isChangeSubChild) {
                // Posting defers the scroll until the new height is laid out, so chartView.bottom
                // already reflects it.
                mBinding.scrollView.post {
                    mBinding.scrollView.smoothScrollTo(0, mBinding.chartView.bottom)
                }
            }
        }
    }

    private fun showClearLinesDialog() {
        showCenterActionDialog(
            getString(R.string.tips),
            getString(R.string.are_you_sure_your_lines),
            getString(R.string.no),
            getString(R.string.yes_confirm),
            endAction = {
                clearDrawings()
            }
        )
    }

    /**
     * 清除所有线图
     */
    private fun clearDrawings() {
        mBinding.chartSettingView.clearDrawSelected()
        mBinding.includeDrawHint.clDrawHint.visibility = View.GONE
        mBinding.drawView.clearAllDraws()
    }

    /**
     * The new state is the inverse of drawView's current visibility. It is stored in the view
     * model and SpManager, and returned to the setting bar.
     */
    private fun toggleDrawVisibility(): Boolean {
        var show = false
        if (mBinding.drawView.visibility == View.VISIBLE) {
            viewModel.isShowDraw = false
            mBinding.drawView.visibility = View.GONE
        } else {
            viewModel.isShowDraw = true
            mBinding.drawView.visibility = View.VISIBLE
            show = true
        }
        SpManager.saveShowDraw(show)
        return show
    }

    /**
     * Flips drawView's continuation flag, shows a toast naming the new state and returns that
     * state to the setting bar.
     */
    private fun toggleContinuousDrawing(): Boolean {
        val select: Boolean
        if (mBinding.drawView.continuation) {
            ToastUtils.show(getString(R.string.continuous_drawing_canceled))
            select = false
            mBinding.drawView.continuation = false

        } else {
            ToastUtils.show(getString(R.string.continuous_drawing_is_enabled))
            select = true
            mBinding.drawView.continuation = true
        }
        return select
    }


    // ==================== 生命周期事件 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventTag: String) {
        LogUtil.log("LandKlineChartNewFragment", "onMsgEvent 横屏-tag:" + eventTag)
        when (eventTag) {
            "app_on_pause" -> {
                LogUtil.log("LandKlineChartNewFragment", "onMsgEvent 横屏-app回到后台")
                // Going to the background always leaves landscape, even when this fragment is not
                // the active orientation.
                exitLandscape()
            }
            "data_success_order" -> {
                LogUtil.log(
                    "LandKlineChartNewFragment",
                    "横屏-刷新持仓订单列表 isScreenPortrait:" + viewModel.isScreenPortrait
                )
                // Order data is rebuilt and any TP/SL selection is dropped, since it may point at
                // an order that has changed.
                if (viewModel.isScreenPortrait) return
                viewModel.initOrderData()
                mBinding.chartView.setOrderData(viewModel.orderData)
                mBinding.chartView.resetTpSlSelection()
            }
            "data_success_goods" -> {
                LogUtil.log(
                    "LandKlineChartNewFragment",
                    "横屏-刷新产品数据 isScreenPortrait:" + viewModel.isScreenPortrait
                )
                if (viewModel.isScreenPortrait) return

                viewModel.updateData()
            }
        }
    }

    /**
     * Quote updates are skipped while the fragment is hidden or the app is in the background.
     */
    open fun refreshQuote() {
        if (isHidden) return
        if (AppStatus.isBackground()) {
            return
        }
        val bean = viewModel.data
        bean?.let { productBean ->
            mBinding.also { binding ->
                val bidText = if (productBean.bidUI == "-") {
                    "--"
                } else productBean.bidUI
                binding.chartView.setCurrentPrice(productBean.bid)
                // The last candle's price is updated only when lasttime is not "0".
                if (productBean.lasttime != "0"){
                    klineAdapter.updateLastPrice(productBean.originalBid)
                }
                binding.chartView.setBuyPrice(productBean.originalAsk)
                binding.chartView.setSellPrice(productBean.originalBid)


                binding.tvPrice.text = bidText

                // A "+" is added only for positive values. Example: diff 0.5 with diffUI "0.50"
                // and rose 1.2 with roseUI "1.20" gives "+0.50 (+1.20%)".
                val roseString = if (productBean.rose > 0f) "+" else ""
                val symbol = if (productBean.diff > 0f) "+" else ""
                binding.tvDiff.setTextValue(symbol + productBean.diffUI + " (" + roseString + productBean.roseUI + "%)")
                // Only a negative diff gets the fall color; zero uses the rise color.
                binding.tvDiff.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (productBean.diff < 0f) R.color.ce35728 else R.color.c00c79c
                    )
                )
                binding.tvTime.setTextValue(TimeFormatUtils.formatLastTime(productBean.lasttime))
                updateMinuteColor()
            }
        }
    }

    /**
     * dataSize is recorded first for exitLandscape. Options and the interval length go to the
     * adapter before setNewData, and the main type, height and indicator lists are refreshed after
     * the list changes.
     */
    fun handleNewData(
        listMutablePair: List<KLineEntity>
    ) {
        hideLoading()
        LogUtil.log("LandKlineChartNewFragment", "handleNewData 处理数据")
        dataSize = listMutablePair.size
        mBinding.chartView.setKlineOption(KLineSettingHolder.viewSettingData.klineSetting)
        klineAdapter.setIntervalSeconds(viewModel.secondFromInterval)
        klineAdapter.setNewData(listMutablePair, true)
        mBinding.chartView.setMainType(if (viewModel.isTimeShare) 1 else 2)
        changeKChartSize()
        updateSubChild()
        updateMainChild()
        updateMinuteColor()
    }

    /**
     * 分时图按涨跌设置颜色
     */
    private fun updateMinuteColor() {
        //设置颜色
        if (viewModel.isTimeShare) {
            val rose = viewModel.data?.rose ?: 0.0f
            val color1 = if (rose < 0.0f) colorFall else if (rose > 0.0f) colorRise else colorNeutral
            mBinding.chartView.setMinuteWhiteColor(color1)
            mBinding.chartView.setMinuterStartColor(color1)
            mBinding.chartView.setMinuteStopColor(minuteStopColor)
        }
    }

    private fun loadChildPosition(): Pair<Int, Int> {
        return SpManager.getDrawToolsPosition()
    }

    /**
     * The completion toast needs a tool name and an explicit true. A null isFinish is passed to
     * the hint as finished, which hides it.
     */
    private fun onDrawStepChanged(
        drawName: String?, currentPointCount: Int?, totalPointCount: Int?,
        isFinish: Boolean?
    ) {
        LogUtil.log(
            "LandKlineChartNewFragment",
            "onStep: $drawName, $currentPointCount, $totalPointCount, $isFinish"
        )
        if (!drawName.isNullOrEmpty() && isFinish == true) {
            ToastUtils.show(getString(R.string.completed))
        }
        updateDrawHint(drawName, currentPointCount, totalPointCount, isFinish ?: true)
        val continuation = mBinding.drawView.continuation
        mBinding.chartSettingView.updateDrawStep(drawName, currentPointCount, totalPointCount, isFinish, continuation)
    }

    /**
     * While a drawing is in progress with a known tool and point counts, the hint shows the tool
     * title and progress. Any other case hides the hint, and a finished drawing brings the tool
     * panel back.
     */
    fun updateDrawHint(
        drawName: String?,
        currentPointCount: Int?,
        totalPointCount: Int?,
        isFinish: Boolean
    ) {
        if (!isFinish && !drawName.isNullOrEmpty() && currentPointCount != null && totalPointCount != null) {
            // An unknown tool name hides the hint and returns before mDrawName changes, so the
            // next call tries again.
            if (mDrawName != drawName) {
                val drawText = when (drawName) {
                    "Markets_Kline_DrawHorizontalLine" -> getString(R.string.horizontal_straight_line)
                    "Markets_Kline_DrawBezier" -> getString(R.string.kline_brush)
                    "Markets_Kline_DrawTrendline" -> getString(R.string.trend_line)
                    "Markets_Kline_DrawRectangle" -> getString(R.string.rectangle)
                    "Markets_Kline_DrawRays" -> getString(R.string.ray)
                    "Markets_Kline_DrawVerticalLine" -> getString(R.string.vertical_line)
                    "Markets_Kline_DrawParallelLines" -> getString(R.string.parallel_lines)
                    else -> {
                        mBinding.includeDrawHint.clDrawHint.visibility = View.GONE
                        return
                    }
                }
                mDrawName = drawName
                mBinding.includeDrawHint.tvDrawTitle.text = "${drawText} ${getString(R.string.selected)}"
            }

            // The tool panel is hidden once the first point is placed, leaving the chart free for
            // the remaining taps.
            if (currentPointCount != 0) {
                mBinding.drawToolsLayout.visibility = View.GONE
            }
            mBinding.includeDrawHint.clDrawHint.visibility = View.VISIBLE
            if (drawName == "Markets_Kline_DrawBezier") {
                mBinding.includeDrawHint.tvDrawHint.setTextValue(getString(R.string.tap_the_screen_slide_continuously))
            } else { // 画点
                val drawHintText =
                    SpannableString(
                        getString(
                            R.string.click_x_anchor_x_x,
                            totalPointCount.toString(),
                            currentPointCount.toString(),
                            totalPointCount.toString()
                        )
                    )
                // 高亮 "(" 与 "/" 之间的当前点数
                val firstStartIndex = drawHintText.indexOf("(") + 1
                val firstEndIndex =
                    drawHintText.indexOf('/', firstStartIndex)
                drawHintText.setSpan(
                    ForegroundColorSpan(ThemeColors.getAttrColor(requireContext(), R.attr.color_c1e1e1e_cebffffff)),
                    firstStartIndex,
                    firstEndIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mBinding.includeDrawHint.tvDrawHint.text = drawHintText
            }

        } else {
            if (isFinish) {
                mBinding.drawToolsLayout.visibility = View.VISIBLE
            }
            mBinding.includeDrawHint.clDrawHint.visibility = View.GONE
        }
    }

    /**
     * 滑到最左侧时分页加载
     */
    private fun onScreenScrollChanged(startIndex: Int, stopIndex: Int, timestamp: String?) {
        // Paging starts only at the left edge (startIndex == 0). isLandRequestLoadMore blocks a
        // second request while one is in flight. isLandEnableLoadMore turns false after an empty
        // page.
        if (viewModel.isScreenPortrait || startIndex != 0) return
        if (!viewModel.isLandRequestLoadMore && viewModel.isLandEnableLoadMore) {
            LogUtil.log("LandKlineChartNewFragment", "横屏分页请求开始")
            viewModel.isLandRequestLoadMore = true
            // Sets the in-flight flag before requesting the next page.
            viewModel.symbolsChart(true, true, false, timestamp)
        }
    }

    // ==================== 指标选择 ====================
    private fun onMainIndicatorSelected(bean: MainBean?) {
        val mainType = bean?.mainType
        if (mainType is KlineSubIndicator) {
            toggleSubIndicator(mainType)
            mBinding.chartSettingView.updateSubIndicator(viewModel.subIndicatorList)
        } else if (mainType is KlineMainIndicator) {
            toggleMainIndicator(mainType)
            mBinding.chartSettingView.updateMainIndicator(viewModel.mainIndicatorList)
        }
    }

    /**
     * At most 4 sub-indicators are kept, and adding a fifth drops the oldest. Example: [A, B, C,
     * D] plus E becomes [B, C, D, E]. Passing true to changeKChartSize also scrolls to the chart's
     * new bottom.
     */
    fun toggleSubIndicator(klineOtherEnum: KlineSubIndicator) {
        if (viewModel.subIndicatorList.contains(klineOtherEnum)) {
            viewModel.subIndicatorList.remove(klineOtherEnum)
        } else {
            if (viewModel.subIndicatorList.size >= 4) {
                viewModel.subIndicatorList.removeAt(0)
            }
            viewModel.subIndicatorList.add(klineOtherEnum)
        }
        changeKChartSize(true)
        updateSubChild()
    }

    /**
     * At most 2 main indicators are kept, oldest first out. The argument must be a
     * KlineMainIndicator for the cast to succeed, which onMainIndicatorSelected ensures.
     */
    fun toggleMainIndicator(klineMainEnum: KlineIndicator) {
        if (viewModel.mainIndicatorList.contains(klineMainEnum)) {
            viewModel.mainIndicatorList.remove(klineMainEnum)
        } else {
            if (viewModel.mainIndicatorList.size >= 2) {
                viewModel.mainIndicatorList.removeAt(0)
            }
            viewModel.mainIndicatorList.add(klineMainEnum as KlineMainIndicator)
        }
        updateMainChild()
    }

    /**
     * Time-share hands the chart an empty list but keeps the view model's list, so the indicators
     * reappear when a candle interval is chosen again.
     */
    fun updateMainChild() {
        if (viewModel.isTimeShare) {
            mBinding.chartView.setMainChildDrawList(ArrayList())
        } else {
            mBinding.chartView.setMainChildDrawList(viewModel.mainIndicatorList)
        }
    }

    fun updateSubChild() {
        if (viewModel.isTimeShare) {
            mBinding.chartView.setChildDrawList(ArrayList())
        } else {
            mBinding.chartView.setChildDrawList(viewModel.subIndicatorList)
        }
    }


    /**
     * 画线类别
     */
    private fun onDrawToolSelected(drawToolBean: DrawingBean2?) {
        mBinding.drawToolsLayout.visibility = View.VISIBLE
        when (drawToolBean?.drawToolsType) {
            "Markets_Kline_DrawHorizontalLine" -> {
                mBinding.drawView.setCurrentType(DrawType.HorizontalStraightLine)
            }

            "Markets_Kline_DrawBezier" -> {
                mBinding.drawView.setCurrentType(DrawType.Bezier)
            }

            "Markets_Kline_DrawTrendline" -> {
                mBinding.drawView.setCurrentType(DrawType.TrendLine)
            }

            "Markets_Kline_DrawRectangle" -> {
                mBinding.drawView.setCurrentType(DrawType.Rect)
            }

            "Markets_Kline_DrawRays" -> {
                mBinding.drawView.setCurrentType(DrawType.Ray)
            }

            "Markets_Kline_DrawVerticalLine" -> {
                mBinding.drawView.setCurrentType(DrawType.VerticalSegment)
            }

            "Markets_Kline_DrawParallelLines" -> {
                mBinding.drawView.setCurrentType(DrawType.ParallelLine)
            }
        }
    }

    /**
     * 画线工具开关
     */
    private fun onDrawToolsOpen(open: Boolean) {

        mBinding.drawView.setDrawToolsOpen(open)

        mBinding.chartView.setShowCrossLineUntilTouch(false)
        klineInfoBinding?.clCrossInfo?.visibility = View.GONE

        if (open) {
            mBinding.chartView.setEnableCrossLine(false)
            mBinding.scrollView.smoothScrollTo(0, 0)
        } else {
            mBinding.chartView.setEnableCrossLine(true)
            mBinding.includeDrawHint.clDrawHint.visibility = View.GONE
            mBinding.drawToolsLayout.visibility = View.GONE
        }
    }

    // ==================== 日周期 切换 ====================
    /**
     * 处理时间粒度选择
     *
     * @param interval
     * @param isIntervalItemClick
     */
    fun selectInterval(interval: String, isIntervalItemClick: Boolean) {
        if (isIntervalItemClick && interval == viewModel.selectedInterval){
            return
        } else {
            viewModel.selectedInterval = interval
            viewModel.isTimeShare = interval == "Tick"
            mBinding.chartView.setShowCrossLineUntilTouch(false)
            klineInfoBinding?.clCrossInfo?.visibility = View.GONE
            viewModel.isLandEnableLoadMore = true
            SpManager.putChartInterval(interval)

            if (isIntervalItemClick) {
                restartTimerRequest()
            }
        }
    }

    /**
     * 处理粒度选取
     *
     * @param interval
     * @param isIntervalItemClick
     */
    fun onIntervalSelected(interval: String, isIntervalItemClick: Boolean) {
        intervalAdapter.setSelectedInterval(interval)
        selectInterval(interval, isIntervalItemClick)
        if (interval != "Tick") {
            val properties = JSONObject()
            properties.put("time_interval", interval)
            properties.put("screen_orientation", "Portrait")
            Analytics.trackEvent("CandlestickchartPage_TimeBtn_Click", properties)
        }
    }


    // ==================== UI 事件回调 ====================

    private fun hideTipView(viewTip: View) {
        mBinding.tvTpSlTip.visibility = View.GONE
    }

    /**
     * With isRedraw true, order data is rebuilt before the TP/SL selection is reset; either way
     * the selection is cleared.
     */
    private fun onResetLine(isRedraw: Boolean) {
        if (viewModel.isScreenPortrait) return
        if (isRedraw){
            viewModel.initOrderData()
            mBinding.chartView.setOrderData(viewModel.orderData)
        }
        mBinding.chartView.resetTpSlSelection()
    }

    private fun onViewReleased(viewX: Int, viewY: Int) {
        SpManager.saveDrawToolsPosition(viewX, viewY)
    }

    /**
     * A position outside shareOrderList stores an empty order number. The chart then gets order
     * data rebuilt by setOrderLine for the new selection.
     */
    private fun onOrderSelected(position: Int) {
        val orderData = viewModel.shareOrderList.getOrNull(position)
        val newOrderId = orderData?.order ?: ""

        KLineSettingHolder.selectedOrderNo = newOrderId

        viewModel.setOrderLine()
        mBinding.chartView.setOrderData(viewModel.orderData)
        orderSelectListDialog.dismissDialog()
    }

    // ==================== UI 点击事件 ====================

    /**
     * 打开订单选择弹窗
     */
    private fun onShareOrderClick(plusView: View) {
        if (mBinding.chartView.isDragSelected()) return
        orderAdapter.updateData(
            CopyOnWriteArrayList(viewModel.shareOrderList),
            KLineSettingHolder.selectedOrderNo
        )
        orderSelectListDialog.showDialog()
    }

    /**
     * Copy trading outranks demo, and demo outranks live; logged-out users are reported as "-".
     * After logging, the screen returns to portrait and the guide event is posted.
     */
    private fun onUserGuideClick(view: View) {
        var accountCategory = "-"
        if (AppSettings.isLogin()){
            accountCategory = "Live"
            if (AppSettings.isDemo()){
                accountCategory = "Demo"
            }
            if (AppSettings.isCopyTrading()){
                accountCategory = "Copy_trading"
            }
        }
        Analytics.logEvent(
            "trade_kline_user_guide_button_click",
            bundleOf(
                "Type_of_account" to accountCategory,
                "Mode" to "Lite-horizontal"
            )
        )
        exitLandscape()
        viewModel.screenChangeNewGuideLiveData.value = Unit
    }

    private fun onSettingsClick(view: View) {
        if (!mBinding.chartView.isDragSelected()) {
            createLandDrawSettingsDrawerDialog()
        }
    }

    /**
     * Ignored while the crosshair is disabled, which is the case while drawing tools are open.
     */
    private fun onCrossMoved(
        kChartView: KChartView,
        curPoint: Any?,
        o: Any?,
        index: Int,
        isShow: Boolean,
        isAlignEnd: Boolean,
        isLongPress: Boolean
    ) {
        if (!kChartView.isCrossLineEnabled()) return
        val chartsBean = o as? KLineEntity
        LogUtil.log(
            "LandKlineChartNewFragment",
            "onCrossMoved index:" + index + ", closePrice:" + chartsBean?.closePrice
        )
        val timeZoneHours: Int = DeviceInfo.getTimezoneOffsetHours()
        // Appending "000" turns the candle's seconds into milliseconds, then the device's timezone
        // offset is subtracted. Example: 100000 s with a 1-hour offset gives 100000000 − 3600000 =
        // 96400000 ms.
        val currentTime: Long = NumberUtil.toLongOrDefault(
            chartsBean?.timestamp.toString() + "000"
        ) - timeZoneHours * 3600000

        // Making the stub visible inflates it the first time, which creates klineInfoBinding
        // through onBindingInflated; the return below covers the case where it is still missing.
        mBinding.vsCrossInfo.visibility =
            if (isShow) View.VISIBLE else View.GONE
        if (klineInfoBinding == null) return
        klineInfoBinding?.clCrossInfo?.visibility = if (isShow) View.VISIBLE else View.GONE

        if (isShow){
            val layoutParam = (klineInfoBinding?.clCrossInfo?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The panel moves to the END side when the chart reports isAlignEnd, otherwise to
                // START.
                gravity = if (!isAlignEnd) Gravity.START else Gravity.END
            }
            layoutParam?.also {
                klineInfoBinding?.clCrossInfo?.layoutParams = it
            }
        }

        klineInfoBinding?.tvTime?.text = DateUtil.formatTime(currentTime, "dd/MM/yyyy HH:mm")
        klineInfoBinding?.tvOpen?.text = DecimalUtils.formatNumber(
            chartsBean?.open,
            ChartConfig.getDigits(),
            false
        )
        klineInfoBinding?.tvHigh?.text = DecimalUtils.formatNumber(
            chartsBean?.high,
            ChartConfig.getDigits(),
            false
        )
        klineInfoBinding?.tvLow?.text = DecimalUtils.formatNumber(
            chartsBean?.low,
            ChartConfig.getDigits(),
            false
        )
        klineInfoBinding?.tvClose?.text = DecimalUtils.formatNumber(
            chartsBean?.close,
            ChartConfig.getDigits(),
            true
        )

        updateCrossInfo(chartsBean)
    }


    // 涨跌额、涨跌幅与振幅
    fun updateCrossInfo(chartsBean: KLineEntity?) {
        if (chartsBean == null) {
            klineInfoBinding?.tvChange?.text = "--"
            klineInfoBinding?.tvChangeRate?.text = "--"
            klineInfoBinding?.tvChange?.setTextColorValue(ChartConfig.getFlatColor())
            klineInfoBinding?.tvChangeRate?.setTextColorValue(ChartConfig.getFlatColor())
            klineInfoBinding?.tvAmplitude?.text = "0.0"
            return
        }

        val close = NumberUtil.stringOrDefault(chartsBean.close.toString())
        val prevClose = NumberUtil.stringOrDefault(chartsBean.prevClose?.toString())
        val high = NumberUtil.stringOrDefault(chartsBean.high.toString())
        val low = NumberUtil.stringOrDefault(chartsBean.low.toString())
        val open = NumberUtil.stringOrDefault(chartsBean.open.toString())
        if (prevClose.length > 0) {
            val diff = DecimalUtils.subtractStrings(close, prevClose)
            val changeText = DecimalUtils.formatString(
                diff,
                ChartConfig.getDigits(),
                true
            )
            klineInfoBinding?.tvChange?.text = changeText
            val updown = DecimalUtils.multiplyStrings(
                divideStrings(diff, prevClose, 4),
                "100"
            )

            klineInfoBinding?.tvChangeRate?.text = formatStringOrDefault(updown, 2, false, "0.00") + "%"
            val diffValue = NumberUtil.toDoubleOrDefault(diff)
            klineInfoBinding?.tvChange?.setTextColorValue(
                if (diffValue > 0.0) ChartConfig.getRiseColor()
                else if (diffValue < 0.0) ChartConfig.getFallColor()
                else ChartConfig.getFlatColor()
            )

            val updownValue = NumberUtil.toDoubleOrDefault(updown)
            klineInfoBinding?.tvChangeRate?.setTextColorValue(
                if (updownValue > 0.0) ChartConfig.getRiseColor()
                else if (updownValue < 0.0) ChartConfig.getFallColor()
                else ChartConfig.getFlatColor()
            )

        } else {
            klineInfoBinding?.tvChange?.text = "--"
            klineInfoBinding?.tvChangeRate?.text = "--"
            klineInfoBinding?.tvChange?.setTextColorValue(ChartConfig.getFlatColor())
            klineInfoBinding?.tvChangeRate?.setTextColorValue(ChartConfig.getFlatColor())
        }

        // Amplitude is (high − low) / open × 100 with 2 decimals, and an open of 0 gives "0.00%"
        // without dividing. Example: high 110, low 100, open 100 gives "10.00%".
        val updown1 =
            formatStringOrDefault(
                DecimalUtils.multiplyStrings(
                    if (NumberUtil.toDoubleOrDefault(open) == 0.0) "0.0" else
                        divideStrings(
                            DecimalUtils.subtractStrings(high, low),
                            open, 4
                        ),
                    "100"
                ),
                2,
                false,
                "0.00"
            ) + "%"

        klineInfoBinding?.tvAmplitude?.text = updown1
    }

    /**
     * Sends the dragged price for one leg and keeps the order's current value for the other. A
     * missing other leg is sent as 0, and nothing happens without a selected order.
     */
    private fun onTpSlEndAction(
        d: Float,
        isTP: Boolean
    ) {
        val takeProfit = viewModel.shareOrderData ?: return
        if (isTP) {
            val sl = takeProfit.stopLoss?.let { NumberUtil.toFloatOrDefault(it) } ?: 0.0f
            //止盈
            viewModel.setTakeProfitOrStopLoss(
                d,
                sl,
                takeProfit
            )

        } else {
            val tp = takeProfit.takeProfit?.let { NumberUtil.toFloatOrDefault(it) } ?: 0.0f
            //止损
            viewModel.setTakeProfitOrStopLoss(
                tp,
                d,
                takeProfit
            )
        }
    }

    /**
     * The running timer is stopped before the chart period is switched and requested again.
     */
    private fun restartTimerRequest() {
        viewModel.stopTimerRequest()
        viewModel.switchChartPeriod(true)
    }

    /**
     * Cancelling take profit sends 0 for it and keeps the current stop loss; onCancelSlConfirm
     * does the reverse.
     */
    private fun onCancelTpConfirm() {
        val shareOrderData = viewModel.shareOrderData ?: return
        val sl = shareOrderData.stopLoss?.let { NumberUtil.toFloatOrDefault(it) } ?: 0.0f
        //取消止盈
        viewModel.setTakeProfitOrStopLoss(
            0.0f,
            sl,
            shareOrderData
        )
        trackCancelTpsl("TP")
    }

    private fun onCancelSlConfirm() {
        val shareOrderData = viewModel.shareOrderData ?: return
        val tp = shareOrderData.takeProfit?.let { NumberUtil.toFloatOrDefault(it) } ?: 0.0f
        //取消止损
        viewModel.setTakeProfitOrStopLoss(
            tp,
            0.0f,
            shareOrderData
        )
        trackCancelTpsl("SL")
    }


    private fun trackCancelTpsl(type: String){
        // JSONObject.put can throw JSONException, so a failed analytics payload is only printed.
        try {
            val properties = JSONObject()
            properties.put("order_id", viewModel.shareOrderData?.order)
            properties.put("order_type", type)
            Analytics.trackEvent("CancelTPSL_ConfirmClick", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== 横屏刷新数据===============================
    private fun handleLandScreenChangeRefresh(list: List<KLineEntity>) {
        if (viewModel.isScreenPortrait) return
        LogUtil.log(
            "LandKlineChartNewFragment",
            "landScreenChangeRefreshLiveData 切换横屏 size:" + list.size
        )
        if (list.isEmpty()) {
            restartTimerRequest()
        } else {
            handleNewData(list)
        }
    }

    private fun onFullScreenClick(view: View) {
        exitLandscape()
    }

    //有效性无效 点击回登陆
    private fun logoutAccount(){
        EventBus.getDefault().post("logout_account")
    }


    /**
     * Nothing is appended without product data or while the market is closed; otherwise a candle
     * at the original bid is added for the current period.
     */
    private fun drawNextData() {
        val bean = viewModel.data
        if (bean == null || bean.marketClose) {
            return
        }
        klineAdapter.appendNextCandle(
            bean.originalBid,
            viewModel.period
        )
    }

    /**
     * A null or empty title is omitted. A null action makes its button do nothing beyond the
     * dialog's own handling.
     */
    fun showCenterActionDialog(
        title: String? = null,
        content: CharSequence?,
        startText: CharSequence?,
        endText: CharSequence?,
        startAction: (() -> Unit)? = null,
        endAction: (() -> Unit)? = null
    ) {
        CenterActionDialog.Builder(requireActivity()).apply {
            title?.takeIf { it.isNotEmpty() }?.let {
                setTitle(it)
            }
            setContent(content)
                .setStartText(startText?.toString())
                .setEndText(endText?.toString())
                .setOnStartListener { startAction?.invoke() }
                .setOnEndListener { endAction?.invoke() }
                .build()
                .showDialog()
        }
    }

    /**
     * A new dialog is built on each click, replacing the previous reference. Line toggles go to
     * onSettingsLineSelect, and the click is logged.
     */
    private fun createLandDrawSettingsDrawerDialog() {
        settingsDialog = LandDrawerKChartSettingsDialog
            .Builder(requireActivity())
            .build()
        settingsDialog?.setOnLineSelect { lineType, isChecked ->
            onSettingsLineSelect(lineType, isChecked)
        }
        settingsDialog?.showDialog()

        Analytics.logEvent(
            "trade_kline_settings_button_click",
            bundleOf(
                "Account_type" to KLineActivity.getAccountType(),
                "Mode" to "Lite-horizontal"
            )
        )
    }

    /**
     * Types 0–4 map to the Ask, Bid, position, TP and SL lines. The chart is always updated, but
     * the choice is stored only when settingData exists. An unknown type still logs the event,
     * with an empty line and toggle.
     */
    private fun onSettingsLineSelect(lineType: Int, isChecked: Boolean) {
        val property = Bundle()
        var line = ""
        var toggle = ""
        when (lineType) {
            0 -> {
                mBinding.chartView.setShowBuyLine(isChecked)
                KLineSettingHolder.settingData?.askLineDisplay = isChecked
                line = "Ask"
                toggle = if (isChecked) "On" else "Off"
            }
            1 -> {
                mBinding.chartView.setShowSellLine(isChecked)
                KLineSettingHolder.settingData?.bidLineDisplay = isChecked
                line = "Bid"
                toggle = if (isChecked) "On" else "Off"
            }

            2 -> {
                mBinding.chartView.setDrawPositionLine(isChecked)
                KLineSettingHolder.settingData?.positionLineDisplay = isChecked
                line = "Open"
                toggle = if (isChecked) "On" else "Off"
            }

            3 -> {
                mBinding.chartView.setShowTpLine(isChecked)
                KLineSettingHolder.settingData?.tpLineDisplay = isChecked
                line = "TP"
                toggle = if (isChecked) "On" else "Off"
            }

            4 -> {
                mBinding.chartView.setShowSlLine(isChecked)
                KLineSettingHolder.settingData?.slLineDisplay = isChecked
                line = "SL"
                toggle = if (isChecked) "On" else "Off"
            }
        }
        property.putString("Account_type", KLineActivity.getAccountType())
        property.putString("Mode", "Lite-horizontal")
        property.putString("Line", line)
        property.putString("Toggle", toggle)
        Analytics.logEvent("trade_kline_settings_line_button_click", property)

    }

    fun initOrderViews() {
        val icon = closeIcon
        // setCompoundDrawables draws with the drawable's own bounds, so the icon gets explicit 8dp
        // bounds first. Arabic layouts place it at the start.
        icon?.setBounds(0, 0, DensityUtils.dp(8).toInt(), DensityUtils.dp(8).toInt())
        if (LocaleManager.isArabic()) {
            mBinding.tvTpSlTip.setCompoundDrawables(icon, null, null, null)
        } else {
            mBinding.tvTpSlTip.setCompoundDrawables(null, null, icon, null)
        }
        // The order picker appears only when there is more than one order to choose from.
        mBinding.tvSelectOrder.visibility = if (viewModel.shareOrderList.size > 1) View.VISIBLE else View.GONE
    }

}
