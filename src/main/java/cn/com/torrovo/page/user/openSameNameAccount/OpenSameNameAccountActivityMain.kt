/*
 * Runs the screen for opening another live account under the same name: the user picks a trading
 * platform, an account type and a currency, may type notes, accepts the agreements and submits.
 * All selection state lives in the presenter, reached here as viewModel, as data lists plus
 * platFormIndex, accountTypeIndex and accountCurrencyIndex; the screen reads them with getOrNull
 * to render names and to fill the picker adapters. Choosing a platform resets the other two
 * indexes and makes the presenter rebuild account type data, and choosing a type makes it rebuild
 * currency data. Submitting only starts the NDB promo check; the presenter then drives the rest
 * through callbacks such as onNdbPromoStatus, showSameAccountConfirmDialog and
 * showOpenAccountSuccess.
 */
package cn.com.torrovo.page.user.openSameNameAccount

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.BottomSelectMt4ConfirmDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import cn.com.torrovo.profile.adapter.SelectBean
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.BottomAgreeRejectDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Locale
import unnamed.AccountTypeTipAdapter
import unnamed.Analytics
import unnamed.AppUrls
import unnamed.ContextDrawableHelper
import unnamed.EventBusManager
import unnamed.NumberUtil
import unnamed.OpenAccountView
import unnamed.OpenSameNameAccountBinding
import unnamed.OptionPickerAdapter
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.ViewUtil

