/*
 * Loads the user's closed-position history page by page, filters it by trading symbol and by time
 * range, and publishes the rows, the page status and the filter labels as LiveData. Construction
 * sets a default window of the last seven days and starts the first load. The initial, refresh and
 * load-more paths all send the shared `requestParams`, choosing the API by login state, then hand
 * the response to `processHistoryData` on the IO dispatcher. That method maps each item through
 * `transform` and posts the rows followed by a status. The symbol and time filters only edit
 * `requestParams` and then call `refreshHistoryData`.
 */
package cn.com.torrovo.history.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.history.data.HistoryItemData
import cn.com.torrovo.history.data.HistoryItemUiData
import cn.com.torrovo.history.data.HistoryListBaseBean
import cn.com.torrovo.history.data.ItemSymbolData
import cn.com.torrovo.history.data.PositionRequestParams
import cn.com.torrovo.history.data.RequestParamsWrapper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.ApiProvider
import unnamed.DateFormatter
import unnamed.DialogState
import unnamed.PageStatus
import unnamed.ProductRepository
import unnamed.SpannedTextFormatter
import unnamed.TimeFilterCallback
import unnamed.TimeFilterTracker
import unnamed.UnitLiveData
import unnamed.formatWithSeparator
import unnamed.request
import unnamed.formatFixed
import unnamed.orDefault

class HistoryPositionViewModel : BaseViewModel(), TimeFilterCallback {

    //历史仓位数据状态
    private val _historyStatus = UnitLiveData<PageStatus>()
    /**
     * distinctUntilChanged means two identical statuses in a row reach observers only once.
     */
    val historyStatus: LiveData<PageStatus> = _historyStatus.distinctUntilChanged()

    //历史仓位数据
    private val _historyData = UnitLiveData<MutableList<HistoryItemUiData>>()
    val historyData: LiveData<MutableList<HistoryItemUiData>> = _historyData

    //品种列表
    private val originSymbolList: List<ItemSymbolData> by lazy {
        ProductRepository.getProducts().map {
            ItemSymbolData(it.symbol, false)
        }.toMutableList().also {
            it.add(0, ItemSymbolData("ALL", true, allTag = true))
        }
    }
    private val _symbolList = UnitLiveData<List<ItemSymbolData>>()
    val symbolList: LiveData<List<ItemSymbolData>> = _symbolList

    private val _selectedSymbol = UnitLiveData<String>()
    val selectedSymbol: LiveData<String> = _selectedSymbol

    //时间筛选
    private val _timeFilter = UnitLiveData<String>()
    val timeFilter: LiveData<String> = _timeFilter

    //弹窗状态
    private val _dialogStatus = UnitLiveData<DialogState>()
    val dialogStatus: LiveData<DialogState> = _dialogStatus

    //请求参数
    private var requestParams = PositionRequestParams("ALL", "2024-12-01 00:00:00", "2024-12-09 00:00:00", 1, 20)

    init {
        //当前时间
        val curTime = DateFormatter.format(Date(), "dd/MM/yyyy")
        //一周前的时间
        val calendar = Calendar.getInstance().also {
            it.add(Calendar.DATE, -7)
        }
        val lastWeek = DateFormatter.format(calendar.time, "dd/MM/yyyy")
        _timeFilter.value = "$lastWeek - $curTime".formatWithSeparator("-")
        //默认查询一周的数据
        val endTime = DateFormatter.format(Date(), "yyyy-MM-dd 23:59:59") ?: ""
        val startTime = DateFormatter.format(calendar.time, "yyyy-MM-dd 00:00:00") ?: ""
        requestParams = requestParams.copy(from = startTime, to = endTime)

        //初始化历史仓位数据
        initHistoryData()
    }

    private fun initHistoryData() {
        _historyStatus.value = PageStatus.Loading
        // Every fresh load restarts at page 1, so loadMoreHistoryData continues from here.
        requestParams = requestParams.copy(pageNum = 1)
        request({
            if (AppSettings.isLoggedIn()) {
                ApiProvider.strategyTradeApi().listOrderHistory(requestParams)
            } else {
                ApiProvider.tradeOrderApi().loadOrderPage(RequestParamsWrapper(requestParams.toString()))
            }
        }, {
            // The success callback only launches the coroutine; list mapping and posting run on
            // IO, which is why results use postValue.
            viewModelScope.launch(Dispatchers.IO) {
                processHistoryData(it)
            }
        }, {
            _historyStatus.value = PageStatus.InitError
        }
        )
    }

