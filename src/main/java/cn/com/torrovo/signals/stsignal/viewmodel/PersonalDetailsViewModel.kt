/*
 * Loads and edits the personal profile through ApiRequest.request. Each call takes this view
 * model, a block that makes the call and an answer handler; the profile load also passes a failure
 * handler. Results reach the screen in two ways. The profile and the auth config are kept in
 * LiveData, while the rest are one-shot DataEvents sent through sendEvent, keyed by strings the
 * screen must match exactly. An unsuccessful answer mostly toasts the server's message, but a
 * failed profile load asks the screen to show retry or reconnect instead.
 */
package cn.com.torrovo.signals.stsignal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.PersonalInfoObj
import cn.com.torrovo.data.profile.AuthConfigObjBean
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.valbenia.common.utils.GsonUtil
import org.json.JSONObject
import unnamed.ApiProvider
import unnamed.ApiRequest
import unnamed.SensorsDataUtil
import unnamed.ToastUtil
import unnamed.UserSession

/** State of the personal profile page, shared with its host: the user's profile (userform/getUserForum) and its Telegram, sign and 2FA-config requests. */
class PersonalDetailsViewModel : BaseViewModel() {

    val profileObjLiveData = MutableLiveData<PersonalInfoObj?>()

    /**
     * The pair keeps the functionCode that was asked for beside its config, so one observer can
     * tell which function a result belongs to.
     */
    private val _getAuthConfigSuccessLiveData = MutableLiveData<Pair<String?, AuthConfigObjBean?>?>()
    val getAuthConfigSuccessLiveData: LiveData<Pair<String?, AuthConfigObjBean?>?> = _getAuthConfigSuccessLiveData

    /**
     * Read from SpManager on every access, so it always reflects the stored value rather than a
     * copy taken at creation.
     */
    val uid: String get() = SpManager.getUid()

    /**
     * Starts empty and nothing in this class writes it, so its value is whatever the screen last
     * stored here.
     */
    var verifiedStatus: CharSequence = ""

    /**
     * Re-read from SpManager on each access, like uid.
     */
    val isKycAccount: Boolean get() = SpManager.isSuperviseNumRestricted()

    /**
     * Tells apart an answer the server marked unsuccessful (retry event) and a request that failed
     * outright (third lambda, reconnect event); in both cases profileObjLiveData keeps its old
     * value.
     */
    fun userformGetUserForumApi() {
        ApiRequest.request(this, { ApiProvider.apiService().getUserForum(UserSession.getLoginToken()) }, {
            if (!it.isSuccess) {
                sendEvent(DataEvent("EVENT_SHOW_RETRY"))
                return@request
            }
            // A successful answer without data or obj publishes null, so observers must handle a
            // null profile.
            profileObjLiveData.value = it.data?.obj
        }, { sendEvent(DataEvent("EVENT_SHOW_RECONNECT")) })
    }

    fun userformUpdateApi(userId: String, signContent: String) {
        ApiRequest.request(this, {
            ApiProvider.apiService().updateUserForm(hashMapOf("userId" to userId, "token" to UserSession.getLoginToken(), "signcontent" to signContent))
        }, {
            if (!it.isSuccess) {
                ToastUtil.showToast(it.message())
                return@request
            }
            // The event carries the signContent this method sent, not text echoed by the server.
            sendEvent(DataEvent("EVENT_UPDATE_SIGN_CONTENT", signContent))
        })
    }

    /**
     * Hits the same endpoint as userformGetUserForumApi but only forwards the signature through
     * the update event, as an empty string if absent. It leaves profileObjLiveData alone and
     * ignores failures silently.
     */
    fun getSignalInfoApi() {
        ApiRequest.request(this, { ApiProvider.apiService().getUserForum(UserSession.getLoginToken()) }, {
            if (it.isSuccess) sendEvent(DataEvent("EVENT_UPDATE_SIGN_CONTENT", it.data?.obj?.signcontent.orEmpty()))
        })
    }

    fun getAuthConfigApi(functionCode: String) {
        ApiRequest.request(this, { ApiProvider.apiService().getAuthConfig(hashMapOf("functionCode" to functionCode)) }, {
            if (!it.isSuccess) {
                ToastUtil.showToast(it.message())
                return@request
            }
            _getAuthConfigSuccessLiveData.value = functionCode to it.data?.obj
        })
    }

    fun telegramGetBotIdApi() {
        ApiRequest.request(this, { ApiProvider.apiService().getTelegramBotId() }, {
            if (!it.isSuccess) {
                ToastUtil.showToast(it.message())
                return@request
            }
            // The obj is turned back into JSON and parsed again with Gson to give a typed
            // TelegramGetBotIdObjBean.
            sendEvent(DataEvent("EVENT_TELEGRAM_BOT_ID", GsonUtil.fromJson(GsonUtil.toJson(it.data?.obj), TelegramGetBotIdObjBean::class.java)))
        })
    }

    fun telegramBindingApi() {
        // The stored Telegram authorization is read once, when this method is called, so it has to
        // be saved before binding is requested.
        val auth = SpManager.getTelegramAuthorization()
        ApiRequest.request(this, {
            ApiProvider.apiService().bindTelegram(hashMapOf("token" to UserSession.getLoginToken(), "telegramId" to auth.optString("id")))
        }, {
            if (!it.isSuccess) {
                ToastUtil.showToast(it.message())
                return@request
            }
            sendEvent(DataEvent("EVENT_SHOW_TELEGRAM_BINDING"))
        })
    }

    fun telegramUnbindingApi() {
        ApiRequest.request(this, { ApiProvider.apiService().unbindTelegram(UserSession.getLoginToken()) }, {
            if (!it.isSuccess) {
                ToastUtil.showToast(it.message())
                return@request
            }
            sendEvent(DataEvent("EVENT_SHOW_TELEGRAM_UNBINDING"))
        })
    }

    /**
     * Maps bindType to the reported function: for example, 0 gives "Bind" and 1 gives "Verify".
     * Any other value, null included, gives "Edit".
     */
    fun sensorsTrack(buttonName: String?, bindType: Int?) {
        SensorsDataUtil.trackEvent("OTP_Verify_Click", JSONObject().apply {
            put("button_name", buttonName)
            put("function_name", when (bindType) {
                0 -> "Bind"
                1 -> "Verify"
                else -> "Edit"
            })
            put("current_page_name", "PersonalProfile")
        })
    }
}
