/*
 * Holds the values for the phone change between the activity's setup and the request, builds the
 * request map from them and reports the result. A success result code calls the view's refreshTel,
 * any other code shows the server's message as a toast, and a failed request only closes the
 * loading dialog.
 */
package cn.com.valbenia.profile.activity.changePhoneNumberPwd

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ToastUtils

import io.reactivex.disposables.Disposable

import java.util.HashMap

class ChangePhoneNumberPwdPresenter : ChangePhoneNumberPwdContract.Presenter() {

    /**
     * Set by the activity's initParam. userInfo stays nullable; the other fields default to empty
     * strings.
     */
    public var userInfo:UserInfoDetail?=null
    public var otpText:String=""
    public var mobileNumber:String=""
    public var telCode:String=""
    public var countryCode:String=""
    public var countryName:String=""

    override fun updateTel(
        userToken: String,
        phone: String,
        password: String,
        validateCode: String,
        code: String,
        countryCode: String
    ) {
        // The loading dialog shown here is hidden in both onNext and onError, so every outcome
        // closes it.
        mView?.showNetDialog()
        var map=HashMap<String,Any>()
        map.put("userToken",userToken)
        map.put("phone",phone)
        map.put("password",password)
        map.put("validateCode",validateCode)
        map.put("code",code)
        map.put("countryCode",countryCode)
        mModel.updateTel(map, object :BaseObserver<BaseBean>(){
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                // Only an exact match with this literal result code counts as success. Any other
                // value, including null, goes to the toast branch and the view is not refreshed.
                if ("00000000" == baseBean.resultCode) {
                    mView.refreshTel()
                } else {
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
