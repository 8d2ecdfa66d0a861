/*
 * Holds the profile screen's state. Simple getters read the stored supervise number, the security
 * state and the user session. The request methods call the backend through ApiRequest and report
 * back either by setting the three LiveData fields or by sending DataEvent objects keyed by the
 * tags in the companion object. queryAllData loads the page: it picks the home-data requests by
 * account type, then an audit or pro-client check by supervise and kyc state, and ends with the
 * 2FA status. jumpWithdraw shows loading, may first check upload requirements, and ends in
 * fundIsH5WithdrawApi; each callback branch of that chain hides loading before it reports.
 * saveUserData writes response fields into SpManager and UserSession, so later getter calls return
 * the refreshed values.
 */
package cn.com.torrovo.profile.viewmodel

import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.valbenia.common.utils.GsonUtil
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiProvider
import unnamed.ApiRequest
import unnamed.NumberUtil
import unnamed.ToastUtil
import unnamed.UnitLiveData
import unnamed.UserSession

class ProfileViewModel : BaseViewModel() {

    // 判断是否是asic监管
    fun isAsic(): Boolean {
        // The supervise number is read fresh on every call, so a change in storage takes effect at
        // once in isHideRewards, queryAllData and jumpWithdraw, which all branch on this result.
        val supervise = SpManager.getSuperviseNum("")
        return supervise == "1"
    }

    // 隐藏rewards入口逻辑
    fun isHideRewards(): Boolean {
        // Rewards are hidden for supervise number "1" (through isAsic) or "13"; every other value
        // keeps them visible.
        return isAsic() || SpManager.getSuperviseNum("") == "13"
    }

    // 是否是kyc账户
    fun isKycAccount(): Boolean {
        // The kyc decision is left to SpManager; it picks userAuthenticationstatusApi over
        // getAuditStatusApi in queryAllData and skips the upload checks in jumpWithdraw.
        return SpManager.isSuperviseNumRestricted()
    }

    // v1v2监管判断，目前固定返回false
    fun isV1V2Supervise(): Boolean {
        if (SpManager.getSuperviseNum("") != "8") {
            SpManager.getSuperviseNum("") == "14"
        }
        return false
    }

    fun isSetLocalLock(): Boolean {
        // Any non-zero stored state counts as a local lock being set.
        val state = SpManager.getSecuritySetState(0)
        return state != 0
    }

    fun getUid(): String {
        return SpManager.getUid()
    }

    fun userNickName(): String {
        return UserSession.getUserNickName()
    }

    fun userPic(): String {
        return UserSession.getUserPic()
    }

    fun getUserAccount(): String {
        return UserSession.getUserAccount()
    }

    // 是否全局已经登录
    fun isLoggedIn(): Boolean {
        // Reads the exit status from SpManager, unlike isLogin, which asks UserSession;
        // queryAllData gates on isLogin, not on this.
        return SpManager.getExitStatus(false)
    }

    // 账户是否登录
    fun isLogin(): Boolean {
        return UserSession.isLogin()
    }

    fun isDemo(): Boolean {
        // Account type "3" also maps to isDemoAccount "0" in the base and other home requests.
        return UserSession.getAccountType() == "3"
    }

    fun isCopyTrading(): Boolean {
        // Account type "5" picks the home plus signal-provider-center path in queryAllData.
        return UserSession.getAccountType() == "5"
    }

    fun isStPublicTrade(): Boolean {
        return UserSession.getSignalAccount()
    }

    fun isLiveVirtualAccount(): Boolean {
        return UserSession.getLiveVirtualAccount()
    }

    /**
     * Reset to false at the start of every logged-in queryAllData call; nothing in this class sets
     * it to true.
     */
    var isEventBusRefreshTelegramStatus: Boolean = false

    var isNeedResumeRefresh: Boolean = false
    var verifiedStatus: CharSequence = ""


    /**
     * Created on first access; set by accountHomeApi and accountHomeBaseApi, and may be set to
     * null when the response has no myHome.
     */
    val userDataLiveData by lazy { UnitLiveData<AccountHomeData.MyHome?>() }

