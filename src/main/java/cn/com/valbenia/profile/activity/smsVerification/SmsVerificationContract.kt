/*
 * Defines the three MVP roles for the SMS verification screen. The View offers two callbacks,
 * refreshMobile and refreshSMSCode, for the presenter to trigger. The Presenter declares the code,
 * countdown and binding-SMS requests, and getMobile has an empty default that subclasses may
 * override. The Model's getVerificationCode and getMobile return a Disposable for the running
 * request, while getBindingTelSMS returns nothing.
 */
package cn.com.valbenia.profile.activity.smsVerification

import android.widget.TextView

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface SmsVerificationContract {
    interface View: BaseView {
        fun refreshMobile()
        fun refreshSMSCode()

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getVerificationCode(tvSendCode: TextView)
        abstract fun startCountDown(tvResendCode: TextView)
        abstract fun getBindingTelSMS(userTel: String, phoneCountryCode: String, code: String, type: String)
        open fun getMobile(){}
    }

    interface Model: BaseModel {
        fun getVerificationCode(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
        ): Disposable

        fun getMobile(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<GetMobileBean>
        ): Disposable
        fun getBindingTelSMS(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>)
    }
}
