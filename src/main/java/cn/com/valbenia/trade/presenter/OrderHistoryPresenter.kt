/*
 * Loads the account's order history for a time range and keeps one cached list per range mode:
 * last month, last week or custom. selectDate turns the current mode into start and end strings,
 * either at once or through two chained date pickers, and then calls getHistory. getHistory posts
 * the serialized request and files the reply into the list that matches currentType, then tells
 * the view to redraw. Failures and non-200 codes go to reconnect, which retries at once a few
 * times and then after a ten-second timer. isLoadingData, currentType, lastType and the cus*
 * strings are state shared by all these paths.
 */
package cn.com.valbenia.trade.presenter

import android.app.DatePickerDialog
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.mt4Login.OrderHistoryContract
import cn.com.valbenia.trade.bean.HistoryRequestBean
import cn.com.valbenia.trade.bean.OrderHistoryBean
import cn.com.valbenia.trade.bean.OrderHistoryObj
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class OrderHistoryPresenter : OrderHistoryContract.Presenter() {
    var data: ShareSymbolData? = null

    /**
     * Assigned only in showSelectDateDialog; dismissDateDialog checks isInitialized because it can
     * run before any dialog was built.
     */
    lateinit var dateDialog: DatePickerDialog

    var isLoadingData: Boolean = false

    var weekListData: ArrayList<OrderHistoryObj> = ArrayList()    //一周的数据
    var monthListData: ArrayList<OrderHistoryObj> = ArrayList()    //一月数据
    var customedListData: ArrayList<OrderHistoryObj> = ArrayList() //自定义数据
    /**
     * Copied back into currentType when a date dialog is cancelled; this class never assigns it,
     * so its value comes from callers.
     */
    var lastType: Int = -1       //记录上次选取的历史数据
    /**
     * In selectDate any value other than 0 or 1 takes the custom branch.
     */
    var currentType: Int = 1      //记录当前选中的是哪个时间查询的历史订单数据 0:近一个月 1:近一周 2:自定义
    /**
     * Both strings use yyyy-MM-dd HH:mm:ss, are sent verbatim as request.from and request.to, and
     * are compared in onNext to spot a stale answer.
     */
    var cusStartTime = ""           //记录选中的订单开始时间
    var cusEndTime = ""             //记录选中的订单结束时间

    /**
     * Copied into every request and checked against it on reply, so changing either one
     * mid-request triggers a re-fetch.
     */
    var sortField = "closeTime"     //排序的字段
    var orderBy = "DESC"            //排序，升序还是降序

    var currentPosition: Int = 0     //当前点开的position

    /**
     * Modes 0 and 1 end the range now and start it at 00:00:00 thirty or seven days before today;
     * mode 1 therefore covers the last seven whole days plus today so far.
     */
    override fun selectDate(isShowDialog: Boolean) {
        when (currentType) {
            1, 0 -> {
                cusEndTime = DateUtils.getNowDate("yyyy-MM-dd HH:mm:ss")
                cusStartTime = DateUtils.getTheDayBefore(if (currentType == 0) 30 else 7, "yyyy-MM-dd") + " 00:00:00"
                getHistory(isShowDialog)
            }
            else -> {
                // The previous custom results are dropped first; the empty start date makes the
                // dialog ask for the start day.
                customedListData.clear()
                showSelectDateDialog("", isShowDialog)
                ToastUtils.showToast(mView.ac.getString(R.string.please_select_start_date))
            }
        }
    }

    override fun clearData() {
        weekListData.clear()
        monthListData.clear()
        customedListData.clear()
    }

    override fun dismissDateDialog() {
        if (this::dateDialog.isInitialized && dateDialog.isShowing) {
            dateDialog.cancel()
        }
    }

    /**
     * 选择时间
     */
    private fun showSelectDateDialog(startDate: String, isShowDialog: Boolean) {
        // Runs twice per custom pick: first with an empty startDate to choose the start day, then
        // from its own callback with that day at 00:00:00 to choose the end day. Each call
        // replaces dateDialog.
        val c = Calendar.getInstance()
        dateDialog = DatePickerDialog(mView.ac, R.style.VFXDateDialogTheme,
                { view, year, month, dayOfMonth ->
                    val monthStr = if (month + 1 > 9) (month + 1).toString() else "0" + (month + 1)
                    // Pads the day to two digits, e.g. 5 becomes "05" while 12 stays 12, so the
                    // result matches the yyyy-MM-dd form.
                    val dayStr = if (dayOfMonth > 9) dayOfMonth else "0" + dayOfMonth
                    //若startDate为空，说明时间未选择 为空，有值说明添加结束时间
                    if (TextUtils.isEmpty(startDate)) {
                        // Opens the second dialog; the chosen start travels as its parameter and
                        // is not stored until an end day is picked.
                        showSelectDateDialog("$year-$monthStr-$dayStr 00:00:00", isShowDialog)
                        ToastUtils.showToast(mView.ac.getString(R.string.please_select_end_date))
                    } else {
                        // Both ends are set before getHistory so the request carries the new
                        // range; the end day counts up to 23:59:59.
                        cusStartTime = startDate
                        cusEndTime = "$year-$monthStr-$dayStr 23:59:59"
                        getHistory(isShowDialog)
                        currentType = 2
                        mView.showCustomerSelected()
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))

        // Cancelling either dialog restores the earlier mode from lastType and releases the
        // loading flag.
        dateDialog.setOnCancelListener {
            isLoadingData = false
            currentType = lastType
        }
        if (TextUtils.isEmpty(startDate))
            // The latest start day is yesterday (now minus 86,400,000 ms), so at least one end day
            // is left to pick.
            dateDialog.datePicker.maxDate = Date().time - 24 * 60 * 60 * 1000
        else {
            dateDialog.datePicker.maxDate = Date().time
            // The end must be at least one day after the start: start midnight plus 24 h is the
            // next midnight, and the latest end day is today.
            dateDialog.datePicker.minDate = DateUtils.getTime(startDate) + 24 * 60 * 60 * 1000
        }
        dateDialog.show()
    }


    /**
     * Only one request runs at a time; isLoadingData is cleared in onNext, onError and on dialog
     * cancel, and any other call made meanwhile is dropped, not queued. An answer that comes for a
     * range or order no longer picked is not kept: the picked one is asked for then.
     */
    override fun getHistory(isShowDialog: Boolean) {
        if (isLoadingData)
            return
        isLoadingData = true
        // Builds the request from the stored user plus the shared range and sort fields; a null
        // mt4Token is sent as an empty string.
        val user = DbManager.getInstance().userInfo
        val request = HistoryRequestBean()
        request.login = user.accountCd
        request.from = cusStartTime
        request.to = cusEndTime
        request.serverId = user.serverId
        request.zoneTime = SystemUtil.getTimeZoneRawOffsetToHour()
        request.token = if (user.mt4Token == null) "" else user.mt4Token

        request.sortField = sortField
        request.orderBy = orderBy

        // The serialized request is nested as a JSON string under "data", not as an object, so the
        // body looks like {"data":"{...}"}.
        val jsonObject = JsonObject()
        val json = Gson().toJson(request)
        jsonObject.addProperty("data", json)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        // The progress dialog appears only on request; retries from reconnect pass false.
        if (isShowDialog) {
            mView.showNetDialog()
        }
        mModel.getHistory(body, object : BaseObserver<OrderHistoryBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: OrderHistoryBean) {
                mView?.hideNetDialog()
                isLoadingData = false

                // A range or order picked while this request ran was dropped by the loading guard:
                // this answer is not for it, so the one picked is asked for instead.
                if (request.from != cusStartTime || request.to != cusEndTime || request.sortField != sortField || request.orderBy != orderBy) {
                    getHistory(isShowDialog)
                    return
                }
                if (baseBean.code == 200) {
                    // A 200 reply resets the retry counter that reconnect uses.
                    count = 0
                    // A 200 reply without obj returns here, leaving the lists, the redraw and
                    // finishRefresh untouched.
                    val obj = baseBean.obj ?: return

                    // The reply goes into the list for the mode current when it arrives; a mode
                    // outside 0 to 2 stores nothing but still redraws.
                    when (currentType) {
                        0 -> {
                            monthListData.clear()
                            monthListData.addAll(obj)
                        }
                        1 -> {
                            weekListData.clear()
                            weekListData.addAll(obj)
                        }
                        2 -> {
                            customedListData.clear()
                            customedListData.addAll(obj)
                        }
                    }
                    mView.showHistoryData()
                    EventBus.getDefault().post(Constants.ORDER_DATA_SUCCEED)
                } else if (baseBean.code == 10500174) {
                    ToastUtils.showToast(baseBean.info)
                    EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                    reconnect()
                } else if (baseBean.code == 10100027) {
                    EventBus.getDefault().post(Constants.ACCOUNT_ERROR_OVERDUE)
                    EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                    reconnect()
                } else {
                    reconnect()
                    ToastUtils.showToast(baseBean.info)
                }
                // Reached by every current reply except the empty-obj return, so refreshing stops
                // after success and after error codes alike; onError does not call it.
                mView.finishRefresh()
            }

            override fun onError(e: Throwable) {
                // Unlike onNext there is no stale check here. The flag is cleared before reconnect
                // so the retry's getHistory is not dropped by its own guard.
                super.onError(e)
                mView?.hideNetDialog()
                EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                isLoadingData = false
                reconnect()
            }
        })
    }

    /**
     * Retry counter for reconnect, reset by any 200 reply and when the ten-second timer fires.
     */
    var count = 0
    override fun reconnect() {
        // Each pass adds two to count, one inside this branch and one at the end. If reconnect is
        // not re-entered before it returns, passes starting at 0 and 2 retry at once and the pass
        // at 4 schedules the timer.
        if (count < 3) {
            count++
            getHistory(false)
        } else {
            // The timer's subscription also goes to mRxManager; when it fires, count restarts at
            // 0, so later failures again get quick retries.
            Observable.timer(10, TimeUnit.SECONDS)
                    .compose(RxjavaThreadUtil.schedulersTransformer())
                    .subscribe(object : BaseObserver<Long>() {
                        override fun onHandleSubscribe(d: Disposable) {
                            mRxManager.add(d)
                        }

                        override fun onNext(data: Long) {
                            count = 0
                            getHistory(false)
                        }
                    })
        }
        count++
    }
}
