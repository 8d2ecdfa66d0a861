/*
 * Shows the copy account's copy requests in one review state, fetched through
 * strategyCopyRequestList. Status 0 means pending; any other value means rejected. initView puts
 * an empty adapter on the list, initData and each pull-to-refresh load the requests, and
 * setStatusFilter swaps the adapter and reloads once the view exists. Each load remembers the
 * status it asked for and drops a reply if the status has changed since. A successful reply
 * refills the shared list with display strings formatted from the figures.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.torrovo.R
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.strategy.StrategyOtherData
import cn.com.torrovo.data.strategy.StrategyOtherData.StrategyData
import cn.com.valbenia.common.http.HttpUtils

import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The copy account's copy requests in one review state, chosen by setStatusFilter (0 pending review, 1 rejected),
 * as strategy-copy/request-list gives them; pulled to refresh.
 */
class OrdersListFragment : BaseFragment() {

    /**
     * Lazy, so onCreateView and every later callback share the one inflated binding.
     */
    private val binding by lazy { FragmentOrdersBinding.inflate(layoutInflater) }
    private val orders = ArrayList<StrategyData>()
    private var orderAdapter: RejectedOrdersAdapter? = null
    private var status = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        binding.recyclerView.setEmptyView(binding.noDataStub)
        showOrders()
    }

    override fun initListener() {
        super.initListener()
        binding.smartRefreshLayout.setOnRefreshListener { loadOrders() }
    }

    override fun initData() {
        super.initData()
        loadOrders()
    }

    fun setStatusFilter(status: Int) {
        this.status = status
        // Before the view exists, the status is only stored, for showOrders and loadOrders to read
        // when they next run.
        if (view != null) {
            showOrders()
            loadOrders()
        }
    }

    private fun showOrders() {
        // The shared list is emptied and a new adapter is built, because the state label is fixed
        // per adapter. Rows of the old state vanish before the reload.
        orders.clear()
        val state = getString(if (status == 0) R.string.pending_review else R.string.rejected)
        orderAdapter = RejectedOrdersAdapter(requireContext(), state, orders)
        binding.recyclerView.adapter = orderAdapter
    }

    private fun loadOrders() {
        // Captures the status this request sends. Example: asking with 0 and then switching to 1
        // before the reply arrives makes the pending reply be dropped.
        val asked = status
        val requestBody = JsonObject()
            .apply {
                addProperty("stUserId", UserSession.getStUserId())
                addProperty("status", if (status == 0) "Pending" else "Rejected")
                addProperty("accountId", UserSession.getAccountId())
            }
            .toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            ApiService2.getInstance().strategyCopyRequestList(requestBody),
            object : ResponseCallback<StrategyOtherData>() {
                override fun onSuccess(data: StrategyOtherData?) {
                    // The refresh indicator stops 100 ms later, even for a reply that is then
                    // dropped or rejected.
                    binding.smartRefreshLayout.finishRefresh(100)
                    if (asked != status) return
                    // Any code other than the string "200", including a null reply, shows the
                    // message and leaves the current rows as they are.
                    if ("200" != data?.code) {
                        ToastUtil.showToast(data?.msg)
                        return
                    }
                    orders.clear()
                    data.data?.forEach {
                        // A null figure leaves its display string null.
                        it.pnlUI = it.totalHistoryProfit?.formatNumber()
                        it.equityUI = it.equity?.formatNumber()
                        it.investedUI = it.investmentAmount?.formatNumber()
                        it.totalSharedProfitUI = it.totalSharedProfit?.formatNumber()
                        orders.add(it)
                    }
                    orderAdapter?.notifyDataSetChanged()
                }

                override fun onError(dismissible: Dismissible) {
                    getDisposables().add(dismissible)
                }
            })
    }
}
