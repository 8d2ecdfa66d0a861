/*
 * Shows the user's trade history list, loaded through StOrderHistoryPresenter and filtered by a
 * date-range popup. Loads start on first visibility, tvRefresh clicks, the "refresh_order_data",
 * "switch_account" or "true" EventBus strings, and pull-to-refresh; each sets presenter state such
 * as currentType or cusEndTime before asking it to load. The contract callbacks read the
 * presenter's dataList and push it into StHistoryListAdapter. The fragment registers on the
 * default EventBus in onCreate and unregisters in onDestroy, so onRefresh only receives events
 * while the fragment exists.
 */
package cn.com.valbenia.trade.fragment.order

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData
import cn.com.valbenia.trade.adapter.StHistoryListAdapter
import cn.com.valbenia.trade.adapter.TradesHistoryPopupAdapter
import cn.com.valbenia.trade.bean.OrderHistoryObj
import cn.com.valbenia.trade.bean.PopItemBean
import cn.com.valbenia.trade.components.TradeHistorySortPopupWindow
import cn.com.valbenia.trade.presenter.StOrderHistoryPresenter
import cn.com.valbenia.util.MmkvDb

import kotlinx.android.synthetic.main.fragment_history_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StOrderHistoryContract
import unnamed.StOrderHistoryModel

/**
 * 交易历史
 *
 */

class StHistoryOrderFragment : BaseFrameFragment<StOrderHistoryPresenter, StOrderHistoryModel>(), StOrderHistoryContract.View {

    companion object {

        /**
         * Puts no arguments in a Bundle; all filter state lives in the presenter.
         */
        fun newInstance(): StHistoryOrderFragment {
            val fragment = StHistoryOrderFragment()
            return fragment
        }
    }

    /**
     * A new popup is built on each ll_sort click, so onVisibleToUserChanged checks isInitialized
     * before dismissing it.
     */
    private lateinit var popviewSort: TradeHistorySortPopupWindow //排序
    private var dateList: ArrayList<PopItemBean> = arrayListOf() //日期列表
    private var sortList: ArrayList<PopItemBean> = arrayListOf() //排序列表

    /**
     * Set after the first visible load and never reset here, so later visibility changes do not
     * reload by themselves.
     */
    private var isDataLoad = false //数据是否已经加载
    private lateinit var popviewWeek: TradeHistorySortPopupWindow // 日期选择
    var historyListAdapter: StHistoryListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //eventbus
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()

        // The refresh button and the sort row start hidden; the sort popup opens only if ll_sort
        // is shown.
        tvRefresh.visibility = View.GONE
        ivNoData.visibility = View.GONE
        tvRefresh.visibility = View.GONE
        ll_sort.visibility = View.GONE

        mRecyclerView.layoutManager = LinearLayoutManager(getActivity() as Context?)

        // Tapping an item opens a detail popup built from that row's holder string and data.
        historyListAdapter = StHistoryListAdapter(requireActivity(), object :StHistoryListAdapter.OnItemClickListener {

            override fun onHolder1Click(
                position: Int,
                holder: String,
                data: StTradeHistoryOrderByCollectData.DataObj.Data
            ) {
                // When ClickUtil.isFastClick returns false the tap is dropped, so no popup opens.
                if (!ClickUtil.isFastClick()) {
                    return
                }

                STHistoryTradePopuoWindow(ac,holder,data).show()

            }
        })
        mRecyclerView.adapter = historyListAdapter
        // llNoData takes the list's place whenever the adapter has no items.
        mRecyclerView.setEmptyView(llNoData)

        historyListAdapter?.notifyDataSetChanged()

