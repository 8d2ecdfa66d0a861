/*
 * Sends the e-mail, verify code and txId from signUpRequestBean, with the session token and the
 * caller's type as bizType, to updateUserEmail. On success the session's e-mail becomes the bean's
 * and updateUserEmailSuccessLiveData gets true. On failure the server's message is toasted and
 * nothing is posted. The code screen must set and fill the bean before updateUserEmailApi runs.
 */
package cn.com.torrovo.page.login.viewmodel.activity

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.page.login.SignUpRequestBean
import unnamed.AppLiveData
import unnamed.ApiClient
import unnamed.RequestLauncher
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

/** The e-mail code screen's model: the flow's bean, and saving the e-mail whose code was entered (updateUserEmail). */
class VerifyEmailCodeViewModel : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _updateUserEmailSuccessLiveData = AppLiveData<Boolean>()
    val updateUserEmailSuccessLiveData: LiveData<Boolean> = _updateUserEmailSuccessLiveData

    fun updateUserEmailApi(type: String) {
        val map = hashMapOf<String, Any>(
            "token" to UserSession.getToken(),
            "email" to signUpRequestBean?.email.ifNull(),
            "bizType" to type,
            "txId" to signUpRequestBean?.txId.ifNull(),
            "code" to signUpRequestBean?.verifyCode.ifNull(),
        )
        RequestLauncher.launch(this, { ApiClient.getApiService().updateUserEmail(map) }, {
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@launch
            }
            // The e-mail is read from the bean again when the reply comes, not when the request
            // was built.
            UserSession.setEmail(signUpRequestBean?.email)
            _updateUserEmailSuccessLiveData.value = true
        }, showLoading = true)
    }
}
