/*
 * Trade screen that shows three order pages in a ViewPager with matching tabs: open trades,
 * pending orders and history. initParam builds the page list and registers for EventBus string
 * tags. initView then attaches the pages and tabs, and incoming tags switch the visible page. The
 * EventBus registration lasts until onDestroy unregisters it.
 */
package cn.com.valbenia.trade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.trade.fragment.order.HistoryOrderFragment
import cn.com.valbenia.trade.fragment.order.OpenTradesOrderFragment
import cn.com.valbenia.trade.fragment.order.PendingOrderFragment

import kotlinx.android.synthetic.main.fragment_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易页面
 */
class OrderFragment : BaseFragment() {
    /**
     * Page order here fixes both the tab positions and the indices used by onEventBus.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)

        //初始化fragment集合
        fragmentList.add(OpenTradesOrderFragment())
        fragmentList.add(PendingOrderFragment())
        fragmentList.add(HistoryOrderFragment.newInstance())
    }

    override fun initView() {
        super.initView()
        mViewPager.adapter = BasePagerAdapter(childFragmentManager, fragmentList)
        // Set to the page count of 3, so no page is destroyed when the user swipes away from it.
        mViewPager.offscreenPageLimit = fragmentList.size
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.open_trades)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.pending_orders)))
        mTabLayout.addTab(mTabLayout.newTab().setText(resources.getString(R.string.history)))
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the titles are assigned
        // again below by index.
        mTabLayout.setupWithViewPager(mViewPager)
        mTabLayout.getTabAt(0)?.text = resources.getString(R.string.open_trades)
        mTabLayout.getTabAt(1)?.text = resources.getString(R.string.pending_orders)
        mTabLayout.getTabAt(2)?.text = resources.getString(R.string.history)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Indices follow fragmentList: 0 is open trades, 1 is pending and 2 is history. Any other
        // tag is ignored.
        when (tag) {
            "main_show_trade_position" -> {
                mViewPager.setCurrentItem(0)
            }
            "main_show_trade_pending" -> {
                mViewPager.setCurrentItem(1)
            }
            "main_show_trade_history" -> {
                mViewPager.setCurrentItem(2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
