/*
 * Shows a filterable list of copy-trading signal providers inside a parent CommunityFragment and
 * sends row taps to copy, follow or profile screens. Four header filters (time period, return,
 * risk band, profit) feed requestData, which passes the current selections to CommunityPresenter.
 * The presenter answers through refreshRv, refreshFinish, refreshNoMoreData or getError, and the
 * fragment fills CommunityAdapter from the presenter's dataList or from its highest-data list when
 * the highlight box is ticked. Pull-to-refresh is finished on the parent, while load-more is
 * finished on this fragment's own mRefresh. Watch changes travel as StSuccessEvent over EventBus,
 * which this fragment both posts and consumes; registration spans initParam to onDestroy.
 */
package cn.com.valbenia.signals.fragment

import cn.com.valbenia.common.utils.resourcesString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.BottomListPopup
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
import cn.com.valbenia.page.st.bean.SignalScreenDescList
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.activity.StAddFollowActivity
import cn.com.valbenia.signals.activity.StCopyFollowActivity
import cn.com.valbenia.signals.adapter.CommunityAdapter
import cn.com.valbenia.signals.event.StSuccessEvent
import cn.com.valbenia.signals.model.CommunityModel
import cn.com.valbenia.signals.presenter.CommunityContract
import cn.com.valbenia.signals.presenter.CommunityPresenter

