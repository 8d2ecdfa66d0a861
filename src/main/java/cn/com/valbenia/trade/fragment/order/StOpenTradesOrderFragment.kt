/*
 * Shows the user's open positions as a list backed by the shared order list from TradeDataUtils,
 * and lets them open an action popup, close a position or go to related screens. While the
 * fragment is visible, a handler message with code 333 repeats every 333 ms: it recomputes each
 * order's profit from the matching symbol quote and redraws only the rows flagged isRefresh.
 * EventBus string tags trigger full reloads, which also end the pull-to-refresh and hide the
 * loading dialog. mPresenter.currentPosition is the shared index: an item click stores it, and the
 * popup callbacks and checkFastCloseOrder read it later. Closing goes through checkFastCloseOrder,
 * which picks a confirmation flow from the user's stored fast-close setting; the presenter then
 * calls back deletePastOrder or showCheckDelayDialog.
 */
package cn.com.valbenia.trade.fragment.order

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.InviteGiftDialog
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ClickTradingDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog1
import cn.com.valbenia.common.view.popup.StOpenTradesPopupWindow
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.StCloseOrderActivity
import cn.com.valbenia.trade.activity.StSetStopLossTakeProfitActivity
import cn.com.valbenia.trade.adapter.StOpenTradesRecyclerAdapter
import cn.com.valbenia.trade.model.StOpenTradesModel
import cn.com.valbenia.trade.presenter.StOpenTradesPresenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StOpenTradesContract

