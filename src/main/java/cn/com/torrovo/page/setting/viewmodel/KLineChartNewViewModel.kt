/*
 * Keeps the state shared by the portrait and landscape K-line pages and loads the selected
 * interval's candles. symbolsChart is the single loader for a fresh list, an older page and a
 * timer refresh; its answers pass through onCandles, which merges them into the cached candles and
 * posts one LiveData per case. A successful fresh load starts a loop that waits for each period
 * boundary and then asks again. The position lines, the take-profit and stop-loss checks and the
 * trade-order calls all read the selected order (shareOrderData) and the latest quote (data), so
 * initOrderData and updateData must run first.
 */
package cn.com.torrovo.page.setting.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.DrawingBean2
import cn.com.torrovo.common.view.popup.bean.MainBean
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.kchart.ChartPriceChange
import cn.com.torrovo.trade.model.isTradeTokenError
import cn.com.torrovo.trade.model.tradeOrderApi
import cn.com.torrovo.trade.model.tradeOrderBody
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.trade.bean.KChartBean
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData
import com.github.zaldavex.kchartlib.data.OrderData
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.upex.common.drawTools.DrawDataManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.KLineSettingData
import unnamed.KLineSettingHolder
import unnamed.KlineMainIndicator
import unnamed.KlineSubIndicator
import unnamed.OrderRecordEntity
import unnamed.ShareDataManager
import unnamed.TradeCalculator
import unnamed.UiState
import unnamed.UnitLiveData
import unnamed.UserSession

/**
 * The K-line pages' shared state (portrait and landscape): the symbol, the interval and its candles
 * loaded from history/getKLine/mts (the older chart page's request and beans), the indicators, the
 * position lines, sentiment and price change.
 */
class KLineChartNewViewModel : BaseViewModel() {

    /**
     * The latest quote for the symbol; closingPrice reads its bid and ask, and both count as 0
     * while this is null.
     */
    var data: ShareProductData? = null
    var symbol: String = ""
    var isScreenPortrait = true
    var isTimeShare = false
    var isShowDraw = false
    /**
     * Set by switchChartPeriod and cleared only when a fresh list arrives or fails, so it spans
     * the whole request.
     */
    var isSwitching = false
    /**
     * The portrait and landscape charts keep separate load-more flags; switchChartPeriod resets
     * both, and each older-page answer clears both request flags.
     */
    var isEnableLoadMore = true
    var isRequestLoadMore = false
    var isLandEnableLoadMore = true
    var isLandRequestLoadMore = false
    var isClickDrawSwitch = false
    var klineScale = 1f
    /**
     * Has to be one of allIntervals; any other value is treated as position 0 (Tick) by period and
     * by the request.
     */
    var selectedInterval = "15m"

    /** Every interval by its position (KLineEvent.periodPosition), with its period in minutes (0 is the tick line). */
    private val allIntervals = listOf("Tick", "1m", "5m", "15m", "30m", "1h", "4h", "1D", "1W", "1M")
    /**
     * Kept in step with allIntervals by index, for example "4h" is at position 6, which gives 240.
     */
    private val periods = intArrayOf(0, 1, 5, 15, 30, 60, 240, 1440, 10080, 43200)
    val intervalList = listOf("Tick", "1m", "15m", "1h", "1D", "1W")
    val moreIntervalList = listOf("5m", "30m", "4h", "1M")
    /**
     * A mutable copy, so the landscape page can change its list without touching allIntervals.
     */
    val landIntervalList: MutableList<String> = ArrayList(allIntervals)

    /**
     * Example: "1h" gives position 5 and a period of 60; an unknown interval gives position 0 and
     * a period of 0.
     */
    val period: Int
        get() = periods[intervalToPosition(selectedInterval)]

    /**
     * The tick line's period of 0 is raised to 1, so the tick line still refreshes every 60 s;
     * "15m" gives 900.
     */
    val secondFromInterval: Int
        get() = maxOf(period, 1) * 60

    /**
     * Filled by initChartIndicatorList with every main indicator first, then every sub indicator.
     */
    val chartTypeDataList = ArrayList<MainBean>()
    val mainIndicatorList = ArrayList<KlineMainIndicator>()
    val subIndicatorList = ArrayList<KlineSubIndicator>()
    val drawingList = ArrayList<DrawingBean2>()
    val drawDataManager = DrawDataManager()

    var orderData: OrderData? = null
    val orderRecordEntityList = ArrayList<OrderRecordEntity>()
    var shareOrderData: ShareOrderData? = null
    val shareOrderList = ArrayList<ShareOrderData>()
    var priceChangeData: ChartPriceChange? = null

