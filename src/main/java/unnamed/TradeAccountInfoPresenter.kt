/*
 * Keeps a trade screen's account-info card in step with shared account data and opens the help
 * dialogs behind its tip icons. Each refresh reads the account info from ShareDataManager, turns
 * it into a card bean and diffs it against the last bean. When anything changed, the bean goes to
 * StAccountInfoViewModel, whose card flow is collected while the fragment is STARTED and applied
 * to the view one field at a time. After updates, resets and selection changes, the selected
 * field's text is pushed to OrderViewModel. Event-bus messages clear the card back to its reset
 * state.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.trade.data.AccountInfoCardBean
import cn.com.torrovo.trade.data.AccountInfoItemBean
import cn.com.torrovo.trade.data.CardFieldDiffer
import cn.com.torrovo.trade.data.ChangedField
import cn.com.torrovo.trade.perform.StAccountInfoViewModel
import cn.com.torrovo.trade.view.TradeAccountInfoView
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.base.BottomDialog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class TradeAccountInfoPresenter(
    val fragment: Fragment,
    private val orderViewModel: OrderViewModel,
    private val tradeBinding: TradeBinding
) : BaseLifecyclePresenter(), FragmentLifecycleHelper {
    /**
     * Created on first use, the first time fetchCardBean runs.
     */
    private val cardDiffer by lazy { CardFieldDiffer() }
    private val tipPresenter by lazy { OptionalSortHelper(fragment) }
    private var glossaryDialog: BottomDialog? = null
    private var glossaryBinding: GlossaryTipBinding? = null
    private var marginDialog: BottomDialog? = null
    private var marginBinding: MarginLevelTipBinding? = null
    private var accountViewModel: StAccountInfoViewModel? = null
    /**
     * Baseline for the next diff; resetCard sets it back to null.
     */
    private var lastCardBean: AccountInfoCardBean? = null

    /**
     * The view model must be obtained before refreshOnCreate and bindListeners, because both reach
     * it through safe calls and would otherwise quietly do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        accountViewModel = ViewModelProvider(fragment)[StAccountInfoViewModel::class.java]
        // Registration is paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this)
        refreshOnCreate()
        bindListeners()
        sendResetEntry()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBusManager.getInstance().unregister(this)
    }

    override fun refreshOnStart() {
        refreshCard()
    }

    /**
     * Only these three string messages act, and they arrive on the main thread; any other posted
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMsgEvent(msg: String) {
        when (msg) {
            "after_logout_reset", "switch_account", "app_in_background_more_than_1m" -> resetCard()
        }
    }

    private fun refreshOnCreate() {
        refreshCard()
    }

    /**
     * Clears the baseline, empties the view, then republishes the selected field's text from the
     * now-reset view.
     */
    private fun resetCard() {
        lastCardBean = null
        tradeBinding.accountInfoView.reset()
        showSelectedType(tradeBinding.accountInfoView.getSelectedType())
    }

    /**
     * An inactive app state resets the card; otherwise it fetches only when shouldSkipRefresh
     * allows.
     */
    private fun refreshCard() {
        if (AppStateHolder.isInactive()) {
            resetCard()
        } else if (!shouldSkipRefresh()) {
            fetchCardBean()
        }
    }

    /**
     * Refreshing is skipped when the activity is finishing, the fragment is hidden or detached,
     * AppInitializer reports an active state, or AppStateHolder reports inactive.
     */
    fun shouldSkipRefresh(): Boolean =
        fragment.requireActivity().isFinishing || fragment.isHidden || fragment.isDetached ||
            AppInitializer.isStateActive() || AppStateHolder.isInactive()

    fun setAccountInfoVisible(visible: Boolean) {
        tradeBinding.accountInfoView.updateVisibility(visible)
    }

    /**
     * The return inside the inline also lambda exits fetchCardBean itself, so an empty diff leaves
     * the baseline unchanged and the view model is not called; otherwise it receives the list of
     * changed fields.
     */
    private fun fetchCardBean() {
        val curBean = ShareDataManager.instance.getStAccountInfo().toAccountInfoCardBean()
        cardDiffer.diff(lastCardBean, curBean).also { changedField ->
            if (changedField.isEmpty()) return
        }.also {
            lastCardBean = curBean
            accountViewModel?.handleChangedFields(curBean, it)
        }
    }

    /**
     * Called for each bean the card flow emits; an empty change list returns early, so the
     * selected text is not republished.
     */
    fun applyChangedFields(bean: AccountInfoCardBean) {
        if (bean.changedFields.isEmpty()) return
        bean.changedFields.forEach {
            when (it) {
                ChangedField.Equity -> applyEquity(bean)
                ChangedField.FloatingPnl -> applyFloatingPnl(bean)
                ChangedField.MarginLevel -> applyMarginLevel(bean)
                ChangedField.Credit -> applyCredit(bean)
                ChangedField.MarginAndFree -> applyMarginAndFree(bean)
                ChangedField.Balance -> applyBalance(bean)
            }
        }
        // Runs after all fields are written, so the published text matches the updated view.
        showSelectedType(tradeBinding.accountInfoView.getSelectedType())
    }

    private fun applyCredit(bean: AccountInfoCardBean) {
        tradeBinding.accountInfoView.setCreditText(bean.creditUi)
    }

    private fun applyEquity(bean: AccountInfoCardBean) {
        tradeBinding.accountInfoView.setEquityText(bean.equityUi)
    }

    private fun applyBalance(bean: AccountInfoCardBean) {
        tradeBinding.accountInfoView.setBalanceColor(bean.balanceColor(fragment.requireActivity()))
        tradeBinding.accountInfoView.setBalanceText(bean.balanceUi)
    }

    private fun applyFloatingPnl(bean: AccountInfoCardBean) {
        tradeBinding.accountInfoView.setFloatingPnlColor(bean.floatingPnlColor(fragment.requireActivity()))
        // Only a profit above zero gets a "+" prefix; a profit of 0 shows profitUi as it is.
        tradeBinding.accountInfoView.setFloatingPnLText((if (bean.profit > 0) "+" else "") + bean.profitUi)
    }

    private fun applyMarginLevel(bean: AccountInfoCardBean) {
        val marginLevel = bean.marginLevel
        // A margin level of exactly 0.0 shows "--"; any other value, such as 150.5, shows
        // marginLevelUi followed by "%".
        val marginLevelUi = if (marginLevel == 0.0) "--" else "${bean.marginLevelUi}%"
        tradeBinding.accountInfoView.let {
            it.setMarginLevelText(marginLevelUi)
            it.setMarginLevelColor(bean.marginLevelColor(fragment.requireActivity()))
            it.setMarginRiskLevel(bean.marginRiskLevel())
        }
    }

    private fun applyMarginAndFree(bean: AccountInfoCardBean) {
        tradeBinding.accountInfoView.setMarginAndFreeMarginText("${bean.marginUi}/${bean.freeMarginUi}")
    }

    private fun bindListeners() {
        tradeBinding.accountInfoView.let {
            it.setOnSelectListener(::onSelectType)
            it.setOnTipClickListener(::onTipClick)
        }
        // flowWithLifecycle stops collecting below STARTED and starts again on reaching it; with a
        // null view model nothing is collected.
        fragment.lifecycleScope.launch {
            accountViewModel?.getCardBeanFlow()?.flowWithLifecycle(
                fragment.lifecycle, Lifecycle.State.STARTED
            )?.collect(CardBeanCollector())
        }
    }

    /**
     * Forwards each emitted bean to applyChangedFields.
     */
    private inner class CardBeanCollector: FlowCollector<AccountInfoCardBean> {
        override suspend fun emit(value: AccountInfoCardBean) {
            applyChangedFields(value)
        }
    }

    private fun onSelectType(changedField: ChangedField) {
        showSelectedType(changedField)
    }

    /**
     * Pairs the field with its current text in the view and hands the result to OrderViewModel.
     */
    private fun showSelectedType(changedField: ChangedField) {
        getTypeText(changedField, tradeBinding.accountInfoView).let {
            AccountInfoItemBean(changedField, it)
        }.let(orderViewModel::changeAccountInfoItem)
    }
    
    /**
     * This when has no else branch, so the compiler requires a case for every ChangedField.
     */
    fun getTypeText(
        changedField: ChangedField,
        view: TradeAccountInfoView
    ): String = when (changedField) {
        ChangedField.Equity -> view.getEquityText()
        is ChangedField.FloatingPnl -> view.getFloatingPnLText()
        ChangedField.MarginLevel -> view.getMarginLevelText()
        ChangedField.Credit -> view.getCreditText()
        ChangedField.MarginAndFree -> view.getMarginAndFreeMarginText()
        ChangedField.Balance -> view.getBalanceText()
    }

    /**
     * The margin-level tip opens its own range dialog; every other field opens the glossary.
     */
    private fun onTipClick(changedField: ChangedField) {
        when(changedField) {
            ChangedField.MarginLevel -> showMarginLevelDialog()
            else -> showGlossaryDialog()
        }
    }

    /**
     * Builds a new dialog on every call, replacing the stored one. Its height is capped at 86% of
     * the screen, so a 2000 px screen gives 1720.
     */
    fun showGlossaryDialog() {
        glossaryDialog = BottomDialog.Builder(fragment.requireActivity())
            .setTitle(fragment.getString(R.string.glossary))
            .setViewBinding(GlossaryBindingInflater)
            .setMaxHeight((DimenUtil.screenHeight() * 0.86f).toInt())
            .build()
        // If the binding is null, the view setup is skipped but the dialog is still shown.
        glossaryBinding = glossaryDialog?.getContentViewBinding() as GlossaryTipBinding?
        glossaryBinding?.let {
            it.extraTitleView?.visibility = View.VISIBLE
            it.extraContentView?.visibility = View.VISIBLE
            // Tapping the link closes the glossary and opens the margin-level dialog.
            it.tvLinkContent?.let { view ->
                view.appendLink(fragment.getString(R.string.learn_more)) {
                    dismissGlossary()
                }
            }
            it.tvProfitTip?.text = fragment.getString(R.string.the_profit_and_open_positions_including_swap_rates)
        }
        glossaryDialog?.show()
    }

    fun showMarginLevelDialog() {
        // This is the same AppInitializer check that also blocks card refreshes.
        if (AppInitializer.isStateActive()) return
        marginDialog = BottomDialog.Builder(fragment.requireActivity())
            .setTitle(fragment.requireActivity().getString(R.string.margin_level))
            .setViewBinding(MarginLevelBindingInflater)
            .build()
        marginBinding = marginDialog?.getContentViewBinding() as MarginLevelTipBinding?
        bindMarginLevelBinding(marginBinding)
        marginDialog?.show()
    }

    private fun dismissGlossary() {
        glossaryDialog?.dismiss()
        showMarginLevelDialog()
    }

    /**
     * Hands the view's reset entry to the helper as a ResetEntryAction.
     */
    private fun sendResetEntry() {
        tipPresenter.add(ResetEntryAction(fragment, tradeBinding.accountInfoView.getResetEntry()))
    }

    /**
     * Adapts the binding's three-argument inflate to the function type that the dialog builder
     * accepts.
     */
    private object GlossaryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GlossaryTipBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): GlossaryTipBinding {
            return GlossaryTipBinding.inflate(p1, p2, p3)
        }
    }

    private object MarginLevelBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MarginLevelTipBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): MarginLevelTipBinding {
            return MarginLevelTipBinding.inflate(p1, p2, p3)
        }
    }

    /**
     * Fills four margin-level bands from the account's margin-call and stop-out values, with the
     * safe threshold set at margin call plus 100. For a margin call of 50 and a stop-out of 30,
     * the rows read above 150, 50 to 150, 30 to 50, and 30 or below.
     */
    private fun bindMarginLevelBinding(binding: MarginLevelTipBinding?) {
        val marginLevelStr = fragment.requireActivity().getString(R.string.margin_level)
        val shareDataManager = ShareDataManager.instance
        
        val safeThreshold = DecimalFormatUtils.addStrings(shareDataManager.getStAccountInfo().getMarginCall(), "100")
        val marginLevelText = "(${marginLevelStr} > ${safeThreshold}\u200e%)"
        binding?.tvSafeRange?.text = marginLevelText
        binding?.tvSafeTip?.text = fragment.requireActivity().getString(R.string.the_account_has_of_liquidation)

        val marginCallCO = "(${shareDataManager.getStAccountInfo().getMarginCall()}\u200e% < ${marginLevelStr} ≤ $safeThreshold\u200e%)"
        binding?.tvWarningRange?.text = marginCallCO
        binding?.tvWarningTip?.text = fragment.requireActivity().getString(R.string.the_accounts_you_account_risk)

        val marginCallRangeText = "(${shareDataManager.getStAccountInfo().getMarginStopOut()}\u200e% < ${marginLevelStr} ≤ ${shareDataManager.getStAccountInfo().getMarginCall()}\u200e%)"
        binding?.tvMarginCallRange?.text = marginCallRangeText
        binding?.tvMarginCallTip?.text = fragment.requireActivity().getString(R.string.the_accounts_available_to_you_some_positions)

        val stopOutRangeText = "(${marginLevelStr} ≤ ${shareDataManager.getStAccountInfo().getMarginStopOut()}\u200e%)"
        binding?.tvStopOutRange?.text = stopOutRangeText
        // The stop-out percentage is passed as a format argument to the string resource.
        binding?.tvStopOutTip?.text = fragment.requireActivity().getString(R.string.your_positions_will_x_starting_opened_positions, "${shareDataManager.getStAccountInfo().getMarginStopOut()}\u200e%")
    }
}
