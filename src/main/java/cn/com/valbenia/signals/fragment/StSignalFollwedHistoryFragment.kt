/*
 * Shows one account and portfolio's trade deal history, loaded in a single request, with a
 * total-trades count above it. The two ids come from the arguments that newInstance stores and
 * that initParam reads. initParam also registers with EventBus, and onDestroyView unregisters.
 * Pull-to-refresh, initData and a disconnect event on the bus all lead to getHistoryList. The
 * presenter then returns rows through setAdapterData, which replaces the list, updates the count
 * and ends the refresh. Tapping a buy or sell row opens a popup with its details.
 */
package cn.com.valbenia.signals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData
import cn.com.valbenia.signals.adapter.StSignalFollowHistoryAdapter
import cn.com.valbenia.signals.model.StSignalOrderModel
import cn.com.valbenia.signals.popup.StSignalFollowHistoryPopup
import cn.com.valbenia.signals.presenter.StSignalOrderContract
import cn.com.valbenia.signals.presenter.StSignalOrderPresenter

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class StSignalFollwedHistoryFragment :
    BaseFrameFragment<StSignalOrderPresenter, StSignalOrderModel>(), StSignalOrderContract.View {
    /**
     * Filled from arguments in initParam and sent with every history request.
     */
    private var accountId = ""
    private var portfolioId = ""
    private var adapter = StSignalFollowHistoryAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_st_signal_follow_protfolio, container, false)
    }

    override fun initParam() {
        super.initParam()

        // The guard stops a second register call from throwing if initParam runs again while
        // already registered.
        if (!EventBus.getDefault().isRegistered(this@StSignalFollwedHistoryFragment)) {
            EventBus.getDefault()
                .register(this@StSignalFollwedHistoryFragment)
        }

        arguments?.let {
            accountId = it.getString(ARG_PARAM1).ifNull()
            portfolioId = it.getString(ARG_PARAM2).ifNull()
        }
        // Load-more is turned off because each request fetches the whole history, which
        // setAdapterData then replaces in one step.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    override fun initListener() {
        super.initListener()

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener {
                getHistoryList()
            }

        adapter.setOnItemClickListener { _, _, position ->
            val rowData = adapter.getItem(position)
            // Only rows whose dealAction is "DealBuy" or "DealSell" open the popup. Any other row
            // is only logged.
            val isTradeable =
                rowData.dealAction == "DealBuy" || rowData.dealAction == "DealSell"

            LogUtils.e(GsonUtil.buildGson().toJson(rowData))

            if (isTradeable) {
                context?.let {
                    XPopup.Builder(it)
                        .asCustom(StSignalFollowHistoryPopup(it, rowData, accountId))
                        .show()
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        getHistoryList()
    }

    private fun getHistoryList() {
        // A HashMap is used despite the variable name, so the order of its keys is not kept.
        val treemap = hashMapOf<String, Any>()
        treemap["accountId"] = accountId
        treemap["portfolioId"] = portfolioId
        // The same three keys are sent on every call, so a refresh repeats the initial query.
        treemap["tradeType"] = "display_all"

        mPresenter.stTradeListDealHistory(treemap)
    }

    private fun showTotalTrades() {
        // For example, 3 rows show the total_trades text followed by " (3)". With no rows the
        // label is hidden.
        if (adapter.data.size > 0) {
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTotalTrade).text =
                "${getString(R.string.total_trades)} (${adapter.data.size})"
        } else {
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility = View.GONE
        }
    }

    override fun setAdapterData(data: MutableList<StTradeHistoryOrderData.Data>) {
        // Replaces the current rows instead of appending, matching the disabled load-more.
        adapter.setNewInstance(data)
        showTotalTrades()
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
    }

    /**
     * Delivered on the main thread, so the view calls inside are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tag: String) {
        // 停止连接
        if (tag == Constants.APPLICATION_DISCONNECTED_DATA) {
            hideNetDialog()
            // autoRefresh fires the refresh listener set in initListener, which reloads the
            // history through getHistoryList.
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initParam, so no events reach this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this@StSignalFollwedHistoryFragment)
    }

    companion object {
        /**
         * Stores the ids under the ARG_PARAM1 and ARG_PARAM2 keys that initParam reads back.
         */
        fun newInstance(accountId: String, portfolioId: String) =
            StSignalFollwedHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, accountId)
                    putString(ARG_PARAM2, portfolioId)
                }
            }
    }
}