    /**
     * Set by accountHomeApi and accountHomeOtherApi, so both account-type paths in queryAllData
     * fill it.
     */
    val userDataOtherLiveData by lazy { UnitLiveData<AccountHomeData.MyHome?>() }

    /**
     * Starts as null and changes only when twoFactorStatusApi gets a successful response.
     */
    val twoFactorStatusLiveData by lazy { UnitLiveData<SecurityStatusData.Obj?>(null) }

    /**
     * 已登录时按账户类型请求个人页数据，未登录时发送false
     * */
    fun queryAllData() {
        // When logged out, a plain false event is sent and no request is started.
        if (!isLogin()) {
            sendEvent(false)
            return
        }
        isEventBusRefreshTelegramStatus = false
        // Copy-trading accounts load the full home data plus the signal-provider center and send
        // favourites true; all other accounts load the base and other home data and send
        // favourites false.
        if (isCopyTrading()) {
            accountHomeApi()
            strategySignalProviderCenterApi()
            sendEvent(DataEvent(TAG_FAVOURITES, true))
        } else {
            accountHomeBaseApi()
            accountHomeOtherApi()

            sendEvent(DataEvent(TAG_FAVOURITES, false))
        }

        // On the ASIC path the coupons event waits for the pro-client response; otherwise coupons
        // true is sent at once, after the kyc or audit request is started.
        if (isAsic()) {
            queryUserIsProclientApi()
        } else {
            if (isKycAccount()) {
                userAuthenticationstatusApi()
            } else {
                getAuditStatusApi()
            }
            sendEvent(DataEvent(TAG_COUPONS, true))
        }

        // The 2FA status is requested on every logged-in call, whatever the account type or
        // supervise number.
        twoFactorStatusApi()
    }

    /**
     *  首页接口
     * data.obj.myHome 中：
     * crmUserId,userRealName userNickName pic currency
     * */
    private fun accountHomeApi() {
        ApiRequest.request(this, {
            // This body fixes type "3" and isDemoAccount "1" for every account type, unlike the
            // base and other requests, which map isDemoAccount from the account type.
            val body = hashMapOf<String, Any>("userId" to UserSession.getUserId(),
                    "mt4AccountId" to UserSession.getUserAccount(),
                    "token" to UserSession.getLoginToken(),
                    "apkType" to "android",
                    "type" to "3",
                    "isDemoAccount" to "1")

            ApiProvider.apiService().accountHome(body)
        },  {
            // A failed response sends the error tag with the server message and leaves both
            // LiveData fields unchanged.
            if (!it.isSuccess) {
                sendEvent(DataEvent(TAG_PROFILE_RESPONSE_ERROR, it.message()))
                return@request
            }
            // The user data is saved before the LiveData is set, so observers reading UserSession
            // in their callback see the new name, picture and currency.
            it.data?.obj?.myHome?.let { saveUserData(it) }
            userDataLiveData.value = it.data?.obj?.myHome
            // The same myHome also goes to the "other" LiveData, because the copy-trading path
            // does not call accountHomeOtherApi.
            userDataOtherLiveData.value = it.data?.obj?.myHome
        }, {
            // The third callback sends the same plain false event that queryAllData sends when
            // logged out.
            sendEvent(false)
        })
    }

    // 基本账户信息
    private fun accountHomeBaseApi() {
        ApiRequest.request(this, {
            // isDemoAccount is added by account type: "1" sends "1", "3" sends "0", "6" sends "4",
            // and any other type sends no isDemoAccount key.
            val body = hashMapOf<String, Any>("userId" to UserSession.getUserId(),
                    "mt4AccountId" to UserSession.getUserAccount(),
                    "token" to UserSession.getLoginToken(),
                    "apkType" to "android")

            // 按账户类型补充isDemoAccount
            when (UserSession.getAccountType()) {
                "1" -> {
                    body["isDemoAccount"] = "1"
                }
                "3" -> {
                    body["isDemoAccount"] = "0"
                }
                "6" -> {
                    body["isDemoAccount"] = "4"
                }
                else -> {
                }
            }

            ApiProvider.apiService().accountHomeBase(body)
        },  {
            // Failure sends the error tag with the message, as in accountHomeApi.
            if (!it.isSuccess) {
                sendEvent(DataEvent(TAG_PROFILE_RESPONSE_ERROR, it.message()))
                return@request
            }
            it.data?.obj?.myHome?.let { saveUserData(it) }
            userDataLiveData.value = it.data?.obj?.myHome
        }, {
            sendEvent(false)
        })
    }

