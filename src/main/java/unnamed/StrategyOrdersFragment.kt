/*
 * Shows the pending orders of strategy data held in an activity-scoped view model, and lets the
 * user cancel one or open its chart. The adapter is built once on the pendingOpen list. Cancels,
 * pull-to-refresh and refreshData only redraw that list rather than reloading it.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import java.util.concurrent.CopyOnWriteArrayList

class StrategyOrdersFragment : BaseFragment<StrategyOrdersBinding>() {

    var adapter: PendingOrderAdapter? = null

    /**
     * Shared with the host activity, so its other fragments see the same strategy data and cancel
     * results.
     */
    private val viewModel: StStrategyOrdersViewModel by activityViewModels()

    override fun initViews() {
        // 禁用加载更多
        binding.refreshLayout.setEnableLoadMore(false)
        binding.vsNoData.setOnInflateListener { _, view ->
            val empty = BindingUtil2.bind(view)
            empty.noDataView.setHintMessage(getString(cn.com.torrovo.R.string.no_positions))
        }
        // Falls back to a new empty list when no strategy data exists; the adapter keeps whichever
        // list it receives.
        adapter = PendingOrderAdapter(
            requireContext(),
            viewModel.shareStrategyData?.pendingOpen ?: CopyOnWriteArrayList()
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmptyView(binding.vsNoData)

    }

    override fun observeData() {
        super.observeData()
        viewModel.stTradePositionCancelLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }

    fun refreshData() {
        adapter?.notifyDataSetChanged()
    }

    override fun setListeners() {
        super.setListeners()
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Redraws without fetching, then ends the refresh indicator after 100 ms.
            adapter?.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh(100)
        }
        adapter?.setOnItemClickListener(object : OrderListAdapter.OnItemClickListener {
            override fun onDeleteClick(data: ShareOrderData) {
                CenterActionDialog.Builder(requireActivity())
                    .setTitle(getString(cn.com.torrovo.R.string.delete_order) + "?")
                    .setPositiveText(getString(cn.com.torrovo.R.string.yes_confirm))
                    .setPositiveClickListener {
                        // The cancel request is sent only after the positive button is pressed.
                        viewModel.stTradePositionCancel(data)
                    }
                    .create()
                    .show()
            }

            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // Passes an empty name if the strategy data is missing or the position is out of
                // range.
                val productName: String =
                    viewModel.shareStrategyData?.pendingOpen?.getOrNull(position)?.symbol ?: ""
                bundle.putString("param_product_name", productName)
                openActivity(KLineActivity::class.java, bundle)
            }
        })

    }

}
