/*
 * Drives the trading home page: an equity and profit summary, a promotional banner, product tabs
 * and four horizontal strategy lists, with maintenance, connecting and network-error states laid
 * over them. Data arrives by several routes that end in the same refresh methods: MainViewModel
 * LiveData for deposit state, banner and login status; EventBus string tags and DataEvents; socket
 * connect callbacks; the SDKIntervalUtils callback registered while the page is visible; and
 * presenter calls such as showStrategyRecommend. The presenter holds the flags that carry state
 * between these routes. The full refresh runs only after both onCreateView and a visible-to-user
 * report have happened. Number formatting runs on Dispatchers.Default, and view writes switch back
 * to Main.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.torrovo.common.application.SocketManager
import cn.com.torrovo.common.application.StSocketManager
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.AccountKYCVerifyView
import cn.com.torrovo.common.view.HintMaintenanceView
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.common.vm.MainViewModel
import cn.com.torrovo.data.account.KycVerifyLevelObj
import cn.com.torrovo.data.discover.StrategyMostCopied
import cn.com.torrovo.data.discover.StrategyRecommendAllData
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.signals.stsignal.adapter.StrategyListAdapter
import cn.com.torrovo.signals.stsignal.dialog.BottomGSProfitShieldDialog
import cn.com.valbenia.trade.activity.SearchProductActivity
import cn.com.valbenia.common.utils.dp
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.torrovo.trade.model.StHomepageModel
import cn.com.torrovo.trade.presenter.StHomepagePresenter
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.util.KycVerifyHelper
import cn.com.torrovo.util.opt.PerfTraceUtil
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 首页-交易模式
 */
