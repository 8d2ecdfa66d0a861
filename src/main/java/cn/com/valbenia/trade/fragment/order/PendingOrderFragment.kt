/*
 * Lists the account's pending orders and keeps their live ask and bid prices current while the
 * list is visible. The rows come from the presenter's orderList, which is also handed to the
 * adapter. Loads are triggered by first visibility, pull-to-refresh, a tap on the empty message,
 * and EventBus string events, which are handled only while logged in. While the list is visible,
 * the fragment is registered with SDKIntervalUtils, and each tick copies changed prices from
 * TradeDataUtils' symbol list into the rows. Row taps and menu taps first store the row in the
 * presenter's currentPosition, which the chart and edit paths then read back.
 */
package cn.com.valbenia.trade.fragment.order

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CloseConfirmedDialog
import cn.com.valbenia.common.view.dialog.PendingOrderListDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.mt4Login.PendingOrderListModel
import cn.com.valbenia.trade.activity.ModifyOrderActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.adapter.PendingOrderAdapter
import cn.com.valbenia.trade.presenter.PendingOrderListContract
import cn.com.valbenia.trade.presenter.PendingOrderListPresenter
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingOrderFragment : BaseFrameFragment<PendingOrderListPresenter, PendingOrderListModel>(),
    PendingOrderListContract.View,
    SDKIntervalCallback {
    /**
     * Nullable because it exists only after initView; price updates that arrive earlier are
     * skipped by the ?. calls.
     */
    var mAdapter: PendingOrderAdapter? = null
    /**
     * Set after the first load on becoming visible, so later visibility changes only re-register
     * the tick callback instead of reloading.
     */
    private var isDataLoad = false

    /** Runs each time the list's pull-to-refresh ends (the newer orders tab ends its own with it). */
    private var onDataReady: (() -> Unit)? = null

    /** The newer orders tab's shared view model; this list shows every symbol's orders, so it reads none of it. */
    private var orderViewModel: OrderViewModel? = null

    fun setOnDataReady(block: () -> Unit) {
        onDataReady = block
    }

    fun setPendingViewModel(vm: OrderViewModel?) {
        orderViewModel = vm
    }

    companion object {
        fun newInstance() = PendingOrderFragment()

        /** The newer orders tab's form; the list shows every symbol's orders, so the product name is not kept. */
        fun newInstance(productName: String?) = PendingOrderFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            if (!isDataLoad) {
                mPresenter.getPendingOrder(true)
                isDataLoad = true
            }
            // The tick callback is added on every show and removed on every hide, so price polling
            // runs only while the list is on screen.
            SDKIntervalUtils.getInstance().addCallBack(this)
        } else {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
    }

    override fun initView() {
        super.initView()
        view!!.findViewById<TextView>(R.id.tvRefresh)
            .visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivNoData).visibility =
            View.GONE
        view!!.findViewById<TextView>(R.id.tvNoData)
            .text = getString(R.string.nothing_here_yet)
        // mAdapter is not yet assigned on this first call, so the adapter update at the end of
        // showDataSelected does nothing here.
        showDataSelected()
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView)
            .layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = PendingOrderAdapter(
            requireActivity(), mPresenter.orderList,
            object : PendingOrderAdapter.OnItemClickLitener {
                override fun onItemClick(position: Int) {
                    // The click proceeds only when ClickUtil.isFastClick() returns true; otherwise
                    // the tap is dropped.
                    if (!ClickUtil.isFastClick()) {
                        return
                    }
                    // Stored before the dialog opens, so the menu's chart and edit actions and the
                    // delete confirmation read this row.
                    mPresenter.currentPosition = position
                    showPendingMenuDialog(position)
                }

                override fun onDeleteClick(position: Int) {
                    if (!ClickUtil.isFastClick()) {
                        return
                    }
                    mPresenter.currentPosition = position
                    showDeleteDialog()
                }
            })
        view!!
            .findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView)
            .setEmptyView(view!!.findViewById<LinearLayout>(R.id.llNoData))
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setEnableLoadMore(false)
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        super.initListener()
        view!!.findViewById<TextView>(R.id.tvNoData)
            .setOnClickListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener {
                // Pull-to-refresh passes false, while the first load and the empty-view tap pass
                // true; the spinner is stopped in finishRefresh.
                mPresenter.getPendingOrder(false)
            }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvNoData -> {
                // This goes through onRefresh rather than calling the presenter directly, so the
                // login check applies and the count header is redrawn.
                onRefresh("true")
            }
        }
    }

    override fun onCallback() {
        // Ticks are skipped while the presenter reports isdataLoading; the first tick after
        // loading finishes picks up current prices.
        if (!mPresenter.isdataLoading) {
            showPendingOrder(false)
        }
    }

    /**
     * 显示待操作菜单
     */
    override fun showPendingMenuDialog(position: Int) {
        // The dialog receives the row at position directly, while its actions re-read the row
        // through currentPosition with getOrNull.
        PendingOrderListDialog(
            ac,
            object : PendingOrderListDialog.OnDialogClickLitener {
                override fun onChart() {
                    var bundle = Bundle()
                    // getOrNull returns null for a currentPosition past the end of the list; the
                    // chart then opens with the literal fallback "pu" as the product name.
                    var symbol =
                        mPresenter.orderList.getOrNull(mPresenter.currentPosition)?.symbol
                    if (symbol == null) {
                        symbol = "pu"
                    }
                    bundle.putString("product_name_en", symbol)
                    openActivity(ProductDetailsActivity::class.java, bundle)
                }

                override fun onDelete() {
                    showDeleteDialog()
                }

                override fun onChange() {
                    goChangeOrder()
                }
            }, mPresenter.orderList.get(position)
        ).show()
    }

    override fun showPendingOrder(isFreshAll: Boolean) {
        // Full pass: each row with a matching symbol gets all four price fields copied, then the
        // whole list is redrawn. Rows with no match keep their old values.
        if (isFreshAll) {
            for (item in mPresenter.orderList) {
                var pair = TradeDataUtils.getInstance().symbolList.find { obj ->
                    TextUtils.equals(
                        obj.symbol,
                        item.symbol
                    )
                }
                if (pair != null) {
                    item.ask = pair.ask
                    item.bid = pair.bid
                    item.bidType = pair.bidType
                    item.askType = pair.askType
                }
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            for ((index, item) in mPresenter.orderList.withIndex()) {
                var pair = TradeDataUtils.getInstance().symbolList.find { obj ->
                    TextUtils.equals(
                        obj.symbol,
                        item.symbol
                    )
                }
                if (pair != null) {
                    // Partial pass: rows with cmd 2, 4 or 6 follow the ask, and every other cmd
                    // follows the bid; a row is redrawn only when its side changed. For example, a
                    // cmd 4 row with ask 1.1000 and a symbol ask of 1.1002 gets the new ask and
                    // askType plus one notifyItemChanged with payload "pu", while a changed bid on
                    // that row is ignored.
                    if (item.cmd == 2 || item.cmd == 4 || item.cmd == 6) {
                        if (item.ask != pair.ask) {
                            item.ask = pair.ask
                            item.askType = pair.askType
                            mAdapter?.notifyItemChanged(index, "pu")
                        }
                    } else {
                        if (item.bid != pair.bid) {
                            item.bid = pair.bid
                            item.bidType = pair.bidType
                            mAdapter?.notifyItemChanged(index, "pu")
                        }
                    }
                }
            }
        }

    }

    /**
     * 显示删除弹窗
     */
    override fun showDeleteDialog() {
        BaseDialog(ac, Gravity.BOTTOM)
            .setMsg(getString(R.string.do_you_want_to_delete_order))
            .setConfirmStr(getString(R.string.yes))
            .setCancelStr(getString(R.string.no))
            .setButtonListener {
                // deletePendingOrder is given no row; the choice was stored in currentPosition by
                // the click that led to this dialog.
                mPresenter.deletePendingOrder()
            }.show()
    }

    /**
     * 修改挂单
     */
    override fun goChangeOrder() {
        var bundle = Bundle()
        bundle.putSerializable(
            "orderData",
            mPresenter.orderList.getOrNull(mPresenter.currentPosition)
        )
        openActivity(ModifyOrderActivity::class.java, bundle)
    }

    override fun showDeleteSuccessDialog() {
        CloseConfirmedDialog(requireContext())
            .setDialogType(1)
            .setDialogTitle(getString(R.string.order_deleted))
            .show()
    }

    /**
     * Delivered on the main thread because it touches views, and received only between the
     * register in onCreate and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        // When logged out, the event is ignored entirely, including the count redraw below.
        if (!DbManager.getInstance().isLogin) {
            return
        }
        // The three named events reload with false, and the string "true" reloads with true. Any
        // other tag skips the reload but still redraws the count header.
        if (tag == "pending_order_change"
            || tag == "refresh_order_data" || tag == "switch_account"
            || TextUtils.equals(tag, "true")
        ) {
            mPresenter.getPendingOrder(TextUtils.equals(tag, "true"))
        }
        // view!! throws NullPointerException when the event arrives while the fragment has no
        // view; catching it leaves the reload above in effect and skips only the header update.
        try {
            showDataSelected()
        } catch (e: NullPointerException) {
        }
    }


    private fun showDataSelected() {
        // With an empty list, the count is hidden and the footer is removed. Otherwise the header
        // shows the total_trades string followed by the size, such as " (3)" for three orders, and
        // a footer layout is inflated and added.
        if (mPresenter.orderList.size <= 0) {
            view!!.findViewById<TextView>(R.id.tvTotalTrade)
                .visibility = View.GONE
            view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView)
                .clearFooterView()
        } else {
            view!!.findViewById<TextView>(R.id.tvTotalTrade)
                .visibility = View.VISIBLE
            view!!
                .findViewById<TextView>(R.id.tvTotalTrade).text =
                getString(R.string.total_trades) + " (" + mPresenter.orderList.size + ")"

            var view = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            this.view!!.findViewById<MyRecyclerView>(R.id.mRecyclerView)
                .addFooterView(view)
            mAdapter?.apply {
                notifyItemChanged(itemCount, "pu")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in onCreate; without it, EventBus would keep delivering
        // refresh events to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun finishRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .finishRefresh(800)
        onDataReady?.invoke()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_pending_order
    }

    /**
     * Builds a single-button dialog whose confirm action opens the customer-service chat through
     * CustomServiceKt.toChatting(ac).
     */
    override fun showGuiDangDialog() {
        BaseDialog(requireContext())
            .setMsg(getString(R.string.This_account_has_service))
            .setConfirmStr(getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true)
            .setButtonListener {
                CustomServiceKt.toChatting(ac)
            }.show()
    }
}
