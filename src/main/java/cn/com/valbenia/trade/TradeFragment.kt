/*
 * Hosts the trade screen: a tab strip over a ViewPager2 with open positions, pending orders and
 * history pages. A free-orders page is added second when the account's stock list comes back
 * non-empty. Setup runs lazily, once the view exists and the fragment is shown. The page set is
 * built from a stock-list request at start, and rebuilt after account, logout and free-order
 * events arriving over EventBus. Page requests made while no adapter is set wait in askedPage
 * until the pages exist.
 */
package cn.com.valbenia.trade

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.adapter.BasePager2Adapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.trade.bean.StockListData
import cn.com.valbenia.trade.fragment.order.FreeOrderFragment
import cn.com.valbenia.trade.fragment.order.HistoryOrderFragment
import cn.com.valbenia.trade.fragment.order.OpenTradesOrderFragment
import cn.com.valbenia.trade.fragment.order.PendingOrderFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_trade.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeFragment : BaseFragment(), SDKIntervalCallback {

    /**
     * lazyInitView runs only when both flags are true; onCreateView sets the first and becoming
     * visible sets the second, in either order.
     */
    private var isViewCreated = false
    private var isUIVisible = false

    /**
     * Pages and titles stay index-aligned; a size of 4 means the free-orders page is present, 3
     * means it is not.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val titleList: ArrayList<String> = ArrayList()
    /** The page a main_show_trade_* event asked for before the pages were made (a Trades tab that the event itself made). */
    private var askedPage = 0
    private var tabMediator: TabLayoutMediator? = null


    override fun onCallback() {
        if (Constants.initState != 0) {
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isViewCreated = true
        return View.inflate(context, R.layout.fragment_trade, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyInitView()
    }

    override fun initParam() {
        super.initParam()

        // Registered here and unregistered in onDestroy, so string events reach onEventBus for the
        // fragment's whole life.
        EventBus.getDefault().register(this);

        // Removing before adding makes a repeat call replace the earlier registration rather than
        // add beside it, provided removal drops it.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun initView() {
        super.initView()

    }

    private fun lazyInitView() {
        if (isViewCreated && isUIVisible) {
            // Both flags are cleared, so setup runs once per created view even if visibility
            // toggles later.
            isViewCreated = false
            isUIVisible = false
            ivSearch.visibility = View.GONE
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusHeight(context))
            mStatusBarView.layoutParams = param

            val isShowRedPoint = SPUtil.getData(context, "red_point_state", false) as Boolean
            if (isShowRedPoint) {
                ivNotificationDot.setVisibility(View.VISIBLE)
            } else {
                ivNotificationDot.setVisibility(View.GONE)
            }
            ivMainMenuDot.visibility = if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
            // The first load shows the loading dialog; reloads triggered by events pass false.
            stockListDetail(true)
        }
    }

    private fun stockListDetail(isShowNetDialog: Boolean) {
        if (isShowNetDialog)
            showNetDialog()
        // 当前帐户数据
        val data = DbManager.getInstance().getUserInfo()
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["login"] = data.accountCd?:""
        map["serverID"] = data.serverId?:""

        HttpUtils.loadData(
            RetrofitHelper.getHttpService().stockListDetail(map),
            object : BaseObserver<StockListData?>() {
                override fun onNext(dataBean: StockListData?) {
                    hideNetDialog()
                    // A null body, a result code other than V00000 or an empty obj list counts as
                    // no free orders. Three pages are built only if none exist yet; otherwise the
                    // current pages stay.
                    if (dataBean == null || "V00000" != dataBean.resultCode || dataBean.data.obj.isNullOrEmpty() || dataBean.data.obj.isEmpty()){
                        if(fragmentList.size==0){
                            initChildView(false)
                        }
                        return
                    }
                    if (fragmentList.size == 0) {
                        initChildView(dataBean.data?.obj?.isNotEmpty()==true)
                    } else if ((fragmentList.size != 4 && dataBean.data?.obj?.isNotEmpty()==true) || (fragmentList.size == 4 && dataBean.data?.obj?.isEmpty()==true)) {
                        fragmentList.clear()
                        titleList.clear()
                        mTabLayout.removeAllTabs()
                        initChildView(true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                    // On a failed request the screen still gets its three basic pages if it had
                    // none.
                    if(fragmentList.size==0){
                        initChildView(false)
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)
                }
            }
        )
    }

    /**
     * Only appends, so callers clear fragmentList, titleList and the tabs first or the pages would
     * double.
     */
    private fun initChildView(isRealAccount: Boolean) {
        fragmentList.add(OpenTradesOrderFragment.newInstance())
        if (isRealAccount) {
            fragmentList.add(FreeOrderFragment.newInstance())
        }
        fragmentList.add(PendingOrderFragment.newInstance())
        fragmentList.add(HistoryOrderFragment.newInstance())

        titleList.add(requireActivity().getString(R.string.open_positions))
        if (isRealAccount) {
            titleList.add(requireActivity().getString(R.string.free_orders))
        }
        titleList.add(requireActivity().getString(R.string.pending_orders))
        titleList.add(requireActivity().getString(R.string.history))

        // A new adapter replaces any earlier one; an offscreen limit equal to the page count keeps
        // every page alive while switching tabs.
        mViewPager.adapter = BasePager2Adapter(this, fragmentList)
        mViewPager.offscreenPageLimit = fragmentList.size

        for (s in titleList) {
            mTabLayout.addTab(mTabLayout.newTab().setText(s))
        }

        // The old mediator is detached so two never drive the same strip. On attach the mediator
        // rebuilds the tabs from the adapter and its block sets no text, so the titles are written
        // again below.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(mTabLayout, mViewPager) { tab, position ->
        }
        tabMediator?.attach()

        titleList.forEachIndexed { index, s ->
            mTabLayout.getTabAt(index)?.text = s
        }
        // A page asked for before the pages existed is applied without animation, then forgotten.
        // For example, a pending request (1) with four pages lands on index 2.
        mViewPager.setCurrentItem(pageIndex(askedPage), false)
        askedPage = 0
        // Four tabs scroll; three share the width.
        mTabLayout.tabMode = if (isRealAccount) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED


        for (index in 0 until mTabLayout.tabCount) {
            // The TabLayout's first child is the strip holding the tab views. The first tab gets
            // 12dp on both sides and the rest 12dp on the right, giving even 12dp gaps.
            val viewTabRoot = (mTabLayout.getChildAt(0) as ViewGroup).getChildAt(index)

            val layoutParams = viewTabRoot.layoutParams as ViewGroup.MarginLayoutParams
            if (index == 0) {
                layoutParams.setMargins(
                    ScreenUtil.dip2px(context, 12f), 0, ScreenUtil.dip2px(context, 12f), 0
                )
            } else {
                layoutParams.setMargins(
                    0, 0, ScreenUtil.dip2px(context, 12f), 0
                )
            }
            viewTabRoot.requestLayout()
        }

        showAccountInfo()
    }

    override fun initListener() {
        super.initListener()
        ivMainMenu.setOnClickListener(this)
        ivNotification.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivMainMenu -> { // 主菜单
                // The guide dialog shows while the stored flag is true, which is the default; the
                // drawer opens either way.
                val isShowAppFirstMenuBar = SPUtil.getData(context, "app_first_menubar", true) as Boolean
                if (isShowAppFirstMenuBar) {
                    NoviceGuideDialog(requireContext(), 9).show()
                }

                (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)

            }


            R.id.ivNotification -> { // 通知

                // Messages need a login; without one the login screen opens instead.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }

                openActivity(MsgActivity::class.java)
            }
        }
    }

    private fun showAccountInfo() {
        // Logged out, only the title is made visible. Logged in, the title is set and the account
        // line reads demo when mt4State is 3 (live otherwise), followed by the account number.
        if (!DbManager.getInstance().isLogin()) {
            tvTitle.visibility = View.VISIBLE
            return
        }

        tvTitle.text = resources.getString(R.string.trades)
        val userInfo = DbManager.getInstance().getUserInfo()
        tvAccountTop.text =
            "${if ("3" == userInfo.mt4State) resources.getString(R.string.demo) else resources.getString(R.string.live)} ${userInfo.accountCd}"

    }

    /** Shows PAGE, or keeps it for when the pages are made (they come after the account check). */
    private fun showPage(page: Int) {
        // For example, after switch_account drops the adapter, a history request keeps 2 until the
        // stock list returns and the pages are made.
        if (mViewPager.adapter == null) askedPage = page else mViewPager.setCurrentItem(pageIndex(page))
    }

    /** PAGE counts open, pending and history; the free orders' page, where there is one, stands second. */
    private fun pageIndex(page: Int) = if (fragmentList.size == 4 && page > 0) page + 1 else page

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            "switch_account", "logout_account" -> {
                // 重新赋值
                fragmentList.clear()
                titleList.clear()
                mTabLayout.removeAllTabs()
                mViewPager.adapter = null
                stockListDetail(false)
                showAccountInfo()
            }
            "refresh_order_data" -> {
                showAccountInfo()
            }
            "main_show_trade_history" -> {
                // History is page 2, which becomes index 3 when the free-orders page is present.
                showPage(2)
            }
            "main_show_trade_position" -> {
                showPage(0)
            }
            "main_show_trade_pending" -> {
                showPage(1)
            }
            "show_red_point" -> {
                ivNotificationDot.visibility = View.VISIBLE
            }
            "hidder_red_point" -> {
                ivNotificationDot.visibility = View.GONE
            }
            "order_change_socket_free" -> {
                // Only a three-page set is cleared, so the reload builds pages from scratch, four
                // of them if obj is non-empty. A four-page set goes into the reload unchanged.
                if (fragmentList.size == 3) {
                    fragmentList.clear()
                    titleList.clear()
                    mTabLayout.removeAllTabs()
                }
                stockListDetail(false)
            }
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // The interval callback is held only while visible. Becoming visible also sets
        // isUIVisible, so the first showing after view creation runs setup.
        if (isVisibleToUser) {
            SDKIntervalUtils.getInstance().removeCallBack(this)
            SDKIntervalUtils.getInstance().addCallBack(this)
            isUIVisible = true
            lazyInitView()
        } else {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations made in initParam, so no event or interval callback reaches
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
        SDKIntervalUtils.getInstance().removeCallBack(this)
    }

}
