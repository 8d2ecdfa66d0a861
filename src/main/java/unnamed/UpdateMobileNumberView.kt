package unnamed

import cn.com.valbenia.common.base.mvp.BaseView

/** What the change-of-number presenter tells its screen (UpdateMobileNumberActivity). */
interface UpdateMobileNumberView : BaseView {

    fun showLoading() = showNetDialog()

    fun hideLoading() = hideNetDialog()

    /** The server's note on withdrawals after a change of number; a blank one is not shown. */
    fun showRestrictionMsg(msg: String?)

    /** The server asks for a captcha before it sends the code. */
    fun showCaptcha()

    /** The code went out to the new number: open the code screen. */
    fun goToVerification()
}
