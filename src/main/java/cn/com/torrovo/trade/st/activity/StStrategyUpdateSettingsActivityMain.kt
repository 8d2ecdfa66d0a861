/*
 * Shows and edits the copy-trading settings of a strategy the user already follows, then submits
 * the changes. parseIntentData takes the portfolio id from the intent's strategy data, initData
 * asks the view model for the current settings, and onStrategyCopyLoaded fills every field from
 * the reply. The mode selector, sliders and take-profit switch write to the view model, whose
 * LiveData calls the on...Changed handlers, which update the views and rebuild the input verifier.
 * Text watchers keep the stopLoss and takeProfit fields in step with the edit boxes. tvNext runs
 * submitUpdate, and onSubmitResult stores some choices locally, shows a success dialog and closes
 * the screen.
 */
package cn.com.torrovo.trade.st.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.common.base.mvvm.BaseMvvmActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.StringBean
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.signals.stsignal.dialog.BottomGSTipDialog
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyCopyViewModel
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ActivityStStrategyUpdateSettingsBinding
import unnamed.EventBusHelper
import unnamed.EventBusManager
import unnamed.ImageLoader2
import unnamed.InputVerifier
import unnamed.Refreshable
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.booleanOrDefault
import unnamed.booleanOrElse
import unnamed.compareStrings
import unnamed.divideStrings
import unnamed.doubleOrDefault
import unnamed.editableOrDefault
import unnamed.formatNumberByCurrency
import unnamed.formatNumberOrDefault
import unnamed.formatRangeHint
import unnamed.formatString
import unnamed.formatStringByCurrency
import unnamed.intOrDefault
import unnamed.intOrElse
import unnamed.multiplyStrings
import unnamed.parseDoubleOrDefault
import unnamed.parseFloatOrDefault
import unnamed.parseIntOrDefault
import unnamed.setDecimalRange
import unnamed.setLottieIcon
import unnamed.setNumberRange
import unnamed.stringOrDefault

