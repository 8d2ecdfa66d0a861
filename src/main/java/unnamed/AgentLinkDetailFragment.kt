/*
 * Shows the detail of an agent link and lets the user choose its payment account. Data comes from
 * the load result in a view model shared with the parent fragment. Each new value re-runs the bind
 * methods, which each read that view model's current value, and the approval status is passed on
 * to an activity-scoped view model. Tapping the payment account either opens a picker straight
 * away or first requests the account list. In that second case a flag tells the list observer to
 * open the picker once the list arrives.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.user.openSameNameAccount.OpenSameNameAccountActivity
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyDetailsAgentLinkViewModel
import cn.com.torrovo.signals.stsignal.viewmodel.StStrategyDetailsViewModel
import cn.com.torrovo.util.KycVerifyHelper
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Subclasses can override the pending text color and the approved and rejected badge backgrounds
 * through the open properties below, which the status badge reads instead of fixed values.
 */
open class AgentLinkDetailFragment<VB : AgentLinkDetailBinding> : BaseFragment<VB>() {
    /**
     * Lazy, because requireContext only works once the fragment is attached; the color is read on
     * first use by the badge and kept afterwards.
     */
    private val pendingTextColorLazy = lazy { requireContext().getColor(R.color.c007fff) }
    private val approvedBackgroundResLazy = lazy { R.drawable.draw_shape_ce5f7f3_c283b3d_r100 }
    private val rejectedBackgroundResLazy = lazy { R.drawable.draw_shape_cfae9e8_c3c2d32_r100 }
    open val pendingTextColor: Int by pendingTextColorLazy
    open val approvedBackgroundRes: Int by approvedBackgroundResLazy

    // Set when the picker asks for the account list, so the loaded list opens the picker.
    private var awaitingAccountList = false

    /**
     * The parent fragment is the view model owner, so the agent link view model is shared with the
     * parent and with any sibling fragment using the same store; NONE means the lazy value is
     * created without synchronisation.
     */
    private val parentOwnerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val parentOwner by parentOwnerLazy
    private val agentLinkViewModelLazy = createViewModelLazy(
        StStrategyDetailsAgentLinkViewModel::class,
        { parentOwner.viewModelStore },
        {
            // Falls back to empty creation extras, and in the factory lambda below to this
            // fragment's own factory, when the parent does not supply defaults.
            val owner = parentOwner as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
    )
    private val agentLinkViewModel by agentLinkViewModelLazy
    /**
     * Scoped to the activity, so the approval status passed to refreshNextButton reaches anything
     * else in the activity that uses this view model.
     */
    private val strategyDetailsViewModelLazy = createViewModelLazy(
        StStrategyDetailsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })
    private val strategyDetailsViewModel by strategyDetailsViewModelLazy
    open val rejectedBackgroundRes: Int by rejectedBackgroundResLazy
    /**
     * Both dialogs are built once, on first use, and reused after that; the account picker keeps
     * the list that was loaded at that moment.
     */
    private val feeInfoDialogLazy = lazy { buildFeeInfoDialog() }
    val feeInfoDialog by feeInfoDialogLazy
    private val accountSelectDialogLazy = lazy { buildAccountSelectDialog() }
    private val accountSelectDialog by accountSelectDialogLazy

