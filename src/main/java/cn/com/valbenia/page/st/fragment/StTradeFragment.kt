/*
 * Shows a two-page trade screen, with manual trading and copy trading, in a ViewPager bound to a
 * styled TabLayout, and opens the message screen or side drawer from the header. Page changes from
 * a swipe or from switchTab are stored in mCurrentPosition, and onPageSelected reports them to
 * MainActivity. The fragment is added as an SDKIntervalUtils callback in initParam and removed in
 * onDestroy.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.view.BaseText
import cn.com.valbenia.common.view.dialog.NoviceGuideDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_st_trade.*

class StTradeFragment : BaseFragment(),SDKIntervalCallback {
    // Parallel to titleList: the fragment at index i is shown under title i. Both are filled by
    // initChildView.
    private var fragmentList: ArrayList<Fragment> = ArrayList()
    private var titleList: ArrayList<String> = ArrayList()
    private var mCurrentPosition = 0//0 manual，1 copy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.fragment_st_trade,null)
    }

    override fun initParam() {
        super.initParam()
        SDKIntervalUtils.getInstance().removeCallBack(this)
        SDKIntervalUtils.getInstance().addCallBack(this)
    }

    override fun initView() {
        super.initView()
        ivSearch.visibility = View.GONE
        tvTitle.text = resources.getString(R.string.trades)
        tvAccountTop.setText(getString(R.string.copy_trading_title))
        // initChildView must run before initViewPager, because the adapter and its titles read the
        // two lists.
        initChildView()
        initViewPager()
    }

    override fun initListener() {
        super.initListener()
        ivMainMenu.setOnClickListener(this)
        ivNotification.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so SDKIntervalUtils stops calling onCallback on a
        // destroyed fragment.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        super.onDestroy()
    }

    override fun onCallback() {
        if (Constants.initState == 0){

        }
    }

    private fun initChildView() {
        // Index 0 is manual trading and index 1 is copy trading, which matches the
        // mCurrentPosition codes.
        fragmentList.add(ManualTradingFragment.newInstance())
        fragmentList.add(CopyTradingFragment.newInstance())
        titleList.add(getString(R.string.manual_trading))
        titleList.add(getString(R.string.copy_trading))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ivNotification -> {
                openActivity(MsgActivity::class.java)
            }
            R.id.ivMainMenu -> {
                // Uses the same first-time guide flag and dialog as the discovery screen before
                // opening the drawer from the start edge.
                val boolean = SPUtil.getData(context,"app_first_menubar",true) as Boolean
                if (boolean){
                    var dialog = NoviceGuideDialog(requireContext(), 9)
                    dialog.show()
                }
                (activity as MainActivity).findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(
                    GravityCompat.START)
            }
        }
    }

    private fun initViewPager() {
        // Styles the labelFlow tabs: the selected tab is bold at 14f and unselected tabs are not
        // bold.
        var mTabLayoutText : BaseText<TabLayout> = buildText()
        mTabLayoutText.setNormalTextBold_2(false)
            .setSelectTextSize_2(14f)
            .setSelectTextBold_2(true)
            .bind()
        // Called before the adapter is set. The TabLayout fills its tabs when the adapter is
        // attached below, using the titles from titleList.
        labelFlow.setupWithViewPager(mViewPager)
        var adapter = BasePagerAdapter(childFragmentManager, fragmentList)
        adapter.setTitleList(titleList)
        mViewPager.adapter = adapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            override fun onPageSelected(position: Int) {
                // A change made by setCurrentItem in switchTab also arrives here, so MainActivity
                // is informed of those changes too.
                mCurrentPosition = position
                (activity as MainActivity).changeTabFromTradandWallet(mCurrentPosition)
            }
        })
        // Opens on the stored position, which is 0 (manual) unless switchTab ran before the view
        // was built.
        mViewPager?.setCurrentItem(mCurrentPosition)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun <T : BaseText<*>> buildText(): T {
        // Creates the BaseText by reflection, which needs a no-argument constructor, and binds it
        // to labelFlow before returning it with an unchecked cast.
        val binder = BaseText::class.java.newInstance() as BaseText<TabLayout>
        binder.bindTabLayout(labelFlow)
        return binder as T
    }

    // Selects outer page position. An inPosition of -1 stops there; any other value is passed to
    // that child's switchTab, but only if the position exists (with two pages, only 0 or 1).
    override fun switchTab(position: Int, inPosition: Int) {
        mCurrentPosition = position
        mViewPager?.setCurrentItem(mCurrentPosition)
        if (inPosition != -1 && fragmentList.size > position){
            (fragmentList[position] as BaseFragment).switchTab(position,inPosition)
        }
    }

}
