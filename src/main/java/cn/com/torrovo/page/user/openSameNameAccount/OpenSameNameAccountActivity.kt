/*
 * Customises the same-name account opening screen on top of its base activity, whose hooks it
 * overrides. When copy trading is chosen it shows a copy-trading terms link that opens a web page.
 * It marks copy trading as selected when the stored account-opening source is "copytrading". It
 * also fills the glossary tips with three fixed account types and supplies the warning image.
 * Whether the screen can be cancelled follows the public copyTrading flag.
 */
package cn.com.torrovo.page.user.openSameNameAccount

import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import cn.com.torrovo.common.view.system.LinkSpanTextView
import java.util.Locale
import unnamed.AccountTypeTipAdapter

class OpenSameNameAccountActivity : OpenSameNameAccountActivityMain<OpenSameNameAccountPresenter, OpenSameNameAccountModel>() {

    companion object {
        @JvmStatic
        private fun warningLottieRes(): Int = R.drawable.img_alert_warning

        /**
         * Passes the activity in explicitly because the companion object has no instance of its
         * own; the page title is the localised terms string.
         */
        @JvmStatic
        private fun openCopyTradingTerms(activity: OpenSameNameAccountActivity) {
            activity.goWebView(
                "https://www.broker.example/company/legal/legal-document/copy_trading_terms_and_conditions/",
                -3,
                activity.getString(R.string.copy_trading_terms_and_conditions)
            )
        }
    }

    /**
     * The screen is cancellable only while this is true, and it starts as false.
     */
    var copyTrading = false

    /**
     * The resource id is resolved once, on first read of warningLottie.
     */
    private val warningIcon by lazy {
        warningLottieRes()
    }

    override val isCancelable: Boolean get() = copyTrading

    /**
     * Runs the base update first, then shows the terms line only for copy trading; the link text
     * and its click handler are set even while the line is hidden.
     */
    override fun updateAgreementText(isCopyTrading: Boolean) {
        super.updateAgreementText(isCopyTrading)
        binding.tvCopyTradingTerms.visibility = if (isCopyTrading) View.VISIBLE else View.GONE
        LinkSpanTextView.setLinkText(
            binding.tvCopyTradingTerms,
            getString(R.string.copy_trading_terms_and_conditions),
            onLinkClick = { openCopyTradingTerms(this) }
        )
    }

    /**
     * The OR keeps an existing true selection and treats null as not selected. For example, a null
     * selection with the stored source "copytrading" becomes true.
     */
    override fun updateCopyTradingSelection() {
        super.updateCopyTradingSelection()

        // Accounts opened from the copy-trading entry count as copy trading
        mPresenter.isSelectedCopyTrading = mPresenter.isSelectedCopyTrading == true ||
            SpManager.getOpenAccountSource() == "copytrading"
    }

    override fun buildGlossaryTips(): AccountTypeTipAdapter {
        // getOrNull returns null when platFormIndex is outside the list, so platFormData may be
        // null.
        val platFormData = mPresenter.platFormDataList.getOrNull(mPresenter.platFormIndex)

        val tipsAdapter = AccountTypeTipAdapter()

        SpManager.getSuperviseNum("")
        val isMT4 = "mt4" == platFormData?.platFormName?.lowercase(Locale.getDefault())

        // The three entries are the same for every platform: standard, prime and ECN, in that
        // order.
        val list = mutableListOf(
            AccountTypeTipBean(
                getString(R.string.standard_account),
                getString(R.string.spreads_as_low_as_1_3_pips),
                getString(R.string.no_commission),
                getString(R.string.maximum_leverage_1000),
                getString(R.string.minimum_deposit_50)
            ),
            AccountTypeTipBean(
                getString(R.string.prime_account),
                getString(R.string.spreads_as_low_as_0_pips),
                getString(R.string.a_commission_of_3_5_lot_opened),
                getString(R.string.maximum_leverage_1000),
                getString(R.string.minimum_deposit_1000)
            ),
            AccountTypeTipBean(
                getString(R.string.ecn_account),
                getString(R.string.spreads_as_low_as_0_pips),
                getString(R.string.a_commission_of_1_lot_opened),
                getString(R.string.maximum_leverage_1000),
                getString(R.string.minimum_deposit_10000)
            )
        )
        tipsAdapter.setList(list)
        return tipsAdapter
    }

    override val warningLottie: Int get() = warningIcon
}
