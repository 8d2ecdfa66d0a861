/*
 * Loads one message tab page by page. refresh asks for page 1 and loadMore for the page after the
 * last one loaded, and each page is posted to uiListLiveData. pageNo moves only when a page
 * succeeds, so a failed loadMore asks for the same number again.
 */
package cn.com.torrovo.page.notice.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.msg.NoticeBean
import cn.com.torrovo.trade.st.model.ListUiState
import cn.com.valbenia.common.utils.GsonUtil
import com.google.gson.reflect.TypeToken
import unnamed.ApiProvider
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.request

/**
 * One tab of the in-app messages (type: ANNOUNCEMENT, ACCOUNT, TRADE, PRICE_ALERT, COPY_TRADING…),
 * a page at a time from msg/in-app/list; a message opened is marked read on the server.
 */
class NoticeItemViewModel : BaseViewModel() {

    var type: String = ""

    val uiListLiveData = MutableLiveData<ListUiState<NoticeBean>>()

    private var pageNo = 1

    fun refresh() = load(1)

    fun loadMore() = load(pageNo + 1)

    private fun load(page: Int) {
        request({
            ApiProvider.apiService().getMsgInAppList(UserSession.getToken(), type, page, PAGE_SIZE)
        }, {
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@request
            }
            // The reply's obj is turned back into JSON and read as a NoticeBean list, and a null
            // list becomes empty.
            val list = GsonUtil.fromJsonByType<List<NoticeBean>>(
                GsonUtil.toJson(it.data?.obj), object : TypeToken<List<NoticeBean>>() {}.type
            ).orEmpty()
            pageNo = page
            // The last flag is true only for a full page: 20 rows give true and 13 give false.
            uiListLiveData.value = ListUiState(list, page == 1, list.size >= PAGE_SIZE)
        })
    }

    fun msgInAppReadApi(id: String?) {
        request({ ApiProvider.apiService().readMsgInApp(id, UserSession.getToken()) }, {})
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
