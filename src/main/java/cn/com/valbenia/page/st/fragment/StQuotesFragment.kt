/*
 * Builds a market quotes screen: a tab strip bound to a pager, with a fixed favourites page first
 * and then one page for each product group that has a non-empty symbol list, under a header with
 * menu, search, message and promotion icons. Header setup runs once, through lazyInitView, after
 * both view creation and visibility have been flagged. A hot-product request fills hotProductMap,
 * and initHotProducts filters it by the selected tab's tag into hotList. EventBus string tags
 * rebuild the tabs, toggle red dots and hide or show the pager. Registration in initParam pairs
 * with unregistering in onDestroy, where the request subscriptions held by mRxManager are also
 * cleared.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.base.rx.RxManager
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.activity.SearchProductActivity
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.fragment.deal.StDealItemFragment
import cn.com.valbenia.trade.fragment.deal.StDealItemOptionalFragment

import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_quotes_st.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StQuotesFragment : BaseFragment() {

    /**
     * Set in onCreateView and, together with isUIVisible, gates lazyInitView; lazyInitView resets
     * both, so the header is set up again only after a new view is created and the fragment
     * becomes visible again.
     */
    private var isViewCreated = false
    private var isUIVisible = false
    /**
     * Tab position used by initHotProducts to pick the tab whose tag keys hotProductMap; 0 is the
     * favourites tab, tagged "Def".
     */
    private var tabSelectedIndex = 0
    private var mRxManager = RxManager()  // 生命周期管理器
    /**
     * Pager pages, kept in the same order as the tabs: index 0 is the favourites page and later
     * entries follow the non-empty product groups.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Jump target for the promotion image; replaced only when a response carries a non-empty image
     * URL.
     */
    private var eventOpenBean = PushBean()
    /**
     * Keyed by group name as sent by the server; each value holds symbol strings with their quotes
     * stripped.
     */
    private var hotProductMap = hashMapOf<String, List<String>>()
    /**
     * Rebuilt on every initHotProducts call and never holds more than three symbols.
     */
    private var hotList: ArrayList<ShareSymbolData> = arrayListOf()
    /**
     * Starts true so the first "refresh_data_goods" event rebuilds the tabs; account switch, user
     * group change and logout set it back to true, allowing one more rebuild each time.
     */
    private var userGroupChange = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Flagged before returning so the lazyInitView call in onViewCreated can pass its first
        // check; the layout is inflated without a parent.
        isViewCreated = true
        return View.inflate(context, R.layout.fragment_quotes_st, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns at once unless the fragment has already been reported visible; otherwise
        // onVisibleToUserChanged makes the same call later.
        lazyInitView()
    }


    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        super.initData()
        queryProductHot()
    }

    override fun initView() {
        super.initView()
        initTabLayout()
        // The novice guide is considered only for logged-in users.
        if (DbManager.getInstance().isLogin) {
            showNoviceGuide()
        }
    }

    override fun initListener() {
        super.initListener()
        ivMainMenu.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
        ivNotification.setOnClickListener(this)
        ivEventNet.setOnClickListener(this)

        // Selecting a tab stores its position and recomputes the hot list for that tab's tag.
        mTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabSelectedIndex = tab?.position ?: 0
                initHotProducts()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * initTabLayout
     */
    private fun initTabLayout() {
        // Tabs are built in two passes: the first adds tabs and fragments, and the second runs
        // after setupWithViewPager, which rebuilds the tabs from the adapter and so drops earlier
        // text and tags. Text and tags are therefore set again by position.
        val shareGoodList = TradeDataUtils.getInstance().shareGoodList
        var tab: TabLayout.Tab?

        if (fragmentList.size == 0) {
            //add default tabLayout
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.favourites)))
            // Guarded by size 0, so the favourites page is added only once per build.
            fragmentList.add(StDealItemOptionalFragment())
        }

        // Group pages are added only while the favourites page is the sole entry; a rebuild must
        // first clear fragmentList, as onEventBus does.
        if (fragmentList.size <= 1) {
            // Destructuring takes the first and third components of each group: its type name and
            // its symbol list.
            shareGoodList.forEachIndexed { index, (goodType, _, sortList) ->
                //add tabLayout and fragment
                if (!sortList.isNullOrEmpty()) {
                    mTabLayout.addTab(mTabLayout.newTab().let {
                        when (goodType) {
                            "Metals" -> {
                                it.setText(getString(R.string.metals))
                            }
                            "Indices" -> {
                                it.setText(getString(R.string.indices))
                            }
                            "Commodities" -> {
                                it.setText(getString(R.string.commodities))
                            }
                            "Forex" -> {
                                it.setText(getString(R.string.forex))
                            }
                            "Share CFDs" -> {
                                it.setText(getString(R.string.share_cfds))
                            }
                            "Crypto" -> {
                                it.setText(getString(R.string.crypto))
                            }
                            else -> {
                                it.setText(goodType)
                            }
                        }
                    })
                    // Receives the index within shareGoodList, not the tab position; with groups
                    // [A (empty), B], the second tab gets newInstance(1).
                    fragmentList.add(StDealItemFragment.newInstance(index))
                }
            }
        }

        fold_content_layout.adapter = BasePagerAdapter(childFragmentManager, fragmentList)
        // Keeps every page alive; favourites plus five groups gives a limit of 6.
        fold_content_layout.offscreenPageLimit = fragmentList.size
        mTabLayout.setupWithViewPager(fold_content_layout)

        //Option Fragment
        tab = mTabLayout.getTabAt(0)
        tab?.text = getString(R.string.favourites)
        tab = mTabLayout.getTabAt(0)
        // "Def" is the hotProductMap key looked up when the favourites tab is selected.
        tab?.tag = "Def"

        //Other Fragment
        var page = 1
        // page starts at 1, after favourites, and moves forward only for non-empty groups, so it
        // walks the tabs in the same order the first pass created them.
        shareGoodList.forEachIndexed { _, (goodType, _, sortList) ->
            if (!sortList.isNullOrEmpty()) {
                tab = mTabLayout.getTabAt(page)
                tab?.let {
                    val name: String = when (goodType) {
                        "Metals" -> {
                            getString(R.string.metals)
                        }
                        "Indices" -> {
                            getString(R.string.indices)
                        }
                        "Commodities" -> {
                            getString(R.string.commodities)
                        }
                        "Bonds" -> {
                            getString(R.string.bonds)
                        }
                        "Forex" -> {
                            getString(R.string.forex)
                        }
                        "Share CFDs" -> {
                            getString(R.string.share_cfds)
                        }
                        "Crypto" -> {
                            getString(R.string.crypto)
                        }
                        else -> {
                            goodType
                        }
                    }
                    it.text = name
                }
                tab = mTabLayout.getTabAt(page)
                // The tag stores the raw group name, not the translated label, because
                // initHotProducts uses it as the map key.
                tab?.tag = goodType
                page++
            }
        }
        //修改TabLayout间隔
        val slidingTabStrip = mTabLayout.getChildAt(0) as ViewGroup
        for (index in 0 until mTabLayout.tabCount) {
            val tab = slidingTabStrip.getChildAt(index)
            val layoutParams = tab.layoutParams as MarginLayoutParams
            // The first tab gets 12dp on both sides and every other tab only on the right, so
            // there is a 12dp leading inset and 12dp between tabs.
            if (index == 0) {
                layoutParams.setMargins(
                    ScreenUtil.dip2px(context, 12f), 0,
                    ScreenUtil.dip2px(context, 12f), 0
                )
            } else {
                layoutParams.setMargins(
                    0, 0,
                    ScreenUtil.dip2px(context, 12f), 0
                )
            }
            tab.requestLayout()
        }
    }

    private fun lazyInitView() {
        if (!isViewCreated || !isUIVisible) {
            return
        }
        // Both flags are reset so a later visibility change does not repeat the header setup.
        isViewCreated = false
        isUIVisible = false
        val statusBarParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getStatusHeight(context)
        )
        // The spacer's height equals the status bar height, pushing the header below it.
        mStatusBarView.layoutParams = statusBarParams

        // The stored flag defaults to false, so the message dot stays hidden until it has been
        // saved as true.
        val openRedPointState = SPUtil.getData(context, "red_point_state", false) as Boolean
        if (openRedPointState) {
            ivNotificationDot.visibility = View.VISIBLE
        } else {
            ivNotificationDot.visibility = View.GONE
        }
        // The menu dot shows only for a logged-in user whose hosting MainActivity reports a drawer
        // red dot.
        ivMainMenuDot.visibility =
            if (DbManager.getInstance().isLogin && (activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
        tvTitle.text = requireContext().getString(R.string.markets)
        //tvAccountTop
        tvAccountTop.text = getString(R.string.copy_trading_title)
        //event net img
        mainEventImgQuery()
    }

    /**
     * eventNet Image
     */
    fun showEventNet(imgEventUrl: String) {
        // Loads the URL into the floating promotion icon with Glide.
        Glide.with(requireContext())
            .load(imgEventUrl)
            .into(ivEventNet)
    }

    private fun queryProductHot() {
        // Skips the request entirely unless HttpUrl.isPU is set.
        if (!HttpUrl.isPU) return
        val params = HashMap<String, Any>()
        // Account fields are sent only for a logged-in user whose mt4State is not "4"; otherwise
        // the request goes out with no parameters.
        if (DbManager.getInstance().isLogin && DbManager.getInstance().userInfo?.mt4State != "4") {
            params["login"] = DbManager.getInstance().userInfo?.accountCd ?: ""
            params["serverId"] = DbManager.getInstance().userInfo?.serverId ?: ""
        }

        HttpUtils.loadData(
            RetrofitHelper.getHttpService()
                .querySearchHot(params),
            object : BaseObserver<ProductHot?>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: ProductHot?) {
                    // Any result code other than "V00000" leaves the previous map untouched.
                    if ("V00000" == baseBean?.resultCode) {
                        hotProductMap.clear()
                        // The data is expected to be an array of objects, each mapping group names
                        // to symbol arrays; a key seen again in a later object overwrites the
                        // earlier list.
                        val jsonArray = baseBean.data.obj
                        for (i in 0 until jsonArray.size()) {
                            val jsonObject = jsonArray[i] as JsonObject
                            for (key in jsonObject.keySet()) {
                                val productArray = jsonObject[key] as JsonArray
                                val list: MutableList<String> = ArrayList()
                                for (j in 0 until productArray.size()) {
                                    // toString on a JSON string keeps its quotes, so "\"EURUSD\""
                                    // becomes "EURUSD" after every double quote is removed.
                                    val item = productArray[j].toString()
                                    list.add(item.replace("\"", ""))
                                }
                                hotProductMap[key] = list
                            }
                        }

                        // Refreshes the hot list for whichever tab is currently selected.
                        initHotProducts()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                }
            })
    }


    /**
     * query MainEventImg
     */
    fun mainEventImgQuery() {
        val params: HashMap<String, Any> = HashMap()
        params["fitModel"] = 0
        params["imgType"] = 3
        if (DbManager.getInstance().isLogin) {
            params["userId"] = DbManager.getInstance().userInfo?.userId ?: ""
            params["mt4AccountId"] = DbManager.getInstance().userInfo?.accountCd ?: ""
        }
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().mainEventImgQuery(params),
            object : BaseObserver<HomeEventImgBean?>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: HomeEventImgBean?) {
                    // This endpoint's success code is "00000000", which differs from the
                    // hot-product check.
                    if ("00000000" == dataBean?.resultCode) {
                        // With an empty URL, both the previous jump target and the shown image are
                        // kept.
                        if (!TextUtils.isEmpty(dataBean.data.obj.imgUrl)) {
                            eventOpenBean = dataBean.data.obj.appJumpDefModel
                            showEventNet(dataBean.data.obj.imgUrl)
                        }
                    }
                }
            })
    }


    /**
     * hot show
     */
    fun initHotProducts() {
        // Null-safe access is needed because network and event callbacks can call this while the
        // view is absent; a missing tab or tag turns into the string "null", which matches no key
        // unless the server sends one with that name.
        val tab = mTabLayout?.getTabAt(tabSelectedIndex)
        val current = tab?.tag.toString()

        val matchProducts = hotProductMap[current]
        hotList.clear()
        val showProduct = arrayListOf<ShareSymbolData>()
        if (!matchProducts.isNullOrEmpty()) {
            // For each hot symbol in server order, the first enabled entry with the same symbol is
            // taken and the labeled return moves on to the next hot symbol; with hot [A, B, C, D]
            // all enabled, hotList becomes A, B, C.
            matchProducts.forEach rightTitle@{ symbol ->
                TradeDataUtils.getInstance().symbolList.forEach {
                    if (it.symbol == symbol && it.enable != 0) {
                        showProduct.add(it)
                        return@rightTitle
                    }
                }
            }
            // Caps the list at three; with no matching products, hotList stays empty after the
            // clear.
            val showSize = if (showProduct.size > 3) 3 else showProduct.size
            hotList.addAll(showProduct.subList(0, showSize))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivMainMenu -> {
                // Menu, search and messages each send a logged-out user to LoginActivity instead.
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                }

                val openFirstDrawerOption =
                    SPUtil.getData(context, "app_first_menubar", true) as Boolean
                // The guide dialog opens on top of the drawer while the stored flag is unset or
                // true; the drawer opens either way.
                if (openFirstDrawerOption) {
                    NoviceGuideDialog(requireContext(), 9).show()
                }

                (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout)
                    .openDrawer(Gravity.LEFT)
            }

            R.id.ivSearch -> {
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(SearchProductActivity::class.java)
            }

            R.id.ivNotification -> {
                if (!DbManager.getInstance().isLogin) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(MsgActivity::class.java)
            }

            R.id.ivEventNet -> {
                // The same event name and bundle go to three loggers before the stored jump target
                // opens with the application context.
                val bundle = Bundle()
                bundle.putString("promoted_page_name", eventOpenBean.titles?.en ?: "")
                bundle.putString("position",
                    "floating")
                (activity as BaseActivity).mFirebaseAnalytics.logEvent(
                    "promotion_button_click",bundle)
                AppsflyerEventUtil.getInstance()
                    .logEvent("promotion_button_click", bundle)
                (activity as BaseActivity).logger.logEvent("promotion_button_click",bundle)
                OpenStartUtils.openActivity(VauApplication.appContext, eventOpenBean)
            }

            R.id.tvAccountTop -> {
                openActivity(LoginActivity::class.java)
            }
        }
    }

    private fun showNoviceGuide() {
        val openNoviceGuide =
            SPUtil.getData(context, "app_first_deal_quotation", true) as Boolean
        // A stored true maps to guide type 1 and false to -1, which suppresses the dialog; the
        // flag defaults to true.
        val showNoviceGuide = if (openNoviceGuide) 1 else -1
        if (showNoviceGuide != -1) {
            NoviceGuideDialog(requireContext(), showNoviceGuide).show()
        }
    }

    /**
     * Runs on the main thread, so view updates inside each branch can happen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            "refresh_data_goods" -> {
                // The flag allows only one rebuild until an account or group change sets it back
                // to true.
                if (userGroupChange) {
                    userGroupChange = false
                    // Removing all tabs and emptying fragmentList lets both size guards in
                    // initTabLayout pass, so favourites and every group are added again.
                    mTabLayout.removeAllTabs()
                    fragmentList.clear()
                    initTabLayout()
                }
            }
            "switch_account", Constants.USER_GROUP_CHANGE -> {
                userGroupChange = true
                ivMainMenuDot.visibility =
                    if (DbManager.getInstance().isLogin && (activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
            }
            "logout_account" -> {
                userGroupChange = true
                ivMainMenuDot.visibility =
                    if (DbManager.getInstance().isLogin && (activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE

                // Logout clears the account title set in lazyInitView.
                tvAccountTop.text = ""
            }
            "refresh_order_data" -> {
                if (fold_content_layout.visibility != View.VISIBLE) {
                    fold_content_layout.visibility = View.VISIBLE
                }
            }
            Constants.OPTIONAL_LIST_CHANGED -> {
                initHotProducts()
            }
            "show_red_point" -> {
                ivNotificationDot?.visibility = View.VISIBLE
            }
            "hidder_red_point" -> {
                ivNotificationDot?.visibility = View.GONE
            }
            Constants.APPLICATION_INIT_DATA -> {
                // INVISIBLE hides the pager while keeping its layout space until a later event
                // shows it again.
                fold_content_layout.visibility = View.INVISIBLE
            }

            Constants.APPLICATION_DISCONNECTED_DATA -> {
                if (fold_content_layout.visibility != View.VISIBLE) {
                    fold_content_layout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean,
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            isUIVisible = true
            // Init states 1 and 2 hide the pager while the fragment is visible; any other state
            // shows it.
            when (Constants.initState) {
                1, 2 -> {
                    if (fold_content_layout.visibility == View.VISIBLE) {
                        fold_content_layout.visibility = View.INVISIBLE
                    }
                }
                else -> {
                    if (fold_content_layout.visibility != View.VISIBLE) fold_content_layout.visibility =
                        View.VISIBLE
                }
            }
            // Called after isUIVisible is set, so the header is built here if the view already
            // exists.
            lazyInitView()
        } else {
            // When the fragment is hidden, the pager is always left visible.
            if (fold_content_layout.visibility != View.VISIBLE) fold_content_layout.visibility =
                View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and clearing subscriptions stops bus events and request callbacks from
        // reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
        mRxManager.clear()
    }

}
