package cn.com.torrovo.page.user.openSameNameAccount

import java.util.HashMap
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.request

/**
 * Each method starts its request on the shared ApiService2 instance before returning. The returned
 * Dismissible comes from the callback, not from the request.
 */
class OpenSameNameAccountModel: OpenSameNameAccountContract.Model {

    override fun getPlatFormAccountTypeCurrency(map: HashMap<String, String>, baseObserver: ResponseCallback): Dismissible {
        ApiService2.getInstance().getPlatFormAccountTypeCurrency(map).request(baseObserver)
        return baseObserver.getDismissible()
    }

    override fun openSameAccount(map: HashMap<String, Any?>, baseObserver: ResponseCallback): Dismissible {
        ApiService2.getInstance().openSameAccount(map).request(baseObserver)
        return baseObserver.getDismissible()
    }

    override fun accountOpenAccountValidate(
        baseObserver: ResponseCallback
    ): Dismissible {
        ApiService2.getInstance().accountOpenAccountValidate().request(baseObserver)
        return baseObserver.getDismissible()
    }

    override fun sameNameAccountQueryApi(
        map: HashMap<String, Any?>,
        baseObserver: ResponseCallback
    ): Dismissible {
        // The service method here is sameNameAccountQuery, not sameNameAccountQueryApi.
        ApiService2.getInstance().sameNameAccountQuery(map).request(baseObserver)
        return baseObserver.getDismissible()
    }

    override fun checkNdbPromoApi(map: HashMap<String, Any?>, baseObserver: ResponseCallback): Dismissible {
        ApiService2.getInstance().checkNdbPromo(map).request(baseObserver)
        return baseObserver.getDismissible()
    }

    override fun exitNdbPromoApi(map: HashMap<String, Any?>, baseObserver: ResponseCallback): Dismissible {
        ApiService2.getInstance().exitNdbPromo(map).request(baseObserver)
        return baseObserver.getDismissible()
    }
}
