/*
 * Shows the history of strategy orders in a refreshable, pageable list and routes taps on its rows
 * to other screens. The portfolio id comes from the view model shared with the host activity. The
 * fragment's own view model fetches the data and publishes it through uiListLiveData, which is
 * bound to the adapter and the refresh layout. The list is requested in initData, again on
 * pull-to-refresh and on a matching event-bus message, while load-more asks for further data.
 * Event-bus registration spans onCreate to onDestroy.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.data.trade.StTradeHistoryOrdersBean
import cn.com.torrovo.trade.activity.CloseHistoryActivity
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.activity.StStrategyHistoryDetailsActivity
import cn.com.torrovo.trade.st.model.StStrategyOrderHistoryViewModel
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import cn.com.torrovo.trade.st.model.bindListWithRefresh
import cn.com.torrovo.util.widget.NoDataView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StStrategyOrderHistoryFragment : BaseMvvmFragment<FragmentStrategyHistoryBinding, StStrategyOrderHistoryViewModel>() {

    /**
     * Shared with the host activity and its other fragments; its baseData supplies the portfolio
     * id, which may be null and is then passed on unchanged.
     */
    private val ordersViewModel: StStrategyOrdersViewModel by activityViewModels()

    /**
     * Both are created on first use, and noDataView calls requireContext, so the adapter must not
     * be touched before the fragment is attached.
     */
    private val adapter by lazy { StOrdersAdapter("st_strategy_orders_history_fragment").apply { setEmptyView(noDataView) } }
    private val noDataView by lazy { NoDataView(requireContext()).apply { setHintMessage(getString(R.string.no_history)) } }

    override fun initObserver() {
        super.initObserver()
        viewModel.uiListLiveData.bindListWithRefresh(viewLifecycleOwner, adapter, binding.refreshLayout)
    }

    override fun initData() {
        super.initData()
        viewModel.refreshHistoryListData(ordersViewModel.baseData?.portfolioId, false)
    }

    override fun initListener() {
        super.initListener()
        // Uses the no-repeat listener variant. A row opens the detail screen only when its
        // itemType is 12, and nothing happens if the fragment has no activity.
        adapter.setNoRepeatOnItemClickListener { _, view, position ->
            val data = adapter.getItem(position)
            if (data.itemType == 12) {
                StStrategyHistoryDetailsActivity.launch(activity ?: return@setNoRepeatOnItemClickListener, data)
            }
        }

        adapter.setNoRepeatOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivKLine -> {
                    val bundle = Bundle()
                    // getOrNull keeps a stale position from throwing; a missing row still opens
                    // the chart, with the product name that NumberUtil.ifNull produces from a null
                    // symbol.
                    val data: StTradeHistoryOrdersBean.Data.PortfolioDealsData? = adapter.data.getOrNull(position)
                    bundle.putString("param_product_name", NumberUtil.ifNull(data?.symbol))
                    openActivity(KLineActivity::class.java, bundle)
                }

                R.id.ivShare -> {
                    // Shares only when the row exists. The direction is "1" for a DealSell action
                    // and "0" otherwise, and the close time is converted to a number and back to
                    // text.
                    val data: StTradeHistoryOrdersBean.Data.PortfolioDealsData? = adapter.data.getOrNull(position)
                    if (data != null) {
                        ShareManager.shareClosedOrder(
                            requireActivity() as AppCompatActivity,
                            data.symbol,
                            data.openPrice,
                            data.closePrice,
                            data.profit,
                            if ("DealSell" == data.dealAction) "1" else "0",
                            NumberUtil.toLongCatching(data.closeTime).toString()
                        )
                    }
                }

                R.id.tvVolume -> {
                    val data: StTradeHistoryOrdersBean.Data.PortfolioDealsData? = adapter.data.getOrNull(position)
                    if (data != null) {
                        val availableClosedVolume =
                            DecimalFormatUtils.compare(data.positionVolume, data.closedVolume)
                        if (availableClosedVolume == 0) {
                            StStrategyHistoryDetailsActivity.launch(
                                requireActivity(),
                                data
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("param_order_number", data.positionId)
                            bundle.putString("param_order_open_time", data.openTimeMT4)
                            bundle.putString("param_order_portfolio_id", data.portfolioId)
                            openActivity(CloseHistoryActivity::class.java, bundle)
                        }
                    }
                }
            }
        }

        // Repeats the initial request with the same arguments as initData.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshHistoryListData(ordersViewModel.baseData?.portfolioId, false)
        }

        // Asks the view model for further data for the same portfolio id.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMoreHistoryListData(ordersViewModel.baseData?.portfolioId)
        }

    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the event bus stops delivering to this
        // fragment once it is destroyed.
        EventBusManager.instance.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.instance.unregister(this)
    }

    /**
     * Delivered on the main thread; any tag other than the one checked below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        if (tag == "data_success_followers_order_st") {
            //only get HistoryData
            viewModel.refreshHistoryListData(ordersViewModel.baseData?.portfolioId, false)
        }
    }

}
