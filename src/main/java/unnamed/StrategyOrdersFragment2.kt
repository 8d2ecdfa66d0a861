/*
 * Lists the positions of one shared strategy and lets the user open an order's details, open its
 * K-line screen, or close it. initParam registers with EventBusHelper and takes positions from the
 * activity-scoped view model, and initView then builds the adapter on that list, so initParam must
 * run first. A "data_success_followers_order_st" event replaces the list with the positions of the
 * matching strategy from ProductRepository. The ListenerManager registration is held only from
 * onResume until onPause or onDestroy, and onCallback redraws rows with a payload. Closing goes
 * through closeOrder, whose dialog flow depends on the user's close-confirm mode.
 */
package unnamed

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.view.dialog.QuickCloseOrderDialog
import cn.com.torrovo.data.enums.EnumAdapterPosition
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.activity.PositionDetailsActivity as StStrategyPositionDetailsActivity
import cn.com.torrovo.trade.st.model.StStrategyOrdersViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

class StrategyOrdersFragment2 : BaseFragment<StrategyOrdersBinding>(),
    EventBusListener {

    /**
     * Null until initView runs; calls made through adapter?. while it is null are skipped.
     */
    var adapter: StrategyOrdersAdapter? = null
    /**
     * Holds the same list instance as the view model's strategy data, or after onMsgEvent the
     * repository strategy's list; CopyOnWriteArrayList lets iteration go on while other code
     * modifies it.
     */
    var positions: CopyOnWriteArrayList<ShareOrderData>? = null

    private val viewModel: StStrategyOrdersViewModel by activityViewModels()

    private fun refreshList(isAll: Boolean) {
        if (isAll) {
            adapter?.notifyDataSetChanged()
        } else {
            // Every row is notified with the "vau_payload" payload, whatever its refresh flag, and
            // the flag is then set to false. The indices come from positions, so they line up with
            // the adapter only while both hold the same list.
            positions?.forEachIndexed { index, shareOrderData ->
                adapter?.notifyItemChanged(index, "vau_payload")
                shareOrderData.refresh = false
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to the fragment as LifecycleOwner, so results arrive only while it is at least
        // started; only a true result shows the success dialog.
        viewModel.closeConfirmPopupLiveData.observe(this) {
            showCloseConfirmResult(it)
        }
    }

    override fun initListener() {
        super.initListener()

        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh reruns the SIGNAL_SOURCE init step; the spinner is stopped in
        // onMsgEvent.
        binding.refreshLayout.setOnRefreshListener {
            AppInitializer.runStep(EnumInitStep.SIGNAL_SOURCE)
        }

        adapter?.setOnItemClickListener(object : OrderListAdapter2.OrderItemClickListener {
            override fun onItemClick(position: Int) { //点击
                val bundle = Bundle()
                // getOrNull keeps an out-of-range index from throwing; the bundle then carries a
                // null order number.
                val shareOrderData = positions?.getOrNull(position)
                bundle.putString("param_order_number", shareOrderData?.order)
                bundle.putString("param_strategy_id", viewModel.shareStrategyData?.strategyId)
                bundle.putString("is_from", "KLine")
                openActivity(StStrategyPositionDetailsActivity::class.java, bundle)
            }

            override fun onKLineClick(position: Int) { //打开K线页
                val shareOrderData = positions?.getOrNull(position)
                val bundle = Bundle().apply {
                    putString("param_product_name", shareOrderData?.symbol.ifNull())
                }
                openActivity(KLineActivity::class.java, bundle)
            }

            override fun onOptionClick(position: Int) {}

            override fun onCloseClick(position: Int) { //点击平仓
                trackCloseBtnClick()
                // An out-of-range position is ignored and no close request is sent.
                val shareOrderData = positions?.getOrNull(position) ?: return
                closeOrder(shareOrderData)
            }

            override fun onExtraClick(position: Int) {
            }
        }
        )
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // Registered here and unregistered only in onDestroy, so events are still received while
        // the fragment is paused.
        EventBusHelper.getDefault().register(this)

        val shareOrderData = viewModel.shareStrategyData
        positions = shareOrderData?.positions
    }

    override fun initView() {
        // A null positions is replaced by a new empty list given only to the adapter, so positions
        // stays null and refreshList(false) does nothing until onMsgEvent assigns a list.
        adapter = StrategyOrdersAdapter(requireContext(), (if (positions == null) CopyOnWriteArrayList<ShareOrderData>() else positions!!), EnumAdapterPosition.STRATEGY)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmptyView(binding.vsNoData)
    }

    override fun onCallback() {
        refreshList(false)
    }

    override fun initData() {
        super.initData()
        //全量更新
        refreshList(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        ListenerManager.instance.removeListener(this)
        EventBusHelper.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()

        ListenerManager.instance.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        ListenerManager.instance.let {
            it.removeListener(this)
            it.addListener(this)
        }
    }

    /**
     * Runs on the main thread, so views are touched directly, and any other string is ignored. If
     * no strategy matches signalStrategyId, positions becomes null and null is passed to
     * updateData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msgEvent: String) {
        when (msgEvent) {
            "data_success_followers_order_st" -> {
                binding.refreshLayout.finishRefresh()
                viewModel.hideLoading()

                val strategys = ProductRepository.getStrategies()
                val find = strategys.find {
                    it.strategyId == viewModel.baseData?.signalStrategyId
                }
                val position = find?.positions
                positions = position
                adapter?.updateData(positions)
            }

            else -> {

            }
        }
    }

    fun closeOrder(data: ShareOrderData) {
        // Mode "2" shows the quick-close dialog, mode "0" a yes/no confirm, and any other value
        // sends the close request at once without a dialog.
        when (UserDataUtil.getCloseConfirmMode()) {
            "2" -> {
                QuickCloseOrderDialog.Builder()
                    .setOnCloseListener {  //打开确认框
                        CenterActionDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.close_trade))
                            .setStartText(getString(R.string.no))
                            .setEndText(getString(R.string.yes_confirm))
                            .setOnEndListener {
                                closeTradePosition(data, it)
                            }
                            .build()
                            .show()
                    }
                    .setOnConfirmListener {   //进行设置并平仓
                        // Confirming in the quick dialog sends userSetItemsetApi(1, "us0003")
                        // before the close request, whereas its close listener opens the yes/no
                        // confirm instead.
                        viewModel.userSetItemsetApi(1, "us0003")
                        viewModel.stTradePositionClose(data)
                    }
                    .show(requireContext(), 1)
            }

            "0" -> {
                CenterActionDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.close_trade))
                    .setStartText(getString(R.string.no))
                    .setEndText(getString(R.string.yes_confirm))
                    .setOnEndListener {
                        closeTradePosition(data, it)
                    }
                    .build()
                    .show()
            }

            else -> {
                viewModel.stTradePositionClose(data)
            }
        }
    }

    private fun closeTradePosition(data: ShareOrderData, view: TextView) {
        viewModel.stTradePositionClose(data)
    }

    private fun showCloseConfirmResult(boolean: Boolean) {
        if (boolean) {
            CenterActionWithIconDialog.Builder(requireActivity())
                .setTitle(getString(R.string.close_confirmed))
                .setLottieIcon(R.raw.lottie_dialog_ok)
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.ok))
                .build()
                .show()
        }
    }

    fun trackCloseBtnClick() {
        // Logged before the position lookup in onCloseClick, so taps whose index is out of range
        // are counted too.
        Analytics.logEvent("PositionPage_CloseBtn_Click")
    }
}