open class OpenSameNameAccountActivityMain<P : OpenSameNameAccountPresenter, M : OpenSameNameAccountModel>
    : BaseFrameActivity<P, M>(), OpenAccountView {
    /**
     * Lottie resource for the warning icon in the review and same-account dialogs; it is open and
     * lazy so a subclass can supply its own, and it is always passed together with isCancelable.
     */
    open val warningLottie: Int by lazy { R.raw.lottie_dialog_warning }
    open val isCancelable: Boolean = true

    /**
     * Holds the bottom list dialog shown most recently, so the adapter item click listeners can
     * dismiss it; each picker or tip list that is opened replaces this reference.
     */
    private var popup: BottomListDialog? = null

    /**
     * Filled from the "from" intent extra in initParam, defaulting to "-1"; the presenter's
     * isOnlyCopyTrading becomes true only when this equals "238".
     */
    var from: String = ""

    val viewModel: P get() = mPresenter

    /**
     * Inflated on first access and set as the content view in onCreate, so every later binding
     * access reuses the same view tree.
     */
    val binding: OpenSameNameAccountBinding by lazy {
        OpenSameNameAccountBinding.inflate(layoutInflater)
    }

    /**
     * True only when SpManager.getSuperviseNum("") returns "1". It is read once per activity
     * instance, so later changes to the stored value are not seen here; it decides the notes hint,
     * which agreement views appear and the wallet agreement text.
     */
    val spFlagEnabled: Boolean by lazy { SpManager.getSuperviseNum("") == "1" }

    /**
     * Background for llNotes while etNotes has focus; plainDrawable below is the normal background
     * restored when the keyboard hides.
     */
    private val strokeDrawable: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(this, R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c0affffff_r10)
    }
    private val plainDrawable: Drawable? by lazy {
        ContextDrawableHelper.getDrawable(this, R.drawable.draw_shape_c0a1e1e1e_c0affffff_r10)
    }

    /**
     * Built once and reused; showMt4ConfirmDialog sets its title and both button listeners again
     * on every show.
     */
    private val mt4Dialog: BottomSelectMt4ConfirmDialog by lazy {
        BottomSelectMt4ConfirmDialog.Builder(this).build()
    }

    /**
     * Account type numbers for which tvMt4CentAccountTips is shown on the "mt4" platform, for
     * example type 22 shows the tips while 21 hides them.
     */
    val supportedIds: ArrayList<Int> by lazy { arrayListOf(20, 19, 22, 23) }

    /**
     * 处理焦点变化事件。
     *
     * @param oldFocus 旧的焦点视图
     * @param newFocus 新的焦点视图
     */
    private fun onFocusChanged(oldFocus: View?, newFocus: View?) {
        // Only focus arriving on etNotes changes the background; focus leaving it does not reset
        // anything here, and the reset is done in onKeyboardVisibilityChanged.
        if (newFocus == binding.etNotes) {
            setFocusedBackground(binding.llNotes)
        }
    }

    /**
     * 处理键盘显示隐藏变化事件。
     *
     * @param height 键盘高度，0表示键盘隐藏，非0表示键盘显示
     */
    private fun onKeyboardVisibilityChanged(height: Int) {
        // A height of 0 means the keyboard closed: the root takes focus first, then the notes
        // background goes back to plain and etNotes drops focus, so the field does not stay
        // highlighted with no keyboard.
        if (height == 0) {
            binding.root.requestFocus()
            setNormalBackground(binding.llNotes)
            binding.etNotes.clearFocus()
        }
    }

    fun setFocusedBackground(view: LinearLayout) {
        view.background = strokeDrawable
    }

    fun setNormalBackground(view: LinearLayout) {
        view.background = plainDrawable
    }

    /**
     * 初始化UI观察者逻辑。
     */
    override fun initListener() {
        // 监听编辑框的输入内容变化
        binding.etNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The counter text comes from the editable's length, for example 12 typed
                // characters show "12/50", and a null editable shows "0/50"; on every change the
                // text is also copied to the presenter's notes.
                binding.tvCharCount.text = "${editable?.length ?: 0}/50"
                viewModel.notes = "$editable"
            }
        })
        // 监听页面布局的焦点变化
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            onFocusChanged(oldFocus, newFocus)
        }
        // 监听键盘事件
        KeyboardUtil.registerSoftInputChangedListener(this) {
            onKeyboardVisibilityChanged(it)
        }
    }

    /**
     * 设置默认信息，从上一个页面中获取相关信息，并设置到viewModel中。
     */
    override fun initParam() {
        super.initParam()
        // Falls back to "-1" both when there are no extras and when the extra is absent.
        from = NumberUtil.ifNull(intent.extras?.getString("from", "-1"), "-1")
        // Stays null when the activity was started without extras; updateAgreementViews checks it
        // with == true, so null counts as not copy trading.
        viewModel.isSelectedCopyTrading = intent.extras?.getBoolean("isSelectedCopyTrading", false)
        viewModel.isOnlyCopyTrading = "238" == from
        viewModel.fromWallet = intent.extras?.getBoolean("fromWallet", false) == true
        viewModel.defaultSelectAccountTypeNum = intent.extras?.getString("defaultSelectAccountTypeNum")
        // Called last so an override sees every presenter flag set above.
        updateCopyTradingSelection()
    }

    /**
     * Empty hook here; a subclass can override it to adjust the copy-trading selection after the
     * intent parameters are read.
     */
    open fun updateCopyTradingSelection() {}

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // 元交易平台说明
            R.id.tvMetaTraderDes -> {
                // 检查平台说明列表是否不为空
                if (tipAdapter.data.isNotEmpty()) {
                    // 设置弹出窗口的标题为"平台"
                    popup = BottomListDialog.Builder(this).setTitle(getString(R.string.platform))
                        // 设置弹出窗口的适配器为平台说明的适配器
                        .setAdapter(tipAdapter)
                        // 显示弹出窗口
                        .build().also { it.showDialog() }
                }
            }
            // 元交易平台
            R.id.tvMetaTraderType -> {
                // 检查是否不是只复制交易
                if (!viewModel.isOnlyCopyTrading) {
                    // 展示平台内容的列表数据
                    showPlatformPicker()
                }
            }
            // 账户类型说明
            R.id.tvAccountTypeDesc -> {
                // 检查账户类型列表是否不为空
                if (viewModel.accountTypeDataList.isNotEmpty()) {
                    // 设置弹出窗口的标题为"术语表"
                    popup = BottomListDialog.Builder(this).setTitle(getString(R.string.glossary))
                        // 根据平台索引创建账户类型提示适配器
                        .setAdapter(buildGlossaryTips())
                        // 显示弹出窗口
                        .build().also { it.showDialog() }
                }
            }
            // 账户类型
            R.id.tvAccountType -> {
                // 检查账户类型列表是否不为空
                if (viewModel.accountTypeDataList.isNotEmpty()) {
                    // 展示账户类型的列表数据
                    showAccountTypePicker()
                }
            }
            // 账户货币类型
            R.id.tvCurrencyType -> {
                // 检查币种列表是否不为空
                if (viewModel.accountCurrencyDataList.isNotEmpty()) {
                    // 展示币种的列表数据
                    showCurrencyPicker()
                }
            }
            // Tapping the notes container opens the keyboard and focuses the field; the focus
            // change then sets the highlighted background through onFocusChanged.
            R.id.llNotes -> {
                KeyboardUtil.showSoftInput(binding.etNotes)
                binding.etNotes.requestFocus()
            }
            // Submission needs the agreement checkbox; without it only a toast is shown.
            R.id.tvNext -> {
                // 检查复选框是否未被选中
                if (!binding.cbAgreement.isChecked) {
                    // 显示提示信息
                    ToastUtil.showToast(context.getString(R.string.please_read_and_agreements))
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return
                }
                // Wrapped in the throttle helper so quick repeated taps do not start several
                // submissions.
                ViewUtil.throttle {
                    submitOpenAccount()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交开立账户信息
     */
    private fun submitOpenAccount() {
        // Only starts the promo status check; opening the account continues when the presenter
        // calls back onNdbPromoStatus.
        viewModel.checkNdbPromoApi()

        // The analytics event is sent only when the current platform name is exactly "mts",
        // compared case-sensitively here, unlike the picker's case-insensitive checks.
        val platFormAccountType = viewModel.platFormDataList.getOrNull(viewModel.platFormIndex)
        if (platFormAccountType?.platFormName == "mts") {
            Analytics.logEvent("st_register_3")
        }
    }

    /**
     * 初始化开立账户的初始化数据
     */
    override fun initData() {
        super.initData()
        // Asks the presenter to load platforms, account types and currencies, then to run the
        // open-account validation; results come back through the show callbacks.
        viewModel.getPlatFormAccountTypeCurrency()

        viewModel.accountOpenAccountValidate()
    }

    /**
     * 根据NDB促销状态决定弹窗提示或直接查询同名账户
     */
    override fun onNdbPromoStatus(status: Int?) {
        // Only a status of exactly 1 shows the promo dialog; null or any other value goes straight
        // on to the same-name account query.
        if (status != null && status == 1) {
            // 状态为1时，展示NDB促销提示弹框
            showNdbPromoDialog()
        } else {
            // 否则直接查询同名账户
            viewModel.sameNameAccountQueryApi()
        }
    }

    /**
     * 显示平台列表
     */
    fun showPlatformPicker() {
        // The adapter is created once but refilled here on each open, so it shows the current
        // platform list; the selected row is matched by display text at platFormIndex.
        platformAdapter.setData(viewModel.platFormDataList.map { SelectBean(it.getShowItemValue()) })
        platformAdapter.setSelectedText(platformAdapter.data.getOrNull(viewModel.platFormIndex)?.showItemValue)
        popup = BottomListDialog.Builder(this).setTitle(getString(R.string.platform))
            .setAdapter(platformAdapter)
            .build().also { it.showDialog() }
    }

    /**
     * 显示账户类型列表
     */
    open fun showAccountTypePicker() {
        // Refills the type adapter from the current list each time, because that list changes
        // whenever the platform changes; the selected row is matched by display text at
        // accountTypeIndex.
        typeAdapter.setData(viewModel.accountTypeDataList.map { SelectBean(it.getShowItemValue()) })
        typeAdapter.setSelectedText(typeAdapter.data.getOrNull(viewModel.accountTypeIndex)?.showItemValue);
        popup = BottomListDialog.Builder(this).setTitle(getString(R.string.account_type))
            .setAdapter(typeAdapter)
            .build().also { it.showDialog() }
    }

    /**
     * 显示当前币种名称
     */
    override fun showCurrencyName() {
        // When accountCurrencyIndex is outside the list, getOrNull yields null and that null is
        // passed to setText.
        binding.tvCurrencyType.setText(viewModel.accountCurrencyDataList.getOrNull(viewModel.accountCurrencyIndex)?.currencyName)
    }

    /**
     * 展示币种类型列表
     */
    open fun showCurrencyPicker() {
        // Refills the currency adapter from the current list each time, because the list is
        // rebuilt whenever the account type changes.
        currencyAdapter.setData(viewModel.accountCurrencyDataList.map { SelectBean(it.getShowItemValue()) })
        currencyAdapter.setSelectedText(currencyAdapter.data.getOrNull(viewModel.accountCurrencyIndex)?.showItemValue);
        popup = BottomListDialog.Builder(this).setTitle(getString(R.string.currency))
            .setAdapter(currencyAdapter)
            .build().also { it.showDialog() }
    }

    /**
     * 根据是否带钱包展示钱包相关的视图和协议
     */
    override fun showWalletAgreement() {
        // Both split lines and the wallet description follow withWallet; the extra wallet
        // agreement text is added only when spFlagEnabled is false and withWallet is true.
        binding.viewSplit1.isVisible = viewModel.withWallet
        binding.viewSplit2.isVisible = viewModel.withWallet
        binding.vsWalletDesc.isVisible = viewModel.withWallet
        if (!spFlagEnabled && viewModel.withWallet) {
            binding.tvWalletAgreement6.visibility = View.VISIBLE
            val privacyStatement = getString(R.string.privacy_statement)
            val customerAgreement = getString(R.string.customer_agreement)
            binding.tvWalletAgreement6.text = getString(R.string.i_we_acknowledge_that_understood_crypto_wallet, privacyStatement, customerAgreement)
            // Both links open goWebView with an empty url and tradeType -2, so the two spans lead
            // to the same page.
            binding.tvWalletAgreement6.addLinkSpan(privacyStatement) {
                goWebView("", -2)
            }.addLinkSpan(customerAgreement) {
                goWebView("", -2)
            }
        }
    }

    /**
     * 已有待审核的申请时弹窗提示
     */
    override fun showAccountInReviewDialog() {
        // Informational only: a single OK button and no listener, so the screen stays open.
        CenterActionWithIconDialog.Builder(this)
            .setIcon(warningLottie, isCancelable)
            .setTitle(getString(R.string.hint))
            .setContent(getString(R.string.there_is_already_please_review_results))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .build().showDialog()
    }

    /**
     * 展示账号创建成功
     */
    override fun showOpenAccountSuccess() {
        // After a wallet-started flow the button posts a DataEvent and closes the screen; the
        // early return keeps the regular success dialog from also showing.
        if (viewModel.fromWallet) {
            CenterActionWithIconDialog.Builder(this)
                .setIcon(R.raw.lottie_dialog_ok)
                .setTitle(getString(R.string.account_opening_application_submitted))
                .setContent(getString(R.string.you_will_receive_once_your_be_activated))
                .setSingleButton(true)
                .setSingleButtonText(getString(R.string.got_it))
                .setOnSingleButtonListener {
                    EventBusManager.getDefault().post(DataEvent("html_jump_open_account_back"))
                    finish()
                }
                .build().showDialog()
            return
        }
        // Regular success: the button posts two refresh events for the account manager, then
        // closes the screen; the screen stays open until the button is tapped.
        CenterActionWithIconDialog.Builder(this)
            .setIcon(R.raw.lottie_dialog_ok)
            .setTitle(getString(R.string.congratulations))
            .setContent(getString(R.string.you_ll_receive_confirmation_account))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .setOnSingleButtonListener {
                EventBusManager.getDefault().post("refresh_account_manager")
                EventBusManager.getDefault().post(cn.com.valbenia.common.Constants.REFRESH_ACOUNT_MANAGER)
                finish()
            }
            .build().showDialog()
    }

    /**
     * 开关立即开启账户点击事件
     *
     * @param isClickable 是否允许点击
     */
    override fun setNextClickable(isClickable: Boolean) {
        // The presenter toggles both flags together, so a disabled button can neither be tapped
        // nor take focus.
        binding.tvNext.isClickable = isClickable
        binding.tvNext.isFocusable = isClickable
    }

    /**
     * 展示NDB促销提示的弹框
     */
    fun showNdbPromoDialog() {
        // Cancel only closes the dialog. OK closes it and calls exitNdbPromoApi only when the
        // opt-out checkbox is ticked; an OK with the box unticked does nothing further here.
        BottomAgreeRejectDialog.Builder(this)
            .setTitle(getString(R.string.ndb_promo))
            .setContent(getString(R.string.you_have_participated_temporarily_additional_account))
            .setCheckBoxVisible(true)
            .setCheckBoxText(getString(R.string.opt_out_ndb_additional_account))
            .setDisclaimerContent(getString(R.string.opt_out_ndb_all_immediately_closed))
            .setStartText(getString(R.string.cancel))
            .setEndText(getString(R.string.ok))
            .setStartDismiss(true)
            .setOnEndListener { dialog, isChecked ->
                dialog.dismissDialog()
                if (isChecked) {
                    viewModel.exitNdbPromoApi()
                }
            }
            .build().showDialog()
    }

    /**
     * 协议更新
     *
     * @param isCopyTrading 是否为跟单交易平台
     */
    open fun updateAgreementText(isCopyTrading: Boolean) {
        // Runs only when spFlagEnabled is false; with it true, tvAgreement2 keeps the links set up
        // by setupLinkSpans.
        if (!spFlagEnabled) {
            // 创建客户协议文本
            val customerAgreement = getString(R.string.account_terms_and_conditions)
            // 创建同意将来的所有交易都受上述条款和条件的约束的文本
            val agreeFutureTerms = getString(R.string.i_we_agree_future, customerAgreement)
            // 设置同意客户协议的文本
            binding.tvAgreement2.text = agreeFutureTerms
            // 如果是跟单交易，设置链接跳转
            if (isCopyTrading) {
                // 设置文本颜色
                val color = ThemeColorUtil.getAttrColor(context, R.attr.color_c1e1e1e_cebffffff)
                // 设置链接跳转
                binding.tvAgreement2.addLinkSpan(customerAgreement, color) {
                    // The link exists only for copy trading; tapping it opens the registration
                    // page titled with the agreement text.
                    openRegistrationHtml(customerAgreement)
                }
            }
        }
    }

    /**
     * 已有相同账户时的确认弹窗
     */
    override fun showSameAccountConfirmDialog(accountID: String) {
        // Cancel just closes the dialog; Confirm asks the presenter to open the account despite
        // the existing same-name account.
        CenterActionWithIconDialog.Builder(this)
            .setIcon(warningLottie, isCancelable)
            .setTitle(getString(R.string.confirmation))
            .setContent(getString(R.string.you_already_have_with_x_live_demo, NumberUtil.orDefault(accountID)))
            .setStartText(getString(R.string.cancel))
            .setEndText(getString(R.string.confirm))
            .setOnEndListener {
                // Continues opening the account after the user confirms the existing account shown
                // in the message.
                viewModel.openSameAccount()
            }
            .build().showDialog()
    }

    /**
     * 显示当前平台名称并初始化账户类型数据
     */
    override fun showPlatFormName() {
        // Showing the platform name also makes the presenter rebuild account type data, so every
        // platform change cascades into new type and currency lists.
        binding.tvMetaTraderType.setText(viewModel.platFormDataList.getOrNull(viewModel.platFormIndex)?.displayPlatFormName ?: "")
        viewModel.initAccountTypeData()
    }

    /**
     * 显示当前账户类型名称
     */
    override fun showAccountTypeName() {
        // An index outside the list shows an empty string.
        binding.tvAccountType.setText(viewModel.accountTypeDataList.getOrNull(viewModel.accountTypeIndex)?.accountTypeName ?: "")
    }

    /**
     * 构建一个窗口显示列表
     *
     * 此方法创建并配置元交易平台的弹窗显示列表
     */
    val platformAdapter: OptionPickerAdapter by lazy {
        // Built once on first use. On an item click the platform is selected first, which updates
        // the index and resets type and currency, then the list closes; an "mt4" pick in any
        // letter case opens the MT4 confirmation, and the agreement text is rebuilt with copy
        // trading true only for "mts".
        OptionPickerAdapter().apply {
            setData(viewModel.platFormDataList.map { SelectBean(it.getShowItemValue()) })
            // 选中当前平台
            setSelectedText(data.getOrNull(viewModel.platFormIndex)?.showItemValue)
            setOnItemClickListener { _, _, position ->
                selectPlatform(position)
                popup?.dismiss()
                val platFormName = viewModel.platFormDataList.getOrNull(position)?.platFormName
                // 是否是MT4
                if ("mt4".equals(platFormName, true)) {
                    showMt4ConfirmDialog()
                }
                updateAgreementText("mts".equals(platFormName, true))
            }
        }
    }

    /**
     * 选中指定平台，并重置账户类型和币种
     */
    private fun selectPlatform(position: Int) {
        // Type and currency go back to 0 so the old indexes cannot point past the new, possibly
        // shorter lists, for example a type index of 3 left over from the previous platform.
        viewModel.platFormIndex = position
        viewModel.accountTypeIndex = 0
        viewModel.accountCurrencyIndex = 0
        showPlatFormName()
        platformAdapter.setSelectedText(platformAdapter.data.getOrNull(position)?.showItemValue)
        platformAdapter.notifyDataSetChanged()
        updateMt4TipsVisibility()
    }

    /**
     * 选择MT4平台时的确认弹窗，可切换到MT5平台
     */
    private fun showMt4ConfirmDialog() {
        // The positive button switches to the first "mt5" platform; indexOfFirst returns -1 when
        // there is none and coerceAtLeast turns that into 0, the first platform. For example, with
        // platforms mt4, mts only, it selects index 0.
        updateMt4TipsVisibility()
        mt4Dialog.setTitle(getString(R.string.are_you_sure_select_platform_4th))
        mt4Dialog.setPositiveClick {
            // 找不到MT5时选中第一个平台
            selectPlatform(viewModel.platFormDataList.indexOfFirst { "mt5".equals(it.platFormName, true) }.coerceAtLeast(0))
            // The negative button only closes the dialog, so the MT4 selection stays.
            mt4Dialog.dismissDialog()
        }
        mt4Dialog.setNegativeClick {
            mt4Dialog.dismissDialog()
        }
        mt4Dialog.showDialog()
    }

    /**
     * MT4平台下，根据账户类型显示或隐藏提示
     */
    fun updateMt4TipsVisibility() {
        // Outside the restricted supervise case this does nothing and leaves the tips view as it
        // was.
        if (SpManager.isSuperviseNumRestricted()) {
            val obj = viewModel.platFormDataList.getOrNull(viewModel.platFormIndex)
            val isMt4 = "mt4" == obj?.platFormName?.lowercase(Locale.getDefault())
            if (isMt4) {
                val accountTypeNum = viewModel.accountTypeDataList.getOrNull(viewModel.accountTypeIndex)?.accountTypeNum
                // Shown only when the selected type number is in supportedIds; a missing type
                // entry gives null, which is not in the list, so the tips are hidden.
                binding.tvMt4CentAccountTips.visibility = if (supportedIds.contains(accountTypeNum)) View.VISIBLE else View.GONE
            } else {
                binding.tvMt4CentAccountTips.visibility = View.GONE
            }
        }
    }

    /**
     * 账户类型选择列表
     *
     * 当用户在账户类型列表中选择一个类型时，更新账户类型及币种数据
     */
    val typeAdapter: OptionPickerAdapter by lazy {
        OptionPickerAdapter().apply {
            setData(viewModel.accountTypeDataList.map { SelectBean(it.getShowItemValue()) })
            // 选中当前账户类型
            setSelectedText(data.getOrNull(viewModel.accountTypeIndex)?.showItemValue)
            // Order matters: the index is set before showAccountTypeName reads it and before the
            // presenter rebuilds currency data for the new type, and the tips are refreshed for
            // the new type before the list closes.
            setOnItemClickListener { _, _, position ->
                // 设置选择的账户类型索引
                viewModel.accountTypeIndex = position
                // 更新账户类型显示文本
                showAccountTypeName()
                // 重新计算账户货币数据，以适应新的账户类型
                viewModel.initAccountCurrencyData()
                setSelectedText(data.getOrNull(viewModel.accountTypeIndex)?.showItemValue);
                notifyDataSetChanged()
                updateMt4TipsVisibility()
                popup?.dismiss()
            }
        }
    }

    /**
     * 账户货币选择列表
     *
     * 当用户在账户货币列表中选择一个货币时，更新选中的货币
     */
    val currencyAdapter: OptionPickerAdapter by lazy {
        // Built once; showCurrencyPicker refreshes its data before each display.
        OptionPickerAdapter().apply {
            setData(viewModel.accountCurrencyDataList.map { SelectBean(it.getShowItemValue()) })
            // 选中当前币种
            setSelectedText(data.getOrNull(viewModel.accountCurrencyIndex)?.showItemValue)
            // 设置点击事件
            setOnItemClickListener { _, _, position ->
                popup?.dismiss()
                // 如果已经选择了该货币，直接返回
                if (viewModel.accountCurrencyIndex == position) {
                    return@setOnItemClickListener
                }
                // 更新选择的货币索引
                viewModel.accountCurrencyIndex = position
                // 更新弹窗的货币显示
                setSelectedText(data.getOrNull(viewModel.accountCurrencyIndex)?.showItemValue);
                notifyDataSetChanged()
                // 更新UI显示
                showCurrencyName()
            }
        }
    }

    /**
     * 创建一个AccountTypeTipAdapter实例，用于显示平台的提示信息
     *
     * 根据不同的元交易平台生成不同的提示信息，包括标题、描述和特定的样式
     */
    private val tipAdapter: AccountTypeTipAdapter by lazy {
        // Built once on first access. It adds one tip per platform entry whose lowercased name is
        // "mt5", "mts" or "mt4", in list order; other names are skipped and duplicate entries give
        // duplicate tips.
        AccountTypeTipAdapter().apply {
            val tipItems = ArrayList<AccountTypeTipBean>()
            // 遍历平台列表
            viewModel.platFormDataList.forEach { item ->
                // mt5平台
                if ("mt5" == item.platFormName?.lowercase(Locale.getDefault())) {
                    tipItems.add(
                        AccountTypeTipBean(
                            "PLATFORM 5th",
                            getString(R.string.comprehensive_features_ideal_for_experienced_traders),
                            getString(R.string.covers_a_wider_etfs_and_more),
                            getString(R.string.flexible_trading_options_indicators_and_timeframes),
                            null,
                            R.drawable.shape_c034854_r100,
                            getString(R.string.recommended)
                        )
                    )
                }
                // mts 平台
                if ("mts" == item.platFormName?.lowercase(Locale.getDefault())) {
                    tipItems.add(
                        AccountTypeTipBean(
                            "Copy Trading",
                            getString(R.string.save_time_studying_perfect_of_traders),
                            getString(R.string.earn_up_to_ideal_their_capital),
                            null,
                            null,
                            R.drawable.shape_ce35728_r100,
                            getString(R.string.popular)
                        )
                    )
                }
                // mt4 平台
                if ("mt4" == item.platFormName?.lowercase(Locale.getDefault())) {
                    tipItems.add(
                        AccountTypeTipBean(
                            "PLATFORM 4th",
                            getString(R.string.fewer_built_in_features),
                            getString(R.string.limited_product_diversity),
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
            }
            // The list is fixed from here on, because the lazy adapter is never rebuilt when the
            // platform list changes.
            setList(tipItems);
        }
    }

    /**
     * 构建用于显示不同账户类型信息的适配器这个方法根据不同的元交易平台和监管条件，动态创建和配置AccountTypeTipAdapter来展示账户类型的详细信息
     */
    open fun buildGlossaryTips(): AccountTypeTipAdapter {
        // Built fresh on every glossary click, so it follows the current platform and the stored
        // supervise value.
        val platFormType = viewModel.platFormDataList.getOrNull(viewModel.platFormIndex)
        // 请求的数据，SP
        val localSupervise = SpManager.getSuperviseNum("")
        val isMt4 = "mt4" == platFormType?.platFormName?.lowercase(Locale.getDefault())

        val standardAccount = AccountTypeTipBean(
            getString(R.string.standard_stp_account),
            getString(R.string.spreads_from),
            getString(R.string.trade_with_commissions),
            getString(R.string.up_to_leverage),
            null,
            null,
            null
        )

        // Title and commission text depend on the stored supervise value: "1" gives the RAW
        // CLASSIC title with 2.5; "13" gives 1; any other value gives 6 per opening trade on "mt4"
        // and 3 otherwise.
        val rawAccount = AccountTypeTipBean(
            if ("1" == localSupervise) {
                "RAW CLASSIC ${getString(R.string.account)}"
            } else {
                getString(R.string.raw_ecn_account)
            },
            getString(R.string.spreads_from2),
            if ("1"==localSupervise) {
                getString(R.string.trade_with_x_commissions_side, "2.5")
            } else {
                if ("13"==localSupervise) {
                    getString(R.string.trade_with_x_commissions_side, "1")
                } else if (isMt4) {
                    getString(R.string.trade_with_x_per_opening_trade, "6")
                } else {
                    getString(R.string.trade_with_x_commissions_side, "3")
                }
            },
            getString(R.string.up_to_leverage),
            null,
            null,
            null
        )

        return AccountTypeTipAdapter().apply {
            val beanList: MutableList<AccountTypeTipBean> = mutableListOf(standardAccount, rawAccount)
            // The swap-free entry is left out only when supervise is "1", so that case lists two
            // accounts and every other case three.
            if ("1"!=localSupervise) {
                // 免息账户
                beanList.add(AccountTypeTipBean(
                    getString(R.string.swap_free_account),
                    getString(R.string.islamic_stp_islamic_available),
                    getString(R.string.up_to_leverage),
                    null,
                    null,
                    null,
                    null
                ))
            }
            setList(beanList)
        }
    }

    // 打开服务协议，并且携带tradeType
    fun goWebView(url: String, tradeType: Int, title: String = getString(R.string.app_name_upper)) {
        // Every call asks the HTML page to show a PDF only; the title defaults to the upper-case
        // app name when not given.
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", url)
        bundle.putBoolean("isPDFOnly", true)
        bundle.putInt("tradeType", tradeType)
        openActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * 重写onCreate方法，用于创建Activity时的初始化工作
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类的 onCreate 方法以进行基本的Android Activity初始化
        super.onCreate(savedInstanceState)
        // 设置 Activity 的内容视图
        setContentView(binding.root)
    }

    /**
     * The keyboard is hidden on touches outside the input before the event is dispatched normally,
     * so this runs for every touch on the screen.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        KeyboardUtil.hideSoftInputOnTouchOutside(this, binding.root, event, R.id.llRoot)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Applies the same hide-on-outside-touch check to touches that reach the activity itself.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        KeyboardUtil.hideSoftInputOnTouchOutside(this, binding.root, event, R.id.llRoot)
        return super.onTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener that initListener registered.
        KeyboardUtil.unregisterSoftInputChangedListener(window)
    }

    /**
     * 初始化视图：设置备注提示、点击监听并更新协议。
     */
    override fun initView() {
        // Routes every tappable control to onClick; the notes hint is set only when spFlagEnabled
        // is false.
        super.initView()
        with(binding) {
            mHeaderBar.setTitle(getString(R.string.open_live_account))
            if (!spFlagEnabled) {
                etNotes.hint = getString(R.string.eg_ib_mam_server_location)
            }
            // 按钮监听事件
            tvMetaTraderDes.setOnClickListener(this@OpenSameNameAccountActivityMain)
            tvMetaTraderType.setOnClickListener(this@OpenSameNameAccountActivityMain)
            tvAccountTypeDesc.setOnClickListener(this@OpenSameNameAccountActivityMain)
            tvAccountType.setOnClickListener(this@OpenSameNameAccountActivityMain)
            tvCurrencyType.setOnClickListener(this@OpenSameNameAccountActivityMain)
            llNotes.setOnClickListener(this@OpenSameNameAccountActivityMain)
            tvNext.setOnClickListener(this@OpenSameNameAccountActivityMain)
            // 更新协议
            updateAgreementViews()
        }
    }

    /**
     * 更新视图显示并配置链接
     *
     * 此方法负责根据条件更新页面上的视图显示，包括显示或隐藏特定的文本视图
     * 它还负责为某些文本视图设置链接，以便用户可以点击这些文本来访问相关信息
     */
    private fun updateAgreementViews() {
        // With spFlagEnabled, agreements 6 to 8 are shown and get links; without it they are
        // hidden and agreements 1 to 5 get their texts, with agreement 2 built by
        // updateAgreementText.
        with(binding) {
            // 设置条款6至8的可见性
            val visibility = if (spFlagEnabled) View.VISIBLE else View.GONE
            tvAgreement6.visibility = visibility
            tvAgreement7.visibility = visibility
            tvAgreement8.visibility = visibility
            // 设置条款的文本和链接
            if (spFlagEnabled) {
                setupLinkSpans()
            } else {
                tvAgreement1.text = getString(R.string.i_we_acknowledge_and_fx_x, getString(R.string.app_name))
                // 设置条款2的文本
                updateAgreementText(viewModel.isSelectedCopyTrading == true)
                tvAgreement3.text = getString(R.string.i_we_understand_cfds)
                tvAgreement4.text = getString(R.string.i_we_understand_products)
                tvAgreement5.text = getString(R.string.i_we_hereby_x_data_verification, getString(R.string.app_name))
            }
        }
    }

    /**
     * 设置特定文本视图的链接
     *
     * 此方法为 [binding] 对象中的特定文本视图设置可点击的文本和相应的 URL 链接
     */
    fun setupLinkSpans() {
        // 获取主题色
        val color = ThemeColorUtil.getAttrColor(context, R.attr.color_c1e1e1e_cebffffff)
        // 设置链接
        // 设置 tvAgreement2 的可点击文本和 URL
        with(binding) {
            tvAgreement2.addLinkSpan("Financial Services Guide", color) {
                goWebView("", -3)
            }.addLinkSpan("Product Disclosure Statement", color) {
                goWebView("", -3)
            }.addLinkSpan(getString(R.string.terms_and_conditions), color) {
                goWebView("https://www.broker.example/company/legal/legal-document/clientserviceagreement/", -3)
            }.addLinkSpan(getString(R.string.privacy_policy), color) {
                goWebView("https://www.broker.example/company/legal/legal-document/privacypolicy/", -3)
            }.addLinkSpan(getString(R.string.privacy_policy), color) {
                goWebView("https://www.broker.example/company/legal/legal-document/privacypolicy/", -3)
            }.addLinkSpan("Target Market Determination", color) {
                goWebView("", -3)
            }

            // 设置 tvAgreement8 的可点击文本和 URL
            tvAgreement8.addLinkSpan(getString(R.string.link_vfsc_8_1), color) {
                goWebView("https://www.broker.example/company/legal/legal-document/deposit_and_withdrawal_policy/", -2)
            }
        }
    }

    private fun openRegistrationHtml(title: String) {
        // Opens the page from AppUrls.getHtmlUrl with the link text as its title.
        NewHtmlActivity.start(this, AppUrls.getHtmlUrl(), title)
    }

    /**
     * 查询同名账户
     */
    override fun querySameNameAccount() {
        // Called by the presenter to continue the same-name account check without going through
        // the promo dialog.
        viewModel.sameNameAccountQueryApi()
    }

}
