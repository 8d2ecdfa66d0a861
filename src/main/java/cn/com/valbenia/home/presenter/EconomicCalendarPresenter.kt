/*
 * Drives the economic calendar detail screen for the item in dataId. finCalendarDetail requests
 * the detail, stores its remind flag and updates the view, then requests chart data in the same
 * stream; finCalendarChartData requests the chart alone. checkFollow uses the stored flag to
 * choose between setUpRemind and cancelRemind. Each of those flips the flag only when the server
 * reports success, then posts calendar_change_home on the default EventBus. Every request sends
 * the current dataId.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.home.bean.calendar.ChartCalendarData
import cn.com.valbenia.home.bean.calendar.EconomicCalendarData
import cn.com.valbenia.page.common.InterruptRequestException
import cn.com.torrovo.page.user.login.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class EconomicCalendarPresenter : EconomicCalendarContract.Presenter() {
    var dataId = ""
    var importance = ""
    var showChartRefresh = true
    /**
     * Remind state is -1 until a detail response sets it. After that it is 0 for off and 1 for on,
     * as reported by the server or set by a successful toggle.
     */
    private var isRemind = -1

    fun isRemind(): Int {
        return isRemind
    }

    fun setRemind(remind: Int) {
        isRemind = remind
    }

    override fun finCalendarDetail() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["dataId"] = dataId
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        // userToken is added only for a logged-in user, and the chart requests never send it.
        if (DbManager.getInstance().isLogin) {
            val userToken = DbManager.getInstance().userInfo.loginToken
            map["userToken"] = userToken

        }
        mModel.finCalendarDetail(map)
            ?.compose(RxjavaThreadUtil.schedulersTransformer())
            ?.doOnNext { dataBean: EconomicCalendarData ->
                if ("00000000" != dataBean.resultCode) {
                    // Throwing ends the stream, so the chart request is not made. The error
                    // reaches onError, which hides the dialog.
                    throw InterruptRequestException("${dataBean.resultCode}:${dataBean.msgInfo}")
                }
                val dataObj = dataBean.data.obj
                // isRemind is stored before refreshFollowView is called, so the refresh follows
                // the new value.
                isRemind = dataObj.isRemind
                mView?.refreshFollowView()
                mView?.refreshView(dataObj)
            }?.observeOn(Schedulers.io())
            ?.flatMap { dataBean: EconomicCalendarData ->
                // Detail loaded; reuse the request map to fetch the chart data
                map.clear()
                map["dataId"] = dataId
                map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
                mModel.finCalendarChartData(map)
            }?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<ChartCalendarData?>() {
                override fun onHandleSubscribe(d: Disposable) {
                    // Only this subscription is registered with mRxManager; the other requests in
                    // this class leave onHandleSubscribe empty.
                    mRxManager?.add(d)
                }

                override fun onNext(dataBean: ChartCalendarData?) {
                    mView?.hideNetDialog()
                    if ("00000000" != dataBean?.resultCode) {
                        return
                    }
                    val dataList = dataBean.data.obj
                    // With fewer than two points the chart stays unchanged. For example, a
                    // response with a single point returns here, after the dialog is already
                    // hidden.
                    if (dataList.size < 2) {
                        return
                    }
                    val chartDataList = ArrayList<Float>()
                    val dateList = ArrayList<String>()
                    // Each point adds its actualVal as a Float and its pubTime at the same index,
                    // which keeps the two lists aligned.
                    for (data in dataList) {
                        chartDataList.add(data.actualVal.toFloat())
                        dateList.add(data.pubTime)
                    }
                    mView.refreshChartView(dateList, chartDataList)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    /**
     * Uses the same handling as the chart step in finCalendarDetail, but as a standalone request
     * that does not reload the detail.
     */
    override fun finCalendarChartData() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["dataId"] = dataId
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        mModel.finCalendarChartData(map, object : BaseObserver<ChartCalendarData>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(dataBean: ChartCalendarData?) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean?.resultCode) return
                val dataList = dataBean.data.obj
                if (dataList.size < 2) return
                val chartDataList = ArrayList<Float>()
                val dateList = ArrayList<String>()
                for (data in dataList) {
                    chartDataList.add(data.actualVal.toFloat())
                    dateList.add(data.pubTime)
                }
                mView.refreshChartView(dateList, chartDataList)


            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun checkFollow() {
        // A logged-out user is sent to login and no request is made.
        if (!DbManager.getInstance().isLogin) {
            openActivity(LoginActivity::class.java)
            return
        }
        // Any other value, such as -1 before the detail has loaded, does nothing.
        when (isRemind) {
            0 -> {
                setUpRemind()
            }
            1 -> {
                cancelRemind()
            }
        }
    }

    override fun setUpRemind() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        // Reads the login token without checking login; checkFollow checks login before calling
        // this.
        val userToken = DbManager.getInstance().userInfo.loginToken
        map["userToken"] = userToken
        map["dataId"] = dataId
        mModel.setUpRemind(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                // On a failure code the remind state stays unchanged and no toast is shown.
                if ("00000000" != baseBean.resultCode) return
                // The flag is set to 1 before refreshFollowView. After that the server message is
                // shown as a toast and calendar_change_home is posted.
                setRemind(1)
                mView.refreshFollowView()
                ToastUtils.showToast(baseBean.msgInfo)
                EventBus.getDefault().post("calendar_change_home")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun cancelRemind() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        val userToken = DbManager.getInstance().userInfo.loginToken
        map["userToken"] = userToken
        map["dataId"] = dataId
        mModel.cancelRemind(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                if ("00000000" != baseBean.resultCode) return
                // Mirrors setUpRemind, except that on success the flag goes back to 0.
                setRemind(0)
                mView.refreshFollowView()
                ToastUtils.showToast(baseBean.msgInfo)
                EventBus.getDefault().post("calendar_change_home")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
