/*
 * Forwards each contract call to the network layer: the binding map goes to ApiService2.getApi()
 * and the restriction body to ApiService2.rawService(), and both attach the caller's callback
 * through request.
 */
package cn.com.torrovo.profile.activity.updateMobileNumber

import okhttp3.RequestBody
import unnamed.ApiService2
import unnamed.ResponseCallback
import unnamed.request

class UpdateMobileNumberModel : UpdateMobileNumberContract.Model {

    override fun getBindingTelSMSApi(
        map: java.util.HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ) {
        ApiService2.getApi().getBindingTelSMS(map).request(baseObserver)
    }

    override fun getWithdrawRestrictionMsgApi(body: RequestBody?, baseObserver: ResponseCallback<*>) {
        ApiService2.rawService().getWithdrawRestrictionMsg(body).request(baseObserver)
    }

}
