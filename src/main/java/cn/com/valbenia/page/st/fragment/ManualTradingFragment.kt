/*
 * Hosts a three-page ViewPager2 for open positions, pending orders and order history, tied to a
 * TabLayout. newInstance attaches an empty arguments Bundle, onCreate reads two optional strings
 * from it, and initView fills the page and title lists in the same order, then sets
 * BasePager2Adapter and a TabLayoutMediator that titles tabs by position. It inflates the
 * fragment_manual_trading layout, which must hold mViewPager and mTabLayout.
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
import cn.com.valbenia.trade.fragment.order.StHistoryOrderFragment
import cn.com.valbenia.trade.fragment.order.StOpenTradesOrderFragment
import cn.com.valbenia.trade.fragment.order.StPendingOrderFragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ManualTradingFragment : BaseFragment() {
    /**
     * Stay null unless the arguments Bundle carries ARG_PARAM1 or ARG_PARAM2; the empty Bundle
     * from newInstance leaves both null.
     */
    private var param1: String? = null
    private var param2: String? = null

    companion object {

        fun newInstance(): ManualTradingFragment {
            val fragment = ManualTradingFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manual_trading,container,false)
    }

    private val fragmentList = ArrayList<Fragment>()

    private val titleList = ArrayList<String>()

    override fun initView() {
        super.initView()
        // The order here fixes page indices 0 to 2 and must match the order of titles added below.
        fragmentList.add(StOpenTradesOrderFragment.newInstance())
        fragmentList.add(StPendingOrderFragment.newInstance())
        fragmentList.add(StHistoryOrderFragment.newInstance())

        titleList.add(getString(R.string.open_positions))
        titleList.add(getString(R.string.pending_orders))
        titleList.add(getString(R.string.history))

        requireView().findViewById<ViewPager2>(R.id.mViewPager).adapter = BasePager2Adapter(this,fragmentList)

        // A limit of 3 keeps all three pages alive around whichever page is current, so none is
        // recreated on swipe.
        requireView().findViewById<ViewPager2>(R.id.mViewPager).offscreenPageLimit = fragmentList.size

        for (s in titleList) {
            requireView().findViewById<TabLayout>(R.id.mTabLayout).addTab(requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(s))
        }
        for ((i,s) in titleList.withIndex()){
            requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(i)?.text = s
        }

        // getOrNull turns an out-of-range position into an empty tab title.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.mTabLayout),requireView().findViewById<ViewPager2>(R.id.mViewPager)){tab,postion->
            tab.text = titleList.getOrNull(postion).orEmpty()
        }.attach()
    }
}
