/*
 * Bridges the presenter to the HTTP service. Each method takes the matching call from
 * RetrofitHelper's service, passes it with the observer to HttpUtils.loadData, and returns the
 * observer's disposable. The class also implements ChangePwdContract.Model, so one instance can be
 * passed wherever either Model type is expected.
 */
package cn.com.valbenia.page.user.forgotPwdSecond

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangePwdContract
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import io.reactivex.disposables.Disposable

class ForgetPwdSecondModel : ForgetPwdSecondContract.Model, ChangePwdContract.Model {

    override fun goEditPwd(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().goEditPwd(
                map
            ),
            baseObserver
        )
        // The returned disposable is read from the observer, not taken from loadData, so it is
        // whatever the observer holds once loadData returns.
        return baseObserver.disposable
    }

    override fun getMobile(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<GetMobileBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getMobile(
                map
            ),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun getVerificationCode(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
    ): Disposable {
        // The map is forwarded unchanged. The presenter decides which keys are present, including
        // the optional recaptcha entry.
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getForgotPwdVerification(
                map
            ),
            baseObserver
        )
        return baseObserver.disposable
    }
}