    // 其他账户信息
    private fun accountHomeOtherApi() {
        ApiRequest.request(this, {
            // Same account-type mapping as accountHomeBaseApi, plus type "3".
            val body = hashMapOf<String, Any>("userId" to UserSession.getUserId(),
                    "mt4AccountId" to UserSession.getUserAccount(),
                    "token" to UserSession.getLoginToken(),
                    "apkType" to "android",
                    "type" to "3")

            // 按账户类型补充isDemoAccount
            when (UserSession.getAccountType()) {
                "1" -> {
                    body["isDemoAccount"] = "1"
                }
                "3" -> {
                    body["isDemoAccount"] = "0"
                }
                "6" -> {
                    body["isDemoAccount"] = "4"
                }
                else -> {
                }
            }

            ApiProvider.apiService().accountHomeOther(body)
        },  {
            // A failed response is dropped without any event, unlike the other two home requests.
            if (!it.isSuccess) {
                return@request
            }
            // Not passed to saveUserData, so this response never updates the stored session
            // fields.
            userDataOtherLiveData.value = it.data?.obj?.myHome
        }, {
            sendEvent(false)
        })
    }


    private fun saveUserData(data: AccountHomeData.MyHome) {
        // crmUserId is written on every call, while the fields below are written only when
        // non-blank; a response with pic "" keeps the previously stored picture.
        SpManager.setCrmUserId(NumberUtil.ifNull(data.crmUserId))
        //用户
        if (!data.userRealName.isNullOrBlank()) {
            UserSession.setUserRealName(NumberUtil.ifNull(data.userRealName))
        }

        //用户昵称
        if (!data.userNickName.isNullOrBlank()) {
            UserSession.setUserNickName(NumberUtil.ifNull(data.userNickName))
        }

        //添加图像的url
        if (!data.pic.isNullOrBlank()) {
            UserSession.setUserPic(NumberUtil.ifNull(data.pic))
        }

        //赋值当前账户的货币类型
        if (!data.currency.isNullOrBlank()) {
            UserSession.setCurrency(NumberUtil.ifNull(data.currency))
        }
    }

    /**
     * asic监管下查询是否为专业客户，结果通过TAG_COUPONS发送
     */
    private fun queryUserIsProclientApi() {
        ApiRequest.request(this, {
            val map = HashMap<String, Any>()
            map["userId"] = UserSession.getUserId()
            // The body holds only userId.
            ApiProvider.apiService().queryUserIsProclient(map)
        },  {
            if (!it.isSuccess) {
                return@request
            }
            // A missing proclient flag counts as false; a failed response sends no coupons event
            // at all.
            val proClient = it.data?.obj?.proclient ?: false
            sendEvent(DataEvent(TAG_COUPONS, proClient))
        })
    }

    /**
     * kyc账户查询认证状态，发送obj.authenticationstatus
     * */
    private fun userAuthenticationstatusApi() {
        ApiRequest.request(this, {
            ApiProvider.apiService().getAuthenticationStatus()
        }, {
            if (!it.isSuccess) {
                return@request
            }
            // The status value may be null when obj or its field is missing.
            sendEvent(DataEvent(TAG_KYC_AUDIT_STATUS, it.data?.obj?.authenticationstatus))
        }, {
            // The third callback sends the tag with no data, while a non-success response sends
            // nothing.
            sendEvent(DataEvent(TAG_KYC_AUDIT_STATUS))
        })
    }

