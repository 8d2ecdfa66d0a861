/*
 * Shows one copy-trading signal provider's profile and lets the user copy it, add or remove funds,
 * set stop loss and take profit, pause, resume or stop copying, and watch or unwatch it. initData
 * asks the presenter for the provider's info. It also picks the user's own follow entry
 * (signalSource) out of TradeDataUtils' shared follow order list by signalId and builds the menu
 * labels from it. When getSignalSuccess arrives it fills the header, finds copyPosition and the
 * watch state, and only then builds the three tabs, whose fragments are swapped inside one
 * container. Pause, resume and stop requests post REQUEST_ST_COPY_TRADING_ORDERS on EventBus and
 * close the screen from a success dialog.
 */
package cn.com.valbenia.page.st.activity

import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.resourcesString
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.dialog.StSuccessDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.bean.StBaseData
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.page.st.contract.SignalSourceContract
import cn.com.valbenia.page.st.fragment.PortfolioIdEvent
import cn.com.valbenia.page.st.fragment.STSignalInvestedFragment
import cn.com.valbenia.page.st.fragment.StSignalSourceDataFragment
import cn.com.valbenia.page.st.model.SignalSourceModel
import cn.com.valbenia.page.st.presenter.SignalSourcePresenter
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.activity.StAddFollowActivity
import cn.com.valbenia.signals.activity.StCopyFollowActivity
import cn.com.valbenia.signals.activity.StRemoveFollowActivity
import cn.com.valbenia.signals.activity.StSetStopLossTakeProfitFollowActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Receives results through the SignalSourceContract.View callbacks and handles every click in
 * onClick, since it registers itself as the listener for each clickable header view.
 */
class SignalSourceActivity  : BaseFrameActivity<SignalSourcePresenter, SignalSourceModel>(), SignalSourceContract.View {

    /**
     * Set from signalInfo.assestAllocatedForSignal each time getSignalSuccess runs.
     */
    private var property : Double? = null
    /**
     * Current watch state. It decides whether a star tap calls removeWatchFans or addWatchFans,
     * and is set from signalInfo.watched and later from getFanSuccess.
     */
    private var isStar : Boolean = false
    /**
     * Index of this signal's follow entry in stShareFollowOrderList. It stays -1 until
     * getSignalSuccess finds a match; the button's add-funds path returns on -1, but the menu
     * paths pass the value on unchanged.
     */
    private var copyPosition = -1
    /**
     * Null until getSignalSuccess runs, so the remove, stop loss/take profit and add-funds screens
     * receive null as their Serializable extra if they are opened before then.
     */
    private var signalInfo : StSignalInfoData? = null
    /**
     * Read from the "return_rate" extra in initView, with "" when the extra is missing, and
     * forwarded only into CopySignalData.
     */
    private var returnRate : String? = null

    /**
     * Menu labels built once by setManageType. Menu selections are matched against these exact
     * strings.
     */
    private var manageType: List<String>? = null


    /**
     * First shared follow order whose signalAccountId equals signalId, or null when none exists.
     * Its followingStatus decides pause versus resume, and its portfolioId and positions feed the
     * stop flow.
     */
    var signalSource: StFollowOrderBean? = null
    /**
     * Assigned in initTabLayout before the tab listener that switches to it is registered.
     */
    private lateinit var stSignalInvestedFragment : STSignalInvestedFragment

    /**
     * Falls back to "" when the intent or the extra is missing. Every request, lookup and child
     * screen in this activity uses this value.
     */
    private val signalId by lazy { intent?.getStringExtra("signalId")?:"" }


