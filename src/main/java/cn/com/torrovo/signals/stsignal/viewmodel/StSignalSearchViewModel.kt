package cn.com.torrovo.signals.stsignal.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.strategy.SearchStrategyBean
import cn.com.torrovo.data.strategy.StTopBean
import cn.com.torrovo.trade.st.model.ListUiState
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.ApiManager
import unnamed.UserSession
import unnamed.requestApi

/**
 * The copy-trading search page's state, shared by its tabs (activity scope): the typed input, the
 * top clicked strategies and signal providers, and a page at a time of the strategies
 * (signal/list/search), the signal providers (user/search) and the strategies trading a chosen
 * symbol (signal/list/monthly-signals-by-product) that match it.
 */
class StSignalSearchViewModel : BaseViewModel() {

    val inputSearchLiveData = MutableLiveData<CharSequence?>()

    /** The symbol picked on the symbols tab. */
    var searchText: String? = null

    private val clickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event each time a search is asked for (the search button). */
    val clickEventFlow: SharedFlow<Unit> = clickEvents

    /** The search button: the tab shown searches again from the first page. */
    fun searchClick() {
        clickEvents.tryEmit(Unit)
    }

    val topStrategiesLiveData = MutableLiveData<ListUiState<StTopBean>>()
    val topSignalLiveData = MutableLiveData<ListUiState<StTopBean>>()
    val searchStrategiesLiveData = MutableLiveData<ListUiState<SearchStrategyBean>>()
    val searchSignalLiveData = MutableLiveData<ListUiState<SearchStrategyBean>>()
    val searchStrategiesBySymbolsLiveData = MutableLiveData<ListUiState<SearchStrategyBean>>()

    var searchStrategiesPage = 1
    var searchSignalPage = 1
    var searchStrategiesBySymbolsPage = 1

    private var selectTab = 0

    fun setSelectTab(index: Int?) {
        selectTab = index ?: 0
    }

    fun getSelectTab(): Int = selectTab

    fun topStrategies() {
        requestApi({ ApiManager.getStrategyTradeApi().getTopClickStrategies(UserSession.getStUserId()) }, {
            if (it.code() == "200") topStrategiesLiveData.value = ListUiState(it.data.orEmpty(), true, false)
        })
    }

    fun topSignal() {
        requestApi({ ApiManager.getStrategyTradeApi().getTopClickSignals(UserSession.getStUserId(), UserSession.getCopyTraderId()) }, {
            if (it.code() == "200") topSignalLiveData.value = ListUiState(it.data.orEmpty(), true, false)
        })
    }

    fun searchStrategies(isRefresh: Boolean) {
        val page = searchStrategiesPage
        requestApi({ ApiManager.getStrategyTradeApi().searchSignals(query(inputSearchLiveData.value?.toString(), page)) }, {
            if (it.code() == "200") searchStrategiesLiveData.value = pageOf(it.data.orEmpty(), isRefresh)
        })
    }

    fun searchSignal(isRefresh: Boolean) {
        val page = searchSignalPage
        requestApi({ ApiManager.getStrategyTradeApi().searchUsers(query(inputSearchLiveData.value?.toString(), page)) }, {
            if (it.code() == "200") searchSignalLiveData.value = pageOf(it.data.orEmpty(), isRefresh)
        })
    }

    fun searchStrategiesBySymbols(isRefresh: Boolean) {
        if (isRefresh) searchStrategiesBySymbolsPage = 1
        val json = query(null, searchStrategiesBySymbolsPage).apply { addProperty("symbol", searchText.orEmpty()) }
        requestApi({ ApiManager.getStrategyTradeApi().getMonthlySignalsByProduct(unnamed.body(json)) }, {
            if (it.code() == "200") searchStrategiesBySymbolsLiveData.value = pageOf(it.data.orEmpty(), isRefresh)
        })
    }

    private fun query(keyword: String?, page: Int) = JsonObject().apply {
        keyword?.let { addProperty("keyword", it) }
        addProperty("stUserId", UserSession.getStUserId())
        addProperty("pageNum", page)
        addProperty("pageSize", PAGE_SIZE)
    }

    private fun <T> pageOf(list: List<T>, isRefresh: Boolean) = ListUiState(list, isRefresh, list.size >= PAGE_SIZE)

    companion object {
        private const val PAGE_SIZE = 20
    }
}
