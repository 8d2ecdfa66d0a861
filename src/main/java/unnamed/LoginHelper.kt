package unnamed

import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.util.MmkvDb

/** The steps shared by the sign-ins once the login answer is stored. */
object LoginHelper {

    /** Keeps whether the biometric app lock is on for the user now signed in ("finger_password_" + user id). */
    fun syncFingerPassword(isOpen: Boolean) = MmkvDb.instance.saveBoolean("finger_password_" + UserSession.getUserId(), isOpen)

    /** As the older login on success: the copy-trading account is offered as a first sign-in. */
    fun onLoginSuccess() {
        VauApplication.mApplication?.setIsFirstLoginSt(true)
    }
}
