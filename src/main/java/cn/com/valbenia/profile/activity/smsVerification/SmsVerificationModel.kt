/*
 * Sends the screen's three network requests, each by handing a call from RetrofitHelper's HTTP
 * service and the caller's observer to HttpUtils.loadData. The observer receives the response. The
 * verification-code and mobile requests return that observer's disposable so the caller can
 * dispose of the subscription. The binding-SMS request returns nothing, so its subscription is
 * reachable only through the observer the caller passed in.
 */
package cn.com.valbenia.profile.activity.smsVerification

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class SmsVerificationModel: SmsVerificationContract.Model {
    override fun getVerificationCode(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getForgotPwdVerification(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun getMobile(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<GetMobileBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getMobile(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getBindingTelSMS(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTelSMS(map), baseObserver)
    }
}
