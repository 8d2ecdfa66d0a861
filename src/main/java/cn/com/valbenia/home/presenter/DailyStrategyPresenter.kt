/*
 * Loads a paged news-letter list by cursor. Each successful page stores the createTime of its last
 * item, and the next request sends that value back as createTime. refreshNewsLetterList clears the
 * cursor and loadMoreNewsLetterList keeps it. Both record refreshState, which is passed to the
 * view with the page so it can replace or append. newsLetterAddrecord sends a newsId, and its
 * onNext does nothing with the response.
 */
package cn.com.valbenia.home.presenter

import android.text.TextUtils
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.home.bean.newsletter.NewsLetterData
import cn.com.valbenia.home.bean.newsletter.NewsLetterObjData
import cn.com.valbenia.page.user.accountManager.DailyStrategyContract
import io.reactivex.disposables.Disposable

class DailyStrategyPresenter : DailyStrategyContract.Presenter() {

    /**
     * Paging cursor. While it is empty no createTime is sent, which is how a refresh asks for the
     * first page.
     */
    var createTime = ""
    var refreshState = Constants.REFRESH

    override fun refreshNewsLetterList() {
        refreshState = Constants.REFRESH
        createTime = ""
        newsLetterList(false)
    }

    override fun loadMoreNewsLetterList() {
        refreshState = Constants.LOAD_MORE
        newsLetterList(false)
    }

    override fun newsLetterList(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView.showNetDialog()
        }
        var map = HashMap<String, Any>()
        // The key is left out when the cursor is empty, so a refresh request carries only
        // timeZone.
        if (!TextUtils.isEmpty(createTime)) {
            map["createTime"] = createTime
        }
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        mModel.newsLetterList(map, object : BaseObserver<NewsLetterData>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(dataBean: NewsLetterData?) {
                mView?.hideNetDialog()
                // On any result code other than 00000000 the view gets the no-argument
                // refreshAdapter. The cursor is left unchanged, so a later load more retries from
                // the same point.
                if ("00000000" != dataBean?.resultCode) {
                    mView.refreshAdapter()
                    return
                }
                val list = dataBean.data.obj as ArrayList<NewsLetterObjData>
                // An empty page leaves the cursor as it was. For a page of three items, the cursor
                // becomes the third item's createTime.
                if (list.size > 0) {
                    createTime = list[list.size - 1].createTime.toString()
                }
                mView.refreshAdapter(list, refreshState)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                mView.refreshAdapter()
            }

        })
    }

    override fun newsLetterAddrecord(newsId: String) {
        var map = HashMap<String, Any>()
        map["newsId"] = newsId
        mModel.newsLetterAddrecord(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseBean) {

            }

        })
    }
}
