/*
 * Presents the home screen: it loads the home payload, account state, the event image and calendar
 * reminders through mModel, keeps the results in public lists the view reads, and refreshes a
 * panel of hot items once a second. getDataHome builds its request from the stored user, then
 * initHomeData refills banners, analyses, calendar and events and, through initHotProdList, the
 * hot-item list. Each hot item is a CustomFollowDataBean whose tag picks what it shows: 1 to 6 are
 * account metrics chosen by the user setting, 0 is a matched symbol and -1 is a placeholder.
 * updateHotDataList, run on every timer tick, rewrites each item's text, price and trend from the
 * orders, account figures and symbol quotes held by TradeDataUtils. Every request adds its
 * Disposable to mRxManager.
 */
package cn.com.valbenia.home.presenter

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.home.bean.home.CustomFollowDataBean
import cn.com.valbenia.home.bean.home.HomeAnalyData
import cn.com.valbenia.home.bean.home.HomeBannerData
import cn.com.valbenia.home.bean.home.HomeData
import cn.com.valbenia.home.bean.home.HomeEventData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.home.HomeFinData
import cn.com.valbenia.home.bean.home.HomeObjData
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.accountManager.HomeContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class HomePresenter:HomeContract.Presenter() {

    var isViewCreated: Boolean = false
    var isUIVisible: Boolean = false
    /**
     * Tick counter for the timer; it only grows, and its value modulo 3 decides when the vertical
     * text scrolls.
     */
    var scrollState: Int = 0
    var longObservable: Observable<Long>? = null
    var longObserver: Observer<Long?>? = null
    /**
     * Set in onSubscribe so the running timer can be disposed later, including from onError.
     */
    var longDisposable: Disposable? = null

    /**
     * Built once by initTypeNameArray; index tag - 1 gives the label for tags 1 to 6, in the same
     * order updateHotDataList gives their meanings.
     */
    private var typeNameArray: Array<String>? = null

    /**
     * When false, getDataHome loads silently without showing the network dialog.
     */
    var showDialog = true

    var nextPubDataId = 0
    var bannerList: ArrayList<HomeBannerData> = ArrayList()
    /**
     * Kept parallel to bannerList: entry i is the image URL of bannerList[i].
     */
    val bannerPicList = ArrayList<String>()
    var analyList: ArrayList<HomeAnalyData> = ArrayList()
    var analyTitleList: ArrayList<String> = ArrayList()

    /**
     * A copy-on-write list, so the timer thread can iterate it in updateHotDataList while
     * initHotProdList clears and refills it; each loop sees a snapshot and never throws
     * ConcurrentModificationException.
     */
    var hotProdList: CopyOnWriteArrayList<CustomFollowDataBean> = CopyOnWriteArrayList()
    var hotProdNameList: ArrayList<String> = ArrayList()
    var calendarList: ArrayList<HomeFinData> = ArrayList()
    var dataList: ArrayList<HomeEventData> = ArrayList()
    /**
     * Jump definition taken from the last event image reply, kept for when the user opens that
     * event.
     */
    var eventOpenBean: PushBean = PushBean()

    //每隔1秒更新最新数据
    override fun initTimer(){
        // Only builds the observer and the observable here; ticks start once longObservable is
        // subscribed with longObserver, and onSubscribe then stores the Disposable.
        longObserver = object : Observer<Long?> {
            override fun onSubscribe(d: Disposable) {
                longDisposable = d
            }
            override fun onNext(aLong: Long?) {
                // With a zero initial delay the first tick arrives at once, so scrollState reaches
                // 3 on the third tick, about two seconds after subscribing, and every third tick
                // after that.
                scrollState++

                if (scrollState % 3 == 0) {//每3秒，轮播一次
                    mView?.refreshVerticalScrollTextView()
                }

                // Runs on an io thread, not the main thread, because both subscribeOn and
                // observeOn use Schedulers.io().
                updateHotDataList(false)
            }
            override fun onError(e: Throwable) {
                longDisposable?.dispose()
            }
            override fun onComplete() {
            }
        }


        val subscribeScheduler: Scheduler = Schedulers.io()
        val mObservableScheduler: Scheduler = Schedulers.io()
        longObservable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(subscribeScheduler)
            .observeOn(mObservableScheduler)

    }

    override fun queryMT4AccountState() {
        mView.showNetDialog()
        val map: HashMap<String, String> = HashMap()
        // A missing login token is sent as an empty string rather than leaving the key out.
        map["token"] = DbManager.getInstance().userInfo.loginToken ?:""
        mModel.queryMT4AccountState(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(typeBean: MT4AccountTypeBean) {
                mView?.hideNetDialog()

                // This endpoint signals success with "V00000", unlike the "00000000" code checked
                // by the other requests here; on any other code only the server message is shown.
                if (typeBean.resultCode != "V00000") {
                    ToastUtils.showToast(typeBean.msgInfo)
                    return
                }
                val obj : MT4AccountTypeObj? = typeBean.data?.obj

                // Hands the account-type object straight to the account guide, which uses the
                // application context rather than the view.
                OpenStartUtils.openAccountGuide(VauApplication.appContext!!, obj!!)



            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })

    }

    override fun mainEventImgQuery() {
        var map = HashMap<String, Any>()
        // Both numbers are passed to the server unchanged; user and account ids are added only for
        // a logged-in user.
        map["fitModel"]=0
        map["imgType"]=3
        if (DbManager.getInstance().isLogin) {
            map["userId"] = DbManager.getInstance().userInfo.userId ?: ""
            map["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        }

        mModel.mainEventImgQuery(map, object : BaseObserver<HomeEventImgBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: HomeEventImgBean?) {
                dataBean?.let {
                    // Nothing changes unless the code is "00000000" and an image URL is present,
                    // so an earlier eventOpenBean stays in place when a reply has no image.
                    if (it.resultCode.equals("00000000")) {
                        if (!TextUtils.isEmpty(it.data.obj.imgUrl)) {

                            val obj = it.data.obj
                            eventOpenBean = obj.appJumpDefModel

                            mView.showEventNet(it.data.obj.imgUrl)
                        }
                    }
                }
            }

        })
    }

    override fun getDataHome() {
        // Must run before the reply arrives, because initHotProdList reads typeNameArray with a
        // non-null assertion.
        initTypeNameArray()
        if (showDialog) {
            mView.showNetDialog()
        }
        val userInfo = DbManager.getInstance().userInfo

        val map : HashMap<String,Any> = hashMapOf()
        // Credentials are sent only for a logged-in user whose mt4State is not "4"; anyone else
        // gets the anonymous payload, with the time zone offset always included.
        if (DbManager.getInstance().isLogin&&userInfo.mt4State!="4") {
            map.put("token",userInfo.loginToken?:"")
            map.put("login",userInfo.accountCd?:"")
            map.put("serverId",userInfo.serverId?:"")
        }

        map.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour())

        mModel.getDataHome(map, object :
            BaseObserver<HomeData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: HomeData?) {
                mView?.hideNetDialog()

                 // A null or failed reply leaves every list as it was and only asks the view to
                 // redraw.
                 if (dataBean == null||dataBean.resultCode!="00000000"){
                     mView?.refreshAdapter()
                     return
                 }

                val obj = dataBean.data.obj

                // Account type "2" marks the user as having a real account ("1"), any other value
                // as "0", and the flag is written back to the local database at once.
                if (obj.accountType == "2") {
                    userInfo.isOpenRealAccount = "1"
                }else{
                    userInfo.isOpenRealAccount = "0"
                }

                DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)

                //处理数据
                initHomeData(obj)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                e.printStackTrace()
                mView?.hideNetDialog()
                mView?.refreshAdapter()
            }
        })
    }

    /**
     * Clears each list before refilling it, so a null payload or a missing section leaves that
     * section empty and nextPubDataId at 0 instead of keeping old data.
     */
    private fun initHomeData(dataObj: HomeObjData?) {
        //初始化热门产品的数据
        initHotProdList(dataObj)

        //初始化广告图片的集合
        bannerList.clear()
        bannerPicList.clear()
        val banners = dataObj?.banners?: arrayListOf()

        // Banner and title lists are filled index by index from their source lists, so position i
        // in each pair always refers to the same entry.
        bannerList.addAll(banners)
        for (i in bannerList.indices) {
            bannerPicList.add(bannerList[i].imgUrl)
        }

        //初始化标题数据
        analyList.clear()
        analyTitleList.clear()
        val analys = dataObj?.analys?: arrayListOf()
        analyList.addAll(analys)
        for (i in analyList.indices) {
            analyTitleList.add(analyList[i].title)
        }

        //初始化日历数据
        calendarList.clear()
        val fins =dataObj?.fins?: arrayListOf()
        calendarList.addAll(fins)

        //市场事件的数据
        nextPubDataId = dataObj?.nextPubDataId?:0
        dataList.clear()
        val events = dataObj?.events?: arrayListOf()
        dataList.addAll(events)

        //主界面刷新UI
        mView.updateHomeData()
    }

    //设置提醒
    override fun setUpRemind(position: Int,dataId: String) {
        val map: HashMap<String, Any> = HashMap()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken?:""
        map["dataId"] = dataId
        // On success the calendar row at position is marked with state 1; a failed code returns
        // quietly with no toast.
        mModel.setUpRemind(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: BaseBean) {
               if(baseBean.resultCode!="00000000"){
                   return
               }

                mView.refreshCalendarAdapter(position,1)

                ToastUtils.showToast(baseBean.msgInfo)
            }
        })
    }

    //取消提醒
    override fun cancelRemind(position: Int,dataId: String) {
        val map: HashMap<String, Any> = HashMap()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken?:""
        map["dataId"] = dataId
        // Mirror of setUpRemind: success sets the row at position to state 0 and shows the server
        // message.
        mModel.cancelRemind(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }
            override fun onNext(baseBean: BaseBean) {
                if(baseBean.resultCode!="00000000"){
                    return
                }

                mView.refreshCalendarAdapter(position,0)

                ToastUtils.showToast(baseBean.msgInfo)
            }
        })
    }

    private fun initTypeNameArray() {
        // Strings are read from the view's resources only the first time; later calls keep the
        // cached labels.
        if(typeNameArray!=null){
            return
        }

        typeNameArray = arrayOf(
            mView.ac.resources.getString(R.string.margin_level2),
            mView.ac.resources.getString(R.string.top_volume),
            mView.ac.resources.getString(R.string.largest_profit),
            mView.ac.resources.getString(R.string.largest_loss),
            mView.ac.resources.getString(R.string.equity2),
            mView.ac.resources.getString(R.string.floating_pnl2)
        )

    }

    //热门产品处理
    override fun initHotProdList(dataBean: HomeObjData?) {
        // Both lists are rebuilt from scratch, so a null dataBean leaves only the login
        // placeholder, if it applies.
        hotProdList.clear()
        hotProdNameList.clear()
        val symbolList = TradeDataUtils.getInstance().symbolList
        //UserSet
        val userSet = dataBean?.userSet

        if(userSet!=null){
            val mt4State = DbManager.getInstance().userInfo.mt4State

            if (!"4".equals(mt4State?:"")) {
                var typeInfo = userSet.value
                // The setting is read one character at a time, skipping commas; "0" means no
                // metrics. For "1,3,5" this adds tag 1 with the margin_level2 label, tag 3 with
                // largest_profit and tag 5 with equity2. Because each digit stands alone, "12"
                // gives tags 1 and 2.
                if (!"0".equals(typeInfo)) {
                    for (element in typeInfo ?: "") {
                        if (!",".equals(element.toString())) {
                            // 序号超出范围时使用默认名称
                            val typeName = typeNameArray!!.getOrElse(Integer.valueOf(element.toString()) - 1) { "pu" }

                            hotProdList.add(
                                CustomFollowDataBean(
                                    typeName,
                                    Integer.valueOf(element.toString())
                                )
                            )
                        }
                    }
                }
            }
        }

        // A logged-in user whose mt4State is not "4" always gets at least one item; with no chosen
        // metrics a tag -1 entry named "-1" holds the place.
        if (DbManager.getInstance().isLogin) {
            val mt4State = DbManager.getInstance().userInfo.mt4State

            if (!"4".equals(mt4State?:"")) {
                if (hotProdList.size == 0) {
                    hotProdList.add(CustomFollowDataBean("-1",-1))
                }
            }
        }

        //Product
        val homeHotProdList = dataBean?.matchingProducts?:arrayListOf()

        // Only the first three product groups are looked at; later groups are ignored even when
        // some of the first three add nothing.
        var num=0
        homeHotProdList.forEach {
            if (num<3){
                // A one-name group is added as is, without checking it against the symbol list or
                // its enable flag.
                if(it.size==1){
                    hotProdNameList.add(it[0])
                }else{
                    // Skipping with return@forEach jumps over the num++ at the end of the loop
                    // body, so the counter is bumped here to keep this group counted among the
                    // three.
                    if(symbolList.size==0){num++; return@forEach}
                    // 只取第一个完全匹配的品种
                    exact@ for (em in it) {
                        for (item in symbolList) {
                            if (em == item.symbol){
                                if(item.enable==2){
                                    hotProdNameList.add(item.symbol)
                                    break@exact
                                }
                            }
                        }
                    }

                    // 只取第一个包含匹配的品种
                    contains@ for (em in it) {
                        for (item in symbolList) {
                            if (item.symbol.contains(em)) {
                                if(item.enable==2){
                                    hotProdNameList.add(item.symbol)
                                    break@contains
                                }
                            }
                        }
                    }
                }
            }

            num++
        }

        // Each matched symbol becomes a tag 0 item with zeroed price and rate until the next timer
        // tick fills in real quotes.
        for (i in hotProdNameList.indices ) {
            hotProdList.add(
                CustomFollowDataBean(
                    mView.ac.resources.getString(R.string.hot_symbol), hotProdNameList[i], "0.00", "0.00%",0
                )
            )
        }

        mView.refreshHotAdapter()
    }

    //热门产品更新
    override fun updateHotDataList(state: Boolean) {
        //根据订单列表最大盈亏获取对应交易品种

        val shareOrderList  = TradeDataUtils.getInstance().shareAccountBean().orders
        // With no open orders, every item except tag 0 symbols is flagged as having no order; with
        // any orders, no item is flagged.
        if(!(shareOrderList?.size?:0>0)){
            for (item in hotProdList.indices ) {
                hotProdList[item].orderIsNull = hotProdList[item].tag!=0
            }
        }else{
            for (item in hotProdList.indices ) {
                hotProdList[item].orderIsNull=false
            }
        }

        for (hot in hotProdList) {
            // Tag 3 shows the order with the highest totalProfit. priceType turns 1 when the value
            // rises and 2 when it falls against lastPrice, and keeps its old trend when equal; for
            // example lastPrice 10.0 and price 12.0 give 1.
            if (hot.tag == 3) {//最大盈利
                if (shareOrderList?.size ?:0>0) {
                    val od = shareOrderList?.maxByOrNull { it.totalProfit }
                    hot.nameEn = od?.symbol
                    hot.content = od?.totalProfit?.numCurrencyFormat()?: "0".numCurrencyFormat()
                    hot.price = od?.totalProfit?:0.0
                    if (hot.price > hot.lastPrice) {
                        hot.priceType = 1
                    } else if (hot.price < hot.lastPrice) {
                        hot.priceType = 2
                    }
                    hot.lastPrice = hot.price
                } else {
                    hot.nameEn = context.resources.getString(R.string.no_open_trades)
                    hot.content = "0".numCurrencyFormat()
                    hot.priceType = -1//无趋势
                }
            } else if (hot.tag == 4) {
                // Tag 4 uses the same trend logic on the order with the lowest totalProfit.
                if (shareOrderList?.size ?:0>0) {
                    val od = shareOrderList?.minByOrNull { it.totalProfit}
                    hot.nameEn = od?.symbol?:""
                    hot.content = od?.totalProfit?.numCurrencyFormat()?: "0".numCurrencyFormat()
                    hot.price = od?.totalProfit?:0.0
                    if (hot.price > hot.lastPrice) {
                        hot.priceType = 1
                    } else if (hot.price < hot.lastPrice) {
                        hot.priceType = 2
                    }
                    hot.lastPrice = hot.price
                } else {
                    hot.nameEn = context.resources.getString(R.string.no_open_trades)
                    hot.content = "0".numCurrencyFormat()
                    hot.priceType = -1//无趋势
                }
            }else if (hot.tag == 1) {
                // Tag 1 only takes its name from the lowest-profit order here; its content is set
                // later from the margin level.
                if (shareOrderList?.size ?:0>0) {
                    val od = shareOrderList?.minByOrNull { it.totalProfit}
                    hot.nameEn = od?.symbol?:""
                } else {
                    hot.nameEn = context.resources.getString(R.string.no_open_trades)
                }
            }
        }

        for (hot in hotProdList) {
            if (hot.tag == 2) {//最大交易量
                if (shareOrderList?.size ?:0 > 0) {
                    // Volumes are compared after parsing the strings to doubles, but the content
                    // shows the original volume text.
                    val od = shareOrderList?.maxByOrNull { StringToNumberUtil.StringToDouble(it.volume)}

                    hot.nameEn = od?.symbol?:""
                    hot.content = od?.volume.toString()
                } else {
                    hot.nameEn = context.resources.getString(R.string.no_open_trades)
                    hot.content = "0.00"
                    hot.priceType = -1//无趋势
                }
            }
        }


        //根据交易品种更新BID价格和涨跌幅
        val symbolList = TradeDataUtils.getInstance().symbolList
        for (hot in hotProdList) {
            if (!TextUtils.isEmpty(hot.nameEn)) {
                // Covers symbol items (tag 0), the placeholder and tags 1 to 4, whose names were
                // just set to order symbols. Only an enabled symbol with that exact name matches,
                // and the loop stops at the first match.
                if(hot.tag<=4) {
                    for (item in symbolList) {
                        if (item.symbol == hot.nameEn &&item.enable==2) {
                            // Only tag 0 items take the bid as their content and price, formatted
                            // to the symbol's own digits; the other tags keep their profit or
                            // volume text and only get the rate.
                            if(hot.tag==0){
                                hot.content = DataUtil.format(item.bid.toDouble(), item.digits, true)
                                hot.price = item.bid.toDouble()
                                if (hot.price > hot.lastPrice) {
                                    hot.priceType = 1
                                } else if (hot.price < hot.lastPrice) {
                                    hot.priceType = 2
                                }
                                hot.lastPrice = hot.price
                            }

                            if(hot.tag<=4)hot.rate = item.rose.toString()+"%"

                            break
                        }
                    }
                }
            }
        }


        for (hot in hotProdList) {
            if (hot.tag == 1) {//保证金比例
                    val marginLevel = TradeDataUtils.getInstance().shareAccountBean().marginLevel

                // A margin level of exactly 0, which occurs when nothing is open, or one above
                // 9999.99, shows as ">9999%"; any other value is formatted with 2 digits plus "%".
                if (marginLevel == 0.00 || marginLevel > 9999.99) {
                    hot.content = ">9999%"
                } else {
                    hot.content = DataUtil.format(marginLevel, 2, true) + "%"
                }
            } else if (hot.tag == 5) {//净值
                hot.nameEn = DbManager.getInstance().userInfo.currencyType

                hot.content =
                    DataUtil.format(
                        TradeDataUtils.getInstance().shareAccountBean().equity,
                        2,
                        true
                    )
                hot.price = TradeDataUtils.getInstance().shareAccountBean().equity
                if (hot.price > hot.lastPrice) {
                    hot.priceType = 1
                } else if (hot.price < hot.lastPrice) {
                    hot.priceType = 2
                }
                // The rate is the change since the previous tick, not since the day opened:
                // lastPrice 1000 and equity 1010 give 1.00%. Before the first real value,
                // lastPrice is 0 and the rate shows 0.00% to avoid dividing by zero.
                if (hot.lastPrice == 0.00) {
                    hot.rate = DataUtil.format(0.00, 2, true) + "%"
                } else {
                    hot.rate =
                        DataUtil.format(
                            (hot.price - hot.lastPrice) / hot.lastPrice * 100,
                            2,
                            true
                        ) + "%"
                }
                hot.lastPrice = hot.price
            } else if (hot.tag == 6) {//浮动盈亏
                hot.nameEn = DbManager.getInstance().userInfo.currencyType

                // Floating P&L is redrawn only while the item still shows "Loading" or when profit
                // has moved more than 0.01 from the stored price; a move from 5.00 to 5.004 leaves
                // text, trend, rate and lastPrice unchanged.
                if ("Loading".equals(hot.content) ||
                    abs(TradeDataUtils.getInstance().shareAccountBean().profit - hot.price) > 0.01
                ) {
                    hot.content = TradeDataUtils.getInstance().shareAccountBean().profit.numCurrencyFormat()
                    hot.price = TradeDataUtils.getInstance().shareAccountBean().profit
                    if (hot.price > hot.lastPrice) {
                        hot.priceType = 1
                    } else if (hot.price < hot.lastPrice) {
                        hot.priceType = 2
                    }

                    if (hot.lastPrice == 0.00) {
                        hot.rate = DataUtil.format(0.00, 2, true) + "%"
                    } else {
                        hot.rate =
                            DataUtil.format(
                                (hot.price - hot.lastPrice) / hot.lastPrice * 100,
                                2,
                                true
                            ) + "%"
                    }

                    hot.lastPrice = hot.price
                }
            }
        }


        // Called once per update, after every item is rewritten, so the view redraws the whole
        // panel in one pass.
        mView?.refreshTimerRefreshDate()
    }

}
