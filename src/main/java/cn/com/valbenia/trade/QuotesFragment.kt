/*
 * Drives the markets screen: a tab bar whose first tab holds a favourites list and whose remaining
 * tabs each hold one non-empty product group from TradeDataUtils, paged through a
 * CustomGestureViewPager, below a header that shows login, account and notification state. View
 * setup waits in lazyInitView until the view exists and the fragment is visible. After that,
 * EventBus string tags refresh the tabs, account rows, dots, the loading image and the pager's
 * visibility. Network calls fetch hot products per group, a floating event image with its jump
 * target, and week-trend data kept in the shared companion map. Every request subscription goes to
 * mRxManager, and onDestroy clears it together with the EventBus and interval-callback
 * registrations made in initParam.
 */
package cn.com.valbenia.trade

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.NewCustomBaseBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.base.rx.RxManager
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.CustomGestureViewPager
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.home.HomeEventImgObj
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.SearchProductActivity
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.fragment.deal.DealItemFragment
import cn.com.valbenia.trade.fragment.deal.DealItemOptionalFragment

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SDKIntervalCallback so SDKIntervalUtils can call onCallback. The fragment registers
 * while visible and removes itself when hidden or destroyed.
 */
class QuotesFragment : BaseFragment(), SDKIntervalCallback {

    /**
     * Set to true when the fragment becomes visible. Together with isViewCreated it gates
     * lazyInitView, which resets both to false after running.
     */
    private var isUIVisible: Boolean = false
    /**
     * Set in onCreateView so that a fresh view arms lazyInitView again. It is cleared once the
     * deferred setup has run.
     */
    private var isViewCreated: Boolean = false
    /**
     * Position of the selected tab, where 0 is the favourites tab. initHotProducts reads this
     * tab's tag as the hotProductMap key.
     */
    private var tabSelectedIndex: Int = 0
    private val mRxManager = RxManager()
    /**
     * One page per tab, in tab order: index 0 is the favourites fragment, then one
     * DealItemFragment per non-empty group. Its size also keeps initTabLayout from adding tabs
     * twice.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private var eventOpenBean = PushBean()// event open model
    /**
     * Maps a group name, as returned by the hot-product query, to the symbol names listed under
     * it. The whole map is replaced on each successful response.
     */
    private val hotProductMap = HashMap<String, List<String>>()
    private val hotList = java.util.ArrayList<ShareSymbolData>()// 热门产品数据，最多3个
    private var userGroupChange = true //账户组发生变化

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isViewCreated = true
        // Inflates without a parent, so no container applies the layout root's layout parameters
        // here.
        return View.inflate(context, R.layout.fragment_quotes, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the deferred setup here in case visibility was reported before the view existed.
        // Otherwise the visible callback triggers it later.
        lazyInitView()
    }

    override fun initParam() {
        super.initParam()
        // Registered here and unregistered in onDestroy, so string events reach onEventBus for the
        // fragment's whole lifetime, whether it is visible or not.
        EventBus.getDefault().register(this)
        SDKIntervalUtils.getInstance().run {
            removeCallBack(this@QuotesFragment)
            addCallBack(this@QuotesFragment)
        }
    }

    override fun onCallback() {
        Constants.initState
    }

