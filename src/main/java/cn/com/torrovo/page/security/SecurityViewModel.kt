/*
 * Backs a security-settings screen by calling account and security endpoints and turning each
 * result into either a LiveData value or a DataEvent sent through sendEvent. Constructing the
 * model immediately starts the email-list, two-factor, collect-data and profile requests, so
 * observers should attach before results arrive. Profile data is also copied into UserSession and
 * SpManager, and the KYC level is written to UserSession, which kycLevel and needShowLock later
 * read. Most callbacks show the server message and stop on failure.
 */
package cn.com.torrovo.page.security

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.torrovo.data.init.BasicMyProfileObj
import cn.com.torrovo.data.profile.AuthConfigObjBean
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.SensorsDataUtil
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.getIntOrDefault
import unnamed.ifNull
import unnamed.launch
import unnamed.parseIntOrDefault
import unnamed.show

class SecurityViewModel : BaseViewModel() {

    /**
     * The initial requests start at construction, so callers do not need to trigger the first
     * load.
     */
    init {
        requestData()
    }

    companion object {
        const val EVENT_CLICK_PASSKEY = "EVENT_CLICK_PASSKEY"
        const val EVENT_SEND_EMAIL_RESULT = "event_send_email_result"
        const val EVENT_GET_EMAIL_LIST = "event_get_email_list"
        const val EVENT_FUND_PWD = "event_fund_pwd"
        const val EVENT_TWO_FACTOR_STATUS = "event_two_factor_status"
        const val EVENT_COLLECT_DATA_DISPLAY = "event_collect_data_display"
        const val EVENT_CLICK_FUNDS_PASSWORD = "EVENT_CLICK_FUNDS_PASSWORD"
    }

    /**
     * This field is filled by twoFactorStatusApi, but callers can also replace it through the
     * setter.
     */
    private var securityStatusData: SecurityStatusData.Obj? = null

    private val _basicMyProfileObjLiveData by lazy { UnitLiveData<BasicMyProfileObj?>() }
    val basicMyProfileObjLiveData: LiveData<BasicMyProfileObj?>
        get() = _basicMyProfileObjLiveData

    private val _getAuthConfigSuccessLiveData = UnitLiveData<Pair<String, AuthConfigObjBean?>?>()
    val getAuthConfigSuccessLiveData: LiveData<Pair<String, AuthConfigObjBean?>?> =
        _getAuthConfigSuccessLiveData

    private val _getAuthConfigErrorLiveData = UnitLiveData<String>()
    val getAuthConfigErrorLiveData: LiveData<String> = _getAuthConfigErrorLiveData

    private val _queryUserLevelSuccessLiveData = UnitLiveData<Int?>()
    val queryUserLevelSuccessLiveData: LiveData<Int?> =
        _queryUserLevelSuccessLiveData

    /**
     * Each field is written only when it is non-blank, so a null or blank value keeps the
     * previously stored one. The email goes only to UserSession, while the phone number, phone
     * code and country code are also persisted through SpManager.
     */
    private fun setAreaData(bean: BasicMyProfileObj?) {
        bean?.emailPlainText?.let { if (it.isNotBlank()) UserSession.setEmail(bean.emailPlainText) }
        bean?.phonePlainText?.let {
            if (it.isNotBlank()) {
                UserSession.setPhone(bean.phonePlainText)
                SpManager.setUserTel(bean.phonePlainText.ifNull())
            }
        }
        bean?.phoneCode?.let {
            if (it.isNotBlank()) {
                UserSession.setPhoneCode(bean.phoneCode)
                SpManager.setCountryNum(bean.phoneCode.ifNull())
            }
        }
        bean?.phoneCountryCode?.let {
            if (it.isNotBlank()) {
                UserSession.setPhoneCountryCode(bean.phoneCountryCode)
                SpManager.setCountryCode(bean.phoneCountryCode.ifNull())
            }
        }

    }