class StOpenTradesOrderFragment : BaseFrameFragment<StOpenTradesPresenter, StOpenTradesModel>(),
    StOpenTradesContract.View {
    private var adapter: StOpenTradesRecyclerAdapter? = null
    var mPopupWindow: StOpenTradesPopupWindow? = null
    /**
     * At creation this field points at the same CopyOnWriteArrayList that TradeDataUtils holds, so
     * changes made elsewhere show up here, and the list can be iterated while another part of the
     * app modifies it.
     */
    var shareOrderList: CopyOnWriteArrayList<ShareOrderBean> =
        TradeDataUtils.getInstance().stShareOrderList
    var removeProdName: String = ""
    /**
     * The handler holds the fragment only weakly, so the repeating 333 ms message does not keep a
     * destroyed fragment alive.
     */
    private val mHandler = MyHandler(this)

    companion object {
        fun newInstance(): StOpenTradesOrderFragment {
            return StOpenTradesOrderFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_open_trades_order, container, false)
    }


    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)

        // Clears any pending message before posting a new one, so only one 333 ms refresh chain
        // runs at a time.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(333)
    }

    override fun initView() {
        super.initView()
        view!!.findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tvNoData).text =
            getString(R.string.nothing_here_yet)

        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
        // Sets the total-trades header and footer from whatever orders are already in the shared
        // list before the adapter exists.
        showDataSelected()

        mPopupWindow = StOpenTradesPopupWindow(requireContext())

        val linearLayoutManager = WrapContentLinearLayoutManager(getContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).setLayoutManager(
            linearLayoutManager
        )
        // The adapter receives the current list reference, so it reads the same objects that
        // updateOrderQuotes changes in place.
        adapter = StOpenTradesRecyclerAdapter(requireContext(), shareOrderList)
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = adapter

        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView)
            .setEmptyView(view!!.findViewById(R.id.llNoData))

    }

    override fun initData() {
        super.initData()
        refreshAdapter(true)
    }

    override fun initListener() {
        super.initListener()
        // The spinner started here is stopped in onEventBus when the "refresh_order_data" or
        // REGISTRATION_CHANGE tag arrives.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener {
                Constants.refreshOrder = true
                VauApplication().tradeRecords()
            }
        adapter?.setOnItemClickLitener(object : StOpenTradesRecyclerAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int) {

                // Ignores the tap when ClickUtil.isFastClick() returns false, which keeps repeated
                // taps from opening the popup several times.
                if (!ClickUtil.isFastClick()) return

                // Stores the index here because the popup callbacks below use it after the popup
                // is shown, not the position passed to this method.
                mPresenter.currentPosition = position
                mPopupWindow?.setData(shareOrderList[position])
                mPopupWindow?.showAtLocation(
                    view!!.findViewById<View>(R.id.flParent),
                    Gravity.BOTTOM, 0, 0
                )
                // Dims the activity behind the popup; the dismiss listener restores full alpha.
                ScreenUtil.setAlpha(activity, 0.2f)
            }

            override fun onDeleteClick(position: Int) {

                if (!ClickUtil.isFastClick()) return

                mPresenter.currentPosition = position

                // Falls back to an empty name if the row vanished between the tap and this call,
                // for example after a refresh removed it.
                removeProdName = shareOrderList.getOrNull(position)?.product ?: ""
                checkFastCloseOrder()

            }
        })

        mPopupWindow?.setOnDismissListener {
            ScreenUtil.setAlpha(activity, 1f)
        }
        mPopupWindow?.setOnPopClickListener(object : StOpenTradesPopupWindow.OnPopClickListener {
            override fun onChart() {
                val bundle = Bundle()
                bundle.putString(
                    "product_name_en",
                    shareOrderList.getOrNull(mPresenter.currentPosition)?.product ?: "pu"
                )
                openActivity(ProductDetailsActivity::class.java, bundle)
            }

            override fun onCloseTrade() {
                val bundle = Bundle()
                bundle.putSerializable(
                    "orderData",
                    TradeDataUtils.getInstance().stShareOrderList.getOrElse(mPresenter.currentPosition) {
                        ShareOrderBean()
                    }
                )
                openActivity(StCloseOrderActivity::class.java, bundle)
            }

            override fun onSetStopLoss() {
                val bundle = Bundle()
                bundle.putSerializable(
                    "orderData",
                    TradeDataUtils.getInstance().stShareOrderList.getOrElse(mPresenter.currentPosition) {
                        ShareOrderBean()
                    }
                )
                openActivity(StSetStopLossTakeProfitActivity::class.java, bundle)
            }

            override fun onTrade() {
                val order = shareOrderList.getOrNull(mPresenter.currentPosition)
                val bundle = Bundle()
                // direction is stored as a string and converted here; with a null order the
                // converter receives null.
                bundle.putInt("trade_type", StringToNumberUtil.StringToInt(order?.direction))
                bundle.putString("product_name", order?.product ?: "")
                bundle.putString("product_volume", order?.volume ?: "")
                openActivity(NewOrderActivity::class.java, bundle)
            }
        })


    }

    private fun checkFastCloseOrder() {
        // Flow by setting: "2" shows the quick-trading dialog, where confirm sets the item set to
        // 1 and closes at once and cancel asks a second yes/no question; "0" asks yes/no only; any
        // other value closes without asking.
        val orderStr = DbManager.getInstance().userInfo.isFastClose
        // Stops without showing any dialog when the stored index no longer matches an order.
        val order = shareOrderList.getOrNull(mPresenter.currentPosition) ?: return
        if (orderStr == "2") {
            ClickTradingDialog(requireContext())
                .setButtonListener(object : ClickTradingDialog.CancelButtonListener {
                    override fun onConfirmButtonListener() {
                        mPresenter.userSetItemset(1)
                        mPresenter.stTradePositionClose(order)
                    }

                    override fun onCancelButtonListener() {
                        BaseDialog(requireContext(), Gravity.BOTTOM)
                            .setMsg(getString(R.string.do_you_want_to_close_this_position))
                            .setConfirmStr(getString(R.string.yes))
                            .setCancelStr(getString(R.string.no))
                            .setButtonListener(BaseDialog.ConfirmButtonListener {
                                mPresenter.stTradePositionClose(
                                    order
                                )
                            })
                            .show()
                    }
                })
                .show()
        } else if (orderStr == "0") {
            //显示两个按钮
            BaseDialog(requireContext(), Gravity.BOTTOM)
                .setMsg(getString(R.string.do_you_want_to_close_this_position))
                .setConfirmStr(getString(R.string.yes))
                .setCancelStr(getString(R.string.no))
                .setButtonListener(BaseDialog.ConfirmButtonListener {
                    mPresenter.stTradePositionClose(order)
                }).show()
        } else {
            mPresenter.stTradePositionClose(order)
        }
    }

    /**
     * Called after the presenter closes a position: shows the result and removes that order from
     * the list.
     */
    override fun deletePastOrder(orderBean: ShareOrderBean?) {
        if (null == orderBean) return

        OrderResultDialog1(
            requireContext(), "opentrade",
            orderBean.orderIdDisplay ?: "",
            orderBean.product ?: "",
            orderBean.volume ?: "",
            if (orderBean.direction == "1" || orderBean.direction == "3" || orderBean.direction == "5") {
                getString(R.string.sell)
            } else {
                getString(R.string.buy)
            }
        ).show()

        // Matches on orderId, so every copy of that order is removed, and nothing changes if none
        // matches.
        shareOrderList.removeAll { it.orderId == orderBean.orderId }
        refreshAdapter(true)
    }

    override fun showInviteDialog(pushBean: PushBean) {
        InviteGiftDialog(getAc() as Context
            , pushBean, object : InviteGiftDialog.OnCloseListener {
            override fun onClose() {
                refreshAdapter(true)
            }
        }).show()
    }

    /**
     * Shown when a close is rejected for a price problem: confirm retries the same order, cancel
     * restarts the socket connection.
     */
    override fun showCheckDelayDialog(orderBean: ShareOrderBean, errorInfo: String?) {
        BaseDialog(requireContext())
            .setTitle(errorInfo ?: "")
            .setMsg(getString(R.string.price_misquote_by_incurred))
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {
                    mPresenter.stTradePositionClose(orderBean)
                }

                override fun onCancelButtonListener() {
                    // Disconnects before reconnecting so the quote stream starts over on a new
                    // connection.
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            })
            .show()
    }

    /**
     * Runs on every handler tick, so the work here repeats about three times per second while the
     * fragment is visible.
     */
    fun updateOrderQuotes() {
        // Each order takes the first symbol whose name equals its product; if no symbol matches,
        // its profit keeps its old value.
        shareOrderList.forEachIndexed { _, value ->
            for (symbolData in TradeDataUtils.getInstance().symbolList) {
                if (symbolData.symbol == value.product) {
                    value.profit =
                        TradeDataUtils.getInstance().getStProfitLoss(value, symbolData)
                    break
                }
            }
        }
        // Uses the partial path so that only rows marked isRefresh are redrawn instead of the
        // whole list.
        refreshAdapter(false)
    }

    /**
     * true rebuilds every row and the empty-state layout; false redraws only rows flagged
     * isRefresh and then clears the flag.
     */
    override fun refreshAdapter(state: Boolean) {
        if (state) {
            adapter?.notifyDataSetChanged()

            // Hides the layout first, then shows it only when the list is empty, so both cases end
            // in the right state.
            view!!.findViewById<View>(R.id.layoutntg).visibility = View.GONE
            if (shareOrderList.size == 0) {
                view!!.findViewById<View>(R.id.layoutntg).visibility = View.VISIBLE
            }
        } else {
            shareOrderList.forEachIndexed { position, bean ->
                if (bean.isRefresh) {
                    // The "pu" payload lets the adapter update the row without rebinding it fully.
                    adapter?.notifyItemChanged(position, "pu")
                    bean.isRefresh = false
                }
            }
        }
        // Refreshes the open popup so the figures it shows follow the latest quotes.
        if (mPopupWindow?.isShowing == true) {
            mPopupWindow?.initData(requireContext())
        }
        // A NullPointerException from showDataSelected is dropped here, so a periodic refresh does
        // not crash if the view is gone.
        try {
            showDataSelected()
        } catch (e: NullPointerException) {
        }
    }

    private fun showDataSelected() {
        if (shareOrderList.size <= 0) {
            view!!.findViewById<TextView>(R.id.tvTotalTrade).visibility = View.GONE
            view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).clearFooterView()
        } else {
            view!!.findViewById<TextView>(R.id.tvTotalTrade).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvTotalTrade).text =
                getString(R.string.total_trades) + " (" + shareOrderList.size + ")"

            val footView = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).addFooterView(footView)
            // Notifies the position equal to itemCount, just past the last order row, which is
            // where the footer is placed.
            adapter?.apply { notifyItemChanged(itemCount, "pu") }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        if (tag == "refresh_data_goods") {
            // Hides the loading dialog only once goods data has arrived; an empty list leaves it
            // showing.
            if (TradeDataUtils.getInstance().shareGoodList.size > 0) {
                hideNetDialog()
            }
        } else if (tag == "refresh_order_data") {
            mPopupWindow?.dismiss()
            // Takes the current list from TradeDataUtils again, in case it now holds a different
            // list object.
            shareOrderList = TradeDataUtils.getInstance().stShareOrderList
            refreshAdapter(true)
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            hideNetDialog()
        } else if (tag == Constants.REGISTRATION_CHANGE) {
            refreshAdapter(true)
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            hideNetDialog()
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Restarts the quote loop when the fragment becomes visible and stops it when it is
        // hidden, so hidden pages do no work.
        if (isVisibleToUser) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessage(333)
        } else {
            mHandler.removeCallbacksAndMessages(null)
            mPopupWindow?.dismiss()
        }
    }

    private class MyHandler(fragment: StOpenTradesOrderFragment) : Handler() {
        internal var weakReference: WeakReference<StOpenTradesOrderFragment> =
            WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = weakReference.get()
            if (msg.what == 333) {
                fragment?.updateOrderQuotes()
                // Reschedules itself 333 ms after each run; once the fragment has been collected,
                // the null reference ends the chain.
                fragment?.mHandler?.sendEmptyMessageDelayed(333, 333)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the popup so it does not stay attached after the page leaves the foreground.
        mPopupWindow?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initParam; the pending handler messages are then cleared to
        // stop the loop.
        EventBus.getDefault().unregister(this)

        mHandler.removeCallbacksAndMessages(null)
    }

}
