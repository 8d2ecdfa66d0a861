/*
 * Shows one copy-trading signal that the user follows and lets them manage that copy. initParam
 * reads the signal id and matches it against the shared follow-order list in TradeDataUtils.
 * initData then fetches the signal profile, and setSignalInfo fills the header from the reply and
 * resolves copyPosition. copyPosition gates the tab pager, the manage menu and the add, remove and
 * stop-loss screens. Pause, resume and stop requests report success by posting
 * REQUEST_ST_COPY_TRADING_ORDERS on EventBus and closing the screen, while an
 * APPLICATION_DISCONNECTED_DATA event reloads the profile. The deposit button branches on login
 * state and the stored open-account type.
 */
package cn.com.valbenia.signals.activity

import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.numCurrencyFormat
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePager2Adapter
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.StBaseData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.fragment.StSignalFollowPortfolioFragment
import cn.com.valbenia.signals.fragment.StSignalFollwedHistoryFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_st_signal_followed.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StSignalFollowedActivity : BaseActivity() {

    /**
     * Menu labels for the more button, built by setManageType. The list stays null until a
     * matching follow order is found, and while it is null or empty the more button does nothing.
     */
    private var manageType: MutableList<String>? = null
    private var signalId: String? = null
    /**
     * Last profile returned by getSignalInfoNew. It is also handed, as a Serializable extra, to
     * the add, remove and stop-loss screens.
     */
    private var signalData: StSignalInfoData? = null
    private var property: Double? = null

    /**
     * Set in initParam when any shared follow order for this signal has followingStatus
     * PENDING_CLOSE. While it is set, the main button only shows a toast.
     */
    private var isPendingClosed = false


    /**
     * First shared follow order whose signalAccountId equals signalId, or null when none matches.
     * Pause, resume and stop read their status and portfolioId from here, not from copyPosition.
     * onRefresh looks it up again.
     */
    var signalSource : StFollowOrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_st_signal_followed)
        // The isRegistered check keeps a second register call from running for the same instance,
        // since EventBus rejects duplicate registration. The matching unregister is in onDestroy.
        EventBus.getDefault().apply {
            if (!this.isRegistered(this@StSignalFollowedActivity)) {
                this.register(this@StSignalFollowedActivity)
            }
        }
    }

    /**
     * Holds the two pager pages. It is filled only once, inside the tab guard in setTabViewPager.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun initParam() {
        super.initParam()
        // Falls back to an empty id when the extra is missing. The same id is then compared with
        // signalAccountId in the shared list and sent to the profile request.
        signalId = (intent.extras?.getString("signalId", "")).ifNull()
        signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId ==  signalId}
        openAccountType = DbManager.getInstance().userInfo.openAccountType
        // Every entry is checked, so one PENDING_CLOSE order for this signal is enough to relabel
        // the button and hide the more icon.
        TradeDataUtils.getInstance().stShareFollowOrderList?.forEach {
            if (it.signalAccountId == signalId && it.followingStatus == "PENDING_CLOSE"){
                isPendingClosed = true
                tv_add_funds.text = getString(R.string.copy)
                iv_more.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        super.initData()
        getSignalProfile(false)
    }

    override fun initListener() {
        super.initListener()

        ivLeft.setOnClickListener(this)
        tv_add_funds.setOnClickListener(this)
        iv_more.setOnClickListener(this)
    }

    /**
     * Builds the open-positions and history pages for the follow order at copyPosition. Without a
     * resolved position it builds nothing.
     */
    private fun setTabViewPager() {
        if (copyPosition == -1) return

        val item = TradeDataUtils.getInstance().stShareFollowOrderList?.getOrNull(copyPosition)
        //添加tab
        val tabTextList: MutableList<String?> = mutableListOf<String?>().apply {
            add(getString(R.string.open_positions))
            add(getString(R.string.history))
        }
        title_account.text = title_account.text.toString()
        // When the list no longer has an entry at copyPosition, the history page falls back to the
        // stored ST account id. The portfolio falls back to signalId, and then to an empty id.
        val mStAccountId = item?.accountId ?: DbManager.getInstance().getStAccountInfo().accountId
        val mPortfolioID = item?.portfolioId ?: signalId ?: ""
        // Tabs and fragments are created only while the layout has no tabs. A second profile load,
        // for example from onRefresh, therefore does not add duplicate pages.
        if (mTabLayout.getTabAt(0) == null) {
            fragmentList.add(StSignalFollowPortfolioFragment.newInstance(copyPosition))
            fragmentList.add(StSignalFollwedHistoryFragment.newInstance(mStAccountId, mPortfolioID ))
            vp_viewPager.adapter = BasePager2Adapter(this, fragmentList)
            for (text in tabTextList) {
                mTabLayout.addTab(mTabLayout.newTab().setText(text))
            }
            tabTextList.forEachIndexed { index, s ->
                val tabAtIndex = mTabLayout.getTabAt(index)
                tabAtIndex?.text = s
            }
            // The mediator labels each tab from tabTextList by pager position. A position past the
            // list gets an empty label.
            TabLayoutMediator(mTabLayout, vp_viewPager) { tab, position ->
                tab.text = tabTextList.getOrNull(position) ?: ""
            }.attach()
        }
    }

    /**
     * Index into TradeDataUtils' stShareFollowOrderList for the copy of this signal. A value of -1
     * means no match was found, and the tabs, the menu and the menu actions 0 to 2 are then
     * skipped.
     */
    var copyPosition = -1
    /**
     * Copied from stored user info in initParam and only read by onBtnDepositClicked.
     */
    private var openAccountType = 0
    /**
     * isRefreshing only decides whether the tabs and menu are rebuilt. Both callers in this class
     * pass false.
     */
    private fun getSignalProfile(isRefreshing: Boolean) {
        showNetDialog()
        // The ST account id is sent only when the user is logged into the ST account. Otherwise an
        // empty id goes with the signal id.
        val accountId = if (DbManager.getInstance().userInfo.isStLogin) {
            DbManager.getInstance().getStAccountInfo().accountId
        } else ""
        HttpUtils.loadData(RetrofitHelper.getStHttpService().getSignalInfoNew(accountId, signalId), object : BaseObserver<StSignalInfoBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                // Registers the subscription with the activity's rxManager. The same pattern is
                // used in every request in this class.
                rxManager.add(d)
            }

            override fun onNext(response: StSignalInfoBean?) {
                hideNetDialog()
                // A reply counts as success only with code "200". A success reply without data
                // hides the progress dialog and changes nothing else.
                if (response?.code == "200") {
                    response?.data?.let { resData ->
                        signalData = resData
                        setSignalInfo(isRefreshing)
                    }
                } else {
                        context?.let { ToastUtils.showToast(response?.msg) }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                hideNetDialog()
            }
        })
    }

    /**
     * The order of these five labels is the contract with onClick. The menu handler dispatches on
     * indexOf, so inserting or reordering labels changes which action runs.
     */
    private fun setManageType() {
        if (copyPosition == -1) return
        val item = TradeDataUtils.getInstance().stShareFollowOrderList?.getOrNull(copyPosition)
        val tabTextList: MutableList<String> = mutableListOf<String>().apply {
            add(getString(R.string.add_funds))
            add(getString(R.string.remove_funds))
            add(getString(R.string.set_copy_sl_tp))
            // Slot 3 reads pause only when the follow order at copyPosition is ACTIVE_FOLLOWING.
            // Any other status, or a missing item, gives resume. The dialog it opens decides
            // separately, from signalSource.
            if (item?.followingStatus == "ACTIVE_FOLLOWING"){
                add(getString(R.string.pause_copy))
            }else{
                add(getString(R.string.resume_copy))
            }
            add(getString(R.string.stop_copying))
        }
        manageType = tabTextList
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.tv_add_funds -> {
                // Returns early whenever ClickUtil.isFastClick(500) reports false, so rapid repeat
                // taps are dropped.
                if (!ClickUtil.isFastClick(500)) return
                if (isPendingClosed){
                    ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                    return
                }
                onBtnDepositClicked()
            }
            R.id.iv_more -> {
                // The menu only opens after setManageType has filled manageType. Before the
                // profile loads, or when no follow order matched, tapping does nothing.
                if (!manageType.isNullOrEmpty()) {
                    CommonListBeanDialog(this).apply {
                        setData(ArrayList<String>().apply {
                            addAll(manageType!!)
                        })
                        setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {
                            override fun onSelect(select: Any) {
                                val data = select as String
                                // The chosen label is mapped back to its slot. Example: a status
                                // other than ACTIVE_FOLLOWING puts resume copy at index 3, which
                                // opens the pause/resume dialog.
                                when (manageType?.indexOf(data)) {
                                    0 -> {
                                        // This return leaves onSelect only. The dialog has already
                                        // delivered the selection.
                                        if (copyPosition == -1) return
                                        gotoAddFund()
                                    }
                                    1 -> {
                                        if (copyPosition == -1) return
                                        val bundleremove = Bundle()
                                        bundleremove.putInt("COPY_POSITION_POSITION", copyPosition)
                                        bundleremove.putSerializable(Constants.COPY_STSIGNALINFODATA,signalData)
                                        openActivity(StRemoveFollowActivity::class.java, bundleremove)
                                    }
                                    2 -> {
                                        if (copyPosition == -1) return
                                        val bundleset = Bundle()
                                        bundleset.putInt("COPY_POSITION_POSITION", copyPosition)
                                        bundleset.putSerializable(Constants.COPY_STSIGNALINFODATA,signalData)
                                        openActivity(StSetStopLossTakeProfitFollowActivity::class.java, bundleset)
                                    }
                                    3 -> {
                                        showPauseCopyDialog()
                                    }
                                    4 -> {
                                        // Stop copying uses signalSource's portfolioId. When
                                        // signalSource or its portfolioId is null, nothing
                                        // happens.
                                        signalSource?.portfolioId?.let { removeFollower(it) }
                                    }
                                }
                            }
                        })
                    }.show()


                }

            }
            else -> {}
        }
    }

    /**
     * Passes the position, the signal id and the profile to the add-funds screen. The same extra
     * keys are used by the remove and stop-loss screens.
     */
    private fun gotoAddFund() {
        val bundle = Bundle()
        bundle.putInt("COPY_POSITION_POSITION", copyPosition)
        bundle.putString("signalId", signalId)
        bundle.putSerializable(Constants.COPY_STSIGNALINFODATA,signalData)
        openActivity(StAddFollowActivity::class.java, bundle)
    }

    /**
     * The message depends on signalSource's status at the moment the dialog opens. Confirming
     * hands the choice to initPauseCopy, which checks the same status again.
     */
    private fun showPauseCopyDialog() {
        BaseDialog(context)
            .setMsg(
                if (signalSource?.followingStatus == "ACTIVE_FOLLOWING")
                    getString(R.string.do_you_want_to_pause_copy) else
                    getString(R.string.do_you_want_to_resume_copy)
            )
            .setConfirmStr(getString(R.string.yes))
            .setCancelStr(getString(R.string.no))
            .setButtonListener {
                initPauseCopy()
            }.show()
    }

    /**
     * Sends a JSON body holding accountId and portfolioId. A null ST account id is sent as an
     * empty string.
     */
    private fun pauseFollowing(portfolioID: String){
        val jsonObject = JsonObject()
        val stAccountId = DbManager.getInstance().stAccountInfo.accountId
        jsonObject.addProperty("accountId", stAccountId ?: "")
        jsonObject.addProperty("portfolioId", portfolioID)
        val json = jsonObject.toString()
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountPauseFollowing(requestBody),
            object : BaseObserver<BaseData>(){
                override fun onHandleSubscribe(d: Disposable?) {
                    rxManager.add(d)
                }

                override fun onNext(data: BaseData?) {
                    hideNetDialog()
                    // On resultCode "200" the event asks listeners to reload copy-trading orders.
                    // The success dialog then closes this screen on confirm. Any other code shows
                    // msgInfo.
                    if (data?.resultCode == "200") {
                        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                            override fun onConfirm() {
                                finish()
                            }
                        }, false).show()
                    } else {
                        ToastUtils.showToast(data?.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Same body and result handling as pauseFollowing; only the endpoint differs.
     */
    private fun resumeFollowing(portfolioID: String){
        val jsonObject = JsonObject()
        val stAccountId = DbManager.getInstance().stAccountInfo.accountId
        jsonObject.addProperty("accountId", stAccountId ?: "")
        jsonObject.addProperty("portfolioId", portfolioID)
        val json = jsonObject.toString()
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountResumeFollowing(requestBody),
            object : BaseObserver<BaseData>(){
                override fun onHandleSubscribe(d: Disposable?) {
                    rxManager.add(d)
                }

                override fun onNext(data: BaseData?) {
                    hideNetDialog()
                    if (data?.resultCode == "200") {
                        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                            override fun onConfirm() {
                                finish()
                            }
                        }, false).show()
                    } else {
                        ToastUtils.showToast(data?.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Pause only when signalSource is ACTIVE_FOLLOWING. Any other status, including a null
     * signalSource, takes the resume call.
     */
    private fun initPauseCopy(){
        if (signalSource?.followingStatus == "ACTIVE_FOLLOWING") {
            pauseFollowing(signalSource?.portfolioId?:"")
        }else{
            resumeFollowing(signalSource?.portfolioId?:"")
        }
    }

    /**
     * The request is sent only after the user confirms. portfolioID is passed directly as the
     * endpoint argument, not as a JSON body.
     */
    private fun removeFollower(portfolioID: String) {
        BaseDialog(context)
            .setMsg(getString(R.string.do_you_want_to_stop_copying))
            .setConfirmStr(getString(R.string.yes))
            .setCancelStr(getString(R.string.no))
            .setButtonListener {
                showNetDialog()
                HttpUtils.loadData(
                    RetrofitHelper.getStHttpService().stAccountRemoveFollower(portfolioID),
                    object : BaseObserver<StBaseData>() {
                        override fun onHandleSubscribe(d: Disposable?) {
                            rxManager.add(d)
                        }

                        override fun onNext(data: StBaseData?) {
                            hideNetDialog()
                            // This reply type reports success through code and msg, not resultCode
                            // and msgInfo as in the pause and resume calls.
                            if (data?.code == "200") {
                                EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                                // The extra toast appears only when the cached follow order still
                                // lists at least one position.
                                if ((signalSource?.positions?.size?:0) > 0) ToastUtils.showToast(getString(R.string.the_following_position_is_being_closed))
                                StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
                                    override fun onConfirm() {
                                        finish()
                                    }
                                }, false).show()
                            } else {
                                ToastUtils.showToast(data?.msg)
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            hideNetDialog()
                        }
                    })
            }.show()
    }

    private fun handleRemove() {
        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
        StSuccessDialog(context, object : StSuccessDialog.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }
        }, false).show()
    }

    /**
     * Decides what the deposit button does from login state and openAccountType. Only the path for
     * values 3 and 4 reaches the add-funds screen directly.
     */
    private fun onBtnDepositClicked() {
        // Index of the first shared follow order whose portfolioId matches the profile's
        // followPortFolioId. It is -1 when that id is null or empty, or when nothing matches.
        val copyTradePosition = signalData?.followPortFolioId.isNullOrEmpty().let {
            if (!it) TradeDataUtils.getInstance().stShareFollowOrderList?.indexOfFirst { item -> item.portfolioId == signalData?.followPortFolioId }
            else -1
        }
        // The login screen opens only when the user is logged in neither normally nor to the ST
        // account.
        if (!DbManager.getInstance().isLogin() && !DbManager.getInstance().userInfo.isStLogin) {
            openActivity(LoginActivity::class.java)
        } else {
            // Values 0 to 2 query the MT4 account type with a confirmation dialog. A value of 4
            // counts here only with an ST login. Otherwise it falls to the last branch like any
            // unlisted value.
            if (this.openAccountType == 0 || this.openAccountType == 1 || this.openAccountType == 2) {
                queryMT4AccountType(true)
            } else if ((this.openAccountType == 4 && DbManager.getInstance().userInfo.isStLogin) || this.openAccountType == 3) {
                //已有跟单账号，不跳开户指引
                if (copyTradePosition != -1) {
                    gotoAddFund()
                }
            } else {
                // In the last branch a switch-account prompt appears only without an ST login.
                // Otherwise the tap does nothing.
                if (!DbManager.getInstance().userInfo.isStLogin) {
                    BaseDialog(this).setIcon(R.drawable.ic_exclamation_blue)
                        .setMsg(resources.getString(R.string.please_switch_to_your_copy_trading_to_proceed))
                        .setConfirmStr(resources.getString(R.string.confirm))
                        .setButtonListener {
                            val bundle = Bundle()
                            bundle.putInt("is_from", 2)
                            openActivity(AccountManagerActivity::class.java, bundle)
                        }.show()
                }
            }
        }
    }

    /**
     * needDialog decides whether the HTML page opens after a confirmation dialog or straight away.
     * The only caller passes true.
     */
    private fun queryMT4AccountType(needDialog: Boolean) {
        showNetDialog()
        val params = java.util.HashMap<String, String>()
        params["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(
                params
            ), object : BaseObserver<MT4AccountTypeBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    rxManager.add(d)
                }

                override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean?) {
                    hideNetDialog()
                    // Kotlin's equals on a nullable String returns false for a null result code,
                    // so a missing code takes the toast branch.
                    if (resMT4AccountTypeModel?.resultCode.equals("V00000")) {
                        val mt4AccountTypeDetailModel = resMT4AccountTypeModel?.data?.obj
                        // applyTpe 2 opens HtmlActivity with tradeType 17. Any other non-null
                        // detail goes to the account-opening guide, and a null detail does
                        // nothing.
                        if (mt4AccountTypeDetailModel?.applyTpe == 2) {
                            if (needDialog) {
                                BaseDialog(context)
                                    .setMsg(context.resources.getString(R.string.you_need_to_do_to_open))
                                    .setConfirmStr(context.resources.getString(R.string.yes_register))
                                    .setCancelStr(context.resources.getString(R.string.no))
                                    .setButtonListener {
                                        val bundle = Bundle()
                                        bundle.putInt("tradeType", 17)
                                        openActivity(
                                            HtmlActivity::class.java,
                                            bundle
                                        )
                                    }.show()
                            } else {
                                val bundle = Bundle()
                                bundle.putInt("tradeType", 17)
                                openActivity(
                                    HtmlActivity::class.java,
                                    bundle
                                )
                            }

                        } else if (mt4AccountTypeDetailModel != null) {
                            OpenStartUtils.openAccountGuide(
                                this@StSignalFollowedActivity,
                                mt4AccountTypeDetailModel,
                                0
                            )
                        }
                    } else {
                        ToastUtils.showToast(resMT4AccountTypeModel?.msgInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Fills the header from signalData and locates copyPosition. On a first load it also builds
     * the tabs and the menu, which depend on that position.
     */
    private fun setSignalInfo(isRefreshing: Boolean) {
        signalData?.let { signalData ->
            tv_name.text = signalData.name
            Glide.with(this)
                .load(signalData.profilePictureUrl)
                .placeholder(R.mipmap.ic_launcher)
                .apply(RequestOptions.circleCropTransform())
                .into(iv_header!!)

            property = signalData.assestAllocatedForSignal
            tv_invested_value.text = property.ifNull(0.0).numCurrencyFormat() // the copy's invested funds, in their slot

            // The label and the product list are split by a newline. Example: a 5-character label
            // gives a bold span over indices 0 to 4, and the products start at index 6.
            val content = getString(R.string.specialise_in) + "\n" + signalData.topThreeFrequentTradeProducts
            val length = signalData.topThreeFrequentTradeProducts.length
            // When the product text is empty, the whole block is cleared, label included.
            if (length > 0) {
                val keyword = getString(R.string.specialise_in)
                val ss = SpannableString(content)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_content.text = ss
            } else {
                tv_content.text = ""
            }

            // A followed signal that is pending close loses the more icon and the main button.
            // INVISIBLE keeps the button's space in the layout.
            if (signalData.status == "PENDING_CLOSE" && signalData.followed == true){
                iv_more.visibility = View.GONE
                tv_add_funds.visibility = View.INVISIBLE
            }

            tv_fans_value.text = signalData.fans.toString()
            tv_watch_list_value.text = signalData.followerCount.toString()

            // Matches on either the portfolio id or the signal account id. When several entries
            // match, the last index wins. When none match, copyPosition keeps its previous value.
            TradeDataUtils.getInstance().stShareFollowOrderList?.forEachIndexed { index, item ->
                if (item.portfolioId == signalData.followPortFolioId || item.signalAccountId == signalData.signalId)
                    copyPosition = index
            }

            if (!isRefreshing) {
                setTabViewPager()
                setManageType()
            }

        }
    }

    /**
     * Receives every String posted on EventBus while registered, on the main thread. This includes
     * the REQUEST_ST_COPY_TRADING_ORDERS tag this screen posts itself, which it ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        if (tag == Constants.APPLICATION_DISCONNECTED_DATA) {
            hideNetDialog()
            // signalSource is looked up again before reloading so that the pause, resume and stop
            // actions read the current shared list.
            signalSource = TradeDataUtils.getInstance().stShareFollowOrderList.firstOrNull { it.signalAccountId == signalId }
            getSignalProfile(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
