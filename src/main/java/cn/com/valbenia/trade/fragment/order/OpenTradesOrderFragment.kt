/*
 * Shows the user's open positions from TradeDataUtils' shared order list and lets each one be
 * charted, closed, given stop-loss or take-profit, or traded again. While the fragment is visible,
 * a handler loop recomputes each order's profit from the symbol quotes every 333 ms and redraws
 * only the rows that changed. A tap on a row stores its index in mPresenter.currentPosition, and
 * the popup actions then read that index. A delete tap starts a close flow chosen by the user's
 * fast-close setting. Presenter callbacks and the "refresh_order_data" EventBus event trigger full
 * redraws, and the EventBus registration lasts from initParam to onDestroy.
 */
package cn.com.valbenia.trade.fragment.order

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.InviteGiftDialog
import cn.com.valbenia.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ClickTradingDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog1
import cn.com.valbenia.common.view.popup.OpenTradesPopupWindow
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.trade.activity.CloseOrderActivity
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.SetStoplossTakeprofitActivity
import cn.com.valbenia.trade.adapter.OpenTradesRecyclerAdapter
import cn.com.valbenia.trade.model.OpenTradesModel
import cn.com.valbenia.trade.presenter.OpenTradesPresenter

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.android.synthetic.main.fragment_open_trades_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import cn.com.valbenia.trade.presenter.OpenTradesContract

