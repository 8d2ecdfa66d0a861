/*
 * Specializes the same-name account-opening screen of its base class by supplying fixed drawable
 * resources, a three-row account-type comparison list and an extra copy-trading agreement link.
 * The drawables come from private companion providers through lazy fields and are handed back
 * through the base class's getter overrides. initData runs the base setup first and then turns the
 * copy-trading selection on when it was already chosen or when the stored open-account type is
 * "copytrading". updateAgreementText shows the extra agreement line only when copy trading
 * applies.
 */
package cn.com.torrovo.page.user.openAccoGuide.same

import android.os.Bundle
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.AccountTypeTipBean
import cn.com.torrovo.common.view.system.LinkSpanTextView
import unnamed.AccountTypeTipAdapter
import unnamed.OpenSameNameAccountBinding

class OpenAccoSameNameActivity : OpenAccoSameNameActivityMain<OpenSameNameAccountBinding, OpenSameNameViewModel>() {

    /**
     * Each resource is resolved on the first call of the getter that returns it and reused
     * afterwards.
     */
    private val defaultBackgroundRes by lazy { provideOrangeShapeRes() }
    private val tipBackgroundRes by lazy { provideCopyTradingShapeRes() }

    private var copyTradingSelected = false

    private val warningIconRes: Int by lazy { provideWarningLottieRes() }

    /**
     * The base text is set first; tvAgreement9 is then shown or hidden, but its link span is
     * attached in both cases, so a visible line always opens the copy-trading terms when tapped.
     */
    override fun updateAgreementText(isCopyTrading: Boolean) {
        super.updateAgreementText(isCopyTrading)
        binding.tvAgreement9.visibility = if (isCopyTrading) View.VISIBLE else View.GONE
        LinkSpanTextView.setSpanText(binding.tvAgreement9, getString(R.string.copy_trading_terms_and_conditions)) {
            ggCopyTrading()
        }
    }

    /**
     * Opens a fixed terms-and-conditions web address through the base openDocumentPage, passing -3
     * through unchanged.
     */
    private fun ggCopyTrading() {
        val copyTradingUrl = "https://www.broker.example/company/legal/legal-document/copy_trading_terms_and_conditions/"
        openDocumentPage(copyTradingUrl, -3)
    }

    /**
     * Builds three fixed rows: standard, prime and ECN. Each row passes five localized strings in
     * the same order: account name, spread, commission, maximum leverage and minimum deposit.
     */
    override fun createAccountTypeGlossaryAdapter(): AccountTypeTipAdapter {
        return AccountTypeTipAdapter().apply {
            setData(
                listOf(
                    AccountTypeTipBean(
                        getString(R.string.standard_account),
                        getString(R.string.spreads_as_low_as_1_3_pips),
                        getString(R.string.no_commission),
                        getString(R.string.maximum_leverage_1000),
                        getString(R.string.minimum_deposit_50),
                    ),
                    AccountTypeTipBean(
                        getString(R.string.prime_account),
                        getString(R.string.spreads_as_low_as_0_pips),
                        getString(R.string.a_commission_of_3_5_lot_opened),
                        getString(R.string.maximum_leverage_1000),
                        getString(R.string.minimum_deposit_1000),
                    ),
                    AccountTypeTipBean(
                        getString(R.string.ecn_account),
                        getString(R.string.spreads_as_low_as_0_pips),
                        getString(R.string.a_commission_of_1_lot_opened),
                        getString(R.string.maximum_leverage_1000),
                        getString(R.string.minimum_deposit_10000),
                    ),
                ),
            )
        }
    }

    override fun getWarningLottieRes(): Int = warningIconRes

    override fun getCopyTradingIconRes(): Int = tipBackgroundRes

    override fun getPlatform5thIconRes(): Int = defaultBackgroundRes

    override fun isCancelable(): Boolean = copyTradingSelected

    /**
     * The `== true` check treats a null earlier value as false, and the OR never clears an earlier
     * selection. For example, null with a stored "copytrading" gives true, and true with any other
     * stored type stays true.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.isSelectedCopyTrading =
            viewModel.isSelectedCopyTrading == true || SpManager.getOpenAccountType() == "copytrading"
    }

    companion object {
        @JvmStatic
        private fun provideWarningLottieRes(): Int = R.drawable.img_alert_warning

        @JvmStatic
        private fun provideCopyTradingShapeRes(): Int = R.drawable.shape_ce35728_r100

        @JvmStatic
        private fun provideOrangeShapeRes(): Int = R.drawable.shape_c034854_r100
    }
}
