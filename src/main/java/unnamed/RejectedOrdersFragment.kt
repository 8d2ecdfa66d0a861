/*
 * Lists the user's rejected strategy copy requests. Each load posts a JSON request for status
 * "Rejected" and, on success, replaces the orders list. It then fills the display fields off the
 * main thread and refreshes the adapter on the main thread. Loads start from initData, from
 * pull-to-refresh, from a sticky EventBus tag, and from the order success or error tags. Row taps
 * open the strategy orders screen for that request, and the reason action shows a dialog with the
 * review date. The fragment registers with EventBus in initParam and unregisters in onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import cn.com.torrovo.R
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.data.strategy.StrategyOtherData
import cn.com.torrovo.data.strategy.StrategyOtherData.StrategyData
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.valbenia.common.http.HttpUtils

import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RejectedOrdersFragment : BaseFragment() {

    private val binding by lazy { FragmentOrdersBinding.inflate(layoutInflater) }
    private var orderAdapter: RejectedOrdersAdapter? = null

    /**
     * This same ArrayList instance is handed to the adapter in initView, and each successful load
     * clears and refills it in place.
     */
    private var orders = ArrayList<StrategyData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun initData() {
        super.initData()
        loadRejectedOrders()
    }

    override fun initListener() {
        super.initListener()
        binding.smartRefreshLayout.setOnRefreshListener {
            loadRejectedOrders()
        }

        // Does nothing if orderAdapter is still null at this point, because the listener is only
        // attached to an existing adapter.
        orderAdapter?.let {
            it.setOnItemClickListener(object : RejectedOrdersAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // A position outside orders gives null, so the activity still opens but every
                    // field of the StrategyOrderBaseData is null.
                    val rejectedOrder = orders.getOrNull(position)
                    this@RejectedOrdersFragment.openActivity(
                        StStrategyOrdersActivity::class.java, Bundle()
                            .apply {
                                putSerializable(
                                    "data_strategy", StrategyOrderBaseData()
                                        .apply {
                                            type = EnumStrategyFollowState.REJECTED
                                            signalStrategyId = rejectedOrder?.strategyId
                                            followRequestId = rejectedOrder?.followRequestId
                                            date = rejectedOrder?.applyDate
                                            invested = rejectedOrder?.investmentAmount
                                            investmentCredit = rejectedOrder?.investmentCredit
                                            // balance is filled from investmentAmount, the same
                                            // value as invested.
                                            balance = rejectedOrder?.investmentAmount
                                        }
                                )
                            })
                }

                // Builds the same bundle as onItemClick, so a child tap opens the same screen with
                // the same data.
                override fun onItemChildClick(position: Int) {
                    val rejectedOrder = orders.getOrNull(position)
                    this@RejectedOrdersFragment.openActivity(
                        StStrategyOrdersActivity::class.java, Bundle()
                            .apply {
                                putSerializable(
                                    "data_strategy", StrategyOrderBaseData()
                                        .apply {
                                            type = EnumStrategyFollowState.REJECTED
                                            signalStrategyId = rejectedOrder?.strategyId
                                            followRequestId = rejectedOrder?.followRequestId
                                            date = rejectedOrder?.applyDate
                                            invested = rejectedOrder?.investmentAmount
                                            investmentCredit = rejectedOrder?.investmentCredit
                                            balance = rejectedOrder?.investmentAmount
                                        }
                                )
                            })
                }

                override fun onShowReason(position: Int) {
                    // Shows the order's review date as dd/MM/yyyy. A missing or non-numeric
                    // reviewDate, or a position outside orders, falls back to 0 before formatting.
                    CenterActionDialog
                        .Builder(requireActivity())
                        .setTitle(getString(R.string.rejected_order))
                        .setContent(
                            getString(
                                R.string.this_order_was_x_your_fully_returned,
                                TimeUtil.formatDate(
                                    orders.getOrNull(position)?.reviewDate?.toLongOrNull() ?: 0L,
                                    "dd/MM/yyyy"
                                )
                            )
                        ).setSingleButton(true)
                        .setSingleButtonText(getString(R.string.ok))
                        .build().showDialog()
                }
            })
        }
    }

    override fun initParam() {
        super.initParam()
        EventBusManager.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        // The empty-state layout is bound only when the stub is inflated. Its button posts a
        // sticky event for the signals community item.
        binding.noDataStub.setOnInflateListener { _, inflated ->
            BindingUtil2.bind(inflated)
                .apply {
                    layoutNoData.setBottomBtnText(getString(R.string.discover_strategies))
                    layoutNoData.setBottomBtnViewClickListener {
                        EventBusManager.getDefault().post(StickyEvent("main_show_signals_item_community"))
                    }
                }
        }
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        orderAdapter = RejectedOrdersAdapter(
            requireContext(),
            getString(R.string.rejected),
            orders
        )
        binding.recyclerView.adapter = orderAdapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DimenUtil.dp2px(12)))
        binding.recyclerView.setEmptyView(binding.noDataStub)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getDefault().unregister(this)
    }

    private fun loadRejectedOrders() {
        // The body is a JSON object with stUserId, status "Rejected" and accountId, sent as
        // application/json.
        val requestBody = JsonObject()
            .apply {
                addProperty("stUserId", UserSession.getStUserId())
                addProperty("status", "Rejected")
                addProperty("accountId", UserSession.getAccountId())
            }
            .toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            ApiService2.getInstance().strategyCopyRequestList(requestBody),
            object : ResponseCallback<StrategyOtherData>() {
                override fun onSuccess(data: StrategyOtherData?) {
                    // Runs before the code check, so the refresh indicator stops after a 100 ms
                    // delay even when the server returns a failure code.
                    binding.smartRefreshLayout.finishRefresh(100)
                    // Any code other than "200", a null response included, shows the message and
                    // leaves the current orders unchanged.
                    if ("200" != data?.code) {
                        ToastUtil.showToast(data?.msg)
                        return /*请求数据是否成功*/
                    }

                    orders.clear()
                    // A null data list leaves orders empty.
                    orders.addAll(data?.data ?: arrayListOf())

                    formatStrategyData()
                }

                override fun onError(dismissible: Dismissible) {
                    // The error path only stores the Dismissible with the fragment's disposables.
                    // It shows nothing and does not finish the refresh indicator.
                    getDisposables().add(dismissible)
                }
            })
    }

    private fun formatStrategyData() {
        // Iterates a copy, so a later load that clears and refills orders on the main thread
        // cannot change the list mid-loop. The item objects themselves are shared and are updated
        // in place.
        val snapshot = orders.toList()
        lifecycleScope.launch(Dispatchers.Default) {
            snapshot.forEach {
                it.pnlUI = it.totalHistoryProfit?.formatNumber()
                it.equityUI = it.equity?.formatNumber()
                it.investedUI = it.investmentAmount?.formatNumber()
                it.totalSharedProfitUI = it.totalSharedProfit?.formatNumber()
            }

            // notifyDataSetChanged has to run on the main thread, so the work switches back after
            // formatting.
            withContext(Dispatchers.Main) {
                orderAdapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEvent(sticky: StickyEvent) {
        when (sticky.tag) {
            "main_show_orders_item_strategy_rejected" -> {
                loadRejectedOrders()

                // Removing the sticky event stops EventBus from delivering it again on a later
                // registration, which would trigger another load.
                EventBusManager.getDefault().removeStickyEvent(sticky)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMsgEvent(tag: String) {
        // The success tag and the error tag both lead to the same reload.
        when (tag) {
            "data_success_order", "data_error_order" -> {
                loadRejectedOrders()
            }
        }
    }
}
