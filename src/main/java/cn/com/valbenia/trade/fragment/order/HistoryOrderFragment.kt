/*
 * Shows the account's order history as a list. The user picks a time range (week, month or custom)
 * and a sort order from drop-down popups, and this choice is written into fields on
 * OrderHistoryPresenter (currentType, lastType, sortField, orderBy). The presenter then loads the
 * data through selectDate or getHistory. Loading starts on the first time the fragment becomes
 * visible, on pull-to-refresh, on a tap of the no-data view, and on string events from EventBus.
 * showHistoryData then picks the presenter list that matches currentType and draws it. The
 * EventBus registration is made in onCreate and undone in onDestroy, so events only reach this
 * fragment between those two calls.
 */
package cn.com.valbenia.trade.fragment.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.page.user.mt4Login.OrderHistoryContract
import cn.com.valbenia.page.user.mt4Login.OrderHistoryModel
import cn.com.valbenia.trade.adapter.HistoryListAdapter
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.bean.OrderHistoryObj
import cn.com.valbenia.trade.bean.PopItemBean
import cn.com.valbenia.trade.components.TradeHistorySortPopupWindow
import cn.com.valbenia.trade.presenter.OrderHistoryPresenter
import cn.com.valbenia.util.MmkvDb

import kotlinx.android.synthetic.main.fragment_history_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryOrderFragment : BaseFrameFragment<OrderHistoryPresenter, OrderHistoryModel>(), OrderHistoryContract.View {

    var historyListAdapter: HistoryListAdapter? = null
    /**
     * Becomes true after the first load, so that later visibility changes do not fetch the history
     * again.
     */
    private var isDataLoad = false
    /**
     * A new popup is built on each tap, but the fragment keeps it so onVisibleToUserChanged can
     * dismiss it when the page is hidden.
     */
    private var popviewSort: TradeHistorySortPopupWindow? = null
    private var popviewWeek: TradeHistorySortPopupWindow ?= null
    /**
     * Entry order matters: the week popup's click handler maps positions 0, 1 and 2 to week, month
     * and custom.
     */
    private val dateList = ArrayList<PopItemBean>()
    /**
     * Holds six entries in pairs of descending then ascending, for closed date, placed date and
     * profit, matching positions 0 to 5 in the sort click handler.
     */
    private val sortList = ArrayList<PopItemBean>()

    companion object {
        fun newInstance(): HistoryOrderFragment {
            return HistoryOrderFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps onRefresh subscribed for the
        // fragment's whole lifetime, including while it is off screen.
        EventBus.getDefault().register(this)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_history_order
    }

    override fun initView() {
        super.initView()
        tvRefresh.visibility = View.GONE
        ivNoData.visibility = View.GONE
        tvRefresh.visibility = View.GONE
        mRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        historyListAdapter = HistoryListAdapter(requireActivity(), object : HistoryListAdapter.OnItemClickListener {
            override fun onHolder1Click(
                position: Int,
                holder: String,
                data: OrderHistoryObj
            ) {
                // The popup opens only when ClickUtil.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (!ClickUtil.isFastClick()) return
                HistoryTradePopuoWindow(ac, holder, data).show()
            }
        })
        mRecyclerView.adapter = historyListAdapter
        // llNoData is handed to the list as the view to show when there are no rows.
        mRecyclerView.setEmptyView(llNoData)
        historyListAdapter?.notifyDataSetChanged()
        // Only pull-to-refresh is enabled; the whole range is loaded in one go, with no paging.
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        super.initData()
        //时间范围
        dateList.add(PopItemBean(getString(R.string.weekly)))
        dateList.add(PopItemBean(getString(R.string.monthly)))
        dateList.add(PopItemBean(getString(R.string.customize)))
        //排序
        if (MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT) == Constants.THEME_LIGHT) {
            sortList.add(PopItemBean(getString(R.string.order_closed_dates), R.mipmap.sort_desc_dark))
            sortList.add(PopItemBean(getString(R.string.order_closed_dates), R.mipmap.sort_asc_dark))
            sortList.add(PopItemBean(getString(R.string.order_placed_dates), R.mipmap.sort_desc_dark))
            sortList.add(PopItemBean(getString(R.string.order_placed_dates), R.mipmap.sort_asc_dark))
            sortList.add(PopItemBean(getString(R.string.profits), R.mipmap.sort_desc_dark))
            sortList.add(PopItemBean(getString(R.string.profits), R.mipmap.sort_asc_dark))
        } else {
            sortList.add(PopItemBean(getString(R.string.order_closed_dates), R.mipmap.sort_desc_light))
            sortList.add(PopItemBean(getString(R.string.order_closed_dates), R.mipmap.sort_asc_light))
            sortList.add(PopItemBean(getString(R.string.order_placed_dates), R.mipmap.sort_desc_light))
            sortList.add(PopItemBean(getString(R.string.order_placed_dates), R.mipmap.sort_asc_light))
            sortList.add(PopItemBean(getString(R.string.profits), R.mipmap.sort_desc_light))
            sortList.add(PopItemBean(getString(R.string.profits), R.mipmap.sort_asc_light))
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvHistoryWeek -> {
                popviewWeek = TradeHistorySortPopupWindow(ac, dateList, 1)
                popviewWeek?.setBackground(R.mipmap.pu_rect_right_bg)
                popviewWeek?.showAsDropDown(tvHistoryWeek)
                popviewWeek?.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        // Position 0 sets currentType 1 (week) and position 1 sets currentType 0
                        // (month); showHistoryData reads the same numbers back.
                        when (position) {
                            0 -> {
                                //本周
                                mPresenter.currentType = 1
                                mPresenter.selectDate(true)
                            }
                            1 -> {
                                //本月
                                mPresenter.currentType = 0
                                mPresenter.selectDate(true)
                            }
                            2 -> {
                                //自定义
                                mPresenter.lastType = mPresenter.currentType
                                mPresenter.currentType = 3
                                mPresenter.selectDate(true)
                            }
                        }
                        popviewWeek?.dismiss()
                    }
                })
            }
            // A tap on the no-data text acts the same as a refresh event with the tag "true".
            R.id.tvNoData -> onRefresh("true")
            R.id.ll_sort -> {
                popviewSort = TradeHistorySortPopupWindow(ac, sortList, 2)
                popviewSort?.setBackground(R.mipmap.pu_rect_bg)
                popviewSort?.showAsDropDown(ll_sort)
                popviewSort?.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        // Each position sets a presenter sort field plus a direction and shows the
                        // field's name on ll_sort. For example, position 3 gives "openTime" with
                        // "ASC". A position outside 0 to 5 leaves the sort as it was but still
                        // reloads.
                        when (position) {
                            0 -> {
                                //排序，平仓DESC
                                mPresenter.sortField = "closeTime"
                                mPresenter.orderBy = "DESC"
                                ll_sort.text = getString(R.string.order_closed_dates)
                            }
                            1 -> {
                                //排序，平仓ASC
                                mPresenter.sortField = "closeTime"
                                mPresenter.orderBy = "ASC"
                                ll_sort.text = getString(R.string.order_closed_dates)
                            }
                            2 -> {
                                //排序，开仓DESC
                                mPresenter.sortField = "openTime"
                                mPresenter.orderBy = "DESC"
                                ll_sort.text = getString(R.string.order_placed_dates)
                            }
                            3 -> {
                                //排序，开仓ASC
                                mPresenter.sortField = "openTime"
                                mPresenter.orderBy = "ASC"
                                ll_sort.text = getString(R.string.order_placed_dates)
                            }
                            4 -> {
                                //排序，盈利DESC
                                mPresenter.sortField = "profit"
                                mPresenter.orderBy = "DESC"
                                ll_sort.text = getString(R.string.profits)
                            }
                            5 -> {
                                //排序，盈利ASC
                                mPresenter.sortField = "profit"
                                mPresenter.orderBy = "ASC"
                                ll_sort.text = getString(R.string.profits)
                            }
                        }
                        // The range stays as it was; only the order changes, and the data is
                        // fetched again with the new sort.
                        mPresenter.getHistory(true)
                        popviewSort?.dismiss()
                    }

                })
            }
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // The first time the page is shown it opens the date selection for the current range once.
        // When the page is hidden, the date dialog and both popups are closed so they do not stay
        // on top of another page.
        if (isVisibleToUser) {
            if (!isDataLoad) {
                mPresenter.selectDate(true)
                isDataLoad = true
            }
        } else {
            mPresenter.dismissDateDialog()
            popviewWeek?.dismiss()
            popviewSort?.dismiss()
        }
    }

    override fun initListener() {
        super.initListener()
        tvNoData.setOnClickListener(this)
        tvHistoryWeek.setOnClickListener(this)
        ll_sort.setOnClickListener(this)
        // Pull-to-refresh reloads the current range and sort; the presenter is expected to call
        // finishRefresh to stop the spinner.
        mRefreshLayout.setOnRefreshListener {
            mPresenter.getHistory(true)
        }
    }

    override fun showHistoryData() {
        // Picks the list to draw from currentType: 0 is month, 1 is week, 2 is custom. Any other
        // value leaves the adapter data as it was, but the adapter is still notified.
        when (mPresenter.currentType) {
            0 -> {
                historyListAdapter?.setData(mPresenter.monthListData)
                showDataSelected(mPresenter.monthListData)
            }
            1 -> {
                historyListAdapter?.setData(mPresenter.weekListData)
                showDataSelected(mPresenter.weekListData)
            }
            2 -> {
                historyListAdapter?.setData(mPresenter.customedListData)
                showDataSelected(mPresenter.customedListData)
            }
        }
        historyListAdapter?.notifyDataSetChanged()
    }

    override fun showCustomerSelected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        // When no user is logged in, events and taps on the no-data view do nothing.
        if (!DbManager.getInstance().isLogin) return
        if (tag == "refresh_order_data" || tag == "switch_account" || TextUtils.equals(tag, "true")) {
            mPresenter.clearData()
            if (mPresenter.currentType == 2) {
                if (TextUtils.isEmpty(mPresenter.cusStartTime)) {
                    mPresenter.selectDate(TextUtils.equals(tag, "true"))
                } else{
                    mPresenter.getHistory(TextUtils.equals(tag, "true"))
                }
            } else {
                mPresenter.selectDate(TextUtils.equals(tag, "true"))
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun finishRefresh() {
        // Ends the pull-to-refresh indicator, passing 800 to the refresh layout.
        mRefreshLayout.finishRefresh(800)
    }

    /**
     * 根据查询区间数据显示总数和底部视图
     */
    fun showDataSelected(historyDataList: ArrayList<OrderHistoryObj>) {
        // With an empty list, the count is hidden and any footer is removed. Otherwise, for
        // example with 12 orders, tvTotalTrade reads the total_trades text followed by " (12)",
        // and a new "that's all" footer is inflated and added.
        if (historyDataList.size <= 0) {
            tvTotalTrade.visibility = View.GONE
            mRecyclerView.clearFooterView()
        } else {
            tvTotalTrade.visibility = View.VISIBLE
            tvTotalTrade.text = "${getString(R.string.total_trades)} (${historyDataList.size})"
            var view = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            mRecyclerView.addFooterView(view)
            // Notifies the position equal to the adapter's item count, just past its last row,
            // with the payload "pu".
            historyListAdapter?.notifyItemChanged(historyListAdapter?.itemCount!!, "pu")
        }
    }
}
