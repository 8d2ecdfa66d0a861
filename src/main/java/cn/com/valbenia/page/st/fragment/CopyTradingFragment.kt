/*
 * Hosts a two-page ViewPager2 for open copy-trading positions and copy-trading history, linked to
 * a TabLayout. initView fills the page and title lists in matching order, hands the pages to
 * BasePager2Adapter and attaches a TabLayoutMediator so tab selection and the visible page stay in
 * step. switchTab lets a caller jump to a page by index.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import cn.com.valbenia.R
import cn.com.valbenia.common.base.adapter.BasePager2Adapter
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.trade.fragment.StCopyTradingHistoryFragment
import cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CopyTradingFragment : BaseFragment() {

    companion object {
        fun newInstance() = CopyTradingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manual_trading,container,false)
    }

    /**
     * Pages in tab order; the page at index i pairs with titleList[i].
     */
    private val fragmentList = ArrayList<Fragment>()

    private val titleList = ArrayList<String>()

    override fun initView() {
        super.initView()
        fragmentList.add(StCopyTradingOrderFragment.newInstance())
        fragmentList.add(StCopyTradingHistoryFragment.newInstance())

        titleList.add(getString(R.string.open_positions))
        titleList.add(getString(R.string.history))

        requireView().findViewById<ViewPager2>(R.id.mViewPager).adapter = BasePager2Adapter(this,fragmentList)

        // A limit equal to the page count keeps both pages created on either side of the current
        // one, so switching tabs does not rebuild them.
        requireView().findViewById<ViewPager2>(R.id.mViewPager).offscreenPageLimit = fragmentList.size

        for (s in titleList) {
            requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(s))
        }
        for ((i,s) in titleList.withIndex()){
            requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(i)?.text = s
        }

        // Names each tab by its pager position; a position past the end of titleList yields an
        // empty title instead of throwing.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.mTabLayout),requireView().findViewById<ViewPager2>(R.id.mViewPager)){tab,postion->
            tab.text = titleList.getOrNull(postion).orEmpty()
        }.attach()
    }

    override fun switchTab(position: Int, inPosition: Int) {
        // -1 means keep the current page; an inPosition of 1, for example, shows the history page.
        if (inPosition != -1) {
            requireView().findViewById<ViewPager2>(R.id.mViewPager).currentItem = inPosition
        }
    }
}
