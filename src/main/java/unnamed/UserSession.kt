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

    /** True while the copy-trading (St) account is in use, whose socket is then the live one. */
    val isGrayScale: Boolean
        get() = isTradeLogin()

    /** The session id sent with the domain headers: the login token. */
    fun getSid(): String = userInfo.loginToken ?: ""

    /** The account currency (e.g. "USD"), "" before it is known. */
    fun getCurrencyType(): String = userInfo.currencyType ?: ""

    /** An IB (introducing broker) user: user type 0. */
    fun isIbUser(): Boolean = getUserType() == 0

    fun getCurrency(): String = getCurrencyType()

    fun currencyCode(): String = getCurrencyType()

    /** True while the copy-trading (St) account is the one in use. */
    fun isStAccount(): Boolean = isTradeLogin()

    /** An MT5 account: its non-forex profits are in the symbol's profit currency. */
    @JvmStatic
    fun isMt5(): Boolean = userInfo.isMt5

    @JvmStatic
    fun getPhone(): String = userInfo.userTel ?: ""

    /** The user's country code. */
    fun getCc(): String = userInfo.countryCode ?: ""

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /** Whether a signed-in user holds a session token (a visitor has none). */
    fun isAuthenticated(): Boolean = isLoggedIn() && getToken().isNotEmpty()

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
    fun getUserToken(): String = getToken()

    @JvmStatic
    fun getUserType(): Int = userInfo.userType

    fun getAccountType(): String = userInfo.accountType ?: ""

    /**
     * The MT4 login of the trading account.
     */
    @JvmStatic
    fun getLogin(): String = userInfo.accountCd ?: ""

    /** The trading account (its login), under the name the symbol pages read. */
    fun getAccount(): String = getLogin()

    @JvmStatic
    fun getServerId(): String = userInfo.serverId ?: ""

    @JvmStatic
    fun getServerID(): String = getServerId()

    @JvmStatic
    fun getAccountId(): String = if (isTradeLogin()) stAccountInfo.accountId ?: "" else getLogin()

    @JvmStatic
    fun getCopyTraderId(): String = stAccountInfo.accountId ?: ""

    @JvmStatic
    fun getPositionAccountId(): String = stAccountInfo.serverAccountId ?: ""

    /**
     * The MT4 password of the trading account.
     */
    @JvmStatic
    fun getPassword(): String = userInfo.mt4PWD ?: ""

    /**
     * The token of the trade server, stored when the trading account logs in.
     */
    @JvmStatic
    fun getTradeToken(): String = userInfo.mt4Token ?: ""

    /** The trade token of a demo account: the app keeps every account's trade token in mt4Token. */
    @JvmStatic
    fun getDemoToken(): String = getTradeToken()

    /** The login token, sent as the "app-token" header. */
    fun getAppToken(): String = getToken()

    /** The copy-trading account's token. */
    fun getStToken(): String = stAccountInfo.stToken ?: ""

    /** The "xtoken" a newer login answer carries, kept in SpManager. */
    fun getXToken(): String = cn.com.torrovo.common.storage.SpManager.getXToken()

    fun setXToken(token: String?) = cn.com.torrovo.common.storage.SpManager.setXToken(token)

    /** The account-opening apply type ("1" for a second account of an opened regulator, else "0"), kept in SpManager. */
    fun setApplyType(type: String) = cn.com.torrovo.common.storage.SpManager.setApplyType(type)

    @JvmStatic
    fun setToken(token: String) {
        val info = userInfo
        info.mt4Token = token
        DbManager.getInstance().dao.userInfoDetailDao.update(info)
    }

    /** The analytics account info: the login of the account in use. */
    @JvmStatic
    fun getAccountInfo(): String = getAccountId()

    @JvmStatic
    fun isCopyTrading(): Boolean = isTradeLogin()

    fun isCopyTradingAccount(): Boolean = isCopyTrading()

    /** A live user whose trading account has no number yet (none opened). */
    fun isLiveWithoutAccountNumber(): Boolean = isRealAccount() && getLogin().isEmpty()

    /** Reads the stored user row again from the database, over the copy greenDAO keeps in memory. */
    fun refresh() = DbManager.getInstance().dao.userInfoDetailDao.refresh(userInfo)

    /** A live account (not demo), copy trading included. */
    fun isRealAccount(): Boolean = isLoggedIn() && !isDemoAccount()

    @JvmStatic
    fun isLiveAccount(): Boolean = isRealAccount()

    @JvmStatic
    fun getUid(): String = getUserId()

    @JvmStatic
    fun isDemoAccount(): Boolean = userInfo.mt4State == "3"

    @JvmStatic
    fun isDemo(): Boolean = isDemoAccount()

    /** The copy-trading (St) user id: the server gives the user's own id (stUserId = userId). */
    @JvmStatic
    fun getStUserId(): String = getUserId()

    /** The user id the signal-provider calls send. */
    @JvmStatic
    fun getSignalUserId(): String = getUserId()

    /** The currency of the account in use, the default for amounts with none of their own. */
    @JvmStatic
    fun getDefaultCurrency(): String = getCurrencyType()

    @JvmStatic
    fun setCurrency(currency: String?) {
        val info = userInfo
        info.currencyType = currency
        DbManager.getInstance().dao.userInfoDetailDao.update(info)
    }

    /** The login token, in the property form the newer view models read. */
    val token: String
        @JvmName("token") get() = getToken()

    val userId: String
        @JvmName("userId") get() = getUserId()

    /** This object, in the form the newer screens reach it (UserSession.instance.countryCode()). */
    val instance: UserSession
        get() = this

    /** The phone's dialling code (areaCode) and country (countryCode) of the signed-in user. */
    @JvmStatic
    fun telCode(): String = userInfo.areaCode ?: ""

    @JvmStatic
    fun countryCode(): String = userInfo.countryCode ?: ""

    @JvmStatic
    fun userToken(): String = getToken()

    private fun updateUser(change: (cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail) -> Unit) {
        val info = userInfo
        change(info)
        DbManager.getInstance().dao.userInfoDetailDao.update(info)
    }

    @JvmStatic
    fun setEmail(email: String?) = updateUser { it.email = email }

    @JvmStatic
    fun setPhone(phone: String?) = updateUser { it.userTel = phone }

    /** The dialling code of the phone ("86"). */
    @JvmStatic
    fun setPhoneCode(code: String?) = updateUser { it.areaCode = code }

    /** The country of the phone number ("CN"). */
    @JvmStatic
    fun setPhoneCountryCode(code: String?) = updateUser { it.countryCode = code }

    /** The user's identity-verification (KYC) level as the server last gave it, "" before. */
    @JvmStatic
    fun getKycLevel(): String = cn.com.valbenia.util.MmkvDb.instance.getString("kyc_level", "") ?: ""

    @JvmStatic
    fun setKycLevel(level: String) = cn.com.valbenia.util.MmkvDb.instance.saveString("kyc_level", level)

    /** One-click trading (user setting us0003): "1" on, "0" off, "2" never chosen. */
    @JvmStatic
    fun getOneClickStatus(): String = cn.com.valbenia.util.MmkvDb.instance.getString("one_click_status", "2") ?: "2"

    @JvmStatic
    fun setOneClickStatus(status: String) = cn.com.valbenia.util.MmkvDb.instance.saveString("one_click_status", status)

    /** The short names the newer verification screen reads. */
    @JvmStatic
    fun email(): String = userInfo.email ?: ""

    @JvmStatic
    fun userTel(): String = getPhone()

    @JvmStatic
    fun loginToken(): String = getToken()

    @JvmStatic
    fun accountId(): String = getAccountId()

    @JvmStatic
    fun currency(): String = getCurrency()

    // The profile's user fields, in the names the newer profile view model uses.
    fun getUserNickName(): String = userInfo.userNick ?: ""

    fun getUserPic(): String = userInfo.userPic ?: ""

    /** The trading account number (accountCd), sent as mt4AccountId like the older profile does. */
    fun getUserAccount(): String = getLogin()

    fun getLoginToken(): String = getToken()

    fun setUserRealName(name: String) = updateUser { it.trueName = name }

    fun setUserNickName(name: String) = updateUser { it.userNick = name }

    fun setUserPic(pic: String) = updateUser { it.userPic = pic }

    /** Signed in to the copy-trading (social trading) account. */
    fun isSocialTrading(): Boolean = isTradeLogin()

    fun isIb(): Boolean = isIbUser()

    /** The IB status is the user type: 0 an IB user (isIbUser). */
    fun setIbStatus(status: Int) = updateUser { it.userType = status }

    /** The copy-trading account trades publicly as a signal ("true" in isSignal, as the older screens read it). */
    fun getSignalAccount(): Boolean = stAccountInfo.isSignal == "true"

    /** A live sign-in with no trading account of its own ("live_virtual_account"; nothing in the build sets it). */
    fun getLiveVirtualAccount(): Boolean = cn.com.valbenia.util.MmkvDb.instance.getBoolean("live_virtual_account", false)

    fun isVirtualAccount(): Boolean = getLiveVirtualAccount()

    /** A new trading account was opened for the user: the stored user row is read again. */
    fun onNewAccountReady() = refresh()
}
