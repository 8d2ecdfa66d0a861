/*
 * Hosts three child pages (filters, options, search) in a ViewPager, with a tab flow bar above it
 * and a pull-to-refresh layout around it. A pull asks the current page, cast to
 * CommunityContract.View, to reload with requestData(true). The pages then end the spinner by
 * calling finishRefresh. DiscoveryBottomData events from the EventBus switch the page; the
 * fragment registers in initView and unregisters in onDestroy.
 */
package cn.com.valbenia.signals.fragment

import cn.com.valbenia.common.utils.attrColor
import android.view.View

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.signals.adapter.FragmentAdapter
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.signals.presenter.CommunityContract

import com.blankj.utilcode.util.LogUtils
import com.zhengsr.tablib.bean.TabConfig
import com.zhengsr.tablib.view.adapter.TabFlowAdapter

import kotlinx.android.synthetic.main.fragment_community.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityFragment : BaseFragment() {
    override fun getContentView(): Int {
        return R.layout.fragment_community
    }

    private val fragmentList: List<Fragment> by lazy {
        listOf(CommunityFilterFragment(), CommunityOptionsFragment(), CommunitySearchFragment())
    }
    override fun initView() {
        EventBus.getDefault().register(this)
        super.initView()
        val adapter= FragmentAdapter(this,fragmentList)
        mViewPager.adapter = adapter
        // A limit of size - 1, which is 2 here, keeps all three pages alive so switching tabs
        // never rebuilds them.
        mViewPager.offscreenPageLimit = fragmentList.size -1

        flowLayout.setViewPager(mViewPager)
        val config= TabConfig.Builder()
            .setViewpager(mViewPager)
            .setSelectedColor(R.attr.colorPrimary.attrColor(requireActivity()))
            .setUnSelectColor(R.attr.c898787.attrColor(requireActivity()))
            .setTextId(R.id.item_text)
            .build()

        flowLayout.setTabConfig(config)
        // mTitle must keep the same order as fragmentList so each tab label matches its page.
        flowLayout.setAdapter(object : TabFlowAdapter<String>(R.layout.item_msg, mTitle){
            override fun bindView(itemView: View?, data: String, pos: Int) {
                setText(itemView,R.id.item_text,data)
            }
        })

        mRefreshLayout.setOnRefreshListener {
            LogUtils.e("------refresh----")
            // Every page in fragmentList must implement CommunityContract.View, or this cast
            // throws ClassCastException.
            val fg = fragmentList[mViewPager.currentItem] as CommunityContract.View
            fg.requestData(true)
        }
        // Only pull-to-refresh is offered; load-more is turned off for the whole layout.
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        super.initData()}

    fun finishRefresh(success: Boolean, isEnd: Boolean = false) {
        // When isEnd is true, success is ignored and the layout shows its no-more-data state.
        if (isEnd) mRefreshLayout.finishRefreshWithNoMoreData() else mRefreshLayout.finishRefresh(success)
    }



    private val mTitle: ArrayList<String> by lazy{
        arrayListOf(getString(R.string.filters), getString(R.string.options), getString(R.string.search))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBottomData(bottomData: DiscoveryBottomData){
        // Scrolls smoothly to the page index carried by the event.
        mViewPager.setCurrentItem(bottomData.pagePosition, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
