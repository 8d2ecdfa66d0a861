/*
 * Presenter for the profile charts screen: it builds weekly chart entries for the stored user,
 * requests their data and turns the responses into seven daily points per chart. initChartParam
 * creates the entries according to the user's mt4State and computes the first week's date ranges.
 * queryMyHome then loads the profile to get the account id and how many weeks each chart may page
 * back, and initChartData dispatches to queryMyChart or queryIbAccountChart. A page change calls
 * an init…DateParam method with a week position and then a query. dataList, netBean and the five
 * date lists are shared state, so initChartParam must run before any method that indexes dataList.
 */
package cn.com.valbenia.profile.presenter

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.page.user.accountManager.ChartsContract
import cn.com.valbenia.profile.bean.MineChartsBean
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.MyIbChartBean
import cn.com.valbenia.profile.bean.main.MineFragmentNetBean
import cn.com.valbenia.profile.bean.main.ProfileData

import io.reactivex.disposables.Disposable

class ChartsPresenter : ChartsContract.Presenter() {

    /**
     * One entry per chart, in display order; index 0–2 are the personal charts for mt4State
     * "2"/"3", otherwise index 0–1 are the two agent charts.
     */
    var dataList = ArrayList<MineChartsBean>()
    /**
     * Holds currentChart (0 for all charts, 1–5 for one chart by sortIndex), leftRightSwitch and
     * the account id taken from the profile response.
     */
    var netBean = MineFragmentNetBean()

    /**
     * Each list holds seven date strings for its chart, oldest first, rebuilt by the date param
     * methods and read by the response handlers both as labels and as keys to match returned rows.
     */
    private val worthQueryDateList = ArrayList<String>()//资产净值
    private val floatQueryDateList = ArrayList<String>()//浮动盈亏
    private val tradeQueryDateList = ArrayList<String>()//交易次数
    private val customerQueryDateList = ArrayList<String>()//代理客户看板
    private val commQueryDateList = ArrayList<String>()//代理佣金看板

    /**
     * Rebuilds dataList from scratch, so any loaded series and week positions are dropped.
     */
    override fun initChartParam() {
        dataList.clear()
        val userInfo = DbManager.getInstance().userInfo
        // States "2" and "3" get the three personal charts; every other state gets the two agent
        // charts, with sortIndex 4 and 5 following on from 1–3.
        if (userInfo.mt4State == "2" || userInfo.mt4State == "3") {
            //我的看板数据
            var bean = MineChartsBean()
            bean.title = context.resources.getString(R.string.equity_charts_activity)
            bean.sortIndex = 1
            bean.datas = mutableListOf()
            dataList.add(bean)
            bean = MineChartsBean()
            bean.title = context.resources.getString(R.string.floating_pnl)
            bean.sortIndex = 2
            bean.datas = mutableListOf()
            dataList.add(bean)
            bean = MineChartsBean()
            bean.title = context.resources.getString(R.string.transactions)
            bean.sortIndex = 3
            bean.datas = mutableListOf()
            dataList.add(bean)
            // Only charts allowed by netBean.currentChart get the week 0 dates, so all of them do
            // only when currentChart is 0.
            initMyChartDateParam(0)
        } else {
            //代理看板数据
            var bean = MineChartsBean()
            bean.title = context.resources.getString(R.string.active_ib) + " / " + context.resources.getString(R.string.inactive_clients)
            bean.sortIndex = 4
            bean.datas = mutableListOf()
            dataList.add(bean)
            bean = MineChartsBean()
            bean.title = context.resources.getString(R.string.equity_ib_charts_activity)
            bean.sortIndex = 5
            bean.datas = mutableListOf()
            dataList.add(bean)
            initIbAccountChartDateParam(0)
        }
    }

    // The week the last page request asked for; its response moves weekIndex there.
    private var requestedWeekIndex = 0

