/*
 * Shows a six-page discovery screen with matching tabs and wires its header buttons to the login
 * screen, the message screen or the side drawer. Setup is lazy: onCreateView and onResume each
 * raise a flag, and lazyInitView goes ahead only once both are set, then clears them. EventBus
 * string tags move the pager, toggle the notification dot or call lazyInitView again, and a sticky
 * DiscoveryBottomData event advances the pager one page. The fragment registers with EventBus in
 * initParam and unregisters in onDestroyView.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.signals.fragment.AnalysesFragment
import cn.com.valbenia.signals.fragment.CalendarFragment
import cn.com.valbenia.signals.fragment.CommunityFragment
import cn.com.valbenia.signals.fragment.CopyTradersFragment
import cn.com.valbenia.signals.fragment.NewsletterFragment
import cn.com.valbenia.webtv.WebTVFragment
import com.blankj.utilcode.util.LogUtils
import kotlinx.android.synthetic.main.fragment_signals.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StSignalsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared by lazyInitView, so a view is set up once per creation.
     */
    private var isViewCreated = false
    /**
     * Set in onResume and cleared by lazyInitView, together with isViewCreated.
     */
    private var isUIVisible = false

    /**
     * Page order here must match the tab title order in lazyInitView and the index 3 used by
     * onEventBus.
     */
    var fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isViewCreated = true
        return View.inflate(context,R.layout.fragment_signals,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Usually returns early here, because onResume has not yet set isUIVisible, so the setup
        // finishes from onResume.
        lazyInitView()
    }

    override fun initParam() {
        super.initParam()
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
        // The order of these adds fixes the pager indexes: 0 copy traders, 1 community, 2
        // calendar, 3 analyses, 4 newsletter, 5 web TV.
        fragmentList.add(CopyTradersFragment())
        fragmentList.add(CommunityFragment())
        fragmentList.add(CalendarFragment())
        fragmentList.add(AnalysesFragment())
        fragmentList.add(NewsletterFragment())
        fragmentList.add(WebTVFragment())
    }

    // Runs once, only after the view exists and the fragment has been resumed
    private fun lazyInitView() {
        if (!isUIVisible || !isViewCreated) {
            return
        }
        // Clearing both flags makes later onResume or event calls return at once until
        // onCreateView runs again.
        isUIVisible = false
        isViewCreated = false

        // Sizes the spacer view to the status bar height so the header sits below it.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getStatusHeight(context)
        )
        mStatusBarView.layoutParams = layoutParams
        tvTitle.setText(resources.getString(R.string.discover))
        tvAccountTop.setText(getString(R.string.copy_trading_title))
        DbManager.getInstance().getUserInfo()
        ivSearch.visibility = View.GONE

        // A stored "red_point_state" flag, defaulting to false, decides whether the notification
        // dot shows on entry.
        val status = SPUtil.getData(context,
            "red_point_state", false) as Boolean
        if (status) {
            ivNotificationDot.visibility = View.VISIBLE
        } else {
            ivNotificationDot.visibility = View.GONE
        }
        ivMainMenuDot.visibility= if ((activity as MainActivity).showDrawerRedStatusDot())View.VISIBLE else View.GONE

        mViewPager.adapter = BasePagerAdapter(childFragmentManager, fragmentList)
        // With six pages the limit is 6, so every child page stays loaded once created.
        mViewPager.offscreenPageLimit = fragmentList.size
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.copy_traders)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.community)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.economic_calendar)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.analysis)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.market_highlights)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.market_watch)))

        // setupWithViewPager rebuilds the tabs from the adapter, which replaces the tabs added
        // above, so their titles are set again by index below.
        mTabLayout.setupWithViewPager(mViewPager)

        mTabLayout.getTabAt(0)?.setText(resources.getString(R.string.copy_traders))
        mTabLayout.getTabAt(1)?.setText(resources.getString(R.string.community))
        mTabLayout.getTabAt(2)?.setText(resources.getString(R.string.economic_calendar))
        mTabLayout.getTabAt(3)?.setText(resources.getString(R.string.analysis))
        mTabLayout.getTabAt(4)?.setText(resources.getString(R.string.market_highlights))
        mTabLayout.getTabAt(5)?.setText(resources.getString(R.string.market_watch))

        // The TabLayout's first child holds the tab views. The first tab gets 12dp on both sides
        // and the rest get 12dp on the right, so there is a 12dp gap before, between and after the
        // tabs.
        for (i in 0 until mTabLayout.tabCount) {
            val vgTab = ((mTabLayout.getChildAt(0) as ViewGroup).getChildAt(i))
            val lp = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            if (i == 0) {
                lp.setMargins(ScreenUtil.dip2px(context, 12f), 0,ScreenUtil.dip2px(context, 12f), 0)
            } else {
                lp.setMargins(0, 0,ScreenUtil.dip2px(context, 12f), 0)
            }
            vgTab.requestLayout()
        }

        initGuideView()
    }

    private fun initGuideView(){
        DbManager.getInstance().getUserInfo()
    }

    override fun initListener() {
        super.initListener()
        ivNotification.setOnClickListener(this)
        ivMainMenu.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivMainMenu -> {
                // Both header buttons send a logged-out user to LoginActivity instead.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                } else {
                    // While "app_first_menubar" is true (it defaults to true), guide dialog 9 is
                    // shown, and the drawer opens either way.
                    val boolean = SPUtil.getData(context,"app_first_menubar",true) as Boolean
                    if (boolean){
                        var dialog = NoviceGuideDialog(requireContext(), 9)
                        dialog.show()
                    }
                    (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(3)
                }
            }
            R.id.ivNotification -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                } else{
                    openActivity(MsgActivity::class.java)
                }
            }
        }
    }

    /**
     * "main_show_signals_analyses" selects index 3, the Analysis page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // For "switch_account" and "logout_account", lazyInitView returns at once unless both
        // lifecycle flags have been set again.
        when (tag){
            "main_show_signals_analyses" -> mViewPager.setCurrentItem(3)
            "show_red_point" -> ivNotificationDot.visibility = View.VISIBLE
            "hidder_red_point" -> ivNotificationDot.visibility = View.GONE
            "switch_account",
            "logout_account" -> {
                lazyInitView()
                initGuideView()
            }
        }
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun getBottomData(bottomData: DiscoveryBottomData){
        // Being sticky, the last posted DiscoveryBottomData is also delivered at the moment of
        // registration in initParam.
        LogUtils.w(mViewPager.currentItem)
        MainScope().launch {
            // After a 50 ms delay on the main thread, the pager smooth-scrolls one page forward.
            // From the last index (5), ViewPager clamps the target 6 back to 5.
            delay(50)
            mViewPager.setCurrentItem(mViewPager.currentItem + 1 , true)
        }
    }



    override fun onResume() {
        super.onResume()
        // Marks the fragment visible so lazyInitView can run if the view already exists.
        isUIVisible = true
        lazyInitView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

}
