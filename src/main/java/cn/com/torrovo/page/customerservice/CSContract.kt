/*
 * Declares the customer-service contract: a model that issues two requests, each reporting through
 * a RequestCallback and returning a Disposable, and a presenter that binds that model to CSView.
 */
package cn.com.torrovo.page.customerservice

import io.reactivex.disposables.Disposable
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.CSView
import unnamed.RequestCallback

interface CSContract {
    interface Model : BaseModel {
        fun getCSConsult(map: HashMap<String, Any>, callback: RequestCallback<*>): Disposable
        fun customerServiceGetCustomerServiceDetail(callback: RequestCallback<*>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, CSView>() {
        abstract fun initDepartment()
        abstract fun getChannelKey(isAutoIntoCS:Boolean)
    }
}
