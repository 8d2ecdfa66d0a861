/*
 * Variant of the Lv1 declaration page that uses its own agreement wording, each text filled with
 * the app's name, and its own set of external legal links. It reuses the base view model,
 * observers and tracking, and submits the same step-4 request from its own confirm handler. On
 * each resume it shows the copy trading terms and the leverage notice only for a matching platform
 * and account type.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1

import androidx.core.view.isVisible
import cn.com.torrovo.R
import java.util.Locale
import unnamed.AppSettings
import unnamed.ifNull

class OpenLv1Fragment : OpenLv1BaseFragment() {

    /**
     * Does not call super.setupViews, so none of the base links, the HtmlActivity route or the
     * crypto wallet texts are set up here; everything this page needs is wired below.
     */
    override fun setupViews() {
        binding.tvAgreement1.setContentText(getString(R.string.pu_open_account_agreement1, com.blankj.utilcode.util.AppUtils.getAppName()))
        binding.tvAgreement2.setContentText(getString(R.string.pu_open_account_agreement2, com.blankj.utilcode.util.AppUtils.getAppName()))
        binding.tvAgreement3.setContentText(getString(R.string.pu_open_account_agreement3, com.blankj.utilcode.util.AppUtils.getAppName()))
        binding.tvAgreement5.setContentText(getString(R.string.pu_open_account_agreement5, com.blankj.utilcode.util.AppUtils.getAppName()))
        binding.tvAgreement6.setContentText(getString(R.string.pu_open_account_agreement6, com.blankj.utilcode.util.AppUtils.getAppName()))
        binding.tvAgreement1.addLink(getString(R.string.pu_open_account_agreement1_link1)) {
            openUrl("https://www.broker.example/company/legal/legal-document/clientserviceagreement/", -3)
        }
        binding.tvAgreement2.addLink(getString(R.string.pu_open_account_agreement2_link1)) {
            openUrl("https://www.broker.example/company/legal/legal-document/websitetermsandconditions/", -3)
        }.addLink(getString(R.string.pu_open_account_agreement2_link2)) {
            openUrl("https://www.broker.example/company/legal/legal-document/moneylaunderingpreventionpolicy/", -3)
        }.addLink(getString(R.string.pu_open_account_agreement2_link3)) {
            openUrl("https://www.broker.example/company/legal/legal-document/riskdisclosure/", -3)
        }.addLink(getString(R.string.pu_open_account_agreement2_link4)) {
            openUrl("https://www.broker.example/company/legal/legal-document/privacypolicy/", -3)
        }
        binding.tvAgreement8.addLink(getString(R.string.pu_open_account_agreement8_link1)) {
            openUrl("https://www.broker.example/company/legal/legal-document/deposit_and_withdrawal_policy/", -3)
        }
        // Unlike the base page, the copy trading terms open an external URL rather than
        // HtmlActivity.
        binding.tvCopyTradingTerms.addLink(getString(R.string.copy_trading_terms_and_conditions)) {
            openUrl("https://www.broker.example/company/legal/legal-document/copy_trading_terms_and_conditions/", -3)
        }
        // Four paragraphs, with a blank line between each.
        binding.tvLeverageNotice.text = "${getString(R.string.the_following_restriction_x)}\n\n" +
                "${getString(R.string.leverage_may_be_leverage_adjustment)}\n\n" +
                "${getString(R.string.leverage_limits_may_vary_as)}\n\n" +
                "${getString(R.string.please_note_that_x_leverage)}"
        // Same request and click tracking as the base submitOpenAccount, repeated here because
        // that method is private. The result still arrives through the base saveProcessLiveData4
        // observer.
        agreementController.initChecked(binding.cbAgreement.isChecked)
            .bindButton(binding.tvNext).onConfirm {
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

    }

    override fun onResume() {
        super.onResume()
        // super.onResume sends the page view event. Visibility is then recomputed on every resume,
        // so a platform or account type changed elsewhere in the activity shows up here. The copy
        // trading terms appear only for platform "mts" in any letter case.
        binding.tvCopyTradingTerms.isVisible =
            viewModel.openAccountData.value?.platform?.lowercase(Locale.getDefault()) == "mts"
        // The leverage notice appears only for accountType 31 or 32; when openAccountData is null
        // it stays hidden.
        binding.tvLeverageNotice.isVisible = viewModel.openAccountData.value?.accountType == 31 ||
                viewModel.openAccountData.value?.accountType == 32
    }


    companion object {
        /**
         * Takes no arguments; all input comes from the view model scoped to the activity.
         */
        fun newInstance(): OpenLv1Fragment {
            return OpenLv1Fragment()
        }
    }
}