    /**
     * The response type depends on the login state. Logged in, the data is a bare list; otherwise
     * the list is nested inside obj. The defaults replace the whole list, and loadMoreHistoryData
     * passes Append/LoadMoreEmpty to concatenate instead.
     */
    suspend fun processHistoryData(
        result: ApiResponse<out Any?>,
        emptyStatus: PageStatus = PageStatus.Empty,
        endStatus: PageStatus = PageStatus.NoMore
    ) {
        if (AppSettings.isLoggedIn()) {
            // This cast is unchecked, so it only holds if the login state has not changed between
            // sending the request and getting this response.
            result as ApiResponse<ArrayList<HistoryItemData>>
            onStSuccess(result, emptyStatus, endStatus)
        } else {
            result as ApiResponse<HistoryListBaseBean<HistoryItemData>>
            onSuccess(result, emptyStatus, endStatus)
        }
    }

    private suspend fun onStSuccess(
        result: ApiResponse<ArrayList<HistoryItemData>>,
        emptyStatus: PageStatus,
        endStatus: PageStatus
    ): Boolean {
        //数据
        val list = result.data.orEmpty()

        // 显示数据，停止刷新
        when (endStatus) {
            // NoMore replaces the shown rows with this page, as on the first load or a refresh.
            PageStatus.NoMore -> {
                val tempList = list.map { transform(it) }.toMutableList()
                _historyData.postValue(tempList)
            }
            PageStatus.Append -> {
                // Append copies the currently shown rows and adds the new page. For example, 20
                // shown rows plus a page of 20 posts 40.
                val tempList = _historyData.value?.toMutableList() ?: mutableListOf()
                tempList.addAll(list.map { transform(it) })
                _historyData.postValue(tempList.toMutableList())
            }
            else -> {

            }
        }
        // endStatus is posted even when the page is empty; the empty status then follows it.
        _historyStatus.postValue(endStatus)

        // Returns true only when the response had no rows, after posting emptyStatus.
        if (!result.data.isNullOrEmpty()) return false
        // 空数据提示
        _historyStatus.postValue(emptyStatus)
        return true
    }

    private suspend fun onSuccess(
        result: ApiResponse<HistoryListBaseBean<HistoryItemData>>,
        emptyStatus: PageStatus,
        endStatus: PageStatus
    ): Boolean {
        //数据
        val list = result.obj?.list.orEmpty()

        // 显示数据，停止刷新
        when (endStatus) {
            PageStatus.NoMore -> {
                val tempList = list.map { transform(it) }.toMutableList()
                _historyData.postValue(tempList)
            }
            PageStatus.Append -> {
                val tempList = _historyData.value?.toMutableList() ?: mutableListOf()
                tempList.addAll(list.map { transform(it) })
                _historyData.postValue(tempList.toMutableList())
            }
            else -> {

            }
        }
        _historyStatus.postValue(endStatus)

        // Same empty check as onStSuccess, applied to the nested list.
        if (result.obj?.list.isNullOrEmpty()) {
            // 空数据提示
            _historyStatus.postValue(emptyStatus)
            return true
        }
        return false
    }

    fun initSymbolList() {
        _symbolList.value = originSymbolList
    }

    fun inputSymbolFilter(symbol: String) {
        // Clearing the input restores the full list, including "ALL", with no highlight key.
        if (symbol.isEmpty()) {
            val list = originSymbolList.map {
                it.copy(inputKey = "")
            }
            _symbolList.value = list.toMutableList()
            return
        }
        val list = mutableListOf<ItemSymbolData>()
        for (i in originSymbolList.indices) {
            val data = originSymbolList[i]
            // Skips the "ALL" entry so it never appears in search results.
            if (i == 0) {
                continue
            }
            // Case-insensitive prefix match, e.g. input "eu" keeps "EURUSD" but not "USDEUR".
            if (data.symbol.startsWith(symbol, true)) {
                list.add(data)
            }
        }
        // Copies come from originSymbolList, so selected flags shown here are the original ones
        // rather than those set by selectSymbol.
        val tempList = list.map {
            it.copy(inputKey = symbol)
        }
        _symbolList.value = tempList.toMutableList()
    }

    fun loadMoreHistoryData() {
        _historyStatus.value = PageStatus.LoadingMore
        // The page number is advanced before sending so the request asks for the next page.
        requestParams = requestParams.copy(pageNum = requestParams.pageNum + 1)
        request({
            if (AppSettings.isLoggedIn()) {
                ApiProvider.strategyTradeApi().listOrderHistory(requestParams)
            } else {
                ApiProvider.tradeOrderApi().loadOrderPage(RequestParamsWrapper(requestParams.toString()))
            }
        }, {
            viewModelScope.launch(Dispatchers.IO) {
                processHistoryData(it, PageStatus.LoadMoreEmpty, PageStatus.Append)
            }
        },
        {
            // On failure the page number is rolled back, so a retry asks for the same page again.
            // For example, a failed page 3 leaves pageNum at 2.
            requestParams = requestParams.copy(pageNum = requestParams.pageNum - 1)
            _historyStatus.value = PageStatus.LoadMoreError
        }
        )
    }

    private fun updateSymbolFilter(symbol: String) {
        // The status goes straight on to Refreshing inside refreshHistoryData within the same
        // call.
        _historyStatus.value = PageStatus.FilterBySymbol
        _selectedSymbol.value = symbol
        requestParams = requestParams.copy(symbol = symbol)
        refreshHistoryData()
    }

