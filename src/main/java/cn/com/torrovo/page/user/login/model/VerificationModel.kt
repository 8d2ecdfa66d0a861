/*
 * Sends verification, password, binding, login and withdrawal requests to the server. Each method
 * builds a call from the API service, passing the caller's parameter map unchanged. It hands that
 * call and the caller's callback to RequestHelper.execute, then returns the callback's
 * Dismissible. The class keeps no state of its own. Results reach the caller only through the
 * callback, and the returned handle is the one tied to that request.
 */
package cn.com.torrovo.page.user.login.model

import cn.com.torrovo.page.user.login.presenter.VerificationContract
import okhttp3.RequestBody
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/**
 * Each endpoint maps to exactly one API service method of a similar name.
 */
class VerificationModel : VerificationContract.Model {

    override fun getVerificationCodeApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        // The request is started before the return, so the handle the caller gets already belongs
        // to a call in flight.
        RequestHelper.execute(ApiService2.getApi().getVerificationCode(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun forgotFundPWDApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().forgotFundPWD(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun getBindingTelSMSApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().getBindingTelSMS(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun bindUserApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().bindUser(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun checkVerificationCodeApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().checkVerificationCode(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun insertFundPWDApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().insertFundPWD(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun pwdLoginApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().pwdLogin(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun goEditPwdApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().goEditPwd(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun updateTelApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().updateTel(map), baseObserver)
        return baseObserver.dismissible
    }

    /**
     * Unlike the other methods, this one takes a prepared RequestBody, which may be null. It also
     * goes through getWithdrawalApi() instead of getApi().
     */
    override fun withdrawal(body: RequestBody?, baseObserver: ResponseCallback<*>): Dismissible {
        RequestHelper.execute(ApiService2.getWithdrawalApi().withdrawal(body), baseObserver)
        return baseObserver.dismissible
    }
}
