/*
 * Drives the screen for opening an extra same-name trading account, where the user picks a
 * platform, account type and currency, adds optional notes, accepts the agreements and taps Next.
 * Every selection is held as an index in the view model (platFormIndex, accountTypeIndex,
 * accountCurrencyIndex). The pickers are built lazily over the view model's lists and share one
 * bottom list dialog. The view model reports progress as DataEvent tags on eventFlow, and
 * createObserver turns these into text updates or dialogs. Picking a platform resets the type and
 * currency indices to 0, because those lists depend on the platform. On Next, the handlers chain:
 * a promo status other than 1 calls sameNameAccountQueryApi, and confirming a repeat dialog calls
 * openSameAccount.
 */
package cn.com.torrovo.page.user.openAccoGuide.same

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.BottomSelectMt4ConfirmDialog
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.BottomAgreeRejectDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.AccountTypeTipAdapter
import unnamed.AppUrls
import unnamed.Analytics
import unnamed.ContextDrawableHelper
import unnamed.EventBusHelper
import unnamed.OpenSameNameAccountBinding
import unnamed.OptionPickerAdapter
import unnamed.ThemeColors
import unnamed.ToastUtils
import unnamed.ViewUtils
import unnamed.ifNull
import unnamed.orDefault

/**
 * Open generic base screen; subclasses can override the tip icons, the warning animation,
 * cancelability, the glossary adapter and the agreement text.
 */
