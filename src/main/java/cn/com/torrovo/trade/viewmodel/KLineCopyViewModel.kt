/*
 * Asks for the monthly signals of one symbol for the current ST user. The whole reply is posted as
 * a single refresh page with hasMore false, so an observer bound with bindListWithRefresh replaces
 * its rows and switches load-more off.
 */
package cn.com.torrovo.trade.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.strategy.SearchStrategyBean
import cn.com.torrovo.trade.st.model.ListUiState
import com.google.gson.JsonObject
import unnamed.ApiManager
import unnamed.UserSession
import unnamed.body
import unnamed.requestApi

/**
 * The K-line copy-trading tab's state: the strategies trading the symbol shown
 * (signal/list/monthly-signals-by-product), one list, no further pages.
 */
class KLineCopyViewModel : BaseViewModel() {

    val uiListLiveData = MutableLiveData<ListUiState<SearchStrategyBean>>()

    fun getTopTraderData(symbol: String) {
        val json = JsonObject().apply {
            addProperty("symbol", symbol)
            addProperty("stUserId", UserSession.getStUserId())
        }
        requestApi({ ApiManager.getStrategyTradeApi().getMonthlySignalsByProduct(body(json)) }, {
            // Only code "200" posts a page; any other reply leaves the shown list as it is. Null
            // data posts an empty list.
            if (it.code() == "200") uiListLiveData.value = ListUiState(it.data.orEmpty(), true, false)
        })
    }
}