    /**
     * 非kyc账户查询审核状态，发送obj
     * */
    private fun getAuditStatusApi() {
        ApiRequest.request(this, {
            ApiProvider.apiService().getAuditStatus(UserSession.getLoginToken())
        }, {
            // Only success sends the audit obj; the third callback sends the tag with no data.
            if (it.isSuccess) {
                sendEvent(DataEvent(TAG_AUDIT_STATUS, it.data?.obj))
            }
        }, {
            sendEvent(DataEvent(TAG_AUDIT_STATUS))
        })
    }

    /**
     * 出金跳转：
     * kyc账户直接获取h5出金地址；
     * 非kyc账户先检查是否需要上传资料（asic监管检查地址证明，其他检查ID与POA资料）
     * */
    fun jumpWithdraw() {
        // Loading stays visible until a callback in the chosen chain hides it, including when the
        // chain passes on to fundIsH5WithdrawApi.
        showLoading()
        if (isKycAccount()) {
            fundIsH5WithdrawApi()
        } else {
            if (isAsic()) {
                addressproofWithrawNeedUploadAddressProofApi()
            } else {
                addressproofWithrawNeedUploadIdPoaProofApi()
            }
        }
    }

    private fun addressproofWithrawNeedUploadAddressProofApi() {
        ApiRequest.request(this, {
            ApiProvider.apiService().getNeedUploadAddressProof(UserSession.getLoginToken())
        }, {
            if (!it.isSuccess) {
                hideLoading()
                ToastUtil.showToast(it.message())
                return@request
            }
            val needUploadOnlyAddressPoa = it.data?.obj?.needUploadAddressProof
            // "0" goes on to fetch the withdraw URL with loading still shown; "1" or "3" opens the
            // ASIC address step; any other value, null included, shows the server's msg.
            if (needUploadOnlyAddressPoa == "0") {
                fundIsH5WithdrawApi()
            } else if (needUploadOnlyAddressPoa == "3" || needUploadOnlyAddressPoa == "1") {
                hideLoading()
                sendEvent(DataEvent(TAG_OPEN_ASIC_ADDRESS))
            } else {
                hideLoading()
                ToastUtil.showToast(it.data?.obj?.msg)
            }
        }, { hideLoading() })
    }


    private fun addressproofWithrawNeedUploadIdPoaProofApi() {
        ApiRequest.request(this, {
            ApiProvider.apiService().getNeedUploadIdPoaProof(UserSession.getLoginToken())
        }, {
            if (!it.isSuccess) {
                hideLoading()
                ToastUtil.showToast(it.message())
                return@request
            }

            val needUploadIdPoaProof = it.data?.obj?.needUploadIdPoaProof

            // "0" fetches the withdraw URL; "1" or "3" sends the sumsub event; "4" or "6" sends
            // the open-account event; anything else, null included, shows the server's msg.
            if ("0" == needUploadIdPoaProof) {
                fundIsH5WithdrawApi()
            } else if ("1" == needUploadIdPoaProof || "3" == needUploadIdPoaProof) {
                hideLoading()
                sendEvent(DataEvent(TAG_JUMP_SUMSUB))
            } else if ("4" == needUploadIdPoaProof || "6" == needUploadIdPoaProof) {
                hideLoading()
                sendEvent(DataEvent(TAG_OPEN_ACCOUNT))
            } else {
                hideLoading()
                ToastUtil.showToast(it.data?.obj?.msg)
            }
        }, { hideLoading() })
    }

