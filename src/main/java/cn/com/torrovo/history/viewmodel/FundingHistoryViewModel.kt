/*
 * Drives a paged funding-history list that is filtered by a date range and a transaction type. One
 * FundingRequestParams value holds the filter and the page number; each filter change or paging
 * call updates it before calling doRequest. doRequest picks one of two APIs by account kind, and
 * processHistoryData casts the reply to the matching shape and maps each item into a FundingUIData
 * row for historyData. The status moves from a loading state to Finished or AppendLoaded, then to
 * Idle or NoMoreData when the reply holds no rows.
 */
package cn.com.torrovo.history.viewmodel

import androidx.lifecycle.LiveData
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.history.data.FundingData
import cn.com.torrovo.history.data.FundingRequestParams
import cn.com.torrovo.history.data.FundingUIData
import cn.com.torrovo.history.data.HistoryListBaseBean
import cn.com.torrovo.history.data.ItemFundingData
import cn.com.torrovo.history.data.RequestParamsWrapper
import unnamed.CollectionUtils2
import unnamed.DateFormatter
import unnamed.DecimalUtils
import unnamed.StringUtils
import unnamed.TimeFilterTracker
import unnamed.AmountFormatter
import unnamed.TimeFilterListener
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.HistoryApi
import unnamed.HistoryStatus
import androidx.lifecycle.distinctUntilChanged
import unnamed.request
import unnamed.formatWithSeparator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.Pair

class FundingHistoryViewModel : BaseViewModel(), TimeFilterListener {
    private val _historyStatus = UnitLiveData<HistoryStatus>()
    /**
     * distinctUntilChanged drops a status equal to the previous one, so setting the same status
     * twice in a row reaches observers only once.
     */
    val historyStatus: LiveData<HistoryStatus> = _historyStatus.distinctUntilChanged()

    private val _historyData = UnitLiveData<MutableList<FundingUIData>>()
    val historyData: LiveData<MutableList<FundingUIData>> = _historyData

    /** ui - time data */
    private val _timeFilter = UnitLiveData<String>()
    val timeFilter: LiveData<String> = _timeFilter

    /** ui - type filter data */
    private val _typeList = UnitLiveData<MutableList<ItemFundingData>>()
    val typeList: LiveData<MutableList<ItemFundingData>> = _typeList

    /** ui - selected type data */
    private val _selectedType = UnitLiveData<String>()
    val selectedType: LiveData<String> = _selectedType

    /**
     * The dates here are replaced in init before any request is sent; type "1" and page size 20
     * stay until a filter call changes them.
     */
    private var requestParams = FundingRequestParams(
        type = "1",
        startDate = "2024-12-01 00:00:00",
        endDate = "2024-12-09 00:00:00",
        pageNum = 1,
        pageSize = 20
    )

    init {

        val currentDate = DateFormatter.format(Date(), "dd/MM/yyyy")
        // The same shifted calendar feeds both the label and startDate, so the range shown always
        // matches the range requested: seven days back through today.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -7)
        }
        val date7DaysAgo = DateFormatter.format(calendar.time, "dd/MM/yyyy")
        this._timeFilter.value = "$date7DaysAgo - $currentDate"

        // The time part is fixed in each pattern, so the range runs from the start of its first
        // day to the end of today; a null result becomes an empty string.
        val endDate = DateFormatter.format(Date(), "yyyy-MM-dd 23:59:59") ?: ""
        val startDate = DateFormatter.format(calendar.time, "yyyy-MM-dd 00:00:00") ?: ""

