/*
 * Drives the trading home screen: an account header with a floating profit and loss, KYC and
 * onboarding guide, a promotional banner, a connection-status strip, and a tabbed quote list.
 * State arrives from several places and meets in `updateUi`. These sources are the activity-scoped
 * `MainViewModel` observers, the presenter callbacks from `HomepageView`, EventBus string tags,
 * `DataEvent` posts, and a periodic interval callback. `loginStatus` is derived from `UserSession`
 * in `resolveLoginStatus` and decides which header, guide and click targets apply. `needsReload`
 * and `pendingTabName` make sure tabs are rebuilt only after the product data has arrived, and
 * that a requested tab is selected once those tabs exist.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.torrovo.common.application.SocketManager
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.AccountKYCVerifyView
import cn.com.torrovo.common.view.HintMaintenanceView
import cn.com.torrovo.common.vm.MainViewModel
import cn.com.torrovo.data.account.KycVerifyLevelObj
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.valbenia.common.utils.dp
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.mathAdd
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.torrovo.data.enums.EnumLinkSkipState
import cn.com.torrovo.data.enums.EnumLoginStatus
import cn.com.torrovo.data.init.ImgAdvertInfoObj
import cn.com.torrovo.data.init.ShareAccountInfoData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.trade.activity.SearchProductActivity
import cn.com.valbenia.trade.fragment.deal.DealItemOptionalFragment
import cn.com.torrovo.trade.model.HomepageModel
import cn.com.torrovo.trade.presenter.HomepagePresenter
import cn.com.torrovo.util.KycVerifyHelper
import cn.com.torrovo.util.opt.PerfTraceUtil
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.math.abs

/**
 * Generic over the presenter and model so subclasses can supply their own. It also acts as the
 * presenter's view and as a receiver of interval ticks, which are registered only while the page
 * is visible.
 */
open class TradeHomeFragment<P : HomepagePresenter, M : HomepageModel> : BaseFrameFragment<P, M>(), HomepageView, SDKIntervalCallback {

    /**
     * Inflated lazily and kept for the fragment's lifetime; `onCreateView` returns its root on
     * every call.
     */
    val binding: TradeHomeBinding by lazy { TradeHomeBinding.inflate(layoutInflater) }

    /**
     * Shared with the host activity, so deposit, banner and login-status changes made elsewhere
     * reach this page.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Kept so the margin-level sheet built in `showMarginLevelDialog` can be shown after its texts
     * are filled; each tap builds a new one and replaces both references.
     */
    private var marginDialog: BottomDialog<*>? = null
    private var marginDialogBinding: LayoutBottomTradeTipMarginLevelBinding? = null
    /**
     * Set only by the stub inflate listeners, so it stays null until the maintenance or KYC stub
     * is first made visible.
     */
    private var maintenanceView: HintMaintenanceView? = null
    private var kycVerifyView: AccountKYCVerifyView? = null

    /**
     * Fetched once on first access and then used by every profit, colour and guide-binding call in
     * this class.
     */
    val accountInfo: ShareAccountInfoData by lazy { ShareDataManager.getAccountInfo() }

