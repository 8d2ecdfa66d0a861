package unnamed

import cn.com.valbenia.common.base.mvp.BaseView

/** What the same-name account presenter tells its screen (OpenSameNameAccountActivity). */
interface OpenAccountView : BaseView {

    /** The no-deposit-bonus answer: 1 the user takes part in it. */
    fun onNdbPromoStatus(status: Int?)

    fun showPlatFormName()

    fun showAccountTypeName()

    fun showCurrencyName()

    /** The validate answer said whether the account comes with a crypto wallet. */
    fun showWalletAgreement()

    /** An application for the same account is still under review. */
    fun showAccountInReviewDialog()

    /** The user already holds such an account (accountID): open another only on confirm. */
    fun showSameAccountConfirmDialog(accountID: String)

    fun showOpenAccountSuccess()

    fun setNextClickable(isClickable: Boolean)

    /** The promotion was left: go on with the duplicate check. */
    fun querySameNameAccount()
}
