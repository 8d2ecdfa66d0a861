/*
 * Defines the contract between the same-name account screen's model and presenter. Each Model call
 * takes a request map where one is needed, plus a response callback, and returns a Dismissible for
 * the running request. The Presenter is bound to that Model and to OpenAccountView. Its abstract
 * operations take no arguments, so a subclass must build its own request data.
 */
package cn.com.torrovo.page.user.openSameNameAccount

import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.OpenAccountView
import unnamed.ResponseCallback

interface OpenSameNameAccountContract {

    /**
     * The String-only map on getPlatFormAccountTypeCurrency differs from the Any? maps used by the
     * other calls.
     */
    interface Model: BaseModel {
        fun getPlatFormAccountTypeCurrency(
            map: java.util.HashMap<String, String>,
            baseObserver: ResponseCallback<*>
        ): Dismissible
        fun openSameAccount(
            map: java.util.HashMap<String, Any?>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun accountOpenAccountValidate(
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun sameNameAccountQueryApi(
            map: java.util.HashMap<String, Any?>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun checkNdbPromoApi(
            map: java.util.HashMap<String, Any?>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun exitNdbPromoApi(
            map: java.util.HashMap<String, Any?>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

    }

    /**
     * The generic arguments tie this presenter to the Model above and to OpenAccountView as its
     * view.
     */
    abstract class Presenter: BasePresenter<Model, OpenAccountView>() {

        abstract fun getPlatFormAccountTypeCurrency()

        abstract fun openSameAccount()

        abstract fun accountOpenAccountValidate()

        abstract fun sameNameAccountQueryApi()

        abstract fun checkNdbPromoApi()

        abstract fun exitNdbPromoApi()

    }
}
