/*
 * Defines the MVP contract for the mobile-number screen. The Model sends the SMS binding request
 * as a parameter map and the restriction-message request as a request body, each reporting to a
 * ResponseCallback. The Presenter exposes the two calls the activity makes with plain values.
 */
package cn.com.torrovo.profile.activity.updateMobileNumber

import okhttp3.RequestBody
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.ResponseCallback
import unnamed.UpdateMobileNumberView

interface UpdateMobileNumberContract {

    interface Model : BaseModel {
        fun getBindingTelSMSApi(
            map: java.util.HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        )

        fun getWithdrawRestrictionMsgApi(body: RequestBody?, baseObserver: ResponseCallback<*>)

    }

    abstract class Presenter : BasePresenter<Model, UpdateMobileNumberView>() {

        abstract fun getBindingTelSMSApi(
            userTel: String,
            userPassword: String,
            type: String,
            validateCode: String
        )

        abstract fun getWithdrawRestrictionMsgApi(type: Int)

    }

}
