/*
 * Owns the growing video list that the view reads through getDataList; each reply either replaces
 * it (first page) or extends it (later page) and then tells the view whether more pages remain.
 */
package cn.com.valbenia.webtv.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.accountManager.WebTVContract
import cn.com.valbenia.webtv.bean.YtVideoBean
import cn.com.valbenia.webtv.bean.YtVideoObjItems
import io.reactivex.disposables.Disposable

/**
 * The web TV list, paged by the token the server returns: refresh starts again from the first
 * page, load more asks for nextPageToken; isNoMoreData is set once a page comes without a token.
 */
class WebTVPresenter : WebTVContract.Presenter() {
    private val dataList = ArrayList<YtVideoObjItems>()
    var nextPageToken = ""
    var isNoMoreData = false

    fun getDataList(): ArrayList<YtVideoObjItems> = dataList

    override fun refreshTVList() {
        nextPageToken = ""
        queryWebTVList(false)
    }

    override fun updateNextPageToken(token: String) {
        nextPageToken = token
    }

    override fun loadMoreTVList() {
        queryWebTVList(false)
    }

    override fun queryWebTVList(isShowDialog: Boolean) {
        if (isShowDialog) mView?.showNetDialog()
        // Captured before the call because onNext overwrites nextPageToken; the clear below must
        // test the token this request was sent with.
        val pageToken = nextPageToken
        val map = HashMap<String, Any>()
        map["pageToken"] = pageToken
        mModel.queryWebTVList(map, object : BaseObserver<YtVideoBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(bean: YtVideoBean) {
                mView?.hideNetDialog()
                // Any other result code shows the message and leaves the list, token and flag
                // untouched.
                if ("V00000" != bean.resultCode) {
                    ToastUtils.showToast(bean.msgInfo)
                    return
                }
                val obj = bean.data?.obj
                val token = obj?.nextPageToken
                // Example: a reply with token "abc" stores it for the next load more; a null or
                // empty token sets isNoMoreData and stores "".
                isNoMoreData = token.isNullOrEmpty()
                nextPageToken = token ?: ""
                if (pageToken.isEmpty()) dataList.clear()
                dataList.addAll(obj?.items ?: listOf())
                mView?.refreshAdapter(isNoMoreData)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