open class OpenAccoSameNameActivityMain<VB : OpenSameNameAccountBinding, VM : OpenSameNameViewModel> :
    BaseMvvmActivity<VB, VM>() {

    /**
     * Icon shown on the PLATFORM 5th row of the platform tip list; lazy and open so a subclass can
     * supply its own drawable.
     */
    open val platform5thIconRes by lazy { R.drawable.shape_ce35728_r100 }

    open val copyTradingIconRes by lazy { R.drawable.shape_c034854_r100 }

    /**
     * Animation used as the icon of both warning dialogs (repeat reject and repeat confirm).
     */
    open val warningLottieRes by lazy { R.raw.lottie_dialog_warning }

    /**
     * Passed with warningLottieRes to setIcon in both warning dialogs.
     */
    open val isCancelable = true

    /**
     * One dialog shared by every picker and tip list; each caller sets the title and adapter just
     * before showDialog, so whichever adapter was set last is what appears.
     */
    val bottomListDialog by lazy {
        BottomListDialog.Builder(this).create()
    }

    /**
     * Read once from SpManager on first use and fixed for the activity's lifetime; true only when
     * the stored flag is exactly "1". It switches the notes hint, the agreement block and the
     * wallet agreement.
     */
    private val specialAccountMode by lazy {
        SpManager.getSpecialAccountFlag() == "1"
    }

    /** 变色边框背景（用于备注输入框焦点态） */
    private val strokeBackground by lazy {
        ContextDrawableHelper.getDrawable(
            this,
            R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c0affffff_r10
        )
    }

    /** 普通背景（备注无焦点时使用） */
    private val plainBackground by lazy {
        ContextDrawableHelper.getDrawable(this, R.drawable.draw_shape_c0a1e1e1e_c0affffff_r10)
    }

    /**
     * Built once and reused; showMt4ConfirmDialog replaces its title and listeners on every call.
     */
    private val mt4ConfirmDialog by lazy {
        BottomSelectMt4ConfirmDialog.Builder(this).build()
    }

    /**
     * Values of accountTypeNum for which updateMt4Visibility shows the MT4 tip, when the platform
     * is MT4 and the supervise number is restricted.
     */
    private val mt4AccountTypeNums by lazy {
        arrayListOf(20, 19, 22, 23)
    }

    /**
     * Collects view-model events only while the activity is at least RESUMED. Items that are not
     * DataEvent are ignored, and so are tags not listed below. Each handler is synchronous, so
     * collectLatest has nothing to cancel part-way through.
     */
    override fun createObserver() {
        super.createObserver()
        lifecycleScope.launch {
            vModel.eventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    if (it is DataEvent<*>) {
                        when (it.tag) {
                            "event_tag_open_same_name_error" -> {
                                // Makes Next clickable and focusable again after a failed request,
                                // so the user can retry.
                                binding.tvNext.isClickable = true
                                binding.tvNext.isFocusable = true
                            }

                            "event_tag_open_same_name_update_platform" -> {
                                // Also calls initAccountTypeData, because the account types depend
                                // on the selected platform.
                                updatePlatFormText()
                            }

                            "event_tag_open_same_name_update_account" -> {
                                updateAccountTypeText()
                            }

                            "event_tag_open_same_name_update_currency" -> {
                                updateCurrencyText()
                            }

                            "event_tag_open_same_name_success" -> {
                                showAccountSubmittedDialog()
                            }

                            "event_tag_open_same_name_query_repeat_reject" -> {
                                showRepeatRejectDialog()
                            }

                            "event_tag_open_same_name_query_repeat_confirm" -> {
                                // The safe cast yields null for a non-String payload; the dialog
                                // then falls back through ifNull.
                                val accountID = it.data as? String
                                showRepeatConfirmDialog(accountID)
                            }

                            "event_tag_open_same_name_show_wallet" -> {
                                updateWalletVisibility()
                            }

                            "event_tag_open_same_name_ndb_promo_status" -> {
                                // Only a payload equal to 1 shows the promo dialog. Any other
                                // value, including null or a non-Int payload, goes straight on to
                                // the same-name query.
                                val flag = it.data as? Int
                                if (1 == flag) {
                                    showNdbPromoDialog()
                                } else {
                                    vModel.sameNameAccountQueryApi()
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Starts the dropdown data request and the open-account validation; their results come back as
     * events handled in createObserver.
     */
    override fun initData() {
        super.initData()
        // 查询下拉框信息
        vModel.getPlatFormAccountTypeCurrencyApi()
        // 开户校验接口
        vModel.accountOpenAccountValidateApi()
    }

    /**
     * Keeps the notes counter and vModel.notes in step with the input, and switches the notes box
     * between its focused and plain backgrounds.
     */
    override fun initListener() {
        // 监听备注输入变化，更新字数统计和备注数据
        binding.etNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 50; a null Editable shows 0.
                binding.tvCharCount.text = "${s?.length ?: 0}/50"
                vModel.notes = s.toString()
            }
        })
        // 监听全局焦点变化，为备注输入框应用焦点背景
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? ->
            if (newFocus == binding.etNotes) {
                applyStrokeBackground(binding.llNotes)
            }
        }
        // 键盘收起时恢复普通背景并清除焦点
        KeyboardUtil.registerSoftInputChangedListener(this) {
            // A reported value of 0 counts as keyboard closed. Focus is moved to the root before
            // clearFocus, so clearing it does not leave the notes field focused.
            if (it == 0) {
                binding.root.requestFocus()
                applyPlainBackground(binding.llNotes)
                binding.etNotes.clearFocus()
            }
        }
    }

    /**
     * Routes every tappable field through onClick via this activity; the agreement block is laid
     * out once here, according to specialAccountMode.
     */
    override fun initView() {
        // 设置备注输入框提示文字
        if (!specialAccountMode) {
            // The example hint appears only outside special account mode; otherwise the layout's
            // own hint stays.
            binding.etNotes.hint = getString(R.string.eg_ib_mam_server_location)
        }
        binding.tvMetaTraderDes.setOnClickListener(this)
        binding.tvMetaTraderType.setOnClickListener(this)
        binding.tvAccountTypeDesc.setOnClickListener(this)
        binding.tvAccountType.setOnClickListener(this)
        binding.tvCurrencyType.setOnClickListener(this)
        binding.llNotes.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        // 根据专用账户模式展示声明条款链接
        updateAgreementViews()
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // True only when the "from" extra is exactly "238". Missing extras or a missing key fall
        // back to "-1", which gives false.
        vModel.isOnlyCopyTrading = "238" == intent.extras?.getString("from", "-1").orDefault("-1")
        // Stays null when the intent has no extras; updateAgreementViews treats null the same as
        // false.
        vModel.isSelectedCopyTrading = intent.extras?.getBoolean("isSelectedCopyTrading", false)
        vModel.fromWallet = intent.extras?.getBoolean("fromWallet", false) == true
        vModel.defaultSelectAccountTypeNum = intent.extras?.getString("defaultSelectAccountTypeNum")
    }

    // 平台选择
    private val platFormPicker by lazy {
        OptionPickerAdapter(showCheck = false).apply {
            setList(vModel.platFormDataList)
            val tag = data.getOrNull(vModel.platFormIndex) as PlatFormAccountData.Obj?
            putValue(tag?.showItemValue)
            // After the index is updated, the dialog closes. Picking MT4 (case-insensitive) opens
            // a confirmation that can switch back to MT5, and the agreement text gets its terms
            // link only when the pick is "mts".
            setOnItemClickListener { _, _, position ->
                selectPlatForm(position)
                bottomListDialog.dismissDialog()
                val platForm = vModel.platFormDataList.getOrNull(position)
                if (platForm?.platFormName?.equals("mt4", true) == true) {
                    showMt4ConfirmDialog()
                }
                updateAgreementText(platForm?.platFormName?.equals("mts", true) == true)
            }
        }
    }

    // 平台类型信息
    private val platFormTipAdapter by lazy {
        AccountTypeTipAdapter().apply {
            val platFormTypeList = mutableListOf<AccountTypeTipBean>()
            for (item in vModel.platFormDataList) {
                if ("mt5" == item.platFormName?.lowercase(Locale.getDefault())) {
                    platFormTypeList.add(
                        AccountTypeTipBean(
                            title = "PLATFORM 5th",
                            desc1 = getString(R.string.comprehensive_features_ideal_for_experienced_traders),
                            desc2 = getString(R.string.covers_a_wider_etfs_and_more),
                            desc3 = getString(R.string.flexible_trading_options_indicators_and_timeframes),
                            iconRes = platform5thIconRes,
                            iconDesc = getString(R.string.recommended)
                        )
                    )
                }
                if ("mts" == item.platFormName?.lowercase(Locale.getDefault())) {
                    platFormTypeList.add(
                        AccountTypeTipBean(
                            title = "Copy Trading",
                            desc1 = getString(R.string.save_time_studying_perfect_of_traders),
                            desc2 = getString(R.string.earn_up_to_ideal_their_capital),
                            iconRes = copyTradingIconRes,
                            iconDesc = getString(R.string.popular)
                        )
                    )
                }
                if ("mt4" == item.platFormName?.lowercase(Locale.getDefault())) {
                    platFormTypeList.add(
                        AccountTypeTipBean(
                            title = "PLATFORM 4th",
                            desc1 = getString(R.string.fewer_built_in_features),
                            desc2 = getString(R.string.limited_product_diversity)
                        )
                    )
                }
            }
            setNewData(platFormTypeList)
        }
    }

    // 账户类型
    private val accountTypePicker by lazy {
        // Item clicks store the new index, refresh the label, call initAccountCurrencyData,
        // re-sync the checked value and the MT4 tip, and then close the dialog.
        OptionPickerAdapter(showCheck = false).apply {
            setList(vModel.accountTypeDataList)
            val tag = data.getOrNull(vModel.accountTypeIndex) as PlatFormAccountData.PlatFormAccountType?
            putValue(tag?.showItemValue)
            setOnItemClickListener { _, _, position ->
                vModel.accountTypeIndex = position
                updateAccountTypeText()
                vModel.initAccountCurrencyData()
                val tag =
                    data.getOrNull(vModel.accountTypeIndex) as PlatFormAccountData.PlatFormAccountType?
                putValue(tag?.showItemValue)
                notifyDataSetChanged()
                updateMt4Visibility()
                bottomListDialog.dismissDialog()
            }
        }
    }

    // 货币
    private val currencyPicker by lazy {
        // The dialog closes first, so tapping the already-selected currency closes it and changes
        // nothing.
        OptionPickerAdapter(showCheck = false).apply {
            setList(vModel.accountCurrencyDataList)
            val tag = data.getOrNull(vModel.accountCurrencyIndex) as PlatFormAccountData.Currency?
            putValue(tag?.showItemValue)
            setOnItemClickListener { _, _, position ->
                bottomListDialog.dismissDialog()
                // 位置没变，直接返回
                if (vModel.accountCurrencyIndex == position) {
                    return@setOnItemClickListener
                }
                vModel.accountCurrencyIndex = position
                val tag = data.getOrNull(vModel.accountCurrencyIndex) as PlatFormAccountData.Currency?
                putValue(tag?.showItemValue)
                notifyDataSetChanged()
                updateCurrencyText()
            }
        }
    }

    /**
     * The empty-list checks stop a dialog with no rows from opening before the dropdown data has
     * loaded.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvMetaTraderDes -> {
                // Because && short-circuits, the lazy platFormTipAdapter is not touched until the
                // platform list has data; touching it earlier would build an empty tip list that
                // never refills.
                if (vModel.platFormDataList.isNotEmpty() && platFormTipAdapter.data.isNotEmpty()) {
                    bottomListDialog.setTitle(getString(R.string.platform))
                    bottomListDialog.setAdapter(platFormTipAdapter)
                    bottomListDialog.showDialog()
                }
            }

            // 点击平台，弹出平台选择列表
            R.id.tvMetaTraderType -> {
                // When the screen was opened for copy trading only, the platform cannot be
                // changed.
                if (!vModel.isOnlyCopyTrading) {
                    showPlatFormSelector()
                }
            }
            // 账户类型显示描述
            R.id.tvAccountTypeDesc -> {
                if (vModel.accountTypeDataList.isNotEmpty()) {
                    bottomListDialog.setTitle(getString(R.string.glossary))
                    // A new adapter is built on each tap, so it reflects the current platform and
                    // supervise number.
                    bottomListDialog.setAdapter(createAccountTypeGlossaryAdapter())
                    bottomListDialog.showDialog()
                }
            }
            // 点击账户类型，弹出账户类型选择列表
            R.id.tvAccountType -> {
                if (vModel.accountTypeDataList.isNotEmpty()) {
                    showAccountTypeSelector()
                }
            }
            // 点击货币，弹出货币选择列表
            R.id.tvCurrencyType -> {
                if (vModel.accountCurrencyDataList.isNotEmpty()) {
                    showCurrencySelector()
                }
            }
            // 点击备注区域，获取焦点
            R.id.llNotes -> {
                KeyboardUtil.showSoftInput(this)
                binding.etNotes.requestFocus()
            }
            // 点击下一步
            R.id.tvNext -> {
                // An unchecked agreement box shows a toast and stops before the throttle, so it
                // never starts a request.
                if (!binding.cbAgreement.isChecked) {
                    ToastUtils.showToast(getString(R.string.please_read_and_agreements))
                    return
                }
                // Taps within 1000 ms are throttled. Only the promo check starts here; the rest of
                // the submission continues from the ndb promo status event in createObserver.
                ViewUtils.throttle(1000L) {
                    // 重新查一次ndb接口
                    vModel.checkNdbPromoApi()
                    val platFormName =
                        vModel.platFormDataList.getOrNull(vModel.platFormIndex)?.platFormName
                    // Kotlin's nullable equals returns false for a null name, so no analytics
                    // event is logged when no platform is selected.
                    if (platFormName.equals("mts", true)) {
                        Analytics.logEvent("st_register_3")
                    }
                }
            }
        }
    }

    /**
     * 更新账户类型文本
     */
    private fun updateAccountTypeText() {
        // Blank when the index is outside the list, for example before the account types load.
        binding.tvAccountType.text =
            vModel.accountTypeDataList.getOrNull(vModel.accountTypeIndex)?.accountTypeName ?: ""
    }

    /**
     * 交由KeyboardUtil处理触摸事件
     *
     * @param ev 触摸事件
     * @return 是否消费了该事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch reaches KeyboardUtil before normal dispatch; the return value is still
        // decided by super.
        KeyboardUtil.handleTouchOutside(this, binding.root, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 交由KeyboardUtil处理触摸事件
     *
     * @param event 触摸事件
     * @return 是否消费了该事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtil.handleTouchOutside(this, binding.root, event)
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the soft-input listener registered in initListener.
        KeyboardUtil.unregisterSoftInputChangedListener(window)
    }

    /** 创建账户类型说明适配器 */
    open fun createAccountTypeGlossaryAdapter(): AccountTypeTipAdapter {
        val platform =
            vModel.platFormDataList.getOrNull(vModel.platFormIndex)
        val superviseNum = SpManager.getSuperviseNum("")
        val list = mutableListOf(
            AccountTypeTipBean(
                title = getString(R.string.standard_stp_account),
                desc1 = getString(R.string.spreads_from),
                desc2 = getString(R.string.trade_with_commissions),
                desc3 = getString(R.string.up_to_leverage),
            ),
            AccountTypeTipBean(
                title = if ("1" == superviseNum) {
                    "RAW CLASSIC " + getString(R.string.account)
                } else {
                    getString(R.string.raw_ecn_account)
                },
                desc1 = getString(R.string.spreads_from2),
                desc2 = if ("1" == superviseNum) {
                    getString(
                        R.string.trade_with_x_commissions_side,
                        "2.5"
                    )
                } else if ("13" == superviseNum) {
                    getString(
                        R.string.trade_with_x_commissions_side,
                        "1"
                    )
                } else if ("mt4" == platform?.platFormName?.lowercase(Locale.getDefault())) {
                    getString(R.string.trade_with_x_per_opening_trade, "6")
                } else {
                    getString(R.string.trade_with_x_commissions_side, "3")
                },
                desc3 = getString(R.string.up_to_leverage),
            )
        )

        // The swap-free row is added for every supervise number except "1".
        if ("1" != superviseNum) {
            list.add(
                AccountTypeTipBean(
                    title = getString(R.string.swap_free_account),
                    desc1 = getString(R.string.islamic_stp_islamic_available),
                    desc2 = getString(R.string.up_to_leverage),
                )
            )
        }

        return AccountTypeTipAdapter().apply {
            setList(list)
        }
    }

    /**
     * Opens HtmlActivity in PDF-only mode with the app name as the title; tradeType is passed
     * through unchanged.
     */
    fun openDocumentPage(url: String, tradeType: Int) {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.app_name_upper))
        bundle.putString("url", url)
        bundle.putBoolean("isPDFOnly", true)
        bundle.putInt("tradeType", tradeType)
        openActivity(HtmlActivity::class.java, bundle)
    }

    /** 备注区域设置焦点背景 */
    private fun applyStrokeBackground(view: LinearLayout) {
        view.background = strokeBackground
    }

    /** 备注输入框设置为普通背景 */
    private fun applyPlainBackground(view: LinearLayout) {
        view.background = plainBackground
    }

    /** 选择指定平台 */
    private fun selectPlatForm(position: Int) {
        vModel.platFormIndex = position
        vModel.accountTypeIndex = 0
        vModel.accountCurrencyIndex = 0
        updatePlatFormText()
        platFormPicker.putValue(
            (platFormPicker.data.getOrNull(position) as PlatFormAccountData.Obj?)?.showItemValue
        )
        platFormPicker.notifyDataSetChanged()
        updateMt4Visibility()
    }

    /** 更新平台文本 */
    private fun updatePlatFormText() {
        binding.tvMetaTraderType.text =
            vModel.platFormDataList.getOrNull(vModel.platFormIndex)?.displayPlatFormName ?: ""
        vModel.initAccountTypeData()
    }

    /** mt4平台下按账户类型显示提示 */
    private fun updateMt4Visibility() {
        if (SpManager.isSuperviseNumRestricted()) {
            val platFormName =
                vModel.platFormDataList.getOrNull(vModel.platFormIndex)?.platFormName
            val isPlatformMt4 = "mt4" == platFormName?.lowercase(Locale.getDefault())
            if (isPlatformMt4) {
                val typeNum =
                    vModel.accountTypeDataList.getOrNull(vModel.accountTypeIndex)?.accountTypeNum
                binding.tvMt4CentAccountTips.visibility = if (
                    mt4AccountTypeNums.contains(typeNum)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.tvMt4CentAccountTips.visibility = View.GONE
            }
        }
    }

    /** 选择mt4时的确认弹窗 */
    private fun showMt4ConfirmDialog() {
        // Listeners are set again on the shared dialog on each call. Confirming switches to the
        // first platform named mt5 (case-insensitive), or index 0 if none exists; cancelling keeps
        // MT4.
        updateMt4Visibility()
        mt4ConfirmDialog.setTitle(getString(R.string.are_you_sure_select_platform_4th))
        mt4ConfirmDialog.setOnPositiveListener {
            val index = vModel.platFormDataList.indexOfFirst {
                "mt5".equals(it.platFormName, true)
            }
            selectPlatForm(if (index == -1) 0 else index)
            mt4ConfirmDialog.close()
        }
        mt4ConfirmDialog.setOnNegativeListener {
            mt4ConfirmDialog.close()
        }
        mt4ConfirmDialog.showDialog()
    }

    /** 显示账户类型选择列表 */
    private fun showAccountTypeSelector() {
        // The checked row is re-synced from the view model before display, because the index may
        // have changed since the adapter was built.
        accountTypePicker.putValue(
            (accountTypePicker.data.getOrNull(vModel.accountTypeIndex) as PlatFormAccountData.PlatFormAccountType?)?.showItemValue
        )
        bottomListDialog.setTitle(getString(R.string.account_type))
        bottomListDialog.setAdapter(accountTypePicker)
        bottomListDialog.showDialog()
    }

    /** 显示平台选择列表 */
    private fun showPlatFormSelector() {
        // Same re-sync as the account type selector, using platFormIndex.
        platFormPicker.putValue(
            (platFormPicker.data.getOrNull(vModel.platFormIndex) as PlatFormAccountData.Obj?)?.showItemValue
        )
        bottomListDialog.setTitle(getString(R.string.platform))
        bottomListDialog.setAdapter(platFormPicker)
        bottomListDialog.showDialog()
    }

    /** 显示货币选择列表 */
    private fun showCurrencySelector() {
        // Same re-sync as the account type selector, using accountCurrencyIndex.
        currencyPicker.putValue(
            (currencyPicker.data.getOrNull(vModel.accountCurrencyIndex) as PlatFormAccountData.Currency?)?.showItemValue
        )
        bottomListDialog.setTitle(getString(R.string.currency))
        bottomListDialog.setAdapter(currencyPicker)
        bottomListDialog.showDialog()
    }

    /** 更新协议文本，跟单账户时添加条款链接 */
    open fun updateAgreementText(isCopyTrading: Boolean) {
        // Has no effect in special account mode, where setupDisclosureLinks owns tvAgreement2.
        // Otherwise the text is rebuilt on each call, and the terms link is added only for copy
        // trading.
        if (!specialAccountMode) {
            val terms2 =
                getString(R.string.account_terms_and_conditions)
            binding.tvAgreement2.text = getString(
                R.string.i_we_agree_future,
                terms2
            )

            if (isCopyTrading) {
                binding.tvAgreement2.addLink(
                    terms2,
                    ThemeColors.getAttrColor(this, R.attr.color_c1e1e1e_cebffffff)
                ) {
                    NewHtmlActivity.openActivity(this, AppUrls.accountTermsUrl(), terms2)
                }
            }
        }
    }

    /** 更新货币文本 */
    private fun updateCurrencyText() {
        // Set straight from currencyName, so a missing currency or null name leaves the label
        // empty.
        binding.tvCurrencyType.text =
            vModel.accountCurrencyDataList.getOrNull(vModel.accountCurrencyIndex)?.currencyName
    }

    /** 显示开户提交成功弹窗 */
    private fun showAccountSubmittedDialog() {
        // Both branches finish the activity when the button is pressed. The wallet path posts a
        // DataEvent with its tag; the other path posts a plain string event.
        if (vModel.fromWallet) {
            CenterActionWithIconDialog.Builder(this)
                .setIcon(R.raw.lottie_dialog_ok)
                .setTitle(getString(R.string.account_opening_application_submitted))
                .setContent(getString(R.string.you_will_receive_once_your_be_activated))
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.got_it))
                .setOnSingleButtonListener {
                    EventBusHelper.getDefault().post(DataEvent<Any?>("html_jump_open_account_back"))
                    finish()
                }
                .build()
                .showDialog()
        } else {
            CenterActionWithIconDialog.Builder(this)
                .setIcon(R.raw.lottie_dialog_ok)
                .setTitle(getString(R.string.congratulations))
                .setContent(getString(R.string.you_ll_receive_confirmation_account))
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.ok))
                .setOnSingleButtonListener {
                    EventBusHelper.getDefault().post("refresh_account_manager")
                    finish()
                }
                .build()
                .showDialog()
        }
    }

    /** ndb推广提示 */
    private fun showNdbPromoDialog() {
        // Agreeing calls exitNdbPromoApi. Rejecting only closes the dialog, and nothing else is
        // requested from this code.
        BottomAgreeRejectDialog.Builder(this)
            .setTitle(getString(R.string.ndb_promo))
            .setContent(getString(R.string.you_have_participated_temporarily_additional_account))
            .setShowIcon(false)
            .setShowDetail(true)
            .setDetailTitle(getString(R.string.opt_out_ndb_additional_account))
            .setDetailContent(getString(R.string.opt_out_ndb_all_immediately_closed))
            .setRejectText(getString(R.string.cancel))
            .setAgreeText(getString(R.string.ok))
            .setOnResultListener { _, isAgree ->
                if (isAgree) {
                    vModel.exitNdbPromoApi()
                }
            }
            .build()
            .showDialog()
    }

    /** 已有同名账户提示 */
    private fun showRepeatRejectDialog() {
        // Informational only: the single button closes the dialog and nothing further is
        // requested.
        CenterActionWithIconDialog.Builder(this)
            .setIcon(warningLottieRes, isCancelable)
            .setTitle(getString(R.string.hint))
            .setContent(getString(R.string.there_is_already_please_review_results))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .build()
            .showDialog()
    }

    /** 已有账户确认弹窗 */
    private fun showRepeatConfirmDialog(accountID: String?) {
        // Only the end button continues, by calling openSameAccount; the start button just closes
        // the dialog.
        CenterActionWithIconDialog.Builder(this)
            .setIcon(warningLottieRes, isCancelable)
            .setTitle(getString(R.string.confirmation))
            .setContent(getString(R.string.you_already_have_with_x_live_demo, accountID.ifNull()))
            .setStartText(getString(R.string.cancel))
            .setEndText(getString(R.string.confirm))
            .setOnEndListener {
                vModel.openSameAccount()
            }
            .build()
            .showDialog()
    }

    /** 根据是否带钱包显示钱包相关视图及协议 */
    private fun updateWalletVisibility() {
        // The wallet title, description and divider all follow withWallet. The wallet agreement
        // and its two links are added only outside special account mode.
        binding.tvWalletTitle.visibility = if (vModel.withWallet) View.VISIBLE else View.GONE
        binding.tvWalletDesc.visibility = if (vModel.withWallet) View.VISIBLE else View.GONE
        binding.viewWalletDivider.visibility = if (vModel.withWallet) View.VISIBLE else View.GONE
        if (!specialAccountMode && vModel.withWallet) {
            binding.tvWalletAgreement.visibility = View.VISIBLE
            binding.tvWalletAgreement.text = getString(
                R.string.i_we_acknowledge_that_understood_crypto_wallet,
                getString(R.string.privacy_statement),
                getString(R.string.customer_agreement)
            )
            binding.tvWalletAgreement
                .addLink(getString(R.string.privacy_statement)) { openDocumentPage("", -2) }
                .addLink(getString(R.string.customer_agreement)) { openDocumentPage("", -2) }
        }
    }

    // 协议声明
    private fun updateAgreementViews() {
        // tvAgreement6 to 8 are shown only in special account mode. Otherwise, tvAgreement1 to 5
        // get their normal text, and tvAgreement2 starts with the terms link only if the intent's
        // isSelectedCopyTrading was true.
        binding.tvAgreement6.setVisibility(if (specialAccountMode) View.VISIBLE else View.GONE)
        binding.tvAgreement7.setVisibility(if (specialAccountMode) View.VISIBLE else View.GONE)
        binding.tvAgreement8.setVisibility(if (specialAccountMode) View.VISIBLE else View.GONE)
        if (specialAccountMode) {
            //跳转文字描述
            setupDisclosureLinks()
        } else {
            binding.tvAgreement1.text = getString(R.string.i_we_acknowledge_and_fx_x, getString(R.string.app_name))

            updateAgreementText(
                vModel.isSelectedCopyTrading == true
            )

            binding.tvAgreement3.text = getString(R.string.i_we_understand_cfds)
            binding.tvAgreement4.text = getString(R.string.i_we_understand_products)
            binding.tvAgreement5.text =
                getString(R.string.i_we_hereby_x_data_verification, getString(R.string.app_name))
        }
    }

    /**
     * Adds clickable ranges to tvAgreement2, matched by their visible text, all opening documents
     * with tradeType -3. The tvAgreement8 link uses tradeType -2 instead.
     */
    private fun setupDisclosureLinks() {
        val linkColor = ThemeColors.getAttrColor(this, R.attr.color_c1e1e1e_cebffffff)
        val text = binding.tvAgreement2

        // 添加可点击的链接部分
        text
            .addLink("Financial Services Guide", linkColor) {
                openDocumentPage("", -3)
            }
            .addLink("Product Disclosure Statement", linkColor) {
                openDocumentPage("", -3)
            }
            .addLink(getString(R.string.terms_and_conditions), linkColor) {
                openDocumentPage(
                    "https://www.broker.example/company/legal/legal-document/clientserviceagreement/",
                    -3
                )
            }
            .addLink(getString(R.string.privacy_policy), linkColor) {
                openDocumentPage(
                    "https://www.broker.example/company/legal/legal-document/privacypolicy/",
                    -3
                )
            }
            .addLink(getString(R.string.privacy_policy), linkColor) {
                openDocumentPage(
                    "https://www.broker.example/company/legal/legal-document/privacypolicy/",
                    -3
                )
            }
            .addLink("Target Market Determination", linkColor) {
                openDocumentPage("", -3)
            }

        binding.tvAgreement8.addLink(
            getString(R.string.link_vfsc_8_1),
            linkColor
        ) {
            openDocumentPage(
                "https://www.broker.example/company/legal/legal-document/deposit_and_withdrawal_policy/",
                -2
            )
        }
    }

}