import com.blankj.utilcode.util.LogUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_community_child.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityOptionsFragment : BaseFrameFragment<CommunityPresenter, CommunityModel>(),
    CommunityContract.View {
    
    private val adapter: CommunityAdapter by lazy { CommunityAdapter() }
    
    /**
     * Inflated with a null parent and added to the adapter as a header, so the filter bar scrolls
     * with the list and stays visible above the empty view.
     */
    private val headerView: View by lazy { LayoutInflater.from(requireContext()).inflate(R.layout.header_community_options, null, false) }
    private val checkBoxHighlightView: ImageView by lazy { headerView.findViewById(R.id.checkBoxHighlight) }
    
    private val timePeriod: TextView by lazy { headerView.findViewById(R.id.timePeriod) }
    private val returnAll: TextView by lazy { headerView.findViewById(R.id.returnAll) }
    private val riskBand: TextView by lazy { headerView.findViewById(R.id.riskBand) }
    private val profit: TextView by lazy { headerView.findViewById(R.id.profit) }
    /**
     * Time filter choices labelled from the localized last_x_months format with month counts 1, 3,
     * 6 and 12. requestData turns the chosen entry's amtTo into an Int, so that field must hold
     * digits.
     */
    private val timePopTitleList: List<SignalScreenDescList> by lazy {
        listOf(
            SignalScreenDescList(String.format(getString(R.string.last_x_months), "1"),  "1 month", "1"),
            SignalScreenDescList(String.format(getString(R.string.last_x_months), "3"),  "3 month", "3"),
            SignalScreenDescList(String.format(getString(R.string.last_x_months), "6"),  "6 month", "6"),
            SignalScreenDescList(String.format(getString(R.string.last_x_months), "12"),  "Last 1 year", "12")
        )
    }
    /**
     * Return filter choices; the final entry is the unfiltered default picked in initView.
     */
    private val returnTitleList: List<SignalScreenDescList> by lazy {
        listOf(
            SignalScreenDescList(">50%",  ">50", ">50"),
            SignalScreenDescList("10%-50%", "10-50", "10-50"),
            SignalScreenDescList("0%-10%", "0-10", "0-10"),
            SignalScreenDescList(getString(R.string.all), "", "")
        )
    }
    private val riskBandTitleList: List<SignalScreenDescList> by lazy {
        listOf(
            SignalScreenDescList("<=2", "<=2", "<=2"),
            SignalScreenDescList("<=6", "<=6", "<=6"),
            SignalScreenDescList(getString(R.string.all), "", "")
        )
    }
    private val winnerTitleList: List<SignalScreenDescList> by lazy {
        listOf(
            SignalScreenDescList(">70%", ">70", ">70"),
            SignalScreenDescList(">50%", ">50", ">50"),
            SignalScreenDescList(getString(R.string.all), "", "")
        )
    }

    /**
     * Current filter choices. They are assigned only at the end of initView, so any filter click
     * or requestData call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var returnRateSelect: SignalScreenDescList
    private lateinit var timePeriodSelect: SignalScreenDescList
    private lateinit var riskBandSelect: SignalScreenDescList
    private lateinit var winningRateSelect: SignalScreenDescList


    override fun getContentView(): Int {
        return R.layout.fragment_community_child
    }
    val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(
            requireContext()
        )
    }
    val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(
            requireContext()
        )
    }

    override fun initParam() {
        super.initParam()
        // Registered here and unregistered in onDestroy, so events can still arrive after the view
        // is gone; getStopInfo guards against that.
        EventBus.getDefault().register(this)
    }
    

    override fun initView() {
        super.initView()

        // Pull-to-refresh is switched off here because the parent fragment owns the refresh
        // gesture; refreshFinish and getError report back to it. Only load-more stays on this
        // fragment's mRefresh.
        mRefresh.setEnableRefresh(false)
        mRefresh.setEnableAutoLoadMore(false)
        adapter.addHeaderView(headerView)
        // Keeps the filter header visible when the empty layout from refreshRv is shown, so the
        // user can widen the filters again.
        adapter.headerWithEmptyEnable = true
        // 初始化 RecyclerView
        userList.layoutManager = LinearLayoutManager(this@CommunityOptionsFragment.requireContext())
        userList.adapter = adapter

        mRefresh.setOnLoadMoreListener {
            LogUtils.e("-----------")
            // false appends the next page with the current filters instead of starting over.
            requestData(false)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            LogUtils.e("-------$position")
            // The guards run in a fixed order: login, then an account under review, then a pending
            // stop on this signal. Each one ends the click with a message before any
            // button-specific check.
            if (!DbManager.getInstance().isLogin()) {
                openActivity(LoginActivity::class.java)
                return@setOnItemChildClickListener
            }

            if (DbManager.getInstance().userInfo.havingAuditWritesStAccount) {
                ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                return@setOnItemChildClickListener
            }
            var isStopCopyFollowing = false
            // Sets the flag when any shared follow order for this row's signal has status
            // PENDING_CLOSE, meaning copying is still being stopped.
            TradeDataUtils.getInstance()
                .stShareFollowOrderList.forEach { data ->
                    if (data.signalAccountId == adapter.data[position].signalId
                        && data.followingStatus == "PENDING_CLOSE"
                    ) {
                        isStopCopyFollowing = true
                        return@forEach
                    }
                }
            if (isStopCopyFollowing) {
                ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.bt_copy -> {
                    val openAccountType = DbManager.getInstance().userInfo.openAccountType

                    // Account types 1 and 2 are both inclusive bounds. Either one shows the
                    // pending-account dialog, whose confirm button starts the account-type query
                    // through openPending.
                    if (openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_copy_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    if (!DbManager.getInstance().userInfo.isStLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }
                    val bean = adapter.data[position]
                    LogUtils.w(bean)
                    // A row already followed opens StAddFollowActivity once for every follow order
                    // whose signalAccountId matches. The index passed is that order's position in
                    // stShareFollowOrderList, not the adapter position.
                    if (bean.isFollow()) {
                        TradeDataUtils.getInstance()
                            .stShareFollowOrderList.forEachIndexed { index, stEquityGrowthCurveBean ->
                                if (stEquityGrowthCurveBean.signalAccountId == bean.signalId) {
                                    Bundle().apply {
                                        putInt(
                                            "COPY_POSITION_POSITION", index
                                        )
                                        putString("signalId", bean.signalId)
                                        openActivity(
                                            StAddFollowActivity::class.java,
                                            this
                                        )
                                    }
                                }
                            }
                    } else {
                        Bundle().apply {
                            // A new copy packs the row into CopySignalData; isWatched is passed as
                            // its string form and a null accountLevel becomes 0.
                            putSerializable(
                                "COPY_SIGNAL", CopySignalData(
                                    bean.signalName,
                                    bean.signalId,
                                    100.0,
                                    bean.profilePictureUrl,
                                    bean.accountLevel ?: 0,
                                    bean.isWatched.toString(),
                                    bean.returnRate
                                )
                            )
                            openActivity(
                                StCopyFollowActivity::class.java,
                                this
                            )
                        }
                    }
                }

                R.id.iv_love_user -> {
                    val openAccountType = DbManager.getInstance().userInfo.openAccountType

                    if (openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_follow_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    if (!DbManager.getInstance().userInfo.isStLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }
                    // The current isWatched value decides add or remove. getFanSuccess finds the row
                    // again by the signalId passed here.
                    if (adapter.data[position].isWatched) {
                        mPresenter.removeWatchFans(adapter.data[position].signalId, position)
                    } else {
                        mPresenter.addWatchFans(adapter.data[position].signalId, position)
                    }
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            LogUtils.e("-------$position")
            // Tapping the user's own trading account opens the personal page. Any other row opens
            // the signal page with its id and return rate.
            if (DbManager.getInstance().stAccountInfo.accountId == adapter.data[position].signalId) {
                openActivity(PersonalInformationActivity::class.java)
            } else {
                val bundle = Bundle().apply {
                    putString("signalId", adapter.data[position].signalId)
                    putString("return_rate", adapter.data[position].returnRate)
                }
                openActivity(SignalSourceActivity::class.java, bundle)
            }
        }
        timePeriod.setOnClickListener {
            // Each filter follows the same steps: store the pick, show its title, reload from page
            // one, then send an analytics event that carries only this filter's desc.
            showPopup(timePopTitleList, getString(R.string.time_period),timePeriodSelect){
                timePeriodSelect = it
                timePeriod.text = it.getItemTitle()
                requestData(true)
                LogUtils.w(GsonUtil.buildGson().toJson(it))
                pointSend(timePeriodDesc = it.desc ?: "-")
            }
        }
        returnAll.setOnClickListener {
            showPopup(returnTitleList, getString(R.string.return_filter_title), returnRateSelect){
                returnRateSelect = it
                returnAll.text = it.getItemTitle()
                requestData(true)
                LogUtils.w(GsonUtil.buildGson().toJson(it))
                pointSend(returnDesc = it.desc ?: "-")
            }
        }
        riskBand.setOnClickListener {
            showPopup(riskBandTitleList, getString(R.string.risk_band),riskBandSelect){
                riskBandSelect = it
                riskBand.text = it.getItemTitle()
                requestData(true)
                LogUtils.w(GsonUtil.buildGson().toJson(it))
                pointSend(riskBandDesc = it.desc ?: "-")
            }
        }
        profit.setOnClickListener {
            showPopup(winnerTitleList, getString(R.string.profit),winningRateSelect){
                winningRateSelect = it
                profit.text = it.getItemTitle()
                requestData(true)
                pointSend(profitDesc = it.desc ?: "-")
            }
        }
        checkBoxHighlightView.setOnClickListener {
            // Toggling the highlight only re-filters rows already loaded through updateList; no
            // new request is made.
            checkBoxHighlightView.isSelected = !checkBoxHighlightView.isSelected
            updateList()
        }
        
        timePeriodSelect = timePopTitleList[0]
        returnRateSelect = returnTitleList.last()
        riskBandSelect = riskBandTitleList.last()
        // Index 2 is the last entry of winnerTitleList, so all three value filters start on their
        // unfiltered entry and the time filter starts on one month.
        winningRateSelect = winnerTitleList[2]
        timePeriod.text = timePeriodSelect.getItemTitle()
        returnAll.text = returnRateSelect.getItemTitle()
        riskBand.text = riskBandSelect.getItemTitle()
        profit.text = winningRateSelect.getItemTitle()
        
    }

    fun openPending() {
        // The confirm button in showOpenPendingAccountDialog lands here, always asking for the
        // copy-trading account type.
        queryMT4AccountType(true)
    }

    fun queryMT4AccountType(isOpenStAccount: Boolean) {
        if (isOpenStAccount) {
            mPresenter.queryStAccountType()
        } else {
            // The MT4 query runs only when isFastClick returns true, so a quick series of taps
            // sends at most one request through this branch.
            if (ClickUtil.isFastClick()) {
                mPresenter.queryMT4AccountType()
            }
        }
    }

    override fun resMT4AccountSucceed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    override fun resMT4AccountFailed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    override fun initData() {
        super.initData()
        requestData(true)
    }
    override fun requestData(isRefresh: Boolean) {
        LogUtils.e("-----------")
        // Without a copy-trading login the list is keyed by the ordinary accountCd; otherwise it
        // uses the copy-trading accountId. A null from either becomes an empty string.
        val accId = if (!DbManager.getInstance().userInfo.isStLogin) {
            DbManager.getInstance().userInfo.accountCd
        } else {
            DbManager.getInstance().stAccountInfo.accountId
        }
        // A refresh clears the no-more-data state set by refreshNoMoreData, so paging works again
        // after the filters change.
        if (isRefresh) {
            mRefresh.setEnableLoadMore(true)
            mRefresh.setNoMoreData(false)
            mPresenter.refreshList(
                accId ?: "",
                "",
                timePeriodSelect.amtTo?.toInt() ?: 0,
                returnRateSelect.amtTo ?: "",
                riskBandSelect.amtTo ?: "",
                winningRateSelect.amtTo ?: "",
            )
        } else {
            mPresenter.loadMoreList(
                accId ?: "",
                "",
                timePeriodSelect.amtTo?.toInt() ?: 0,
                returnRateSelect.amtTo ?: "",
                riskBandSelect.amtTo ?: "",
                winningRateSelect.amtTo ?: "",
            )

        }
    }

    override fun refreshRv() {
        // An empty result clears the rows and shows the empty layout. Otherwise the rows are
        // redrawn and any load-more spinner on this fragment is stopped.
        if (mPresenter.dataList.size == 0) {
            adapter.setNewInstance(null)
            adapter.setEmptyView(R.layout.empty_recycler_product)
        } else {
            updateList()
            if (mRefresh.isLoading) {
                mRefresh.finishLoadMore()
            }
        }
    }

    /**
     * Runs on the main dispatcher, so the adapter is touched on the UI thread while waiting for
     * the presenter's deferred highest-data list.
     */
    private fun updateList() = MainScope().launch {
        if (checkBoxHighlightView.isSelected) {
            adapter.setList(mPresenter.getHighestDataList().await())
        } else {
            adapter.setList(mPresenter.dataList)
        }
    }

    override fun refreshFinish() {
        // The cast assumes this fragment is always hosted by CommunityFragment; any other parent
        // throws ClassCastException.
        val communityFragment = parentFragment as CommunityFragment
        communityFragment.finishRefresh(true)
        hideNetDialog()
    }
    
    override fun refreshNoMoreData() {
        // pageNum 1 means the empty page came from a refresh, so the parent ends its refresh and
        // marks no more data. Later pages end this fragment's load-more footer instead.
        if (mPresenter.pageNum == 1) {
            val communityFragment = parentFragment as CommunityFragment
            communityFragment.finishRefresh(true, true)
        } else {
            mRefresh.finishLoadMoreWithNoMoreData()
        }
        
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStopInfo(tag: String) {
        if (tag == "refresh_order_data_follower") {
            // Events can arrive after the view is destroyed. requestData touches mRefresh, so it
            // is skipped when no view exists.
            if (view == null) return
            requestData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCopyInfo(event: StSuccessEvent) = MainScope().launch {
        LogUtils.w(GsonUtil.buildGson().toJson(event))
        val data =
            adapter.data.firstOrNull { it.signalId == event.signalId }
                ?: return@launch
        event.isFollow?.let {
            data.isFollowed = it
        }
        event.isWatch?.let {
            data.isWatched = it
        }
        adapter.notifyDataSetChanged()
    }

    override fun addWatchFansSucceed(accId: String?) {
        // Posted on the global bus, so getCopyInfo in this fragment receives it as well and marks
        // the row watched.
        EventBus.getDefault().post(StSuccessEvent(accId, isWatch = true))
    }

    override fun removeWatchFansSucceed(accId: String?) {
        EventBus.getDefault().post(StSuccessEvent(accId, isWatch = false))
    }

    override fun getFanSuccess(watchOrFans: Boolean, signalId: String) {
        // Looks the row up by signalId rather than position, so the update still lands correctly
        // if the list was reordered or reloaded since the tap; no match changes nothing.
        adapter.data.firstOrNull { it.signalId == signalId }?.isWatched = watchOrFans
        adapter.notifyDataSetChanged()
    }

    override fun getError(msg: String?) {
        //mRefresh刷新状态
        if (mPresenter.pageNum == 1) {
            val communityFragment = parentFragment as CommunityFragment
            communityFragment.finishRefresh(false)
        } else {
            mRefresh.finishLoadMore(false)
        }
    }
    
    private fun showPopup(
        splitBeanList: List<SignalScreenDescList>,
        title: String,
        selectTitle: SignalScreenDescList,
        select: (info: SignalScreenDescList) -> Unit,
    ) {
        // The popup gets a mutable copy of the choices plus the current pick, so it can mark the
        // active entry without changing the lazy list.
        val popup = BottomListPopup(
            requireContext(),
            splitBeanList.toMutableList(),
            selectTitle
        )
        popup.selectTitle {
            select.invoke(it)
        }
        XPopup.Builder(context)
            .asCustom(popup)
            .show()
    }

    /**
     * Each key defaults to "-", so one event shows only the filter that changed. For example,
     * picking a return entry sends its desc under Return and "-" for the other three keys.
     */
    private fun pointSend(timePeriodDesc: String = "-", returnDesc: String = "-", riskBandDesc: String = "-", profitDesc: String = "-") {
        AppsFlyerBuryPoint.send(
            "ct_community_options_button_click",
            hashMapOf(
                "Time_period" to timePeriodDesc,
                "Return" to returnDesc,
                "Risk_band" to riskBandDesc,
                "Profit" to profitDesc
            )
        )
    }


    private fun showPauseCopyDialog() {
        BaseDialog(requireContext())
            .setTitle(R.string.please_note2.resourcesString())
            .setIcon(R.drawable.ic_exclamation_blue)
            .setMsg(R.string.please_switch_to_your_copy_trading_to_proceed.resourcesString())
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                // is_from 1 is passed to AccountManagerActivity when the user confirms a switch to
                // the copy-trading account.
                val bundle = Bundle()
                bundle.putInt("is_from", 1)
                openActivity(
                    AccountManagerActivity::class.java,
                    bundle
                )
            }
            .show()
    }

    private fun showOpenPendingAccountDialog(msg: String) {
        BaseDialog(requireContext())
            .setTitle(R.string.please_note2.resourcesString())
            .setIcon(R.drawable.ic_exclamation_blue)
            .setMsg(msg)
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                this.openPending()
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Matches the register call in initParam, so the bus drops its hold on this fragment when
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
