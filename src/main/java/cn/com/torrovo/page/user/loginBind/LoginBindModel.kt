/*
 * Sends the login-binding requests for the phone-in-use check, code fetch, email binding and
 * third-party phone binding. Each method builds the call from the API service using the given map.
 * It hands the call and the callback to RequestHelper.execute, and returns the callback's
 * Dismissible. The class holds no state.
 */
package cn.com.torrovo.page.user.loginBind

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

class LoginBindModel : LoginBindContract.Model {

    override fun getCodeApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().getCode(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun bindEmailApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().bindEmail(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun phoneIsUsedApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        RequestHelper.execute(ApiService2.getApi().phoneIsUsed(map), baseObserver)
        return baseObserver.dismissible
    }

    override fun thirdpartyBindPhoneApi(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        // Same pattern as the other methods, with the map forwarded unchanged to the third-party
        // phone binding call.
        RequestHelper.execute(ApiService2.getApi().thirdpartyBindPhone(map), baseObserver)
        return baseObserver.dismissible
    }

}