    /**
     * Fragment currently visible in fragment_container. switchFragment hides it with !!, so it
     * must be set, as initTabLayout does, before any tab switch.
     */
    private var mFragment : Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_source)
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.copy_trader_information)
        findViewById<TextView>(R.id.tv_title_content).text = getString(R.string.copy_trading_main)
        // returnRate is captured here rather than lazily, so it is fixed for the life of the
        // activity.
        returnRate = intent?.getStringExtra("return_rate")?:""

    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_funds).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_star).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_watch_list).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fans).setOnClickListener(this)
    }

    /**
     * Builds five labels in a fixed order. The fourth is pause when followingStatus is
     * "ACTIVE_FOLLOWING" and resume otherwise, including when signalSource is null. The list is
     * not rebuilt when the status later changes on the server.
     */
    private fun setManageType() {
        val array = mutableListOf<String>()
        array.add(getString(R.string.add_funds))
        array.add(getString(R.string.remove_funds))
        array.add(getString(R.string.set_copy_sl_tp))
        array.add(if (signalSource?.followingStatus == "ACTIVE_FOLLOWING") getString(R.string.pause_copy) else getString(R.string.resume_copy))
        array.add(getString(R.string.stop_copying))
        this.manageType = array


    }



    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            R.id.iv_more -> {
                // The dialog opens only when manageType passes the takeIf check. The list is
                // copied into an ArrayList because setData takes that type.
                this.manageType.takeIf { (it?.isNotEmpty()).ifNull() }?.let {
                    val commonListDialog = CommonListBeanDialog(this)
                    val arrayList = ArrayList<String>()
                    arrayList.addAll(it)
                    commonListDialog.setData(arrayList)
                        .setOnSelectListener(object : CommonListBeanDialog.OnSelectListener{
                            override fun onSelect(select: Any) {
                                // The selected label is compared with freshly resolved strings, so
                                // these branches must stay in step with setManageType. For
                                // example, with status "ACTIVE_FOLLOWING" the menu shows
                                // pause_copy, and the fourth branch also resolves pause_copy, so
                                // the pause dialog opens; with any other status both sides resolve
                                // resume_copy.
                                when(select as String){
                                    getString(R.string.add_funds) -> {
                                        gotoAddFund()
                                    }

                                    getString(R.string.remove_funds) -> {
                                        openActivity(StRemoveFollowActivity::class.java, Bundle().apply {
                                            putInt("COPY_POSITION_POSITION", copyPosition)
                                            putSerializable(Constants.COPY_STSIGNALINFODATA, signalInfo)
                                        })
                                    }
                                    getString(R.string.set_copy_sl_tp) -> {
                                        openActivity(StSetStopLossTakeProfitFollowActivity::class.java, Bundle().apply {
                                            putInt("COPY_POSITION_POSITION", copyPosition)
                                            putSerializable(Constants.COPY_STSIGNALINFODATA, signalInfo)
                                        })
                                    }
                                    getString(if (signalSource?.followingStatus == "ACTIVE_FOLLOWING") R.string.pause_copy else R.string.resume_copy)  -> {
                                        showPauseCopyDialog()
                                    }
                                    getString(R.string.stop_copying) -> {
                                        // Does nothing when signalSource or its portfolioId is
                                        // null. Otherwise removeFollower asks for confirmation
                                        // before sending anything.
                                        signalSource?.portfolioId?.let { it -> removeFollower(it) }
                                    }
                                }
                            }
                        }).show()
                }
            }
            R.id.tv_watch_list -> {
                // The second argument picks which list FansAndWatchActivity shows: 0 for the watch
                // list here and 1 for fans below.
                FansAndWatchActivity.newInstance(this,0,signalId)
            }
            R.id.tv_fans -> {
                FansAndWatchActivity.newInstance(this,1,signalId)
            }
            R.id.ivLeft -> {
                finish()
            }
            R.id.tv_add_funds -> {
                // Checks run in a fixed order: logged in, no copy account under review,
                // openAccountType outside 1..2, then copy-trading login active. The first check
                // that fails shows its message or dialog and returns, so each later check can
                // assume the earlier ones passed.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                if (DbManager.getInstance().userInfo.havingAuditWritesStAccount) {
                    ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                    return
                }

                if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                    showOpenPendingAccountDialog(R.string.you_can_copy_only_after.resourcesString())
                    return
                }

                if (!DbManager.getInstance().userInfo.isStLogin) {
                    showSwitchNoteDialog()
                    return
                }

                // Blocks a new copy or top-up while any follow entry for this signal is still in
                // "PENDING_CLOSE".
                TradeDataUtils.getInstance().stShareFollowOrderList?.let {
                    for (item in it) {
                        if (item.signalAccountId == signalId && item.followingStatus == "PENDING_CLOSE") {
                            ToastUtils.showToast(resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                            return
                        }
                    }
                }

                // Only an explicit false starts a new copy; true or null both take the add-funds
                // branch. For example, if signalInfo has not loaded yet, followed is null, the
                // else branch runs, and with copyPosition still -1 the tap is ignored.
                if (signalInfo?.followed == false) {
                    AppsFlyerBuryPoint.send("ct_copy_button_click", hashMapOf(
                        "Position" to "6",
                        "Instrument_name" to "-",
                        "Top_traders" to (signalInfo?.name ?: "")
                    ))

                    // The third CopySignalData argument is the fixed value 100.0. The other fields
                    // come from signalInfo with "" or 0 fallbacks, and the return rate comes from
                    // the intent extra.
                    openActivity(StCopyFollowActivity::class.java, Bundle().apply {
                        putSerializable(
                            "COPY_SIGNAL",
                            CopySignalData(
                                signalInfo?.name ?: "",
                                signalId,
                                100.0,
                                signalInfo?.profilePictureUrl ?: "",
                                signalInfo?.accountLevel ?: 0,
                                signalInfo?.watch.toString(),
                                returnRate ?: ""
                            )
                        )
                    })
                } else {
                    // Silently ignores the tap when getSignalSuccess found no follow entry to top
                    // up.
                    if (copyPosition == -1) return
                    AppsFlyerBuryPoint.send("ct_add_funds_button_click", hashMapOf(
                        "Position" to "6",
                        "Instrument_name" to "-",
                        "Top_traders" to (signalInfo?.name ?: "")
                    ))
                    // Unlike gotoAddFund, this path passes only the position and signalId, not
                    // signalInfo.
                    openActivity(StAddFollowActivity::class.java, Bundle().apply {
                        putInt("COPY_POSITION_POSITION", copyPosition)
                        putString("signalId", signalId)
                    })
                }
            }
            R.id.iv_star -> {
                // Runs the same gate chain as the copy button, but uses the follow-specific
                // pending-account message.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    return
                }
                if (DbManager.getInstance().userInfo.havingAuditWritesStAccount) {
                    ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                    return
                }
                if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                    showOpenPendingAccountDialog(R.string.you_can_follow_only_after.resourcesString())
                    return
                }

                if (!DbManager.getInstance().userInfo.isStLogin) {
                    showSwitchNoteDialog()
                    return
                }

                // The icon is not changed here; getFanSuccess updates the icon and isStar once the
                // presenter reports back.
                if (isStar) {
                    AppsFlyerBuryPoint.send("ct_unfavourite_button_click", hashMapOf(
                        "Position" to "6",
                        "Instrument_name" to "-",
                        "Top_traders" to (signalInfo?.name ?: "")
                    ))
                    mPresenter?.removeWatchFans(signalId)
                } else {
                    AppsFlyerBuryPoint.send("ct_favourite_button_click", hashMapOf(
                        "Position" to "6",
                        "Instrument_name" to "-",
                        "Top_traders" to (signalInfo?.name ?: "")
                    ))
                    mPresenter?.addWatchFans(signalId)
                }
            }
        }
    }


    /**
     * Its confirm button leads through openPending to an account-type query, which decides which
     * account-opening screen to show.
     */
    private fun showOpenPendingAccountDialog(s: String) {

        BaseDialog(this@SignalSourceActivity)
            .setIcon(R.drawable.ic_exclamation_blue)
            .setTitle(R.string.please_note2.resourcesString())
            .setMsg(s)
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener{
                openPending()
            }
            .show()
    }


    /**
     * Its confirm button opens AccountManagerActivity with is_from set to 1, so the user can
     * switch to the copy-trading account.
     */
    private fun showSwitchNoteDialog() {
        BaseDialog(this@SignalSourceActivity)
            .setTitle(R.string.please_note2.resourcesString())
            .setIcon(R.drawable.ic_exclamation_blue)
            .setMsg(R.string.please_switch_to_your_copy_trading_to_proceed.resourcesString())
            .setConfirmStr(R.string.ok.resourcesString())
            .setCancelStr(R.string.cancel.resourcesString())
            .setButtonListener {
                openActivity(AccountManagerActivity::class.java, Bundle().apply {
                    putInt("is_from", 1)
                })
            }
            .show()
    }

    private fun openPending() {
        queryMT4AccountType(true)
    }

    /**
     * When true, the request is sent at once. When false, it is sent only if
     * ClickUtil.isFastClick() returns true. This file calls it only with true, through
     * openPending.
     */
    fun queryMT4AccountType(isOpenStAccount : Boolean) {
        if (isOpenStAccount) {
            queryMT4AccountType()
        } else {
            if (ClickUtil.isFastClick()) {
                queryMT4AccountType()
            }
        }
    }

    /**
     * Sends the login token, or "" when it is null. On "V00000" with obj.applyTpe equal to 2, it
     * opens HtmlActivity with tradeType 17 when regulator is "11" and 18 otherwise. Any other
     * non-null obj goes to OpenStartUtils.openAccountGuide, and a null obj does nothing. Other
     * result codes show msgInfo as a toast.
     */
    private fun queryMT4AccountType() {

        val hashMap = HashMap<String, String>()
        hashMap["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(hashMap),
            object: BaseObserver<MT4AccountTypeBean>() {
                override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                    hideNetDialog()
                    if (resMT4AccountTypeModel.resultCode == "V00000") {
                        val data = resMT4AccountTypeModel.data
                        val obj = data?.obj
                        if (obj != null && obj.applyTpe == 2) {
                            openActivity(HtmlActivity::class.java, Bundle().apply {
                                putInt(
                                    "tradeType",
                                    if (obj.regulator == "11") 17 else 18
                                )
                            })
                        } else if (obj != null) {
                            OpenStartUtils.openAccountGuide(this@SignalSourceActivity, obj, 0)
                        }

                    } else {
                        ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                    }
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    hideNetDialog()
                }
                override fun onHandleSubscribe(d: Disposable?) {
                    // Registers the subscription with rxManager so it is tracked with the
                    // activity's other requests.
                    d?.let { rxManager?.add(it) }
                }
            }
        )
    }


    /**
     * Overview and trade analysis are the same StSignalSourceDataFragment, told by
     * scrollToTopOrMiddle which section to show. The invested tab has its own fragment, which is
     * added only on its first selection. Only the data fragment is committed here, and it becomes
     * mFragment. It receives the provider's risk, or 0 when that is missing, so this must run
     * after signalInfo is set.
     */
    private fun initTabLayout(isShowShare : Boolean) {

        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.overview)))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.trade_analysis)))
        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText(resources.getString(R.string.invested)))

        val stSignFragment = StSignalSourceDataFragment.newInstance(signalId,0,isShowShare,signalInfo?.risk ?: 0)

        stSignalInvestedFragment = STSignalInvestedFragment.newInstance()


        mFragment = stSignFragment
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, stSignFragment).show(stSignFragment).commit()


        // The TabLayout's first child is the strip holding the tab views. The first tab gets 12dp
        // on both sides and each later tab only on its right, which leaves 12dp between
        // neighbouring tabs and at both ends.
        val tabCount = findViewById<TabLayout>(R.id.tab_layout).tabCount
        for (i in 0 until tabCount) {
            val tabLayout = findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup
            val tab = tabLayout.getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            if(i == 0){
                layoutParams.setMargins(ScreenUtil.dip2px(context,12f),0,ScreenUtil.dip2px(context,12f),0)
            }else{
                layoutParams.setMargins(0,0,ScreenUtil.dip2px(context,12f),0)
            }
            tab.requestLayout()

            // Every tap on any tab view, including the invested tab, calls setIsScrollTopOrDown(0)
            // on the data fragment.
            tab.setOnClickListener {
                stSignFragment.setIsScrollTopOrDown(0)
            }

        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 and 1 show the data fragment and the top message and scroll it to a
                // section. Any other position hides the top message and shows the invested
                // fragment. Tapping the already selected tab fires onTabReselected, which is
                // empty, so it does not scroll again.
                when(tab?.position){
                    0 -> {
                        switchFragment(stSignFragment)
                        stSignFragment.scrollToTopOrMiddle(true)
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.VISIBLE

                    }
                    1 -> {
                        switchFragment(stSignFragment)
                        stSignFragment.scrollToTopOrMiddle(false)
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_top_message).visibility = View.GONE
                        switchFragment(stSignalInvestedFragment)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Hides the current fragment and shows the given one, adding it first if needed.
     *
     * @param fragment
     */
    private fun switchFragment(fragment: Fragment) {
        // Switching to the fragment already shown commits nothing. mFragment is updated only after
        // the transaction is committed, so the next switch hides the right one.
        if (mFragment != fragment) {
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().hide(mFragment!!).add(R.id.fragment_container, fragment).commit()
            } else {
                supportFragmentManager.beginTransaction().hide(mFragment!!).show(fragment).commit()
            }
            mFragment = fragment
        }
    }

    /**
     * signalSource and the menu labels come from the shared list as it is at this moment. The info
     * request's result arrives later through getSignalSuccess.
     */
    override fun initData() {
        super.initData()
        mPresenter?.getSignalInfo(signalId)
        signalSource = TradeDataUtils.getInstance()?.stShareFollowOrderList?.firstOrNull { it -> it.signalAccountId == signalId }
        setManageType()
    }

    override fun initSignalProviderData(isInformParentFragment: Boolean) {

    }

    override fun getSignalSuccess(data: StSignalInfoData) {
        data.let {
            signalInfo = it
            // Posted as sticky so fragments created afterwards in initTabLayout still receive the
            // portfolio id. onDestroy clears sticky events again.
            EventBus.getDefault().postSticky(PortfolioIdEvent(signalInfo?.masterPortFolioId))
            Glide.with(this@SignalSourceActivity)
                .load(signalInfo?.profilePictureUrl)
                .placeholder(R.mipmap.ic_launcher)
                .apply(RequestOptions.circleCropTransform())
                .into(findViewById<ImageView>(R.id.iv_header))
            findViewById<TextView>(R.id.tv_name).text = signalInfo?.name
            findViewById<TextView>(R.id.tv_fans_value).text = signalInfo?.fans.toString()
            findViewById<TextView>(R.id.tv_watch_list_value).text = signalInfo?.followerCount.toString()

            // The bold span covers only the label text, not the ":\n" that follows it. For
            // example, with a 13-character label, characters 0 to 12 are bold and the colon, line
            // break and product list stay regular.
            if(!signalInfo?.topThreeFrequentTradeProducts.isNullOrEmpty()){
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                val key = getString(R.string.specialise_in)+":\n"
                val content = key + signalInfo?.topThreeFrequentTradeProducts
                val string = getString(R.string.specialise_in)
                val ssBuilder = SpannableString(content)
                ssBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.tv_content).text = ssBuilder
            }else{
                findViewById<TextView>(R.id.tv_content).visibility = View.GONE
            }

            // A followed provider shows add funds, anything else shows copy. The click handler
            // uses the same followed flag, but null takes the add-funds branch there.
            findViewById<TextView>(R.id.tv_add_funds).text = getString(if(signalInfo?.followed == true) R.string.add_funds else R.string.copy)
            property = signalInfo?.assestAllocatedForSignal
            // Locate this signal in the shared follow order list
            TradeDataUtils.getInstance()?.stShareFollowOrderList?.forEachIndexed { index, bean ->
                if(bean.portfolioId == signalInfo?.followPortFolioId) {
                    copyPosition = index
                } else if (bean.signalAccountId == signalInfo?.signalId) {
                    copyPosition = index
                }
            }
            // Sharing is offered only when the user follows the provider and it is not pending
            // close. The result is passed to the data fragment through initTabLayout.
            var isShowShare = true
            if (data.followed == false) {
                findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
                (findViewById<ConstraintLayout>(R.id.cl_header_top)).setBackgroundResource(R.drawable.shape_3b8dff_r20)
                isShowShare = false
            }
            if (data.status == "PENDING_CLOSE") {
                if (data.followed == true) {
                    findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the button's space in the header layout
                    // while it is hidden.
                    findViewById<TextView>(R.id.tv_add_funds).visibility = View.INVISIBLE
                    isShowShare = false
                }
            }

            findViewById<ImageView>(R.id.iv_star).setImageResource(
                if(signalInfo?.watched == true){
                    R.mipmap.ic_star_yellow
                }else{
                    R.mipmap.icon_st_signal_star
                }
            )
            // A missing watched flag counts as not watched, so the next star tap sends
            // addWatchFans.
            this.isStar = signalInfo?.watched ?: false

            // Tabs are built only now, because the risk value and isShowShare come from the loaded
            // provider info.
            initTabLayout(isShowShare)
        }
    }

    /**
     * Used by the menu entry. Unlike the button, it does not check copyPosition for -1, and it
     * also passes signalInfo.
     */
    private fun gotoAddFund() {
        openActivity(StAddFollowActivity::class.java, Bundle().apply {
            putInt("COPY_POSITION_POSITION", copyPosition)
            putString("signalId", signalId)
            putSerializable(Constants.COPY_STSIGNALINFODATA, signalInfo)
        })
    }

    /**
     * Posts APPLICATION_INIT_DATA on the default EventBus for whatever subscribes to it, then
     * hides the loading dialog.
     */
    override fun reconnect() {
        EventBus.getDefault().post(Constants.APPLICATION_INIT_DATA)
        hideNetDialog()
    }

    override fun stSignalStopSuccess() {

    }

    /**
     * The question shown and the action taken by initPauseCopy both read followingStatus from
     * signalSource as it was set in initData.
     */
    private fun showPauseCopyDialog() {
        val isFollow = signalSource?.followingStatus == "ACTIVE_FOLLOWING"

        BaseDialog(context)
            .setMsg(getString(if (isFollow) R.string.do_you_want_to_pause_copy else R.string.do_you_want_to_resume_copy))
            .setConfirmStr(getString(R.string.yes))
            .setCancelStr(getString(R.string.no))
            .setButtonListener {
                initPauseCopy()
            }.show()
    }

    private fun initPauseCopy() {
        val isFollow = signalSource?.followingStatus == "ACTIVE_FOLLOWING"
        // When signalSource is null, an empty portfolioId is sent.
        val portfolioID = signalSource?.portfolioId?:""
        if (isFollow) {
            pauseFollowing(portfolioID)
        } else {
            resumeFollowing(portfolioID)
        }
    }

    /**
     * Sends a JSON body with the copy-trading accountId and the portfolioId. Any resultCode other
     * than "200", including a null response, shows msgInfo as a toast and stops. Success posts the
     * order refresh event and shows a success dialog whose confirm button closes the screen.
     */
    private fun pauseFollowing(portfolioID: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        jsonObject.addProperty("portfolioId", portfolioID)

        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stAccountPauseFollowing(body),
            object: BaseObserver<BaseData>() {
                override fun onNext(baseData: BaseData?) {
                    hideNetDialog()
                    if (baseData?.resultCode != "200") {
                        ToastUtils.showToast(baseData?.msgInfo)
                        return
                    }
                    EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                    StSuccessDialog(context,
                        object : StSuccessDialog.OnConfirmListener{
                            override fun onConfirm() {
                                finish()
                            }
                        },false).show()
                }
                override fun onHandleSubscribe(d: Disposable) {
                    rxManager?.add(d)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            }
        )
    }

    /**
     * Same request shape and result handling as pauseFollowing, sent to the resume endpoint.
     */
    private fun resumeFollowing(portfolioID: String) {

        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId ?: "")
        jsonObject.addProperty("portfolioId", portfolioID)

        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stAccountResumeFollowing(body),
            object: BaseObserver<BaseData>() {
                override fun onNext(baseData: BaseData?) {
                    hideNetDialog()
                    if (baseData?.resultCode != "200") {
                        ToastUtils.showToast(baseData?.msgInfo)
                        return
                    }
                    EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                    StSuccessDialog(context,
                        object : StSuccessDialog.OnConfirmListener{
                            override fun onConfirm() {
                                finish()
                            }
                        },false).show()
                }
                override fun onHandleSubscribe(d: Disposable) {
                    rxManager?.add(d)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            }
        )

    }



    /**
     * The loading dialog and the request start only after the user confirms. This response type
     * reports success through code and msg rather than resultCode and msgInfo, and success is
     * again "200".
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
                    object: BaseObserver<StBaseData>() {
                        override fun onNext(baseData: StBaseData?) {
                            hideNetDialog()
                            if (baseData?.code != "200") {
                                ToastUtils.showToast(baseData?.msg)
                                return
                            }

                            EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                            // Open positions are counted from the signalSource snapshot taken in
                            // initData. When there are any, a toast says they are being closed
                            // before the success dialog appears.
                            val support = signalSource?.positions?.size?:0
                            if (support > 0) {
                                ToastUtils.showToast(getString(R.string.the_following_position_is_being_closed))
                            }
                            StSuccessDialog(context,
                                object : StSuccessDialog.OnConfirmListener{
                                    override fun onConfirm() {
                                        finish()
                                    }
                                },false).show()
                        }

                        override fun onHandleSubscribe(d: Disposable) {
                            rxManager?.add(d)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            hideNetDialog()
                        }
                    }
                )
            }.show()
    }


    /**
     * Clears every sticky event on the default bus, not only the PortfolioIdEvent this screen
     * posted.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Called after the watch or unwatch request. It keeps isStar and the icon in step for the next
     * star tap.
     */
    override fun getFanSuccess(watchOrFans: Boolean) {
        isStar = watchOrFans
        findViewById<ImageView>(R.id.iv_star).setImageResource(
            if(watchOrFans){
                R.mipmap.ic_star_yellow
            }else{
                R.mipmap.ic_star_grey
            }
        )
    }

    /**
     * Selecting a tab that is not already selected runs onTabSelected, so this moves the data
     * fragment to the overview (true) or trade analysis (false) section. Selecting the current tab
     * fires only the empty onTabReselected.
     */
    fun setTabLayoutPosition(isFirst: Boolean) {
        if (isFirst) {
            findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.select()
        } else {
            findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)?.select()
        }
    }

}