open class StHomepageFragment<P : StHomepagePresenter, M : StHomepageModel> : BaseFrameFragment<P, M>(), HomeTabCallback,
    SDKIntervalCallback {
    /**
     * Set by the vsMaintenance inflate listener in initView and null until the stub first
     * inflates. updateMaintenanceState makes the stub visible before calling setTimeText, and that
     * first inflation fills this field in time.
     */
    var maintenanceHintView: HintMaintenanceView? = null
    /**
     * Filled by the inflate listener from initKycVerifyView. onKycVerifyLevelChanged makes
     * vsKycVerify visible before it uses this field, so the view exists by the time its state is
     * set.
     */
    var kycVerifyView: AccountKYCVerifyView? = null

    /**
     * onCreateView returns this same root every time, and every other method reaches its views
     * through this one binding instance.
     */
    val binding: FragmentStHomepageBinding by lazy { FragmentStHomepageBinding.inflate(layoutInflater) }
    /**
     * Each of the four headers is inflated with its RecyclerView as parent so it gets matching
     * layout params, but it is not attached. initView passes the root to the adapter's
     * addHeaderView, which places it at the start of the horizontal list.
     */
    private val growthShieldHeaderBinding by lazy {
        ItemStrategyHeaderBinding.inflate(layoutInflater, binding.layoutStrategy.rvProfitShield, false)
    }
    private val mostCopiedHeaderBinding by lazy {
        ItemStrategyHeaderBinding.inflate(layoutInflater, binding.layoutStrategy.rvMostCopied, false)
    }
    private val highestReturnHeaderBinding by lazy {
        ItemStrategyHeaderBinding.inflate(layoutInflater, binding.layoutStrategy.rvHighestReturn, false)
    }
    private val lowRiskHeaderBinding by lazy {
        ItemStrategyHeaderBinding.inflate(layoutInflater, binding.layoutStrategy.rvLowRiskReturn, false)
    }

    /**
     * Only the growth shield list is built with the flag set to true. showStrategyRecommend also
     * calls setProfitShield(true) on it before filling it.
     */
    private val profitShieldAdapter by lazy {
        StrategyListAdapter(true)
    }

    private val mostCopiedAdapter by lazy { StrategyListAdapter() }
    private val highestReturnAdapter by lazy { StrategyListAdapter() }
    private val lowRiskAdapter by lazy { StrategyListAdapter() }

    /**
     * Its items are read in initListener as a Pair whose first value is the list mode number
     * compared against SpManager.getListMode().
     */
    private val modeSwitchAdapter by lazy { ModeSwitchAdapter() }

    /**
     * Shared with the host activity. initListener observes its isDeposited, bannerData and
     * loginStatus, and onVisibleToUserChanged reads showFragmentIndex.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * tabTitles and tabFragments stay index-aligned: index 0 is the watchlist, followed by one
     * entry per product group in order. setupTabs only appends to both, and reloadTabs only clears
     * them together.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    private var tabFragments = ArrayList<Fragment>()
    /**
     * The account object is fetched on first use and then cached. Every later refresh reads equity
     * and profit fields from this same reference rather than fetching it again.
     */
    val accountInfo by lazy { ShareDataManager.getStAccountInfo() }
    /**
     * The currency label is also read once, on first use, and reused as the suffix for all equity
     * figures.
     */
    val currencyType: String by lazy { UserSession.getCurrency() }
    /**
     * Three colours for the sign of a profit value. Each is resolved lazily through
     * requireContext, so it must first be read while the fragment is attached.
     */
    private val neutralColor by lazy { ThemeColorUtil.getColorByAttr(requireContext(), R.attr.color_c1e1e1e_cebffffff) }
    open val negativeColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.ce35728) }
    private val positiveColor by lazy { ContextCompat.getColor(requireContext(), R.color.c00c79c) }
    private val hintListAdapter by lazy { HintLocalAdapter() }
    /**
     * One hint dialog is shared by every tip icon. Each opener replaces hintListAdapter's list
     * just before calling showDialog.
     */
    private val hintDialog by lazy {
        BottomListDialog.Builder(requireActivity()).setAdapter(hintListAdapter).build()
    }
    private val modeSwitchDialog by lazy {
        BottomListDialog.Builder(requireActivity()).setTitle(getString(R.string.switch_list_mode))
            .setAdapter(modeSwitchAdapter).build()
    }

    // Listens to the socket connection state and reacts to it on this page
    val connectListener by lazy {
        val view = binding.tvConnectingState
        // Registered in initView and removed in onDestroyView, both only when
        // isWebsocketParallel() is true. The lazy property yields the same instance for both
        // calls, so the removal matches the registration. Success clears the error stub and the
        // connecting label; failure shows the network-error stub.
        object : SocketConnectListener {
            override fun onConnectSuccess() {
                onAccountRefresh()
                view.visibility = View.GONE
            }

            override fun onConnectFailed() {
                onEquityPanelVisible()
            }
        }
    }

    /**
     * The result depends only on the sign. For example, -3.2 gives negativeColor, 0.5 gives
     * positiveColor, and 0.0 gives neutralColor. NaN fails both comparisons and also falls through
     * to neutralColor.
     */
    fun getPnlColorValue(totalPnl: Double): Int {
        return when {
            totalPnl < 0.0 -> negativeColor
            totalPnl > 0.0 -> positiveColor
            else -> neutralColor
        }
    }

    /**
     * Applies the same sign rule to accountInfo.profit, which is the manual trading profit shown
     * in tvManualTradingPnl.
     */
    fun getProfitColor(): Int {
        return when {
            accountInfo.profit < 0.0 -> negativeColor
            accountInfo.profit > 0.0 -> positiveColor
            else -> neutralColor
        }
    }

    /**
     * On becoming visible, the fragment registers for interval callbacks, resumes the banner only
     * if it is showing, and marks the UI visible so refreshOnVisible can fire. On hiding, it
     * unregisters and stops the banner.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            // The page-view event is sent only when the activity's current main tab index is 0.
            if (mainViewModel.showFragmentIndex == 0) {
                SensorsAnalyticsManager.INSTANCE.trackEvent("Trade_GeneralPageView")
            }
            // Removing before adding means a repeated visible report replaces the earlier
            // registration instead of stacking another one.
            SDKIntervalUtils.instance.removeCallBack(this)
            SDKIntervalUtils.instance.addCallBack(this)
            if (binding.banner.visibility == View.VISIBLE) {
                binding.banner.start()
            }
            mPresenter.isUIVisible = true
            refreshOnVisible()
        } else {
            SDKIntervalUtils.instance.removeCallBack(this)
            binding.banner.stop()
        }
    }

    /**
     * Refreshes only when both onCreateView and a visible report have set their flags, then clears
     * both flags so the refresh runs once per pair. For example, if the view is created while
     * hidden, nothing runs until the next visible report. After that, later visible reports do
     * nothing until onCreateView sets isViewCreated again.
     */
    private fun refreshOnVisible() {
        if (mPresenter.isViewCreated && mPresenter.isUIVisible) {
            mPresenter.isViewCreated = false
            mPresenter.isUIVisible = false
            refreshAllData()
        }
    }

    /**
     * Runs the account header first, then the deposit-dependent panels.
     */
    private fun refreshAllData() {
        refreshAccountSummary()
        refreshDepositState()
    }

    private fun refreshAccountSummary() {
        // The product search icon is hidden during maintenance and shown otherwise. Both the
        // expanded and collapsed headers show the same account id.
        binding.ivProductSearch.visibility = if (AppStateHolder.isMaintenance()) View.GONE else View.VISIBLE
        binding.tvAccountId.text = UserSession.getAccountId()
        binding.tvCollapseAccountId.text = UserSession.getAccountId()
        refreshFloatingProfit()
    }

    /**
     * Starts from the deposited layout, then swaps to the no-deposit layout when the presenter
     * says there is no deposit. refreshEquitySummary is always called, but it returns at once when
     * the deposited layout is not on screen, which is the case when it is GONE.
     */
    private fun refreshDepositState() {
        binding.layoutDeposited.visibility = View.VISIBLE
        binding.layoutNoDeposit.visibility = View.GONE
        if (!mPresenter.isDeposited) {
            binding.layoutDeposited.visibility = View.GONE
            binding.layoutNoDeposit.visibility = View.VISIBLE
            refreshAccountEquity()
        }
        refreshEquitySummary()
    }

    /**
     * Only acts while the collapsed account bar is VISIBLE, a state that only the app bar offset
     * listener switches on. During maintenance or a socket disconnect it shows "..." in neutral
     * colour instead of a number.
     */
    fun refreshFloatingProfit() {
        if (binding.layoutCollapsedAccount.visibility == View.VISIBLE) {
            if (AppStateHolder.isMaintenance() || SocketManager.isDisconnected()) {
                binding.tvCollapsePnl.text = "..."
                binding.tvCollapsePnl.setTextColor(neutralColor)
            } else {
                launchFloatingProfit()
            }
        }
    }

    /**
     * Copy trading profit is history profit plus floating profit. For example, 120.5 + (-20.5)
     * gives 100.0, which is formatted off the main thread and shown in positiveColor. The text and
     * colour are written on Main because views may only be touched there. lifecycleScope cancels
     * the job once the fragment's lifecycle is destroyed.
     */
    private fun launchFloatingProfit() {
        lifecycleScope.launch(Dispatchers.Default) {
            val profitSum = accountInfo.followTotalHistoryProfit + accountInfo.followFloatingPl
            val profitText = profitSum.numCurrencyFormat()
            withContext(Dispatchers.Main) {
                binding.tvCollapsePnl.text = profitText
                binding.tvCollapsePnl.setTextColor(getPnlColorValue(profitSum))
            }
        }
    }

    /**
     * Returns at once when getLocalVisibleRect finds no on-screen part of the no-deposit panel.
     * Otherwise it shows equity plus copy trading equity: for example, 50.0 + 25.0 gives 75.0. The
     * currency label is set immediately on Main, while the number arrives after the background
     * formatting finishes.
     */
    private fun refreshAccountEquity() {
        if (!isViewVisible(binding.layoutNoDeposit)) return
        if (binding.layoutNoDeposit.visibility == View.VISIBLE) {
            if (AppStateHolder.isMaintenance() || SocketManager.isDisconnected()) {
                binding.tvNoDepositEquity.text = "..."
                binding.tvNoDepositCurrency.text = ""
            } else {
                lifecycleScope.launch(Dispatchers.Default) {
                    val followEquity = accountInfo.followEquity
                    val equityText = (accountInfo.equity + followEquity).numCurrencyFormat()
                    withContext(Dispatchers.Main) {
                        binding.tvNoDepositEquity.text = equityText
                    }
                }
                binding.tvNoDepositCurrency.text = currencyType
            }
        }
    }

    /**
     * getLocalVisibleRect reports whether any part of the view is visible after clipping by its
     * parents. A view that is GONE, not yet laid out, or scrolled out of view yields false.
     */
    fun isViewVisible(view: View): Boolean {
        return view.getLocalVisibleRect(Rect())
    }

    /**
     * Fills the deposited panel as follows: total is equity plus copy trading equity, the copy
     * trading line is copy trading equity, and the manual line is equity. The copy profit is
     * history plus floating profit, and the manual profit is accountInfo.profit. For example,
     * equity 200.0 with copy trading equity 0.0 gives a total of 200.0, hides both profit lines,
     * and shows the empty copy trading layout. Maintenance or disconnect puts "..." everywhere and
     * clears the currency.
     */
    fun refreshEquitySummary() {
        if (!isViewVisible(binding.layoutDeposited)) return
        if (binding.layoutDeposited.visibility == View.VISIBLE) {
            if (AppStateHolder.isMaintenance() || SocketManager.isDisconnected()) {
                binding.tvTotalEquity.text = "..."
                binding.tvCopyTradingEquity.text = "..."
                binding.tvManualTradingEquity.text = "..."
                binding.tvCopyTradingPnl.text = "..."
                binding.tvCopyTradingPnl.setTextColor(neutralColor)

                binding.tvManualTradingPnl.text = "..."
                binding.tvManualTradingPnl.setTextColor(neutralColor)

                binding.tvCurrency.text = ""
            } else {
                binding.tvCurrency.text = currencyType
                // The manual profit colour is set right away from the cached account, while its
                // text is filled in later by the coroutine below.
                binding.tvManualTradingPnl.setTextColor(getProfitColor())

                // Only an exact 0.0 counts as empty: 0.001 still shows both profit lines and hides
                // the empty layout.
                val sumEquity = accountInfo.followEquity
                val isSumZero = (sumEquity == 0.0)
                binding.tvCopyTradingPnl.visibility = if (isSumZero) View.GONE else View.VISIBLE
                binding.tvManualTradingPnl.visibility = if (isSumZero) View.GONE else View.VISIBLE

                binding.layoutCopyTradingEmpty.visibility = if (isSumZero) View.VISIBLE else View.GONE

                lifecycleScope.launch(Dispatchers.Default) {
                    // Values are read again inside the coroutine, so the figures reflect the
                    // account at formatting time, not at launch time.
                    val followEquity = accountInfo.followEquity
                    val myEquity = accountInfo.equity
                    val totalEquityText = (myEquity + followEquity).numCurrencyFormat()
                    val copyTradeEquityText = followEquity.numCurrencyFormat()
                    val equityText = myEquity.numCurrencyFormat()
                    val profitSum = accountInfo.followTotalHistoryProfit + accountInfo.followFloatingPl
                    val profitText = profitSum.numCurrencyFormat()
                    val profitTextSt = accountInfo.profit.numCurrencyFormat()
                    withContext(Dispatchers.Main) {
                        binding.tvTotalEquity.text = totalEquityText
                        binding.tvCopyTradingEquity.text = copyTradeEquityText
                        binding.tvManualTradingEquity.text = equityText
                        binding.tvCopyTradingPnl.text = profitText
                        binding.tvCopyTradingPnl.setTextColor(getPnlColorValue(profitSum))
                        binding.tvManualTradingPnl.text = profitTextSt
                    }
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
    }

    /**
     * When logged in, the page assumes a deposit until the isDeposited observer says otherwise,
     * clears any old banner and hides it. It queries the KYC level only under the new KYC flow,
     * then requests the strategy lists for the current user id. A logged-out user gets none of
     * these requests.
     */
    override fun initData() {
        super.initData()
        if (UserSession.isLogin()) {
            mPresenter.isDeposited = true
            mPresenter.bannerData = null
            hideEmptyBanner()
            if (SpManager.isKycNewFlow()) {
                mPresenter.userQueryUserLevel()
            }
            mPresenter.strategyDiscoverListAllApi(UserSession.getStUserId())
        }
    }

    override fun initView() {
        super.initView()
        // The first-frame trace needs the activity's intent, so it is skipped when the fragment is
        // not attached to an activity.
        if (activity != null) {
            PerfTraceUtil.traceFirstFrame(
                binding.root, PerfTraceUtil.StartTrace.Perf_v6_Start_MainFirst_TradeFirst,
                PerfTraceUtil.StartTrace.Perf_v6_Start_AppCreate_TradeFirst, requireActivity().intent
            )
        }
        // In parallel websocket mode the connect listener drives the connecting and error UI. The
        // non-parallel path relies on the application_start and data_*_goods tags in onMsgEvent
        // instead.
        if (VauApplication.isWebsocketParallel()) {
            StSocketManager.addConnectListener(connectListener)
        }
        binding.ivMessagePoint.visibility = if (SpManager.isRedPointState(false)) View.VISIBLE else View.GONE
        binding.layoutSymbolTitle.tvPercentChange.text = getString(R.string.percent_change)
        setSortIcon()
        // List mode 0 shows the single classic column title, and mode 1 shows separate buy and
        // sell titles. Any other stored value leaves the titles as inflated. The same switch is
        // repeated by the trade_switch_mode_* tags in onMsgEvent.
        when (SpManager.getListMode()) {
            0 -> {
                binding.layoutSymbolTitle.tvBuyTitle.visibility = View.GONE
                binding.layoutSymbolTitle.tvSellTitle.visibility = View.GONE
                binding.layoutSymbolTitle.tvClassicTitle.visibility = View.VISIBLE
            }

            1 -> {
                binding.layoutSymbolTitle.tvBuyTitle.visibility = View.VISIBLE
                binding.layoutSymbolTitle.tvSellTitle.visibility = View.VISIBLE
                binding.layoutSymbolTitle.tvClassicTitle.visibility = View.GONE
            }
        }
        // Load-more is disabled, so the refresh layout only offers pull-to-refresh, which is wired
        // to onRefreshEvent.
        binding.refreshLayout.setEnableLoadMore(false)
        // The banner starts with an empty list; refreshBanner later supplies image URLs through
        // setDatas. Each page shows the placeholder shape while loading and on error. The
        // lifecycle observer ties the banner to this fragment's lifecycle.
        binding.banner.setAdapter(object : BannerImageAdapter<String>(emptyList()) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                val options = RequestOptions().placeholder(R.drawable.shape_placeholder)
                    .error(R.drawable.shape_placeholder)
                ImageLoaderUtil.loadImageWithOption(requireContext(), data, holder?.imageView, options)
            }
        }).setScrollTime(1000).addBannerLifecycleObserver(this)
        // In parallel mode the connecting label shows whenever the socket is not connected.
        // Otherwise it shows only when getConnectState() returns 1.
        if (VauApplication.isWebsocketParallel()) {
            if (!StSocketManager.isConnected()) {
                showConnecting()
            }
        } else if (SocketManager.getConnectState() == 1) {
            binding.tvConnectingState.text = getString(R.string.connecting) + "..."
            binding.tvConnectingState.visibility = View.VISIBLE
        }
        // Captures the maintenance view when the stub inflates, which happens the first time
        // updateMaintenanceState makes it visible.
        binding.vsMaintenance.setOnInflateListener { _, view ->
            if (view is HintMaintenanceView) {
                maintenanceHintView = view
            }
        }
        setupTabs()
        // All four strategy lists scroll horizontally. The growth shield list uses a plain
        // LinearLayoutManager, while the other three use WrapContentLinearLayoutManager.
        binding.layoutStrategy.rvProfitShield.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutStrategy.rvProfitShield.adapter = profitShieldAdapter
        profitShieldAdapter.addHeaderView(growthShieldHeaderBinding.root, orientation = LinearLayout.HORIZONTAL)
        binding.layoutStrategy.rvMostCopied.layoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutStrategy.rvMostCopied.adapter = mostCopiedAdapter
        mostCopiedAdapter.addHeaderView(mostCopiedHeaderBinding.root, orientation = LinearLayout.HORIZONTAL)
        binding.layoutStrategy.rvHighestReturn.layoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutStrategy.rvHighestReturn.adapter = highestReturnAdapter
        highestReturnAdapter.addHeaderView(highestReturnHeaderBinding.root, orientation = LinearLayout.HORIZONTAL)
        binding.layoutStrategy.rvLowRiskReturn.layoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutStrategy.rvLowRiskReturn.adapter = lowRiskAdapter
        lowRiskAdapter.addHeaderView(lowRiskHeaderBinding.root, orientation = LinearLayout.HORIZONTAL)
        initKycVerifyView()
        val objEvent = JSONObject()
        objEvent.put("tab_name", "Trades")
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TabPage_View", objEvent)
    }

    /**
     * The safe call only sets the listener when vsKycVerify is present. Once the stub inflates,
     * the verify callback opens the KYC flow only if the host is an AppCompatActivity, but it
     * reports the "Verify" click in either case.
     */
    fun initKycVerifyView() {
        binding.vsKycVerify?.setOnInflateListener { _, view ->
            kycVerifyView = view as? AccountKYCVerifyView
            kycVerifyView?.setOnVerifyCallback {
                val appCompatActivity = activity as? AppCompatActivity
                if (appCompatActivity != null) {
                    KycVerifyHelper.openKycVerify(appCompatActivity, mapOf("code" to "1"))
                }
                mPresenter.sensorUpgradeClick("Verify")
            }
        }
    }

    /**
     * Ends any pull-to-refresh animation. showStrategyRecommend calls it first, so the spinner
     * started by onRefreshEvent stops when the strategy lists arrive.
     */
    override fun onPageHidden() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Null data hides the whole strategy block. Each of the four sections (title, icons and list)
     * shows only when its list is non-empty, and its adapter is updated only then. A section that
     * turns empty is hidden but keeps its old items. For example, an empty mostCopied and a
     * lowRisk list of 3 items hide the most copied section and show 3 low risk cards.
     */
    override fun showStrategyRecommend(data: StrategyRecommendAllData?) {
        onPageHidden()
        binding.layoutStrategy.root.visibility = if (data != null) View.VISIBLE else View.GONE

        val showProfitShield = data?.profitShield?.isNotEmpty() == true
        binding.layoutStrategy.tvProfitShield.visibility = if (showProfitShield) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivProfitShield.visibility = if (showProfitShield) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivArrowProfitShield.visibility = if (showProfitShield) View.VISIBLE else View.GONE
        binding.layoutStrategy.tvProfitShieldDesc.visibility = if (showProfitShield) View.VISIBLE else View.GONE
        if (showProfitShield) {
            binding.layoutStrategy.tvProfitShieldDesc.text = getProfitShieldDesc()
        }
        binding.layoutStrategy.rvProfitShield.visibility = if (showProfitShield) View.VISIBLE else View.GONE
        if (showProfitShield) {
            profitShieldAdapter.setProfitShield(true)
            profitShieldAdapter.setList(data?.profitShield ?: emptyList())
        }

        val showMostCopied = data?.mostCopied?.isNotEmpty() == true
        binding.layoutStrategy.tvMostCopied.visibility = if (showMostCopied) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivMostCopied.visibility = if (showMostCopied) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivArrowMostCopied.visibility = if (showMostCopied) View.VISIBLE else View.GONE
        binding.layoutStrategy.rvMostCopied.visibility = if (showMostCopied) View.VISIBLE else View.GONE
        if (showMostCopied) {
            mostCopiedAdapter.setList(data?.mostCopied ?: emptyList())
        }

        val showHighestReturn = data?.highestReturn?.isNotEmpty() == true
        binding.layoutStrategy.tvHighestReturn.visibility = if (showHighestReturn) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivHighestReturn.visibility = if (showHighestReturn) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivArrowHighestReturn.visibility = if (showHighestReturn) View.VISIBLE else View.GONE
        binding.layoutStrategy.rvHighestReturn.visibility = if (showHighestReturn) View.VISIBLE else View.GONE
        if (showHighestReturn) {
            highestReturnAdapter.setList(data?.highestReturn ?: emptyList())
        }

        val showLowRisk = data?.lowRisk?.isNotEmpty() == true
        binding.layoutStrategy.tvLowRiskReturn.visibility = if (showLowRisk) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivLowRiskReturn.visibility = if (showLowRisk) View.VISIBLE else View.GONE
        binding.layoutStrategy.ivArrowLowRiskReturn.visibility = if (showLowRisk) View.VISIBLE else View.GONE
        binding.layoutStrategy.rvLowRiskReturn.visibility = if (showLowRisk) View.VISIBLE else View.GONE
        if (showLowRisk) {
            lowRiskAdapter.setList(data?.lowRisk ?: emptyList())
        }
    }

    // Description text with the highlighted "up to" part in red and bold
    private fun getProfitShieldDesc(): CharSequence {
        val builder = SpannableStringBuilder()
        val highlight = getString(R.string.up_to_100_p_a)
        builder.append(getString(R.string.earn_x_of_cover_from_copying, highlight))
        val start = builder.indexOf(highlight)
        val end = highlight.length + start
        if (start != -1 && end <= builder.length) {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)), start, end, 0
            )
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        }
        builder.append(" ")
        builder.append(getString(R.string.tnc_apply))
        return SpannedString(builder)
    }

    /**
     * Skips everything while the socket is disconnected. The context check keeps these refreshes,
     * which resolve colours through requireContext, from running once the fragment is detached.
     * Maintenance state is updated last, after the figures.
     */
    override fun onCallback() {
        if (SocketManager.isDisconnected()) return
        if (context != null) {
            refreshFloatingProfit()
            refreshEquitySummary()
            refreshAccountEquity()
            updateMaintenanceState()
        }
    }

    /**
     * The banner is shown only when kycInfo is non-null and disable is exactly false, so a null
     * disable hides it. The level is stored as a string, with a null level stored as "0". Making
     * the stub visible inflates it first, so kycVerifyView is set before its state is applied.
     */
    override fun onKycVerifyLevelChanged(kycInfo: KycVerifyLevelObj?) {
        val isDisplay = kycInfo != null && kycInfo.disable == false
        UserSession.setKycLevel(kycInfo?.level.ifNull(0).toString())
        binding.vsKycVerify.visibility = if (isDisplay) View.VISIBLE else View.GONE

        if (isDisplay) {
            kycVerifyView?.setKycVerifyState(kycInfo?.guidance)
        }
    }

    /**
     * Stops autoplay and hides the banner, its close button and its indicator. It removes the
     * deposited panel's bottom padding, which refreshBanner sets to 16dp, and shows the spacer
     * view instead. It is open so subclasses can change how an empty banner looks.
     */
    open fun hideEmptyBanner() {
        binding.banner.stop()
        binding.ivBannerClose.visibility = View.GONE
        binding.banner.visibility = View.GONE
        binding.layoutBanner.visibility = View.GONE
        if (binding.layoutDeposited.visibility == View.VISIBLE) {
            binding.layoutDeposited.setPadding(
                binding.layoutDeposited.paddingLeft, binding.layoutDeposited.paddingTop,
                binding.layoutDeposited.paddingRight, 0
            )
        }
        binding.viewBannerSpace.visibility = View.VISIBLE
        binding.bannerIndicator.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Listener removal is tied to the view's destruction, which matches its registration in
     * initView, while EventBus stays registered until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (VauApplication.isWebsocketParallel()) {
            StSocketManager.removeConnectListener(connectListener)
        }
    }

    /**
     * Enters maintenance only while the root is visible, disabling pull-to-refresh and swapping
     * the content for the maintenance stub. Maintenance is left only if the content is not already
     * visible. Each interval tick can therefore call this repeatedly without re-applying the same
     * state.
     */
    private fun updateMaintenanceState() {
        if (AppStateHolder.isMaintenance() && binding.root.visibility == View.VISIBLE) {
            binding.refreshLayout.setEnableRefresh(false)
            binding.layoutContent.visibility = View.GONE
            binding.vsMaintenance.visibility = View.VISIBLE
            maintenanceHintView?.setTimeText(AppStateHolder.getMaintenanceTime().ifEmpty { "" })
        } else if (!AppStateHolder.isMaintenance() && binding.layoutContent.visibility != View.VISIBLE) {
            binding.refreshLayout.setEnableRefresh(true)
            binding.layoutContent.visibility = View.VISIBLE
            binding.vsMaintenance.visibility = View.GONE
        }
    }

    /**
     * Every header, account, banner and strategy-title view sends its clicks to onClick below,
     * which tells them apart by view id.
     */
    override fun initListener() {
        super.initListener()
        binding.ivEquityTip.setOnClickListener(this)
        binding.ivEquityTip2.setOnClickListener(this)
        binding.ivCopyTradingQuestion.setOnClickListener(this)
        binding.ivManualTradingQuestion.setOnClickListener(this)
        binding.ivProductSearch.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)
        binding.ivBannerClose.setOnClickListener(this)
        binding.tvCopyNow.setOnClickListener(this)
        binding.tvDeposit.setOnClickListener(this)
        binding.tvAccount.setOnClickListener(this)
        binding.tvAccountId.setOnClickListener(this)
        binding.ivArrow.setOnClickListener(this)
        binding.tvCollapseAccountType.setOnClickListener(this)
        binding.tvCollapseAccountId.setOnClickListener(this)
        binding.ivCollapseArrow.setOnClickListener(this)
        binding.ivSymbolSwitch.setOnClickListener(this)
        // Taps within 500 ms are collapsed into one. The value picked in CurrencyPicker goes to
        // setSortIcon, which turns 1 and 2 into the down and up sort icons.
        binding.layoutSymbolTitle.tvPercentChange.clickNoRepeat(500) {
            CurrencyPicker.show { setSortIcon(it) }
        }
        binding.refreshLayout.setOnRefreshListener { onRefreshEvent() }
        binding.layoutStrategy.tvProfitShield.setOnClickListener(this)
        binding.layoutStrategy.ivProfitShield.setOnClickListener(this)
        binding.layoutStrategy.ivArrowProfitShield.setOnClickListener(this)
        binding.layoutStrategy.tvMostCopied.setOnClickListener(this)
        binding.layoutStrategy.ivMostCopied.setOnClickListener(this)
        binding.layoutStrategy.ivArrowMostCopied.setOnClickListener(this)
        binding.layoutStrategy.tvHighestReturn.setOnClickListener(this)
        binding.layoutStrategy.ivHighestReturn.setOnClickListener(this)
        binding.layoutStrategy.ivArrowHighestReturn.setOnClickListener(this)
        binding.layoutStrategy.tvLowRiskReturn.setOnClickListener(this)
        binding.layoutStrategy.ivLowRiskReturn.setOnClickListener(this)
        binding.layoutStrategy.ivArrowLowRiskReturn.setOnClickListener(this)

        // The retry button on the network-error stub always reconnects in parallel mode. Otherwise
        // it reconnects only when getConnectState() reads -1 or 0.
        binding.vsNetworkError.setOnInflateListener { _, inflated ->
            with(ErrorStateBinding.bind(inflated)) {
                hintView.setBackgroundColor(ThemeColorUtil.getColorByAttr(requireContext(), R.attr.mainLayoutBg))
                hintView.setHintMessage(getString(R.string.something_went_wrong_try_again))
                hintView.setBottomBtnText(getString(R.string.try_again))
                hintView.setBottomBtnViewClickListener {
                    if (VauApplication.isWebsocketParallel()) {
                        SocketManager.reconnect()
                    } else {
                        if (SocketManager.getConnectState() == -1 || SocketManager.getConnectState() == 0) {
                            SocketManager.reconnect()
                        }
                    }
                }
            }
        }

        // Tapping a section header opens the same destination as that section's title and arrow in
        // onClick.
        growthShieldHeaderBinding.root.setOnClickListener {
            openCopyTradeGrowthShield()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mostCopiedHeaderBinding.root.setOnClickListener {
            searchStrategies("strategy_most_copied")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        highestReturnHeaderBinding.root.setOnClickListener {
            searchStrategies("strategy_highest_return")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        lowRiskHeaderBinding.root.setOnClickListener {
            searchStrategies("strategy_low_risk_return")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The numbers passed here are the section codes used by openStrategyDetail: -1 for growth
        // shield, 0 for most copied, 1 for highest return and 2 for low risk. Child-view taps go
        // through onStrategyChildClick, which may route to the orders page instead.
        profitShieldAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyChildClick(-1, profitShieldAdapter.getItem(position), position)
        }
        mostCopiedAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyChildClick(0, mostCopiedAdapter.getItem(position), position)
        }
        highestReturnAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyChildClick(1, highestReturnAdapter.getItem(position), position)
        }
        lowRiskAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyChildClick(2, lowRiskAdapter.getItem(position), position)
        }

        // A tap on a card body always opens strategy details, whatever the follow state, unlike
        // the child-view taps above.
        profitShieldAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetail(-1, profitShieldAdapter.getItem(position), position)
        }
        mostCopiedAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetail(0, mostCopiedAdapter.getItem(position), position)
        }
        highestReturnAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetail(1, highestReturnAdapter.getItem(position), position)
        }
        lowRiskAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetail(2, lowRiskAdapter.getItem(position), position)
        }

        // Keeps the custom indicator in step with the page the banner shows.
        binding.banner.addOnPageChangeListener(object : OnBannerPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.bannerIndicator.setCurrentIndex(position)
            }
        })
        // Looks up the banner event by page position, so a position past the list gives null data
        // and a null jump model. The analytics rank is 1-based: page 0 is reported as mkt_rank 1.
        binding.banner.setOnBannerListener { _, position ->
            val eventData = mPresenter.bannerData?.eventsList?.getOrNull(position)
            val appJumpDefModel = eventData?.appJumpDefModel
            PushJumpHelper.handleJump(requireActivity(), appJumpDefModel)
            val objEvent = JSONObject()
            objEvent.put("mkt_id", eventData?.eventId.ifNull())
            objEvent.put("mkt_name", "")
            objEvent.put("mkt_rank", position + 1)
            objEvent.put("target_url", appJumpDefModel?.urls?.def.ifNull())
            SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesBanner_Click", objEvent)
        }

        // The bar counts as fully collapsed when the absolute offset reaches the scroll range. For
        // example, with a range of 300, an offset of -300 shows the collapsed account bar (unless
        // in maintenance), and -299 hides it. Only INVISIBLE and VISIBLE are swapped here, and
        // refreshFloatingProfit renders only in the VISIBLE state.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (binding.layoutCollapsedAccount.visibility == View.INVISIBLE) {
                        if (!AppStateHolder.isMaintenance()) {
                            binding.layoutCollapsedAccount.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (binding.layoutCollapsedAccount.visibility == View.VISIBLE) {
                        binding.layoutCollapsedAccount.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // Stores and broadcasts the mode only when the picked mode differs from the stored one.
        // This fragment receives its own trade_switch_mode_* tag in onMsgEvent and swaps the
        // column titles. The analytics event and the dialog dismissal happen even when the same
        // mode is picked again.
        modeSwitchAdapter.setOnItemClickNoRepeat { _, _, position ->
            val modeType = SpManager.getListMode()
            val itemData = modeSwitchAdapter.getItem(position) as Pair<*, *>
            if ((itemData.first as Number).toInt() != modeType) {
                SpManager.setListMode((itemData.first as Number).toInt())
                when ((itemData.first as Number).toInt()) {
                    0 -> {
                        EventBus.getDefault().post("trade_switch_mode_classic")
                    }

                    1 -> {
                        EventBus.getDefault().post("trade_switch_mode_buysell")
                    }
                }
                modeSwitchAdapter.notifyDataSetChanged()
            }
            val objEvent = JSONObject()
            objEvent.put("mode_type", if ((itemData.first as Number).toInt() == 0) "classic" else "buy/Sell")
            SensorsAnalyticsManager.INSTANCE.trackEvent("ListModeToggle_Click", objEvent)
            modeSwitchDialog.dismissDialog()
        }

        // The deposit state pushed by the activity overrides the default set in initData and
        // re-renders the panels.
        mainViewModel.isDeposited.observe(this) {
            mPresenter.isDeposited = it
            refreshByLoginState()
        }
        // A null banner hides the banner area; any other value is rendered by refreshBanner, which
        // still hides it when there are no usable images.
        mainViewModel.bannerData.observe(this) {
            mPresenter.bannerData = it
            if (mPresenter.bannerData == null) {
                hideEmptyBanner()
            } else {
                refreshBanner()
            }
        }

        // Only a status of -1 counts; it is handled like a user group change, so tabs are rebuilt
        // on the next successful connection.
        mainViewModel.loginStatus.observe(this) { loginStatus ->
            if (loginStatus != null && loginStatus == -1) {
                onUserGroupChange()
            }
        }
    }

    /**
     * When logged in, only the deposit-dependent panels are redrawn; when logged out, the account
     * header is redrawn as well.
     */
    open fun refreshByLoginState() {
        if (UserSession.isLogin()) {
            refreshDepositState()
        } else {
            refreshAllData()
        }
    }

    /**
     * The flag makes the next successful connection, from connectListener or the
     * data_success_goods tag, rebuild the product tabs.
     */
    private fun onUserGroupChange() {
        mPresenter.userGroupChange = true
        refreshAllData()
    }

    /**
     * Collects only non-null image URLs. For example, three events with one missing URL give two
     * images, so the indicator shows with a count of 2. A single image hides the indicator, and no
     * images hide the whole banner. The close button appears only when showClose is exactly the
     * string "true".
     */
    private fun refreshBanner() {
        val imgUrlList = ArrayList<String>()
        if (mPresenter.bannerData?.eventsList.isNullOrEmpty()) {
            hideEmptyBanner()
        } else {
            mPresenter.bannerData?.eventsList?.indices?.forEach { index ->
                mPresenter.bannerData?.eventsList?.getOrNull(index)?.imgUrl?.let { imgUrlList.add(it) }
            }
            if (imgUrlList.isNotEmpty()) {
                binding.ivBannerClose.visibility =
                    if ("true" == mPresenter.bannerData?.showClose) View.VISIBLE else View.GONE
                binding.bannerIndicator.visibility = if (imgUrlList.size <= 1) View.GONE else View.VISIBLE
                binding.bannerIndicator.setTotalCount(imgUrlList.size)
                binding.layoutBanner.visibility = View.VISIBLE
                if (binding.layoutDeposited.visibility == View.VISIBLE) {
                    binding.layoutDeposited.setPadding(
                        binding.layoutDeposited.paddingLeft, binding.layoutDeposited.paddingTop,
                        binding.layoutDeposited.paddingRight, 16.dp.toInt()
                    )
                }
                binding.viewBannerSpace.visibility = View.INVISIBLE

                binding.banner.visibility = View.VISIBLE
                binding.banner.setDatas(imgUrlList)
                binding.banner.start()
            } else {
                hideEmptyBanner()
            }
        }
    }

    /**
     * Posts a refresh tag to other subscribers and requests the strategy lists again, which ends
     * the spinner through showStrategyRecommend.
     */
    private fun onRefreshEvent() {
        EventBus.getDefault().post("refresh_event_image")
        mPresenter.strategyDiscoverListAllApi(UserSession.getStUserId())
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it passes the account and user ids
     * to the web page as parameters.
     */
    private fun openCopyTradeGrowthShield() {
        context?.let {
            NewHtmlActivity.openActivity(
                it, AppUrls.getGrowthShieldUrl(), "Copy Trade Growth Shield", mapOf(
                    "accountId" to UserSession.getAccountId(),
                    "crmUserId" to UserSession.getUserId()
                )
            )
        }
    }

    /**
     * The event is posted as sticky, so a subscriber that registers later still receives the
     * chosen condition. The analytics category maps each condition, and any unmatched condition is
     * reported as High_win_rate. noRepeat keeps rapid repeated taps from posting twice.
     */
    private fun searchStrategies(condition: String) {
        noRepeat {
            EventBus.getDefault().postSticky(StickyEvent("main_show_signals_item_community", condition))
            val category = when (condition) {
                "strategy_highest_return" -> "Highest_annual_return"
                "strategy_low_risk_return" -> "Low_risk_stable_return"
                "strategy_most_copied" -> "Most_copied"
                else -> "High_win_rate"
            }
            Analytics.logEventWithParams("ct_trades_view_more_btn_click", bundleOf("Category" to category))
        }
    }

    /**
     * A null strategy does nothing. The category maps 0, 1, 2 and 3 to their names and any other
     * code, including -1 for growth shield, to an empty string.
     */
    private fun openStrategyDetail(typeForm: Int, data: StrategyMostCopied?, position: Int) {
        if (data != null) {
            StStrategyDetailsActivity.open(requireContext(), data.strategyId.ifNull())
            Analytics.logEventWithParams(
                "ct_strategy_page_view", bundleOf(
                    "Type_of_account" to "Copy Trading",
                    "Position" to "Trades",
                    "Category" to when (typeForm) {
                        0 -> "Most_copied"
                        1 -> "Highest_annual_return"
                        2 -> "Low_risk_stable_return"
                        3 -> "High_win_rate"
                        else -> ""
                    },
                    "Strategy_ID" to data.strategyId.ifNull()
                )
            )
            mPresenter.sensorsTrack(data.strategyId.ifNull(), position, "")
            mPresenter.sensorsCopyTradingStrategyClick(data, typeForm)
        }
    }

    /**
     * For an ST account, a strategy the user already follows or has a pending follow request for
     * opens the orders page, and any other strategy opens details. Non-ST accounts always get
     * details, and a null strategy does nothing.
     */
    private fun onStrategyChildClick(typeForm: Int, strategy: StrategyMostCopied?, position: Int) {
        if (UserSession.isStAccount()) {
            if (strategy != null) {
                if (strategy.followerStatus != true && strategy.pendingApplyApproval != true) {
                    openStrategyDetail(typeForm, strategy, position)
                } else {
                    openStrategyOrders(strategy)
                }
            }
        } else if (strategy != null) {
            openStrategyDetail(typeForm, strategy, position)
        }
    }

    /**
     * A pending approval opens the orders page in PENDING_REVIEW state; any other case opens it in
     * OPEN state. Both pass the same three ids under the "data_strategy" key.
     */
    private fun openStrategyOrders(data: StrategyMostCopied?) {
        if (data?.pendingApplyApproval == true) {
            val bundle = Bundle()
            val orderData = StrategyOrderBaseData()
            orderData.type = EnumStrategyFollowState.PENDING_REVIEW
            orderData.signalStrategyId = data.strategyId
            orderData.portfolioId = data.portfolioId
            orderData.followRequestId = data.followRequestId
            bundle.putSerializable("data_strategy", orderData)
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            val orderData = StrategyOrderBaseData()
            orderData.type = EnumStrategyFollowState.OPEN
            orderData.signalStrategyId = data?.strategyId
            orderData.portfolioId = data?.portfolioId
            orderData.followRequestId = data?.followRequestId
            bundle.putSerializable("data_strategy", orderData)
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        }
    }

    /**
     * Builds one or two title-and-text hint rows for the given section type. An unmatched type
     * still opens the dialog, but with an empty list.
     */
    private fun showStrategyHint(type: String) {
        val list = arrayListOf<HintLocalData>()
        when (type) {
            "strategy_most_copied" -> {
                list.add(
                    HintLocalData(
                        getString(R.string.most_copied), getString(R.string.strategies_with_the_accumulated_copiers)
                    )
                )
            }

            "strategy_low_risk_return" -> {
                list.add(
                    HintLocalData(
                        getString(R.string.low_risk_and_stable_return),
                        getString(R.string.strategies_with_risk_than_50_percent)
                    )
                )
                list.add(
                    HintLocalData(
                        getString(R.string.risk_band),
                        getString(R.string.the_risk_band_the_the_here_date_status)
                    )
                )
            }

            "strategy_high_win_rate" -> {
                list.add(
                    HintLocalData(
                        getString(R.string.high_win_rate), getString(R.string.strategies_with_win_3_months)
                    )
                )
                list.add(
                    HintLocalData(
                        getString(R.string.win_rate), getString(R.string.the_percentage_of_profitable_orders)
                    )
                )
            }

            "strategy_top_providers" -> {
                list.add(
                    HintLocalData(
                        getString(R.string.top_signal_providers),
                        getString(R.string.the_signal_providers_cumulative_copiers)
                    )
                )
            }

            "strategy_highest_return" -> {
                list.add(
                    HintLocalData(
                        getString(R.string.highest_annual_return),
                        getString(R.string.strategies_with_the_12_months)
                    )
                )
            }
        }
        hintListAdapter.setList(list)
        hintDialog.showDialog()
    }

    /**
     * Uses the passed mode, or the stored one when none is given: 1 gives the down icon, 2 the up
     * icon, and anything else the unsorted icon. The icon goes on the end side, which is the left
     * slot in RTL layouts and the right slot otherwise.
     */
    private fun setSortIcon(mode: Int? = null) {
        val sortMode = mode ?: SpManager.getSortMode()
        val drawableEndIcon = ContextCompat.getDrawable(
            requireContext(),
            ThemeColorUtil.getResIdByAttr(
                requireContext(),
                when (sortMode) {
                    1 -> R.attr.imgDownSort
                    2 -> R.attr.imgUpSort
                    else -> R.attr.imgNotSort
                }
            )
        )
        binding.layoutSymbolTitle.tvPercentChange.setCompoundDrawablesWithIntrinsicBounds(
            if (LocaleManager.isRtl()) drawableEndIcon else null,
            null,
            if (LocaleManager.isRtl()) null else drawableEndIcon,
            null
        )
    }

    /**
     * The watchlist is added only when the lists are empty, and groups only while at most the
     * watchlist exists, so repeated calls do not duplicate tabs. For example, three product groups
     * give four tabs. After binding, the crypto weekend tag is posted only when a crypto tab
     * exists and the server time is not -1.
     */
    private fun setupTabs() {
        val vb = binding
        val list = ShareDataManager.getProductGroups()
        if (tabFragments.isEmpty()) {
            tabFragments.add(OptionalSymbolsFragment())
            tabTitles.add(getString(R.string.watchlist))
        }
        if (tabFragments.size <= 1) {
            for ((index, item) in list.withIndex()) {
                val (groupName) = item
                tabFragments.add(ProductListFragment.newInstance(index))
                tabTitles.add(ShareDataManager.getProductTypeName(requireContext(), groupName.ifNull()))
            }
        }
        vb.viewPager.bindFragments(tabFragments, tabTitles, childFragmentManager, this)

        vb.tabLayout.bindViewPager(vb.viewPager, tabTitles, TabTextStyle.TEXT_SCALE)
        if (hasCryptoTab() && ShareDataManager.getServerTimeMillis() != -1L) {
            val isWeekend = TimeUtil.getInstance().isWeekend(ShareDataManager.getServerTimeMillis())
            EventBus.getDefault().post(
                if (isWeekend) "trade_server_time_is_weekend" else "trade_server_time_is_not_weekend"
            )
        }
    }

    /**
     * Compares against the localized crypto title, so this works only because tab titles are built
     * with the same getString resources.
     */
    private fun hasCryptoTab(): Boolean {
        tabTitles.forEach { title ->
            if (title == getString(R.string.crypto)) return true
        }
        return false
    }

    /**
     * Assumes each tab view sits at the same child index as its title. On weekends it shows the
     * tvOpen label on the crypto tab, and otherwise hides it.
     */
    private fun setCryptoTabVisibility(isShow: Boolean) {
        val index = tabTitles.indexOfFirst { it == getString(R.string.crypto) }
        if (index != -1) {
            val tabView = binding.tabLayout.getChildAt(index)
            tabView?.findViewById<TextView>(R.id.tvOpen)?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Maps a group name to its displayed title. If no tab has that title, it falls back to the
     * first tab, the watchlist.
     */
    private fun selectTab(tabStr: String) {
        val tabName = ShareDataManager.getProductTypeName(requireContext(), tabStr)
        val index = tabTitles.indexOfFirst { it == tabName }
        if (index == -1) binding.viewPager.setCurrentItem(0, true)
        else binding.viewPager.setCurrentItem(index, true)
    }

    private fun onEquityPanelVisible() {
        binding.vsNetworkError.visibility = View.VISIBLE
    }

    /**
     * Clears the error stub, then rebuilds the tabs once if a user group change is pending,
     * clearing the flag first so it runs only once.
     */
    private fun onAccountRefresh() {
        binding.vsNetworkError.visibility = View.GONE
        if (mPresenter.userGroupChange) {
            mPresenter.userGroupChange = false
            reloadTabs()
        }
    }

    /**
     * Rebuilds the titles from the current product groups and clears the old tabs only when there
     * is more than one tab and the title sets differ. For example, {Watchlist, Forex} against
     * {Watchlist, Forex, Crypto} rebuilds everything. A lone watchlist is kept, and setupTabs
     * appends the groups to it. The comparison uses sets, so reordered but identical titles are
     * not rebuilt.
     */
    open fun reloadTabs() {
        val list = mutableListOf(getString(R.string.watchlist))
        ShareDataManager.getProductGroups().forEach {
            list.add(ShareDataManager.getProductTypeName(requireContext(), it.groupname.ifNull()))
        }
        if (tabTitles.size != 1 && list.toSet() != tabTitles.toSet()) {
            tabFragments.clear()
            tabTitles.clear()
            binding.tabLayout.removeAllViews()
        }
        setupTabs()
        restoreTabGroup()
    }

    fun showConnecting() {
        binding.tvConnectingState.text = getString(R.string.connecting) + "..."
        binding.tvConnectingState.visibility = View.VISIBLE
    }

    /**
     * Runs on the main thread, so these handlers can touch views directly. A token login error is
     * handled like a user group change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: DataEvent) {
        when (event.tag) {
            "login_error_of_token" -> {
                onUserGroupChange()
            }

            "sync_kyc_user_level" -> {
                onKycVerifyLevelChanged(event.data as? KycVerifyLevelObj)
            }
        }
    }

    /**
     * Handles plain string tags on the main thread. Tags already handled by connectListener return
     * early in parallel websocket mode.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "application_start" -> {
                if (VauApplication.isWebsocketParallel()) return

                binding.tvConnectingState.text = getString(R.string.connecting) + "..."
                binding.tvConnectingState.visibility = View.VISIBLE
            }

            "data_success_goods" -> {
                // The non-parallel counterpart of connectListener's success path. If the
                // connecting label is showing, it reads "connected" for 1000 ms and then hides.
                // The delay runs in lifecycleScope, so it is dropped if the fragment is destroyed
                // first.
                if (VauApplication.isWebsocketParallel()) return

                binding.vsNetworkError.visibility = View.GONE
                if (mPresenter.userGroupChange) {
                    mPresenter.userGroupChange = false
                    reloadTabs()
                }
                if (binding.tvConnectingState.visibility != View.VISIBLE) return

                binding.tvConnectingState.text = getString(R.string.connected)
                lifecycleScope.launch {
                    delay(1000)
                    binding.tvConnectingState.visibility = View.GONE
                }
            }

            "data_error_goods" -> {
                if (VauApplication.isWebsocketParallel()) return
                binding.vsNetworkError.visibility = View.VISIBLE
            }

            "point_remind_msg_show" -> {
                binding.ivMessagePoint.visibility = View.VISIBLE
            }

            "point_remind_msg_hide" -> {
                binding.ivMessagePoint.visibility = View.GONE
            }

            "app_in_background_more_than_1m" -> {
                // After more than a minute in the background, every equity and profit figure is
                // replaced with "..." until the next refresh fills it in again.
                binding.tvTotalEquity.text = "..."
                binding.tvCopyTradingEquity.text = "..."
                binding.tvManualTradingEquity.text = "..."

                binding.tvCopyTradingPnl.setTextColor(neutralColor)
                binding.tvCopyTradingPnl.text = "..."

                binding.tvManualTradingPnl.setTextColor(neutralColor)
                binding.tvManualTradingPnl.text = "..."

                binding.tvCurrency.text = ""

                binding.tvNoDepositEquity.text = "..."
            }

            "trade_switch_mode_classic" -> {
                binding.layoutSymbolTitle.tvBuyTitle.visibility = View.GONE
                binding.layoutSymbolTitle.tvSellTitle.visibility = View.GONE
                binding.layoutSymbolTitle.tvClassicTitle.visibility = View.VISIBLE
            }

            "trade_switch_mode_buysell" -> {
                binding.layoutSymbolTitle.tvBuyTitle.visibility = View.VISIBLE
                binding.layoutSymbolTitle.tvSellTitle.visibility = View.VISIBLE
                binding.layoutSymbolTitle.tvClassicTitle.visibility = View.GONE
            }

            "trade_server_time_is_weekend" -> {
                setCryptoTabVisibility(true)
            }

            "trade_server_time_is_not_weekend" -> {
                setCryptoTabVisibility(false)
            }

            "after_logout_reset", "switch_account", "login_error_change_of_group" -> {
                mPresenter.userGroupChange = true

                refreshAllData()

                if (tag == "after_logout_reset") {
                    setSortIcon()
                }

                if (SpManager.isKycNewFlow()) {
                    mPresenter.userQueryUserLevel()
                }
            }
        }

        // The tag carries a group name after the fixed prefix, so
        // "firebase_jump_tread_group_nameForex" selects "Forex". If the tabs are not built yet
        // (fewer than two titles), the name is stored and applied by restoreTabGroup after
        // reloadTabs.
        if (tag.startsWith("firebase_jump_tread_group_name")) {
            val tabStr = tag.replace("firebase_jump_tread_group_name", "")
            if (tabTitles.size < 2) {
                mPresenter.willToTabGroupName = tabStr
            } else {
                selectTab(tabStr)
            }
        }
    }

    /**
     * Consumes the pending group name once: it is cleared before the tab is selected, so a later
     * call does nothing.
     */
    fun restoreTabGroup() {
        if (mPresenter.willToTabGroupName.isNotEmpty()) {
            val name = mPresenter.willToTabGroupName
            mPresenter.willToTabGroupName = ""
            selectTab(name)
        }
    }

    /**
     * Message and search taps send an unlogged user to login and return early, so they report the
     * click themselves because the trailing trackViewOnClick is skipped. Every other branch falls
     * through to that final report.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivMessage -> {
                val objEvent = JSONObject()
                objEvent.put("messages_status", if (SpManager.isRedPointState(false)) "unread" else "read")
                SensorsAnalyticsManager.INSTANCE.trackEvent("HomePage_MessagesIcon_Click", objEvent)

                if (!UserSession.isLogin()) {
                    openActivity(LoginActivity::class.java)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                openActivity(MsgActivity::class.java)
            }

            R.id.ivEquityTip, R.id.ivEquityTip2 -> {
                val list = arrayListOf<HintLocalData>()
                list.add(
                    HintLocalData(
                        getString(R.string.equity), getString(R.string.here_is_the_total_trading_equity)
                    )
                )
                hintListAdapter.setList(list)
                hintDialog.showDialog()
            }

            R.id.ivCopyTradingQuestion -> {
                val list = arrayListOf<HintLocalData>()
                list.add(
                    HintLocalData(
                        getString(R.string.copy_trading), getString(R.string.if_you_copy_here_copy_trading)
                    )
                )
                hintListAdapter.setList(list)
                hintDialog.showDialog()
            }

            R.id.ivManualTradingQuestion -> {
                val list = arrayListOf<HintLocalData>()
                list.add(
                    HintLocalData(
                        getString(R.string.manual_trading), getString(R.string.if_you_trade_here_and_trading_equity)
                    )
                )
                hintListAdapter.setList(list)
                hintDialog.showDialog()
            }

            R.id.tvLogin -> {
                openActivity(LoginActivity::class.java)
            }

            R.id.ivProductSearch -> {
                Analytics.logEventWithParams(
                    "general_search_button_click", bundleOf(
                        "Position" to "trade",
                        "Type" to "-",
                        "Account_type" to "Copy_trading"
                    )
                )
                val objEvent = JSONObject()
                objEvent.put("current_page_name", this.javaClass.simpleName)
                SensorsAnalyticsManager.INSTANCE.trackEvent("SearchBtn_Click", objEvent)

                if (!UserSession.isLogin()) {
                    openActivity(LoginActivity::class.java)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                openActivity(SearchProductActivity::class.java)
            }

            R.id.tvAccount, R.id.tvAccountId, R.id.ivArrow, R.id.tvCollapseAccountType, R.id.tvCollapseAccountId, R.id.ivCollapseArrow -> {
                openActivity(AccountManagerActivity::class.java)

                Analytics.logEvent("general_trades_acc_mgmt_button_click")
            }

            // The event ids are read before hideEmptyBanner runs, so the close request covers the
            // banner that was showing.
            R.id.ivBannerClose -> {
                mPresenter.imgCloseApi(getAdvertEventIds())
                hideEmptyBanner()

                Analytics.logEvent("general_trades_banner_close_button_click")
            }

            R.id.tvCopyNow -> {
                EventBus.getDefault().postSticky(StickyEvent("main_show_signals_item_copy_trade"))
            }

            R.id.tvDeposit -> {
                NewHtmlActivity.openActivity(requireContext(), AppUrls.getDepositUrl())
            }

            R.id.tvProfitShield, R.id.ivArrowProfitShield -> {
                openCopyTradeGrowthShield()
            }

            R.id.tvMostCopied, R.id.ivArrowMostCopied -> {
                searchStrategies("strategy_most_copied")
            }

            R.id.tvHighestReturn, R.id.ivArrowHighestReturn -> {
                searchStrategies("strategy_highest_return")
            }

            R.id.tvLowRiskReturn, R.id.ivArrowLowRiskReturn -> {
                searchStrategies("strategy_low_risk_return")
            }

            R.id.ivProfitShield -> {
                BottomGSProfitShieldDialog.Builder(requireActivity()).build().showDialog()
            }

            R.id.ivMostCopied -> {
                showStrategyHint("strategy_most_copied")
            }

            R.id.ivHighestReturn -> {
                showStrategyHint("strategy_highest_return")
            }

            R.id.ivLowRiskReturn -> {
                showStrategyHint("strategy_low_risk_return")
            }

            R.id.ivSymbolSwitch -> {
                modeSwitchDialog.show()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Returns the event ids joined by commas, so ids 11 and 12 give "11,12". No banner data or an
     * empty list gives an empty string.
     */
    private fun getAdvertEventIds(): String {
        if (mPresenter.bannerData?.eventsList.isNullOrEmpty()) return ""
        val eventIds = mPresenter.bannerData?.eventsList?.map {
            it.eventId
        }
        return eventIds?.joinToString(separator = ",").ifNull("")
    }

    /**
     * Marks the view as created and tries the visibility-gated refresh before returning the cached
     * binding root, so a fragment that is already visible refreshes here rather than waiting for
     * the next visible report.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPresenter.isViewCreated = true
        refreshOnVisible()
        return binding.root
    }
}