    override fun observeData() {
        with(agentLinkViewModel) {
            // Each bind method re-reads submitLoadLiveData instead of using bean, and returns
            // early when it is null; refreshNextButton still receives null in that case.
            submitLoadLiveData.observe(this@AgentLinkDetailFragment, FunctionObserver { bean ->
                bindStatusBadge()
                bindStatusText()
                bindPaymentFields()
                bindApproveMessage()
                bindAgentFee()
                strategyDetailsViewModel.refreshNextButton(bean?.approveStatus)
            })
            accountListLiveData.observe(this@AgentLinkDetailFragment, FunctionObserver { accounts ->
                if (!awaitingAccountList) return@FunctionObserver
                awaitingAccountList = false
                if (!accounts.isNullOrEmpty()) {
                    accountSelectDialog.setSelectedIndex(findSelectedAccountIndex())
                    accountSelectDialog.showDialog()
                } else {
                    // With no accounts, the dialog offers to proceed: restricted users are sent to
                    // KYC verification with the shown code map, and all others go to the same-name
                    // account screen.
                    CenterActionDialog.Builder(requireActivity())
                        .setContent(getString(R.string.no_available_live_open_live_account))
                        .setStartText(getString(R.string.cancel))
                        .setEndText(getString(R.string.proceed))
                        .setOnEndListener {
                            if (SpManager.isSuperviseNumRestricted()) {
                                KycVerifyHelper.startKycVerify(
                                    requireActivity(),
                                    mapOf("code" to "2")
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        OpenSameNameAccountActivity::class.java
                                    )
                                )
                            }
                        }.build().showDialog()
                }
            })
        }
    }

    override fun setupListeners() {
        // Uses the cached list when it has entries; otherwise it sets the flag and asks the view
        // model to load, leaving the observer to show the picker.
        getBinding().tvPaymentAccount.onClick {
            val accounts = agentLinkViewModel.accountListLiveData.value
            if (accounts.isNullOrEmpty()) {
                awaitingAccountList = true
                agentLinkViewModel.getLiveAccountApi(true)
            } else {
                accountSelectDialog.setSelectedIndex(findSelectedAccountIndex())
                accountSelectDialog.showDialog()
            }
        }
        getBinding().ivAgentFeeInfo.onClick {
            feeInfoDialog.showDialog()
        }
    }

    override fun releaseResources() {
    }

    /**
     * The fee percentage gets a percent sign appended, so a value of 20 shows as 20%. Scope 0
     * shows the this-strategy-only text, and every other scope value shows the all-strategies
     * text.
     */
    fun bindPaymentFields() {
        val bean = agentLinkViewModel.submitLoadLiveData.value ?: return
        getBinding().tvPaymentAccount.text = NumberUtil.ifNull(bean.agentPaymentAccount)
        getBinding().tvAgentFeePercentage.text = NumberUtil.ifNull(bean.agentFeePercentage) + "%"
        getBinding().tvAgentScope.text = if (bean.scope == 0) getString(R.string.this_strategy_only) else getString(R.string.all_existing_and_future_strategies)
    }

    fun bindStatusText() {
        val bean = agentLinkViewModel.submitLoadLiveData.value ?: return
        val tvStatusText = getBinding().tvStatusDesc
        // Status 1 shows the review time, parsed to a long and formatted as day/month/year; status
        // 2 shows the rejection text; any value outside 0 to 2 leaves the view as it was.
        when (bean.approveStatus) {
            0 -> {
                tvStatusText.visibility = View.GONE
            }
            1 -> {
                tvStatusText.visibility = View.VISIBLE
                val reviewTime = bean.reviewTime.toLongOrDefault()
                val formattedDate = DateUtil.formatTime(reviewTime, "dd/MM/yyyy")
                tvStatusText.text = getString(R.string.agent_link_set_up_since_x, formattedDate)
            }
            2 -> {
                tvStatusText.visibility = View.VISIBLE
                tvStatusText.text = getString(R.string.your_agent_link_you_the_rejection)
            }
        }
    }

    fun bindStatusBadge() {
        val bean = agentLinkViewModel.submitLoadLiveData.value ?: return
        val tvBadgeStatus = getBinding().tvApproveStatus
        // Statuses 0 and 2 clear the compound drawables, so a tick left from an earlier approved
        // bind does not stay on the badge.
        when (bean.approveStatus) {
            0 -> {
                tvBadgeStatus.text = getString(R.string.pending)
                tvBadgeStatus.setTextColor(pendingTextColor)
                tvBadgeStatus.setBackgroundResource(R.drawable.draw_shape_ce0f0ff_c0c2c4d_r100)
                tvBadgeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            1 -> {
                tvBadgeStatus.text = getString(R.string.approved)
                tvBadgeStatus.setTextColor(requireContext().getColor(R.color.c00c79c))
                tvBadgeStatus.setBackgroundResource(approvedBackgroundRes)
                val tickDrawable = ContextCompat.getDrawable(tvBadgeStatus.context, R.drawable.bitmap_img_source_tick11x8_c00c79c)
                tickDrawable?.setBounds(0, 0, DimenUtil.dp2px(8).toInt(), DimenUtil.dp2px(6).toInt())
                // Arabic locales get the tick in the end slot, and all others get it in the start
                // slot.
                if (LocaleManager.isArabic()) {
                    tvBadgeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tickDrawable, null)
                } else {
                    tvBadgeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(tickDrawable, null, null, null)
                }
            }
            2 -> {
                tvBadgeStatus.text = getString(R.string.rejected)
                tvBadgeStatus.setTextColor(requireContext().getColor(R.color.cf44040))
                tvBadgeStatus.setBackgroundResource(rejectedBackgroundRes)
                tvBadgeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    fun bindAgentFee() {
        val bean = agentLinkViewModel.submitLoadLiveData.value ?: return
        // Fee totals show only for status 1. With a non-blank currency, the currency follows each
        // amount after a space, as in 12.5 USD.
        when (bean.approveStatus) {
            0, 2 -> getBinding().layoutAgentFee.visibility = View.GONE
            1 -> {
                getBinding().layoutAgentFee.visibility = View.VISIBLE
                if (bean.signalCurrency.isNullOrBlank()) {
                    getBinding().tvTotalPaidAgentFee.text = NumberUtil.ifNull(bean.totalPaidAgentFee)
                    getBinding().tvLastAgentFeePayment.text = NumberUtil.ifNull(bean.lastAgentFeePayment)
                } else {
                    getBinding().tvTotalPaidAgentFee.text = "${NumberUtil.ifNull(bean.totalPaidAgentFee)} ${NumberUtil.ifNull(bean.signalCurrency)}"
                    getBinding().tvLastAgentFeePayment.text = "${NumberUtil.ifNull(bean.lastAgentFeePayment)} ${NumberUtil.ifNull(bean.signalCurrency)}"
                }
            }
        }
    }

    fun bindApproveMessage() {
        val bean = agentLinkViewModel.submitLoadLiveData.value ?: return
        // Hidden first, so status 1, any other status, or an empty message leaves the message
        // block hidden, even after a previous bind showed it.
        getBinding().layoutApproveMessage.visibility = View.GONE
        when (bean.approveStatus) {
            0, 2 -> {
                if (!bean.message.isNullOrEmpty()) {
                    getBinding().layoutApproveMessage.visibility = View.VISIBLE
                    getBinding().tvApproveMessage.text = bean.message
                }
            }
        }
    }

    /**
     * Returns -1 when no list is loaded or the field is empty. Otherwise it returns the index of
     * the first account whose id equals the shown text, or -1 if none matches; the picker uses
     * this as its selected index.
     */
    private fun findSelectedAccountIndex(): Int {
        val accounts = agentLinkViewModel.accountListLiveData.value ?: return -1
        val selectedAccountId = getBinding().tvPaymentAccount.text ?: return -1
        if (selectedAccountId.isEmpty()) return -1
        return accounts.indexOfFirst { it.accountId == selectedAccountId }
    }

    /**
     * Item clicks map the index back into the list captured here; a matching account is shown in
     * the field and stored in the view model before the update call.
     */
    private fun buildAccountSelectDialog(): BottomSelectListDialog {
        val accounts = agentLinkViewModel.accountListLiveData.value
        return BottomSelectListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.payment_account))
            .setDataList(accounts?.map { NumberUtil.ifNull(it.accountId) })
            .setOnItemClickListener { selectedIndex ->
                accounts?.let { accountList ->
                    accountList.getOrNull(selectedIndex)?.let { account ->
                        getBinding().tvPaymentAccount.text = NumberUtil.ifNull(account.accountId)
                        agentLinkViewModel.setAccountParams(account)
                    }
                }
                agentLinkViewModel.agentMstUpdatePaymentAccountApi()
            }.build()
    }

    private fun buildFeeInfoDialog(): BottomInfoListDialog {
        val list = arrayListOf(
            HintLocalData(getString(R.string.when_you_earn_a_based_agreed_upon_ratio)),
        )
        return BottomInfoListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.agent_fee_percentage))
            .setDataList(list)
            .build()
    }

    fun openAgreementPage() {
        // Repeated quick taps are dropped before the agreement page is opened.
        if (isFastClick()) return
        val url = UrlHelper.getAgreementUrl()
        NewHtmlActivity.openActivity(requireContext(), url)
    }

    /**
     * Wraps a lambda as a LiveData observer; equality and hash come from the wrapped lambda, so
     * two wrappers around the same lambda count as the same observer.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
