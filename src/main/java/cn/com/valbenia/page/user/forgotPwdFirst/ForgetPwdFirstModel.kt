/*
 * Sends the forgot-password verification requests. Each method builds an observable from the
 * Retrofit service using the caller's parameter map. It passes that observable and the observer to
 * HttpUtils.loadData, then returns the observer's disposable.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class ForgetPwdFirstModel : ForgetPwdFirstContract.Model {
    override fun getVerificationCode(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
    ): Disposable {
        val observable = RetrofitHelper.getHttpService().getForgotPwdVerification(map)

        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun getVerificationCodeEmail(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        // Follows the same flow as getVerificationCode, but the result is typed as a plain
        // BaseBean, so only the base response reaches the observer.
        val observable = RetrofitHelper.getHttpService().getForgotPwdVerificationEmail(map)

        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
