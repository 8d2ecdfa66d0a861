package unnamed

import cn.com.torrovo.common.storage.SpManager

/**
 * The login screen's sign-in session: the Telegram authorization the Telegram page handed over,
 * which a Telegram sign-in sends. clear() drops it when the login screen goes.
 */
class SessionHelper private constructor() {

    fun clear() {
        SpManager.setTelegramAuthorizeData("")
    }

    companion object {
        private val helper = SessionHelper()

        @JvmStatic
        fun getInstance(): SessionHelper = helper
    }
}