    val screenChangeRefreshLiveData = UnitLiveData<List<KLineEntity>>()
    val landScreenChangeRefreshLiveData = UnitLiveData<List<KLineEntity>>()
    val screenChangeNewGuideLiveData = UnitLiveData<Unit>()
    val noDataLiveData = UnitLiveData<Boolean>()
    val newListLiveData = UnitLiveData<List<KLineEntity>>()
    val addListLiveData = UnitLiveData<List<KLineEntity>>()
    val autoRefreshLiveData = UnitLiveData<List<KLineEntity>>()
    /**
     * Set to true at each period boundary, before the refresh for that boundary is sent.
     */
    val drawNextDataLiveData = UnitLiveData<Boolean>()
    val tokenErrorLiveData = UnitLiveData<String>()
    val resetLineLiveData = UnitLiveData<Boolean>()
    val tradeEmotionUiState = UnitLiveData<UiState>()
    val priceChangeDataMore = UnitLiveData<ChartPriceChange>()

    /**
     * Holds the chart requests' subscriptions so that onCleared can drop any that are still
     * pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * The single refresh loop; startTimerRequest cancels any earlier loop before it stores a new
     * one.
     */
    private var timerJob: Job? = null
    /**
     * The cached candles in ascending time order; the load-more and timer requests take their
     * bounds from its first and last items.
     */
    private var candles: List<KLineEntity> = emptyList()

    /**
     * indexOf returns -1 for an unknown name, which is raised to 0, so unknown names map to the
     * tick line.
     */
    fun intervalToPosition(interval: String): Int = allIntervals.indexOf(interval).coerceAtLeast(0)

    /**
     * Out-of-range positions fall back to "15m", not to the tick line that intervalToPosition
     * falls back to.
     */
    fun positionToInterval(position: Int): String = allIntervals.getOrElse(position) { "15m" }

    fun initKLineSettingData() {
        // Loads the settings only once per process; when nothing is stored, all five flags start
        // as true.
        if (KLineSettingHolder.settingData == null) {
            KLineSettingHolder.settingData = SpManager.getKLineSettingData()
                ?: KLineSettingData(true, true, true, true, true)
        }
    }

    /**
     * Does nothing until initKLineSettingData has filled the holder.
     */
    fun updateAndSaveKLineSettingData() {
        KLineSettingHolder.settingData?.let { SpManager.saveKLineSettingData(it) }
    }

    /**
     * chartTypeDataList is rebuilt on every call, but the selections only get their defaults (MA
     * and VOL) while empty, so chosen indicators survive repeated calls.
     */
    fun initChartIndicatorList() {
        chartTypeDataList.clear()
        KlineMainIndicator.values().forEach { chartTypeDataList.add(MainBean(it)) }
        KlineSubIndicator.values().forEach { chartTypeDataList.add(MainBean(it)) }
        if (mainIndicatorList.isEmpty()) mainIndicatorList.add(KlineMainIndicator.MA)
        if (subIndicatorList.isEmpty()) subIndicatorList.add(KlineSubIndicator.VOL)
    }

    /** The open positions of this symbol; the selected one (or the first) draws its lines. */
    fun initOrderData() {
        shareOrderList.clear()
        shareOrderList.addAll(ShareDataManager.getOrders().filter { it.symbol == symbol })
        setOrderLine()
    }

    fun setOrderLine() {
        val selected = KLineSettingHolder.selectedOrderNo
        // When no order matches the stored order number, the first one is used; an empty list
        // leaves both shareOrderData and orderData null.
        val order = shareOrderList.firstOrNull { it.order == selected } ?: shareOrderList.firstOrNull()
        shareOrderData = order
        orderData = order?.let {
            OrderData().apply {
                buy = TradeCalculator.isBuyType(it.cmd)
                // Missing or unparseable prices become 0f.
                openPrice = it.openPrice?.toFloatOrNull() ?: 0f
                takeProfit = it.takeProfit?.toFloatOrNull() ?: 0f
                stopLoss = it.stopLoss?.toFloatOrNull() ?: 0f
                volume = it.volume ?: ""
                orderType = it.cmd ?: ""
                currencyType = UserSession.getCurrency()
                profitUI = it.profitUI ?: ""
            }
        }
    }

    fun initDrawData() {
        isClickDrawSwitch = false
    }

    /** Takes the symbol's latest quote from the product list. */
    fun updateData() {
        ShareDataManager.getProducts().firstOrNull { it.symbol == symbol }?.let { data = it }
    }

    /**
     * Clears the paging state so that the new interval can page back again, then asks for a fresh
     * list.
     */
    fun switchChartPeriod(showLoading: Boolean, isSwitchingSymbol: Boolean = false) {
        isSwitching = isSwitchingSymbol
        isEnableLoadMore = true
        isLandEnableLoadMore = true
        isRequestLoadMore = false
        isLandRequestLoadMore = false
        symbolsChart(false, showLoading, false, selectedInterval)
    }