        requestParams = requestParams.copy(
            endDate = endDate,
            startDate = startDate
        )
        // This must come after the copy above so the first request already carries the seven-day
        // range.
        initHistoryData()
    }

    /**
     * ST accounts send the params object as it is, while others send its toString() in a wrapper;
     * the two replies differ in shape, so processHistoryData must take the same branch to cast
     * correctly.
     */
    private suspend fun doRequest(): ApiResponse<*> {
        if (UserSession.isStAccount()){
            /**
             * ST账号
             * */
            return HistoryApi.primary().listFundHistory(requestParams)
        } else {
            /**
             * 非ST账号
             * */
            return HistoryApi.fallback().loadFundingPage(RequestParamsWrapper(requestParams.toString()))
        }
    }

    private fun initHistoryData() {
        // 1.以显示加载视图
        _historyStatus.value = HistoryStatus.Loading
        // 4.重置页码
        requestParams = requestParams.copy(pageNum = 1)

        // 5.发送请求
        request(
            request = {
                doRequest()
            },
            responseBlock = { response ->
                // 6.1.处理数据
                viewModelScope.launch (Dispatchers.IO) {
                    // Processing runs on the IO dispatcher, which is why the success handlers
                    // publish with postValue instead of setting value.
                    processHistoryData(response)
                }
            },
            errorBlock = {
                _historyStatus.value = HistoryStatus.Failed
            }
        )
    }

    /**
     * Null fields become empty strings, the account comes from the session rather than the item,
     * and the titles are localized resource strings.
     */
    private fun mappingToFundingUIData(it : FundingData): FundingUIData{
        return FundingUIData(
            order = StringUtils.nullToEmpty(it.order),
            account = UserSession.getAccountId(),
            time = StringUtils.nullToEmpty(it.timeStr),
            typeTitle = getString(R.string.type),
            typeValue = StringUtils.nullToEmpty(it.typeName),
            symbolTitle = getString(R.string.symbol),
            symbolValue = StringUtils.nullToEmpty(it.symbol),
            amountTitle = getString(R.string.amount),
            amountValue = AmountFormatter.format(DecimalUtils.formatAmount(StringUtils.nullToEmpty(it.amount))),
        )
    }
    /**
     * Returns true when the reply had no data; in that case emptyStatus is posted right after
     * endStatus, so it is the status observers end on.
     */
    private suspend fun onStSuccess(
        result: ApiResponse<ArrayList<FundingData>>,
        emptyStatus: HistoryStatus,
        endStatus: HistoryStatus
    ): Boolean{
        val dataList = StringUtils.toList(result.data)

        // Finished replaces the whole list with this page, while AppendLoaded adds it to the rows
        // already shown; any other endStatus leaves the list unchanged but still posts that
        // status.
        if (HistoryStatus.Finished == endStatus){
            _historyData.postValue(CollectionUtils2.toList(dataList.map { mappingToFundingUIData(it) }))
        } else if (HistoryStatus.AppendLoaded == endStatus) {
            // With no list published yet, appending starts from an empty list, so the result is
            // just this page.
            val data = _historyData.value
                ?: arrayListOf()
            //追加数据
            val resultData: MutableList<FundingUIData> = dataList.map { mappingToFundingUIData(it) }.toMutableList()
            // 5.1.添加数据
            data.addAll(resultData)
            _historyData.postValue(CollectionUtils2.toList(data))
        }

        // 6.改变状态
        _historyStatus.postValue(endStatus)
        // 7.无数据
        if (result.data.isNullOrEmpty()) {
            _historyStatus.postValue(emptyStatus)
            return true
        }
        return false
    }
        private suspend fun onSuccess(
        result: ApiResponse<HistoryListBaseBean<FundingData>>,
        emptyStatus: HistoryStatus,
        endStatus: HistoryStatus
    ): Boolean{
        // Non-ST replies wrap the rows in obj.list, and a null obj counts as having no data.
        val dataList = StringUtils.toList(result.obj?.list)

        if (HistoryStatus.Finished == endStatus){
            _historyData.postValue(CollectionUtils2.toList(dataList.map { mappingToFundingUIData(it) }))
        } else if (HistoryStatus.AppendLoaded == endStatus) {
            val data = _historyData.value
                ?: arrayListOf()
            //追加数据
            val resultData: MutableList<FundingUIData> = dataList.map { mappingToFundingUIData(it) }.toMutableList()
            // 5.1.添加数据
            data.addAll(resultData)
            _historyData.postValue(CollectionUtils2.toList(data))
        }

        // 6.改变状态
        _historyStatus.postValue(endStatus)
        // 7.无数据
        if (result.obj == null || result.obj?.list.isNullOrEmpty()) {
            _historyStatus.postValue(emptyStatus)
            return true
        }
        return false
    }

    /**
     * The reply arrives as ApiResponse<*>, so each branch casts it to the shape its API returns.
     */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun processHistoryData(
        result: ApiResponse<*>,
        emptyStatus: HistoryStatus = HistoryStatus.Idle,
        endStatus: HistoryStatus = HistoryStatus.Finished
    ){
        // The defaults, Idle when empty and Finished otherwise, are the values the first load
        // relies on.
        if (UserSession.isStAccount()){
            /**
             * ST账号
             * */
            onStSuccess(result as ApiResponse<ArrayList<FundingData>>, emptyStatus, endStatus)
        }else {
            /**
             * 非ST账号
             * */
            onSuccess(result as ApiResponse<HistoryListBaseBean<FundingData>>, emptyStatus, endStatus)
        }
    }

    /**
     * 初始化 类型过滤 数据
     */
    fun initTypesList() {
        // Five fixed options with ids 1 to 5; "ALL" starts selected, which updateTypeList needs
        // because it does nothing when no item is selected.
        val types = mutableListOf(
            ItemFundingData(
                id = 1,
                value = "ALL",
                text = getString(R.string.all),
                selected = true
            ),
            ItemFundingData(
                id = 2,
                value = "Deposit",
                text = getString(R.string.deposit),
                selected = false
            ),
            ItemFundingData(
                id = 3,
                value = "Withdraw",
                text = getString(R.string.withdraw),
                selected = false
            ),
            ItemFundingData(
                id = 4,
                value = "Credit Issuance",
                text = getString(R.string.credit_issuance),
                selected = false
            ),
            ItemFundingData(
                id = 5,
                value = "Credit Deduction",
                text = getString(R.string.credit_deduction),
                selected = false
            )
        )
        _typeList.value = types
    }

    /**
     * The page number goes up before the request so doRequest reads the new value, and errorBlock
     * rolls it back. For example, if page 3 fails, pageNum returns to 2 and the next call asks for
     * page 3 again.
     */
    fun loadMoreHistoryData() {
        // 1.改变状态（加载更多视图）
        _historyStatus.value = HistoryStatus.LoadingMore

        // 2.更新页码
        requestParams = requestParams.copy(pageNum = requestParams.pageNum + 1)

        // 3.发送请求
        request(
            request = {
                doRequest()
            },
            responseBlock = { response ->
                // 4.1.处理数据
                viewModelScope.launch (Dispatchers.IO) {
                    // NoMoreData marks an empty page, and AppendLoaded appends the rows to the
                    // current list.
                    processHistoryData(
                        result = response,
                        emptyStatus = HistoryStatus.NoMoreData,
                        endStatus = HistoryStatus.AppendLoaded
                    )
                }
            },
            errorBlock = {
                // 4.2.恢复页码
                requestParams = requestParams.copy(pageNum = requestParams.pageNum - 1)

                // 4.3.改变状态
                _historyStatus.value = HistoryStatus.LoadMoreFailed
            }
        )
    }

    /**
     * Resets to page 1 and, through Finished, replaces the list rather than appending to it.
     */
    fun refreshHistoryData() {
        // 1.以刷新状态显示加载视图
        _historyStatus.value = HistoryStatus.Refreshing
        // 2.重置页码
        requestParams = requestParams.copy(pageNum = 1)

        // 4.发送请求
        request(
            request = {
                doRequest()
            },
            responseBlock = { response ->
                // 5.1.处理数据
                viewModelScope.launch (Dispatchers.IO) {
                    processHistoryData(
                        response,
                        emptyStatus = HistoryStatus.Idle,
                        endStatus = HistoryStatus.Finished
                    )
                }
            },
            errorBlock = {
                _historyStatus.value = HistoryStatus.Failed
            }
        )
    }

    override fun updateTimeFilter(
        time: Pair<String, String> /*time.first : yyyy-MM-dd HH:mm:ss格式*/,
        selectedTimeType: String
    ) {
        // Any exception here is only printed, so status can stay at TimeFilterChanged and no
        // refresh is sent.
        try {
            // 1.显示加载视图
            _historyStatus.value = HistoryStatus.TimeFilterChanged

            // 2.更新时间UI
            val startTime = DateFormatter.reformat(time.first, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                ?: ""
            // time.second must use the yyyy-MM-dd HH:mm:ss pattern; if it cannot be reformatted,
            // that end of the label is empty.
            val endTime = DateFormatter.reformat(time.second, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                ?: ""
            _timeFilter.value = "${startTime}- ${endTime}".formatWithSeparator("-")

            // 3.更新参数 - TimeFilterListener中的参数默认 yyyy-MM-dd HH:mm:ss 格式
            requestParams = requestParams.copy(
                startDate = time.first,
                endDate = time.second
            )
            // 4.刷新数据
            refreshHistoryData()

            // 5.上报
            TimeFilterTracker.track(selectedTimeType)
        } catch (e: Exception){
            e.printStackTrace()

        }
    }

    /**
     * TypeFilterChanged is set first and then replaced by Refreshing inside refreshHistoryData;
     * the Int type goes into the params as a string, for example 3 becomes "3".
     */
    fun updateTypeFilter(type: Int, typeUiName: String) {
        // 1.显示加载视图
        _historyStatus.value = HistoryStatus.TypeFilterChanged

        // 2.更新类型UI
        _selectedType.value = typeUiName

        // 3.更新参数
        requestParams = requestParams.copy(type = type.toString())

        // 4.刷新数据
        refreshHistoryData()
    }

    /**
     * Moves the single selection to position: it clears the old flag, then sets the new one, so
     * choosing the already selected item leaves it selected. A position outside the list throws.
     */
    fun updateTypeList(position: Int) {
        val index =
            _typeList.value?.indexOfFirst { it.selected }
                ?: -1
        // This also covers a list that initTypesList has not filled yet, since a null list gives
        // -1.
        if (index == -1) {
            return
        }
        val tempData = _typeList.value
        // 1.取消当前选中
        tempData?.set(index, tempData[index].copy(selected = false))
        // 2.选中目标项
        tempData?.set(position, tempData[position].copy(selected = true))
        // The list is changed in place, then assigned again through CollectionUtils2.toList so
        // observers receive a new value.
        this._typeList.value = tempData?.let { CollectionUtils2.toList(it) }
    }
}
