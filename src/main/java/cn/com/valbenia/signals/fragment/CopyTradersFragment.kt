/*
 * Builds a copy-trading discovery screen with a rotating banner and its dot row, a horizontal list
 * of signal providers and four ranking cards. When the stored user info has isStLogin set, it also
 * shows a tab pager with one page per recognised product group. initData sends three presenter
 * requests. The presenter replies through refreshBanner, refreshHighest, refreshSignal and
 * refreshFinish, which read the lists it holds: bannerList, randomHighest and highestSignalData.
 * Most clicks either open an activity with a Bundle or post a DiscoveryBottomData event. The
 * fragment also listens on EventBus for a string tag that rebuilds the tabs, so it registers in
 * initParam and unregisters in onDestroy.
 */
package cn.com.valbenia.signals.fragment

import cn.com.valbenia.common.utils.attrColor
import cn.com.valbenia.common.utils.resourcesColor
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareGoodData
import cn.com.valbenia.common.utils.CustomItemDecoration
import cn.com.valbenia.common.utils.OverlapDecoration
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
import cn.com.valbenia.page.st.bean.HighestSignalData
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean.RandomHighestPositiveReturnRateSignal.RandomHighestPositiveReturnRateSignalX
import cn.com.valbenia.signals.adapter.CopyUserAdapter
import cn.com.valbenia.signals.adapter.CopyUserImageBannerHolder
import cn.com.valbenia.signals.adapter.FragmentAdapter
import cn.com.valbenia.signals.adapter.HighestIconAdapter
import cn.com.valbenia.signals.adapter.IndicatorAdapter
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.signals.model.CopyTradersModel
import cn.com.valbenia.signals.presenter.CopyTradersContract
import cn.com.valbenia.signals.presenter.CopyTradersPresenter
import cn.shequren.banner_library.listener.OnPageChangeListener

import com.blankj.utilcode.util.LogUtils
import com.zhengsr.tablib.bean.TabConfig
import com.zhengsr.tablib.view.adapter.TabFlowAdapter

import kotlinx.android.synthetic.main.fragment_st_discover.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the contract's View, so the presenter drives every screen update through the refresh
 * callbacks below.
 */
class CopyTradersFragment : BaseFrameFragment<CopyTradersPresenter, CopyTradersModel>(), CopyTradersContract.View {

    /**
     * Holds the presenter's randomHighest list. An item whose view type is 1 posts an event
     * instead of opening a signal.
     */
    private val copyUserAdapter by lazy { CopyUserAdapter() }
    /**
     * Filled in step with fragmentList by addTabFragment, so index i of both lists describes the
     * same tab. Both are cleared together before each rebuild.
     */
    private val titleList by lazy { arrayListOf<String>() }
    private val symbolList by lazy { arrayListOf<ShareGoodData>() }
    var readyAddTab = false
    private val fragmentList by lazy { arrayListOf<Fragment>() }
    /**
     * Fed three things: the banner list, the selected index from the banner's page listener and
     * the measured width of the indicator list.
     */
    private val indicatorAdapter by lazy { IndicatorAdapter() }

