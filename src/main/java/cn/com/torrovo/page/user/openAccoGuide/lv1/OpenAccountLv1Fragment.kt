/*
 * Lets the user pick a trading platform, then an account type offered by that platform, then a
 * currency offered by that type, and keeps the three choices in the shared view model's
 * openAccountData. A fetch fills allPlatformList and picks a default platform. initAdapterData
 * then cascades the selection down to the type and currency lists, and a saved-process request
 * afterwards restores earlier choices by matching names and numbers. The current index at each
 * level lives in the adapter's selectedPosition, and every change is written back into the
 * openAccountData LiveData, whose observer turns the next-step button on or off.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.popup.BottomSelectMt4ConfirmDialog
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import cn.com.valbenia.page.accountOpen.bean.PlatformTypeObj
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.vm.OpenLv1ViewModel
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import org.json.JSONObject
import unnamed.AccountTypeAdapter
import unnamed.AccountTypeTipAdapter
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.CurrencyAdapter
import unnamed.DecimalFormatUtils
import unnamed.FragmentOpenAccountLv1Binding
import unnamed.GridSpacingItemDecoration
import unnamed.PlatformAdapter
import unnamed.SensorsAnalyticsManager
import unnamed.SpaceItemDecoration
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.dp2px
import java.util.Locale

open class OpenAccountLv1Fragment : BaseFragment() {
    companion object {
    }

    // ---------- 数据 ----------
    private var platformType: PlatformTypeObj? = null
    /**
     * Scratch reference used by every write: it is re-read from mViewModel.openAccountData,
     * mutated, and assigned back to the LiveData. LiveData.setValue dispatches even for the same
     * object, so observers such as updateNextButton rerun after each change.
     */
    private var openAccountData: PlatFormAccountData.OpenAccountData? = null
    /**
     * Inflated once on first access; onCreateView returns this root.
     */
    val mBinding by lazy { FragmentOpenAccountLv1Binding.inflate(layoutInflater) }

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so other fragments
     * of that activity share it; it must not be touched before the fragment is attached.
     */
    private val mViewModel: OpenLv1ViewModel by lazy { ViewModelProvider(requireActivity()).get(OpenLv1ViewModel::class.java) }
    /**
     * Platforms from the last successful fetch, each holding its account types, and each type
     * holding its currencies. Indices here match platformAdapter positions.
     */
    open var allPlatformList: MutableList<PlatFormAccountData.Obj> = mutableListOf()

    open val platformAdapter: PlatformAdapter by lazy { PlatformAdapter() }
    /**
     * Account types of the selected platform. initAdapterData clears and refills this same list
     * instance and hands it to accountTypeAdapter, so the span lookup can read it by adapter
     * position.
     */
    private val accountTypeList: MutableList<PlatFormAccountData.PlatFormAccountType> = mutableListOf()
    private val accountTypeAdapter: AccountTypeAdapter by lazy { AccountTypeAdapter() }
    /**
     * Currencies of the selected account type, refilled in place the same way as accountTypeList.
     */
    private val currencyList: MutableList<PlatFormAccountData.Currency> = mutableListOf()
    private val currencyAdapter: CurrencyAdapter by lazy { CurrencyAdapter() }
    /**
     * Set from the "isSelectedCopyTrading" argument; when true, the first platform chosen after a
     * fetch is the one named "mts", if present.
     */
    var copyTradingSelected: Boolean? = false
    /**
     * Built once; showMt4ConfirmDialog sets its title and both click callbacks again before every
     * show.
     */
    private val mMt4SelectPopDialog: BottomSelectMt4ConfirmDialog by lazy { BottomSelectMt4ConfirmDialog.Builder(requireActivity()).build() }
    private val popularTypeIds by lazy { arrayListOf(20, 19, 22, 23) }

    // 提示
    private val tipAdapter: AccountTypeTipAdapter get() = createPlatformTips()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    /**
     * Reads the copy-trading flag from the arguments, then logs a page view whose Page_name is the
     * host guide activity's page name with "-Lvl1-2" appended.
     */
    override fun readArgumentsAndTrackPage() {
        super.readArgumentsAndTrackPage()
        arguments?.let {
            copyTradingSelected = it.getBoolean("isSelectedCopyTrading", false)
        }
        // 埋点: 页面浏览
        (activity as? OpenAccoGuideBaseActivity)?.getPageName().let {
            Analytics.logEvent(
                "register_live_page_view",
                hashMapOf(
                    "Page_name" to "${it}-Lvl1-2"
                )
            )
        }
    }

    /**
     * persInfoSaveCompleted is cleared before the refetch, so later resumes do not reload again.
     * The lists are emptied before the loading indicator appears, and the platTypeCurrencyLiveData
     * observer hides that indicator when the result arrives. The page-view event fires on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (mViewModel.persInfoSaveCompleted) {
            mViewModel.persInfoSaveCompleted = false
            resetSelections()
            showLoading()
            fetchPlatformAccountTypes()
        }
        trackPageView()
    }

    override fun setupRecyclerViews() {
        super.setupRecyclerViews()
        // 平台 横向
        mBinding.rvPlatform.apply {
            // The platform row scrolls horizontally. The type and currency lists keep the layout
            // manager they already have, which the cast below expects to be a GridLayoutManager.
            layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = platformAdapter
            addItemDecoration(SpaceItemDecoration(12.dp2px()))
        }
        // 账户类型
        mBinding.rvAccountType.apply {
            adapter = accountTypeAdapter
            addItemDecoration(GridSpacingItemDecoration(12f.dp2px()))
        }
        // 货币
        mBinding.rvCurrency.apply {
            adapter = currencyAdapter
            addItemDecoration(GridSpacingItemDecoration(12f.dp2px()))
        }
        // 账户类型列表：accountTypeNum 为 99 的 item 占两列
        val gridLayoutManager = (mBinding.rvAccountType.layoutManager as GridLayoutManager)
        // A type whose accountTypeNum is 99 spans two columns and every other type spans one. For
        // types [1, 99, 2] the span sizes are 1, 2, 1. Positions past the end of accountTypeList
        // fall back to 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val accountTypeData: PlatFormAccountData.PlatFormAccountType? = accountTypeList.getOrNull(position)
                return if (accountTypeData?.accountTypeNum == 99) {
                    2
                } else {
                    1
                }
            }
        }
        // Asks the view model to validate whether an account may be opened; that result is not
        // observed in this fragment.
        validateOpenAccount()
    }

    /**
     * In every observer here, "V00000" is the success code; any other code only shows msgInfo as a
     * toast.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // 平台标题
        mViewModel.platTitleLiveData.observe(this) { data ->
            if (data.resultCode == "V00000") {
                // Stored so updatePlatformTitles can copy the same title object into every
                // platform entry.
                platformType = data.data?.obj
                updatePlatformTitles()
            } else ToastUtil.showToast(data.msgInfo)
        }

        // 流程回显
        mViewModel.getProcessLiveData4.observe(this) { bean ->
            if (bean.resultCode == "V00000") {
                // Restores saved choices one level at a time: the platform by exact name, then the
                // type by its number parsed from a string, then the currency by name. A miss at
                // any level stops the chain and leaves the first-entry defaults chosen for that
                // level. For example, a saved "mt5" that sits at index 1 selects position 1 and
                // rebuilds its lists before the type is searched.
                bean.data?.obj?.let { processObj ->
                    val tradingPlatform = processObj.tradingPlatform
                    val accountType = processObj.accountType
                    val accountCurrency = processObj.currency
                    //处理平台信息
                    if (allPlatformList.size > 0) {
                        val apiPlatform = allPlatformList.firstOrNull { it.platFormName == tradingPlatform }
                        if (apiPlatform != null) {
                            openAccountData = mViewModel.openAccountData.value
                            openAccountData?.platform = apiPlatform.platFormName
                            mViewModel.openAccountData.value = openAccountData
                            val platIndex = allPlatformList.indexOf(apiPlatform)
                            if (platIndex != -1) {
                                // Type and currency are reset to 0 and the lists rebuilt for the
                                // restored platform first, so a later miss still leaves a valid
                                // first type and currency in openAccountData.
                                platformAdapter.selectedPosition = platIndex
                                accountTypeAdapter.selectedPosition = 0
                                currencyAdapter.selectedPosition = 0
                                initAdapterData()
                                notifyAdapters(platformAdapter)
                                val apiAccountType = allPlatformList.getOrNull(platIndex)
                                    ?.listPlatFormAccountType
                                    ?: mutableListOf()
                                // The saved type arrives as a string and is parsed with -1 as the
                                // fallback when it cannot be read as a number.
                                val accountTypeData = apiAccountType.firstOrNull { it.accountTypeNum == accountType?.let { it1 -> DecimalFormatUtils.parseIntOrDefault(it1, -1) } }
                                if (accountTypeData != null) {
                                    openAccountData = mViewModel.openAccountData.value
                                    openAccountData?.accountType = accountTypeData.accountTypeNum
                                    mViewModel.openAccountData.value = openAccountData
                                    val accountTypeIndex = apiAccountType.indexOf(accountTypeData)
                                    if (accountTypeIndex != -1) {
                                        accountTypeAdapter.selectedPosition = accountTypeIndex
                                        val apiCurrency = apiAccountType.getOrNull(accountTypeIndex)?.listCurrency
                                            ?: mutableListOf()
                                        val currencyData = apiCurrency.firstOrNull { it.currencyName == accountCurrency }
                                        if (currencyData != null) {
                                            openAccountData = mViewModel.openAccountData.value
                                            openAccountData?.currency = currencyData.currencyName
                                            mViewModel.openAccountData.value = openAccountData
                                            val currencyIndex = apiCurrency.indexOf(currencyData)
                                            if (currencyIndex != -1) {
                                                currencyAdapter.selectedPosition = currencyIndex
                                                // Rebuilds both lists with the restored indices;
                                                // this re-derives accountType and currency from the
                                                // same positions that were just matched.
                                                initAdapterData()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else ToastUtil.showToast(bean.msgInfo)
        }

        // Each assignment to openAccountData reruns this, so the button state always reflects the
        // latest choices.
        mViewModel.openAccountData.observe(this) { updateNextButton(it) }

        // A tap on the already-selected platform does nothing. Choosing a platform named mt4 (in
        // any case) still selects it, then opens the confirmation dialog, whose positive action
        // moves the selection to mt5.
        platformAdapter.setOnItemClickListener { _, _, i ->
            if (platformAdapter.selectedPosition != i) {
                selectPlatform(i)
                allPlatformList.getOrNull(i)?.let { platform ->
                    if ("mt4".equals(platform.platFormName, true)) {
                        showMt4ConfirmDialog()
                    }
                }
            }
        }

        // Keeps the type list and writes the tapped type's number. Only the currency list is
        // rebuilt (typeInit = false), reset to its first entry, because currencies depend on the
        // type.
        accountTypeAdapter.setOnItemClickListener { _, _, i ->
            if (accountTypeAdapter.selectedPosition != i) {
                accountTypeAdapter.selectedPosition = i
                openAccountData = mViewModel.openAccountData.value
                openAccountData?.let { data ->
                    data.accountType = accountTypeList.getOrNull(i)?.accountTypeNum
                }
                mViewModel.openAccountData.value = openAccountData

                currencyAdapter.selectedPosition = 0
                initAdapterData(false)
                notifyAdapters(platformAdapter, accountTypeAdapter)
                checkRegionSetting()
            }
        }
        // Changes only the currency name; the platform and type stay as they are.
        currencyAdapter.setOnItemClickListener { _, _, i ->
            if (currencyAdapter.selectedPosition != i) {
                currencyAdapter.selectedPosition = i
                openAccountData = mViewModel.openAccountData.value
                openAccountData?.let { data ->
                    data.currency = currencyList.getOrNull(i)?.currencyName
                }
                mViewModel.openAccountData.value = openAccountData

                notifyAdapters(currencyAdapter)
            }
        }
        // 钱包开户开关
        mViewModel.openWalletLiveData.observe(this) { bean ->
            if (bean.resultCode == "V00000") {
                // withWallet is kept in the shared view model; a missing obj or a showWallet that
                // is not true counts as false and hides the wallet section.
                mViewModel.withWallet = bean.data?.obj?.showWallet == true
                mBinding.layoutWallet.setVisibility(if (mViewModel.withWallet) View.VISIBLE else View.GONE)
            } else ToastUtil.showToast(bean.msgInfo)
        }
        // 开户类型+货币
        mViewModel.platTypeCurrencyLiveData.observe(this) { bean ->
            hideLoading()
            if (bean.resultCode == "V00000") {
                allPlatformList.clear()
                // A null obj leaves the list empty; the platform-type titles are requested only
                // when at least one platform exists.
                allPlatformList.addAll(bean.data?.obj.orEmpty())
                if (allPlatformList.isNotEmpty()) {
                    mViewModel.getAccountTypeTitle()
                }

                // 复制交易时默认选中 mts 平台
                val defaultSelectIndex = if (copyTradingSelected == true) {
                    val index = allPlatformList.indexOfFirst { "mts".equals(it.platFormName, true) }
                    if (index == -1) 0 else index
                } else {
                    0
                }
                platformAdapter.selectedPosition = defaultSelectIndex
                openAccountData = mViewModel.openAccountData.value
                openAccountData?.let { data ->
                    data.platform = allPlatformList.getOrNull(platformAdapter.selectedPosition)?.platFormName
                }
                mViewModel.openAccountData.value = openAccountData

                accountTypeAdapter.selectedPosition = 0
                currencyAdapter.selectedPosition = 0
                // The adapter is handed the same allPlatformList instance. initAdapterData then
                // fills the type and currency lists from their first entries. getProcess("4")
                // comes last because its observer matches against the freshly filled
                // allPlatformList and may replace these defaults.
                platformAdapter.setNewInstance(allPlatformList)
                initAdapterData()

                mViewModel.getProcess("4")
            } else ToastUtil.showToast(bean.msgInfo)
        }
        mBinding.tvPlatformTip.setOnClickListener { onPlatformSelectClick(it) }
        mBinding.tvGlossary.setOnClickListener { onGlossaryClick(it) }
    }

    // ---------------- 平台/类型/货币 选择与联动 ----------------
    private fun selectPlatform(position: Int) {

        // Shared by taps and the MT5 fallback. It resets type and currency to the first entries of
        // the new platform, rebuilds both lists, writes all three values and refreshes every
        // adapter.
        platformAdapter.selectedPosition = position
        openAccountData = mViewModel.openAccountData.value
        openAccountData?.let { data->
            data.platform = allPlatformList.getOrNull(position)?.platFormName
        }
        mViewModel.openAccountData.value = openAccountData

        accountTypeAdapter.selectedPosition = 0
        currencyAdapter.selectedPosition = 0

        initAdapterData()
        notifyAdapters(platformAdapter, accountTypeAdapter, currencyAdapter)
        checkRegionSetting()
    }

    /**
     * The type list is rebuilt from the selected platform before the currency list is rebuilt from
     * the selected type, because currencies come from accountTypeList. An out-of-range index, such
     * as -1 after resetSelections or an empty list, writes null into openAccountData, and that
     * disables the next button.
     */
    private fun initAdapterData(typeInit: Boolean = true, currencyInit: Boolean = true) {
        if (typeInit) {
            accountTypeList.clear()
            val apiAccountType = allPlatformList.getOrNull(platformAdapter.selectedPosition)
                ?.listPlatFormAccountType
                ?: mutableListOf()
            accountTypeList.addAll(apiAccountType)
            accountTypeAdapter.setNewInstance(accountTypeList)

            openAccountData = mViewModel.openAccountData.value
            openAccountData?.let { data ->
                data.accountType = accountTypeList.getOrNull(accountTypeAdapter.selectedPosition)?.accountTypeNum
            }
            mViewModel.openAccountData.value = openAccountData
        }
        if (currencyInit) {
            currencyList.clear()
            val apiCurrency = accountTypeList.getOrNull(accountTypeAdapter.selectedPosition)?.listCurrency
                ?: mutableListOf()
            currencyList.addAll(apiCurrency)
            currencyAdapter.setNewInstance(currencyList)

            openAccountData = mViewModel.openAccountData.value
            openAccountData?.let { data ->
                data.currency = currencyList.getOrNull(currencyAdapter.selectedPosition)?.currencyName
            }
            mViewModel.openAccountData.value = openAccountData
        }
    }
    /**
     * Copies the stored platformType into every platform entry and redraws the platform row.
     */
    fun updatePlatformTitles() {
        allPlatformList.forEach { it.platTypeTitle = platformType }
        notifyAdapters(platformAdapter)
    }
    // -------------------- 进入下一步 ----------------------
    private fun updateNextButton(it: PlatFormAccountData.OpenAccountData?) {
        val platform = it?.platform
        val currency = it?.currency
        if (it?.accountType == null || platform.isNullOrBlank() || currency.isNullOrBlank()) {
            mBinding.tvNext.setOnClickListener(null)
            mBinding.tvNext.setBackground(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.draw_shape_c1f1e1e1e_c1fffffff_r100
                )
            )
        } else {
            mBinding.tvNext.setOnClickListener { onNextClick(it) }
            mBinding.tvNext.setBackground(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.draw_shape_c1e1e1e_cebffffff_r100
                )
            )
        }
    }
    /** 进入下一步 **/
    private fun onNextClick(it: View) {
        (activity as? OpenAccoGuideBaseActivity)?.switchStep(2)
        // Tracked after the host activity is told to switch to step 2; nothing happens if the host
        // is not an OpenAccoGuideBaseActivity.
        trackNextClick()
    }
    // ---------------- MT4 强调确认 ----------------
    private fun showMt4ConfirmDialog() {
        // Callbacks are reattached on each show because the lazily built dialog is reused.
        checkRegionSetting()
        mMt4SelectPopDialog.setTitle(getString(R.string.are_you_sure_select_platform_4th))
        mMt4SelectPopDialog.setPositiveClick { selectMt5Platform() }
        mMt4SelectPopDialog.setNegativeClick { dismissMt4Dialog() }
        mMt4SelectPopDialog.showDialog()
    }

    private fun selectMt5Platform() {
        // Case-insensitive lookup; with no mt5 entry the selection falls back to the first
        // platform.
        val mt5Index = allPlatformList.indexOfFirst {
            "mt5".equals(it.platFormName, true)
        }
        selectPlatform(if (mt5Index == -1) 0 else mt5Index)
        mMt4SelectPopDialog.dismissDialog()
    }

    private fun dismissMt4Dialog() {
        mMt4SelectPopDialog.dismissDialog()
    }

    // ---------------- 平台提示 ----------------
    private fun onPlatformSelectClick(view: View) {
        // The tipAdapter getter builds a new adapter on each access, so this check and setAdapter
        // each get a fresh instance built from the current allPlatformList. The dialog opens only
        // if some platform is named mt5, mts or mt4.
        if (tipAdapter.data.isNotEmpty()) {
            activity?.let {
                BottomListDialog.Builder(it)
                    .setTitle(getString(R.string.platform))
                    .setAdapter(tipAdapter)
                    .build()
                    .showDialog()
            }
        }
    }

    /**
     * Adds one tip per platform whose lowercased name is mt5, mts or mt4, in allPlatformList
     * order, and skips all other names. The mt5 and mts tips carry a badge drawable and a label;
     * the mt4 tip has neither.
     */
    private fun createPlatformTips(): AccountTypeTipAdapter {
        val adapter = AccountTypeTipAdapter()
        val tipList: MutableList<AccountTypeTipBean?> = mutableListOf()
        allPlatformList.forEach { platform ->
            val platformName = platform.platFormName?.lowercase(Locale.getDefault())
            if ("mt5" == platformName) {
                tipList.add(AccountTypeTipBean("PLATFORM 5th", getString(R.string.comprehensive_features_ideal_for_experienced_traders), getString(R.string.covers_a_wider_etfs_and_more), getString(R.string.flexible_trading_options_indicators_and_timeframes), null, R.drawable.shape_c034854_r100, getString(R.string.recommended)))
            }
            if ("mts" == platformName) {
                tipList.add(AccountTypeTipBean("Copy Trading", getString(R.string.save_time_studying_perfect_of_traders), getString(R.string.earn_up_to_ideal_their_capital), null, null, R.drawable.shape_ce35728_r100, getString(R.string.popular)))
            }
            if ("mt4" == platformName) {
                tipList.add(AccountTypeTipBean("PLATFORM 4th", getString(R.string.fewer_built_in_features), getString(R.string.limited_product_diversity)))
            }
        }
        adapter.setNewInstance(tipList)
        return adapter
    }

    // ---------------- 术语 ----------------
    private fun onGlossaryClick(view: View) {
        activity?.let {
            BottomListDialog.Builder(it)
                .setTitle(getString(R.string.glossary))
                .setAdapter(buildGlossaryTips())
                .build()
                .showDialog()
        }
    }

    /** 已选平台术语文案 **/
    open fun buildGlossaryTips(): AccountTypeTipAdapter {
        // Always builds three entries. Only the second entry's commission text varies: supervise
        // number "13" takes priority and passes "1", otherwise a selected mt4 platform uses the
        // per-opening-trade text with "6", and every other case passes "3". For example, supervise
        // number "2" with platform "MT4" gives the "6" text.
        val selectedPlatform = allPlatformList.getOrNull(platformAdapter.selectedPosition)
        val superviseNum = SpManager.getSuperviseNum("")
        val platformName = selectedPlatform?.platFormName?.lowercase(Locale.getDefault())
        val isMt4 = "mt4" == platformName
        val tipAdapter = AccountTypeTipAdapter()
        val list = mutableListOf<AccountTypeTipBean>()
        list.add(
            AccountTypeTipBean(
                getString(R.string.standard_stp_account),
                getString(R.string.spreads_from),
                getString(R.string.trade_with_commissions),
                getString(R.string.up_to_leverage)
            )
        )
        list.add(
            AccountTypeTipBean(
                getString(R.string.raw_ecn_account),
                getString(R.string.spreads_from2),
                when {
                    "13" == superviseNum -> getString(R.string.trade_with_x_commissions_side, "1")
                    isMt4 -> getString(R.string.trade_with_x_per_opening_trade, "6")
                    else -> getString(R.string.trade_with_x_commissions_side, "3")
                },
                getString(R.string.up_to_leverage)
            )
        )
        list.add(
            AccountTypeTipBean(
                getString(R.string.swap_free_account),
                getString(R.string.islamic_stp_islamic_available),
                getString(R.string.up_to_leverage)
            )
        )
        tipAdapter.setList(list)
        return tipAdapter
    }

    // ---------------- 数据获取 ----------------
    private fun fetchPlatformAccountTypes() {
        // The result arrives through platTypeCurrencyLiveData, whose observer fills the lists.
        val params = hashMapOf(
            "userId" to UserSession.getUserId(),
            "type" to "1"
        )
        mViewModel.getPlatFormAccountTypeCurrency(params)
    }

    private fun checkRegionSetting() {
        if (SpManager.getRegulatorNum() == "8") {
        } else if (SpManager.getRegulatorNum() == "14") {
        }
    }

    fun validateOpenAccount() {
        mViewModel.accountOpenAccountValidate()
    }

    // ---------------- 埋点 ----------------
    fun trackPageView() {
        // Fired from onResume, so each return to this page is counted again.
        val params = JSONObject()
        params.put("openidentity_level", "Lv1.Account Opening")
        SensorsAnalyticsManager.INSTANCE.trackEvent("OpenIdentityPage_View", params)
    }

    private fun trackNextClick() {
        val params = JSONObject()
        params.put("openidentity_level", "Lv1.Account Opening")
        params.put("openidentity_step", "Account Configuration")
        params.put("button_name", "Lv1-Next")
        SensorsAnalyticsManager.INSTANCE.trackEvent("OpenIdentityPage_Click", params)
    }

    // ---------------- 工具 ----------------
    fun resetSelections() {
        // Position -1 marks nothing as selected. The adapters are given the same emptied list
        // instances, so the page shows no stale entries until the refetch fills them.
        allPlatformList.clear()
        accountTypeList.clear()
        currencyList.clear()
        platformAdapter.selectedPosition = -1
        accountTypeAdapter.selectedPosition = -1
        currencyAdapter.selectedPosition = -1
        platformAdapter.setNewInstance(allPlatformList)
        accountTypeAdapter.setNewInstance(accountTypeList)
        currencyAdapter.setNewInstance(currencyList)
    }

    /**
     * Full redraw of every adapter passed in.
     */
    private fun notifyAdapters(vararg adapters: RecyclerView.Adapter<*>) {
        adapters.forEach { it.notifyDataSetChanged() }
    }
}
