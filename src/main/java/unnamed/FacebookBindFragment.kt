/*
 * Links or unlinks a Facebook account from a profile screen. A click on the Facebook icon or text
 * either starts the Facebook login, when facebookStatus is 1, or asks to confirm an unlink. After
 * login, the Graph profile's id, name and email are stored in SpManager. submitFacebookLogin then
 * sends them, encrypted, to thirdpartyBind and saves the returned account data. initListener must
 * run first, because it creates the callbackManager that both login and onActivityResult depend
 * on.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.dialog.GenericDialog
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.torrovo.data.account.PersonalInfoObj
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.GraphRequest

class FacebookBindFragment : PersonalProfileFragment(), View.OnClickListener {
    /**
     * Stays null until initListener runs; while null, loginWithFacebook does nothing at all.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Set only when a login succeeds; once it is held, later clicks skip the login screen and go
     * straight to the profile request.
     */
    var accessToken: AccessToken? = null
    /**
     * Replaced with a new ProfileChangeTracker on every successful login.
     */
    var profileTracker: ProfileTracker? = null
    /**
     * Without a token, opens the Facebook login asking for public_profile and email. The result
     * comes back through onActivityResult into the callback registered in initListener.
     */
    fun loginWithFacebook() {

        if (accessToken == null) {
            callbackManager.takeIf { it != null }
                ?.let {
                    // Log in through the callback manager registered in initListener()
                    LoginManager.getInstance().logIn(
                        requireActivity(), it, listOf("public_profile", "email")
                    )
                }
        } else {
            // An access token is already held, so request the profile directly
            requestFacebookProfile(accessToken!!)
        }
    }


    fun submitFacebookLogin() {
        val profileObj = personalDetailsViewModel.profileObjLiveData.value
        // An account that is already linked (status 2) returns here before any loading indicator
        // is shown or a request is sent.
        if (null != profileObj && profileObj.facebookStatus == 2) return
        showLoading()
        // Most values come from SpManager, filled by requestFacebookProfile; headImage is written
        // only by ProfileChangeTracker.
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["thirdpartyId"] = SpManager.getThirdPartyId()
        // Type 1 is the same type passed when unlinking from showUnlinkDialog.
        hashMap["thirdpartyType"] = 1
        hashMap["thirdpartyAccount"] = SpManager.getThirdPartyAccount()
        hashMap["nickName"] = SpManager.getThirdPartyNickName()
        hashMap["headImage"] = SpManager.getThirdPartyImage()
        hashMap["userPassword"] = DbManager.getInstance().userInfo.password
        hashMap["userTel"] = AppSettings.getPhone()
        hashMap["code"] = AppSettings.telCode()
        val resultMap: MutableMap<String, String> = HashMap()
        // The whole map goes through GsonUtil as JSON, then CryptoUtil encrypts it, and it is sent
        // as a single "data" field.
        resultMap["data"] = CryptoUtil.encrypt(
            GsonUtil.toJson(hashMap),
            "YOUR_16_BYTE_KEY"
        )
        RequestHelper.subscribe(
            ApiManager.getInstance().thirdpartyBind(HashMap(resultMap)),
            object : ApiCallback<LoginBean?>() {
                // Lets the base callback handle the error, then clears the loading state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }

                override fun onHandleSubscribe(info: ErrorInfo) {}
                override fun onCallback(loginBean: LoginBean?) {
                    hideLoading()
                    // Only V10016 and V10017 count as success; V10017 also makes saveLoginData
                    // store user type 1.
                    if (loginBean != null && (loginBean.resultCode == "V10016" || loginBean.resultCode == "V10017")) {
                        saveLoginData(loginBean)
                        personalDetailsViewModel.userformGetUserForumApi()
                    } else {
                        // Any other code shows the server message; a null bean passes a null
                        // message.
                        ToastUtils.showToast(loginBean?.msgInfo)
                    }
                }

            })
    }

    fun showFacebookBinding(isBinding: Boolean) {
        if (isBinding) {
            binding.tvFacebook.text = getString(R.string.linked)
            binding.ivFacebook.setImageResource(R.drawable.img_facebook_link)
        } else {
            binding.tvFacebook.text = getString(R.string.not_linked)
            binding.ivFacebook.setImageResource(R.drawable.img_facebook_unlink)
        }
    }


    /**
     * Runs a Graph "me" request asynchronously. A null result object ends the callback without
     * storing anything or submitting.
     */
    fun requestFacebookProfile(accessToken: AccessToken) {
        // 构建 Graph Request，请求字段不过多的话一条即可搞定
        val request = GraphRequest.newMeRequest(accessToken){obj,response->
            if (obj == null) return@newMeRequest
            // optString gives an empty string for a missing key, so an account without email still
            // reaches submitFacebookLogin.
            val uid = obj.optString("id")
            val name = obj.optString("name")
            val email = obj.optString("email")
            SpManager.setThirdPartyId(StringUtils.ifNull(uid))
            SpManager.setThirdPartyAccount(StringUtils.ifNull(email))
            SpManager.setThirdPartyNickName(StringUtils.ifNull(name))
            SpManager.setThirdPartyType(LoginPlatformType.FacebookLoginPlatformType.id.toString())
            // Starts the bind as soon as the profile fields are stored.
            submitFacebookLogin()
        }

        // 设置字段
        val params = Bundle()
        // Many fields are requested, but the callback reads only id, name and email.
        params.putString(
            "fields",
            "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name"
        )
        request.parameters = params

        // 发起请求
        request.executeAsync()
    }

    /**
     * Copies account fields from data.obj into UserDataUtil, and phone and country data into
     * SpManager. A missing data or obj level passes nulls through.
     */
    fun saveLoginData(loginBeanData: LoginBean) {

        val userTel = loginBeanData.data?.obj?.userTel
        val code = loginBeanData.data?.obj?.code
        val countryCode = loginBeanData.data?.obj?.countryCode
        UserDataUtil.setUserTel(userTel)
        UserDataUtil.setCountryCode(countryCode)
        UserDataUtil.setAreaCode(code)
        val userId = loginBeanData.data?.obj?.userId
        UserDataUtil.setUserId(userId)
        // Example: result code V10016 stores user type 0, and V10017 stores 1.
        val showFlag = if (loginBeanData.resultCode == "V10017") 1 else 0
        UserDataUtil.setUserType(showFlag)
        val token = loginBeanData.data?.obj?.token
        UserDataUtil.setLoginToken(token)
        val xToken = loginBeanData.data?.obj?.xtoken
        UserDataUtil.setXToken(xToken)
        // A null or empty fast-close state is stored as "2", and so are the copy-order and
        // order-confirmation values below.
        val fastCloseState = loginBeanData.data?.obj?.fastCloseState.let {
            UserDataUtil.setFastCloseState(if (TextUtils.isEmpty(it)) "2" else it)
        }
        val fastCloseCopyOrder = loginBeanData.data?.obj?.fastCloseCopyOrder
        UserDataUtil.setFastCloseCopyOrder(if (TextUtils.isEmpty(fastCloseCopyOrder)) "2" else fastCloseCopyOrder)
        val orderConfirmation = loginBeanData.data?.obj?.orderConfirmation.let {
            UserDataUtil.setOrderConfirmState(if (TextUtils.isEmpty(it)) "2" else it)
        }
        val email = loginBeanData.data?.obj?.email
        UserDataUtil.setEmail(email)
        val userNick = loginBeanData.data?.obj?.userNick
        UserDataUtil.setUserNick(userNick)
        val pic = loginBeanData.data?.obj?.pic
        UserDataUtil.setUserPic(pic)
        // These SpManager copies go through StringUtils.ifNull, unlike the UserDataUtil calls
        // above.
        SpManager.setUserTel(StringUtils.ifNull(userTel))
        SpManager.setCountryCode(StringUtils.ifNull(countryCode))
        SpManager.setCountryNum(StringUtils.ifNull(code))
    }

    /**
     * Asks for confirmation before unlinking the Facebook account
     */
    fun showUnlinkDialog() {
        // Only the end button has a listener; it unlinks the stored user id with type 1, and
        // cancel just closes the dialog.
        GenericDialog.Builder()
            .setTitle(getString(R.string.unlink_facebook_account))
            .setStartText(getString(R.string.cancel))
            .setEndText(getString(R.string.unlink))
            .setOnEndListener { unbindThirdPartyAccount(AppSettings.getUserId(), 1) }
            .show(
                requireContext()
            )
    }

    /**
     * Unbind a third-party account
     * @param userId The user ID associated with the account
     * @param thirdPartyType The type of third-party account (1 for Facebook)
     */
    fun unbindThirdPartyAccount(userId: String, thirdPartyType: Int) {
        showLoading()
        RequestHelper.subscribe(
            ApiManager.getInstance().thirdpartyRemoveBind(userId, thirdPartyType),
            object : ApiCallback<PersonalInfoObj?>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }

                override fun onHandleSubscribe(info: ErrorInfo) {}

                override fun onCallback(t: PersonalInfoObj?) {
                    hideLoading()
                    // Only result code "00000000" counts as success; it triggers a profile
                    // refresh, and anything else shows the message.
                    if (t?.resultCode == "00000000") {
                        personalDetailsViewModel.userformGetUserForumApi()
                    } else {
                      ToastUtils.showToast(  t?.msgInfo)
                    }
                }
            })
    }

    override fun initListener() {
        super.initListener()
        binding.ivFacebook.setOnClickListener(this)
        binding.tvFacebook.setOnClickListener(this)
        // Has to exist before loginWithFacebook or onActivityResult can use it.
        callbackManager = CallbackManager.Factory.create()
        // 注册登录回调
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                accessToken = loginResult.accessToken // 获取 AccessToken
                requestFacebookProfile(accessToken!!) // 发起 GraphRequest
                // The tracker's profile-change callback calls requestFacebookProfile again, so the
                // profile request and bind can run once more when the profile changes.
                profileTracker = ProfileChangeTracker(this@FacebookBindFragment)
            }

            // Cancel and error only clear the loading state and show no message.
            override fun onCancel() {
                hideLoading()
            }

            override fun onError(error: FacebookException) {
                hideLoading()
            }
        })
    }

    /**
     * Shows the Facebook section of the shared profile layout and hides the other section.
     */
    override fun initView() {
        super.initView()
        binding.layoutFacebook.run { visibility = View.VISIBLE }
        binding.layoutOther.run { visibility = View.GONE }
    }

    override fun bindProfileData(dataObj: PersonalInfoObj?) {
        super.bindProfileData(dataObj)
        // Shown as linked only for status 2, so a null profile appears as not linked.
        showFacebookBinding(personalDetailsViewModel.profileObjLiveData.value?.facebookStatus == 2)
    }

    /**
     * phoneStatus is ignored; a null or empty phone shows an em dash.
     */
    override fun updatePhoneStatus(phone: String?, phoneStatus: Int) {
        if (phone.isNullOrEmpty()) {
            binding.tvPhone.text = "\u2014"
        } else {
            binding.tvPhone.text = phone
        }
    }

    /**
     * emailStatus is ignored; a null or empty email shows an em dash.
     */
    override fun updateEmailStatus(email: String?, emailStatus: Int) {
        if (email.isNullOrEmpty()) {
            binding.tvEmail.text = "\u2014"
        } else {
            binding.tvEmail.text = email
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the activity result is what makes LoginManager deliver onSuccess, onCancel or
        // onError to the registered callback.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFacebook, R.id.tvFacebook -> {
                val profileObj = personalDetailsViewModel.profileObjLiveData.value
                // Any status other than 1, including a null profile, opens the unlink dialog
                // instead of the login.
                if (null != profileObj && profileObj.facebookStatus == 1) {
                    loginWithFacebook()
                } else {
                    showUnlinkDialog()
                }
            }
        }
    }

    companion object {
       fun newInstance(): FacebookBindFragment = FacebookBindFragment()
    }
}