    override fun initParam() {
        super.initParam()
        // Registration is paired with the unregister in onDestroy. EventBus finds onEventBus only
        // because it is public and carries @Subscribe.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Without this, the default bus keeps a reference to the destroyed fragment and keeps
        // delivering tags to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Rebuilds the pager from shareGoodList. When the user is not logged in, the lists are still
     * cleared but the pager and tab bar are left as they were.
     */
    private fun addTabFragment() {
        fragmentList.clear()
        titleList.clear()
        if (DbManager.getInstance().userInfo.isStLogin) {
            LogUtils.w(TradeDataUtils.instance.shareGoodList.size)
            TradeDataUtils.instance.shareGoodList.forEach {
                LogUtils.w(it.groupname)
                // Only these six group names become tabs, and they keep the order of
                // shareGoodList. For example, groups Forex, Other, Crypto give two tabs, Forex
                // then Crypto. A group name that repeats gives a duplicate tab.
                when (it.groupname) {
                    "Metals" -> {
                        titleList.add(getString(R.string.metals))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }

                    "Indices" -> {
                        titleList.add(getString(R.string.indices))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }

                    "Commodities" -> {
                        titleList.add(getString(R.string.commodities))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }

                    "Forex" -> {
                        titleList.add(getString(R.string.forex))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }
                    "Share CFDs" -> {
                        titleList.add(getString(R.string.share_cfds))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }

                    "Crypto" -> {
                        titleList.add(getString(R.string.crypto))
                        fragmentList.add(TabItemFragment.newInstance(it.groupname))
                    }
                }
            }

            // A fresh adapter replaces the previous pages on every rebuild. With four tabs the
            // limit below is 3, so every page stays alive.
            mViewPager.adapter = FragmentAdapter(this, fragmentList)
            // ViewPager2 rejects a limit of 0, so a single tab falls back to the default
            mViewPager.offscreenPageLimit =
                    if (fragmentList.size > 1) fragmentList.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            tabFlow.setViewPager(mViewPager)
            // The selected colour comes from a color resource, while the unselected colour is
            // resolved from a theme attribute against the activity.
            val config = TabConfig.Builder().setViewpager(mViewPager)
                    .setTextId(R.id.item_text)
                    .setSelectedColor(R.color.blue_bfdcff.resourcesColor())
                    .setUnSelectColor(R.attr.c4e5969.attrColor(requireActivity()))
                    .build()
            tabFlow.setTabConfig(config)
            // Each title string is bound into item_text of item_tab_title, using the same list
            // order as fragmentList.
            tabFlow.adapter =
                    object : TabFlowAdapter<String>(R.layout.item_tab_title, titleList) {
                        override fun bindView(view: View, data: String, position: Int) {
                            setText(view, R.id.item_text, data)
                        }
                    }
            readyAddTab = false
        }
    }


    override fun initView() {
        super.initView()
        addTabFragment()
        // Starts with an empty page list. Real pages arrive later through topBanner.update in
        // refreshBanner.
        topBanner.setPages(
                CopyUserImageBannerHolder(
                        ScreenUtil.dip2px(
                                requireContext(),
                                20f
                        )
                ), mutableListOf()
        ).startTurning()
        // Lets the banner follow this fragment's lifecycle.
        lifecycle.addObserver(topBanner)
        topBanner.setOnItemClickListener {
            val bundle = Bundle()
            // The click position indexes bannerList directly. A def starting with "http" sends
            // tradeType 3; any other value, null included, sends -1.
            val def = mPresenter.bannerList[it].appJumpDefModel.urls?.def
            bundle.putInt(
                    "tradeType",
                    if (def?.startsWith("http") == true) 3 else -1
            )
            bundle.putString("url", def)
            // Takes the English title, which may be null.
            bundle.putString("title", mPresenter.bannerList[it].appJumpDefModel.titles?.en)
            bundle.putBoolean("isNeedSupervise", false)
            openActivity(HtmlActivity::class.java, bundle)
        }

        // The visible dots come from the indicator RecyclerView, which onPageSelected keeps in
        // step with the banner.
        topBanner.setPageIndicator(intArrayOf(0, 0))
        topBanner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
            }

            override fun onPageSelected(index: Int) {
                indicatorAdapter.setSelected(index)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
            }
        })

        indicator.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        )
        indicator.adapter = indicatorAdapter

        // The indicator has no width until it is laid out. This listener passes the first measured
        // width once and then removes itself. refreshBanner passes the width again whenever new
        // banners arrive.
        indicator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val data = indicator.width
                indicatorAdapter.setIndicatorWidth(data)
                indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val manager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        )
        rvCopyUser.layoutManager = manager

        rvCopyUser.addItemDecoration(
                CustomItemDecoration(
                        ScreenUtil.dip2px(
                                requireContext(),
                                14f
                        ), ScreenUtil.dip2px(requireContext(), 14f), ScreenUtil.dip2px(
                        requireContext(),
                        10f
                )
                )
        )

        rvCopyUser.adapter = copyUserAdapter
        // Opens HtmlActivity with tradeType 22 and no url.
        tvLearnMore.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("tradeType", 22)

            openActivity(HtmlActivity::class.java, bundle)
        }
        copyUserAdapter.setOnItemClickListener { _, _, position ->
            LogUtils.w(copyUserAdapter.getItemViewType(position))
            // View type 1 posts DiscoveryBottomData(1). Any other item is cast to a signal entry.
            if (copyUserAdapter.getItemViewType(position) == 1) {
                EventBus.getDefault().post(DiscoveryBottomData(1))
            } else {
                val signalSource = copyUserAdapter.data[position] as RandomHighestPositiveReturnRateSignalX
                // Tapping your own signal, where signalId equals the stored account id, opens
                // PersonalInformationActivity instead of the signal page.
                if (DbManager.getInstance().stAccountInfo.accountId != signalSource.signalId) {
                    val bundle = Bundle()
                    bundle.putString("signalId", signalSource.signalId)
                    bundle.putString("return_rate", signalSource.quarterReturnRate)
                    openActivity(SignalSourceActivity::class.java, bundle)
                } else {
                    openActivity(PersonalInformationActivity::class.java)
                }
            }
        }
        // The card order matches refreshSignal and the click events: highestReturns is 0,
        // highestInvested 1, mostCopied 2, mostTraded 3.
        highestReturns.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter_highest_returns)
        highestInvested.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter_most_copied_aum)
        mostCopied.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter_most_traded)
        mostTraded.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter_most_copied)


        // The second argument is the card's position, from the same 0–3 order used in
        // refreshSignal.
        highestReturns.setOnClickListener {
            EventBus.getDefault().post(DiscoveryBottomData(0, 0))

        }
        highestInvested.setOnClickListener {
            EventBus.getDefault().post(DiscoveryBottomData(0, 1))

        }
        mostCopied.setOnClickListener {
            EventBus.getDefault().post(DiscoveryBottomData(0, 2))

        }
        mostTraded.setOnClickListener {
            EventBus.getDefault().post(DiscoveryBottomData(0, 3))

        }
    }

    /**
     * Also runs on every pull-to-refresh. Null user or account ids are sent as empty strings.
     */
    override fun initData() {
        super.initData()
        mPresenter.getBannerList(
                "11",
                DbManager.getInstance().userInfo.userId ?: "",
                DbManager.getInstance().userInfo.accountCd ?: ""
        )
        mPresenter.getHighestList()
        mPresenter.allSignal(requireContext())


        // The group is shown only to logged-in users, the same condition that guards tab building.
        if (!DbManager.getInstance().userInfo.isStLogin) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        // Only pull-to-refresh is enabled. The spinner stops in refreshSignal or refreshFinish.
        mRefreshLayout.setEnableLoadMore(false)

        mRefreshLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * No banners hides both views. One banner shows the banner without dots. Two or more show
     * both; for example, 3 banners give 3 dots.
     */
    override fun refreshBanner() {
        if (mPresenter.bannerList.isEmpty()) {
            topBanner.visibility = View.GONE

            indicator.visibility = View.GONE
        } else {
            if (mPresenter.bannerList.size > 1) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }
            topBanner.visibility = View.VISIBLE
            topBanner.update(mPresenter.bannerList)
            indicatorAdapter.setNewInstance(mPresenter.bannerList)
            indicatorAdapter.setIndicatorWidth(indicator.width)
        }
    }

    /**
     * setList replaces the whole list rather than appending to it.
     */
    override fun refreshHighest() {
        copyUserAdapter.setList(mPresenter.randomHighest)
    }

    /**
     * Only the first four entries map to cards. Extra entries are ignored, and with fewer entries
     * the remaining cards keep their previous content.
     */
    override fun refreshSignal() {
        mPresenter.highestSignalData.forEachIndexed { index, data ->
            when (index) {
                0 -> updateHighestData(highestReturns, data, index)
                1 -> updateHighestData(highestInvested, data, index)
                2 -> updateHighestData(mostCopied, data, index)
                3 -> updateHighestData(mostTraded, data, index)
            }
        }
        mRefreshLayout.finishRefresh()
    }

    /**
     * Each call builds a new layout manager and adapter from data.image. The second argument is
     * the image count as text, for example "5" for five images.
     */
    private fun updateHighestData(view: View, data: HighestSignalData, position: Int = 0) {
        val linearLayoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        )
        linearLayoutManager.stackFromEnd = false
        view.findViewById<RecyclerView>(R.id.rvIcon).apply {
            layoutManager = linearLayoutManager
            adapter = HighestIconAdapter(
                    data.image.toMutableList(),
                    data.image.size.toString()
            )
            // only one overlap decoration, otherwise offsets stack up on every refresh
            if (itemDecorationCount == 0) {
                addItemDecoration(
                        OverlapDecoration(
                                ScreenUtil.dip2px(
                                        view.context,
                                        12f
                                )
                        )
                )
            }
        }

    }

    /**
     * Lets the presenter end the refresh spinner without any screen data changing.
     */
    override fun refreshFinish() {
        mRefreshLayout.finishRefresh()
    }

    /**
     * Runs on the main thread because addTabFragment touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Acts only on the "refresh_data_goods" tag and only for logged-in users. Every other
        // string posted on the bus is ignored.
        if (DbManager.getInstance().userInfo.isStLogin && tag == "refresh_data_goods") {
            LogUtils.w("-----" + tag)
            addTabFragment()
        }
    }

    /**
     * Supplies the layout whose synthetic view references are used throughout this fragment.
     */
    override fun getContentView(): Int {
        return R.layout.fragment_st_discover
    }
}