    fun refreshHistoryData() {
        _historyStatus.value = PageStatus.Refreshing
        requestParams = requestParams.copy(pageNum = 1)
        request({
            if (AppSettings.isLoggedIn()) {
                ApiProvider.strategyTradeApi().listOrderHistory(requestParams)
            } else {
                ApiProvider.tradeOrderApi().loadOrderPage(RequestParamsWrapper(requestParams.toString()))
            }
        }, {
            viewModelScope.launch(Dispatchers.IO) {
                processHistoryData(it)
            }
        }, {
            // A failed refresh reports InitError, the same status as a failed first load.
            _historyStatus.value = PageStatus.InitError
        }
        )
    }

    /**
     * position indexes the list currently shown, which may be a filtered list, not
     * originSymbolList.
     */
    fun selectSymbol(position: Int) {
        try {
            val list = _symbolList.value?.toMutableList() ?: mutableListOf()
            for (i in list.indices) {
                if (list[i].selected) {
                    list[i] = list[i].copy(selected = false)
                }
            }
            // An out-of-range position throws here, before anything is published, and the catch
            // below leaves all state unchanged.
            list[position] = list[position].copy(selected = true)
            _symbolList.value = list.toMutableList()
            val data = list[position]
            // Selecting "ALL" sends the literal "ALL" as the symbol filter.
            data?.run { updateSymbolFilter(this.symbol) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(dialogStatus: DialogState) {
        _dialogStatus.value = dialogStatus
    }

    /**
     * cmd 0 maps to a "B" badge with one colour; any other value gives "S" with the other colour.
     */
    suspend fun transform(it: HistoryItemData): HistoryItemUiData {
        return HistoryItemUiData(
            orderType = if (it.cmd == 0) "B" else "S",
            orderTypeBackGroundColorInt = getColor(if(it.cmd == 0) R.color.c00c79c else R.color.cf44040),
            symbol = it.symbol,
            orderId = it.order,
            orderStatus = if (it.partClose) {
                SpannedString.valueOf(
                    SpannableStringBuilder().also { sp ->
                        val color = ForegroundColorSpan(getColor(R.color.ce35728))
                        // The builder is new, so start is 0 and the colour span covers the whole
                        // "partially closed" text.
                        val start = sp.length
                        sp.append(getString(R.string.partially_closed))
                        sp.setSpan(color, start, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                )
            } else {
                SpannedString.valueOf(getString(R.string.closed))
            },
            closingPnlTitle = getString(R.string.closing_pnl),
            closingPnl = SpannedTextFormatter.format(it.profit.formatFixed()),
            netPnlTitle = getString(R.string.net_pnl),
            netPnl = SpannedTextFormatter.format(it.totalProfit.formatFixed()),
            closedTotalVolumeTitle = "${getString(R.string.closed)}/${getString(R.string.vol_lots)} (${getString(R.string.lots)})",
            closedTotalVolume = "${it.volume}/${it.totalVolume}",
            entryPriceTitle = getString(R.string.entry_price),
            entryPrice = it.openPrice,
            chargesSwapTitle = "${getString(R.string.charges)}/${getString(R.string.swap)}",
            chargesSwap = "${it.commission ?: "-"}/${it.swap ?: "-"}".formatWithSeparator("/").ifEmpty { "-/-" },
            avgClosePriceTitle = getString(R.string.avg_close_price),
            avgClosePrice = it.closePrice,
            openedTimeTitle = getString(R.string.open_time),
            openedTime = it.openTimeStr.orDefault(),
            closedTimeTitle = getString(R.string.close_time),
            closedTime = it.closeTimeStr.orDefault(),
            openTimeLong = it.openTime,
            closeTimeLong = it.closeTime,
            recentlyCloseOrder = it.recentlyCloseOrderDeal,
            cmd = it.cmd.toString(),
            openPrice = it.openPrice,
        )
    }

    /**
     * time holds start and end in "yyyy-MM-dd HH:mm:ss". They are reformatted to dd/MM/yyyy only
     * for the label, while the raw strings go into the request.
     */
    override fun updateTimeFilter(time: Pair<String, String>, selectedTimeType: String) {
        try {
            _historyStatus.value = PageStatus.FilterByTime
            // A null reformat result becomes an empty string, so the label may have a blank side.
            val start = DateFormatter.reformat(time.first, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") ?: ""
            val end = DateFormatter.reformat(time.second, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") ?: ""
            _timeFilter.value = "$start- $end".formatWithSeparator("-")
            requestParams = requestParams.copy(from = time.first, to = time.second)
            // The refresh is started before tracking, so an exception in tracking does not stop
            // the reload. An exception earlier in this block skips the refresh and tracking, and
            // is only printed.
            refreshHistoryData()
            TimeFilterTracker.track(selectedTimeType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
