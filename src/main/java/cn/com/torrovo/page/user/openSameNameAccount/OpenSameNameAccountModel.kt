/*
 * Each method forwards its map to the matching ApiService2 endpoint, starts it with request, and
 * returns the callback's dismissible handle. The model holds no state and does not read responses;
 * results reach the caller only through the callback it passed in. Several endpoint names differ
 * from the method names, such as openSameAccount calling applyTradeAccount and checkNdbPromoApi
 * calling isParticipating.
 */
package cn.com.torrovo.page.user.openSameNameAccount

import java.util.HashMap
import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.request

class OpenSameNameAccountModel: OpenSameNameAccountContract.Model {

    override fun getPlatFormAccountTypeCurrency(map: HashMap<String, String>, baseObserver: ResponseCallback<*>): Dismissible {
        ApiService2.getInstance().getPlatFormAccountTypeCurrency(map).request(baseObserver)
        return baseObserver.dismissible
    }

    override fun openSameAccount(map: HashMap<String, Any?>, baseObserver: ResponseCallback<*>): Dismissible {
        // The cast to HashMap<String, Any> is unchecked at runtime because of generic erasure, so
        // the same map goes through with any null values still in it.
        ApiService2.getInstance().applyTradeAccount(map as HashMap<String, Any>).request(baseObserver)
        return baseObserver.dismissible
    }

    override fun accountOpenAccountValidate(
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        // This call takes no request map.
        ApiService2.getInstance().openAccountValidate().request(baseObserver)
        return baseObserver.dismissible
    }

    override fun sameNameAccountQueryApi(
        map: HashMap<String, Any?>,
        baseObserver: ResponseCallback<*>
    ): Dismissible {
        ApiService2.getInstance().sameNameAccountQuery(map as HashMap<String, Any>).request(baseObserver)
        return baseObserver.dismissible
    }

    override fun checkNdbPromoApi(map: HashMap<String, Any?>, baseObserver: ResponseCallback<*>): Dismissible {
        ApiService2.getInstance().isParticipating(map as HashMap<String, Any>).request(baseObserver)
        return baseObserver.dismissible
    }

    override fun exitNdbPromoApi(map: HashMap<String, Any?>, baseObserver: ResponseCallback<*>): Dismissible {
        ApiService2.getInstance().manualExitActivity(map as HashMap<String, Any>).request(baseObserver)
        return baseObserver.dismissible
    }
}
