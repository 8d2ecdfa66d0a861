/*
 * Keeps an account summary card in step with shared account data. On resume, on the base class's
 * refresh callback, or on certain EventBus messages, it builds a card bean, diffs it against the
 * last one, and passes only the changed fields to a view model. The view model's flow is collected
 * while the fragment is started and applied to the view field by field. After each apply, and
 * whenever the user picks a field, the selected field's text is sent to the order view model. Tip
 * taps open one of two bottom dialogs: a glossary or margin-level thresholds.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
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
import cn.com.torrovo.trade.perform.AccountInfoViewModel
import cn.com.torrovo.trade.view.TradeAccountInfoView
import cn.com.torrovo.trade.viewmodel.OrderViewModel
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements DefaultLifecycleObserver, so onCreate, onResume and onDestroy run only once it is
 * added to a lifecycle; onCreate must run first because it creates the view model and starts
 * collection.
 */
class AccountInfoController(
    val fragment: Fragment,
    val orderViewModel: OrderViewModel,
    val accountBinding: AccountInfoBinding
) : AccountInfoPresenterBase(), DefaultLifecycleObserver {

    // 承载余额、盈亏、保证金等账户核心指标展示区。

    private var glossaryDialog: BottomDialog? = null
    /**
     * Bindings and dialogs are replaced each time a dialog is shown; only the latest one is kept.
     */
    private var glossaryBinding: GlossaryTipBinding? = null
    private var marginLevelDialog: BottomDialog? = null

    private var marginLevelBinding: MarginLevelTipBinding? = null

    private var accountInfoViewModel: AccountInfoViewModel? = null
    /**
     * Baseline for change detection; it is set only when a diff finds changes, and a reset clears
     * it to null.
     */
    private var lastCardBean: AccountInfoCardBean? = null

    /**
     * Lazy, so the helper is created on its first use, in requestResetEntry during onCreate.
     */
    private val alertHelper: OptionalSortHelper by lazy { createAlertHelper() }
    private val changeDetector: CardFieldDiffer by lazy { createChangeDetector() }

    private fun createAlertHelper(): OptionalSortHelper {
        return OptionalSortHelper(fragment)
    }

    private fun createChangeDetector(): CardFieldDiffer {
        return CardFieldDiffer()
    }

    /**
     * Clears the baseline and the view, then forwards the selected field's text after the reset so
     * the order view model does not keep a stale value.
     */
    private fun resetCardAndRefresh() {
        lastCardBean = null
        accountBinding.accountInfoView.reset()
        updateAccountInfoItem(accountBinding.accountInfoView.selectedType)
    }

    /**
     * Any one of these conditions stops a refresh; the activity is needed because later steps call
     * requireActivity.
     */
    private fun shouldSkipRefresh(): Boolean {
        return fragment.requireActivity().isFinishing || fragment.isHidden || fragment.isDetached || AppInitializer.isStateActive() || AppStateHolder.instance.isLoggingOut()
    }

    /**
     * Logout is checked first so the card is cleared; shouldSkipRefresh would otherwise skip it
     * and leave old values on screen.
     */
    private fun refreshAccountInfo() {
        if (AppStateHolder.instance.isLoggingOut()) {
            resetCardAndRefresh()
        } else {
            if (shouldSkipRefresh()) return
            refreshCardIfChanged()
        }
    }

    private fun showGlossaryDialog() {
        // Height is 86% of the screen width; for example, 1080 px gives 928 after truncation.
        glossaryDialog = BottomDialog.Builder(fragment.requireActivity())
            .title(fragment.getString(R.string.glossary))
            .inflater(GlossaryTipBinding::inflate)
            .height((DimenUtil.screenWidth() * 0.86f).toInt())
            .build()
        // Nullable cast, so a missing binding turns the setters below into no-ops.
        glossaryBinding = glossaryDialog?.contentViewBinding as GlossaryTipBinding?

        glossaryBinding?.divider?.visibility = View.GONE

        glossaryBinding?.hint?.visibility = View.GONE
        glossaryBinding?.learnMore?.setLinkText(
            fragment.getString(R.string.learn_more)
        ) {
            onLearnMore()
        }

        // The note's wording depends on whether swap rates are shown for the user session.
        val noteText = if (UserSession.isSwapRateShown) {
            R.string.the_profit_and_open_positions_including_swap_rates
        } else {
            R.string.the_profit_and_open_positions_including_other_charges
        }
        glossaryBinding?.noteText?.text = fragment.getString(noteText)
        glossaryDialog?.show()
    }

    /**
     * Called from the glossary's learn-more link; it swaps the glossary dialog for the
     * margin-level dialog.
     */
    fun onLearnMore() {
        // 关闭前一个 Dialog
        glossaryDialog?.dismiss()
        showMarginLevelDialog()
    }

    private fun showMarginLevelDialog() {
        // Uses the same AppInitializer guard as refresh, so no dialog opens while it is true.
        if (AppInitializer.isStateActive()) return

        marginLevelDialog = BottomDialog.Builder(fragment.requireActivity())
            .title(fragment.requireActivity().getString(R.string.margin_level))
            .inflater(MarginLevelTipBinding::inflate)
            .build()

        marginLevelBinding = marginLevelDialog?.contentViewBinding as MarginLevelTipBinding?

        val marginText = fragment.requireActivity().getString(R.string.margin_level)
        // The top band's bound comes from marginCall combined with "100" by addStrings; the result
        // is only inserted as text.
        val maxMarginCall =
            ShareDataManager.instance.accountInfo.run { marginCall.addStrings("100") }
        marginLevelBinding?.titleText?.text = "(${marginText} > ${maxMarginCall}\u200e%)"

        val accountInfo = ShareDataManager.instance.accountInfo
        marginLevelBinding?.liquidationLabel?.text =
            fragment.requireActivity().getString(R.string.the_account_has_of_liquidation)
        // The four texts describe bands bounded by the top bound, marginCall and marginStopOut;
        // the strict and inclusive signs make the bands meet without overlapping.
        marginLevelBinding?.callRangeText?.text =
            "(${accountInfo.marginCall}\u200e% < ${marginText} ≤ ${maxMarginCall}\u200e%)"

        marginLevelBinding?.riskLabel?.text =
            fragment.requireActivity().getString(R.string.the_accounts_you_account_risk)
        marginLevelBinding?.stopOutRangeText?.text =
            "(${accountInfo.marginStopOut}\u200e% < ${marginText} ≤ ${accountInfo.marginCall}\u200e%)"

        marginLevelBinding?.availableLabel?.text =
            fragment.requireActivity().getString(
                R.string.the_accounts_available_to_you_some_positions
            )
        marginLevelBinding?.stopOutText?.text =
            "(${marginText} ≤ ${accountInfo.marginStopOut}\u200e%)"

        marginLevelBinding?.positionsText?.text =
            fragment.requireActivity().getString(
                R.string.your_positions_will_x_starting_opened_positions,
                "${accountInfo.marginStopOut}\u200e%"
            )

        marginLevelDialog?.show()
    }

    /**
     * Reads the text the view currently shows for the type, so it has to run after the apply
     * methods to forward fresh values.
     */
    private fun updateAccountInfoItem(type: ChangedField) {
        val text = getTextForType(
            type, accountBinding.accountInfoView
        )
        orderViewModel.changeAccountInfoItem(AccountInfoItemBean(type, text))
    }

    /**
     * Returns the displayed text for each field; every ChangedField case is listed, so the when
     * has a value.
     */
    private fun getTextForType(type: ChangedField, view: TradeAccountInfoView) = when (type) {
        ChangedField.Equity -> view.equityText

        is ChangedField.FloatingPnl -> view.floatingPnLText

        ChangedField.MarginLevel -> view.marginLevelText

        ChangedField.Credit -> view.creditText

        ChangedField.MarginAndFree -> view.marginAndFreeMarginText

        ChangedField.Balance -> view.balanceText
    }

    private fun applyBalance(bean: AccountInfoCardBean) {
        accountBinding.accountInfoView.balanceColor =
            bean.balanceColor(fragment.requireActivity())
        accountBinding.accountInfoView.balanceText = bean.balanceUi
    }

    private fun applyCredit(bean: AccountInfoCardBean) {
        accountBinding.accountInfoView.creditText = bean.creditUi
    }

    private fun applyEquity(bean: AccountInfoCardBean) {
        accountBinding.accountInfoView.equityText = bean.equityUi
    }

    private fun applyFloatingPnl(bean: AccountInfoCardBean) {
        accountBinding.accountInfoView.floatingPnlColor =
            bean.floatingPnlColor(fragment.requireActivity())
        // A plus sign is added only when profit is strictly positive: 12.5 gets "+", while 0 gets
        // no sign.
        accountBinding.accountInfoView.floatingPnLText =
            "${if (bean.profit > 0) "+" else ""}${bean.profitUi}"
    }

    /**
     * Only a non-empty diff moves the baseline and reaches the view model; with no changes the
     * view is left untouched.
     */
    private fun refreshCardIfChanged() {
        val bean = ShareDataManager.instance.accountInfo.toAccountInfoCardBean()
        val changes = changeDetector.diff(lastCardBean, bean)
        if (changes.isNotEmpty()) {
            lastCardBean = bean
            accountInfoViewModel?.handleChangedFields(bean, changes)
        }
    }

    private fun applyMarginAndFree(bean: AccountInfoCardBean) {
        accountBinding.accountInfoView.marginAndFreeMarginText = "${bean.marginUi}/${bean.freeMarginUi}"
    }

    private fun applyMarginLevel(bean: AccountInfoCardBean) {
        // A margin level of exactly 0.0 shows "--" instead of a percentage.
        val text = if (bean.marginLevel == 0.0) "--" else "${bean.marginLevelUi}%"

        val view = accountBinding.accountInfoView
        view.marginLevelText = text
        view.marginLevelColor =
            bean.marginLevelColor(fragment.requireActivity())
        view.marginRiskLevel = bean.marginRiskLevel()
    }

    /**
     * Shows or hides the card with an animation.
     */
    fun setLoadingVisible(visible: Boolean) {
        accountBinding.accountInfoView.setVisibleAnimated(visible)
    }

    fun forwardSelectedType(type: ChangedField) {
        updateAccountInfoItem(type)
    }

    /**
     * MarginLevel opens the threshold dialog; every other field opens the glossary.
     */
    fun onTipClicked(type: ChangedField) {
        if (type == ChangedField.MarginLevel) {
            showMarginLevelDialog()
        } else {
            showGlossaryDialog()
        }
    }

    /**
     * An empty change set returns before anything is forwarded to the order view model.
     */
    private fun applyChangedFields(bean: AccountInfoCardBean) {
        if (bean.changedFields.isEmpty()) {
            return
        }
        bean.changedFields.forEach { field ->
            when (field) {
                ChangedField.Equity -> applyEquity(bean)

                ChangedField.FloatingPnl -> applyFloatingPnl(bean)

                ChangedField.MarginLevel -> applyMarginLevel(bean)

                ChangedField.Credit -> applyCredit(bean)

                ChangedField.MarginAndFree -> applyMarginAndFree(bean)

                ChangedField.Balance -> applyBalance(bean)
            }
        }
        // Forwarded once after all fields are applied, so the selected item reflects this update.
        updateAccountInfoItem(accountBinding.accountInfoView.selectedType)
    }

    override fun onRefresh() {
        refreshAccountInfo()
    }

    /**
     * The view model is obtained before observeCardBeanFlow because the collector reads
     * accountInfoViewModel; if it were null, nothing would be collected.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        accountInfoViewModel = ViewModelProvider(fragment).get(AccountInfoViewModel::class.java)
        EventBus.getDefault().register(this)
        observeCardBeanFlow()
        requestResetEntry()
    }

    /**
     * Unregisters the subscriber registered in onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler touches views; only these three messages
     * reset the card, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: String) {
        when (msg) {
            "app_in_background_more_than_1m", "switch_account", "after_logout_reset" -> resetCardAndRefresh()
        }
    }

    /**
     * Refreshes each time the fragment resumes, subject to the skip checks.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshAccountInfo()
    }

    fun observeCardBeanFlow() {
        accountBinding.accountInfoView.onSelectListener = {
            forwardSelectedType(it)
        }
        accountBinding.accountInfoView.onTipClickListener = {
            onTipClicked(it)
        }
        // flowWithLifecycle stops collection below STARTED and restarts it on return, so views are
        // updated only while visible.
        fragment.lifecycleScope.launch {
            accountInfoViewModel?.cardBeanFlow?.flowWithLifecycle(
                fragment.lifecycle, Lifecycle.State.STARTED
            )?.collect {
                applyChangedFields(it)
            }
        }
    }

    /**
     * Passes the view's reset entry, wrapped in a ResetEntryAction, to the helper's show method.
     */
    private fun requestResetEntry() {
        alertHelper.show(
            ResetEntryAction(
                fragment, accountBinding.accountInfoView.resetEntry
            )
        )
    }
}