        // The whole history comes back in one request, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false)

    }

    override fun initData() {
        super.initData()

        dateList.add(PopItemBean(getString(R.string.weekly)))
        dateList.add(PopItemBean(getString(R.string.monthly)))
        dateList.add(PopItemBean(getString(R.string.customize)))

        // Reads the theme from MmkvDb key "style_state", defaulting to light; the light theme uses
        // the _dark arrow icons.
        if (MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT) == Constants.THEME_LIGHT) {
            // Six entries in three pairs, descending then ascending, so popup position 0 is the
            // first closed-date entry and 5 is the last profits entry.
            sortList.add(PopItemBean(getString(R.string.order_closed_dates),R.mipmap.sort_desc_dark))//闭仓时间降序
            sortList.add(PopItemBean(getString(R.string.order_closed_dates),R.mipmap.sort_asc_dark))//闭仓时间升序
            sortList.add(PopItemBean(getString(R.string.order_placed_dates),R.mipmap.sort_desc_dark))//下单时间
            sortList.add(PopItemBean(getString(R.string.order_placed_dates),R.mipmap.sort_asc_dark))//下单时间
            sortList.add(PopItemBean(getString(R.string.profits),R.mipmap.sort_desc_dark))//盈亏
            sortList.add(PopItemBean(getString(R.string.profits),R.mipmap.sort_asc_dark))//盈亏
        } else {
            sortList.add(PopItemBean(getString(R.string.order_closed_dates),R.mipmap.sort_desc_light))//闭仓时间降序
            sortList.add(PopItemBean(getString(R.string.order_closed_dates),R.mipmap.sort_asc_light))//闭仓时间升序
            sortList.add(PopItemBean(getString(R.string.order_placed_dates),R.mipmap.sort_desc_light))//下单时间
            sortList.add(PopItemBean(getString(R.string.order_placed_dates),R.mipmap.sort_asc_light))//下单时间
            sortList.add(PopItemBean(getString(R.string.profits),R.mipmap.sort_desc_light))//盈亏
            sortList.add(PopItemBean(getString(R.string.profits),R.mipmap.sort_asc_light))//盈亏

        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvRefresh -> {
                // Passes the one string that makes onRefresh send true to the presenter.
                onRefresh("true")
            }

            R.id.ll_sort -> {
                // Rebuilt on every click with type 2; the date popup uses type 1.
                popviewSort = TradeHistorySortPopupWindow(ac, sortList, 2)
                popviewSort.setBackground(R.mipmap.pu_rect_bg)
                popviewSort.showAsDropDown(ll_sort)
                popviewSort.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        // The tapped position is not passed on; the presenter reloads with true,
                        // and then the popup closes.
                        mPresenter.stTradeListDealHistory(true)
                        popviewSort.dismiss()
                    }

                })
            }

            R.id.tvHistoryWeek -> {
                var index = 0
                popviewWeek = TradeHistorySortPopupWindow(ac, dateList, 1)
                popviewWeek.setBackground(R.mipmap.pu_rect_right_bg)
                popviewWeek.showAsDropDown(tvHistoryWeek)

                popviewWeek.setOnItemClickListener(object : TradesHistoryPopupAdapter.OnItemClickListener {
                    override fun OnItemClick(position: Int, dataType: Int) {
                        index = position
                        // Popup position maps to presenter types in a different order than the
                        // list: 0 (weekly) gives 1, 1 (monthly) gives 0, and 2 (customize) gives
                        // 3. So picking "monthly" sets currentType 0 before selectDate(true).
                        when (index) {
                            0 -> {
                                mPresenter.currentType = 1
                                mPresenter.selectDate(true)
                            }
                            1 -> {
                                mPresenter.currentType = 0
                                mPresenter.selectDate(true)

                            }

                            2 -> {
                                mPresenter.currentType = 3
                                mPresenter.selectDate(true)
                            }
                        }
                        popviewWeek.dismiss()
                    }
                })
            }
        }
    }


    /**
     * Loads once on first visibility. When hidden, it closes the presenter's date dialog and any
     * popup already created, so none stays on screen over another page.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            if (!isDataLoad) {
                mPresenter.selectDate(true)
                isDataLoad = true
            }
        } else {
            mPresenter.dismissDateDialog()

            if (::popviewWeek.isInitialized) {
                popviewWeek.dismiss()
            }

            //排序
            if (::popviewSort.isInitialized) {
                popviewSort.dismiss()
            }

        }
    }

    override fun initListener() {
        super.initListener()

        // Each click goes to onClick's when; an id with no branch there only reaches
        // super.onClick.
        tvNoData.setOnClickListener(this)
        tvHistoryWeek.setOnClickListener(this)
        ll_sort.setOnClickListener(this)


        mRefreshLayout.setOnRefreshListener {
            // Unless currentType is 2, the end time moves to one day ahead of now, in
            // milliseconds, as a string. For example, now = 1,000,000 gives "87400000" (1,000,000
            // + 86,400,000). A refresh therefore includes trades closed up to now.
            if (mPresenter.currentType != 2) {
                mPresenter.cusEndTime = "${(System.currentTimeMillis() + 24 * 60 * 60 * 1000)}"
            }
            mPresenter.stTradeListDealHistory(false)

        }

    }

    /**
     * The header count is only rewritten when the list is non-empty, so an empty result keeps the
     * earlier text.
     */
    override fun showHistoryData() {
        val size = mPresenter.dataList?.listOfPortfolioDeals?.size ?: 0
        if (size != 0) {
            tvTotalTrade.text =
                getString(R.string.total_trades) + "(${mPresenter.dataList?.listOfPortfolioDeals?.size})"
        }
        historyListAdapter?.let {
            // The adapter gets a new ArrayList copied from listOfPortfolioDeals, or an empty one
            // when the list is null.
            it.setData(ArrayList(mPresenter.dataList?.listOfPortfolioDeals ?: arrayListOf()))
        }

        when (mPresenter.currentType) {
            1 -> {
            }
            else -> {
            }
        }

        historyListAdapter?.notifyDataSetChanged()

    }

    /**
     * 监听EventBus的订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(msg: String) {
        // Does nothing when the user is not logged in.
        if (!DbManager.getInstance().isLogin()) return
        // Any other posted String is ignored. Only "true" yields true for stTradeListDealHistory;
        // the two other messages pass false.
        if (msg == "refresh_order_data" || msg == "switch_account" || TextUtils.equals(msg, "true")) {

            // Same end-time rule as pull-to-refresh, so event refreshes cover the same window.
            if (mPresenter.currentType != 2) {
                mPresenter.cusEndTime = "${(System.currentTimeMillis() + 24 * 60 * 60 * 1000)}"
            }

            mPresenter.stTradeListDealHistory(TextUtils.equals(msg, "true"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //eventbus
        EventBus.getDefault().unregister(this)
    }

    override fun finishRefresh() {
        // Ends the refresh animation after an 800 ms delay.
        mRefreshLayout.finishRefresh(800)
    }


    /**
     * An empty list hides the count and removes the footer. Otherwise it shows "total (n)", with a
     * space before the bracket unlike showHistoryData, and adds the "that's all" footer. It then
     * notifies the position at itemCount with payload "pu".
     */
    fun showDataSelected(historyDataList: ArrayList<OrderHistoryObj>) {
        if (historyDataList.size <= 0) {
            tvTotalTrade.visibility = View.GONE
            mRecyclerView.clearFooterView()
        } else {
            tvTotalTrade.visibility = View.VISIBLE
            tvTotalTrade.text = getString(R.string.total_trades) + " (" + historyDataList.size + ")"
            val inflate = View.inflate((getActivity() as Context?), R.layout.footer_recycler_thats_all, null)
            mRecyclerView.addFooterView(inflate)
            historyListAdapter?.let {
                it.notifyItemChanged(it.itemCount, "pu")
            }
        }
    }

    override fun showCustomerSelected() {

    }

    override fun getContentView(): Int {
        // Layout whose views the synthetic imports bind, such as mRecyclerView, mRefreshLayout and
        // tvHistoryWeek.
        return R.layout.fragment_history_order
    }


}
