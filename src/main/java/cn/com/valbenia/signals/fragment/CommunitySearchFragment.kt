/*
 * Shows a searchable list of signal accounts in a list whose header holds a search-mode picker, a
 * text box, a category picker and a highlight toggle. requestData turns the header state into a
 * search term and type and passes them to the presenter. The presenter answers through refreshRv,
 * refreshNoMoreData, refreshFinish, getFanSuccess or getError, which fill the adapter and end the
 * refresh or load-more states. Row taps pass login, review and pending-close checks before they
 * open copy, follow or profile screens or ask the presenter to watch or unwatch. EventBus is
 * registered in initParam and unregistered in onDestroy, and StSuccessEvent posts update the flags
 * of the matching row.
 */
package cn.com.valbenia.signals.fragment

import cn.com.valbenia.common.utils.resourcesString
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.BottomListPopup
import cn.com.valbenia.common.view.SelectTitle
import cn.com.valbenia.common.view.SelectTitleImpl
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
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
import com.lxj.xpopup.core.BasePopupView

import kotlinx.android.synthetic.main.fragment_community_child.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunitySearchFragment : BaseFrameFragment<CommunityPresenter, CommunityModel>(), CommunityContract.View {

    /**
     * Holds the rows taken from mPresenter.dataList or from the highlighted list, with headerView
     * added as its header in initView.
     */
    internal val adapter: CommunityAdapter by lazy {
        CommunityAdapter()

    }
    /**
     * Inflated with no parent on first use, so the first access of any header view below inflates
     * it.
     */
    private val headerView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.header_community_search, null, false)
    }

    private val nickNameView: TextView by lazy {
        headerView.findViewById(R.id.nickName)
    }
    private val searchView: EditText by lazy {
        headerView.findViewById(R.id.search)
    }
    private val sortOptionView: TextView by lazy {
        headerView.findViewById(R.id.selectText)
    }
    private val searchIconView: ImageView by lazy {
        headerView.findViewById(R.id.searchIcon)
    }
    private val checkBoxHighlightView: ImageView by lazy {
        headerView.findViewById(R.id.checkBoxHighlight)
    }

    /**
     * Order matters: index 0 is the default set in initView, and index 2 is the mode that swaps
     * the text box for the category picker, matched by title.
     */
    private val searchOptions: List<SelectTitle> by lazy {
        arrayListOf(
            SelectTitle(getString(R.string.name_nick)),
            SelectTitle(getString(R.string.symbol)),
            SelectTitle(getString(R.string.sort_by)),
        )
    }
    /**
     * Each title must equal one of the strings that requestData maps to a category key; a title
     * that matches none is sent with its spaces removed.
     */
    private val sortOptions: List<SelectTitle> by lazy {
        mutableListOf(
            SelectTitle(getString(R.string.share_cfds)),
            SelectTitle(getString(R.string.indices)),
            SelectTitle(getString(R.string.commodities)),
            SelectTitle(getString(R.string.forex)),
            SelectTitle(getString(R.string.crypto)),
            SelectTitle(getString(R.string.metals))
        )
    }

    /**
     * The current search mode, read by title in requestData; null or an unknown title sends the
     * text with an empty searchType.
     */
    private var searchOptionTitle: SelectTitle? = null

    /**
     * The category used in sort mode, set to the first entry in initView.
     */
    private var sortOptionTitle: SelectTitle? = null


    /**
     * FirebaseAnalytics谷歌分析埋点
     */
    val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * facebook分析sdk
     */
    val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(requireContext())
    }


    override fun initParam() {
        super.initParam()
        // Events reach getStopInfo and getCopyInfo only between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        // Pull-to-refresh is off here; a refresh is ended on the parent CommunityFragment in
        // refreshFinish, and only load-more is handled by this layout.
        mRefresh.setEnableRefresh(false)
        adapter.addHeaderView(headerView)
        // Keeps the search header visible when the empty view is shown, so the user can change the
        // search after no results.
        adapter.headerWithEmptyEnable = true
        userList!!.layoutManager = LinearLayoutManager(requireContext())
        userList!!.adapter = adapter
        mRefresh!!.setOnLoadMoreListener {
            LogUtils.e("-----------")
            requestData(false)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            LogUtils.e("-------" + position)
            // The guards run in order: not logged in opens login, an account under review shows a
            // toast, and a follow order for this signal with status PENDING_CLOSE shows a toast.
            // Only after all three does the clicked view get handled.
            if (!DbManager.getInstance().isLogin()) {
                openActivity(LoginActivity::class.java)
                return@setOnItemChildClickListener
            }
            if (DbManager.getInstance().userInfo.havingAuditWritesStAccount) {
                ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                return@setOnItemChildClickListener
            }
            for (bean in TradeDataUtils.getInstance().stShareFollowOrderList) {
                if (bean.signalAccountId == adapter.data[position].signalId && bean.followingStatus == "PENDING_CLOSE") {
                    ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                    return@setOnItemChildClickListener
                }
            }

            when (view.id) {
                // 跟单 取消跟单
                R.id.bt_copy -> {
                    // openAccountType 1 or 2 shows a dialog whose confirm button calls
                    // openPending, which asks the presenter for the ST account type.
                    if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_copy_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    if (!DbManager.getInstance().userInfo.isStLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }
                    val bean = adapter.data[position]
                    LogUtils.w(bean)
                    // A followed signal opens StAddFollowActivity with the index of the matching
                    // order in stShareFollowOrderList; if several orders match, one activity is
                    // started per match.
                    if (bean.isFollow()) {
                        for ((index, item) in TradeDataUtils.getInstance().stShareFollowOrderList.withIndex()) {
                            if (item.signalAccountId == bean.signalId) {
                                val bundle = Bundle()
                                bundle.putInt("COPY_POSITION_POSITION", index)
                                bundle.putString("signalId", bean.signalId)
                                openActivity(StAddFollowActivity::class.java, bundle)
                            }
                        }
                    } else {
                        val bundle = Bundle()
                        // The third argument is a fixed 100.0, a null accountLevel becomes 0, and
                        // isWatched is passed as the text "true" or "false".
                        bundle.putSerializable(
                            "COPY_SIGNAL", CopySignalData(
                                bean.signalName,
                                bean.signalId,
                                100.0,
                                bean.profilePictureUrl,
                                bean.accountLevel ?: 0,
                                bean.isWatched.toString(),
                                bean.returnRate,
                            )
                        )
                        openActivity(StCopyFollowActivity::class.java, bundle)
                    }
                }
                // 关注 取消关注
                R.id.iv_love_user -> {
                    if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_follow_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    if (!DbManager.getInstance().userInfo.isStLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }
                    // The presenter gets the signalId and position; results come back through
                    // getFanSuccess and add/removeWatchFansSucceed.
                    if (adapter.data[position].isWatched) {
                        mPresenter.removeWatchFans(adapter.data[position].signalId, position)
                    } else {
                        mPresenter.addWatchFans(adapter.data[position].signalId, position)
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            LogUtils.e("-------" + position)
            // Tapping your own signal, where stAccountInfo.accountId equals signalId, opens
            // PersonalInformationActivity instead of the signal page.
            if (DbManager.getInstance().stAccountInfo.accountId != adapter.data[position].signalId) {
                val bundle = Bundle()
                bundle.putString("signalId", adapter.data[position].signalId)
                bundle.putString("return_rate", adapter.data[position].returnRate)
                openActivity(SignalSourceActivity::class.java, bundle)
            } else {
                openActivity(PersonalInformationActivity::class.java)
            }
        }
        nickNameView.setOnClickListener {
            // Picking the sort mode hides the text box (INVISIBLE keeps its space) and shows the
            // category picker, then searches at once. Other modes only swap the views back and
            // wait for the search icon or the keyboard search action.
            showPopup(searchOptions.toMutableList(), searchOptionTitle) {
                searchOptionTitle = it
                nickNameView.text = it.getItemTitle()
                if (it.title == searchOptions[2].title) {
                    sortOptionView.visibility = View.VISIBLE
                    searchView.visibility = View.INVISIBLE
                    requestData(true)
                } else {
                    sortOptionView.visibility = View.INVISIBLE
                    searchView.visibility = View.VISIBLE
                }
            }
        }
        sortOptionView.setOnClickListener {
            showPopup(sortOptions.toMutableList(), sortOptionTitle) {
                sortOptionTitle = it
                sortOptionView.text = it.getItemTitle()
                requestData(true)
            }
        }
        searchIconView.setOnClickListener { requestData(true) }
        // Only IME_ACTION_SEARCH starts a search and consumes the event; other actions return
        // false so their default handling still runs.
        searchView.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestData(true)
                true
            } else false
        }
        // Sets the nickname mode as the default before any request, so the first requestData maps
        // to NICKNAME.
        nickNameView.text = searchOptions[0].title
        searchOptionTitle = searchOptions[0]
        if (sortOptions.isNotEmpty()) sortOptionTitle = sortOptions[0]
        checkBoxHighlightView.setOnClickListener {
            // Toggling the highlight redraws the data already loaded, without a new request.
            checkBoxHighlightView.isSelected = !checkBoxHighlightView.isSelected
            updateList()
        }
    }

    /**
     * Returns true when the option count differs from shareGoodList. Otherwise it is true only if
     * each group name equals the title at the same index. For example, six options against five
     * groups gives true at once. Six equal pairs with one title different gives false.
     */
    private fun checkOption(): Boolean {
        return if (sortOptions.size != TradeDataUtils.getInstance().shareGoodList.size) {
            true
        } else sortOptions.mapIndexed { index, i ->
            TradeDataUtils.getInstance().shareGoodList[index].groupname == i.getItemTitle()
        }.reduce { acc, b ->
            acc && b
        }
    }

    private fun showPauseCopyDialog() {
        // Confirming opens AccountManagerActivity with is_from set to 1.
        BaseDialog(requireContext())
            .setTitle(R.string.please_note2.resourcesString())
            .setIcon(R.drawable.ic_exclamation_blue)
            .setMsg(R.string.please_switch_to_your_copy_trading_to_proceed.resourcesString())
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                val bundle = Bundle().apply {
                    putInt("is_from", 1)
                }
                openActivity(AccountManagerActivity::class.java, bundle)
            }.show()
    }

    private fun showOpenPendingAccountDialog(string: String) {
        // Confirming calls openPending, which runs queryMT4AccountType(true) and so
        // presenter.queryStAccountType.
        BaseDialog(requireContext())
            .setTitle(R.string.please_note2.resourcesString())
            .setMsg(
                string
            ).setIcon(R.drawable.ic_exclamation_blue)
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                openPending()
            }.show()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * An empty presenter list clears the adapter and shows the empty layout. Otherwise updateList
     * fills it. Both paths end a running load-more so its spinner stops.
     */
    override fun refreshRv() {
        LogUtils.e(mPresenter.dataList.size)
        if (mPresenter.dataList.size == 0) {
            adapter.setNewInstance(null)
            adapter.setEmptyView(R.layout.empty_recycler_product)
            if (mRefresh!!.isLoading) {
                mRefresh!!.finishLoadMore()
            }
            return
        } else {
            updateList()
            if (mRefresh!!.isLoading) {
                mRefresh!!.finishLoadMore()
            }
        }
    }

    /**
     * Each call starts a coroutine on a new MainScope. With the highlight on, it waits for the
     * Deferred from getHighestDataList before setting the rows.
     */
    private fun updateList() = MainScope().launch {
        if (!checkBoxHighlightView.isSelected) {
            adapter.setList(mPresenter.dataList)
        } else {
            adapter.setList(mPresenter.getHighestDataList().await())
        }
    }

    /**
     * Maps the mode title to a type and a term. Nickname sends NICKNAME and the typed text, symbol
     * sends PRODUCT and the typed text, and sort by sends SORT with a category key. For example,
     * sort by with the forex title selected sends ("Forex", "SORT").
     */
    override fun requestData(isRefresh: Boolean) {
        LogUtils.e("-----------")
        var searchType = ""
        val searchData: String = when (searchOptionTitle?.getItemTitle()) {
            resources.getString(R.string.name_nick) -> {
                searchType = "NICKNAME"
                searchView.text.toString()
            }
            resources.getString(R.string.symbol) -> {
                searchType = "PRODUCT"
                searchView.text.toString()
            }
            resources.getString(R.string.sort_by) -> {
                searchType = "SORT"
                when (sortOptionTitle?.getItemTitle()) {
                    resources.getString(R.string.share_cfds) -> "ShareCFDs"
                    resources.getString(R.string.indices) -> "Indices"
                    resources.getString(R.string.commodities) -> "Commodities"
                    resources.getString(R.string.forex) -> "Forex"
                    resources.getString(R.string.crypto) -> "Crypto"
                    resources.getString(R.string.metals) -> "Metals"
                    else -> sortOptionTitle?.getItemTitle()?.replace(" ", "") ?: ""
                }
            }
            else -> {
                searchView.text.toString()
            }
        }
        // A refresh clears the no-more-data flag and re-enables load-more, so paging can resume
        // after an earlier end; load-more lets the presenter fetch the next page.
        if (isRefresh) {
            mPresenter.getSearchSignalRefresh(searchData, searchType)
            mRefresh!!.setNoMoreData(false)
            mRefresh!!.setEnableLoadMore(true)
        } else {
            mPresenter.getSearchSignalLoadMore(searchData, searchType)
        }
    }

    /**
     * The parent fragment must be a CommunityFragment, because the cast throws otherwise.
     */
    override fun refreshFinish() {
        (parentFragment as CommunityFragment).finishRefresh(true)
        hideNetDialog()
    }

    override fun refreshNoMoreData() {
        // pageNum 1 means the first page was also the last, so the parent's refresh ends with its
        // no-more-data flag. For later pages, this layout's load-more ends instead.
        if (mPresenter.pageNum == 1) {
            (parentFragment as CommunityFragment).finishRefresh(true, true)
        } else {
            mRefresh!!.finishLoadMoreWithNoMoreData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStopInfo(tag: String) {
        // Only this tag acts. It returns when the view is gone, because requestData reads the
        // header views and mRefresh. It sets callByOnApplication on the presenter before the
        // refresh.
        if (tag == "refresh_order_data_follower") {
            if (view == null) return
            mPresenter.callByOnApplication = true
            requestData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCopyInfo(event: StSuccessEvent) = MainScope().launch {
        LogUtils.w(GsonUtil.buildGson().toJson(event))
        // Only the first row with this signalId changes, and a null field in the event leaves that
        // flag as it was; with no match, nothing is redrawn.
        adapter.data.firstOrNull { it.signalId == event.signalId }?.apply {
            event.isFollow?.let {
                isFollowed = it
            }
            event.isWatch?.let {
                isWatched = it
            }
            adapter.notifyDataSetChanged()
        }

    }

    override fun resMT4AccountSucceed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    override fun resMT4AccountFailed(resMT4AccountTypeModel: MT4AccountTypeBean) {

    }

    fun openPending() {
        queryMT4AccountType(true)
    }

    /**
     * The true path asks the presenter for the ST account type at once. The false path asks for
     * the MT4 type only when ClickUtil.isFastClick returns true.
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


    override fun addWatchFansSucceed(accId: String?) {
        // The event goes back through the bus to getCopyInfo, which sets isWatched on the matching
        // row.
        EventBus.getDefault().post(StSuccessEvent(accId, isWatch = true))
    }

    override fun removeWatchFansSucceed(accId: String?) {
        EventBus.getDefault().post(StSuccessEvent(accId, isWatch = false))
    }

    override fun getFanSuccess(watchOrFans: Boolean, signalId: String) {
        // Looks up the row by the signalId the request was sent for, so a replaced list does not
        // change a different row.
        adapter.data.firstOrNull { it.signalId == signalId }?.isWatched = watchOrFans
        // Redraws the whole list even when no row matched.
        adapter.notifyDataSetChanged()

    }

    /**
     * Ends both load-more (marked failed) and refresh, so neither is left spinning; msg is not
     * shown.
     */
    override fun getError(msg: String?) {
        mRefresh!!.finishLoadMore(false)
        mRefresh!!.finishRefresh()
    }

    private fun showPopup(
        options: List<SelectTitle>,
        selectTitle: SelectTitle?,
        select: (SelectTitle) -> Unit
    ) {
        // selectTitle must be a SelectTitleImpl or null, because the cast throws otherwise; the
        // popup gets its own copy of the options.
        val popup = BottomListPopup(
            requireContext(),
            options.toMutableList(),
            selectTitle as SelectTitleImpl?
        )
        popup.selectTitle(select)
        XPopup.Builder(context).asCustom(popup as BasePopupView).show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initParam.
        EventBus.getDefault().unregister(this)

    }

    override fun getContentView(): Int {
        // This layout supplies mRefresh and userList through the synthetic import.
        return R.layout.fragment_community_child
    }


}
