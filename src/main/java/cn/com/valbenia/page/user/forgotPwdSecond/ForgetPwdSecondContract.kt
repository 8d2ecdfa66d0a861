/*
 * Defines the contract for the second forgot-password step, built on the shared MVP base types.
 * The Model issues network requests that report through a BaseObserver and return a Disposable.
 * The View exposes UI hooks. The Presenter, typed as BasePresenter<Model, View>, validates input,
 * requests verification codes and runs the resend countdown.
 */
package cn.com.valbenia.page.user.forgotPwdSecond

import android.widget.EditText
import android.widget.ImageView
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import io.reactivex.disposables.Disposable

interface ForgetPwdSecondContract {

    /**
     * Each request takes its parameters as a map and its result handler as an observer, and hands
     * back a Disposable for the caller to keep.
     */
    interface Model: BaseModel {
        fun getMobile(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<GetMobileBean>
        ): Disposable

        fun goEditPwd(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun getVerificationCode(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
        ): Disposable
    }

    interface View: BaseView {
        fun back()
        fun showOrHiddenPwd(editText: EditText, imageView: ImageView)
        fun showFacebookInfo()
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * verificationCode is nullable, so implementations must check it before reading it.
         */
        abstract fun goEditPwd(pwd: String, pwdAgain: String, verificationCode: String?)
        abstract fun getVerificationCode()
        /**
         * initSendCodeUtil has to run before startSendCodeUtil or stopSendCodeUtil, because those
         * two act on the timer it creates.
         */
        abstract fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener)
        abstract fun startSendCodeUtil()
        abstract fun stopSendCodeUtil()
        abstract fun initFacebookInfo()
    }
}
