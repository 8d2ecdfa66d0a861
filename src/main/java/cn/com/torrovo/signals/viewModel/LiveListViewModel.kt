/*
 * refreshLiveList replaces the on-air rows and then chains loadHistory(1). The first list after a
 * refresh is therefore published only once both calls have answered. loadMoreLiveList asks for the
 * next history page. Every publish is a fresh concatenation, with live rows first and history rows
 * after, and curPage and totalPage decide canLoadMore.
 */
package cn.com.torrovo.signals.viewModel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.discover.Row
import unnamed.ApiProvider
import unnamed.UserSession
import unnamed.request

/**
 * The live list: the streams on air or coming (getLiveStreamList/v1), then the past ones page by
 * page (getHistoryAwsLiveStreamListPage/v1). dataListTotalLiveData carries (loaded, all rows):
 * false when a request failed, with the rows held before.
 */
class LiveListViewModel : BaseViewModel() {

    val dataListTotalLiveData = MutableLiveData<Pair<Boolean, List<Row>>>()

    private val liveRows = ArrayList<Row>()
    private val historyRows = ArrayList<Row>()
    private var curPage = 1
    private var totalPage = 1

    /**
     * For example, curPage 2 with totalPage 3 gives true; after page 3 loads, curPage becomes 3
     * and it gives false.
     */
    fun canLoadMore(): Boolean = curPage < totalPage

    fun refreshLiveList() {
        request({ ApiProvider.apiService().getLiveStreamList(UserSession.getUserId()) }, {
            if (!it.isSuccess()) {
                postFailed()
                return@request
            }
            // Live rows are replaced only after a successful answer; on failure the earlier ones
            // are kept and published by postFailed.
            liveRows.clear()
            liveRows.addAll(it.data?.obj.orEmpty())
            loadHistory(1)
        }, { postFailed() })
    }

    fun loadMoreLiveList() = loadHistory(curPage + 1)

    private fun loadHistory(page: Int) {
        request({ ApiProvider.apiService().getHistoryLiveStreamListPage(UserSession.getUserId(), page, PAGE_SIZE) }, {
            if (!it.isSuccess()) {
                postFailed()
                return@request
            }
            // Page 1 clears the history so a refresh does not duplicate rows; later pages append.
            if (page == 1) historyRows.clear()
            historyRows.addAll(it.data?.obj?.list.orEmpty())
            // curPage moves forward only on success, so a failed load-more asks for the same page
            // again next time.
            curPage = page
            // If totalPage is missing it is set to the loaded page, which makes canLoadMore false.
            totalPage = it.data?.obj?.totalPage ?: page
            dataListTotalLiveData.value = Pair(true, liveRows + historyRows)
        }, { postFailed() })
    }

    /**
     * Publishes false with the rows already held, so the screen can end its loading state without
     * losing the list.
     */
    private fun postFailed() {
        dataListTotalLiveData.value = Pair(false, liveRows + historyRows)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
