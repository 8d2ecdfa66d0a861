/*
 * Shows a paged list of signal providers that the user can copy, top up, watch or unwatch,
 * filtered by chips in a list header. A chip click runs filterClick, which sets the four query
 * fields and calls requestData. requestData asks the presenter to refresh or load more, and the
 * presenter answers through refreshRv, refreshNoMoreData, refreshFinish or getError. Watch results
 * are posted as StSuccessEvent and applied in getCopyInfo, which also receives the same event from
 * elsewhere. EventBus registration in initParam must be paired with the unregister in onDestroy.
 */
package cn.com.valbenia.signals.fragment

import cn.com.valbenia.common.utils.resourcesString
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.CustomItemDecoration
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.activity.StAddFollowActivity
import cn.com.valbenia.signals.activity.StCopyFollowActivity
import cn.com.valbenia.signals.adapter.CommunityAdapter
import cn.com.valbenia.signals.adapter.FastFilterAdapter
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.signals.event.StSuccessEvent
import cn.com.valbenia.signals.model.CommunityModel
import cn.com.valbenia.signals.presenter.CommunityContract
import cn.com.valbenia.signals.presenter.CommunityPresenter

import com.blankj.utilcode.util.LogUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.fragment_community_child.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, so the presenter drives list updates and paging state through the
 * overridden callbacks below.
 */
