/*
 * Lists the user's open orders and keeps each row's profit and close price current while the page
 * is visible. The presenter owns dataList, which the adapter shares. stockListDetail reloads it,
 * and the presenter calls back into refreshStockListDetail or showCloseOrderSuccess to redraw. A
 * Handler loop recomputes prices from TradeDataUtils every 333 ms. Tapping a row opens a bottom
 * popup for the chart or for closing; closing goes through a confirmation step chosen by the
 * user's stored setting. EventBus string tags trigger reloads or clear the list.
 */
package cn.com.valbenia.trade.fragment.order

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ClickTradingDialog
import cn.com.valbenia.common.view.dialog.OrderResultDialog1
import cn.com.valbenia.common.view.popup.FreeOrderPopupWindow
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.adapter.FreeOrderRecyclerAdapter
import cn.com.valbenia.trade.model.FreeOrderModel
import cn.com.valbenia.trade.presenter.FreeOrderPresenter

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.fragment_free_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.FreeOrderContract

class FreeOrderFragment: BaseFrameFragment<FreeOrderPresenter, FreeOrderModel>(), FreeOrderContract.View {

    companion object {
        fun newInstance(): FreeOrderFragment {
            return FreeOrderFragment()
        }
    }

    /**
     * Set in initView and used in initListener, so initView must run first or the lateinit access
     * throws.
     */
    private lateinit var adapter: FreeOrderRecyclerAdapter
    var mPopupWindow: FreeOrderPopupWindow?=null
    /**
     * Runs the periodic quote loop; it is started and stopped by visibility changes and cleared in
     * onDestroy.
     */
    private val mHandler = MyHandler(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_free_order,container,false)
    }

    override fun initParam() {
        super.initParam()

        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        tvRefresh.visibility = View.GONE
        ivNoData.visibility = View.GONE
        tvNoData.text = getString(R.string.nothing_here_yet)

        mRefreshLayout.setEnableLoadMore(false)
        showDataSelected()
        mPopupWindow = FreeOrderPopupWindow(requireContext())
        // The adapter receives the presenter's list, so later changes to mPresenter.dataList show
        // up after a notify call without passing data again.
        adapter = FreeOrderRecyclerAdapter(requireContext(), mPresenter.dataList)
        mRecyclerView.layoutManager = WrapContentLinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        mRecyclerView.adapter = adapter
        mRecyclerView.setEmptyView(llNoData)
    }

    override fun initData() {
        super.initData()
        mPresenter.stockListDetail(false)
    }

    override fun initListener() {
        super.initListener()
        mRefreshLayout.setOnRefreshListener {
            mPresenter.stockListDetail(true)
        }
        adapter.setOnItemClickLitener(object : FreeOrderRecyclerAdapter.OnItemClickLitener{
            override fun onItemClick(position: Int) {
                //防快速点击
                if (!ClickUtil.isFastClick()) return
                // currentPosition is remembered here because the popup callbacks and
                // checkFastCloseOrder read it later instead of receiving a position.
                mPresenter.currentPosition = position
                mPopupWindow?.setData(mPresenter.dataList.get(position))
                mPopupWindow?.showAtLocation(flParent, Gravity.BOTTOM, 0, 0)
                // The screen is dimmed to 0.2 while the popup is open; the dismiss listener below
                // restores it to 1.
                ScreenUtil.setAlpha(activity,0.2f)
            }

            override fun onCloseOrderClick(position: Int) {
                //防快速点击
                if (!ClickUtil.isFastClick()) return
                mPresenter.currentPosition = position
                checkFastCloseOrder()
            }
        })
        mPopupWindow?.setOnDismissListener {
            //操作结束改变透明度
            ScreenUtil.setAlpha(activity,1f)
        }
        mPopupWindow?.setOnPopClickListener(object : FreeOrderPopupWindow.OnPopClickListener{
            override fun onChart() {
                var bundle = Bundle()
                // getOrNull keeps a stale position, for example after the list was cleared, from
                // throwing; a fixed fallback symbol is used instead.
                val symbol = mPresenter.dataList.getOrNull(mPresenter.currentPosition)?.symbol ?: "pu"
                bundle.putString("product_name_en", symbol)
                openActivity(ProductDetailsActivity::class.java,bundle)
            }

            override fun onCloseTrade() {
                checkFastCloseOrder()
            }

        })
    }
    /**
     * 更新当前价格
     */
    fun updateOrderQuotes(){
        // For each order, only the first entry in symbolList with the same symbol is used, because
        // of the break. Orders with no match keep their previous profit and close price.
        for (bean in mPresenter.dataList) {
            val localData = TradeDataUtils.getInstance().symbolList
            for (data in localData){
                if (data.symbol == bean.symbol){
                    // A temporary order with openPrice "0" and cmd 0 is built only to run
                    // getProfitLoss against the live quote. Its closePrice is read back after that
                    // call.
                    val tradeOrder = ShareOrderBean()
                    tradeOrder.symbol = bean.symbol
                    tradeOrder.openPrice = "0"
                    tradeOrder.cmd = 0
                    tradeOrder.volume = bean.volume
                    bean.profit = TradeDataUtils.getInstance().getProfitLoss(tradeOrder,data) // 单独计算实时盈亏
                    bean.closePrice = tradeOrder.closePrice // 平仓价也需要更新并展示在列表上
                    break
                }
            }
        }
        // false requests the partial, per-row refresh, not a full rebind.
        refreshAdapter(false)
    }

    override fun refreshAdapter(state: Boolean) {
        val DATA_REFRESH_CURRENT_PRICE = "pu"
        // true rebinds everything and is used after the list itself changed. false sends a payload
        // to each row so the adapter can update only price fields; for example, with 3 orders it
        // calls notifyItemChanged for indexes 0, 1 and 2.
        if (state) {
            adapter.notifyDataSetChanged()
        } else {
            for (index in 0 until mPresenter.dataList.size) {
                adapter.notifyItemChanged(index,DATA_REFRESH_CURRENT_PRICE)
            }
        }
        // An open popup is re-initialised so its figures follow the same update as the list.
        if (mPopupWindow?.isShowing == true){
            mPopupWindow?.initData(requireContext())
        }
        showDataSelected()
    }

    /**
     * 显示持仓数据
     */
    private fun showDataSelected() {
        // With no orders the total label and footer are removed. Otherwise the label reads like
        // "Total trades (3)" and a footer view is added below the list.
        if (mPresenter.dataList.size <= 0) {
            tvTotalTrade.visibility = View.GONE
            mRecyclerView.clearFooterView()
        } else {
            tvTotalTrade.visibility = View.VISIBLE
            tvTotalTrade.text = resources.getString(R.string.total_trades) + " (" + mPresenter.dataList.size + ")"
            val footerView: View = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            mRecyclerView.addFooterView(footerView);
            adapter.notifyItemChanged(adapter.itemCount,"pu") // 更新最后一个
        }
    }

    override fun refreshStockListDetail(finishRefresh: Boolean) {
        refreshAdapter(true)

        // Only pull-to-refresh passes true; the spinner is closed after an 800 ms delay.
        if(finishRefresh) mRefreshLayout.finishRefresh(800)
    }

    override fun showCloseOrderSuccess(order: String, symbol: String, volume: String) {
        refreshAdapter(true)
        // The list is redrawn before the result dialog appears, so the closed order's row is
        // already refreshed behind it.
        OrderResultDialog1(ac, "freeorder", order, symbol,  volume, getString(R.string.buy)).show()
    }

    /**
     * 关闭订单
     */
    private fun checkFastCloseOrder() {
        // The stored isFastClose value picks the flow. "2" opens ClickTradingDialog. "0" asks for
        // a yes/no confirmation. Any other value closes at once.
        when (DbManager.getInstance().userInfo.isFastClose) {
            "2" -> {
                ClickTradingDialog(requireContext()).setButtonListener(object : ClickTradingDialog.CancelButtonListener {
                    override fun onConfirmButtonListener() {
                        // Confirming in the trading dialog first calls userSetItemset(1), then
                        // closes the order.
                        mPresenter.userSetItemset(1)
                        mPresenter.closeStock(mPresenter.currentPosition)
                    }

                    override fun onCancelButtonListener() {
                        // Cancelling the trading dialog falls back to the plain yes/no
                        // confirmation; the order is closed only on yes.
                        BaseDialog(getContext()!!).setMsg(getContext()!!.resources.getString(R.string.do_you_want_to_close_this_position))
                            .setConfirmStr(getContext()!!.resources.getString(R.string.yes))
                            .setCancelStr(getContext()!!.resources.getString(R.string.no))
                            .setButtonListener {
                                mPresenter.closeStock(mPresenter.currentPosition)
                            }
                            .show()
                    }

                }).show()
            }
            "0" -> {
                BaseDialog(requireContext()).setMsg(requireContext().resources.getString(R.string.do_you_want_to_close_this_position))
                    .setConfirmStr(requireContext().resources.getString(R.string.yes))
                    .setCancelStr(requireContext().resources.getString(R.string.no))
                    .setButtonListener {
                        mPresenter.closeStock(mPresenter.currentPosition)
                    }
                    .show()
            }
            else -> {
                mPresenter.closeStock(mPresenter.currentPosition)
            }
        }
    }

    /**
     * String tags arrive on the main thread, so the list and adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when(tag){
            "logout_account",
            "switch_account"
            -> {
                // On logout or account switch, the previous account's orders are dropped and the
                // list is redrawn empty.
                mPresenter.dataList.clear()
                adapter.notifyDataSetChanged()
            }
            "order_change_socket_free" -> {
                // These socket and pending-order tags all cause a reload without the
                // pull-to-refresh spinner.
                mPresenter.stockListDetail(false)
            }
            "pending_order_change" -> {
                mPresenter.stockListDetail(false)
            }
            "order_change_socket" -> {
                mPresenter.stockListDetail(false)
            }
        }
    }

    public override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            mPresenter.stockListDetail(false)
            // Pending messages are removed before message 333 is sent, so only one quote loop runs
            // even if the fragment becomes visible again.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessage(333)
        } else {
            // Hiding the page stops the loop and closes the popup, so no updates run while it is
            // off screen.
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
        // Pairs with the register call in initParam; the handler is also cleared so no further
        // updateOrderQuotes calls are queued.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Holds the fragment through a WeakReference, so pending messages do not keep it reachable.
     */
    private class MyHandler(fragment: FreeOrderFragment) : Handler() {
        internal var weakReference: WeakReference<FreeOrderFragment>

        init {
            weakReference = WeakReference<FreeOrderFragment>(fragment)
        }

        override fun handleMessage(msg: Message) {
            val frag = weakReference.get()
            if (msg.what == 333) {
                // Each 333 message updates quotes, then re-posts itself 333 ms later. This repeats
                // until removeCallbacksAndMessages is called. If the fragment is gone, both calls
                // are skipped and the loop ends.
                frag?.updateOrderQuotes()
                frag?.mHandler?.sendEmptyMessageDelayed(333, 333)
            }
        }
    }

}