class OpenTradesOrderFragment() : BaseFrameFragment<OpenTradesPresenter, OpenTradesModel>(),
    OpenTradesContract.View {

    companion object {
        fun newInstance(): OpenTradesOrderFragment{
            val fragment = OpenTradesOrderFragment()
            return fragment
        }
    }

    private var adapter : OpenTradesRecyclerAdapter?=null
    var mPopupWindow : OpenTradesPopupWindow?=null
    /**
     * This is the same list object TradeDataUtils holds, captured once when the fragment is built,
     * and the adapter is built on it too. Removals here therefore change the shared data, and
     * CopyOnWriteArrayList lets the quote loop iterate while other code edits it.
     */
    var shareOrderList: CopyOnWriteArrayList<ShareOrderBean> = TradeDataUtils.getInstance().shareOrderList
    /**
     * This holds the symbol of the order whose delete button was last tapped, or an empty string
     * when the index had no order.
     */
    var removeProdName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_open_trades_order, container, false)
    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()

        tvRefresh.visibility=View.GONE
        ivNoData.visibility=View.GONE
        tvNoData.text=getString(R.string.nothing_here_yet)

        //初始化加载，禁止上拉加载
        mRefreshLayout.setEnableLoadMore(false)

        // The adapter is still null at this point, so the footer notify inside showDataSelected
        // does nothing on this first call.
        showDataSelected()

        //显示列表按钮
        mPopupWindow = OpenTradesPopupWindow(requireContext())

        //RecyclerView
        val recyclerCurrency = mRecyclerView
        val layoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.orientation= RecyclerView.VERTICAL
        recyclerCurrency.layoutManager = layoutManager
        adapter = OpenTradesRecyclerAdapter(requireContext(), shareOrderList)
        recyclerCurrency.adapter = adapter
        // While the adapter has no rows, the list shows llNoData in its place.
        recyclerCurrency.setEmptyView(llNoData)
    }

    override fun initData() {
        super.initData()
        refreshAdapter(true)
    }

    override fun initListener() {
        super.initListener()
        //刷新
        mRefreshLayout.setOnRefreshListener {
            // The flag is set before records are requested, and the refresh spinner is stopped
            // only when "refresh_order_data" arrives.
            Constants.refreshOrder = true
            VauApplication().tradeRecords()
        }

        adapter?.setOnItemClickLitener(object : OpenTradesRecyclerAdapter.OnItemClickLitener{
            override fun onItemClick(position: Int) {
                if(!ClickUtil.isFastClick()) return
                // The popup actions below read this shared index, so it must be set before the
                // popup is shown.
                mPresenter.currentPosition = position
                mPopupWindow?.setData(shareOrderList[position])

                mPopupWindow?.showAtLocation(flParent, Gravity.BOTTOM, 0, 0)
                // This dims the activity to 20% alpha, and the dismiss listener restores it to
                // full.
                ScreenUtil.setAlpha(activity,0.2f)
            }

            override fun onDeleteClick(position: Int) {
                if(!ClickUtil.isFastClick()) return
                mPresenter.currentPosition = position
                removeProdName=shareOrderList.getOrNull(position)?.symbol?:""
                checkFastCloseOrder()
            }
        })

        mPopupWindow?.setOnDismissListener {
            ScreenUtil.setAlpha(activity,1f)
        }

        //弹窗按钮点击
        mPopupWindow?.setOnPopClickListener(object : OpenTradesPopupWindow.OnPopClickListener{

            override fun onChart() {
                val bundle = Bundle()
                // If the stored index no longer points at an order, "pu" is passed as the product
                // name.
                bundle.putString("product_name_en", shareOrderList.getOrNull(mPresenter.currentPosition)?.symbol ?: "pu")
                openActivity(ProductDetailsActivity::class.java, bundle)
            }

            override fun onCloseTrade() {
                val bundle = Bundle()
                val openTradeList = TradeDataUtils.getInstance().shareOrderList
                // An empty ShareOrderBean is sent when the index is stale, so CloseOrderActivity
                // always receives "orderData".
                if (mPresenter.currentPosition in openTradeList.indices) {
                    bundle.putSerializable("orderData", openTradeList[mPresenter.currentPosition])
                } else {
                    bundle.putSerializable("orderData", ShareOrderBean())
                }
                openActivity(CloseOrderActivity::class.java, bundle)
            }

            override fun onSetStopLoss() {
                val bundle = Bundle()
                val openTradeList = TradeDataUtils.getInstance().shareOrderList

                if (mPresenter.currentPosition in openTradeList.indices) {
                    bundle.putSerializable("orderData", openTradeList[mPresenter.currentPosition])
                } else {
                    bundle.putSerializable("orderData", ShareOrderBean())
                }
                openActivity(SetStoplossTakeprofitActivity::class.java, bundle)
            }

            override fun onTrade() {
                val bundle = Bundle()
                // When no order is at the stored index, nothing is opened.
                val orderBean = shareOrderList.getOrNull(mPresenter.currentPosition) ?: return
                bundle.putInt("trade_type", orderBean.cmd)
                bundle.putString("product_name", orderBean.symbol)
                bundle.putString("product_volume", orderBean.volume)
                openActivity(NewOrderActivity::class.java, bundle)
            }

        })
    }

    private fun checkFastCloseOrder()
    {
        // "2" asks through ClickTradingDialog, whose confirm also sets item 1 and closes; cancel
        // falls back to the yes/no dialog. "0" always asks yes/no. Any other value closes at once
        // with no prompt. The order is taken when the close is asked for, so a list change while a
        // dialog is open does not close another order.
        val order = shareOrderList.getOrNull(mPresenter.currentPosition) ?: return
        // The setting is read from the stored user info on each delete tap. As a result, choosing
        // auto-close in ClickTradingDialog affects the next close.
        when (DbManager.getInstance().userInfo.isFastClose)
        {
            "2" -> {
                ClickTradingDialog(requireContext())
                    .setButtonListener(object : ClickTradingDialog.CancelButtonListener {
                        //自动平仓
                        override fun onConfirmButtonListener() {
                            mPresenter.userSetItemset(1)
                            mPresenter.tradeOrdersClose(order, 1)
                        }

                        override fun onCancelButtonListener() {
                            BaseDialog(requireContext(), Gravity.BOTTOM)
                                .setMsg(getString(R.string.do_you_want_to_close_this_position))
                                .setConfirmStr(getString(R.string.yes))
                                .setCancelStr(getString(R.string.no))
                                .setButtonListener { mPresenter.tradeOrdersClose(order, 1) }
                                .show()
                        }
                    })
                    .show()
            }
            "0" -> {
                BaseDialog(requireContext(), Gravity.BOTTOM)
                    .setMsg(getString(R.string.do_you_want_to_close_this_position))
                    .setConfirmStr(getString(R.string.yes))
                    .setCancelStr(getString(R.string.no))
                    .setButtonListener { mPresenter.tradeOrdersClose(order, 1) }
                    .show()
            }
            else -> {
                mPresenter.tradeOrdersClose(order, 1)
            }
        }
    }

    /**
     * For each order, the first symbol with the same name supplies the quote for its profit. An
     * order with no matching symbol keeps its previous profit. The cost grows as orders times
     * symbols, and this runs every 333 ms while visible.
     */
    fun updateOrderQuotes() {
        for (orderBean in shareOrderList) {
            for (symbolData in TradeDataUtils.getInstance().symbolList) {
                if (symbolData.symbol==orderBean.symbol) {
                    orderBean.profit = TradeDataUtils.getInstance().getProfitLoss(orderBean, symbolData)
                    break
                }
            }
        }
        refreshAdapter(false)
    }

    // 刷新数据
    override fun refreshAdapter(state: Boolean) {
        // A true state redraws every row and shows layoutntg only when the list is empty. A false
        // state redraws just the rows whose isRefresh flag is set.
        if (state) {
            adapter?.notifyDataSetChanged()

            layoutntg.visibility = View.GONE
            if (shareOrderList.size == 0) layoutntg.visibility = View.VISIBLE
        } else {
            shareOrderList.forEachIndexed { index, orderBean ->
                if (orderBean.isRefresh) {
                    // The "pu" payload asks for a partial rebind, and clearing the flag stops the
                    // row being redrawn again until it is flagged anew.
                    adapter?.notifyItemChanged(index, "pu")
                    orderBean.isRefresh = false
                }
            }
        }

        //刷新当前选定订单
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            // The open popup re-reads its data, so the selected order's figures stay current.
            mPopupWindow?.initData(requireContext())
        }
        //已开仓展示
        try {
            // A NullPointerException thrown while updating the header and footer is swallowed, so
            // the refresh still completes.
            showDataSelected()
        } catch (e: NullPointerException) {
        }
    }

    private fun showDataSelected() {
        if (shareOrderList.size <= 0) {
            tvTotalTrade.visibility = View.GONE
            mRecyclerView.clearFooterView()
        } else {
            tvTotalTrade.visibility = View.VISIBLE
            // With 3 orders, for example, the text is the total_trades string followed by " (3)".
            tvTotalTrade.text = getString(R.string.total_trades) + " (" + shareOrderList.size.toString() + ")"
            val footer = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            mRecyclerView.addFooterView(footer)
            // The notified position equals itemCount, which is one past the last adapter index.
            adapter?.let { it.notifyItemChanged(it.itemCount, "pu") }
        }
    }

    /**
     * Events are delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(eventName: String) {
        when (eventName) {
            "refresh_data_goods" -> {
                // The loading dialog is hidden only once the goods list has at least one entry.
                if (TradeDataUtils.getInstance().shareGoodList.size > 0) hideNetDialog()
            }
            "refresh_order_data" -> {
                // The popup is dismissed before the list is redrawn because its stored index may
                // not match the new list.
                mPopupWindow?.dismiss()
                refreshAdapter(true)
                mRefreshLayout.finishRefresh()
                hideNetDialog()
            }
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Pending messages are cleared before the first 333 message is sent, so only one quote
        // loop runs at a time. Hiding the fragment stops the loop.
        if (isVisibleToUser) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessage(333)
        } else {
            mHandler.removeCallbacksAndMessages(null)
            mPopupWindow?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        mPopupWindow?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // This stops the quote loop so no update runs after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The nested class is not inner and reaches the fragment only through a weak reference. Queued
     * messages therefore do not keep a destroyed fragment alive. The no-argument Handler binds to
     * the looper of the thread that constructs it.
     */
    private class MyHandler(fragment: OpenTradesOrderFragment) : Handler() {
        var weakReference: WeakReference<OpenTradesOrderFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = weakReference.get()
            when (msg.what) {
                333 -> {
                    fragment?.updateOrderQuotes()
                    // The message re-posts itself with a 333 ms delay. Once the fragment has been
                    // collected, both calls do nothing and the loop ends.
                    fragment?.mHandler?.sendEmptyMessageDelayed(333, 333)
                }
            }
        }
    }

    /**
     * The handler is created with the fragment, so the loop can be started by the first visibility
     * change.
     */
    private val mHandler = MyHandler(this)

    override fun deletePastOrder(orderBean: ShareOrderBean) {
        // Commands 1, 3 and 5 are labelled sell in the result dialog, and every other command is
        // labelled buy.
        OrderResultDialog1(ac, "opentrade", orderBean.order.toString(), orderBean.symbol ?: "", orderBean.volume ?: "",
            if (orderBean.cmd == 1 || orderBean.cmd == 5 || orderBean.cmd == 3) getString(R.string.sell) else getString(R.string.buy)).show()
        // Every entry with this order number is removed from the shared list before the full
        // redraw.
        shareOrderList.removeAll { it.order == orderBean.order }
        refreshAdapter(true)
    }

    override fun showInviteDialog(pushBean: PushBean) {
        InviteGiftDialog(ac, pushBean, object : InviteGiftDialog.OnCloseListener {
            override fun onClose() {
                // Closing the invite dialog triggers a full redraw.
                refreshAdapter(true)
            }
        }).show()
    }

    override fun showCheckDelayDialog( orderBean: ShareOrderBean, errorInfo: String?) {
        BaseDialog(ac)
            .setTitle(errorInfo?:"")
            .setMsg(getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onCancelButtonListener() {
                    // Cancel drops the socket and connects again. Confirm repeats the close with 0
                    // as the second argument, while the user-started closes above pass 1.
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }

                override fun onConfirmButtonListener() {
                    mPresenter.tradeOrdersClose(orderBean, 0)
                }

            }).show()
    }
}
