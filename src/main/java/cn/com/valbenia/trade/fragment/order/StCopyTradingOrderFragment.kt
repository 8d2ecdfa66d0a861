/*
 * Lists the follow orders of the current copy-trading account from a list shared through
 * TradeDataUtils. The rows are redrawn in two ways. Visibility changes drive RefreshHandler, which
 * is built with updateOrderQuotes, and updateOrderQuotes redraws only the rows flagged isRefresh.
 * Pull-to-refresh asks the application to reload follower details, and the
 * "refresh_order_data_follower" EventBus event then stops the spinner and redraws everything. The
 * EventBus register in initView is paired with the unregister in onDestroyView.
 */
package cn.com.valbenia.trade.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.page.common.RefreshHandler
import cn.com.valbenia.signals.activity.StSignalFollowedActivity
import cn.com.valbenia.trade.adapter.StCopyTradingOrderAdapter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StCopyTradingOrderFragment : BaseFragment(){

    companion object {
        fun newInstance(): StCopyTradingOrderFragment {
            val fragment = StCopyTradingOrderFragment()
            return fragment
        }
    }

    /**
     * The shared list is read once, when the fragment is constructed. Because it is a
     * CopyOnWriteArrayList, the loop in updateOrderQuotes walks a snapshot and does not fail if
     * the list changes meanwhile.
     */
    var stShareFollowOrderList:CopyOnWriteArrayList<StFollowOrderBean> = TradeDataUtils.getInstance().stShareFollowOrderList

    /**
     * updateOrderQuotes is the handler's callback. Message 0 is sent only when the fragment
     * becomes visible.
     */
    private val refreshHandler = RefreshHandler(::updateOrderQuotes)

    private var adapter = StCopyTradingOrderAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_copy_trading_order, container, false)
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        adapter.setNewInstance(stShareFollowOrderList)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        // With no item animator, frequent notifyItemChanged calls rebind rows without playing a
        // change animation.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
        showTotalTrades()
        // Only pull-down refresh is enabled. There is no paging.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
    }
    private fun showTotalTrades(){
        // For example, 3 orders show "total_trades (3)". An empty list makes the label INVISIBLE,
        // which keeps its space in the layout rather than collapsing it.
        if (stShareFollowOrderList.size > 0){
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility =  View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTotalTrade).text = getString(R.string.total_trades)+" (${stShareFollowOrderList.size})"
        }else{
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility =  View.INVISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            openActivity(
                StSignalFollowedActivity::class.java,
                bundleOf("signalId" to adapter.getItem(position).signalAccountId.ifNull())
            )
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // When mApplication is null, no reload is requested. The finished refresh is reported
            // back through the onRefresh event, not through a return value.
            VauApplication.mApplication?.stAccountListFollowerDetail(false)
        }
    }

    fun updateOrderQuotes() {
        showTotalTrades()
        // Only flagged rows are rebound, and each flag is cleared afterwards so the next pass
        // skips it. For example, if items 1 and 4 are flagged, only those two rows redraw.
        for ((index, precious) in stShareFollowOrderList.withIndex()){
            if (precious.isRefresh) {
                adapter.notifyItemChanged(index)
                precious.isRefresh = false
            }
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Pending messages are cleared first, so repeated visibility changes never queue duplicate
        // updates. Hiding the fragment stops updates completely.
        refreshHandler.removeCallbacksAndMessages(null);
        if (isVisibleToUser) {
            refreshHandler.sendEmptyMessage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefresh(tag: String) {
        // Any other string event is ignored.
        if (tag == "refresh_order_data_follower") {
            if (requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            }
            // The whole list is redrawn whether or not a pull-refresh was in progress.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Clearing the handler here stops updateOrderQuotes from running after the view is gone,
        // where its requireView calls would throw.
        refreshHandler.removeCallbacksAndMessages(null);
    }
}
