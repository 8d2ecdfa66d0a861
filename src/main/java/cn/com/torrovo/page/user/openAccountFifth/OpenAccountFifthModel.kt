/*
 * Implements the step's Model requests on top of OpenAccountCacheModel. Each method passes the
 * matching ApiService2 call and the callback to RequestHelper.subscribe, then returns the
 * callback's disposable. saveRealInfo is not defined in this class, so this concrete class
 * inherits its implementation from OpenAccountCacheModel.
 */
package cn.com.torrovo.page.user.openAccountFifth

import cn.com.torrovo.page.user.openAccountFirst.OpenAccountCacheModel
import okhttp3.MultipartBody
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

class OpenAccountFifthModel : OpenAccountCacheModel(), OpenAccountFifthContract.Model {
    override fun getRealInfo(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback,
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getRealInfo(map), baseObserver)
        // The handle is read only after subscribe has been given this callback.
        return baseObserver.disposable
    }

    override fun registerRealAccount(
        map: HashMap<String, Any>,
        baseObserver: ResponseCallback,
    ): Dismissible {
        // Follows the same subscribe-then-return pattern, with the account registration
        // parameters.
        RequestHelper.subscribe(ApiService2.getInstance().registerRealAccount(map), baseObserver)
        return baseObserver.disposable
    }

    override fun uploadFile(
        body: MultipartBody,
        baseObserver: ResponseCallback,
    ): Dismissible {
        // The multipart body is passed to the upload call as given, with no changes here.
        RequestHelper.subscribe(ApiService2.getInstance().uploadFile(body), baseObserver)
        return baseObserver.disposable
    }
}
