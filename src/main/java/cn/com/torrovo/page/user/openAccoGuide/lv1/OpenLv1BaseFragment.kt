/*
 * Drives the Lv1 account-opening declaration step. It renders the agreement texts with tappable
 * links, ties the Next button to the agreement checkbox, and submits step 4 of the opening process
 * through a view model scoped to the host activity. The submit result arrives on
 * saveProcessLiveData4. On success it either shows a wallet confirmation dialog and closes, or
 * asks for the audit status, whose answer on auditStatusLiveData leads to the result page or to
 * identity verification. A load dialog is shown at submit and is hidden when a failure or the
 * audit status comes back. Subclasses may replace setupViews but reuse the binding, view model,
 * observers and tracking.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.vm.OpenLv1ViewModel
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import org.json.JSONObject
import unnamed.AgreementButtonHelper
import unnamed.Analytics
import unnamed.AppSettings
import unnamed.BaseFragment
import unnamed.EventBusHelper
import unnamed.FragmentOpenLv1Binding
import unnamed.DialogHelper
import unnamed.ToastHelper
import unnamed.TrackHelper
import unnamed.ifNull

open class OpenLv1BaseFragment : BaseFragment() {
    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, so the same binding
     * backs onCreateView and every later view lookup.
     */
    val binding: FragmentOpenLv1Binding by lazy { FragmentOpenLv1Binding.inflate(layoutInflater) }
    /**
     * Holds the agreement checkbox state and drives the Next button; setupViews wires it, and the
     * checkbox listener keeps it in step.
     */
    var agreementController: AgreementButtonHelper = AgreementButtonHelper()
    /**
     * Scoped to the host activity, so this fragment reads openAccountData, fromWallet and
     * withWallet as other screens of the same activity left them, and shares the save and audit
     * results with those screens.
     */
    val viewModel: OpenLv1ViewModel by lazy {
        ViewModelProvider(requireActivity())[OpenLv1ViewModel::class.java]
    }


    override fun observeLiveData() {
        super.observeLiveData()
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            agreementController.updateChecked(isChecked)
        }
        // Receives the answer to the saveProcess call made on submit. Any result code other than
        // "V00000" hides the load dialog and shows msgInfo as a toast.
        viewModel.saveProcessLiveData4.observe(this) {
            if ("V00000" == it.resultCode) {
                // The platform is compared ignoring case, so both "MTS" and "mts" clear the stored
                // recommended opening type.
                if ("mts".equals(
                        viewModel.openAccountData.value?.platform.ifNull(),
                        true
                    )
                ) {
                    SpManager.setRecommendOpeningType("")
                }
                // The wallet flow ends here. The dialog's only button posts the back event and
                // closes the activity, and no audit status request is made.
                if (viewModel.fromWallet) {
                    DialogHelper.showLottieDialog(
                        CenterActionWithIconDialog.Builder(requireActivity()),
                        R.raw.lottie_dialog_wait
                    )
                        .setTitle(getString(R.string.account_opening_application_submitted))
                        .setContent(getString(R.string.you_will_receive_once_your_in_you_opening_verification))
                        .setSingleButton(true)
                        .setSingleButtonText(getString(R.string.got_it))
                        .setOnSingleButtonListener {
                            EventBusHelper.getDefault()
                                .post(DataEvent("html_jump_open_account_back"))
                            activity?.finish()
                        }.build().showDialog()
                } else {
                    // The non-wallet flow leaves the load dialog up; it is hidden only when
                    // auditStatusLiveData delivers the answer to getAuditStatus.
                    EventBusHelper.getDefault().post("refresh_open_account_guide")
                    viewModel.getAuditStatus()
                    Analytics.loginWithEmail(it.data?.obj?.emailEventID)
                }
            } else {
                hideLoadDialog()
                ToastHelper.showToast(it.msgInfo)
            }
        }
        // The load dialog is hidden first, whatever the result code.
        viewModel.auditStatusLiveData.observe(this) { model ->
            hideLoadDialog()
            val resultStatus = model.data?.obj?.accountAuditStatus
            if ("V00000" == model.resultCode) {
                // Status "1" opens the result page with step "1". Every other value, null
                // included, starts verification with "2" and closes the activity once that helper
                // calls back.
                when (resultStatus) {
                    "1" -> {
                        openActivity(
                            OpenAccountLvResultActivity::class.java,
                            bundleOf("num_step_open_account" to "1")
                        )
                        activity?.finish()

                    }

                    else -> {
                        SumSubJumpHelper.startVerification(
                            this.requireContext(),
                            "2"
                        ) { activity?.finish() }
                    }
                }
            } else {
                ToastHelper.showToast(model.msgInfo)
            }
        }
        // This is set after the listener is installed, so if the box was unchecked the change
        // reaches agreementController through updateChecked(true).
        binding.cbAgreement.isChecked = true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazily built binding; the inflater and container passed in are
        // not used.
        return binding.root
    }

    override fun onPageTrack() {
        super.onPageTrack()
        // The page name is the host's pageName() plus "-Lvl1-3". If the host is not an
        // OpenAccoGuideBaseActivity, the template renders "null-Lvl1-3".
        TrackHelper.trackEvent(
            "register_live_page_view", mapOf(
                "Page_name" to "${
                    (activity as? OpenAccoGuideBaseActivity)?.pageName()
                }-Lvl1-3"
            )
        )
    }

    override fun setupViews() {
        super.setupViews()
        // addLink returns the same view, so links on one text are chained.
        binding.tvAgreement1.addLink(getString(R.string.link_vfsc_1_1)) {
            openRiskDisclosure()
        }.addLink(getString(R.string.link_vfsc_1_2)) {
            openFallbackLink()
        }
        binding.tvAgreement2.addLink(getString(R.string.link_vfsc_2_1)) {
            openClientServiceAgreement()
        }
        // The content is formatted with the privacy_policy string, which is the same text the next
        // addLink is given.
        binding.tvAgreement4.setContentText(
            getString(
                R.string.open_account_agreement4,
                getString(R.string.privacy_policy)
            )
        )
        binding.tvAgreement4.addLink(getString(R.string.privacy_policy)) {
            openPrivacyPolicy()
        }
        binding.tvAgreement8.addLink(getString(R.string.link_vfsc_8_1)) {
            openDepositWithdrawalPolicy()
        }
        // Opens the in-app HtmlActivity with tradeType 16 in its bundle instead of an external
        // app.
        binding.tvCopyTradingTerms.addLink(getString(R.string.copy_trading_terms_and_conditions)) {
            val bundle = Bundle()
            bundle.putInt("tradeType", 16)
            openActivity(HtmlActivity::class.java, bundle)
        }
        binding.tvCryptoWalletAgreement.setContentText(
            getString(
                R.string.i_acknowledge_that_understood_crypto_wallet,
                getString(R.string.privacy_statement), getString(R.string.customer_agreement)
            )
        )
        binding.tvCryptoWalletAgreement.addLink(getString(R.string.privacy_statement)) {
            openUrl("", -2)
        }.addLink(getString(R.string.customer_agreement)) {
            openUrl("", -2)
        }

        // Starts the controller from the checkbox's current state, binds Next to it, and submits
        // when the controller confirms.
        agreementController.initChecked(binding.cbAgreement.isChecked)
            .bindButton(binding.tvNext).onConfirm {
                submitOpenAccount()
            }
    }


    // Opens the link in an external app when one can handle it
    fun openUrl(url: String, tradeType: Int) {
        val webPage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webPage)
        intent.data = webPage
        activity?.apply {
            // Without this check, startActivity would throw when no app handles the URI; here the
            // tap is simply ignored instead.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Public so that subclasses with their own confirm handler can report the same Finish click.
     */
    fun trackFinishClick() {
        val jsonObject = JSONObject()
        jsonObject.put("openidentity_level", "Lv1.Account Opening")
        jsonObject.put("openidentity_step", "Personal Declaration")
        jsonObject.put("button_name", "Finish")
        Analytics.trackEvent(
            "OpenIdentityPage_Click",
            jsonObject
        )
    }

    /**
     * Called from onResume, so the view event fires every time the page comes back to the front,
     * not just once.
     */
    private fun trackPageView() {
        val jsonObject = JSONObject()
        jsonObject.put("openidentity_level", "Lv1.Account Opening")
        Analytics.trackEvent(
            "OpenIdentityPage_View",
            jsonObject
        )
    }

    private fun openRiskDisclosure() {
        openUrl("https://www.broker.example/company/legal/legal-document/riskdisclosure/", -3)
    }

    private fun openFallbackLink() {
        openUrl("", -3)
    }

    private fun openClientServiceAgreement() {
        openUrl("https://www.broker.example/company/legal/legal-document/clientserviceagreement/", -3)
    }

    private fun openPrivacyPolicy() {
        openUrl("https://www.broker.example/company/legal/legal-document/privacypolicy/", -3)
    }

    private fun openDepositWithdrawalPolicy() {
        openUrl("https://www.broker.example/company/legal/legal-document/deposit_and_withdrawal_policy/", -2)
    }

    /**
     * Sends step 4 with the values held in openAccountData; openWallet is 1 when withWallet is set
     * and 0 otherwise. The outcome goes to the saveProcessLiveData4 observer, which either
     * dismisses the load dialog shown here or leaves it for the audit status step.
     */
    private fun submitOpenAccount() {
        showLoadDialog()
        viewModel.saveProcess(
            4, mapOf(
                "token" to AppSettings.loginToken(),
                "step" to "4",
                "openAccountMethod" to 1,
                "tradingPlatform" to viewModel.openAccountData.value?.platform.ifNull(),
                "accountType" to viewModel.openAccountData.value?.accountType.ifNull(),
                "currency" to viewModel.openAccountData.value?.currency.ifNull(),
                "openWallet" to if (viewModel.withWallet) 1 else 0
            )
        )
        trackFinishClick()
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    companion object
}