    /**
     * Recomputes the range only for the chart chosen by currentChart (4 → dataList[0], 5 →
     * dataList[1]) or for both when it is 0; the other chart keeps its previous week.
     */
    override fun initIbAccountChartDateParam(position: Int) {
        requestedWeekIndex = position
        if (netBean.currentChart == 4 || netBean.currentChart == 0) {
            // The range spans seven offsets: for position 2, queryFrom uses getBeforeDate(-21) and
            // queryTo getBeforeDate(-15).
            dataList[0].queryFrom = DateUtils.getBeforeDate((position + 1) * 7 * -1)
            dataList[0].queryTo = DateUtils.getBeforeDate((position * 7 + 1) * -1)
            customerQueryDateList.clear()
            for (i in 0 until 7) {
                // Offsets run -(position*7+1) down to -(position*7+7); for position 0 that is -1
                // to -7, and reversing puts -7 first, so the list starts at queryFrom's offset and
                // ends at queryTo's.
                customerQueryDateList.add(DateUtils.getBeforeDate((position * 7 + i + 1) * -1))
            }
            customerQueryDateList.reverse()
        }

        if (netBean.currentChart == 5 || netBean.currentChart == 0) {
            dataList[1].queryFrom = DateUtils.getBeforeDate((position + 1) * 7 * -1)
            dataList[1].queryTo = DateUtils.getBeforeDate((position * 7 + 1) * -1)
            commQueryDateList.clear()
            for (i in 0..6) {
                commQueryDateList.add(DateUtils.getBeforeDate((position * 7 + i + 1) * -1))
            }
            commQueryDateList.reverse()
        }
    }

    /**
     * Same week arithmetic as the agent version, for chart 1 → dataList[0], 2 → dataList[1] and 3
     * → dataList[2]; dataList must already hold three entries.
     */
    override fun initMyChartDateParam(position: Int) {
        requestedWeekIndex = position
        if (netBean.currentChart == 1 || netBean.currentChart == 0) {
            dataList[0].queryFrom = DateUtils.getBeforeDate((position + 1) * 7 * -1)
            dataList[0].queryTo = DateUtils.getBeforeDate((position * 7 + 1) * -1)
            worthQueryDateList.clear()
            for (i in 0 until 7) {
                worthQueryDateList.add(DateUtils.getBeforeDate((position * 7 + i + 1) * -1))
            }
            worthQueryDateList.reverse()
        }

        if (netBean.currentChart == 2 || netBean.currentChart == 0) {
            dataList[1].queryFrom = DateUtils.getBeforeDate((position + 1) * 7 * -1)
            dataList[1].queryTo = DateUtils.getBeforeDate((position * 7 + 1) * -1)
            floatQueryDateList.clear()
            for (i in 0 until 7) {
                floatQueryDateList.add(DateUtils.getBeforeDate((position * 7 + i + 1) * -1))
            }
            floatQueryDateList.reverse()
        }

        if (netBean.currentChart == 3 || netBean.currentChart == 0) {
            dataList[2].queryFrom = DateUtils.getBeforeDate((position + 1) * 7 * -1)
            dataList[2].queryTo = DateUtils.getBeforeDate((position * 7 + 1) * -1)
            tradeQueryDateList.clear()
            for (i in 0 until 7) {
                tradeQueryDateList.add(DateUtils.getBeforeDate((position * 7 + i + 1) * -1))
            }
            tradeQueryDateList.reverse()
        }
    }