class CommunityFilterFragment : BaseFrameFragment<CommunityPresenter, CommunityModel>(),
    CommunityContract.View {

    /**
     * Shared by the click handlers, the EventBus handlers and refreshRv, all of which read rows
     * from adapter.data as CommunityFilterBean.
     */
    val adapter by lazy { CommunityAdapter() }

    private var clickPosition = 0

    /**
     * Inflated lazily with no parent, so its first access needs an attached context; initView is
     * the first place that touches it.
     */
    private val headerView by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.header_community_filter, null, false)
    }

    /**
     * Its selected state decides whether updateList shows the presenter's full dataList or the
     * list from getHighestDataList.
     */
    private val checkBoxHighlightView by lazy {
        headerView.findViewById<ImageView>(R.id.checkBoxHighlight)
    }

    private val headerAdapter by lazy {
        FastFilterAdapter(data = headerFilterTitleList)
    }
    /**
     * The order of these titles must match the indices handled in filterClick, because a chip's
     * adapter position is passed there as the filter index.
     */
    private val headerFilterTitleList by lazy {
        listOf<String>(
            getString(R.string.filter_highest_returns),
            getString(R.string.filter_most_copied_aum),
            getString(R.string.filter_most_traded),
            getString(R.string.filter_most_copied)
        )
    }

    /**
     * Sent as the "Position" analytics value; filterClick sets it to the chip index plus two, so
     * chip 1 gives "3", and it stays 0 until a chip is chosen.
     */
    private var pointPosition = 0
    val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }
    val logger by lazy {
        AppEventsLogger.newLogger(requireContext())
    }
    override fun resMT4AccountFailed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    override fun resMT4AccountSucceed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    override fun getContentView(): Int {
        return R.layout.fragment_community_child
    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        // The fast filter chips scroll horizontally inside the header of the main list.
        headerView.findViewById<RecyclerView>(R.id.fastFilterList).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(CustomItemDecoration(ScreenUtil.dip2px(requireContext(), 17f), ScreenUtil.dip2px(requireContext(), 17f),ScreenUtil.dip2px(requireContext(), 10f) ))
            adapter = headerAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    filterClick(position)

                }


            }
        }

        mRefresh.apply {
            // Pull-to-refresh is turned off here because refresh completion is reported to the
            // parent CommunityFragment; this layout only handles load more.
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
        }

        adapter.apply {
            addHeaderView(headerView)
            // Keeps the chip header visible when refreshRv swaps in the empty view, so the user
            // can still change the filter.
            headerWithEmptyEnable = true
        }
        mRefresh.setOnLoadMoreListener {
            requestData(isRefresh = false)
        }
        userList.layoutManager = LinearLayoutManager(requireContext())
        userList.adapter = adapter

        // Checks run in a fixed order before any action: login, then copy account under review,
        // then any follow order for this signal in PENDING_CLOSE, then the clicked view.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            //没有登录跳转登录
            if(!DbManager.getInstance().isLogin()) {
                openActivity(LoginActivity::class.java)
                return@setOnItemChildClickListener
            }

            LogUtils.w(GsonUtil.buildGson().toJson(adapter.data[position]))
            //st账户审核中
            val havingAuditWritesStAccount =
                DbManager.getInstance().userInfo.havingAuditWritesStAccount
            if (havingAuditWritesStAccount) {
                ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                return@setOnItemChildClickListener
            }
            // Any matching follow order that is still closing blocks both copy and watch for this
            // row.
            TradeDataUtils.getInstance().stShareFollowOrderList.forEach {
                if (it.signalAccountId == (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId) {
                    //正在停止跟单中的
                    if ("PENDING_CLOSE" == it.followingStatus) {
                        ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                        return@setOnItemChildClickListener
                    }
                }
            }
            when (view.id) {
                R.id.bt_copy -> {
                    //未开通正式账户或开通正式账户未入金（注册模拟账户，正式账户未入金,开通模拟账户，正式账号待审核）
                    val accountNum = DbManager.getInstance().userInfo.openAccountType
                    // openAccountType 1 or 2 stops the action with the pending-account dialog;
                    // every other value goes on to the copy trading login check.
                    if (accountNum in 1..2) { // 1.开通正式账号，但是还未入金。2.注册模拟账户，但是正式账户未入金.
                        showOpenPendingAccountDialog(R.string.you_can_copy_only_after.resourcesString())
                    } else {
                        //未登录st账户，提示切换到跟单账户
                        if (!DbManager.getInstance().userInfo.isStLogin) {
                            showPauseCopyDialog()
                        } else {
                            //如果是已经跟单的去续费=进入快捷跟单，如果是没跟单的，去跟单
                            val signalFollowerBean =
                                adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean
                            // Already followed: opens StAddFollowActivity with the index of the
                            // matching entry in stShareFollowOrderList. If several entries match,
                            // one activity is opened for each.
                            if (signalFollowerBean.isFollow()) {
                                AppsFlyerBuryPoint.send("ct_add_funds_button_click", hashMapOf("Position" to "$pointPosition", "Instrument_name" to "-", "Top_traders" to "${signalFollowerBean.signalName}"))
                                TradeDataUtils.getInstance().stShareFollowOrderList.forEachIndexed { index, any ->
                                    if (any.signalAccountId == signalFollowerBean.signalId) {
                                        val bundle=Bundle()
                                        bundle.putInt("COPY_POSITION_POSITION",index)
                                        bundle.putString("signalId",signalFollowerBean.signalId)
                                        openActivity(StAddFollowActivity::class.java,bundle)
                                    }
                                }

                            } else {
                                AppsFlyerBuryPoint.send("ct_copy_button_click", hashMapOf("Position" to "$pointPosition", "Instrument_name" to "-", "Top_traders" to "${signalFollowerBean.signalName}"))
                                val bundle = Bundle()

                                // The third argument is always 100.0 here. A null accountLevel
                                // becomes 0, and isWatched is passed as its string form.
                                val copySignalModel = CopySignalData(signalFollowerBean.signalName,
                                        signalFollowerBean.signalId,
                                        100.0,
                                        signalFollowerBean.profilePictureUrl,
                                        signalFollowerBean.accountLevel ?: 0, signalFollowerBean.isWatched.toString(),
                                        signalFollowerBean.returnRate)
                                bundle.putSerializable("COPY_SIGNAL", copySignalModel)

                                openActivity(StCopyFollowActivity::class.java, bundle)
                            }
                        }

                    }
                }
                R.id.iv_love_user -> {
                    //未开通正式账户或开通正式账户未入金（注册模拟账户，正式账户未入金）
                    val accountNum = DbManager.getInstance().userInfo.openAccountType
                    if (accountNum in 1..2) { // 1.开通正式账号，但是还未入金。2.注册模拟账户，但是正式账户未入金.
                        showOpenPendingAccountDialog(R.string.you_can_follow_only_after.resourcesString())
                    } else {
                        //未登录st账户，提示切换到跟单账户
                        if (!DbManager.getInstance().userInfo.isStLogin) {
                            showPauseCopyDialog()
                        } else {
                            // Chooses remove or add from the row's current isWatched. The row is
                            // only changed later, when the presenter calls back.
                            if ((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).isWatched) {
                                AppsFlyerBuryPoint.send("ct_unfavourite_button_click",hashMapOf("Position" to "$pointPosition","Instrument_name" to "-","Top_traders" to "${(adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalName}"))
                                // getFanSuccess finds the row again by this signalId when the
                                // call returns.
                                mPresenter.removeWatchFans((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId, position)
                            } else {
                                AppsFlyerBuryPoint.send("ct_favourite_button_click",hashMapOf("Position" to "$pointPosition","Instrument_name" to "-","Top_traders" to "${(adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalName}"))
                                //关注
                                mPresenter.addWatchFans((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId, position)
                            }

                        }


                    }
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.e("-------" + position)
            // A row for the user's own copy trading account opens PersonalInformationActivity. Any
            // other row opens SignalSourceActivity with its signalId and return_rate.
            if (DbManager.getInstance().stAccountInfo.accountId != (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId) {
                val bundle = Bundle()
                bundle.putString("signalId", (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId)
                bundle.putString("return_rate",(adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).returnRate)
                openActivity(SignalSourceActivity::class.java, bundle)
            } else {
                openActivity(PersonalInformationActivity::class.java)
            }
        }

        checkBoxHighlightView.setOnClickListener {
            // Re-renders from data the presenter already holds; no new request is sent.
            checkBoxHighlightView.isSelected = !checkBoxHighlightView.isSelected
            updateList()

        }
    }

    /**
     * 提示用户切换到跟单账户
     */
    private fun showPauseCopyDialog() {
        BaseDialog(requireContext()).setTitle(R.string.please_note2.resourcesString()).setIcon(R.drawable.ic_exclamation_blue)
            .setMsg(R.string.please_switch_to_your_copy_trading_to_proceed.resourcesString())
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                // is_from = 1 is passed to AccountManagerActivity, which reads it on its side.
                var bundle = Bundle().apply {
                    putInt("is_from", 1)
                }
                openActivity(AccountManagerActivity::class.java, bundle)

            }
            .show()
    }


    /**
     * 开通正式账户或者开通正式账户未入金
     */
    private fun showOpenPendingAccountDialog(msg: String) {
        BaseDialog(requireContext())
            .setIcon(R.drawable.ic_exclamation_blue)
            .setTitle(R.string.please_note2.resourcesString())
            .setMsg(msg)
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                // Confirming calls queryStAccountType through openPending; its results arrive in
                // resMT4AccountSucceed and resMT4AccountFailed, which do nothing here.
                openPending()
            }.show()

    }

    fun openPending() {
        queryMT4AccountType(true)
    }

    /**
     * true queries the copy trading account type at once. false calls queryMT4AccountType only
     * when ClickUtil.isFastClick() returns true.
     */
    fun queryMT4AccountType(isOpenStAccount: Boolean) {
        if (isOpenStAccount) {
            mPresenter.queryStAccountType()

        } else {
            if (ClickUtil.isFastClick()) {
                mPresenter.queryMT4AccountType()
            }
        }
    }

    /**
     * Updates the chip highlight, the row type and pointPosition, then sets the query fields and
     * always refreshes from page one. Example: index 2 gives timePeriod 3, returnRate ">0",
     * riskband "<=6" and an empty winningRate. headerFilterTitleList is indexed first, so the
     * index must be within its four entries.
     */
    private fun filterClick(position: Int) {
        headerAdapter.selectTitle = headerFilterTitleList[position]
        adapter.setType(position)
        headerAdapter.notifyDataSetChanged()
        pointPosition = position + 2
        when (position) {
            0 -> {
                timePeriod = 3
                returnRate = ">10"
                riskband = ""
                winningRate = ">10"
                requestData(true)
            }
            1 -> {
                timePeriod = 12
                returnRate = ">0"
                riskband = ""
                winningRate = ""
                requestData(true)
            }
            2 -> {
                timePeriod = 3
                returnRate = ">0"
                riskband = "<=6"
                winningRate = ""
                requestData(true)
            }
            3 -> {
                timePeriod = 1
                returnRate = ">0"
                riskband = ""
                winningRate = ""
                requestData(true)
            }
            else -> {
                timePeriod = 1
                returnRate = ""
                riskband = ""
                winningRate = ""
                requestData(true)
            }
        }

    }

    override fun initData() {
        super.initData()
        // The first load uses the field defaults declared at the end of the class, because no chip
        // has been chosen yet.
        requestData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBottomData(bottomData: DiscoveryBottomData) {
        // Only events for page position 0 belong to this list; fitterIndex is then handled as if
        // that chip had been clicked.
        if (bottomData.pagePosition != 0) {
            return
        }
        filterClick(bottomData.fitterIndex)

    }

    /**
     * 跟单数据变化时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStopInfo(tag: String) {
        // Reacts only to this tag. It returns when the view is gone, because requestData touches
        // mRefresh.
        if (tag == "refresh_order_data_follower") {
            if (view == null) return
            requestData(true)
        }
    }

    /**
     * 得到跟单，与报表返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCopyInfo(stSuccessEvent: StSuccessEvent) = MainScope().launch {
        LogUtils.w(GsonUtil.buildGson().toJson(stSuccessEvent))
        adapter.data.find {
            (it as CommunityFilterTotalBean.CommunityFilterBean).signalId == stSuccessEvent.signalId
        }?.let { item ->
            (item as CommunityFilterTotalBean.CommunityFilterBean).run {
                stSuccessEvent.isFollow?.let {
                    isFollowed = stSuccessEvent.isFollow == true
                }
                stSuccessEvent.isWatch?.let {
                    isWatched = stSuccessEvent.isWatch == true
                }
            }
            adapter.notifyDataSetChanged()
        }

    }


    /**
     * The account number is userInfo.accountCd when the copy trading account is not logged in,
     * otherwise stAccountInfo.accountId; a null becomes "". The second query argument is always
     * "".
     */
    override fun requestData(isRefresh: Boolean) {
        val accountNo = if (!DbManager.getInstance().userInfo.isStLogin) {
            DbManager.getInstance().userInfo.accountCd
        } else {
            DbManager.getInstance().stAccountInfo.accountId
        }
        if (isRefresh) {
            // A refresh re-enables load more and clears the no-more-data flag that
            // refreshNoMoreData may have set on the footer.
            mRefresh.setEnableLoadMore(true)
            mRefresh.setNoMoreData(false)

            mPresenter.refreshList(accountNo ?: "", "", timePeriod, returnRate, riskband, winningRate)
        } else {
            mPresenter.loadMoreList(accountNo ?: "", "", timePeriod, returnRate, riskband, winningRate)
        }

    }

    /**
     * An empty presenter list clears the rows and shows the empty layout. Any other result is
     * shown through updateList, and the footer's load more is closed.
     */
    override fun refreshRv() {
        if (mPresenter.dataList.size == 0) {
            adapter.apply {
                setNewInstance(null)
                setEmptyView(R.layout.empty_recycler_product)
            }
        } else {
            updateList()

            mRefresh.finishLoadMore()
        }

    }

    /**
     * Runs in a coroutine because the highlighted list comes from a deferred result that has to be
     * awaited before setList.
     */
    private fun updateList() = MainScope().launch{
        if (!checkBoxHighlightView.isSelected) {
            adapter.setList(mPresenter.dataList)
        } else {
            adapter.setList(mPresenter.getHighestDataList().await())
        }
    }

    /**
     * The cast requires this fragment to be hosted by CommunityFragment, which owns the
     * pull-to-refresh state.
     */
    override fun refreshFinish() {
        (parentFragment as CommunityFragment).finishRefresh(true)
    }

    override fun refreshNoMoreData() {
        // On page one the parent's refresh is ended with no-more-data; on later pages only this
        // list's load more footer is.
        if (mPresenter.pageNum == 1) {
            (parentFragment as CommunityFragment).finishRefresh(true, true)
        } else {
            mRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun addWatchFansSucceed(accId: String?) {
        LogUtils.w(accId)
        // Posting rather than changing the row directly lets getCopyInfo, here or in any other
        // subscriber, apply the new isWatched to rows with this id.
        val stSuccessEvent = StSuccessEvent(accId, isWatch = true)
        EventBus.getDefault().post(stSuccessEvent)
    }

    override fun removeWatchFansSucceed(accId: String?) {
        LogUtils.w(accId)
        val stSuccessEvent = StSuccessEvent(accId, isWatch = false)
        EventBus.getDefault().post(stSuccessEvent)
    }

    override fun getFanSuccess(watchOrFans: Boolean, signalId: String) {
        LogUtils.w(signalId)
        // The row is found by the signalId the request was sent for, so a list replaced
        // meanwhile does not change a different row.
        adapter.data.firstOrNull { it.signalId == signalId }?.isWatched = watchOrFans
        adapter.notifyDataSetChanged()

    }

    override fun getError(msg: String?) {
        // Same split as refreshNoMoreData: a failed first page ends the parent's refresh, a failed
        // later page ends this footer's load more.
        if (mPresenter.pageNum == 1) {
            (parentFragment as CommunityFragment).finishRefresh(false)
        } else {
            mRefresh.finishLoadMore(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initParam; without it the bus keeps delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Query fields shared by filterClick and requestData; they keep the last chip's values for
     * every later refresh and load more.
     */
    private var timePeriod = 1
    private var returnRate = ""
    private var riskband = ""
    private var winningRate = ""


}