    override fun initData() {
        super.initData()
        // Hot products load once per initData call. Their display list is rebuilt later, whenever
        // a tab is selected.
        queryProductHot()
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
        initTabLayout()
        // The quotation guide dialog is offered only to logged-in users.
        if (DbManager.getInstance().isLogin) {
            showNoviceGuide()
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.ivMainMenu).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivNotification).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivEventNet).setOnClickListener(this)
        // Checking the box shows both the credit and balance rows. Unchecking removes them from
        // the layout with GONE.
        requireView().findViewById<CheckBox>(R.id.accountCheckBox)
            .setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    requireView().findViewById<LinearLayout>(R.id.creditLinearLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.balanceLinearLayout).visibility =
                        View.VISIBLE

                } else {
                    requireView().findViewById<LinearLayout>(R.id.creditLinearLayout).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.balanceLinearLayout).visibility =
                        View.GONE
                }
            }
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the favourites position. The hot list is then
                    // rebuilt for the new tab's group.
                    tabSelectedIndex = tab?.position ?: 0
                    initHotProducts()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
    }

    private fun initTabLayout() {
        // The seven known group names map to localized strings, and any other name is shown
        // unchanged.
        var shareGoodList = TradeDataUtils.getInstance().shareGoodList
        // The favourites tab and fragment are added only when the list is empty, so they sit at
        // index 0.
        if (fragmentList.size == 0) {
            requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(
                requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab()
                    .setText(resources.getString(R.string.favourites))
            )
            fragmentList.add(DealItemOptionalFragment())
        }

        // Group tabs are added only while just the favourites page exists. After
        // refresh_data_goods clears the list, both steps run again.
        if (fragmentList.size <= 1) {
            shareGoodList.forEachIndexed { index, it ->
                if (!it?.symbolList.isNullOrEmpty()) {
                    requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(
                        requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab()
                            .setText(
                                when (it.groupname) {
                                    "Metals" -> resources.getString(R.string.metals)
                                    "Indices" -> resources.getString(R.string.indices)
                                    "Commodities" -> resources.getString(R.string.commodities)
                                    "Bond" -> resources.getString(R.string.bond)
                                    "Forex" -> resources.getString(R.string.forex)
                                    "Share CFDs" -> resources.getString(R.string.share_cfds)
                                    "Crypto" -> resources.getString(R.string.crypto)
                                    else -> it.groupname
                                }
                            )
                    )
                    // The fragment receives the group's position in shareGoodList, not its tab
                    // position. With groups Forex, Bond (empty) and Metals, Forex is tab 1 and
                    // gets index 0, while Metals is tab 2 and gets index 2.
                    fragmentList.add(DealItemFragment.newInstance(index))
                }
            }
        }
        requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).adapter =
            BasePagerAdapter(
                childFragmentManager, fragmentList
            )
        // Setting the limit to the page count keeps every page alive, so switching tabs does not
        // recreate the group fragments.
        requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).offscreenPageLimit =
            fragmentList.size
        // setupWithViewPager rebuilds the tabs from the adapter, so the text and tags set earlier
        // are lost and are applied again below.
        requireView().findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(
            requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout)
        )
        // index walks tab positions from 1 while i walks shareGoodList. Empty groups are skipped
        // exactly as in the adding loop above, so each tab gets its own group's label.
        var index = 1
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .getTabAt(0)?.text = resources.getString(R.string.favourites)
        // The favourites tab's tag is "Def", so initHotProducts looks up "Def" in hotProductMap
        // when tab 0 is selected.
        requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(0)?.tag = "Def"
        shareGoodList.forEachIndexed { i, itt ->
            if (!itt?.symbolList.isNullOrEmpty()) {
                requireView().findViewById<TabLayout>(R.id.mTabLayout)
                    .getTabAt(index)?.text = itt.groupname.run {
                    when (this) {
                        "Metals" -> resources.getString(R.string.metals)
                        "Indices" -> resources.getString(R.string.indices)
                        "Commodities" -> resources.getString(R.string.commodities)
                        "Bond" -> resources.getString(R.string.bond)
                        "Forex" -> resources.getString(R.string.forex)
                        "Share CFDs" -> resources.getString(R.string.share_cfds)
                        "Crypto" -> resources.getString(R.string.crypto)
                        else -> itt.groupname
                    }
                }
                // The tag keeps the raw, unlocalized group name, which is the key that the
                // hot-product map uses.
                requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(index)?.tag = itt.groupname

                index++
            }
        }
        val count = requireView().findViewById<TabLayout>(R.id.mTabLayout).tabCount
        for (i in 0 until count) {
            // The TabLayout's first child is its strip of tab views, and each tab view's margins
            // are set directly.
            val tab =
                ((requireView().findViewById<TabLayout>(R.id.mTabLayout).getChildAt(0) as ViewGroup)).getChildAt(
                    i
                );
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            // The first tab gets 12dp on both sides and every later tab 12dp on the right only.
            // This gives equal 12dp gaps between tabs plus a 12dp left edge.
            if (i == 0) {
                layoutParams.setMargins(ScreenUtil.dip2px(this.context, 12f), 0, ScreenUtil.dip2px(this.context, 12f), 0)
            } else {
                layoutParams.setMargins(0, 0, ScreenUtil.dip2px(this.context, 12f), 0)
            }
            tab.requestLayout();
        }

    }

    private fun lazyInitView() {
        // Runs only when both flags are true. Resetting them makes the body run once per pair of
        // view creation and visible event.
        if (isViewCreated && isUIVisible) {
            // 真正实现view的懒加载
            isViewCreated = false
            isUIVisible = false

            // Sizes the placeholder view to the status bar height so the header sits below it.
            requireView().findViewById<View>(R.id.mStatusBarView).layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.getStatusHeight(this.context)
                )

            // The notification dot starts from the stored red_point_state flag, which defaults to
            // false. The show_red_point and hidder_red_point events change it later.
            if (SPUtil.getData(this.context, "red_point_state", false) as Boolean) {
                requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility =
                    View.GONE
            }
            // Hidden when logged out; otherwise MainActivity decides. The cast means this fragment
            // expects a MainActivity host.
            requireView().findViewById<ImageView>(R.id.ivMainMenuDot).visibility =
                if (DbManager.getInstance().isLogin.not()) View.GONE
                else if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.tvTitle).text = requireContext().getString(R.string.markets)
            showAccountTop()
            showAccountInfo()

            // The event image is requested on each run of the lazy setup.
            mainEventImgQuery()
        }
    }

    /**
     * 最新的event net 图
     */
    fun showEventNet(imgEventUrl: String) {
        // Loads the image into the floating ivEventNet button. Tapping the button opens
        // eventOpenBean in onClick.
        Glide.with(requireContext()).load(imgEventUrl)
            .into(requireView().findViewById(R.id.ivEventNet))
    }

    fun queryProductHot() {
        // Skipped entirely unless HttpUrl.isPU is set; queryWeekTrend has the same guard.
        if (!HttpUrl.isPU) {
            return
        }
        val mapTemp = HashMap<String, Any>()
        // A logged-out user sends an empty map. A logged-in user also sends login and serverId,
        // unless mt4State is "4".
        if (DbManager.getInstance().isLogin) {
            if (DbManager.getInstance().userInfo?.mt4State != "4") {//客户才传
                mapTemp.put("login", DbManager.getInstance().userInfo?.accountCd ?: "")
                mapTemp.put("serverId", DbManager.getInstance().userInfo?.serverId ?: "")
            }
        }
        HttpUtils.loadData(RetrofitHelper.getHttpService().querySearchHot(mapTemp),
            object : BaseObserver<ProductHot>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    // Stored so that onDestroy can dispose the request.
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: ProductHot?) {
                    // dataBean is asserted non-null. The map is cleared only on success, so an
                    // unsuccessful result code keeps the previous hot products.
                    if ("V00000" == dataBean!!.resultCode) {
                        hotProductMap.clear()

                        // obj is a JSON array of objects, where each key is a group name and its
                        // value an array of symbols. Later objects overwrite earlier ones that
                        // share a key.
                        val dataObj = dataBean.data.obj
                        for (i in 0 until dataObj.size()) {
                            val jsonObject = dataObj[i] as JsonObject
                            for (key in jsonObject.keySet()) {
                                val jsonArray = jsonObject[key]
                                val arrayList = jsonArray as JsonArray
                                val list = java.util.ArrayList<String>()
                                for (j in 0 until arrayList.size()) {
                                    // toString on a JSON string element returns it wrapped in
                                    // quotes, so "EURUSD" with quotes becomes EURUSD once the
                                    // quote characters are removed.
                                    list.add(
                                        (arrayList[j].toString()).replace("\"", "")
                                    )
                                }
                                hotProductMap[key] = list
                            }
                        }

                        //刷新热门产品
                        initHotProducts()

                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            })
    }
    fun mainEventImgQuery(){

        val mapTemp = HashMap<String, Any>()
        mapTemp["fitModel"] = 0
        mapTemp["imgType"] = 3
        // Identity fields are added only when logged in.
        if (DbManager.getInstance().isLogin) {
            mapTemp["userId"] = DbManager.getInstance().userInfo?.userId ?: ""
            mapTemp["mt4AccountId"] = DbManager.getInstance().userInfo?.accountCd ?: ""
        }
        HttpUtils.loadData(RetrofitHelper.getHttpService().mainEventImgQuery(mapTemp),
            object : BaseObserver<HomeEventImgBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: HomeEventImgBean?) {
                    // 打开event model
                    if (dataBean != null && "00000000" == dataBean.resultCode) {
                        if (!TextUtils.isEmpty(dataBean.data.obj.imgUrl)) {
                            val eventBean: HomeEventImgObj = dataBean.data.obj
                            // Stored for the ivEventNet click handler.
                            eventOpenBean = eventBean.appJumpDefModel
                            showEventNet(dataBean.data.obj.imgUrl)
                        }
                    }
                }
            })
    }
    fun queryWeekTrend() {
        if (!HttpUrl.isPU) {
            return
        }
        val mapTemp = HashMap<String, Any>()
        val mapData = Gson()
        // Seconds since the epoch, plus Constants.season multiplied by 3600 seconds.
        var currentTime = System.currentTimeMillis() / 1000 + Constants.season * 3600

        var weekTrendProds = getWeekTrendProds()
        // Nothing is requested when every hot and favourite symbol already has trend data.
        if (weekTrendProds.isEmpty()) {
            return
        }
        mapTemp["symbols"] = weekTrendProds
        mapTemp["period"] = "1440"
        // Sends "4" when there is no account code or mt4State is "4". Otherwise it sends the
        // account's serverId, or an empty string if that is missing.
        mapTemp["server"] =
            if (DbManager.getInstance().userInfo?.accountCd.isNullOrEmpty()) {
                "4"
            } else {
                if (DbManager.getInstance().userInfo?.mt4State != "4") {
                    DbManager.getInstance().userInfo?.serverId ?: ""
                } else {
                    "4"
                }
            }
        // 24 * 3600 * 11 = 950400 seconds. With currentTime 1000000, from is the number 49600 and
        // to is the string "1000000".
        mapTemp["from"] = (currentTime - (24 * 3600 * 11))// 从当前时间，往前推11天
        mapTemp["to"] = currentTime.toString()
        mapTemp["type"] = "1"
        if (DbManager.getInstance().isLogin) {
            mapTemp["login"] = DbManager.getInstance().userInfo?.accountCd ?: ""// 账号
        }
        val mapTemp2 = HashMap<String, Any>()
        // The parameters are serialized to a JSON string and nested under "data", then the wrapper
        // is serialized again for the body, giving a body like
        // {"data":"{\"period\":\"1440\",...}"}.
        mapTemp2["data"] = mapData.toJson(mapTemp)

        HttpUtils.loadData(
            RetrofitHelper.getTradeHttpService().historyMarkets(
                mapData.toJson(mapTemp2)
                    .toRequestBody("application/json".toMediaTypeOrNull())
            ),
            object : BaseObserver<NewCustomBaseBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: NewCustomBaseBean?) {
                    // Only code 200 is handled. Each non-null element of obj is a map merged into
                    // the shared weekTrendMap, replacing entries for the same symbols.
                    if (dataBean == null || 200 != dataBean?.code) return
                    LogUtil.i("onNext ----- PU ---- : ", "${dataBean?.obj}")
                    if (dataBean?.obj != null) {
                        dataBean.obj?.forEach {
                            if (null != it) weekTrendMap.putAll(it)
                        }
                    }
                }

            })
    }

    /**
     * 获取PU 需要请求的7日趋势产品
     * 热门产品，自选
     */
    fun getWeekTrendProds(): Array<String> {
        // Collects the symbols that have no entry in weekTrendMap, hot products first. Favourites
        // are added only while the favourites tab is selected.
        var arr = ArrayList<String>()
        //热门
        hotList.forEach {
            if (weekTrendMap.get(it.symbol) == null) {
                arr.add(it.symbol)
            }
        }
        // 自选
        if (tabSelectedIndex == 0) {
            TradeDataUtils.getInstance().optionalList.forEach {
                if (weekTrendMap.get(it.symbol) == null) {
                    arr.add(it.symbol)
                }
            }
        }
        return arr.toTypedArray()
    }
    /**
     * 刷新热门数据
     */
    fun initHotProducts() {
        // Reads the selected tab's tag: "Def" for favourites, otherwise the raw group name set in
        // initTabLayout.
        val tag = requireView().findViewById<TabLayout>(R.id.mTabLayout)
            ?.getTabAt(tabSelectedIndex)?.tag
        val strKey = tag.toString() //"Metals"
        var firHot = hotProductMap.get(strKey)
        // Cleared before the lookup, so a tab with no hot entry ends up with an empty hot list.
        hotList.clear()
        val firTempHot = ArrayList<ShareSymbolData>()

        if (!firHot.isNullOrEmpty()) {
            // 遍历，展示
            firHot.forEach { firShareHot ->
                for (it in TradeDataUtils.getInstance().symbolList) {
                    // Each hot symbol is matched against the first entry in the full symbol list
                    // that has the same name and a nonzero enable. Unmatched or disabled symbols
                    // are dropped, and the server's order is kept.
                    if (it.symbol == firShareHot && it.enable != 0) {
                        firTempHot.add(it)
                        break
                    }

                }
            }
            // At most three are kept: with five matches, the first three in hot-list order remain.
            hotList.addAll(
                if (firTempHot.size > 3) firTempHot.subList(0, 3) else firTempHot
            )
        }

    }
    override fun onClick(v: View?) {
        super.onClick(v)

        // The menu, search and notification buttons send logged-out users to the login screen
        // instead of their target.
        when (v?.id) {
            R.id.ivMainMenu -> {
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                } else {
                    // The menu guide dialog shows while app_first_menubar is true, which is the
                    // default. The drawer opens whether or not the dialog is shown.
                    if (SPUtil.getData(
                            this.context,
                            "app_first_menubar",
                            true
                        ) as Boolean
                    ) {
                        NoviceGuideDialog(requireContext(), 9).show()
                    }
                    (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout)
                        .openDrawer(Gravity.LEFT)
                }

            }
            R.id.ivSearch -> {
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                } else {
                    openActivity(SearchProductActivity::class.java)
                }
            }
            R.id.ivNotification -> {
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                } else {
                    openActivity(MsgActivity::class.java)
                }
            }
            R.id.tvLogin -> {
                openActivity(LoginActivity::class.java)
            }
            R.id.ivEventNet -> {
                val bundle = Bundle()
                // The promoted page name comes from the English title of the current jump model,
                // or is empty if absent. The same event name and bundle go to Firebase, AppsFlyer
                // and the activity logger.
                bundle.putString("promoted_page_name", eventOpenBean.titles?.en ?: "")
                bundle.putString("position", "floating")

                (activity as BaseActivity).mFirebaseAnalytics.logEvent(
                    "promotion_button_click", bundle
                )
                //AF
                AppsflyerEventUtil.getInstance()
                    .logEvent("promotion_button_click", bundle)
                //logEvent
                (activity as BaseActivity).logger.logEvent("promotion_button_click", bundle)

                // Opens with the application context, using eventOpenBean, which is the default
                // PushBean until mainEventImgQuery succeeds.
                OpenStartUtils.openActivity(VauApplication.appContext, eventOpenBean)
            }
        }
    }

    private fun gotoProductDetail(bean: ShareSymbolData) {
        val bundle = Bundle()
        bundle.putString("product_name_en", bean.symbol)
        openActivity(ProductDetailsActivity::class.java, bundle)
    }

    /**
     * 初始化首页新手指引
     */
    private fun showNoviceGuide() {
        // Shown while the stored app_first_deal_quotation flag is true, which is the default.
        if (SPUtil.getData(this.context, "app_first_deal_quotation", true) as Boolean) {
            //新手指引
            NoviceGuideDialog(requireContext(), 1).show()
        }
    }

    private fun showAccountTop() {
        // INVISIBLE keeps the label's space in the header when logged out.
        requireView().findViewById<TextView>(R.id.tvAccountTop).visibility =
            if (DbManager.getInstance().isLogin) View.VISIBLE else View.INVISIBLE
        val userInfo: UserInfoDetail = DbManager.getInstance().userInfo
        // mt4State "3" is labelled demo, "4" rebates and any other value live. The account code,
        // or an empty string, follows after a space.
        val textType = when (userInfo.mt4State) {
            "3" -> resources.getString(R.string.demo)
            "4" -> resources.getString(R.string.rebates)
            else -> resources.getString(R.string.live)
        }
        val text = textType + " " + (userInfo.accountCd ?: "")
        requireView().findViewById<TextView>(R.id.tvAccountTop).setText(text)
    }

    private fun showAccountInfo() {
        val isLogin = DbManager.getInstance().isLogin
        // When logged out, this hides the account block, shows the login button and returns before
        // reading user info.
        if (isLogin.not()) {
            requireView().findViewById<LinearLayout>(R.id.llAccountInfo).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvLogin).visibility = View.VISIBLE
            return
        }

        val userInfo: UserInfoDetail = DbManager.getInstance().userInfo
        requireView().findViewById<LinearLayout>(R.id.llAccountInfo).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvLogin).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvAccount).setText(
            userInfo.accountCd
        )
        // Only mt4State "3" shows the demo badge; every other state shows the live badge.
        if (userInfo?.mt4State == "3") {
            requireView().findViewById<TextView>(R.id.tvDemo).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvLive).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvDemo).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvLive).visibility = View.VISIBLE
        }
    }

    /////////////////////////////////  event ///////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Tags are handled on the main thread, and unrecognized tags are ignored.
        when {
            tag == "refresh_data_goods" -> {
                // Tabs are rebuilt only on the first goods refresh and on the first one after an
                // account switch, logout or group change. The flag starts true, and only those
                // events set it again.
                if (userGroupChange) {
                    userGroupChange = false
                    // Removing the tabs and clearing fragmentList lets the size guards in
                    // initTabLayout add favourites and groups afresh.
                    requireView().findViewById<TabLayout>(R.id.mTabLayout).removeAllTabs()
                    fragmentList.clear()
                    initTabLayout()
                    showAccountInfo()
                }
            }
            tag == "switch_account" || tag == "logout_account" || tag == Constants.USER_GROUP_CHANGE -> {
                // Arms the next refresh_data_goods to rebuild the tabs for the new account's
                // groups.
                userGroupChange = true
                showAccountTop()
                showAccountInfo()
                requireView().findViewById<ImageView>(R.id.ivMainMenuDot).visibility =
                    if (DbManager.getInstance().isLogin.not()) View.GONE
                    else if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
            }
            tag == "refresh_order_data" -> {
                // Arriving order data makes the pager visible again if a connection event had
                // hidden it.
                if (requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility != View.VISIBLE) {
                    requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                        View.VISIBLE
                }
                showAccountInfo()
            }
            tag == Constants.OPTIONAL_LIST_CHANGED -> {
                // 自选产品变化
                initHotProducts()
            }
            tag == "show_red_point" -> {
                requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility =
                    View.VISIBLE
            }
            tag == "hidder_red_point" -> {
                requireView().findViewById<ImageView>(R.id.ivNotificationDot).visibility =
                    View.GONE
            }

            tag == "order_change_socket" -> {
                // The loading image is shown only for logged-in users.
                if (requireView().findViewById<ImageView>(R.id.ivLoading).visibility != View.VISIBLE && DbManager.getInstance().isLogin) {
                    requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
                }
            }
            // While connecting, the pager is INVISIBLE. The disconnected event, order data or the
            // fragment being hidden restore it.
            tag == Constants.APPLICATION_INIT_DATA -> {//正在建立连接
                requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                    View.INVISIBLE
            }
            tag == Constants.APPLICATION_DISCONNECTED_DATA -> {//断开连接
                // Disconnection hides the loading image and restores the pager.
                requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
                if (requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility != View.VISIBLE) {
                    requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)


        if (isVisibleToUser) {//用户可见
            // Uses the same remove-then-add as initParam, re-registering after the removal done
            // when the fragment was hidden.
            SDKIntervalUtils.getInstance().run {
                removeCallBack(this@QuotesFragment)
                addCallBack(this@QuotesFragment)
            }
            isUIVisible = true

            // initState 1 or 2 hides the pager; any other value shows it.
            if (Constants.initState == 1 || Constants.initState == 2) {
                if (requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility == View.VISIBLE) {
                    requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                        View.INVISIBLE
                }
            } else {
                if (requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility != View.VISIBLE) {
                    requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                        View.VISIBLE
                }
            }

            // Any nonzero initState shows the loading image for a logged-in user.
            if (Constants.initState != 0 && requireView().findViewById<ImageView>(R.id.ivLoading).visibility != View.VISIBLE && DbManager.getInstance().isLogin) {
                requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
            }
            // Runs the deferred setup if the view also exists.
            lazyInitView()
        } else {//不可见
            // When hidden, this stops interval callbacks, hides the loading image and leaves the
            // pager visible for the next time.
            SDKIntervalUtils.getInstance().removeCallBack(this)
            if (requireView().findViewById<ImageView>(R.id.ivLoading).visibility == View.VISIBLE) {
                requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
            }
            if (requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility != View.VISIBLE) {
                requireView().findViewById<CustomGestureViewPager>(R.id.fold_content_layout).visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        SDKIntervalUtils.getInstance().removeCallBack(this)
        // Disposes the request subscriptions added in the onHandleSubscribe callbacks.
        mRxManager.clear()
    }

    companion object {
        /**
         * Held in the companion, so the trend series per symbol outlive this fragment instance and
         * are shared by all instances. getWeekTrendProds skips symbols already stored here.
         */
        var weekTrendMap = HashMap<String, ArrayList<Float>>()
    }
}