    override fun queryMyHome() {
        // The dialog stays open on success and is closed by the chart query that follows.
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String, Any>()
        map["userId"] = userInfo.userId
        map["mt4AccountId"] = userInfo.accountCd

        // Maps mt4State "2" → "1", "3" → "0" and "4" → "2"; any other state sends no isDemoAccount
        // key.
        if (userInfo.mt4State == "2") {
            map["isDemoAccount"] = "1"
        } else if (userInfo.mt4State == "3") {
            map["isDemoAccount"] = "0"
        } else if (userInfo.mt4State == "4") {
            map["isDemoAccount"] = "2"
        }

        (mModel as ChartsContract.Model).queryMyHome(map, object : BaseObserver<ProfileData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(t: ProfileData?) {
                // A non-success code, including a null response, closes the dialog and skips the
                // chart query.
                if ("00000000" != t?.resultCode) {
                    mView?.hideNetDialog()
                    return
                }
                val obj = t?.data?.obj
                val sort = obj?.sort ?: mutableListOf()
                // Stored for queryMyChart and queryIbAccountChart, which send it as mt4AccountId.
                netBean.mt4AccountId = "${obj?.myHome?.mt4AccountId}"
                // Number of leading sort entries whose start date limits paging; state "3" gives
                // 0, so its charts get no maxIndex here.
                val chartNum = when (userInfo.mt4State) {
                    "3" -> {
                        0
                    }
                    "4" -> {
                        2
                    }
                    "2" -> {
                        3
                    }
                    else -> 0
                }

                // sort[i] pairs with dataList[i] by position, and the loop stops early when the
                // response has fewer entries than chartNum.
                for (i in 0 until chartNum) {
                    if (i >= sort.size)
                        break
                    val data = sort[i]
                    if (data.dataStartDate == null) {
                        // No start date leaves paging effectively unbounded at 99 weeks.
                        dataList[i].maxIndex = 99
                    } else {
                        // A day count of 14 gives 14 / 7 + 1 = 3 pageable weeks.
                        dataList[i].maxIndex = DateUtils.getBeforeToTodayDay(data.dataStartDate) / 7 + 1
                    }
                }

                // Without an obj no chart request is made.
                if (obj != null) {
                    initChartData()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun initChartData() {
        // Any value other than 0 or 1 keeps the response handlers from committing
        // requestedWeekIndex, so an initial load leaves weekIndex as it is.
        netBean.leftRightSwitch = -1//初始化
        val userInfo = DbManager.getInstance().userInfo
        // Only state "4" loads the agent charts; states that initChartParam also gives the agent
        // layout fall to the else branch and just close the dialog.
        when (userInfo.mt4State) {
            "3" -> {
                queryMyChart()
            }
            "2" -> {
                queryMyChart()
            }
            "4" -> {
                queryIbAccountChart()
            }
            else -> mView?.hideNetDialog()
        }
    }

    override fun queryMyChart() {
        val map = HashMap<String, Any>()
        // An empty account id ends the request before any network call and closes the dialog.
        if (TextUtils.isEmpty(netBean.mt4AccountId)) {
            mView?.hideNetDialog()
            return
        }
        map["mt4AccountId"] = netBean.mt4AccountId!!
        // With fewer than three entries only the account id is sent.
        if (dataList.size >= 3) {
            map["worthQueryFrom"] = dataList[0].queryFrom
            map["worthQueryTo"] = dataList[0].queryTo
            map["floatQueryFrom"] = dataList[1].queryFrom
            map["floatQueryTo"] = dataList[1].queryTo
            map["tradeQueryFrom"] = dataList[2].queryFrom
            map["tradeQueryTo"] = dataList[2].queryTo
        }
        (mModel as ChartsContract.Model).queryMyChart(map, object : BaseObserver<MyChartBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(t: MyChartBean?) {
                mView?.hideNetDialog()
                // On failure the dialog is already closed and the charts keep their previous data.
                if ("0" != t?.resultType) {
                    return
                }
                // The requested week is applied only after a successful response, so a failed page
                // request does not move weekIndex, and two taps before it arrives move it once.
                if (netBean.leftRightSwitch == 0 || netBean.leftRightSwitch == 1) {
                    when (netBean.currentChart) {
                        1 -> dataList[0].weekIndex = requestedWeekIndex
                        2 -> dataList[1].weekIndex = requestedWeekIndex
                        3 -> dataList[2].weekIndex = requestedWeekIndex
                    }
                }
                // t cannot be null here, since a null response fails the resultType check above.
                val obj = t!!.data.obj
                var bean = dataList[0]
                // A missing series still yields labelled days with zero points, so the chart shows
                // a flat week instead of nothing.
                if (obj.netWorth == null) {
                    val list = ArrayList<MineChartsBean.DataBean>()
                    // Bounded by the list size, so a date list that was never filled gives an
                    // empty series.
                    for (i in 0 until minOf(7, worthQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        // Drops the first five characters for the label, so a string of the form
                        // yyyy-MM-dd becomes MM-dd; each date string must have at least five
                        // characters.
                        item.dateStr = worthQueryDateList[i].substring(5, worthQueryDateList[i].length)
                        item.point = 0.0
                        list.add(item)
                    }
                    bean.datas = list
                } else {
                    // This local shadows the field only inside this branch; dataList[1] and
                    // dataList[2] below refer to the field again.
                    val dataList = obj.netWorth
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, worthQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = worthQueryDateList[i].substring(5, worthQueryDateList[i].length)
                        // Linear scan where the first row with an equal date string wins; a day
                        // with no matching row keeps DataBean's default point.
                        for (j in 0 until dataList.size) {
                            if (dataList[j].clearingDate == worthQueryDateList[i]) {
                                item.point = dataList[j].netWorth
                                break
                            }
                        }
                        list.add(item)
                    }
                    bean.datas = list
                }
                // All three series are rebuilt on every response, each from its own date list, so
                // charts whose range did not move get the same week again.
                bean = dataList[1]
                if (obj.floatProfit == null) {
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, floatQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = floatQueryDateList[i].substring(5, floatQueryDateList[i].length)
                        item.point = 0.0
                        list.add(item)
                    }
                    bean.datas = list
                } else {
                    val dataList = obj.floatProfit
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, floatQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = floatQueryDateList[i].substring(5, floatQueryDateList[i].length)
                        for (j in 0 until dataList.size) {
                            if (dataList[j].clearingDate == floatQueryDateList[i]) {
                                item.point = dataList[j].floatProfit
                                break
                            }
                        }
                        list.add(item)
                    }
                    bean.datas = list
                }
                bean = dataList[2]
                if (obj.tradeCount == null) {
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, tradeQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = tradeQueryDateList[i].substring(5, tradeQueryDateList[i].length)
                        item.point = 0.0
                        list.add(item)
                    }
                    bean.datas = list
                } else {
                    val dataList = obj.tradeCount
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, tradeQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = tradeQueryDateList[i].substring(5, tradeQueryDateList[i].length)
                        for (j in 0 until dataList.size) {
                            // Trade rows match on createTime, which must equal the date string
                            // exactly.
                            if (dataList[j].createTime == tradeQueryDateList[i]) {
                                item.point = dataList[j].count
                                break
                            }
                        }
                        list.add(item)
                    }
                    bean.datas = list
                }
                // Called once, after all three series have been replaced.
                mView.refreshAdapter()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun queryIbAccountChart() {
        val map = HashMap<String, Any>()
        // Relies on queryMyHome having set the account id; this request also sends userId.
        map["mt4AccountId"] = netBean.mt4AccountId!!
        map["userId"] = DbManager.getInstance().userInfo.userId
        // With fewer than two entries only the account id and userId are sent.
        if (dataList.size >= 2) {
            map["customerQueryFrom"] = dataList[0].queryFrom
            map["customerQueryTo"] = dataList[0].queryTo
            map["commQueryFrom"] = dataList[1].queryFrom
            map["commQueryTo"] = dataList[1].queryTo
        }
        (mModel as ChartsContract.Model).queryIbAccountChart(map, object : BaseObserver<MyIbChartBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(t: MyIbChartBean?) {
                mView?.hideNetDialog()
                if ("0" != t?.resultType) {
                    return
                }
                // Chart 4 commits the week to dataList[0] and chart 5 to dataList[1], under the
                // same rule as the personal charts.
                if (netBean.leftRightSwitch == 0 || netBean.leftRightSwitch == 1) {
                    when (netBean.currentChart) {
                        4 -> dataList[0].weekIndex = requestedWeekIndex
                        5 -> dataList[1].weekIndex = requestedWeekIndex
                    }
                }
                val obj = t!!.data.obj
                var bean = dataList[0]
                if (obj.activeCustomer == null) {
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, customerQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = customerQueryDateList[i].substring(5, customerQueryDateList[i].length)
                        item.point = 0.0
                        list.add(item)
                    }
                    bean.datas = list
                } else {
                    val dataList = obj.activeCustomer
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, customerQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = customerQueryDateList[i].substring(5, customerQueryDateList[i].length)
                        for (j in 0 until dataList.size) {
                            if (dataList[j].businessTime == customerQueryDateList[i]) {
                                item.point = dataList[j].activeUserCount
                                // point1 carries the day's second value alongside point.
                                item.point1 = dataList[j].silentUserCount
                                break
                            }
                        }
                        list.add(item)
                    }
                    bean.datas = list
                    // The qualified name is needed because the local dataList shadows the field in
                    // this branch; it writes the same entry back in place.
                    this@ChartsPresenter.dataList[0] = bean
                }
                bean = dataList[1]
                if (obj.userCommission == null) {
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, commQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = commQueryDateList[i].substring(5, commQueryDateList[i].length)
                        item.point = 0.0
                        list.add(item)
                    }
                    bean.datas = list
                } else {
                    val dataList = obj.userCommission
                    val list = ArrayList<MineChartsBean.DataBean>()
                    for (i in 0 until minOf(7, commQueryDateList.size)) {
                        val item = MineChartsBean.DataBean()
                        item.dateStr = commQueryDateList[i].substring(5, commQueryDateList[i].length)
                        for (j in 0 until dataList.size) {
                            // Commission rows match on their date field against the query date
                            // string.
                            if (dataList[j].date == commQueryDateList[i]) {
                                item.point = dataList[j].pipCommission
                                break
                            }
                        }
                        list.add(item)
                    }
                    bean.datas = list
                    this@ChartsPresenter.dataList[1] = bean
                }
                // Called once, after both series have been replaced.
                mView.refreshAdapter()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
