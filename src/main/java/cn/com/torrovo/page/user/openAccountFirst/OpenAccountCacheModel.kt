/*
 * Implements the account-opening model by sending each request through a shared API service and
 * handing the caller back a cancellation handle. Every method follows the same two steps. It
 * builds the call from ApiService2's instance using the given parameter map, and subscribes it to
 * the caller's ResponseCallback through RequestHelper. It then returns the Dismissible taken from
 * that same callback. The model holds no fields, so one instance can serve any number of calls.
 */
package cn.com.torrovo.page.user.openAccountFirst

import java.util.HashMap

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/**
 * Declared open so screens can supply a subclass that overrides individual requests.
 */
open class OpenAccountCacheModel : OpenAccountCacheContract.Model {
    override fun getRealInfo(
        hashMap: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        // The parameter map is passed to the API call as given; this method adds no keys of its
        // own.
        RequestHelper.subscribe(ApiService2.getInstance().getRealInfo(hashMap), baseObserver)
        // The returned handle comes from the callback that was just subscribed, so it belongs to
        // this request and not to the model.
        return baseObserver.dismissible()
    }

    override fun saveRealInfo(
        hashMap: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().saveRealInfo(hashMap), baseObserver)
        return baseObserver.dismissible()
    }

    /**
     * Like the other lookup requests, this takes string-only parameters, unlike the real-info and
     * email calls.
     */
    override fun getSelectData(
        hashMap: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getSelectData(hashMap), baseObserver)
        return baseObserver.dismissible()
    }

    override fun checkEmail(
        hashMap: HashMap<String, Any>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().checkEmail(hashMap), baseObserver)
        return baseObserver.dismissible()
    }

    override fun getEmploymentData(
        hashMap: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getEmploymentData(hashMap), baseObserver)
        return baseObserver.dismissible()
    }

    override fun getFinanceData(
        hashMap: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getFinanceData(hashMap), baseObserver)
        return baseObserver.dismissible()
    }

    override fun getPlatFormAccountTypeCurrency(
        hashMap: HashMap<String, String>,
        baseObserver: ResponseCallback
    ): Dismissible {
        RequestHelper.subscribe(ApiService2.getInstance().getPlatFormAccountTypeCurrency(hashMap), baseObserver)
        return baseObserver.dismissible()
    }
}
