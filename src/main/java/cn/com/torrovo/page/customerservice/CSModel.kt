/*
 * Implements the customer-service model. Each method passes one ApiManager request and its
 * callback to RxHelper.subscribe, then returns the callback's disposable, so the caller gets the
 * same handle the callback holds.
 */
package cn.com.torrovo.page.customerservice

import io.reactivex.disposables.Disposable
import unnamed.ApiManager
import unnamed.RequestCallback
import unnamed.RxHelper

class CSModel:CSContract.Model {
    override fun customerServiceGetCustomerServiceDetail(callback: RequestCallback<*>): Disposable {
        RxHelper.subscribe(ApiManager.getInstance().customerServiceGetCustomerServiceDetail(), callback)
        return callback.disposable
    }

    override fun getCSConsult(map: HashMap<String, Any>, callback: RequestCallback<*>): Disposable {
        RxHelper.subscribe(ApiManager.getInstance().getCSConsult(map),callback)
        return callback.disposable
    }

}