open class  StStrategyUpdateSettingsActivityMain : BaseMvvmActivity<ActivityStStrategyUpdateSettingsBinding, StStrategyCopyViewModel>(),
    Refreshable {

    /**
     * Index of the active copy mode: 0 is equivalent used margin ("FORMULA"), 1 is fixed lots
     * ("FIXED_VOLUME") and 2 is fixed multiples ("FIXED_MAGNIFICATION"). The order matches
     * copyModeOptions, so the same number indexes the selector list.
     */
    private var copyMode = 0
    /**
     * Set from the intent in parseIntentData and sent both when loading the settings and in the
     * update payload.
     */
    private var portfolioId = ""
    private var strategyId: String? = null
    private val currencyLabel by lazy { UserSession.getCurrencyType() }
    /**
     * Stop-loss percent as text, kept equal to the etStopLoss contents by its text watcher. It can
     * be empty while the user is typing, so estimates and validation treat it as text and not as a
     * number.
     */
    private var stopLoss = "35"
    /**
     * Take-profit percent as text. An empty string means take-profit is off, and
     * onStrategyCopyLoaded derives takeProfitEnabled from whether this is empty.
     */
    private var takeProfit = ""
    private val inputVerifier by lazy { InputVerifier() }
    /**
     * Colour for negative returns. getProfitColor uses it, and it is open so a subclass can
     * replace it.
     */
    open val alertColor: Int by lazy { ContextCompat.getColor(this, R.color.ce35728) }
    /**
     * Display labels of the three copy modes, in copyMode index order. onCurrentModeChanged
     * matches the mode LiveData against these same strings, so the selector labels and the mode
     * switch must stay identical.
     */
    val copyModeOptions: List<String> by lazy {
        listOf(
            getString(R.string.equivalent_used_margin),
            getString(R.string.fixed_lots),
            getString(R.string.fixed_multiples)
        )
    }
    private var takeProfitEnabled = false
    /**
     * True while the risk-management detail section is open. It starts collapsed, with only the
     * summary shown.
     */
    private var riskExpanded = false
    /**
     * Total investment from the server. It is the base for the estimated loss and profit figures.
     */
    private var totalInvestment = 0.0
    /**
     * Whether the strategy offers slippage protection at all. When false the option is hidden and
     * left out of the payload.
     */
    private var slippageProtection = false
    /**
     * User's on/off choice for slippage protection. It is read from the server only when the
     * option is offered, and otherwise keeps its default of true.
     */
    private var slippageProtectionStatus = true
    /**
     * Current lot-round-up state. It is forced to false outside margin mode.
     */
    private var lotRoundUp = true
    /**
     * Lot-round-up choice remembered for margin mode, so switching back to that mode restores it
     * after another mode forced it off.
     */
    private var lotRoundUpSaved = true

    /**
     * Floors for the three copy-mode inputs. onStrategyCopyLoaded raises them from server data,
     * and validateInputs rejects values below them.
     */
    private var minFollowVolume = 0.01
    private var minFollowMultiplier = 0.1
    private var minLotsRatio = 1.0

    override fun createViewModel(): StStrategyCopyViewModel {
        return obtainViewModel(this,
            StStrategyCopyViewModel::class.java)
    }

    /**
     * Recomputes the return figure from the view model's shared strategy data. It uses
     * totalHistoryProfit plus profit, divided by the investment amount, times 100. For example,
     * profit 50 on an investment of "1000" gives 5.0.
     */
    override fun onRefresh() {
        val shareData = viewModel.shareStrategyData
        if (null != shareData) {
            val totalProfit = shareData.totalHistoryProfit + shareData.profit
            val returnPercent: Double = (totalProfit / (shareData.investmentAmount?.parseDoubleOrDefault() ?: 0.0)) * 100
            // When the investment is not greater than "0", the infinity sign is shown in place of
            // the percentage.
            binding.layoutStrategyInfo.tvReturnValue.text =
                if (shareData.investmentAmount.compareStrings("0") == 1) {
                    "${returnPercent.formatNumberByCurrency("2")}%"
                } else {
                    "\u221e"
                }
            binding.layoutStrategyInfo.tvReturnValue.setTextColor(getProfitColor(returnPercent))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_st_strategy_update_settings
    }

    /**
     * Sets up both sliders for the 5 to 95 range starting at 35 and shows the same return figure
     * as onRefresh, here built from totalSharedProfit. It then requests the copy settings, and the
     * reply arrives in onStrategyCopyLoaded. This relies on portfolioId already being set by
     * parseIntentData.
     */
    override fun initData() {
        super.initData()
        binding.layoutRiskManagement.seekStopLoss.initSeekBar(5, 95, 35, "-5%", "-95%", "")
        binding.layoutRiskManagement.seekTakeProfit.initSeekBar(5, 95, 35, "5%", "95%", "35%")
        val shareData = viewModel.shareStrategyData
        if (null != shareData) {
            val totalProfit = shareData.totalSharedProfit + shareData.profit
            // The division runs even when the investment is zero or missing. The text branch below
            // then shows the infinity sign, so the odd result is used only for the colour.
            val returnPercent: Double = (totalProfit / (shareData.investmentAmount?.parseDoubleOrDefault() ?: 0.0)) * 100
            binding.layoutStrategyInfo.tvReturnValue.text =
                if (shareData.investmentAmount.compareStrings("0") == 1) {
                    "${returnPercent.formatNumberByCurrency("2")}%"
                } else {
                    "\u221e"
                }
            binding.layoutStrategyInfo.tvReturnValue.setTextColor(getProfitColor(returnPercent))
        }
        viewModel.strategyCopySettings("Following", portfolioId.stringOrDefault())
    }

    /**
     * Wires clicks to onClick and focus changes to focusListener, and adds the text watchers and
     * slider or switch callbacks. focusListener is declared at the end of the class, but property
     * initializers have all run by the time this method is called.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { layout: RefreshLayout -> this.onRefreshLayout(layout) }
        binding.layoutStrategyInfo.tvProfitSharing.setOnClickListener(this)
        binding.layoutStrategyInfo.tvSettlement.setOnClickListener(this)
        binding.layoutCopySettings.tvCopyMode.setOnClickListener(this)
        binding.layoutCopySettings.ivCopyModeTip.setOnClickListener(this)
        binding.layoutCopySettings.etLots.onFocusChangeListener = focusListener
        binding.layoutCopySettings.etMultiple.onFocusChangeListener = focusListener
        binding.layoutCopySettings.etMargin.onFocusChangeListener = focusListener
        binding.layoutCopySettings.tvGSUserBalanceTip.setOnClickListener(this)
        binding.layoutRiskManagement.tvGSUserRiskTip.setOnClickListener(this)
        binding.layoutRiskManagement.tvRiskManagement.setOnClickListener(this)
        binding.layoutRiskManagement.ivRiskManagementTip.setOnClickListener(this)
        binding.layoutRiskManagement.etStopLoss.onFocusChangeListener = focusListener
        binding.layoutRiskManagement.etTakeProfit.onFocusChangeListener = focusListener
        binding.layoutRiskManagement.ivRiskManagementArrow.setOnClickListener(this)
        binding.layoutMoreSettings.tvSlippageProtection.setOnClickListener(this)
        binding.layoutMoreSettings.tvLotRoundUp.setOnClickListener(this)
        binding.layoutMoreSettings.ivSlippageProtectionIcon.setOnClickListener(this)
        binding.layoutMoreSettings.ivLotRoundUpIcon.setOnClickListener(this)

        // A keyboard height of 0 means the keyboard closed. onKeyboardChanged then clamps the risk
        // inputs and drops focus.
        KeyboardUtil.registerSoftInputChangedListener(this) { v: Int -> this.onKeyboardChanged(v) }
        binding.layoutRiskManagement.etStopLoss.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, star: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, star: Int, before: Int, count: Int) {}
            // Every edit refreshes the label, moves the slider to the typed value and recomputes
            // the estimated loss. This keeps stopLoss as the single value used for submit.
            override fun afterTextChanged(s: Editable?) {
                stopLoss = s.editableOrDefault().toString()
                binding.layoutRiskManagement.tvStopLossValue.text = stopLoss + "%"
                binding.layoutRiskManagement.seekStopLoss.setProgress(stopLoss.parseIntOrDefault())
                updateEstimatedLoss()
            }
        })
        binding.layoutRiskManagement.etTakeProfit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, star: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, star: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                takeProfit = s.editableOrDefault().toString()
                // An empty take-profit shows "--" instead of "%", which happens when take-profit
                // is switched off.
                binding.layoutRiskManagement.tvTakeProfitValue.text = if (takeProfit.isEmpty()) "--" else takeProfit + "%"
                binding.layoutRiskManagement.seekTakeProfit.setProgress(takeProfit.parseIntOrDefault())
                updateEstimatedProfit()
            }
        })
        binding.layoutCopySettings.etMultiple.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, star: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, star: Int, before: Int, count: Int) {}
            // A leading dot is turned into "0." before parsing, so ".5" becomes "0.5". setText
            // fires this watcher again with "0.5", which no longer starts with a dot, so it stops
            // after one pass. The cursor is moved back to the end.
            override fun afterTextChanged(s: Editable?) {
                var text = s.editableOrDefault().toString()
                if (text.startsWith(".")) {
                    text = "0$text"
                    binding.layoutCopySettings.etMultiple.setText(text)
                    binding.layoutCopySettings.etMultiple.setSelection(text.length)
                }
                val value = text.parseFloatOrDefault()
                // A value that parses to 0, such as empty text, is shown as "1" in the
                // description.
                var strategyText = if (value == 0f) "1" else value.toString()
                binding.layoutCopySettings.tvFixedMultiplesDesc.text = getString(R.string.the_position_opened_x_the_strategy, strategyText)
            }
        })
        binding.layoutCopySettings.etMargin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, star: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, star: Int, before: Int, count: Int) {}
            // Margin text starting with "." or "0" is cleared. For example "05" becomes empty.
            // Clearing fires the watcher again with empty text, which passes through, and the
            // description then shows the parsed empty value.
            override fun afterTextChanged(s: Editable?) {
                var text = s.editableOrDefault().toString()
                if (text.startsWith(".") || text.startsWith("0")) {
                    binding.layoutCopySettings.etMargin.setText("")
                    text = ""
                }
                binding.layoutCopySettings.tvEquivalentMarginDesc.text = getString(R.string.the_margin_percentage_x_strategys_default, text.parseFloatOrDefault().toString())
            }
        })
        // Slider moves go to the view model. The view model echoes them back through stoplossValue
        // and takeProfitValue, and onStopLossChanged or onTakeProfitChanged then writes them into
        // the edit boxes.
        binding.layoutRiskManagement.seekStopLoss.setProgressCallBack { i: Int -> this.onStopLossSliderChanged(i) }
        binding.layoutRiskManagement.seekTakeProfit.setProgressCallBack { i: Int -> this.onTakeProfitSliderChanged(i) }
        binding.layoutRiskManagement.switchTakeProfit.setStateChangeListener { state: Boolean -> this.onTakeProfitSwitchChanged(state) }
        // The slippage and lot-round-up switches use click listeners and toggle local state
        // themselves, not a state-change callback.
        binding.layoutMoreSettings.switchSlippageProtection.setOnClickListener { v: View -> this.onSlippageSwitchClick(v) }
        binding.layoutMoreSettings.switchLotRoundUp.setOnClickListener { v: View -> this.onLotRoundUpSwitchClick(v) }

    }

    /**
     * Hides the optional sections, sets the range hints and the 5 to 95 input limits for both risk
     * fields, and starts observing the view model. Observation must begin before the settings
     * reply can be delivered.
     */
    override fun initViews() {
        super.initViews()
        binding.layoutCopySettings.layoutHiddenSection.visibility = View.GONE
        binding.layoutMoreSettings.layoutHiddenOption.visibility = View.GONE
        binding.layoutRiskManagement.tvStopLossTitle.text = getString(R.string.majuscule_sl) + ":"
        binding.layoutRiskManagement.tvTakeProfitTitle.text = getString(R.string.majuscule_tp) + ":"
        binding.layoutRiskManagement.etStopLoss.hint = "5-95".formatRangeHint("-")
        binding.layoutRiskManagement.etTakeProfit.hint = "5-95".formatRangeHint("-")
        binding.layoutRiskManagement.etStopLoss.setNumberRange(5, 95)
        binding.layoutRiskManagement.etTakeProfit.setNumberRange(5, 95)
        observeViewModel()
    }

    /**
     * Connects each view-model LiveData to its handler. All observers are tied to this activity's
     * lifecycle, so they stop when it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.apply {
            strategyCopySettingLiveData.observe(this@StStrategyUpdateSettingsActivityMain) { list ->
                onStrategyCopyLoaded(list)
            }
            strategySettingSubmitLiveData.observe(this@StStrategyUpdateSettingsActivityMain) { list -> onSubmitResult(list) }
            currentMode.observe(this@StStrategyUpdateSettingsActivityMain) { value: String -> this@StStrategyUpdateSettingsActivityMain.onCurrentModeChanged(value) }
            stoplossValue.observe(this@StStrategyUpdateSettingsActivityMain) { value: String -> this@StStrategyUpdateSettingsActivityMain.onStopLossChanged(value) }
            takeProfitValue.observe(this@StStrategyUpdateSettingsActivityMain) { value: String -> this@StStrategyUpdateSettingsActivityMain.onTakeProfitChanged(value) }
            takeProfitEnable.observe(this@StStrategyUpdateSettingsActivityMain) { value: Boolean -> this@StStrategyUpdateSettingsActivityMain.onTakeProfitEnableChanged(value) }
        }

    }

    /**
     * Fills the screen from the loaded settings. A non-"200" code only shows the server message.
     * An offline strategy shows a dialog whose single button closes the screen, and nothing is
     * filled in that case.
     */
    private fun onStrategyCopyLoaded(data: StStrategyCopyLoadData) {
        if (data.code != "200") {
            ToastUtil.show(data.msg)
            return
        }
        if (data.data?.offLine == true) {
            CenterActionDialog.Builder(this).setContent(getString(R.string.this_strategy_has_signal_provider))
                .setSingleButtonText(getString(R.string.ok))
                .setSingleButton(true)
                .setOnSingleButtonListener { view: TextView -> this@StStrategyUpdateSettingsActivityMain.finishActivity(view) }.build().showDialog()
            return
        }

        val details = data.data
        // Stored on the view model because later visibility checks, both here and in onClick, read
        // it from there.
        viewModel.profitShieldStrategy = details?.isProfitShieldStrategy == true

        ImageLoader2.loadImage(
            this,
            details?.avatar.stringOrDefault(),
            binding.layoutStrategyInfo.ivAvatar,
            R.mipmap.ic_launcher
        )
        binding.layoutStrategyInfo.tvNickname.text = details?.nickname.stringOrDefault()
        binding.layoutStrategyInfo.tvStrategyIdTitle.text = "${getString(R.string.strategy_id)}："
        binding.layoutStrategyInfo.tvStrategyNo.text =
            details?.strategyNo.stringOrDefault()
        // The profit-sharing share is shown with no decimals followed by "%".
        binding.layoutStrategyInfo.tvProfitSharingValue.text =
            details?.profitSharePercentage.doubleOrDefault()
                .toString().formatString(0) + "%"
        binding.layoutStrategyInfo.tvSettlementValue.text =
            getSettlementText(details?.settlementFrequency.intOrDefault())
        totalInvestment =
            details?.totalInvestment.doubleOrDefault()
        // Each minimum is clamped up to a fixed floor: 0.01 lots, 0.1 multiples and 1.0 margin
        // ratio. For example, a server minFollowVolume of 0.005 still gives 0.01. Every input
        // first shows its minimum, and only the field of the saved mode is then overwritten with
        // copyModeValue below.
        minFollowVolume = maxOf(
            0.01,
            details?.minFollowVolume.doubleOrDefault()
        )
        binding.layoutCopySettings.etLots.setText(minFollowVolume.toString())
        binding.layoutCopySettings.etLots.hint = (
            minFollowVolume.toString() + "-100").formatRangeHint("-")
        binding.layoutCopySettings.etLots.setNumberRange(minFollowVolume, 100)
        minFollowMultiplier = maxOf(
            0.1,
            details?.minFollowMultiplier.doubleOrDefault()
        )
        binding.layoutCopySettings.etMultiple.setText(
            minFollowMultiplier.formatNumberOrDefault(
                1,
                false
            )
        )
        binding.layoutCopySettings.etMultiple.hint = (
            minFollowMultiplier.toString() + "-50.0").formatRangeHint("-")
        binding.layoutCopySettings.etMultiple.setDecimalRange(minFollowMultiplier, 50.0, 1)
        minLotsRatio = maxOf(
            1.0,
            details?.minLotsRatioPerOrder.doubleOrDefault()
        )
        binding.layoutCopySettings.etMargin.setText(
            minLotsRatio.formatNumberOrDefault(
                1,
                false
            )
        )
        binding.layoutCopySettings.etMargin.hint = minLotsRatio.toString() + "-50.0"
        // Margin allows 1 decimal place, between minLotsRatio and 50.0.
        binding.layoutCopySettings.etMargin.setDecimalRange(minLotsRatio, 50.0, 1)
        binding.layoutCopySettings.tvGSUserBalanceTip.text = getString(
            R.string.to_qualify_for_the_x_other_currencies,
            details?.eligibleFundLevel.stringOrDefault() + " USD"
        )
        // The GS balance tip appears only for profit-shield strategies.
        binding.layoutCopySettings.tvGSUserBalanceTip.visibility = if (this.viewModel.profitShieldStrategy) View.VISIBLE else View.GONE
        strategyId =
            details?.strategyId.stringOrDefault()
        copyMode =
            parseCopyMode(details?.copyMode)
        // The selector starts at the saved mode. Picking another entry calls applyCopyMode, which
        // goes through the view model and back into onCurrentModeChanged.
        binding.layoutCopySettings.copyModeSelectView.setData(
            this.copyModeOptions,
            copyMode,
            getString(R.string.copy_mode)
        ).setOnSelectListener { v: Int -> this.applyCopyMode(v) }
        val copyModeValue = details?.copyModeValue
        when (copyMode) {
            1 -> binding.layoutCopySettings.etLots.setText(
                copyModeValue.parseDoubleOrDefault().toString()
            )

            2 -> binding.layoutCopySettings.etMultiple.setText(
                copyModeValue.parseFloatOrDefault().toString()
            )

            else -> binding.layoutCopySettings.etMargin.setText(
                copyModeValue.parseFloatOrDefault().toString()
            )
        }
        // Stop loss falls back to 35 through intOrElse. Writing it into etStopLoss fires the
        // watcher, which syncs the slider and label.
        stopLoss = details?.stopLossPercentage.intOrElse(35).toString()
        binding.layoutRiskManagement.etStopLoss.setText(stopLoss)
        // A missing takeProfitPercentage means take-profit is off (empty text). A present value
        // that cannot be read falls back to 5.
        takeProfit =
            if (details?.takeProfitPercentage == null) "" else details?.takeProfitPercentage.intOrElse(
                5
            ).toString()
        takeProfitEnabled = takeProfit.isNotEmpty()
        binding.layoutRiskManagement.switchTakeProfit.setState(takeProfitEnabled)
        binding.layoutRiskManagement.tvGSUserRiskTip.text = getString(
            R.string.to_qualify_for_the_above_x,
            (details?.lossCoverPercentage.parseFloatOrDefault() * 100).toInt().toString() + "%"
        )
        // The risk tip is shown only for profit-shield strategies while the collapsed summary is
        // visible, the same rule the arrow toggle in onClick applies.
        binding.layoutRiskManagement.tvGSUserRiskTip.visibility =
            if (this.viewModel.profitShieldStrategy && binding.layoutRiskManagement.layoutRiskSummary.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Sent through the view model, so onTakeProfitEnableChanged sets the field state and
        // builds the input verifier.
        viewModel.setTakeProfitEnabl(takeProfitEnabled)
        updateEstimatedLoss()
        // The server's round-up choice becomes both the live state and the remembered margin-mode
        // state.
        lotRoundUpSaved = details?.minVolRoundup.booleanOrDefault()
        lotRoundUp = lotRoundUpSaved
        binding.layoutMoreSettings.switchLotRoundUp.setState(lotRoundUp)
        slippageProtection = details?.slippageProtection.booleanOrDefault()
        binding.layoutMoreSettings.layoutSlippageProtection.visibility =
            if (!slippageProtection) View.GONE else View.VISIBLE
        if (slippageProtection) {
            slippageProtectionStatus =
                details?.slippageProtectionStatus.booleanOrElse(true)
            binding.layoutMoreSettings.switchSlippageProtection.setState(slippageProtectionStatus)
        }
    }

    private fun finishActivity(view: TextView) {
        finish()
    }

    /**
     * Turns a selector index into its label and pushes it to the view model. An index outside the
     * list produces a value that matches none of the labels in onCurrentModeChanged.
     */
    private fun applyCopyMode(value: Int) {
        viewModel.setCopyMode(
            this.copyModeOptions.getOrNull(value).stringOrDefault()
        )
    }

    /**
     * Handles the update reply. On success it stores the copy mode as its API string, stores the
     * slippage status, and stores the margin value only in margin mode. It then shows a success
     * dialog whose button closes the screen.
     */
    private fun onSubmitResult(data: StringBean) {
        if (data.code != "200") {
            ToastUtil.show(data.msg)
            return
        }
        SpManager.setStrategyOrderCopyMode(
            when (copyMode) {
                1 -> "FIXED_VOLUME"
                2 -> "FIXED_MAGNIFICATION"
                else -> "FORMULA"
            }
        )
        SpManager.setStrategyOrderSlippageProtectionStatus(slippageProtectionStatus)
        if (copyMode == 0) {
            SpManager.setFormulaCopyModeValue(
                binding.layoutCopySettings.etMargin.text.toString().parseFloatOrDefault().toString()
            )
        }
        CenterActionWithIconDialog.Builder(this).setLottieIcon(R.raw.lottie_dialog_ok).setTitle(
            getString(R.string.update_successful)
        ).setSingleButtonText(
            getString(R.string.ok)
        ).setSingleButton(true).setOnSingleButtonListener { view: TextView ->
            this.onUpdateSuccessConfirm(
                view
            )
        }.build().showDialog()
    }

    /**
     * Posts the change event before finishing, so that subscribers of that event string can reload
     * copy-trading orders.
     */
    private fun onUpdateSuccessConfirm(view: TextView) {
        EventBusManager.getDefault().post("change_of_st_copy_trading_orders")
        finish()
    }

    /**
     * Shows only the input panel of the chosen mode and rebuilds the verifier so the active field
     * is checked. Lot round-up follows the saved choice in margin mode and is forced off in the
     * other two, so a user who turned it on, switched to fixed lots and came back sees it on
     * again. A mode string that matches no label changes nothing.
     */
    private fun onCurrentModeChanged(mode: String) {
        when {
            mode == getString(R.string.equivalent_used_margin) -> {
                copyMode = 0
                binding.layoutCopySettings.layoutEquivalentMargin.visibility =
                    View.VISIBLE
                binding.layoutCopySettings.layoutFixedLots.visibility =
                    View.GONE
                binding.layoutCopySettings.layoutFixedMultiples.visibility =
                    View.GONE
                lotRoundUp = lotRoundUpSaved
                binding.layoutMoreSettings.switchLotRoundUp.setState(lotRoundUp)
                setupInputVerification()
            }

            mode == getString(R.string.fixed_lots) -> {
                copyMode = 1
                binding.layoutCopySettings.layoutEquivalentMargin.visibility =
                    View.GONE
                binding.layoutCopySettings.layoutFixedLots.visibility =
                    View.VISIBLE
                binding.layoutCopySettings.layoutFixedMultiples.visibility =
                    View.GONE
                lotRoundUp = false
                binding.layoutMoreSettings.switchLotRoundUp.setState(lotRoundUp)
                setupInputVerification()
            }

            mode == getString(R.string.fixed_multiples) -> {
                copyMode = 2
                binding.layoutCopySettings.layoutEquivalentMargin.visibility =
                    View.GONE
                binding.layoutCopySettings.layoutFixedLots.visibility =
                    View.GONE
                binding.layoutCopySettings.layoutFixedMultiples.visibility =
                    View.VISIBLE
                lotRoundUp = false
                binding.layoutMoreSettings.switchLotRoundUp.setState(lotRoundUp)
                setupInputVerification()
            }
        }
    }

    /**
     * Focus is cleared before writing, so focusListener resets the box to its unfocused background
     * while the slider drives the value.
     */
    private fun onStopLossChanged(value: String) {
        binding.layoutRiskManagement.etStopLoss.clearFocus()
        binding.layoutRiskManagement.etStopLoss.setText(value)
    }

    private fun onTakeProfitChanged(value: String) {
        binding.layoutRiskManagement.etTakeProfit.clearFocus()
        binding.layoutRiskManagement.etTakeProfit.setText(value)
    }

    /**
     * Sets takeProfitEnabled before rebuilding the verifier, because the take-profit field joins
     * the checked inputs only when enabled. Enabling with no value starts at "35". Disabling
     * empties the text, so the watcher shows "--" and an estimated profit of zero.
     */
    private fun onTakeProfitEnableChanged(enabled: Boolean) {
        takeProfitEnabled = enabled
        setupInputVerification()
        binding.layoutRiskManagement.layoutTakeProfit.alpha =
            if (enabled) 1.0f else 0.25f
        binding.layoutRiskManagement.etTakeProfit.isEnabled = enabled
        binding.layoutRiskManagement.seekTakeProfit.setEnable(enabled)
        takeProfit = if (enabled) takeProfit.ifEmpty { "35" } else ""
        binding.layoutRiskManagement.etTakeProfit.setText(takeProfit)
    }

    private fun onStopLossSliderChanged(value: Int) {
        viewModel.setSL(value.toString())
    }

    private fun onTakeProfitSliderChanged(value: Int) {
        viewModel.setTP(value.toString())
    }

    private fun onTakeProfitSwitchChanged(enabled: Boolean) {
        viewModel.setTakeProfitEnabl(enabled)
    }

    /**
     * Only the local status changes here. The value reaches the server on submit, and only if the
     * strategy offers slippage protection.
     */
    private fun onSlippageSwitchClick(view: View) {
        slippageProtectionStatus = !slippageProtectionStatus
        binding.layoutMoreSettings.switchSlippageProtection.setState(slippageProtectionStatus)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Lot round-up can be changed only in margin mode. Each change also updates the remembered
     * value, so later mode switches restore it.
     */
    private fun onLotRoundUpSwitchClick(view: View) {
        if (copyMode == 0) {
            lotRoundUp = !lotRoundUp
            lotRoundUpSaved = lotRoundUp
            binding.layoutMoreSettings.switchLotRoundUp.setState(lotRoundUp)
        } else {
            ToastUtil.show(getString(R.string.the_feature_is_used_margin_mode))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Opens the web page with tradeType 24 in its extras.
            R.id.tvProfitSharing -> {
                openActivity(HtmlActivity::class.java, Bundle().apply {
                    putInt("tradeType", 24)
                })
            }

            R.id.tvSettlement -> {
                BottomInfoListDialog.Builder(this).setTitle(getString(R.string.settlement_frequency))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(
                                getString(R.string.the_profit_sharing_amount_settlement_cycle)
                            )
                        )
                    ).build().showDialog()
            }

            R.id.tvCopyMode, R.id.ivCopyModeTip -> {
                BottomInfoListDialog.Builder(this).setTitle(getString(R.string.copy_mode))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(
                                getString(R.string.equivalent_used_margin),
                                getString(R.string.about_copy_mode_equivalent_used_margin)
                            ), HintLocalData(
                                getString(R.string.fixed_lots),
                                getString(R.string.about_copy_mode_fixed_lots)
                            ), HintLocalData(
                                getString(R.string.fixed_multiples),
                                getString(R.string.about_copy_mode_fixed_multiples)
                            )
                        )
                    ).build().showDialog()
            }

            R.id.tvGSUserBalanceTip -> {
                BottomGSTipDialog.Builder(
                    this, BottomGSTipDialog.Type.BALANCE
                ).setContent(getString(R.string.growth_shield_fund_eligible_funds)).build().showDialog()
            }

            R.id.tvGSUserRiskTip -> {
                BottomGSTipDialog.Builder(
                    this, BottomGSTipDialog.Type.STOPLOSS
                ).setContent(getString(R.string.growth_shield_can_for_example)).build().showDialog()
            }

            R.id.tvRiskManagement, R.id.ivRiskManagementTip -> {
                BottomInfoListDialog.Builder(this).setTitle(getString(R.string.risk_management))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(
                                getString(R.string.stop_loss),
                                getString(R.string.stop_loss_tips)
                            ),
                            HintLocalData(
                                getString(R.string.take_profit),
                                getString(R.string.set_the_take_when_the_stop_copying)
                            )
                        )
                    ).build().showDialog()
            }

            R.id.tvSlippageProtection, R.id.ivSlippageProtectionIcon -> {
                BottomInfoListDialog.Builder(this)
                    .setTitle(getString(R.string.slippage_protection))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(
                                getString(
                                    R.string.with_the_slippage_copiers_reducing_minor_type_variations
                                )
                            )
                        )
                    )
                    .build()
                    .showDialog()
            }

            R.id.tvLotRoundUp, R.id.ivLotRoundUpIcon -> {
                BottomInfoListDialog.Builder(this).setTitle(getString(R.string.lot_round_up))
                    .setDataList(
                        arrayListOf(
                            HintLocalData(
                                getString(
                                    R.string.lot_round_up_upon_you_and_selected_strategy
                                )
                            )
                        )
                    )
                    .build()
                    .showDialog()
            }

            // Toggles between the collapsed summary and the full risk content. The GS risk tip is
            // visible only when the summary is showing and the strategy is profit-shield. The
            // arrow turns 180 degrees while expanded.
            R.id.ivRiskManagementArrow -> {
                riskExpanded = !riskExpanded
                binding.layoutRiskManagement.layoutRiskSummary.visibility = if (!riskExpanded) View.VISIBLE else View.GONE
                binding.layoutRiskManagement.tvGSUserRiskTip.visibility = if (!viewModel.profitShieldStrategy || binding.layoutRiskManagement.layoutRiskSummary.visibility != View.VISIBLE) View.GONE else View.VISIBLE
                binding.layoutRiskManagement.layoutRiskContent.visibility = if (riskExpanded) View.VISIBLE else View.GONE
                binding.layoutRiskManagement.ivRiskManagementArrow.rotation = if (riskExpanded) 180f else 0f
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Removes the keyboard listener and the event-bus registration made in parseIntentData.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.unregisterSoftInputChangedListener(window)
        EventBusHelper.instance.unregister(this)
    }

    /**
     * Pull-to-refresh reloads nothing. It only ends the refresh animation after a 100 ms delay.
     */
    private fun onRefreshLayout(event: RefreshLayout) {
        binding.refreshLayout.finishRefresh(100)
    }

    private fun onKeyboardChanged(height: Int) {
        if (height == 0) {
            clearInputFocus()
        }
    }

    private fun applyFocusBackground(view: View?, hasFocus: Boolean) {
        view?.setBackgroundResource(if (hasFocus) R.drawable.draw_shape_stroke_c1e1e1e_cebffffff_solid_c0a1e1e1e_c262930_r10 else R.drawable.draw_shape_c0a1e1e1e_c262930_r10)
    }

    /**
     * Rebuilds the verifier's input list each time the mode or take-profit state changes. Stop
     * loss is always in it, then the active mode's field, then take-profit when enabled. tvNext is
     * set as the submit view, with submitUpdate as its action.
     */
    private fun setupInputVerification() {
        val views: MutableList<View> = ArrayList()
        views.add(binding.layoutRiskManagement.etStopLoss)
        when (copyMode) {
            1 -> views.add(binding.layoutCopySettings.etLots)
            2 -> views.add(binding.layoutCopySettings.etMultiple)
            else -> views.add(binding.layoutCopySettings.etMargin)
        }
        if (takeProfitEnabled) {
            views.add(binding.layoutRiskManagement.etTakeProfit)
        }
        inputVerifier.setInputViews(views).setSubmitView(binding.tvNext).setOnSubmitListener { this.submitUpdate() }
    }

    /**
     * Builds the update request after validation. copyModeValue is the active field parsed and
     * turned back into text, so "2" is sent as "2.0". Take-profit is sent empty when disabled, and
     * slippageProtection is added only when the strategy offers it.
     */
    private fun submitUpdate() {
        if (!validateInputs()) return
        val lots = binding.layoutCopySettings.etLots.text.toString()
        val multiple = binding.layoutCopySettings.etMultiple.text.toString()
        val margin = binding.layoutCopySettings.etMargin.text.toString()
        val payload = hashMapOf(
            "portfolioId" to portfolioId,
            "copyMode" to when (copyMode) {
                1 -> "FIXED_VOLUME"
                2 -> "FIXED_MAGNIFICATION"
                else -> "FORMULA"
            },
            "copyModeValue" to when (copyMode) {
                1 -> lots.parseDoubleOrDefault().toString()
                2 -> multiple.parseDoubleOrDefault().toString()
                else -> margin.parseDoubleOrDefault().toString()
            },
            "stopLossPercentage" to stopLoss,
            "takeProfitPercentage" to if (takeProfitEnabled) takeProfit else "",
            "enableMinVol" to lotRoundUp.toString()
        )
        if (slippageProtection) {
            payload["slippageProtection"] = slippageProtectionStatus.toString()
        }
        viewModel.strategyCopyUpdate(payload)
    }

    /**
     * Estimated loss is totalInvestment times stopLoss divided by 100, to 2 decimals, using the
     * string-math helpers. For example 1000.0 and "35" give 350. An empty stop loss counts as "0".
     */
    private fun updateEstimatedLoss() {
        val loss = totalInvestment.toString().multiplyStrings(
            if (stopLoss.isEmpty()) "0" else stopLoss
        ).divideStrings(
            "100",
            2
        )
        binding.layoutRiskManagement.tvEstimatedLoss.text = "${getString(R.string.estimated_loss)}: ${loss.formatStringByCurrency(currencyLabel)} $currencyLabel"
    }

    /**
     * Same calculation as updateEstimatedLoss, using takeProfit. It is zero while take-profit is
     * off, because takeProfit is then empty.
     */
    private fun updateEstimatedProfit() {
        val profit = totalInvestment.toString().multiplyStrings(
            if (takeProfit.isEmpty()) "0" else takeProfit
        ).divideStrings(
            "100",
            2
        )
        binding.layoutRiskManagement.tvEstimatedProfit.text = "${getString(R.string.estimated_profit)}: ${profit.formatStringByCurrency(currencyLabel)} $currencyLabel"
    }

    /**
     * Registers on the event bus and copies the intent's "data_strategy" into the view model only
     * when it is present, so an existing value is not replaced by null. portfolioId is taken from
     * whatever order data the view model then holds.
     */
    override fun parseIntentData() {
        super.parseIntentData()
        EventBusHelper.instance.register(this)
        if (intent?.extras?.getSerializable("data_strategy") != null) {
            viewModel.strategyOrderData = intent?.extras?.getSerializable("data_strategy") as? StrategyOrderBaseData
        }
        val data = viewModel.strategyOrderData
        portfolioId = data?.portfolioId.stringOrDefault()
        viewModel.initShareFollowStrategyData()
    }

    /**
     * Runs when the keyboard closes. Any risk value below 5 is raised to "5", with take-profit
     * checked only while enabled, and then focus leaves every input.
     */
    private fun clearInputFocus() {
        if (binding.layoutRiskManagement.etStopLoss.text.toString().parseIntOrDefault() < 5) {
            binding.layoutRiskManagement.etStopLoss.setText("5")
        }
        if (takeProfitEnabled && binding.layoutRiskManagement.etTakeProfit.text.toString().parseIntOrDefault() < 5) {
            binding.layoutRiskManagement.etTakeProfit.setText("5")
        }
        window?.decorView?.clearFocus()
    }

    /**
     * Reads stopLoss and takeProfit from the fields the watchers keep, but the copy-mode values
     * straight from the edit boxes. Only the active mode's field is checked against its floor, and
     * an invalid margin is also cleared. The 5..95 range is inclusive, so 5 and 95 pass while 4
     * and 96 fail.
     */
    private fun validateInputs(): Boolean {
        val lots = binding.layoutCopySettings.etLots.text.toString()
        val multiple = binding.layoutCopySettings.etMultiple.text.toString()
        val margin = binding.layoutCopySettings.etMargin.text.toString()
        val stopLossValue = stopLoss.parseIntOrDefault()
        val takeProfitValue = takeProfit.parseIntOrDefault()
        when (copyMode) {
            1 -> if (lots.parseDoubleOrDefault() < minFollowVolume) {
                ToastUtil.show(getString(R.string.please_enter_a_valid_value))
                return false
            }

            2 -> if (multiple.parseDoubleOrDefault() < minFollowMultiplier) {
                ToastUtil.show(getString(R.string.please_enter_a_valid_value))
                return false
            }

            0 -> if (margin.parseDoubleOrDefault() < minLotsRatio) {
                binding.layoutCopySettings.etMargin.setText("")
                ToastUtil.show(getString(R.string.please_enter_a_valid_value))
                return false
            }
        }
        if (stopLossValue !in 5..95) {
            ToastUtil.show(getString(R.string.stop_loss_should_be_5_and_95))
            return false
        }
        if (takeProfitEnabled && takeProfitValue !in 5..95) {
            ToastUtil.show(getString(R.string.take_profit_should_be_5_and_95))
            return false
        }
        return true
    }

    /**
     * Zero counts as non-negative and gets the positive colour. Only values below zero use
     * alertColor.
     */
    private fun getProfitColor(value: Double): Int {
        return if (value >= 0.0) {
            ContextCompat.getColor(this, R.color.c00c79c)
        } else {
            alertColor
        }
    }

    /**
     * Any value other than the two fixed strings, including null, maps to mode 0.
     */
    private fun parseCopyMode(value: String?): Int {
        return when (value) {
            "FIXED_VOLUME" -> 1
            "FIXED_MAGNIFICATION" -> 2
            else -> 0
        }
    }

    /**
     * Maps the settlement code 1, 2 or 3 to its label. Any other value gives an empty label.
     */
    private fun getSettlementText(value: Int): String {
        return when (value) {
            1 -> getString(R.string.daily)
            2 -> getString(R.string.weekly)
            3 -> getString(R.string.monthly)
            else -> ""
        }
    }

    /**
     * Swaps each input's background between its focused and unfocused drawable. It is shared by
     * every edit box registered in bindListeners.
     */
    private val focusListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
        applyFocusBackground(view, hasFocus)
    }
}
