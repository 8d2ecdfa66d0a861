/*
 * Lists the open positions of one copy-trading follow entry, picked by the index passed in the
 * arguments from TradeDataUtils' stShareFollowOrderList, and lets the user close them. initData
 * binds that entry's positions to the adapter. String events on EventBus re-read the entry and
 * rebind the list, while refreshHandler drives refresh to redraw only rows flagged for refresh. A
 * close starts from a row child click, which stores the row in mPresenter.currentPosition.
 * checkFastCloseOrder then picks a confirmation path and stTradePositionClose posts the request. A
 * success sets isCloseOrder so that the next matching event shows a confirmation dialog.
 */
package cn.com.valbenia.signals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ClickTradingDialog
import cn.com.valbenia.common.view.dialog.CloseConfirmedDialog
import cn.com.valbenia.common.view.popup.StOpenTradesPopupWindow
import cn.com.valbenia.page.common.RefreshHandler
import cn.com.valbenia.signals.adapter.StSignalFollowPortfolioAdapter
import cn.com.valbenia.signals.model.StSignalOrderModel
import cn.com.valbenia.signals.popup.StSignalFollowPopup
import cn.com.valbenia.signals.presenter.StSignalOrderPresenter
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.StCloseOrderActivity
import cn.com.valbenia.trade.activity.StSetStopLossTakeProfitActivity

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import io.reactivex.disposables.Disposable

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.android.synthetic.main.fragment_st_signal_follow_protfolio.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StSignalFollowPortfolioFragment :
    BaseFrameFragment<StSignalOrderPresenter, StSignalOrderModel>() {

    /**
     * Assigned only by initData when position is not -1 and later by onEventBus; refresh,
     * showTotalTrades and stTradePositionClose read it, so they need initData to have run with a
     * valid position first.
     */
    private lateinit var dataList: CopyOnWriteArrayList<ShareOrderBean>
    /**
     * Snapshot of the follow entry taken in initData; onEventBus compares its accountId with the
     * current entry at the same index to detect that the slot now holds another account.
     */
    private var followBean: StFollowOrderBean? = null
    private var isCloseOrder = false
    /**
     * Built around refresh; onVisibleToUserChanged clears its queue and queues one message only
     * while the fragment is visible.
     */
    private var refreshHandler = RefreshHandler(::refresh)

    private val adapter = StSignalFollowPortfolioAdapter()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val mPopupWindow: StOpenTradesPopupWindow by lazy {
        StOpenTradesPopupWindow(requireContext())
    }

    private val popupView by lazy {
        StSignalFollowPopup(requireContext(), null, getString(R.string.copy_trading_title))
    }

    companion object {
        /**
         * The index is stored under "param1", which initParam reads back into position.
         */
        fun newInstance(position: Int) =
            StSignalFollowPortfolioFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", position)
                }
            }
    }

    /**
     * Stays -1 when no argument was given, and initData then binds nothing.
     */
    private var position = -1
    /**
     * Row whose detail popup is open, or -1 once it is dismissed; refresh uses it to push fresh
     * data into the open popup.
     */
    var selectPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_st_signal_follow_protfolio, container, false)
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            position = it.getInt("param1")
        }
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        tvNoData.text = getString(R.string.no_open_trades)
        tvRefresh.visibility = View.GONE
        mRefreshLayout.setEnableLoadMore(false)
        mRecyclerView.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls from refresh redraw rows
        // without change animations.
        mRecyclerView.itemAnimator = null
    }

    override fun initData() {
        super.initData()
        if (position != -1) {
            // An index past the end gives a null followBean and an empty list instead of an
            // exception.
            followBean = TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(position)
            dataList = followBean?.positions ?: CopyOnWriteArrayList()
            adapter.setNewInstance(dataList)
            // Ends the pull-to-refresh spinner when this call came from the refresh listener.
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // The child view (the close control) records the row in the presenter so
        // stTradePositionClose knows which position to close.
        adapter.setOnItemChildClickListener { _, _, position ->
            mPresenter.currentPosition = position
            isCloseOrder = false
            checkFastCloseOrder()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            selectPosition = position
            XPopup.Builder(requireContext()).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    selectPosition = -1
                }
            }).asCustom(popupView).show()

            // The popup is filled with the tapped row's bean right after it is shown.
            popupView.setData(item)
        }

        mRefreshLayout.setOnRefreshListener {
            LogUtils.w("----------")
            initData()
        }

        mPopupWindow.setOnDismissListener {
            ScreenUtil.setAlpha(activity, 1.0f)
        }

        mPopupWindow.setOnPopClickListener(object : StOpenTradesPopupWindow.OnPopClickListener {
            override fun onChart() {
                val bundle = Bundle()
                val item = adapter.getItem(mPresenter.currentPosition)
                bundle.putString("product_name_en", item?.product ?: "pu")
                openActivity(ProductDetailsActivity::class.java, bundle)
            }

            override fun onCloseTrade() {
                val bundle = Bundle()
                val shareOrdersList = TradeDataUtils.getInstance().stShareOrderList
                val currentPosition = mPresenter.currentPosition
                // Indexes stShareOrderList rather than dataList; an out-of-range index, e.g. 3 in
                // a list of 3, sends an empty ShareOrderBean.
                bundle.putSerializable(
                    "orderData",
                    when (currentPosition) {
                        in 0..shareOrdersList.lastIndex -> shareOrdersList[currentPosition]
                        else -> ShareOrderBean()
                    }
                )
                openActivity(StCloseOrderActivity::class.java, bundle)
            }

            override fun onSetStopLoss() {
                val bundle = Bundle()
                val shareOrdersList = TradeDataUtils.getInstance().stShareOrderList
                val currentPosition = mPresenter.currentPosition
                bundle.putSerializable(
                    "orderData",
                    when (currentPosition) {
                        in 0..shareOrdersList.lastIndex -> shareOrdersList[currentPosition]
                        else -> ShareOrderBean()
                    }
                )
                openActivity(StSetStopLossTakeProfitActivity::class.java, bundle)
            }

            override fun onTrade() {
                val bundle = Bundle()
                val item = adapter.getItem(mPresenter.currentPosition)
                // The direction string is converted to an int for the new-order screen.
                bundle.putInt("trade_type", StringToNumberUtil.StringToInt(item.direction))
                bundle.putString("product_name", item.product ?: "")
                bundle.putString("product_volume", item.volume ?: "")
                openActivity(NewOrderActivity::class.java, bundle)
            }

        })
    }

    //check quick transaction
    private fun checkFastCloseOrder() {
        // Chooses the confirmation flow from the stored isFastClose value; each branch ends in
        // stTradePositionClose.
        val userInfo = DbManager.getInstance().userInfo
        if (userInfo.isFastClose == "2") {
            ClickTradingDialog(requireContext())
                .setButtonListener(object : ClickTradingDialog.CancelButtonListener {
                    override fun onConfirmButtonListener() {
                        // Confirming first calls the presenter with 1, then closes straight away.
                        mPresenter.userSetItemset(1)
                        stTradePositionClose()
                    }

                    override fun onCancelButtonListener() {
                        // Cancelling still offers a yes/no dialog, and only "yes" closes the
                        // position.
                        BaseDialog(context!!)
                            .setMsg(context!!.resources.getString(R.string.close_trade))
                            .setConfirmStr(context!!.resources.getString(R.string.yes))
                            .setCancelStr(context!!.resources.getString(R.string.no))
                            .setButtonListener {
                                stTradePositionClose()
                            }.show()
                    }
                }).show()
        } else if (userInfo.isFastClose == "0") {
            //pop-ups
            BaseDialog(requireContext())
                .setMsg(requireContext().resources.getString(R.string.close_trade))
                .setConfirmStr(requireContext().resources.getString(R.string.yes))
                .setCancelStr(requireContext().resources.getString(R.string.no))
                .setButtonListener {
                    stTradePositionClose()
                }.show()
        } else {
            // Any value other than "2" or "0", including null, closes with no dialog.
            stTradePositionClose()
        }
    }

    //close order
    private fun stTradePositionClose() {
        // An index that no longer exists is ignored and no close request is sent.
        val item = dataList.getOrNull(mPresenter.currentPosition) ?: return
        showNetDialog()
        // The body carries the portfolioId of the current follow entry ("" if the slot is gone),
        // the row's orderId as positionId and its volume; orderState is added only for PENDINGOPEN
        // rows.
        val jsonObject = JsonObject().apply {
            addProperty(
                "portfolioId",
                TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(position)?.portfolioId
                    ?: ""
            )
            addProperty("positionId", item.orderId ?: "")
            addProperty("volume", item.volume ?: "")
            System.currentTimeMillis()
            if (item.status == "PENDINGOPEN") {
                addProperty("orderState", "PendingOpen")
            }
        }
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stTradePositionClose(requestBody),
            object : BaseObserver<BaseData>() {
                override fun onNext(baseData: BaseData?) {
                    hideNetDialog()
                    // A null response also lands here, since its resultCode reads as null and is
                    // not "200".
                    if (baseData?.resultCode != "200") {
                        ToastUtils.showToast(baseData?.msgInfo)
                    } else {
                        isCloseOrder = true
                        // Waits one second before posting; lifecycleScope cancels the post if the
                        // fragment's lifecycle ends first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(1000)
                            EventBus.getDefault().post("order_change_socket_st")
                        }
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    // The subscription is handed to rxManager so it can be disposed with the
                    // fragment.
                    rxManager.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    private fun refresh() {
        showTotalTrades()
        // Only beans flagged isRefresh are redrawn, and the open popup is refreshed only when it
        // shows that same index.
        dataList.forEachIndexed { index, bean ->
            if (bean.isRefresh) {
                adapter.notifyItemChanged(index)
                if (popupView.isShow && selectPosition == index) {
                    popupView.setData(bean)
                }
            }
        }
    }

    //total trades
    private fun showTotalTrades() {
        // With three positions the label reads the total_trades string followed by " (3)"; an
        // empty list hides it.
        if (dataList.size > 0) {
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTotalTrade).text =
                getString(R.string.total_trades) + " (" + dataList.size + ')'
        } else {
            requireView().findViewById<TextView>(R.id.tvTotalTrade).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        if (tag == Constants.APPLICATION_DISCONNECTED_DATA
            || tag == Constants.COPY_TRADING_CHANGE
            || tag == "refresh_order_data_follower"
        ) {
            hideNetDialog()
            // Elvis binds tighter than !=, so the current entry's accountId is compared with
            // followBean's accountId or "". A missing entry gives null, which never equals a
            // string, so the list is emptied.
            if (TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(position)?.accountId != followBean?.accountId ?: ""
            ) {
                dataList.clear()
                adapter.setList(dataList)
                adapter.notifyDataSetChanged()
                return
            }
            // Rebinds dataList to the entry's current positions list, so later closes and
            // refreshes index into the fresh data.
            dataList =
                TradeDataUtils.getInstance().stShareFollowOrderList.getOrNull(position)?.positions
                    ?: CopyOnWriteArrayList()
            adapter.setList(dataList)
            // isCloseOrder is set only when a close request succeeds. The confirmation therefore
            // appears for the first matching event after a close, and the flag is then reset.
            if (isCloseOrder) {
                CloseConfirmedDialog(requireContext()).show()
            }
            // Reset even when the dialog was not shown, so one close shows at most one
            // confirmation.
            isCloseOrder = false
            adapter.notifyDataSetChanged()
            mRefreshLayout.finishRefresh()
        }
    }


    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Pending messages are dropped on every visibility change, so a hidden fragment gets no
        // further refresh from this handler.
        refreshHandler.removeCallbacksAndMessages(null)
        if (isVisibleToUser) {
            refreshHandler.sendEmptyMessage(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Dropping queued messages keeps refresh, which calls requireView, from running after the
        // view is destroyed.
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
