/*
 * Keeps the current filter state in public fields, builds the request maps from it and passes the
 * model's results to the view. Each request shows the net dialog first and hides it on any
 * response or error. Subscriptions go into mRxManager so they are tracked with the presenter. A
 * result code other than "00000000" is shown as a toast and leaves the view untouched.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.home.bean.calendar.CalendarBean
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads the calendar of queryDate (yyyy-MM-dd, today at first) with the chosen importance and
 * area, and sets or cancels the reminder of one event.
 */
class CalendarPresenter : CalendarContract.Presenter() {
    @JvmField
    var importance: String = "all"
    @JvmField
    var areaCode: String = "all"
    @JvmField
    var areaName: String = "All"
    /**
     * Formatted with Locale.ENGLISH so the digits stay ASCII whatever the device language; the
     * value is today's date by the device clock at the moment the presenter is created.
     */
    @JvmField
    var queryDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    override fun queryCalendarList() {
        mView?.showNetDialog()
        val map = HashMap<String, Any>()
        map["date"] = queryDate
        map["importance"] = importance
        map["areaCode"] = areaCode
        // The offset is read from SystemUtil on every call, so a changed device time zone is
        // picked up by the next query.
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        // Without a login no userToken is sent, but the list is still requested.
        if (DbManager.getInstance().isLogin) {
            map["userToken"] = DbManager.getInstance().userInfo.loginToken
        }
        mModel.queryCalendarList(map, object : BaseObserver<CalendarBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CalendarBean) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean.resultCode) {
                    ToastUtils.showToast(dataBean.msgInfo)
                    return
                }
                // A missing data or obj becomes an empty list, so the view is cleared rather than
                // left showing the previously loaded events.
                mView?.refreshCalendar(dataBean.data?.obj?.toMutableList() ?: mutableListOf())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun setUpRemind(userToken: String?, dataId: String?) {
        remind(userToken, dataId, 1)
    }

    override fun cancelRemind(userToken: String?, dataId: String?) {
        remind(userToken, dataId, 0)
    }

    /** state 1 sets the reminder, 0 cancels it; the view gets the new state on success. */
    private fun remind(userToken: String?, dataId: String?, state: Int) {
        mView?.showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = userToken ?: ""
        map["dataId"] = dataId ?: ""
        val observer = object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                if ("00000000" != baseBean.resultCode) {
                    ToastUtils.showToast(baseBean.msgInfo)
                    return
                }
                ToastUtils.showToast(baseBean.msgInfo)
                mView?.refreshCalendarState(state)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        }
        // state picks the endpoint: 1 goes to setUpRemind and anything else to cancelRemind. The
        // state passed to the view is the requested one, not a value read from the response.
        if (state == 1) mModel.setUpRemind(map, observer) else mModel.cancelRemind(map, observer)
    }
}
