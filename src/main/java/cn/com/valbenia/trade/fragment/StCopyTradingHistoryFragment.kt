/*
 * Lists the current follower account's copy trading history through StCopyTradingPresenter. A
 * request runs when the view is built, on pull-to-refresh and on the refresh_order_data_follower
 * EventBus tag. refreshAdapter then shows the presenter's dataList and its count. Tapping a row
 * opens StSignalHistoryActivity with that row's ids. The EventBus subscription lasts from initView
 * to onDestroyView.
 */
package cn.com.valbenia.trade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.signals.activity.StSignalHistoryActivity
import cn.com.valbenia.trade.adapter.StCopyTradingHistoryAdapter
import cn.com.valbenia.trade.model.StCopyTradingModel
import cn.com.valbenia.trade.presenter.StCopyTradingContract
import cn.com.valbenia.trade.presenter.StCopyTradingPresenter

import kotlinx.android.synthetic.main.fragment_copy_trading_histroy.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StCopyTradingHistoryFragment : BaseFrameFragment<StCopyTradingPresenter, StCopyTradingModel>(),
    StCopyTradingContract.View {
    private val adapter = StCopyTradingHistoryAdapter()

    companion object {
        fun newInstance(): StCopyTradingHistoryFragment {
            return StCopyTradingHistoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_copy_trading_histroy, container, false)
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        // Only pull-to-refresh is enabled, so every request fetches the whole list.
        mRefreshLayout.setEnableLoadMore(false)
        mRecyclerView.adapter = adapter
        request()

        mRefreshLayout.setOnRefreshListener {
            request()
        }
    }

    private fun request() {
        // A null accountId is sent as an empty string.
        mPresenter.stAccountListFollowerHistory(DbManager.getInstance().stAccountInfo.accountId ?: "")
    }

    private fun showTotalTrades() {

        // For example, 5 items show the total trades label followed by (5), and an empty list
        // hides the label.
        if (mPresenter.dataList.size > 0) {
            tvTotalTrade.visibility = View.VISIBLE
            tvTotalTrade.text = "${getString(R.string.total_trades)} (${mPresenter.dataList.size})"
        } else
            tvTotalTrade.visibility = View.GONE

    }

    override fun initListener() {
        super.initListener()
        
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The row's signalAccountId is passed under the key signalId, beside accountId and
            // portfolioId.
            openActivity(
                StSignalHistoryActivity::class.java,
                bundleOf(
                    "signalId" to item.signalAccountId.ifNull(),
                    "accountId" to item.accountId.ifNull(),
                    "portfolioId" to item.portfolioId.ifNull()
                )
            )
        }
    }

    override fun refreshAdapter() {
        // Ends the pull-to-refresh animation, then replaces the list and updates the total count
        // from the same dataList.
        mRefreshLayout.finishRefresh()
        adapter.setList(mPresenter.dataList)
        showTotalTrades()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        when (tag) {
            "refresh_order_data_follower" -> request()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

}
