package unnamed

import cn.com.torrovo.data.account.ChangeUserInfoData
import cn.com.valbenia.common.base.mvp.BaseView

/** What the code-verification presenter tells its screen. */
interface VerificationView : BaseView {

    /** A code went out. */
    fun onSendCodeSuccess()

    /** The funds password was set (0) or the flow ended otherwise. */
    fun securityPwdResult(state: Int)

    /** The server ended the session. */
    fun tokenError(logoutInfo: ChangeUserInfoData?)

    /** The server asks for a captcha first: type 0 before sending a code, 1 before signing in. */
    fun showCaptcha(type: Int)

    /** The withdrawal was taken under the number [no]. */
    fun showWithdrawalSuccess(no: String)
}
