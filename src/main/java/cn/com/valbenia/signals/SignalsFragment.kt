/*
 * Hosts the discovery screen: a ViewPager with six child fragments under a TabLayout, plus a title
 * bar with account label, notification dot and menu button. Setup is deferred to lazyInitView,
 * which runs only once both the view exists and onResume has run. After that, EventBus string
 * events and DiscoveryBottomData events update dots, the account label or the current page.
 * Registration on the default bus happens in initParam and is undone in onDestroyView.
 */
package cn.com.valbenia.signals

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.signals.fragment.AnalysesFragment
import cn.com.valbenia.signals.fragment.CalendarFragment
import cn.com.valbenia.signals.fragment.CommunityFragment
import cn.com.valbenia.signals.fragment.CopyTradersFragment
import cn.com.valbenia.signals.fragment.NewsletterFragment
import cn.com.valbenia.webtv.WebTVFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignalsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared by lazyInitView; together with isUIVisible it decides
     * whether lazy setup runs.
     */
    private var isViewCreated = false
    private var isUIVisible = false
    /**
     * Page order here must match the tab titles set in lazyInitView and the page indexes used by
     * the event handlers.
     */
    var fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isViewCreated = true
        return View.inflate(context, R.layout.fragment_signals, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyInitView()
    }

    override fun initParam() {
        super.initParam()
        //注册事件
        EventBus.getDefault().register(this)
        fragmentList.add(CalendarFragment())
        fragmentList.add(AnalysesFragment())
        fragmentList.add(NewsletterFragment())
        fragmentList.add(WebTVFragment())
        fragmentList.add(CopyTradersFragment())
        fragmentList.add(CommunityFragment())

    }

    /**
     * The call from onViewCreated normally returns early because isUIVisible is still false, so
     * the setup usually happens in the call from onResume. Clearing both flags makes later
     * onResume calls skip it until a new view is created.
     */
    private fun lazyInitView() {
        if (!isUIVisible || !isViewCreated) {
            return
        } else {
            isUIVisible = false
            isViewCreated = false
            // Sets the status bar spacer to the status bar height.
            view!!.findViewById<View>(R.id.mStatusBarView).layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusHeight(context)
            )
            view!!.findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.discover)
            val userInfo = DbManager.getInstance().userInfo
            view!!.findViewById<TextView>(R.id.tvAccountTop).visibility = if (DbManager.getInstance().isLogin()) View.VISIBLE else View.INVISIBLE
            // An mt4State of "3" picks the demo label, any other value picks live, followed by the
            // account code.
            view!!.findViewById<TextView>(R.id.tvAccountTop).text = resources.getString(if (userInfo.mt4State=="3") R.string.demo else R.string.live) + " " + userInfo.accountCd
            view!!.findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE
            // The stored flag defaults to false, so the dot stays hidden when nothing has been
            // saved yet.
            if (SPUtil.getData(context, "red_point_state", false) as Boolean) {
                view!!.findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.VISIBLE
            } else {
                view!!.findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.GONE
            }
            // Casts the host to MainActivity, so this fragment can only run inside that activity.
            view!!.findViewById<ImageView>(R.id.ivMainMenuDot).visibility = if ((activity as MainActivity).showDrawerRedStatusDot()) View.VISIBLE else View.GONE
            //viewpage结合Fragment适配器
            view!!.findViewById<ViewPager>(R.id.mViewPager).adapter = BasePagerAdapter(childFragmentManager, fragmentList)
            // A limit equal to the page count (six) keeps every child fragment alive instead of
            // destroying off-screen pages.
            view!!.findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragmentList.size
            val strList = mutableListOf(
                resources.getString(R.string.economic_calendar),
                resources.getString(R.string.analysis),
                resources.getString(R.string.market_highlights),
                resources.getString(R.string.market_watch),
                resources.getString(R.string.copy_traders),
                resources.getString(R.string.community)
            )

            for (s in strList) {
                view!!.findViewById<TabLayout>(R.id.mTabLayout).addTab(view!!.findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(s))
            }

            // setupWithViewPager rebuilds the tabs from the pager adapter, so the titles are
            // assigned again one by one right after it.
            view!!.findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.mViewPager))
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(0)?.text = resources.getString(R.string.economic_calendar)
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)?.text = resources.getString(R.string.analysis)
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(2)?.text = resources.getString(R.string.market_highlights)
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(3)?.text = resources.getString(R.string.market_watch)
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(4)?.text = resources.getString(R.string.copy_traders)
            view!!.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(5)?.text = resources.getString(R.string.community)


            // The TabLayout's first child is the strip that holds one view per tab; adjusting
            // their margins gives the first tab 12dp on both sides and each later tab 12dp only on
            // the right.
            for (i in 0 until view!!.findViewById<TabLayout>(R.id.mTabLayout).tabCount) {
                val mTabStrip = view!!.findViewById<TabLayout>(R.id.mTabLayout).getChildAt(0) as ViewGroup
                val mTabView = mTabStrip.getChildAt(i)

                var mLayoutParams = mTabView.layoutParams as ViewGroup.MarginLayoutParams
                when (i) {
                    0 -> {
                        mLayoutParams.setMargins(ScreenUtil.dip2px(context, 12f), 0, ScreenUtil.dip2px(context, 12f), 0)
                    }
                    else -> {
                        mLayoutParams.setMargins(0, 0, ScreenUtil.dip2px(context, 12f), 0)
                    }
                }
                // requestLayout is needed so the changed margins take effect.
                mTabView.requestLayout()
            }

            initGuideView()
        }

    }

    /**
     * Refreshes only the account label's visibility and text, so it can be called again after an
     * account change without rebuilding the pager.
     */
    private fun initGuideView() {
        val userInfo = DbManager.getInstance().userInfo
        view!!.findViewById<TextView>(R.id.tvAccountTop).visibility = if (DbManager.getInstance().isLogin()) View.VISIBLE else View.INVISIBLE
        view!!.findViewById<TextView>(R.id.tvAccountTop).text = resources.getString(if (userInfo.mt4State=="3") R.string.demo else R.string.live) + " " + userInfo.accountCd
    }

    /**
     * Clicks are routed to this fragment's onClick, and both handled icons are checked for a login
     * first.
     */
    override fun initListener() {
        super.initListener()
        view!!.findViewById<ImageView>(R.id.ivNotification).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivMainMenu).setOnClickListener(this)
    }

    /**
     * When no user is logged in, either icon opens the login screen and returns before any other
     * action.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivNotification->{
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                openActivity(MsgActivity::class.java)
            }
            R.id.ivMainMenu -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                //新手引导
                if (SPUtil.getData(context, "app_first_menubar", true) as Boolean) {
                    // The guide dialog shows only while the stored first-menu flag is true, which
                    // is also its default; the drawer opens either way.
                    NoviceGuideDialog(requireContext(), 9).show()
                }
                (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
            }
        }
    }

    /**
     * Runs on the main thread, because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            "show_red_point" -> {
                view!!.findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.VISIBLE
            }
            "switch_account" ,
            "logout_account" ->{
                // lazyInitView does nothing here unless both flags are set again, so initGuideView
                // is called as well to update the account label.
                lazyInitView()
                initGuideView()
            }
            "hidder_red_point" -> {
                view!!.findViewById<ImageView>(R.id.ivNotificationDot).visibility = View.GONE
            }
            "main_show_signals_analyses" -> {
                // By the fragmentList order, index 1 is AnalysesFragment.
                view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
            }
        }
    }

    /**
     * Each DiscoveryBottomData event moves the pager one page forward with a smooth scroll; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBottomData(bottomData: DiscoveryBottomData) {
        view!!.findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem + 1, true)
    }

    /**
     * Sets the visibility flag before calling lazyInitView, so the first resume after view
     * creation runs the setup.
     */
    override fun onResume() {
        super.onResume()
        isUIVisible = true
        lazyInitView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //反注册事件
        EventBus.getDefault().unregister(this)
    }
}
