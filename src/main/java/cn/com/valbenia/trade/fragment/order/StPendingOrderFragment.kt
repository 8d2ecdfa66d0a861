/*
 * Shows the presenter's list of pending orders, loading it the first time the page becomes visible
 * and reloading it on pull-down, on certain EventBus string events, or when the empty-state text
 * is tapped. While the page is visible it is registered with SDKIntervalUtils, and each onCallback
 * copies live ask/bid prices from TradeDataUtils' symbol list into the orders, redrawing only the
 * rows whose price changed. A tap on a row stores its index in mPresenter.currentPosition, and the
 * menu, chart, modify and delete actions read the order back from that field. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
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

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CloseConfirmedDialog
import cn.com.valbenia.common.view.dialog.StPendingOrderListDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import cn.com.valbenia.trade.activity.StModifyOrderActivity
import cn.com.valbenia.trade.adapter.StPendingOrderAdapter
import cn.com.valbenia.trade.presenter.StPendingOrderListContract
import cn.com.valbenia.trade.presenter.StPendingOrderListPresenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StPendingOrderListModel

class StPendingOrderFragment : BaseFrameFragment<StPendingOrderListPresenter, StPendingOrderListModel>(),
    StPendingOrderListContract.View, SDKIntervalCallback {

    /**
     * Set after the first full load so that stTradeListOrder(true) runs only on the first time the
     * page becomes visible; later visibility changes only add or remove the interval callback.
     */
    private var isDataLoad = false

    companion object {
        fun newInstance(): StPendingOrderFragment {
            return StPendingOrderFragment()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_pending_order
    }

    var mAdapter: StPendingOrderAdapter? = null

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
                mPresenter.stTradeListOrder(true)
                isDataLoad = true
            }
            // The interval callback is added only while visible and removed when hidden, so price
            // ticks stop updating the list while it is off screen.
            SDKIntervalUtils.getInstance().addCallBack(this)
        } else {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }

    }

    override fun initView() {
        super.initView()
        getView()!!.findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE
        getView()!!.findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.tvNoData).text = getString(R.string.nothing_here_yet)
        showDataSelected()
        getView()!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Both handlers return early when ClickUtil.isFastClick() is false. They record the
        // position in mPresenter.currentPosition before opening a dialog, because the dialog
        // actions later look the order up from that field, not from the position argument.
        mAdapter = StPendingOrderAdapter(requireActivity(), mPresenter.orderList, object : StPendingOrderAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if(!ClickUtil.isFastClick()){return }
                mPresenter.currentPosition = position
                showPendingMenuDialog(position)
            }

            override fun onDeleteClick(position: Int) {
                if(!ClickUtil.isFastClick()){return }
                mPresenter.currentPosition = position
                showDeleteDialog()
            }


        })
        getView()!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // llNoData is registered as the list's empty view; load-more is turned off, so new data
        // comes only from pull-down or event-driven reloads.
        getView()!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).setEmptyView(getView()!!.findViewById<LinearLayout>(R.id.llNoData))
        getView()!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)

    }

    override fun initListener() {
        super.initListener()
        getView()!!.findViewById<TextView>(R.id.tvNoData).setOnClickListener(this)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Pull-down reloads with false, unlike the first load and the "true"-tag reload below,
            // which pass true.
            mPresenter.stTradeListOrder(false)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvNoData -> {
                // Goes through onRefresh with tag "true", which reloads with true and then
                // recomputes the header and footer.
                onRefresh("true")
            }
        }
    }

    override fun onCallback() {
        // The partial price update runs only when mPresenter.isdataLoading is false, so ticks are
        // skipped while a load is in progress.
        if (!mPresenter.isdataLoading) {
            showPendingOrder(false)
        }
    }

    override fun showPendingMenuDialog(position: Int) {
        val dialog = StPendingOrderListDialog(
            requireContext(),
            object : StPendingOrderListDialog.OnDialogClickListener {
                override fun onChart() {
                    val bundle = Bundle()
                    bundle.putString(
                        "product_name_en",
                        (this@StPendingOrderFragment.mPresenter as StPendingOrderListPresenter).orderList.getOrNull(mPresenter.currentPosition)?.product
                            ?: "pu")
                    openActivity(ProductDetailsActivity::class.java, bundle)
                }

                override fun onDelete() {
                    showDeleteDialog()
                }

                override fun onChange() {
                    goChangeOrder()
                }
            },
            mPresenter.orderList.getOrNull(position)
        )
        dialog.show()
    }

    override fun showPendingOrder(isFreshAll: Boolean) {
        // A full refresh copies all four price fields from the matching symbol into every order,
        // then redraws the whole list with notifyDataSetChanged.
        if (isFreshAll) {//全量刷新

            // An order matches the first symbol whose symbol equals its product; an order with no
            // match keeps its previous prices.
            mPresenter.orderList.forEach { it ->
                val symbolListBean =
                    TradeDataUtils.getInstance().symbolList.firstOrNull { tt ->
                        TextUtils.equals(
                            tt!!.symbol,
                            it.product
                        )
                    }
                symbolListBean?.let { tt ->
                    it.ask = tt.ask
                    it.bid = tt.bid
                    it.bidType = tt.bidType
                    it.askType = tt.askType
                }

            }

            mAdapter?.notifyDataSetChanged()
        } else {
            // A partial refresh tracks only one side per order. Directions "2", "4" and "6" follow
            // ask, and all other directions follow bid. For example, a direction "2" order holding
            // ask 1.1050 whose symbol now shows 1.1052 gets ask and askType updated and its row
            // notified. If the ask is unchanged, return@let skips that row, so no redraw happens.
            mPresenter.orderList.forEachIndexed { index, it ->
                val symbolListBean =
                    TradeDataUtils.getInstance().symbolList.firstOrNull { tt ->
                        TextUtils.equals(
                            tt.symbol,
                            it.product
                        )
                    }
                symbolListBean?.let { tt ->

                    if ("2" == it.direction || "4" == it.direction || "6" == it.direction) {
                        if (it.ask == tt.ask) return@let
                        it.ask = tt.ask
                        it.askType = tt.askType
                        mAdapter?.notifyItemChanged(index, "pu")
                    } else {
                        if (it.bid == tt.bid) return@let
                        it.bid = tt.bid
                        it.bidType = tt.bidType
                        mAdapter?.notifyItemChanged(index, "pu")

                    }
                }

            }

        }

        // The header count is rewritten after both kinds of refresh.
        getView()!!.findViewById<TextView>(R.id.tvTotalTrade).text =
            "${getString(R.string.total_trades)} (${mPresenter.orderList.size})"

    }

    override fun showDeleteDialog() {
        BaseDialog(ac, Gravity.BOTTOM)
            .setMsg(getString(R.string.do_you_want_to_delete_order))
            .setConfirmStr(getString(R.string.yes))
            .setCancelStr(getString(R.string.no))
            .setButtonListener { mPresenter.stTradePositionCancel() }
            .show()
    }


    override fun goChangeOrder() {
        var bundle = Bundle()
        // If currentPosition is out of range, null is stored under "orderData".
        bundle.putSerializable("orderData", mPresenter.orderList.getOrNull(mPresenter.currentPosition))
        openActivity(StModifyOrderActivity::class.java, bundle)
    }

    override fun showDeleteSuccessDialog() {
        CloseConfirmedDialog(requireContext())
            .setDialogType(1)
            .setDialogTitle(getString(R.string.order_deleted))
            .show()
    }


    /**
     * Runs on the main thread for any String posted to the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        // When not logged in, the event is dropped entirely, including the header and footer
        // update.
        if (!DbManager.getInstance().isLogin) return
        //如果不是最新的数据重新加载数据
        if ("pending_order_change" == tag || "refresh_order_data" == tag || Constants.REGISTRATION_CHANGE == tag || "switch_account" == tag || TextUtils.equals(
                tag,
                "true"
            )
        ) {
            // Only the "true" tag reloads with true; the other listed tags reload with false. Tags
            // not listed cause no reload, but the header and footer are still recomputed.
            mPresenter.stTradeListOrder(TextUtils.equals(tag, "true"))
        }
        // showDataSelected uses getView()!!, which throws NullPointerException when an event
        // arrives while the fragment has no view; that exception is swallowed here.
        try {
            showDataSelected()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * With no orders, the count header is hidden and the footer cleared. Otherwise the header
     * shows "total trades (n)" and a freshly inflated "that's all" footer is added.
     */
    private fun showDataSelected() {
        if (mPresenter.orderList.size <= 0) {
            getView()!!.findViewById<TextView>(R.id.tvTotalTrade).visibility = View.GONE
            getView()!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).clearFooterView()
        } else {
            getView()!!.findViewById<TextView>(R.id.tvTotalTrade).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvTotalTrade).text =
                "${getString(R.string.total_trades)} (${mPresenter.orderList.size})"
            val footView: View =
                View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            getView()!!.findViewById<MyRecyclerView>(R.id.mRecyclerView).addFooterView(footView)
            mAdapter?.apply {
                notifyItemChanged(itemCount, "pu")
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun finishRefresh() {
        // Ends the pull-down animation after an 800 ms delay.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(800)
    }

    /**
     * A single-button dialog whose confirm button opens the customer service chat through
     * CustomServiceKt.toChatting.
     */
    override fun showGuiDangDialog() {
        BaseDialog(requireContext())
            .setMsg(getString(R.string.This_account_has_service))
            .setConfirmStr(getString(R.string.contact_customer_service))
            .showDeleteButton()
            .singleButton(true)
            .setButtonListener {
                CustomServiceKt.toChatting(ac)
            }
            .show()
    }


}