    /**
     * Open so subclasses can swap the demo badge background and the loss colour; the lazy colours
     * need a context, so they must not be read before the fragment is attached.
     */
    open val redBgRes: Int by lazy { R.drawable.shape_ce35728_r100 }
    private val neutralColor: Int by lazy { ThemeColorUtil.getAttrColor(requireContext(), R.attr.color_c1e1e1e_cebffffff) }
    open val negativeColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.ce35728) }
    private val positiveColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.c00c79c) }

    /**
     * The dialog is built on first use with this adapter; item clicks land in
     * `onListModeItemClick`.
     */
    val listModeAdapter: ModeSwitchAdapter by lazy { ModeSwitchAdapter() }
    val listModeDialog: BottomListDialog by lazy {
        BottomListDialog.Builder(requireActivity()).setTitle(getString(R.string.switch_list_mode)).setAdapter(listModeAdapter).build()
    }
    /**
     * Registered with `SocketManager` only in parallel-websocket mode; there it replaces the
     * EventBus connection tags that `onMsgEvent` ignores in that mode.
     */
    val connectListener: TradeConnectListener by lazy { TradeConnectListener(this, binding.tvConnectStatus) }

    /**
     * Null until `initParam` calls `resolveLoginStatus`; every header, guide and click branch keys
     * off this value.
     */
    open var loginStatus: EnumLoginStatus? = null
    /**
     * Paired with `isViewReady`: `loadIfReady` needs both to be true and then clears both.
     */
    private var isVisibleToUser: Boolean = false
    private var isViewReady: Boolean = false
    /**
     * Index-aligned with `tabFragments`: position 0 is always the watchlist and each later
     * position is one product group, in the order `ShareDataManager` returns the groups.
     */
    private val tabTitles = mutableListOf<String>()
    private var tabFragments = mutableListOf<Fragment>()
    // 行情数据返回后是否需要重建标签
    private var needsReload = true
    // 标签未就绪时暂存的待切换标签
    private var pendingTabName = ""

    /**
     * Opens the KYC flow with code "3" when the virtual step finished and "2" otherwise; nothing
     * happens if the host is not an `AppCompatActivity`.
     */
    override fun onKycCompleted(isCompleteVirtual: Boolean) {
        (activity as? AppCompatActivity)?.let {
            val map = hashMapOf<String, String>()
            map["code"] = if (isCompleteVirtual) "3" else "2"
            KycVerifyHelper.openKycVerify(it, map)
        }
    }

    /**
     * With no argument the stored sort mode is used. Mode 1 picks the down-sort icon attribute, 2
     * the up-sort one, and any other value the unsorted icon.
     */
    fun initSortIcon(mode: Int? = null) {
        val currentMode = mode ?: SpManager.getSortMode()
        val iconAttr = when (currentMode) {
            1 -> R.attr.imgDownSort
            2 -> R.attr.imgUpSort
            else -> R.attr.imgNotSort
        }
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            ThemeColorUtil.getAttrResId(requireContext(), iconAttr)
        )
        // In right-to-left layouts the icon goes in the left slot and otherwise in the right slot,
        // so it always sits after the text in reading order.
        binding.layoutTrade.layoutListHeader.tvPercentChange.setCompoundDrawablesWithIntrinsicBounds(
            if (LocaleManager.isRtl()) drawable else null,
            null,
            if (LocaleManager.isRtl()) null else drawable,
            null
        )
    }

    /**
     * A profit of exactly 0.0 gets the neutral theme colour; for example -3.2 gives the loss
     * colour and 0.01 the gain colour.
     */
    fun getProfitColor(): Int {
        return when {
            accountInfo.profit < 0.0 -> negativeColor
            accountInfo.profit > 0.0 -> positiveColor
            else                       -> neutralColor
        }
    }

    /**
     * Wires every header click to `onClick`, and sets up lazy-stub setup, banner paging, app-bar
     * collapse tracking and the three view-model observers. Observing with `this` ties those
     * observers to the fragment lifecycle.
     */
    override fun initListener() {
        super.initListener()
        binding.ivArrow.setOnClickListener(this)
        binding.ivProductSearch.setOnClickListener(this)
        binding.ivBannerClose.setOnClickListener(this)
        binding.tvAccountStatus.setOnClickListener(this)
        binding.tvAccountId.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)
        binding.tvCollapseAccountId.setOnClickListener(this)
        binding.ivCollapseArrow.setOnClickListener(this)
        binding.layoutTrade.ivSymbolSwitch.setOnClickListener(this)
        // Throttled to one click per 500 ms, so a double tap cannot open the sort picker twice.
        binding.layoutTrade.layoutListHeader.tvPercentChange.clickNoRepeat(500L) { onPercentChangeClick() }
        // The stub's content exists only after inflation, so its message and background are set in
        // the inflate listener rather than in `initView`.
        binding.layoutTrade.noQuotesStub.setOnInflateListener { _, v ->
            val errorNotSupportBinding = ErrorStateBinding.bind(v)
            errorNotSupportBinding.hintView.setBackgroundColor(ThemeColorUtil.getAttrColor(requireContext(), R.attr.mainLayoutBg))
            errorNotSupportBinding.hintView.setHintMessage(getString(R.string.no_quotes_for_this_account))
        }
        binding.layoutTrade.errorStub.setOnInflateListener { _, v ->
            val errorRequestBinding = ErrorStateBinding.bind(v)
            errorRequestBinding.hintView.setBackgroundColor(ThemeColorUtil.getAttrColor(requireContext(), R.attr.mainLayoutBg))
            errorRequestBinding.hintView.setHintMessage(getString(R.string.something_went_wrong_try_again))
            errorRequestBinding.hintView.setBottomBtnText(getString(R.string.try_again))
            // In parallel-websocket mode retry always reconnects; otherwise it reconnects only
            // when the connect state is -1 or 0.
            errorRequestBinding.hintView.setBottomBtnViewClickListener {
                if (VauApplication.isWebsocketParallel()) {
                    SocketManager.reconnect()
                } else {
                    if (SocketManager.getConnectState() == -1 || SocketManager.getConnectState() == 0) {
                        SocketManager.reconnect()
                    }
                }
            }
        }
        // Captures the inflated KYC view so `onKycLevel` can push guidance into it; the listener
        // runs when `onKycLevel` first makes the stub visible.
        binding.kycVerifyStub?.setOnInflateListener { _, view ->
            kycVerifyView = view as? AccountKYCVerifyView
            kycVerifyView?.setOnVerifyCallback {
                (activity as? AppCompatActivity)?.let {
                    KycVerifyHelper.openKycVerify(it, mapOf("code" to "1"))
                    mPresenter.sensorUpgradeClick("Verify")
                }
            }
        }
        binding.banner.addOnPageChangeListener(object : OnBannerPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bannerIndicator.setSelectedPosition(position)
            }
        })
        binding.banner.setOnBannerListener { data, position -> onBannerClick(data, position) }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, percent ->
            onAppBarOffsetChanged(layout, percent)
        })
        listModeAdapter.setOnItemClickNoRepeat { _, _, position -> onListModeItemClick(position) }
        // A deposit change is stored in the presenter and then goes through `onRefreshData`, which
        // rebinds either the guide only or the whole header.
        mainViewModel.isDeposited().observe(this) { onDepositedChanged(it) }
        mainViewModel.getBannerData().observe(this) { onBannerDataChanged(it) }
        mainViewModel.getLoginStatus().observe(this) { value -> onLoginStatusChanged(value) }
    }

    /**
     * Hook for subclasses; called at the end of the demo/live branch of `updateAccountUi`.
     */
    open fun onAccountStateUpdated() {}

    private fun onDepositedChanged(isDeposited: Boolean) {
        mPresenter.setDeposited(isDeposited)
        onRefreshData()
    }

    private fun onBannerDataChanged(bannerData: ImgAdvertInfoObj?) {
        mPresenter.setBannerData(bannerData)
        // The banner is shown only if the presenter holds data after the set; `showBanner` may
        // still hide it when no event has an image URL.
        if (mPresenter.getBannerData() == null) hideBanner() else showBanner()
    }

    private fun onLoginStatusChanged(value: Int?) {
        // Only the value -1 triggers a full reset; other values are ignored.
        if (value == -1) {
            resetAndReload()
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Removing before adding keeps a single interval registration when visibility flips
        // several times.
        if (isVisibleToUser) {
            SDKIntervalUtils.instance.removeCallBack(this)
            SDKIntervalUtils.instance.addCallBack(this)
            //开启banner轮播
            if (binding.banner.visibility == View.VISIBLE) {
                binding.banner.start()
            }
            // `isVisibleToUser` is set only here and cleared only by `loadIfReady`; hiding the
            // page does not reset it.
            this.isVisibleToUser = true
            loadIfReady()
        } else {
            SDKIntervalUtils.instance.removeCallBack(this)
            //停止banner轮播
            binding.banner.stop()
        }
    }

    // 视图创建完成且页面可见后才刷新一次
    private fun loadIfReady() {
        // Runs `updateUi` once per pairing of view creation and visibility. If the view is created
        // first while hidden, nothing runs; when the page then becomes visible, it runs and both
        // flags clear. A later visibility change alone does nothing until `onCreateView` sets
        // `isViewReady` again.
        if (isViewReady && isVisibleToUser) {
            isViewReady = false
            isVisibleToUser = false
            updateUi()
        }
    }

    fun resetAndReload() {
        // Setting `needsReload` makes the next products-ready signal rebuild the tabs. Deposited
        // is reset to true and guide and banner data are cleared, so the header shows nothing
        // stale until the presenter answers again.
        needsReload = true
        mPresenter.setAccountGuideData(null)
        mPresenter.setDeposited(true)
        mPresenter.setBannerData(null)
        hideBanner()
        resolveLoginStatus()
        updateUi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because the binding is lazy and reused, this may return a root that was already created;
        // the flag just marks that a view exists.
        isViewReady = true
        loadIfReady()
        return binding.root
    }

    // ======================== updateUi ========================
    fun updateUi() {
        // Header state first, then the guide, because `bindGuideActions` passes the current
        // `loginStatus` and presenter data into the guide view.
        updateAccountUi()
        bindGuideActions()
    }

    private fun updateAccountUi() {
        // The account ID starts visible for the virtual, demo and live states; the virtual branch
        // below hides it again.
        val loginIn: Boolean = loginStatus == EnumLoginStatus.LOGIN_DEMO
                    || loginStatus == EnumLoginStatus.LOGIN_LIVE
                    || loginStatus == EnumLoginStatus.LOGIN_VIRTUAL_ACCOUNT
        binding.tvAccountId.visibility = if (loginIn) View.VISIBLE else View.GONE
        // The account arrow is hidden during maintenance, so the header cannot lead to account
        // management then.
        binding.ivArrow.visibility = if (AppStateHolder.isMaintenance()) View.GONE else View.VISIBLE
        when (loginStatus) {
            //处理未登录状态
            EnumLoginStatus.NEVER -> {
                binding.tvAccountStatus.text = getString(R.string.demo)
                binding.kycVerifyStub.visibility = View.GONE // 隐藏KYC
            }
            EnumLoginStatus.LOGGED_IN -> {
                binding.tvAccountStatus.text = getString(R.string.log_in)
                binding.kycVerifyStub.visibility = View.GONE // 隐藏KYC
            }
            EnumLoginStatus.LOGIN_VIRTUAL_ACCOUNT -> {
                // Virtual accounts query their state in the background; the header only reads
                // "live" and hides the account ID.
                mPresenter.queryVirtualAccount(true)
                binding.tvAccountStatus.text = getString(R.string.live)
                binding.tvAccountId.visibility = View.GONE
            }
            EnumLoginStatus.LOGIN_DEMO, EnumLoginStatus.LOGIN_LIVE -> {
                // The first-account audit status is queried only for demo accounts under the new
                // KYC flow; its result feeds `getAccountAuditStatus` in `bindGuideActions`.
                if (loginStatus == EnumLoginStatus.LOGIN_DEMO && SpManager.isKycNewFlow()) mPresenter.queryFirstAccountAuditStatus()
                binding.tvAccountStatus.text = getString(if (loginStatus == EnumLoginStatus.LOGIN_DEMO) R.string.demo else R.string.live)
                binding.tvAccountId.text = UserSession.getAccountId()
                // The collapsed header is filled here as well so it is ready when
                // `onAppBarOffsetChanged` shows it. The demo badge uses `redBgRes` and live uses
                // the green shape.
                binding.tvCollapseAccountStatus.text = getString(if (loginStatus == EnumLoginStatus.LOGIN_DEMO) R.string.demo else R.string.live)
                binding.tvCollapseAccountStatus.background = ContextCompat.getDrawable(
                    requireContext(),
                    if (loginStatus == EnumLoginStatus.LOGIN_DEMO) redBgRes else R.drawable.shape_c00c79c_r100
                )
                binding.tvCollapseAccountId.text = UserSession.getAccountId()
                updateProfitText(getProfitColor())
                onAccountStateUpdated()
            }
            else -> {}
        }
    }

    fun updateProfitText(enableColorRes: Int) {
        // While in maintenance or while socket data is pending the value shows "..." in the
        // neutral colour. Otherwise the colour is set at once and the formatted text is built on
        // the default dispatcher and posted to the main thread.
        if (!AppStateHolder.isMaintenance() && !SocketManager.isDataPending()) {
            lifecycleScope.launch(Dispatchers.Default) {
                // Only positive values get an explicit sign: 12.5 becomes "+" followed by the
                // currency format of 12.5, and -4 keeps only its own minus sign.
                val profitText = (if (accountInfo.profit > 0.0) "+" else "") + accountInfo.profit.numCurrencyFormat()
                withContext(Dispatchers.Main) {
                    binding.tvFloatingPnl.text = profitText
                }
            }
            binding.tvFloatingPnl.setTextColor(enableColorRes)
            return
        }
        binding.tvFloatingPnl.text = "..."
        binding.tvFloatingPnl.setTextColor(neutralColor)
    }

    /**
     * Thin forwards to the account guide view, which draws from the shared `accountInfo`;
     * `onCallback` calls them on every tick.
     */
    fun updateAccountColor(enableColorRes: Int) { binding.accountGuideView.updateAccountColor(enableColorRes, accountInfo) }
    fun refreshAccountHeader() { binding.accountGuideView.refreshAccountHeader(accountInfo) }
    fun updateAccountBackground(enableColorRes: Int) { binding.accountGuideView.updateAccountBackground(enableColorRes, accountInfo) }
    fun refreshAccountDisplay() { binding.accountGuideView.refreshAccountDisplay(accountInfo) }

    // ======================== Guide Actions ========================

    fun bindGuideActions() {
        // Handlers are set again on every call, then the guide is rebound. It receives the login
        // state, guide data, deposit flag, account info and audit status currently held by the
        // presenter.
        binding.accountGuideView.setOnSignUpClick {
                onSignUpClick()
            }.setOnLoginClick {
                onLoginClick()
            }.setOnGoLiveClick {
                onGoLiveClick()
            }.setOnDepositClick {
                onDepositClick()
            }.setOnMarginTipClick {
                onMarginTipClick()
            }.setOnSetupNowClick {
                onSetupNowClick()
            }.bindData(loginStatus, mPresenter.getAccountGuideData(), mPresenter.isDeposited(), accountInfo, mPresenter.getAccountAuditStatus())
    }

    override fun onCallback() {
        // Each interval tick is skipped while socket data is pending. A tick also does nothing for
        // signed-out users or once the fragment is detached from its context.
        if (SocketManager.isDataPending()) return
        if ((UserSession.isLiveAccount() || UserSession.isDemoAccount() || UserSession.isVirtualAccount()) && context != null) {
            // One colour lookup feeds the text, the header colour and the background for the same
            // tick.
            val color = getProfitColor() // 避免多次获得
            updateProfitText(color)
            refreshAccountHeader()
            updateAccountColor(color)
            updateAccountBackground(color)
            refreshAccountDisplay()
            updateMaintenanceState()
        }
    }

    // ======================== 接口回调 ========================

    override fun onKycLevel(kycInfo: KycVerifyLevelObj?) {
        // KYC is shown only when info exists and `disable` is exactly false. The level is stored
        // either way, as "0" when the info or its level is null.
        val shouldShowKyc = kycInfo != null && kycInfo.disable == false
        UserSession.setKycLevel(kycInfo?.level.ifNull(0).toString())
        binding.kycVerifyStub.visibility = if (shouldShowKyc) View.VISIBLE else View.GONE
        if (shouldShowKyc) {
            // Setting the stub visible just above inflates it, and that fires the listener that
            // assigns `kycVerifyView`; this call therefore reaches the view even the first time.
            kycVerifyView?.setKycVerifyState(kycInfo!!.guidance)
        }
    }

    fun resolveLoginStatus() {
        // Virtual is checked before demo, so an account that reports both is treated as virtual.
        // Any logged-in account that is neither becomes live.
        loginStatus = if (UserSession.isLoggedIn()) {
            when {
                UserSession.isVirtualAccount() -> EnumLoginStatus.LOGIN_VIRTUAL_ACCOUNT
                UserSession.isDemoAccount() -> EnumLoginStatus.LOGIN_DEMO
                else -> EnumLoginStatus.LOGIN_LIVE
            }
        } else {
            // A signed-out user who has logged in before gets `LOGGED_IN`, which routes taps to
            // the password login page instead of sign-up.
            if (SpManager.getHasLoginBefore(false)) EnumLoginStatus.LOGGED_IN
            else EnumLoginStatus.NEVER
        }
    }

    override fun showNewTradingReadyDialog() {
        // The session is notified even when the fragment has no activity; only the dialog is
        // skipped then.
        UserSession.onNewAccountReady()
        if (activity != null) {
            CenterActionWithIconDialog.Builder(requireActivity())
                .setLottieIcon(R.raw.lottie_dialog_ok)
                .setTitle(getString(R.string.your_new_trading_is_ready))
                .setContent(getString(R.string.your_trading_account_to_head_list_page))
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.view_my_accounts))
                .setDismissOnTouchOutside(false)
                .setOnSingleButtonListener {
                    //跳转到账户管理页面
                    openActivity(AccountManagerActivity::class.java, bundleOf("is_from" to 1))
                }
                .build().showDialog()
        }
    }

    // ======================== Login Actions ========================

    override fun onLinkSkipState(linkSkipState: EnumLinkSkipState, objData: MT4AccountTypeObj?) {
        // The DEFAULT state goes to account management when `applyTpe` is 2 and `regulator` is
        // "1"; otherwise it opens the account guide. A null object is replaced with an empty one
        // for that guide.
        if (linkSkipState == EnumLinkSkipState.DEFAULT) {
            if (objData != null && objData.applyTpe == 2 && objData.regulator == "1") {
                openActivity(AccountManagerActivity::class.java)
                return
            }
            AppRouter.openAccountGuide(requireActivity(), objData ?: MT4AccountTypeObj())
            return
        }
        // In the other states the action follows `status`. Status 5 opens the deposit page, and
        // only in the GOLDEN state. Status 3 opens the account status screen, 2 shows a toast, and
        // any other value, including null, opens the guide.
        when (objData?.status) {
            5 -> {
                if (linkSkipState == EnumLinkSkipState.GOLDEN) {
                    NewHtmlActivity.openActivity(requireContext(), AppUrls.getDepositUrl())
                }
            }
            3 -> activity?.let { AppRouter.openAccountStatus(it) }
            2 -> ToastUtil.showToast(getString(R.string.you_have_an_existing_processed))
            else -> AppRouter.openAccountGuide(requireActivity(), objData ?: MT4AccountTypeObj())
        }
    }

    override fun onRefreshData() {
        // A logged-in user needs only the guide rebound. A signed-out user also needs
        // `loginStatus` recomputed, since a logout may have just happened.
        if (UserSession.isLoggedIn()) {
            bindGuideActions()
        } else {
            resolveLoginStatus()
            updateUi()
        }
    }

    // ======================== 交易标签 ========================

    /**
     * @param isShow Crypto标签是否显示
     */
    fun setCryptoTabVisible(isShow: Boolean) {
        // The title's index doubles as the child index in the tab layout, which relies on tab
        // views being added in the same order as `tabTitles`.
        val position = tabTitles.indexOfFirst { it == getString(R.string.crypto) }
        if (position != -1) {
            val tabView = binding.layoutTrade.tabLayout.getChildAt(position)
            tabView?.findViewById<TextView>(R.id.tvOpen)?.apply { visibility = if (isShow) View.VISIBLE else View.GONE }
        }
    }

    /** 选中指定交易品种的 Tab */
    fun selectTab(tabStr: String) {
        // The raw group name is first turned into its display title, as `initTabs` does. An
        // unknown name falls back to position 0, the watchlist.
        val shouldCheckTabName = ShareDataManager.getProductTypeName(requireContext(), tabStr)
        val position = tabTitles.indexOf(shouldCheckTabName)
        if (position == -1) binding.layoutTrade.viewPager.setCurrentItem(0, true)
        else  binding.layoutTrade.viewPager.setCurrentItem(position, true)
    }

    fun hasCryptoTab(): Boolean = tabTitles.any { it == getString(R.string.crypto) }

    /**
     * 如果有待切换标签，则执行
     */
    fun applyPendingTab() {
        // The name is cleared before selecting, so a second call does nothing.
        if (pendingTabName.isNotEmpty()) {
            val tabName = pendingTabName
            pendingTabName = ""
            selectTab(tabName)
        }
    }

    // ======================== Banner 横幅 ========================

    /** 显示横幅 */
    fun showBanner() {
        // Collects the image URLs of events that have one; events without a URL are skipped, and
        // the banner hides if none remain.
        val listData: MutableList<String> = arrayListOf()
        mPresenter.getBannerData()?.eventsList?.let {
            if (it.isNotEmpty()) {
                //整理数据给Banner适配
                mPresenter.getBannerData()?.eventsList?.indices?.forEach { i ->
                    mPresenter.getBannerData()?.eventsList?.getOrNull(i)?.imgUrl?.let { imgUrl ->
                        listData.add(imgUrl)
                    }
                }
            }
        }
        if (listData.isNotEmpty()) {
            // The close button appears only when `showClose` is the string "true". The page
            // indicator needs more than one image, so two images give a two-dot indicator and one
            // gives none.
            binding.ivBannerClose.visibility = if ("true" == mPresenter.getBannerData()?.showClose) View.VISIBLE else View.GONE
            binding.bannerIndicator.visibility = if (listData.size > 1) View.VISIBLE else View.GONE
            binding.bannerIndicator.setCount(listData.size)
            val params = binding.accountLayout.layoutParams as? ViewGroup.MarginLayoutParams
            // The account block gets a 16dp bottom margin above a visible banner; `hideBanner`
            // puts it back to 8dp.
            params?.bottomMargin = 16.dp.toInt()
            binding.accountLayout.layoutParams = params
            binding.accountGuideView.setBannerShown(true)
            binding.banner.visibility = View.VISIBLE
            binding.banner.setDatas(listData)
            binding.banner.start()
        } else {
            hideBanner()
        }
    }

    /** 隐藏横幅 */
    open fun hideBanner() {
        // Stopping first ensures autoplay does not keep paging a hidden banner. Subclasses
        // overriding this should keep the margin and guide flag in step with `showBanner`.
        binding.banner.stop()
        binding.ivBannerClose.visibility = View.GONE
        binding.banner.visibility = View.GONE
        binding.bannerIndicator.visibility = View.GONE
        val params = binding.accountLayout.layoutParams as? ViewGroup.MarginLayoutParams
        params?.bottomMargin = 8.dp.toInt()
        binding.accountLayout.layoutParams = params
        binding.accountGuideView.setBannerShown(false)
    }

    override fun initData() {
        // For a logged-in user, the new KYC flow asks for the user level and the older flow asks
        // for the account-opening guide; both answers come back through presenter callbacks.
        super.initData()
        if (UserSession.isLoggedIn()) {
            //请求等级
            if (SpManager.isKycNewFlow())  mPresenter.userQueryUserLevel()
            else mPresenter.accountOpeningGuide()
        }
    }

    private fun onLoginClick() {
        openActivity(LoginPwdActivity::class.java)
        Analytics.logEvent("general_trades_top_login_button_click")
    }

    private fun onSignUpClick() {
        openActivity(SignUpActivity::class.java)
        Analytics.logEvent("general_trades_top_signup_login_button_click")
    }

    private fun onGoLiveClick() {
        // The new KYC flow queries the virtual account with false, unlike the true passed from
        // `updateAccountUi`, and logs the upgrade tap. The older flow asks for the account state,
        // which ends in `onLinkSkipState`.
        if (SpManager.isKycNewFlow()) {
            mPresenter.queryVirtualAccount(false)
            mPresenter.sensorUpgradeClick("Go live")
        } else {
            mPresenter.queryMT4AccountState(EnumLinkSkipState.DEFAULT)
        }
    }

    /**
     * The deposit page opens in both flows; only the new KYC flow records the upgrade analytics
     * event.
     */
    private fun onDepositClick() {
        NewHtmlActivity.openActivity(requireContext(), AppUrls.getDepositUrl())
        if (SpManager.isKycNewFlow()) {
            mPresenter.sensorUpgradeClick("Deposit")
        }
    }

    private fun onSetupNowClick() {
        (activity as? AppCompatActivity)?.let {
            KycVerifyHelper.openKycVerify(it, mapOf("code" to "3"))
            mPresenter.sensorUpgradeClick("Setup Now")
        }
    }

    private fun onMarginTipClick() {
        showMarginLevelDialog()
    }

    /** 保证金水平说明弹窗 */
    private fun showMarginLevelDialog() {
        // Nothing opens while socket data is pending, because the thresholds come from account
        // info that may not be loaded yet.
        if (SocketManager.isDataPending()) return
        val dialog = BottomDialog.Builder(requireActivity())
            .setTitle(getString(R.string.margin_level))
            .setViewBinding(LayoutBottomTradeTipMarginLevelBinding::inflate)
            .build()
        marginDialog = dialog
        marginDialogBinding = dialog?.getContentViewBinding() as LayoutBottomTradeTipMarginLevelBinding?
        val marginLevel = getString(R.string.margin_level)
        // Four bands are built from the margin-call and stop-out levels, with the top threshold
        // set 100 above margin call. With margin call 100 and stop-out 50 they read: above 200,
        // 100 to 200, 50 to 100, and 50 or below.
        val upperLimit = ShareDataManager.getAccountInfo().marginCall.mathAdd("100")
        // The left-to-right mark after each number keeps the percent sign beside its number when
        // the text runs right-to-left.
        marginDialogBinding?.tvRange1?.text = "($marginLevel > $upperLimit\u200e%)"
        marginDialogBinding?.tvDesc1?.text = getString(R.string.the_account_has_of_liquidation)
        marginDialogBinding?.tvRange2?.text =
            "(${ShareDataManager.getAccountInfo().marginCall}\u200e% < $marginLevel \u2264 $upperLimit\u200e%)"
        marginDialogBinding?.tvDesc2?.text = getString(R.string.the_accounts_you_account_risk)
        marginDialogBinding?.tvRange3?.text =
            "(${ShareDataManager.getAccountInfo().marginStopOut}\u200e% < $marginLevel \u2264 ${ShareDataManager.getAccountInfo().marginCall}\u200e%)"
        marginDialogBinding?.tvDesc3?.text = getString(R.string.the_accounts_available_to_you_some_positions)
        marginDialogBinding?.tvRange4?.text = "($marginLevel \u2264 ${ShareDataManager.getAccountInfo().marginStopOut}\u200e%)"
        marginDialogBinding?.tvDesc4?.text = getString(
            R.string.your_positions_will_x_starting_opened_positions,
            "${ShareDataManager.getAccountInfo().marginStopOut}\u200e%"
        )
        marginDialog?.showDialog()
    }

    // ======================== 行情列表 ========================

    fun onProductsReady() {
        // The no-quotes stub shows whenever the product list is empty, and the error stub is
        // cleared on every success, even when nothing is rebuilt.
        binding.layoutTrade.noQuotesStub.visibility = if (ShareDataManager.getProducts().isEmpty()) View.VISIBLE else View.GONE
        binding.layoutTrade.errorStub.visibility = View.GONE
        // Only the first success after a reset rebuilds. Tabs come before the pending tab so
        // `selectTab` can find its title, and the login state is refreshed before the header
        // redraw.
        if (needsReload) {
            needsReload = false  // 标志已消费
            rebuildTabs()
            applyPendingTab()
            resolveLoginStatus()
            updateUi()
        }
    }

    fun showGoodsErrorView() {
        binding.layoutTrade.errorStub.visibility = View.VISIBLE
    }

    open fun rebuildTabs() {
        // Expected titles are the watchlist plus one display name per group. If only the watchlist
        // exists, or the last titles match, `initTabs` runs on the current lists. For example, old
        // [Watchlist, Forex, Crypto] against a new list ending in Crypto keeps all tabs and
        // rebinds them; a new list ending in Indices clears everything and rebuilds.
        val title = mutableListOf(getString(R.string.watchlist)).apply {
            ShareDataManager.getProductGroups().forEach {
                add(ShareDataManager.getProductTypeName(requireContext(), it.groupname.ifNull()))
            }
        }
        // 标签标题发生变化时清空后重建
        if (tabTitles.size == 1 || (title.last() == tabTitles.last())) {
            initTabs()
        } else {
            tabFragments.clear()
            tabTitles.clear()
            binding.layoutTrade.tabLayout.removeAllViews()
            initTabs()
        }
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // Uses the clicked position to find the event, so the banner images must keep the event
        // order used in `showBanner`.
        val eventData = mPresenter.getBannerData()?.eventsList?.getOrNull(position)
        val appJumpDefModel = eventData?.appJumpDefModel
        PushJumpHelper.handleJump(requireActivity(), appJumpDefModel)
        val session = JSONObject()
        session.put("mkt_id", eventData?.eventId.ifNull())
        session.put("mkt_name", "")
        // The analytics rank is 1-based: the first slide reports 1.
        session.put("mkt_rank", position + 1)
        session.put("target_url", appJumpDefModel?.urls?.def.ifNull())
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesBanner_Click", session)
    }

    /**
     * 判断账户折叠标题栏布局的显示/隐藏
     * @param verticalOffset 偏移量
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The bar counts as fully collapsed once the absolute offset reaches the total scroll
        // range. For example, a range of 300 collapses at an offset of -300.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            /// 滑动全部布局收起时
            if (binding.collapsedAccountLayout.visibility == View.INVISIBLE) {
                // The compact account header appears only for demo or live accounts and never
                // during maintenance. It changes only from INVISIBLE, so a layout set to GONE
                // stays hidden.
                if (!AppStateHolder.isMaintenance() && (loginStatus == EnumLoginStatus.LOGIN_DEMO || loginStatus == EnumLoginStatus.LOGIN_LIVE)) {
                    binding.collapsedAccountLayout.visibility = View.VISIBLE
                }
            }
        } else {
            /// 滑动全部布局展开时
            if (binding.collapsedAccountLayout.visibility == View.VISIBLE) {
                binding.collapsedAccountLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 点击 百分比变化 右侧的上下箭头
     */
    private fun onPercentChangeClick() {
        // The chosen mode goes to `onSortModeSelected`; this method stores nothing itself.
        CurrencyPicker.show { mode: Int -> onSortModeSelected(mode) }
    }

    /**
     * 选择涨跌幅排序方式后刷新图标
     */
    private fun onSortModeSelected(mode: Int) {
        // Only the icon is redrawn here, from the mode passed in rather than the stored one.
        initSortIcon(mode)
    }

    private fun onListModeItemClick(position: Int) {
        // `item.first` is the list mode. Picking a different mode stores it and posts the matching
        // tag, which `onMsgEvent` in this same fragment receives to swap the header titles.
        // Picking the current mode only logs and closes the dialog.
        val listMode = SpManager.getListMode()
        val item = listModeAdapter.getItem(position)
        if (item.first != listMode) {
            SpManager.setListMode(item.first)
            when (item.first) {
                //简单模式
                0 -> {
                    EventBusManager.getInstance().post("trade_switch_mode_classic")
                }
                //买卖模式
                1 -> {
                    EventBusManager.getInstance().post("trade_switch_mode_buysell")
                }
            }
            listModeAdapter.notifyDataSetChanged()
        }
        val session = JSONObject()
        // Any mode other than 0 is reported as "buy/Sell".
        session.put("mode_type", if (item.first == 0) "classic" else "buy/Sell")
        SensorsAnalyticsManager.INSTANCE.trackEvent("ListModeToggle_Click", session)
        listModeDialog.dismissDialog()
    }

    /** 根据维护状态切换行情列表和维护提示 */
    fun updateMaintenanceState() {
        // The list and maintenance views switch only on a change of state. Showing the stub
        // inflates it, so `maintenanceView` exists before the time text is set just after.
        if (AppStateHolder.isMaintenance()) {
            if (binding.layoutTrade.root.visibility == View.VISIBLE) {
                binding.layoutTrade.root.visibility = View.GONE
                binding.maintenanceStub.visibility = View.VISIBLE
                maintenanceView?.setTimeText(AppStateHolder.getMaintenanceTime().ifEmpty { "" })
            }
        } else {
            if (binding.layoutTrade.root.visibility != View.VISIBLE) {
                binding.layoutTrade.root.visibility = View.VISIBLE
                binding.maintenanceStub.visibility = View.GONE
            }
        }
    }

    private fun onTagRefresh(tag: String) {
        // Only an account switch re-requests KYC or guide data. Every tag sent here resets the
        // page, and a logout reset also redraws the sort icon from the stored mode.
        if (tag == "switch_account") {
            if (SpManager.isKycNewFlow())  mPresenter.userQueryUserLevel()
            else mPresenter.accountOpeningGuide()
        }
        resetAndReload()
        if (tag == "after_logout_reset") initSortIcon()
    }

    /**
     * Runs on the main thread for string tags posted through `EventBusManager`, including tags
     * this fragment posts itself from `onListModeItemClick` and `initTabs`. The
     * "refresh_personal_info_data" branch below does the same as `resetAndReload` except that it
     * leaves `needsReload` alone, so the tabs are not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMsgEvent(tag: String) {
        when (tag) {
            "refresh_personal_info_data" -> {
                resolveLoginStatus()
                mPresenter.setAccountGuideData(null)
                mPresenter.setDeposited(true)
                mPresenter.setBannerData(null)
                hideBanner()
                updateUi()
            }
            "refresh_open_account_guide" -> mPresenter.accountOpeningGuide()
            "refresh_account_manager" -> mPresenter.accountOpeningGuide()
            "switch_account", "after_logout_reset", "login_error_change_of_group" -> onTagRefresh(tag)
            "app_in_background_more_than_1m" -> binding.accountGuideView.resetState()
            "application_start" -> {
                // In parallel-websocket mode `connectListener` handles connection and product
                // events, so each of these branches returns early.
                if (VauApplication.isWebsocketParallel()) return
                binding.tvConnectStatus.text = "${getString(R.string.connecting)}..."
                binding.tvConnectStatus.visibility = View.VISIBLE
            }
            "socket_heartbeat_normal" -> {
                if (VauApplication.isWebsocketParallel()) return
                // A normal heartbeat hides the strip only when it says slow connection, so
                // connecting or reconnecting messages stay up.
                if (binding.tvConnectStatus.text != getString(R.string.slow_connection)) return
                binding.tvConnectStatus.visibility = View.GONE
            }
            "socket_heartbeat_error" -> {
                if (VauApplication.isWebsocketParallel()) return
                binding.tvConnectStatus.text = getString(R.string.slow_connection)
                binding.tvConnectStatus.visibility = View.VISIBLE
            }
            "socket_disconnected" -> {
                if (VauApplication.isWebsocketParallel()) return
                binding.tvConnectStatus.text = getString(R.string.reconnecting)
                binding.tvConnectStatus.visibility = View.VISIBLE
            }
            "ws_success_connect" -> {
                if (VauApplication.isWebsocketParallel()) return
                // "Connected" is shown only if the strip is already visible, and it is hidden
                // after one second. The delay runs in `lifecycleScope`, so it is cancelled if the
                // fragment is destroyed.
                if (binding.tvConnectStatus.visibility != View.VISIBLE) return
                binding.tvConnectStatus.text = getString(R.string.connected)
                lifecycleScope.launch {
                    delay(1000L)
                    binding.tvConnectStatus.visibility = View.GONE
                }
            }
            "data_success_goods" -> {
                if (VauApplication.isWebsocketParallel()) return
                onProductsReady()
            }
            "data_error_goods" -> {
                if (VauApplication.isWebsocketParallel()) return
                showGoodsErrorView()
            }
            //显示消息小红点
            "point_remind_msg_show" -> binding.ivMessageDot.visibility = View.VISIBLE
            //隐藏消息小红点
            "point_remind_msg_hide" -> binding.ivMessageDot.visibility = View.GONE
            "trade_server_time_is_not_weekend" -> setCryptoTabVisible(false)
            "trade_server_time_is_weekend" -> setCryptoTabVisible(true)
            //切换列表为简单模式
            "trade_switch_mode_classic" -> {
                binding.layoutTrade.layoutListHeader.apply {
                    tvBuyTitle.visibility = View.GONE
                    tvSellTitle.visibility = View.GONE
                    tvClassicTitle.visibility = View.VISIBLE
                }
            }
            //切换列表为买卖模式
            "trade_switch_mode_buysell" -> {
                binding.layoutTrade.layoutListHeader.apply {
                    tvBuyTitle.visibility = View.VISIBLE
                    tvSellTitle.visibility = View.VISIBLE
                    tvClassicTitle.visibility = View.GONE
                }
            }
            "upload_photo_succeed" -> {
                mPresenter.accountOpeningGuide()
            }
        }
        //Firebase跳转到交易品种
        if (tag.contains("firebase_jump_tread_group_name")) {
            // The marker is stripped to leave the group name; for example, the marker followed by
            // "Forex" gives "Forex". With fewer than two tabs the groups are not loaded yet, so
            // the name is kept for `applyPendingTab` after products arrive.
            val tabName = tag.replace("firebase_jump_tread_group_name", "")
            if (tabTitles.size < 2) {
                pendingTabName = tabName
            } else {
                selectTab(tabName)
            }
        }
    }

    private fun initTabs() {
        // The watchlist is added only when the lists are empty, and groups only while at most the
        // watchlist exists. Calling this again on full lists just rebinds the pager and tabs
        // without duplicating them.
        val tradeTabs = binding.layoutTrade
        val productGroups = ShareDataManager.getProductGroups()
        // Watchlist:自选,其他：品种类别
        if (tabFragments.isEmpty()) {
            tabFragments.add(DealItemOptionalFragment())
            tabTitles.add(getString(R.string.watchlist))
        }
        if (tabFragments.size <= 1) {
            // Each group fragment gets its group index. The tab title uses the same display-name
            // conversion as `rebuildTabs` and `selectTab`, so comparisons between them match.
            productGroups.forEachIndexed { index, (groupName) ->
                tabFragments.add(ProductListFragment.newInstance(index))
                tabTitles.add(ShareDataManager.getProductTypeName(requireContext(), groupName.ifNull()))
            }
        }
        tradeTabs.viewPager.bindFragments(tabFragments, tabTitles, childFragmentManager, this)
        tradeTabs.tabLayout.bindViewPager(tradeTabs.viewPager, tabTitles, TabIndicatorType.TEXT_SCALE)
        // When a crypto tab exists and the server time is not -1, a weekend tag is posted. This
        // fragment receives the tag and shows or hides the crypto tab's open marker.
        if (hasCryptoTab()) {
            val serverMillis = ShareDataManager.getServerTimeMillis()
            if (serverMillis != -1L) {
                val isWeekend = TimeUtil.getInstance().isWeekend(serverMillis)
                EventBusManager.getInstance().post(if (isWeekend) "trade_server_time_is_weekend" else "trade_server_time_is_not_weekend")
            }
        }
    }

    override fun initParam() {
        // Registers with EventBus before `initView` and `initTabs` post tags, so this fragment
        // receives its own weekend and mode events; `onDestroy` unregisters.
        super.initParam()
        EventBusManager.getInstance().register(this)
        resolveLoginStatus()
    }

    /**
     * 界面内容初始化
     */
    override fun initView() {
        // Order matters: the connect listener and the stub listener must be set before tabs are
        // built and status events arrive.
        super.initView()
        if (activity != null) {
            PerfTraceUtil.traceFirstFrame(
                binding.root,
                PerfTraceUtil.StartTrace.Perf_v6_Start_MainFirst_TradeFirst,
                PerfTraceUtil.StartTrace.Perf_v6_Start_AppCreate_TradeFirst,
                requireActivity().intent
            )
        }
        // Paired with the removal in `onDestroy`, which checks the same mode.
        if (VauApplication.isWebsocketParallel()) {
            SocketManager.addConnectListener(connectListener)
        }
        binding.ivMessageDot.apply {
            visibility =
                if (SpManager.isRedPointState(false)) View.VISIBLE else View.GONE
        }
        //百分比变化文本
        binding.layoutTrade.layoutListHeader.tvPercentChange.text = getString(R.string.percent_change)
        initSortIcon()
        // Header titles follow the stored list mode. Any value other than 0 or 1 leaves the layout
        // defaults in place.
        when (SpManager.getListMode()) {
            //简单模式
            0 -> {
                binding.layoutTrade.layoutListHeader.apply {
                    tvBuyTitle.visibility = View.GONE
                    tvSellTitle.visibility = View.GONE
                    tvClassicTitle.visibility = View.VISIBLE
                }
            }
            //买卖模式
            1 -> {
                binding.layoutTrade.layoutListHeader.apply {
                    tvBuyTitle.visibility = View.VISIBLE
                    tvSellTitle.visibility = View.VISIBLE
                    tvClassicTitle.visibility = View.GONE
                }
            }
        }
        binding.tvFloatingPnlLabel.text = "${getString(R.string.floating_pnl)}: "
        // The "connecting" strip is shown at start in parallel mode when the socket is not
        // connected, and otherwise when the connect state is 1 or 2.
        if (VauApplication.isWebsocketParallel()) {
            if (!SocketManager.isConnected()) {
                binding.tvConnectStatus.text = "${getString(R.string.connecting)}..."
                binding.tvConnectStatus.visibility = View.VISIBLE
            }
        } else {
            if (SocketManager.getConnectState() == 1 || SocketManager.getConnectState() == 2) {
                binding.tvConnectStatus.text = "${getString(R.string.connecting)}..."
                binding.tvConnectStatus.visibility = View.VISIBLE
            }
        }
        // Captures the maintenance view when the stub inflates, which `updateMaintenanceState`
        // triggers by making it visible.
        binding.maintenanceStub.setOnInflateListener { _, view ->
            if (view is HintMaintenanceView) maintenanceView = view
        }
        // Tabs are built here from whatever product groups exist now; `onProductsReady` later
        // rebuilds them via `rebuildTabs` once data is in.
        initTabs()
        /**
         * 初始化Banner
         */
        binding.banner.apply {
            // The adapter starts empty; `showBanner` supplies URLs through `setDatas`. Each image
            // uses the same placeholder shape while loading and on error.
            setAdapter(object : BannerImageAdapter<String?>(emptyList()) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    val requestOptionsSub = RequestOptions()
                        .placeholder(R.drawable.shape_placeholder)
                        .error(R.drawable.shape_placeholder)
                    ImageLoaderUtil.loadImageWithOption(
                        requireContext(),
                        data,
                        holder?.imageView,
                        requestOptionsSub
                    )
                }
            }).setScrollTime(1000).addBannerLifecycleObserver(this@TradeHomeFragment)
        }
        // Scroll plus exit-until-collapsed lets the header scroll away while keeping its collapsed
        // minimum height. `onAppBarOffsetChanged` then detects full collapse and shows the compact
        // header.
        val toolbarParams = binding.collapsingLayout.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.collapsingLayout.layoutParams = toolbarParams
        val map = JSONObject()
        map.put("tab_name", "Trades")
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TabPage_View", map)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tvLogin -> openActivity(LoginActivity::class.java)
            R.id.tvLinkTittle -> openActivity(LoginPwdActivity::class.java)
            //未登录：注册，登录过：登录密码页，其他：进入账户管理页面
            R.id.tvAccountStatus, R.id.ivArrow -> {
                // The header tap leads to sign-up when the user never logged in, to the password
                // login page for a returning user, and to account management otherwise, including
                // when `loginStatus` is still null.
                when (loginStatus) {
                    EnumLoginStatus.NEVER -> openActivity(SignUpActivity::class.java)
                    EnumLoginStatus.LOGGED_IN -> openActivity(LoginPwdActivity::class.java)
                    else -> openActivity(AccountManagerActivity::class.java)
                }
                Analytics.logEvent("general_trades_acc_mgmt_button_click")
            }
            R.id.ivCollapseArrow, R.id.tvCollapseAccountId, R.id.tvAccountId -> {
                openActivity(AccountManagerActivity::class.java)
                Analytics.logEvent("general_trades_acc_mgmt_button_click")
            }
            //关闭轮播图
            R.id.ivBannerClose -> {
                // Sends every banner event ID to the close API before hiding the banner; the
                // presenter's banner data itself is left as is.
                mPresenter.imgCloseApi(getBannerEventIds())
                hideBanner()
                Analytics.logEvent("general_trades_banner_close_button_click")
            }
            //搜索界面
            R.id.ivProductSearch -> {
                Analytics.logEventWithParams(
                    "general_search_button_click", bundleOf(
                        "Position" to "trade",
                        "Type" to "-",
                        "Account_type" to if (UserSession.isLoggedIn()) if (UserSession.isDemoAccount()) "Demo" else "Live" else "-"
                    )
                )
                val map = JSONObject()
                map.put("current_page_name", javaClass.simpleName)
                SensorsAnalyticsManager.INSTANCE.trackEvent("SearchBtn_Click", map)
                if (!UserSession.isLoggedIn()) {
                    openActivity(LoginActivity::class.java)
                    // Signed-out users are sent to login and the method returns early. The click
                    // is tracked there too, so each path records it once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                openActivity(SearchProductActivity::class.java)
            }
            //消息中心
            R.id.ivMessage -> {
                val session = JSONObject()
                session.put("messages_status", if (SpManager.isRedPointState(false)) "unread" else "read")
                SensorsAnalyticsManager.INSTANCE.trackEvent("HomePage_MessagesIcon_Click", session)
                if (!UserSession.isLoggedIn()) {
                    openActivity(LoginActivity::class.java)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                openActivity(MsgActivity::class.java)
            }
            //打开列表模式弹窗
            R.id.ivSymbolSwitch -> listModeDialog.showDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    //获取Banner的EventId
    private fun getBannerEventIds(): String {
        // Joins all event IDs with commas, for example 11 and 12 become "11,12". It returns an
        // empty string when there is no banner data or no events.
        val bannerData = mPresenter.getBannerData()
        if (bannerData != null && !bannerData.eventsList.isNullOrEmpty()) {
            val eventIds = mPresenter.getBannerData()?.eventsList?.map { it.eventId }?.joinToString(",")
            return eventIds.ifNull("")
        }
        return ""
    }

    /**
     * Forwards data-ready and data-error signals from the socket layer to the same handlers the
     * EventBus tags use. The error path keeps the base behaviour through `super`; the success path
     * does not call it.
     */
    class TradeConnectListener(val fragment: TradeHomeFragment<*, *>, view: TextView) : ConnectStatusListener(view, fragment) {

        override fun onDataError() {
            super.onDataError()
            fragment.showGoodsErrorView()
        }

        override fun onDataSuccess() {
            fragment.onProductsReady()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in `initParam`, `onVisibleToUserChanged` and `initView`,
        // so no callback reaches the fragment after it is destroyed.
        EventBusManager.getInstance().unregister(this)
        SDKIntervalUtils.instance.removeCallBack(this)
        if (VauApplication.isWebsocketParallel()) {
            SocketManager.removeConnectListener(connectListener)
        }
    }

    /**
     * A token error resets the page like an account switch. A KYC level sync reuses `onKycLevel`,
     * and data of any other type arrives there as null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: DataEvent) {
        when (event.tag) {
            "login_error_of_token" -> resetAndReload()
            "sync_kyc_user_level" -> onKycLevel(event.data as? KycVerifyLevelObj)
        }
    }
}
