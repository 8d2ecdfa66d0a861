package cn.com.torrovo.trade.st.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.trade.StTradeHistoryOrdersBean.Data.PortfolioDealsData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import unnamed.ApiManager
import unnamed.UserSession

/**
 * A page of a paged list: refresh replaces the rows, a further page appends them; hasMore tells
 * whether another page can be loaded.
 */
class ListUiState<T>(val list: List<T>, val isRefresh: Boolean, val hasMore: Boolean)

/**
 * Feeds each page into the adapter and ends the refresh or load-more of refreshLayout.
 */
fun <T> LiveData<ListUiState<T>>.bindListWithRefresh(
    owner: LifecycleOwner,
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: RefreshLayout,
) {
    observe(owner) { state ->
        if (state.isRefresh) {
            adapter.setList(state.list)
            refreshLayout.finishRefresh()
        } else {
            adapter.addData(state.list)
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
        refreshLayout.setEnableLoadMore(state.hasMore)
    }
}

/**
 * The closed deals of a copied strategy's portfolio, a page at a time.
 */
class StStrategyOrderHistoryViewModel : BaseViewModel() {

    val uiListLiveData = MutableLiveData<ListUiState<PortfolioDealsData>>()

    private var pageNo = 1

    fun refreshHistoryListData(portfolioId: String?, showLoading: Boolean) {
        pageNo = 1
        load(portfolioId, true)
    }

    fun loadMoreHistoryListData(portfolioId: String?) {
        load(portfolioId, false)
    }

    private fun load(portfolioId: String?, isRefresh: Boolean) {
        val page = if (isRefresh) 1 else pageNo + 1
        val map = HashMap<String, Any>()
        map["accountId"] = UserSession.getCopyTraderId()
        map["portfolioId"] = portfolioId ?: ""
        map["pageNo"] = page
        map["pageSize"] = PAGE_SIZE
        viewModelScope.launch {
            try {
                val response = ApiManager.getStrategyTradeApi().listDealsHistoryPage(map)
                // A failed page adds nothing and keeps the rows shown; it ends the refresh or load-more,
                // and a failed load-more can be tried again.
                if (!response.isSuccess()) {
                    uiListLiveData.value = ListUiState(emptyList(), false, !isRefresh)
                    return@launch
                }
                val list = response.data?.portfolioDeals ?: emptyList()
                pageNo = page
                uiListLiveData.value = ListUiState(list, isRefresh, list.size >= PAGE_SIZE)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                uiListLiveData.value = ListUiState(emptyList(), false, !isRefresh)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
