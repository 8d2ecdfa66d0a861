/*
 * Defines the change-password contract between the model, view and presenter. The Model runs three
 * requests; each takes a parameter map and a BaseObserver and returns its Disposable. The
 * Presenter declares the code request, the password submit and the countdown as abstract.
 * getMobile has an empty default body.
 */
package cn.com.valbenia.profile.activity.changeLoginPWD

import android.widget.TextView

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean

import io.reactivex.disposables.Disposable

/**
 * profile - changePassword
 */
interface ChangePwdContract {
    interface Model : BaseModel {
        /**
         * This map takes Any values, unlike the String maps used by the other two requests.
         */
        fun getMobile(map: HashMap<String, Any>, baseObserver: BaseObserver<GetMobileBean>): Disposable
        fun goEditPwd(map: HashMap<String, String>, baseObserver: BaseObserver<BaseBean>): Disposable
        fun getVerificationCode(map: HashMap<String, String>, baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>): Disposable
    }

    interface View : BaseView {
        fun checkPasswordIfEmpty(): Boolean
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getVerificationCode(tvSendCode: TextView)
        abstract fun goEditPwd(pwd: String?, pwdAgain: String?, verificationCode: String?)
        abstract fun startCountDown(tvResendCode: TextView)
        open fun getMobile(){

        }
    }
}