    fun basicMyProfileInfoApi() {
        launch({ ApiClient.getApiService().getBasicMyProfileInfo(UserSession.token) }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            // The session is updated before the value is posted, so observers already see the new
            // contact data.
            setAreaData(it.data?.obj)
            _basicMyProfileObjLiveData.value = it.data?.obj
        })
    }

    /**
     * On success the result is paired with the requesting functionCode so that one observer can
     * tell which function it belongs to. On failure an empty string is posted as a bare signal.
     */
    fun getAuthConfigApi(functionCode: String) {
        val params = hashMapOf("functionCode" to functionCode)

        launch({ ApiClient.getApiService().getAuthConfig(params) }, {
            if (!it.isSuccess()) {
                it.message().show()
                _getAuthConfigErrorLiveData.value = ""
                return@launch
            }
            _getAuthConfigSuccessLiveData.value = functionCode to it.data?.obj
        }, isShowDialog = true)
    }

    fun queryAccountListOnSendEmailApi() {
        launch({ ApiClient.getApiService().queryAccountListOnSendEmail(UserSession.token) }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            // The fund-password query runs only after this call succeeds, so EVENT_FUND_PWD never
            // follows a failed email-list request.
            sendEvent(DataEvent(EVENT_GET_EMAIL_LIST, it.data?.obj))
            usersetHasfundpwdApi()
        })
    }

    fun requestData() {
        queryAccountListOnSendEmailApi()
        twoFactorStatusApi()
        userCollectDataDisplayApi()
        basicMyProfileInfoApi()
    }

    /**
     * Either a true or a false EVENT_SEND_EMAIL_RESULT is sent for every response, so the UI can
     * always settle its state.
     */
    fun sendAccountEmailToCrmApi(accountId: String?) {
        launch({
            ApiClient.getApiService().sendAccountEmailToCrm(UserSession.token, accountId)
        }, {
            if (!it.isSuccess()) {
                it.message().show()
                sendEvent(DataEvent(EVENT_SEND_EMAIL_RESULT, false))
                return@launch
            }
            sendEvent(DataEvent(EVENT_SEND_EMAIL_RESULT, true))
        }, isShowDialog = true)
    }

    fun getSecurityStatusData(): SecurityStatusData.Obj? {
        return securityStatusData
    }

    fun setSecurityStatusData(securityStatusData: SecurityStatusData.Obj?) {
        this.securityStatusData = securityStatusData
    }

    fun isKycAccount(): Boolean {
        return SpManager.isSuperviseNumRestricted()
    }

    fun kycLevel(): Int {
        // A stored level string that cannot be parsed is passed -1 as the fallback, and that value
        // counts as below 1 in needShowLock.
        return UserSession.getKycLevel().parseIntOrDefault(-1)
    }

    fun needShowLock(): Boolean {
        // A logged-in non-KYC account always sees the lock, and a KYC account sees it only below
        // level 1. For example, KYC with level "0" gives true, while KYC with "2" gives false. A
        // logged-out non-KYC user gives false.
        return (UserSession.isLogin() && !isKycAccount()) || (isKycAccount() && kycLevel() < 1)
    }

    fun sensorsTrack(buttonName: String?, bindType: Int?) {
        val eventProperty = JSONObject()
        eventProperty.put("button_name", buttonName)
        eventProperty.put(
            "function_name",
            when (bindType) {
                0 -> "Bind"
                1 -> "Verify"
                else -> "Edit"
            }
        )
        eventProperty.put("current_page_name", "SecurityCenter")
        SensorsDataUtil.trackEvent(
            "OTP_Verify_Click", eventProperty
        )
    }

    fun twoFactorStatusApi() {
        launch({
            ApiClient.getApiService().getTwoFactorStatus(UserSession.token)
        }, {
            // Unlike the other callbacks, a failure does not return here, so the stored status and
            // the event both carry whatever obj the response holds, possibly null.
            if (!it.isSuccess()) {
                it.message().show()
            }
            securityStatusData = it.data?.obj

            sendEvent(DataEvent(EVENT_TWO_FACTOR_STATUS, it.data?.obj))
        }, isShowDialog = true)
    }

    fun userCollectDataDisplayApi() {
        launch({
            ApiClient.getApiService().displayCollectData(UserSession.token)
        }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            sendEvent(DataEvent(EVENT_COLLECT_DATA_DISPLAY, it.data?.obj))
        })
    }

    fun userCollectDataSwitchApi() {
        launch({
            // The response is ignored, so no event or LiveData reports the outcome of the switch.
            ApiClient.getApiService().switchCollectData(UserSession.token)
        }, {})
    }

    fun userQueryUserLevelApi(eventTag: String) {
        launch({
            ApiClient.getApiService().queryUserLevel()
        }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            // A missing level is stored as "0", so afterwards kycLevel returns 0 rather than -1.
            UserSession.setKycLevel(
                it.data?.obj?.level.getIntOrDefault(0)
                    .toString()
            )
            // The event uses the caller's tag, so different screens can tell their own level
            // queries apart from the shared LiveData.
            sendEvent(DataEvent(eventTag, (it.data?.obj?.level).getIntOrDefault(0)))
            _queryUserLevelSuccessLiveData.value = it.data?.obj?.level.getIntOrDefault(0)
        })
    }

    fun usersetHasfundpwdApi() {
        launch({
            ApiClient.getApiService().hasFundPwd(UserSession.token)
        }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            sendEvent(DataEvent(EVENT_FUND_PWD, it.data?.obj))
        })
    }
}
