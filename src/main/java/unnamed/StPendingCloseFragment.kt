/*
 * Lists a strategy's pending-close orders with close prices and profit from current product
 * quotes. initParam takes the list from the activity-scoped view model, and initView wraps it in
 * the adapter and sets up the empty view. initData recalculates each order's close price and
 * profit, and initListener wires pull-to-refresh and item clicks to the chart screen.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StPendingCloseFragment : BaseFragment<StrategyOrdersBinding>() {
    private val viewModel: StStrategyOrdersViewModel by activityViewModels()
    private var pendingCloseList: ArrayList<ShareOrderData>? = null
    private var adapter: PendingCloseOrderAdapter? = null

    /**
     * Orders are updated in place; an order whose symbol matches no product keeps its previous
     * close price and profit.
     */
    override fun initData() {
        super.initData()
        pendingCloseList?.forEach { order ->
            ShareDataManager.getProducts().firstOrNull{ it.symbol == order.symbol }?.let { product ->
                order.closePrice = (if (TradeCalculator.isBuyType(order.cmd)) product.bid else product.ask).toString()
                order.profit = ShareDataManager.calculateProfitInAccountCurrency(
                    product,
                    order.openPrice.toString(),
                    order.volume.toString(),
                    order.cmd.toString(),
                    order.closePrice.toString(),
                ).toDouble()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        super.initListener()
        mBinding.refreshLayout.setOnRefreshListener { refreshData(it) }

        // The adapter is created in initView; if that hasn't run yet, adapter is null and no click
        // listener is set.
        adapter?.setOnItemClickListener(object : BaseOrderAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle().apply {
                    // A position outside the list yields null, so the chart screen opens with an
                    // empty product name.
                    val data = pendingCloseList?.getOrNull(position)
                    putString("param_product_name", data?.symbol ?: "")
                }
                openActivity(KLineActivity::class.java, bundle)
            }
        })
    }

    /**
     * Only redraws the rows with the current order values; the refresh indicator is closed after a
     * 100 ms delay.
     */
    private fun refreshData(refreshEvent: RefreshLayout) {
        adapter?.notifyDataSetChanged()
        mBinding.refreshLayout.finishRefresh(100)
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        pendingCloseList = getStrategyViewModel().shareStrategyData?.pendingClose
    }
    override fun initView() {
        mBinding.vsNoData.setOnInflateListener { _, view ->
            BindingUtil2.bind(view).noDataView.setHintMessage(getString(R.string.no_positions) )
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        // A null list gives the adapter a fresh empty list, and initData then has no orders to
        // update.
        adapter = PendingCloseOrderAdapter(requireContext(), pendingCloseList ?: ArrayList())
        mBinding.recyclerView.setAdapter(adapter) // 设置适配器
        mBinding.recyclerView.setEmptyView(mBinding.vsNoData)
    }

    fun getStrategyViewModel() = viewModel
    fun getPendingCloseList() = pendingCloseList
}