    // 获取h5出金地址并补全缺少的参数
    private fun fundIsH5WithdrawApi() {
        ApiRequest.request(this, {
            // The token is sent as a JSON body through GsonUtil with an application/json content
            // type.
            val body = hashMapOf("userToken" to UserSession.getLoginToken())
            ApiProvider.userApi().fundIsH5Withdraw(GsonUtil.toJson(body).toRequestBody("application/json".toMediaTypeOrNull()))
        }, {
            if (!it.isSuccess) {
                hideLoading()
                ToastUtil.showToast(it.message())
                return@request
            }
            hideLoading()
            var h5Url = NumberUtil.ifNull(it.data?.obj?.h5Url)
            // If the url has no query yet, a "?" is added so each parameter below can start with
            // "&". A bare path "/withdraw" becomes
            // "/withdraw?&userToken=T&mt4AccountId=A&currency=USD&type=1&socialtradingtype=0".
            if (!h5Url.contains("?")) {
                h5Url += "?"
            }
            // Set to "1" for social-trading sessions, else "0".
            var socialTradingType = "0"

            if (UserSession.isSocialTrading()) {
                socialTradingType = "1"
            }

            // Each parameter is added only when its name is absent, and the check is a plain
            // substring match, so a URL that already contains "accounttype=2" counts as having
            // "type=" and gets no type added.
            if (!h5Url.contains("userToken=")) {
                h5Url += "&userToken=${UserSession.getLoginToken()}"
            }
            if (!h5Url.contains("mt4AccountId=")) {
                h5Url += "&mt4AccountId=${UserSession.getUserAccount()}"
            }
            if (!h5Url.contains("currency=")) {
                h5Url += "&currency=${UserSession.getCurrency()}"
            }
            if (!h5Url.contains("type=")) {
                // The type parameter carries the stored supervise number.
                h5Url += "&type=${SpManager.getSuperviseNum("")}"
            }
            // Added on every call, even when the URL already has this parameter.
            h5Url += "&socialtradingtype=$socialTradingType"
            sendEvent(DataEvent(TAG_JUMP_WITHDRAW, h5Url))
        }, {
            hideLoading()
        })
    }

    // 判断是否开启2fa
    fun twoFactorStatusApi() {
        ApiRequest.request(this, {
            ApiProvider.apiService().getTwoFactorStatus(UserSession.getLoginToken())
        }, {
            if (!it.isSuccess) {
                return@request
            }
            // A null obj also replaces the previous value; a failed response leaves it unchanged.
            twoFactorStatusLiveData.value = it.data?.obj
        })
    }


    // 获取信号源中心数据
    fun strategySignalProviderCenterApi() {
        ApiRequest.request(this, {
            val body = JsonObject()
            // The body is a JSON object holding only stUserId, sent as its string form.
            body.addProperty("stUserId", UserSession.getStUserId())

            ApiProvider.strategyApi().getSignalProviderCenter(body.toString().toRequestBody("application/json".toMediaTypeOrNull()))

        },  {
            if (!it.isSuccess) {
                // Failure shows the server message as a toast, and no ST_CENTER event is sent.
                ToastUtil.showToast(it.message())
                return@request
            }
            // The whole data object, not only obj, is sent with the tag.
            sendEvent(DataEvent(TAG_ST_CENTER, it.data))
        })
    }

    /**
     *  打点接口
     * */
    fun eventsAddClicksCountApi(eventsId: String) {
        // The response is ignored; no event or LiveData change follows.
        ApiRequest.request(this, {
            ApiProvider.apiService().addEventClicksCount(eventsId, UserSession.getLoginToken())
        }, {

        })
    }

    fun setUserIsIB() {
        // Users who are not IB get IB status 0; IB users are left as they are.
        if (!UserSession.isIb()) {
            UserSession.setIbStatus(0)
        }
    }

    /**
     * Each tag is the key of a DataEvent sent from this class, so observers match on these
     * strings.
     */
    companion object {
        const val TAG_OPEN_ACCOUNT = "OPEN_ACCOUNT"

        const val TAG_ST_CENTER = "ST_CENTER"

        const val TAG_COUPONS = "COUPONS"
        const val TAG_FAVOURITES = "FAVOURITES"
        const val TAG_AUDIT_STATUS = "AUDIT_STATUS"
        const val TAG_KYC_AUDIT_STATUS = "TAG_KYC_AUDIT_STATUS"
        const val TAG_OPEN_ASIC_ADDRESS = "OPEN_ASIC_ADDRESS"
        const val TAG_JUMP_SUMSUB = "JUMP_SUMSUB"
        const val TAG_JUMP_WITHDRAW = "JUMP_WITHDRAW"
        const val TAG_PROFILE_RESPONSE_ERROR = "PROFILE_RESPONSE_ERROR"

    }

}
