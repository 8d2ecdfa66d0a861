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

    // A login answer's values, stored in the user row as the older login stores them (LoginPwdPresenter.saveUserData).
    private fun update(change: (cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail) -> Unit) {
        val info = DbManager.getInstance().userInfo
        change(info)
        DbManager.getInstance().dao.userInfoDetailDao.update(info)
    }

    fun setUserTel(value: String?) = update { it.userTel = value }

    fun setCountryCode(value: String?) = update { it.countryCode = value }

    fun setAreaCode(value: String?) = update { it.areaCode = value }

    fun setUserId(value: String?) = update { it.userId = value }

    fun setUserType(value: Int) = update { it.userType = value }

    fun setLoginToken(value: String?) = update { it.loginToken = value }

    fun setXToken(value: String?) = UserSession.setXToken(value)

    fun setFastCloseState(value: String?) = update { it.isFastClose = value }

    /** The copy-order close setting ("fast_close_copy_order"), kept beside the user row. */
    fun setFastCloseCopyOrder(value: String?) = cn.com.valbenia.util.MmkvDb.instance.saveString("fast_close_copy_order", value)

    /** The order-confirmation setting ("order_confirm_state"), kept beside the user row. */
    fun setOrderConfirmState(value: String?) = cn.com.valbenia.util.MmkvDb.instance.saveString("order_confirm_state", value)

    fun setEmail(value: String?) = update { it.email = value }

    fun setUserNick(value: String?) = update { it.userNick = value }

    fun setUserPic(value: String?) = update { it.userPic = value }

    /** The account typed at sign-in ("login_account"). */
    fun setLoginAccount(value: String?) = cn.com.valbenia.util.MmkvDb.instance.saveString("login_account", value)
}
