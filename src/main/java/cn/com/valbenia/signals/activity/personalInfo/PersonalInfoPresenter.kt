/*
 * Drives the personal-info screen. Each action shows the network dialog, reads the login token
 * from the stored user info, and calls the model with an anonymous BaseObserver whose subscription
 * is registered with mRxManager. Replies are judged by their result code: failures toast the
 * server message and hide the dialog, while successes refresh the view or finish the page. A
 * successful Facebook unbind chains into queryPersonalInfo so the screen reloads.
 */
package cn.com.valbenia.signals.activity.personalInfo

import android.text.TextUtils
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInfoPresenter: PersonalInfoContract.Presenter() {
    override fun queryPersonalInfo() {
        mView.showNetDialog()
        val map = HashMap<String,String>()
        // The stored user info is dereferenced directly, so it must already exist when this runs.
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mModel.queryPersonalInfo(map,object :BaseObserver<PersonalInfoBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                // Registers the subscription with mRxManager so it is tracked with the presenter's
                // other requests.
                mRxManager.add(d)
            }

            override fun onNext(dataBean: PersonalInfoBean) {
                // The dialog is hidden before the result check, so it closes on both success and
                // failure.
                mView?.hideNetDialog()
                // Any code other than "V00000" counts as failure: the message is toasted and the
                // view is not refreshed.
                if (dataBean.resultCode != "V00000") {
                    ToastUtils.showToast(dataBean.msgInfo)
                    return
                }
                mView.refreshInfo(dataBean)
            }

            override fun onError(e: Throwable) {
                // The base observer's own error handling runs first, then the dialog is hidden.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Sends the fields that were filled in, plus the avatar, then closes the page with the
     * returned nickname and avatar.
     */
    override fun updatePersonalInfo(
        path: String,
        userNick: String,
        level: String,
        country: String,
        userAddr1: String,
        userAddr2: String,
        userAddr3: String,
        userBirthday: String,
        signContent: String,
        countryId: String,
        provinceId: String,
        cityId: String
    ) {
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String,Any>()
        map["token"] = userInfo.loginToken
        // Empty fields are left out of the map, so only entered values are sent.
        if (!TextUtils.isEmpty(userNick)) map["userNick"] = userNick
        if (!TextUtils.isEmpty(level)){
            // Any non-empty value other than "Man" maps to "2": "Man" gives "1", "Woman" gives
            // "2".
            val gender = if (level == "Man") "1" else "2"
            map["level"] = gender
        }
        if (!TextUtils.isEmpty(country)) map["country"] = country
        if (!TextUtils.isEmpty(userAddr1)) map["userAddr1"] = userAddr1
        if (!TextUtils.isEmpty(userAddr2)) map["userAddr2"] = userAddr2
        if (!TextUtils.isEmpty(userAddr3)) map["userAddr3"] = userAddr3
        // Unlike the other fields, the signature is always put in the map, even when empty.
        map["signcontent"] = signContent
        if (!TextUtils.isEmpty(userBirthday)) map["userBirthday"] = userBirthday
        if (!TextUtils.isEmpty(countryId)) map["countryId"] = countryId
        if (!TextUtils.isEmpty(provinceId)) map["provinceId"] = provinceId
        if (!TextUtils.isEmpty(cityId)) map["cityId"] = cityId
        // 头像为网络地址时不上传文件，否则按本地文件上传
        if (!TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"))){
            mModel.updatePersonalInfo(map,object :BaseObserver<PersonalInfoBean>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: PersonalInfoBean) {
                    // The message is toasted for both outcomes; the dialog is hidden here only on
                    // failure, not on success.
                    ToastUtils.showToast(baseBean.msgInfo)
                    if (baseBean.resultCode != "V00000") {
                        mView?.hideNetDialog()
                        return
                    }
                    // data.obj holds the updated profile whose nickname and avatar go back to the
                    // view.
                    val obj = baseBean.data.obj
                    mView.finishPage(obj.userNick,obj.pic)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })

        }else{
            // A local path is wrapped as a multipart part named "pic", using the file's own name
            // and a multipart/form-data media type.
            val file = File(path)
            val requestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("pic", file.name, requestBody)

            mModel.updatePersonalInfo(part,map,object :BaseObserver<PersonalInfoBean>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: PersonalInfoBean) {
                    ToastUtils.showToast(baseBean.msgInfo)
                    if (baseBean.resultCode != "V00000") {
                        mView?.hideNetDialog()
                        return
                    }
                    val obj = baseBean.data.obj
                    mView.finishPage(obj.userNick,obj.pic)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }
    }

    /**
     * Short update that sends only the token, a non-empty nickname and the avatar, then closes the
     * page with the returned avatar.
     */
    override fun updatePersonalInfo(path: String, userNick: String) {
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String,Any>()
        map["token"] = userInfo.loginToken
        if (!TextUtils.isEmpty(userNick)) map["userNick"] = userNick
        if (!TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"))){
            mModel.updatePersonalInfo(map,object :BaseObserver<PersonalInfoBean>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: PersonalInfoBean) {
                    ToastUtils.showToast(baseBean.msgInfo)
                    // Unlike the full update, the dialog is hidden before the result check, so it
                    // also closes on success.
                    mView?.hideNetDialog()
                    if (baseBean.resultCode != "V00000") return
                    val obj = baseBean.data.obj
                    mView.finishPage(obj.pic)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })

        }else{
            // Same multipart wrapping as the full update; an http or https path skips it.
            val file = File(path)
            val requestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("pic", file.name, requestBody)

            mModel.updatePersonalInfo(part,map,object :BaseObserver<PersonalInfoBean>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: PersonalInfoBean) {
                    ToastUtils.showToast(baseBean.msgInfo)
                    mView?.hideNetDialog()
                    if (baseBean.resultCode != "V00000") return
                    val obj = baseBean.data.obj
                    mView.finishPage(obj.pic)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }

    }

    /**
     * Unbinds the account of the given type for userId; on success the profile is reloaded.
     */
    override fun unBindFacebook(userId: String, type: Int) {
        mView.showNetDialog()
        mModel.unBindFacebook(userId,type,object : BaseObserver<PersonalInfoBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: PersonalInfoBean) {
                // Success here is the code "00000000"; any other code hides the dialog and toasts
                // the message.
                if (baseBean.resultCode == "00000000"){
                    mView.setRefreshStatus()
                    // The dialog is not hidden in this branch; queryPersonalInfo shows it again
                    // and hides it when its own reply arrives.
                    queryPersonalInfo()
                }else{
                    mView?.hideNetDialog()
                    ToastUtils.showToast(baseBean.msgInfo)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

}
