/*
 * Presenter for the order-history screen. It holds a time range as millisecond strings and lets
 * the user set that range from a preset or from a two-step date dialog. It then fetches deal
 * history for the stored account over the range and retries after the network drops. currentType
 * selects the range: 1 means the last 30 days, 3 opens the date picker, and any other value means
 * the last 6 days. A finished custom pick sets currentType to 2. The fetched result is kept in
 * dataList for the view to read after showHistoryData.
 */
package cn.com.valbenia.trade.presenter

import android.app.DatePickerDialog
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import unnamed.StOrderHistoryContract

class StOrderHistoryPresenter : StOrderHistoryContract.Presenter() {
    var dataList: StTradeHistoryOrderByCollectData.DataObj? = null
    var currentType = 0
    lateinit var dateDialog: DatePickerDialog
    var cusStartTime = ""
    /**
     * By default the end of the range is one day (86,400,000 ms) past the current time.
     */
    var cusEndTime = (System.currentTimeMillis() + 24 * 60 * 60 * 1000).toString()
    /**
     * Retry counter used by reconnect.
     */
    var count = 0
    var data: ShareSymbolData? = null

    override fun selectDate(isShowDialog: Boolean) {
        if (currentType != 3) {
            cusEndTime = (System.currentTimeMillis() + 24 * 60 * 60 * 1000).toString()
            // The start is midnight N days back, where N is 30 for type 1 and 6 otherwise; for
            // example, type 0 gives 00:00:00 six days before today. The end is reset to now plus
            // one day on every call.
            cusStartTime =
                "${DateUtils.getTheDayBefore(
                    if (currentType == 1) 30 else 6,
                    "yyyy-MM-dd"
                )} 00:00:00".let {
                    DateUtils.getTime(it).toString()
                }
            stTradeListDealHistory(isShowDialog)
        } else {
            // Type 3 leaves the current range unchanged until the user has made both picks.
            showSelectDateDialog("", isShowDialog)
        }
    }

    override fun dismissDateDialog() {
        if (this::dateDialog.isInitialized && dateDialog.isShowing) {
            dateDialog.cancel()
        }
    }

    /**
     * Runs twice. With an empty startDate it asks for the start day, then reopens itself with that
     * day as "yyyy-MM-dd 00:00:00" to ask for the end day. Only the second pick changes the range
     * and fetches.
     */
    private fun showSelectDateDialog(startDate: String, isShowDialog: Boolean) {
        val calender = Calendar.getInstance()
        dateDialog = DatePickerDialog(
            mView.ac, R.style.VFXDateDialogTheme,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val m = month.plus(1).let { if (it.toString().length > 1) it else "0$it" }
                val d = dayOfMonth.let { if (it.toString().length > 1) it else "0$it" }
                //结束时间选择
                if (TextUtils.isEmpty(startDate)) {
                    val time = "$year-$m-$d 00:00:00"
                    showSelectDateDialog(time, isShowDialog)
                    ToastUtils.showToast(mView.ac.getString(R.string.please_select_end_date))
                } else {
                    cusStartTime = DateUtils.getTime(startDate).toString()
                    // The end day is taken to 23:59:59 so that the whole day falls inside the
                    // range.
                    cusEndTime = DateUtils.getTime("$year-$m-$d 23:59:59").toString()
                    stTradeListDealHistory(isShowDialog)
                    // Set after the fetch has started; a later selectDate call then falls into the
                    // six-day preset branch.
                    currentType = 2
                    mView?.showCustomerSelected()
                }
            }, calender[Calendar.YEAR], calender[Calendar.MONTH], calender[Calendar.DAY_OF_MONTH]
        )
        dateDialog.setOnCancelListener { }
        //时间判断
        if (TextUtils.isEmpty(startDate)) {
            // On the first pick the latest choosable day is yesterday; on the second, the
            // choosable days run from the day after the start through today.
            dateDialog.datePicker.maxDate = Date().time - 24 * 60 * 60 * 1000
        } else {
            dateDialog.datePicker.maxDate = Date().time
            dateDialog.datePicker.minDate = DateUtils.getTime(startDate) + 24 * 60 * 60 * 1000
        }
        dateDialog.show()
    }

    /**
     * 获取委托单历史
     */
    override fun stTradeListDealHistory(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView?.showNetDialog()
        }
        val stAccountInfo = DbManager.getInstance().stAccountInfo
        val accountId = stAccountInfo.accountId
        // Without an account id nothing is requested, and the dialog opened above is closed again.
        if (accountId.isNullOrEmpty()) {
            mView?.hideNetDialog()
            return
        }
        val params = hashMapOf<String, Any>()
        params["accountId"] = accountId
        params["portfolioId"] = stAccountInfo.masterPortfolioId ?: ""
        // Every range, a custom one too, is held as millisecond strings.
        params["from"] = cusStartTime
        params["to"] = cusEndTime
        mModel.stTradeListDealHistory(params, object : BaseObserver<StTradeHistoryOrderByCollectData>() {
            override fun onNext(dataBean: StTradeHistoryOrderByCollectData?) {
                mView?.hideNetDialog()
                // Success is code "200". A failure shows msg as a toast and stops the refresh
                // indicator, but keeps the previous dataList.
                if (dataBean == null || dataBean.code != "200") {
                    ToastUtils.showToast(dataBean?.msg)
                    mView?.finishRefresh()
                    return
                }
                dataList = null
                dataList = dataBean.data
                mView?.showHistoryData()
                mView?.finishRefresh()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                mView?.finishRefresh()
            }
        })
    }

    /**
     * 断网重连
     */
    override fun reconnect() {
        // count is also raised at the end, so each immediate retry adds two. From 0, the first
        // call retries at once (count 2) and so does the second (count 4). The third schedules a
        // retry in 10 seconds, which resets count to 0.
        if (count < 3) {
            count++
            stTradeListDealHistory(false)
        } else {
            Observable.timer(10, TimeUnit.SECONDS)
                .compose(
                    RxjavaThreadUtil.schedulersTransformer<Any>()
                )
                .subscribe(object : BaseObserver<Any>() {
                    override fun onNext(data: Any) {
                        count = 0
                        stTradeListDealHistory(false)
                    }

                    override fun onHandleSubscribe(d: Disposable) {
                        mRxManager.add(d)
                    }
                })
        }
        count++
    }


}
