/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, phone, Facebook link,
 * birthday, residence and other read-only fields. initData asks the presenter for the profile, and
 * refreshInfo fills the views, caches the result in dataObj and writes the real name back to the
 * local user row. Nickname and signature edits go to ModifyInfoActivity with request codes 1 and
 * 2, and onActivityResult queries the profile again. A new avatar runs from the popup through
 * ImagePicker to galleryCallback, then to the presenter. Facebook binding runs from the login
 * callback to a Graph request, with values passed through SPUtil, and then to facebookBind; every
 * path that changes data sets refreshProfile so that finish can post an EventBus event.
 */
package cn.com.valbenia.signals.activity.personalInfo

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.popup.TwoWaySelectBottomPopup
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.profile.activity.changePhoneNumber.ChangePhoneNumberActivity
import cn.com.valbenia.signals.activity.ModifyInfoActivity
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean
import cn.com.torrovo.data.account.PersonalInfoObj
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_personal_info.*
import org.greenrobot.eventbus.EventBus

class PersonalInfoKt : BaseFrameActivity<PersonalInfoPresenter, PersonalInfoModel>(),
    PersonalInfoContract.View{

    /**
     * Created in initData; initListener and showSelectPhotoPopupWindow use it, so both depend on
     * initData having run first, or the lateinit access throws.
     */
    private lateinit var twoWaySelectBottomPopup: TwoWaySelectBottomPopup
    /**
     * Latest server profile set by refreshInfo; it is null until the first query returns, and in
     * that case a tap on the Facebook row falls to the unbind dialog because the facebookStatus ==
     * 1 check fails.
     */
    private var dataObj: PersonalInfoObj?=null
    /**
     * Exists only after a successful Facebook login; it is stopped before each new login, before
     * binding, in setRefreshStatus and in onDestroy.
     */
    private var profileTracker: ProfileTracker? = null
    private var faceBookCallbackManager: CallbackManager? = null
    /**
     * Token from the last successful Facebook login; while it is non-null, bindFacebook skips the
     * login and goes straight to the Graph request; a failed bind response and setRefreshStatus
     * reset it to null.
     */
    var accessToken: AccessToken?=null
    var refreshProfile = false  // 页面数据变更，返回主页后刷新
    /**
     * Local database user row read in initData; it supplies the userId for unbinding and the
     * password, phone and area code sent when binding.
     */
    var userInfo : UserInfoDetail?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)
        // Runs in onCreate so the callback manager exists before onActivityResult dereferences it
        // with !!.
        initFacebook()
    }

    override fun initView() {
        super.initView()

        // Underlined like a link; it opens the privacy policy and refreshInfo makes it visible
        // only when regulator is "1".
        tvSuperviseHint.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvSuperviseHint.paint.isAntiAlias = true
        // The avatar comes from the local row first so it shows before the server reply; a missing
        // picture becomes an empty string.
        Glide.with(this).load(DbManager.getInstance().userInfo.userPic?:"").into(civ_header)
    }

    override fun initData() {
        super.initData()
        userInfo  = DbManager.getInstance().userInfo
        tvTitle.text = resources.getString(R.string.personal_information)
        twoWaySelectBottomPopup = TwoWaySelectBottomPopup(this)
        // The reply comes back through refreshInfo.
        mPresenter.queryPersonalInfo()
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        civ_header.setOnClickListener(this)
        ivCamera.setOnClickListener(this)
        rl_SelectName.setOnClickListener(this)
        rl_SelectAboutMe.setOnClickListener(this)
        rl_phone.setOnClickListener(this)
        rl_faceBook.setOnClickListener(this)
        tvSuperviseHint.setOnClickListener(this)
        // Only onSelectCancel acts; its argument picks the source, 1 for camera and 2 for gallery,
        // and both send results to galleryCallback; the popup is dismissed for any value.
        twoWaySelectBottomPopup.setOnPopupClickLitener(object : TwoWaySelectBottomPopup.OnPopupClickLitener{
            override fun onSelectOne() {

            }

            override fun onSelectTwo() {

            }

            override fun onSelectCancel(select: Int) {
                when (select) {
                    1 -> ImagePicker.openCamera(this@PersonalInfoKt, galleryCallback)
                    2 -> ImagePicker.openGallery(this@PersonalInfoKt, galleryCallback)
                }
                twoWaySelectBottomPopup.dismiss()
            }
        })
    }

    private fun initFacebook() {
        // A new manager is made on each call; bindFacebook unregisters the old one before calling
        // this again, so only the newest callback stays registered.
        faceBookCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        LoginManager.getInstance()
            .registerCallback(faceBookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The Graph request is made from onCurrentProfileChanged, so the picture URI
                    // is saved before id, name and email, and facebookBind then reads all four
                    // keys.
                    accessToken = result.accessToken
                    if (accessToken==null) return
                    profileTracker = object : ProfileTracker() {
                        override fun onCurrentProfileChanged(
                            oldProfile: Profile?,
                            currentProfile: Profile?
                        ) {
                            //使用该方法，确保拿到头像
                            val uri = currentProfile?.getProfilePictureUri(300, 300)
                            // Saves an empty string when there is no profile, so headImage is sent
                            // empty.
                            SPUtil.saveData(context, "facebook_head_image", uri?.toString().orEmpty())
                            getFaceBookLoginInfo(accessToken!!)
                        }
                    }
                }

                override fun onCancel() {
                    // Closes the loading dialog shown by bindFacebook; accessToken is left as it
                    // was.
                    hideNetDialog()
                }

                override fun onError(exception: FacebookException) {
                    hideNetDialog()
                }
            })
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // A null view matches no branch.
        when(v?.id){
            R.id.civ_header,R.id.ivCamera ->{
                showSelectPhotoPopupWindow()
            }

            R.id.ivLeft -> finish()

            // Request codes 1 and 2 match the re-query branch in onActivityResult; sourceState 0
            // means the nickname edit and 1 the signature edit.
            R.id.rl_SelectName -> {
                var bundle = Bundle()
                bundle.putInt("sourceState", 0)
                bundle.putString("nickName", tv_Name.text.toString().trim())
                openActivity(ModifyInfoActivity::class.java, bundle, 1)
            }

            R.id.rl_SelectAboutMe -> {
                var bundle = Bundle()
                bundle.putInt("sourceState", 1)
                bundle.putString("nickName", tv_Name.text.toString().trim())
                bundle.putString("autograph",tv_aboutMe.text.toString().trim())
                openActivity(ModifyInfoActivity::class.java, bundle, 2)
            }

            R.id.rl_phone -> {
                openActivity(ChangePhoneNumberActivity::class.java)
            }

            // The branch runs only when ClickUtil.isFastClick() returns true. facebookStatus 1
            // means not linked (refreshInfo shows not_linked for it), so 1 starts binding and any
            // other value, null included, offers to unbind.
            R.id.rl_faceBook -> {
                if (ClickUtil.isFastClick()) {
                    if (dataObj?.facebookStatus == 1) {
                        bindFacebook()
                    } else {
                        showUnbindFacebookDialog()
                    }
                }
            }

            R.id.tvSuperviseHint->{
                var bundle = Bundle()
                // HtmlActivity gets tradeType 3 together with the privacy policy URL.
                bundle.putInt("tradeType", 3)
                bundle.putString("url", HttpUrl.privacyPolicyUrl)
                openActivity(HtmlActivity::class.java, bundle)

            }

        }
    }

    private fun showSelectPhotoPopupWindow() {
        twoWaySelectBottomPopup.setData(
            resources.getString(R.string.take_photo),
            resources.getString(R.string.choose_from_album),
            resources.getString(R.string.okay)
        )

        // Anchored to the root layout at the bottom with no offset.
        twoWaySelectBottomPopup.showAtLocation(llPersonalInfo, Gravity.BOTTOM, 0, 0)
    }

    private fun showUnbindFacebookDialog() {
        val dialog = BaseDialog(this, Gravity.BOTTOM)
        dialog.setTitle(getString(R.string.unbind_facebook))
                .setMsg(resources.getString(R.string.do_u_want_unbind_facebook))
                .setCancelStr(resources.getString(R.string.no))
                .setButtonListener(object : BaseDialog.CancelButtonListener() {
                    override fun onConfirmButtonListener() {
                        // Type 1 is the same thirdpartyType that facebookBind sends; an empty
                        // userId is sent when there is no local user row.
                        mPresenter.unBindFacebook(userInfo?.userId?:"", 1)
                        dialog.dismiss()
                    }

                    override fun onCancelButtonListener() {
                        dialog.dismiss()
                    }

                }).show()
    }

    private fun bindFacebook() {
        // The dialog is shown in both branches; it closes on login cancel or error, on a failed
        // Graph reply, or when the bind request answers.
        showNetDialog()
        if (accessToken == null) {//授权
            // Resets the login state: stop the old tracker, log out, drop the old callback and
            // register a new one, then ask for read permissions; the result arrives through
            // onActivityResult and the callback manager.
            profileTracker?.stopTracking()//重新授权
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().unregisterCallback(faceBookCallbackManager)
            initFacebook()
            val permissions = listOf("user_friends", "user_status", "public_profile", "email")
            LoginManager.getInstance().logInWithReadPermissions(this, permissions)
        }else{//绑定
            getFaceBookLoginInfo(accessToken!!)
        }
    }

    /**
     * Runs the Graph "me" request asynchronously; with no JSON object it shows the error and
     * closes the dialog, otherwise it stores id, name and email in SPUtil under the keys
     * facebookBind reads, then binds.
     */
    fun getFaceBookLoginInfo(accessToken: AccessToken) {
        val request =
            GraphRequest.newMeRequest(
                accessToken
            ) { `object`, response ->
                if (`object` == null) {
                    hideNetDialog()
                    ToastUtils.showToast(response?.error?.errorMessage)
                    return@newMeRequest
                }
                val facebookid = `object`.optString("id")
                val nick = `object`.optString("name")
                val email = `object`.optString("email")
                SPUtil.saveData(context, "facebook_id", facebookid)
                SPUtil.saveData(context, "facebook_nick", nick)
                SPUtil.saveData(context, "facebook_head_email", email)
                facebookBind()
            }
        // 数据请求
        val parameters = Bundle()
        // Many fields are requested, but only id, name and email are read in the callback.
        parameters.putString(
            "fields",
            "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name"
        )
        request.parameters = parameters
        request.executeAsync()
    }

    private fun facebookBind() {
        // The login is torn down before the request, but accessToken is kept; unless the reply
        // fails, a later bind reuses it without logging in again.
        profileTracker?.stopTracking()
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().unregisterCallback(faceBookCallbackManager);
        showNetDialog()

        // Built from the SPUtil values written by the login and Graph callbacks; each missing key
        // falls back to an empty string.
        var params: HashMap<String, Any> = HashMap()
        params.put("thirdpartyId", SPUtil.getData(context, "facebook_id", ""))
        params.put("thirdpartyType", 1)
        params.put("thirdpartyAccount", SPUtil.getData(context, "facebook_head_email", ""))
        params.put("nickName", SPUtil.getData(context, "facebook_nick", ""))
        params.put("headImage", SPUtil.getData(context, "facebook_head_image", ""))
        params.put("userPassword", userInfo?.password?:"")
        params.put("userTel", userInfo?.userTel?:"")
        params.put("code", userInfo?.areaCode?:"")
        HttpUtils.loadData(RetrofitHelper.getHttpService().thirdpartyBind(params),
            object : BaseObserver<LoginBean>() {

                override fun onHandleSubscribe(d: Disposable) {
                    // The subscription goes to rxManager along with the other requests of this
                    // activity.
                    rxManager.add(d)
                }

                override fun onNext(bean: LoginBean?) {
                    hideNetDialog()
                    // Both result codes get the same handling: save the returned user data, query
                    // the profile again and mark it for refresh. Any other code shows the message
                    // and clears accessToken, so the next tap logs in again.
                    if (bean?.resultCode == "V10016") {
                        saveUserData(bean)
                        mPresenter.queryPersonalInfo()
                        refreshProfile = true
                    }else if(bean?.resultCode == "V10017"){
                        saveUserData(bean)
                        mPresenter.queryPersonalInfo()
                        refreshProfile = true
                    } else {
                        ToastUtils.showToast(bean?.msgInfo)
                        accessToken = null
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Copies email, nickname and picture from the reply into the local row and saves it; phone,
     * country code and area code are copied into SPUtil from the existing row, not from the reply.
     */
    private fun saveUserData(bean: LoginBean) {
        val userInfoDetail = DbManager.getInstance().userInfo
        userInfoDetail.email = bean.data?.obj?.email
        userInfoDetail.userNick = bean.data?.obj?.userNick
        userInfoDetail.userPic = bean.data?.obj?.pic
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)
        SPUtil.saveData(context, "user_tel", userInfoDetail.userTel)
        SPUtil.saveData(context, "country_code", userInfoDetail.countryCode)
        SPUtil.saveData(context, "country_num", userInfoDetail.areaCode)
    }

    override fun setRefreshStatus() {
        // Marks the profile for refresh, drops the token so the next bind starts a new login, logs
        // out of Facebook and clears WebView cookies, databases and cache.
        refreshProfile = true
        accessToken = null
        profileTracker?.stopTracking()
        LoginManager.getInstance().logOut()
        // 清空cookie
        CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        applicationContext.deleteDatabase("webview.db")
        applicationContext.deleteDatabase("webviewCache.db")
        // A throwaway WebView, created only to call clearCache(true), which also clears cached
        // files on disk.
        var webview = WebView(applicationContext)
        webview.clearCache(true)
    }

    override fun refreshInfo(bean: PersonalInfoBean) {
        dataObj = bean.data.obj
        // Elvis binds tighter than !=, so the server picture is compared with the local picture or
        // "". For example, if both are "a.jpg" the Glide load from initView is kept.
        if(dataObj?.pic != DbManager.getInstance().userInfo.userPic?:""){
            Glide.with(this).load(dataObj?.pic).into(civ_header)
        }
        // A fallback upload path; galleryCallback replaces it with each picked item's
        // compressPath.
        tempPhotoPath = dataObj?.pic
        tv_headerName.text = dataObj?.userNick
        tv_Name.text = dataObj?.userNick
        tv_aboutMe.text = dataObj?.signcontent
        tv_phone.text = dataObj?.phoneNum

        // Only for a non-empty number that contains a space, the second space-separated token is
        // saved as user_tel; for example "+1 5550100" saves "5550100". onResume then rebuilds
        // tv_phone from this value.
        dataObj?.phoneNum?.isNullOrEmpty()?.let { boo ->
            if (boo == false) {
                if(dataObj?.phoneNum!!.contains(" ")){
                    SPUtil.saveData(this, "user_tel", dataObj?.phoneNum!!.split(" ").get(1))
                }
            }
        }
        // 1 shows the "not linked" text in the unselected state; any other value shows the linked
        // account name in the selected state.
        if (dataObj?.facebookStatus == 1) {
            tv_faceBook.text = resources.getString(R.string.not_linked)
            tv_faceBook.isSelected = false
        } else {
            tv_faceBook.text = dataObj?.facebook
            tv_faceBook.isSelected = true
        }

        var country = dataObj?.country
        var userAddr1 = dataObj?.userAddr1
        var userAddr2 = dataObj?.userAddr2

        tv_birthday.text = if (dataObj?.birthday.isNullOrEmpty()) "————" else dataObj?.birthday
        // All three empty shows dashes. If country equals addr1, addr2 alone is shown when it
        // equals addr1, otherwise "addr2 addr1". Otherwise all three are joined, with empty ones
        // dropped; for example country "X", addr1 "Y", addr2 "" gives "Y X".
        if (country.isNullOrEmpty() && userAddr1.isNullOrEmpty() && userAddr2.isNullOrEmpty()) {
            tv_residence.text = "————"
        } else {
            if (dataObj?.country == dataObj?.userAddr1) {
                if (dataObj?.userAddr1 == dataObj?.userAddr2) {
                    tv_residence.text = dataObj?.userAddr2
                } else {
                    tv_residence.text = listOf(userAddr2, userAddr1).filter { !it.isNullOrEmpty() }.joinToString(" ")
                }
            } else {
                tv_residence.text =
                    listOf(userAddr2, userAddr1, country).filter { !it.isNullOrEmpty() }.joinToString(" ")
            }
        }
        tv_realName.text = if (dataObj?.username.isNullOrEmpty()) "————" else dataObj?.username
        tv_mail.text = if (dataObj?.email.isNullOrEmpty()) "————" else dataObj?.email
        tv_address.text = if (dataObj?.userAddr3.isNullOrEmpty()) "————" else dataObj?.userAddr3
        // Only ever made visible here, never hidden again.
        if(dataObj?.regulator =="1"){
            tvSuperviseHint.visibility = View.VISIBLE
        }

        // Keeps the local row's real name in step with the server on each refresh.
        userInfo?.trueName = dataObj?.username
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
    }

    /**
     * Called after a profile update; this overload saves nickname and picture, the next saves only
     * the picture. Both mark the profile for refresh and clear the picker cache.
     */
    override fun finishPage(userNick: String?, pic: String?) {
        val userInfoDetail = DbManager.getInstance().userInfo
        userInfoDetail.userNick = userNick
        userInfoDetail.userPic = pic
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)
        refreshProfile = true
        ImagePicker.clearCache(this)
    }

    override fun finishPage(pic: String?) {
        val userInfoDetail = DbManager.getInstance().userInfo
        userInfoDetail.userPic = pic
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)
        refreshProfile = true
        ImagePicker.clearCache(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the callback manager first so a Facebook login can finish; the !!
        // relies on onCreate having set it.
        faceBookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only edit screens 1 and 2 returning an Intent trigger a new query; a result with no
        // Intent leaves the page as it is.
        if (null != data) {
            when (requestCode) {
                1 ,2-> {
                    mPresenter.queryPersonalInfo()
                }
            }
        }
    }

    override fun finish() {
        // The event is posted only when something changed during this visit.
        if(refreshProfile) EventBus.getDefault().post("refresh_personal_info_data")
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on each resume, so a number changed in ChangePhoneNumberActivity shows on
        // return; for example area code "1" and user_tel "5550100" give "+1 5550100".
        tv_phone.text = "+"+ DbManager.getInstance().userInfo.areaCode+" "+SPUtil.getData(this, "user_tel", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        profileTracker?.stopTracking()
        LoginManager.getInstance().logOut()
    }

    private var tempPhotoPath: String? = null

    /**
     * Holds the last picked media, replaced on each non-empty result.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private val maxSelectNum = 9
    private val galleryCallback = object : OnResultCallbackListener<LocalMedia> {
        // Each item overwrites tempPhotoPath and the avatar, so with several items the last one
        // wins. That compressed path, or "" if it is null, is then uploaded with the current
        // nickname.
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if(result.isNullOrEmpty()) return
            selectList.clear()
            selectList.addAll(result)
            for (media in selectList) {
                tempPhotoPath = media.compressPath
                Glide.with(this@PersonalInfoKt).load(media.path).into(civ_header)
            }
            var mTempPhotoPath = tempPhotoPath ?: ""
            mPresenter.updatePersonalInfo(mTempPhotoPath,tv_Name?.text.toString().trim())
        }

        override fun onCancel() {
        }
    }
}