    fun stopTimerRequest() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Loads the interval's candles: a new list, the page before the first candle (load more), or
     * the candles since the last one (timer).
     */
    fun symbolsChart(isLoadMore: Boolean, showLoading: Boolean, isTimerRefresh: Boolean, interval: String?) {
        // The interval is captured here, so onNext can tell whether the user switched while the
        // request was running.
        val requestInterval = interval ?: selectedInterval
        if (showLoading) showLoading()
        val params = HashMap<String, String>()
        params["symbol"] = symbol
        // Sent as minutes, for example "1h" is sent as 60.
        params["period"] = periods[intervalToPosition(requestInterval)].toString()
        // Without a login a fixed server value is sent; the login itself is only added when the
        // session is logged in.
        params["server"] = if (UserSession.getLogin().isEmpty()) "4" else UserSession.getServerId()
        if (UserSession.isLogin()) params["login"] = UserSession.getLogin()
        params["type"] = "1"
        when {
            // Load more asks up to the first cached candle, and the timer asks from the last one;
            // with an empty cache neither bound is set, so the request is a plain full load.
            isLoadMore && candles.isNotEmpty() -> params["to"] = candles.first().timestamp
            isTimerRefresh && candles.isNotEmpty() -> params["from"] = candles.last().timestamp
        }
        // The parameters are encoded twice: the inner JSON text is the string value of "data", as
        // in {"data":"{\"symbol\":...}"}.
        val body = Gson().toJson(mapOf("data" to Gson().toJson(params))).toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().symbolsChart(body), object : BaseObserver<SymbolsChartData>() {
            override fun onHandleSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: SymbolsChartData) {
                hideLoading()
                // A late answer for an interval that is no longer selected is dropped after the
                // loading view is hidden.
                if (requestInterval != selectedInterval) return
                // The candles may arrive under obj or under data; if both are missing, the result
                // is an empty list.
                val list = (t.obj?.data?.list ?: t.data?.data?.list ?: emptyList()).map(::toEntity)
                onCandles(list, "200" == t.code, isLoadMore, isTimerRefresh)
            }

            override fun onError(e: Throwable) {
                // A failure is handled like an empty answer that is not ok, so a fresh load then
                // reports no data.
                super.onError(e)
                hideLoading()
                onCandles(emptyList(), false, isLoadMore, isTimerRefresh)
            }
        })
    }

    /**
     * Decides by the request kind, not by ok, for the load-more and timer cases.
     */
    private fun onCandles(list: List<KLineEntity>, ok: Boolean, isLoadMore: Boolean, isTimerRefresh: Boolean) {
        when {
            isLoadMore -> {
                isRequestLoadMore = false
                isLandRequestLoadMore = false
                // Keeps only candles that are strictly older than the cached first one. With a
                // first candle at 1000 and an answer of 900 and 1000, only 900 is added, so the
                // overlapping candle is not added twice.
                val older = list.filter { candles.isEmpty() || it.timestamp.toLong() < candles.first().timestamp.toLong() }
                candles = older + candles
                addListLiveData.value = older
            }
            // An empty timer answer leaves the cache and the chart as they were.
            isTimerRefresh -> if (list.isNotEmpty()) {
                val from = list.first().timestamp
                // Drops the cached candles from the answer's first timestamp onwards and then
                // appends the answer. If the cache ends 1800, 2700 and the answer starts at 2700,
                // the still-forming 2700 candle is replaced.
                candles = candles.filter { it.timestamp.toLong() < from.toLong() } + list
                autoRefreshLiveData.value = list
            }
            else -> {
                isSwitching = false
                // True on a failed code or an empty list; in both cases the old candles and the
                // timer are kept.
                noDataLiveData.value = !ok || list.isEmpty()
                if (ok && list.isNotEmpty()) {
                    candles = list
                    newListLiveData.value = list
                    // Refreshing is only started after a fresh list succeeds.
                    startTimerRequest()
                }
            }
        }
    }

    /** While the chart shows, a new candle starts at each period's boundary and the latest ones are reloaded. */
    private fun startTimerRequest() {
        stopTimerRequest()
        timerJob = viewModelScope.launch {
            while (true) {
                val millis = secondFromInterval * 1000L
                // Waits until the next multiple of the period in epoch time. For 15m the period is
                // 900000 ms; at 300000 ms past a boundary, the wait is 600000 ms. The period is
                // read again on each pass, so an interval change affects the next wait.
                delay(millis - System.currentTimeMillis() % millis)
                // Runs until stopTimerRequest cancels the job or the view model is cleared.
                drawNextDataLiveData.value = true
                symbolsChart(false, false, true, selectedInterval)
            }
        }
    }

    /**
     * The timestamp is kept as text; onCandles compares timestamps after parsing them with toLong.
     */
    private fun toEntity(bean: KChartBean.DataBean.ChartsBean) = KLineEntity().apply {
        timestamp = bean.timestamp.toString()
        open = bean.open.toFloat()
        high = bean.high.toFloat()
        low = bean.low.toFloat()
        close = bean.close.toFloat()
        volume = bean.volume.toFloat()
    }

    /**
     * The account fields that every trade-order call shares; setTakeProfitOrStopLoss adds the
     * order's own fields to these.
     */
    private fun account() = JsonObject().apply {
        addProperty("login", UserSession.getLogin())
        addProperty("serverId", UserSession.getServerId())
        addProperty("token", UserSession.getTradeToken())
        addProperty("symbol", symbol)
    }

    fun tradeOrderTradeEmotion() {
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().loadTradeEmotion(tradeOrderBody(account()))
                tradeEmotionUiState.value = if ("200" == bean.resultCode) UiState.Success(bean.data) else UiState.Error(bean.msgInfo)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared scope is not reported as a failed
                // load.
                if (e is kotlinx.coroutines.CancellationException) throw e
                tradeEmotionUiState.value = UiState.Error(e.message)
            }
        }
    }

    fun tradeOrderTradePriceChange(isMore: Boolean = false) {
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().loadTradePriceChange(tradeOrderBody(account()))
                if ("200" == bean.resultCode) {
                    priceChangeData = bean.data
                    // priceChangeData is always updated on success, but the "more" event is only
                    // posted when asked for and the data is non-null; a failure keeps the old
                    // value.
                    if (isMore) bean.data?.let { priceChangeDataMore.value = it }
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            }
        }
    }

    /** A buy's take profit lies above the bid and its stop loss below; a sell's the other way round, against the ask. */
    fun isTpSlPriceValidate(price: String, isTakeProfit: Boolean): Boolean {
        // Without a selected order or a numeric price, the check fails.
        val order = shareOrderData ?: return false
        val value = price.toFloatOrNull() ?: return false
        val buy = TradeCalculator.isBuyType(order.cmd)
        val current = closingPrice(buy)
        // Example: for a buy at bid 1.10, a take profit of 1.12 passes, while a stop loss of 1.12
        // fails because it must be below 1.10.
        return if (buy == isTakeProfit) value > current else value < current
    }

    /** The price a position of that side closes at: the bid for a buy, the ask for a sell. */
    private fun closingPrice(buy: Boolean) = if (buy) data?.bid ?: 0f else data?.ask ?: 0f

    fun tpSlToastTipStr(isTakeProfit: Boolean, context: Context): String {
        val buy = TradeCalculator.isBuyType(shareOrderData?.cmd)
        // Uses the same bid-or-ask rule as isTpSlPriceValidate, so the tip names the bound that
        // the check applied.
        val current = closingPrice(buy)
        val higher = buy == isTakeProfit
        val name = context.getString(if (isTakeProfit) R.string.take_profit_price else R.string.stop_loss_price)
        // Gives text such as the take-profit label followed by " > 1.1".
        return name + (if (higher) " > " else " < ") + current
    }

    /** Sends the position's new take profit and stop loss (0 cancels one); the lines are drawn again either way. */
    fun setTakeProfitOrStopLoss(takeProfit: Float, stopLoss: Float, order: ShareOrderData) {
        val json = account().apply {
            addProperty("order", order.order ?: "")
            addProperty("cmd", order.cmd ?: "")
            // The values are sent as Float text, so a cancelled one is sent as "0.0".
            addProperty("tp", takeProfit.toString())
            addProperty("sl", stopLoss.toString())
        }
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().updateOrder(tradeOrderBody(json))
                // A token error only posts its message; the lines are not reset in that case.
                if (isTradeTokenError(bean.resultCode)) {
                    tokenErrorLiveData.value = bean.msgInfo ?: ""
                    return@launch
                }
                // On success, the passed order object gets the new values before the lines are
                // drawn again.
                if ("200" == bean.resultCode) {
                    order.takeProfit = takeProfit.toString()
                    order.stopLoss = stopLoss.toString()
                }
                resetLineLiveData.value = "200" == bean.resultCode
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                resetLineLiveData.value = false
            }
        }
    }

    /**
     * Stops the refresh loop and drops the pending chart requests before the base class clears up.
     */
    override fun onCleared() {
        stopTimerRequest()
        disposables.clear()
        super.onCleared()
    }
}
