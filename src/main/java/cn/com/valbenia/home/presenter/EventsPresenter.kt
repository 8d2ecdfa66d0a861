/*
 * Loads an event list by page number into dataList, which the presenter owns; the view is told to
 * refresh without arguments. A refresh resets pageNo to 1, and a load more increments it before
 * the request. A successful refresh replaces dataList and a successful load more appends to it.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.home.bean.events.EventObjData
import cn.com.valbenia.home.bean.events.EventsData
import cn.com.valbenia.page.user.accountManager.EventsContract
import io.reactivex.disposables.Disposable

class EventsPresenter: EventsContract.Presenter() {

    var pageNo = 1
    var refreshState = Constants.REFRESH
    var dataList = ArrayList<EventObjData>()

    override fun refreshEventList() {
        pageNo = 1
        refreshState = Constants.REFRESH
        eventsGetList(false)
    }

    override fun loadMoreEventList() {
        pageNo++
        refreshState = Constants.LOAD_MORE
        eventsGetList(false)
    }

    override fun eventsGetList(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView.showNetDialog()
        }
        var map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = Constants.PAGE_SIZE
        // userId and mt4AccountId are sent only for a logged-in user.
        if (DbManager.getInstance().isLogin) {
            map["userId"] = DbManager.getInstance().userInfo.userId
            map["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd
        }
        mModel.eventsGetList(map, object : BaseObserver<EventsData>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(dataBean: EventsData?) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean?.resultCode) {
                    // Rolls back the increment so the next load more asks for the same page. For
                    // example, pageNo goes from 3 to 4, the request fails, and it returns to 3.
                    // The pageNo > 1 check keeps it at 1 or above.
                    if (refreshState == Constants.LOAD_MORE && pageNo > 1) {
                        pageNo--
                    }
                    mView.refreshAdapter()
                    return
                }
                val list = dataBean.data.obj as ArrayList<EventObjData>

                // The list is cleared only after a successful refresh, so a failed refresh keeps
                // the old list.
                if (refreshState == Constants.REFRESH) {
                    dataList.clear()
                }
                dataList.addAll(list)
                mView.refreshAdapter()
            }
        })
    }
}
