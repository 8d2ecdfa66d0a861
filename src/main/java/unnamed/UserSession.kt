package unnamed

import cn.com.valbenia.common.greendao.dbUtils.DbManager

/**
 * The signed-in user and the account in use, read from the user rows the app stores with
 * greenDAO (DbManager), so the session outlives screens and restarts. A copy-trading ("St")
 * login uses the St account row.
 */
object UserSession {

    private val userInfo
        get() = DbManager.getInstance().userInfo

    private val stAccountInfo
        get() = DbManager.getInstance().stAccountInfo

    @JvmStatic
    fun isLoggedIn(): Boolean = DbManager.getInstance().isLogin

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /**
     * True when the account in use is a copy-trading account.
     */
    @JvmStatic
    fun isTradeLogin(): Boolean = userInfo.isStLogin

    @JvmStatic
    fun getUserId(): String = userInfo.userId ?: ""

    @JvmStatic
    fun getToken(): String = userInfo.loginToken ?: ""

    @JvmStatic
    fun getUserType(): Int = userInfo.userType

    /**
     * The MT4 login of the trading account.
     */
    @JvmStatic
    fun getLogin(): String = userInfo.accountCd ?: ""

    @JvmStatic
    fun getServerId(): String = userInfo.serverId ?: ""

    @JvmStatic
    fun getAccountId(): String = if (isTradeLogin()) stAccountInfo.accountId ?: "" else getLogin()

    @JvmStatic
    fun getCopyTraderId(): String = stAccountInfo.accountId ?: ""

    @JvmStatic
    fun getPositionAccountId(): String = stAccountInfo.serverAccountId ?: ""
}
