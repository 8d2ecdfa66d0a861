/*
 * Shows a refreshable list of strategies for the symbol currently chosen in the activity-scoped
 * KLineViewModel. Data reaches the list from KLineCopyViewModel.uiListLiveData through
 * LiveDataBinder. initData copies the symbol and registers on the event bus, and initRecyclerView
 * attaches the adapter, its empty view and a footer. loadIfEmpty fetches only when the list is
 * empty, while pull-to-refresh and two bus tags fetch again. Row taps open strategy details, the
 * row button routes by follow state, and the footer opens MainActivity; detail opens and the
 * footer click also record analytics events.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.data.strategy.SearchStrategyBean
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.trade.model.KLineViewModel
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.trade.viewmodel.KLineCopyViewModel
import cn.com.torrovo.util.widget.NoDataView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class KLineCopyTabFragment : BaseMvvmFragment<FragmentKlineCopyTabBinding, KLineCopyViewModel>() {
    /**
     * Shared with the host activity, so the symbol read here is the product chosen elsewhere on
     * the K-line screen.
     */
    private val kLineViewModel: KLineViewModel by activityViewModels()

    /**
     * Inflated lazily against contentBinding.root without attaching, because the adapter adds it
     * as a footer in initRecyclerView.
     */
    private val footerBinding: KlineCopyFooterBinding by lazy { createBinding() }

    /**
     * Lazy because building the empty view calls requireContext, which needs the fragment
     * attached.
     */
    private val listAdapter: SearchStrategyAdapter by lazy { createEmptyAdapter() }

    /**
     * Set in initData and refreshed only on the product-switch tag, and every getTopTraderData
     * call here passes it.
     */
    private var symbol: String = ""


    private fun createEmptyAdapter(): SearchStrategyAdapter {
        val adapter = SearchStrategyAdapter(false, false)
        adapter.setEmptyView(NoDataView(this.requireContext()).apply {
            setHintMessage(getString(R.string.no_records_found))
        })
        return adapter
    }

    private fun createBinding(): KlineCopyFooterBinding {
        return KlineCopyFooterBinding.inflate(
            layoutInflater,
            contentBinding.root,
            false,
        )
    }

    override fun observeData() {
        super.observeData()
        LiveDataBinder.bind(
            viewModel.uiListLiveData,
            viewLifecycleOwner,
            listAdapter,
            contentBinding.refreshLayout,
        )
    }

    override fun bindListeners() {
        super.bindListeners()
        contentBinding.run {
            refreshLayout.apply {
                // Only pull-to-refresh is enabled, and each refresh reloads the whole list for the
                // current symbol.
                setEnableLoadMore(false)
                setOnRefreshListener(::onRefresh)
            }
        }
        ViewUtil.setItemClickListener(listAdapter) { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        ViewUtil.setItemChildClickListener(listAdapter) { adapter, view, position ->
            onItemButtonClick(adapter, view, position)
        }
        footerBinding.viewMore.setOnClickListener { onViewMoreClick(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        symbol = kLineViewModel.symbol
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }
    }

    override fun initRecyclerView() {
        contentBinding.recyclerView.adapter = listAdapter
        // Lets the NoDataView set in createEmptyAdapter appear whenever the data list is empty.
        listAdapter.isUseEmpty = true
        listAdapter.addFooterView(footerBinding.root)
    }

    override fun loadIfEmpty() {
        super.loadIfEmpty()
        // This guard keeps an already filled list from being fetched again each time the page
        // loads.
        if (listAdapter.data.isEmpty()) {
            viewModel.getTopTraderData(symbol)
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int,
    ) {
        // getOrNull drops positions outside the data list instead of throwing.
        listAdapter.data.getOrNull(position)?.let { bean ->
            openStrategyDetails(bean.signalId)

            val params = JSONObject()
            params.put(
                "strategy_title",
                bean.signalName.ifNull(),
            )
            SensorsAnalyticsManager.instance.trackEvent(
                "CopyTabPage_Strategy_Click",
                params,
            )
        }
    }

    private fun onItemButtonClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Only taps on the tvButton child are routed, and other child views in the row are
        // ignored.
        if (view.id == R.id.tvButton) {
            listAdapter.data.getOrNull(position)?.let { bean ->
                handleStrategyClick(bean)
            }
        }
    }

    /**
     * 根据不同的状态跳转策略详情页或者策略订单页
     */
    private fun handleStrategyClick(data: SearchStrategyBean?) {
        // Pending approval is checked before isFollowed, so a bean with both flags opens the
        // orders page as PENDING_REVIEW. The two order branches differ only in type and pass the
        // same ids under the data_strategy key. A null bean falls through to the details page with
        // a null id.
        if (data?.pendingApplyApproval == true) {
            val bundle = Bundle()
            val orderData = StrategyOrderBaseData()
            orderData.type = EnumStrategyFollowState.PENDING_REVIEW
            orderData.signalStrategyId = data.signalId
            orderData.setPortfolioId(data.followPortFolioId)
            orderData.setFollowRequestId(data.followRequestId)
            bundle.putSerializable("data_strategy", orderData)
            openActivity<StStrategyOrdersActivity?>(StStrategyOrdersActivity::class.java, bundle)
        } else if (data?.isFollowed == true) {
            val bundle = Bundle()
            val orderData = StrategyOrderBaseData()
            orderData.type = EnumStrategyFollowState.OPEN
            orderData.signalStrategyId = data.signalId
            orderData.setPortfolioId(data.followPortFolioId)
            orderData.setFollowRequestId(data.followRequestId)
            bundle.putSerializable("data_strategy", orderData)
            openActivity<StStrategyOrdersActivity?>(StStrategyOrdersActivity::class.java, bundle)
        } else {
            StStrategyDetailsActivity.open(this.requireContext(), data?.signalId)
            trackStrategyView(data?.signalId)
        }
    }

    private fun openStrategyDetails(strategyId: String?) {
        StStrategyDetailsActivity.open(this.requireContext(), strategyId)
        trackStrategyView(strategyId)
    }

    /**
     * Type_of_account is "-" when logged out; otherwise copy trading wins over demo, and demo wins
     * over live.
     */
    private fun trackStrategyView(strategyId: String?) {
        Analytics.trackEvent(
            "ct_strategy_page_view",
            mapOf(
                "Type_of_account" to
                    if (!UserSession.isLogin()) {
                        "-"
                    } else {
                        if (UserSession.isCopyTrading()) {
                            "Copy Trading"
                        } else if (UserSession.isDemo()) {
                            "Demo"
                        } else {
                            "Live"
                        }
                    },
                "Position" to "Kline",
                "Strategy_ID" to strategyId.ifNull(),
            ),
        )
    }

    private fun onViewMoreClick(view: View?) {
        openActivity<MainActivity?>(MainActivity::class.java)
        // MainActivity is started first and the tagged StickyEvent is posted right after.
        EventBusManager.getInstance().post(StickyEvent("main_show_signals_item_community"))
        Analytics.trackEvent("ct_kline_view_more_btn_click")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRefresh(layout: RefreshLayout?) {
        viewModel.getTopTraderData(symbol)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded registration in initData, so the fragment stops receiving tags
        // once destroyed.
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        // An orders change refetches with the same symbol, while a product switch re-reads the
        // shared symbol first so the fetch uses the new product.
        if ("change_of_st_copy_trading_orders" == tag) {
            viewModel.getTopTraderData(symbol)
        } else if ("event_kline_switch_product" == tag) {
            symbol = kLineViewModel.symbol
            viewModel.getTopTraderData(symbol)
        }
    }

    companion object {
        /**
         * Takes no arguments, since the symbol comes from the activity-scoped view model.
         */
        fun newInstance(): KLineCopyTabFragment {
            return KLineCopyTabFragment()
        }
    }
}
