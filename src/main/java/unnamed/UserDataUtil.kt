package unnamed

import cn.com.valbenia.common.greendao.dbUtils.DbManager

/**
 * The signed-in user's trade settings as the position screens read them, from the stored user
 * (DbManager): whether the account may trade, the close-confirmation setting and the copy-trading
 * token.
 */
object UserDataUtil {

    /** A signed-in trading account that is not read-only. */
    @JvmStatic
    fun isTradeEnabled(): Boolean = UserSession.isLoggedIn() && DbManager.getInstance().userInfo.readyOnlyAccount != true

    /** Signed in to a copy-trading (ST) account. */
    @JvmStatic
    fun isStTradeEnabled(): Boolean = UserSession.isLoggedIn() && UserSession.isTradeLogin()

    /** The close setting stored at sign-in: "2" offers quick close, "0" asks, "1" closes at once. */
    @JvmStatic
    fun getCloseConfirmMode(): String = DbManager.getInstance().userInfo.isFastClose ?: "2"

    @JvmStatic
    fun getStToken(): String = DbManager.getInstance().stAccountInfo.stToken ?: ""
}
