/*
 * Ties the security-code screen's MVP parts together. The presenter builds request maps and passes
 * each one with an observer to one of the Model's two calls, then reports back through the View's
 * showMobile and proceedNextPage.
 */
package cn.com.valbenia.profile.activity.setSecurityCode

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean

import java.util.HashMap

interface SetSecurityCodeContract {

    interface Model : BaseModel {
        fun getMobile(map: HashMap<String, Any>, baseObserver: BaseObserver<GetMobileBean>)
        fun getBindingTelSMS(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>)
    }

    interface View : BaseView {
        fun showMobile()
        fun proceedNextPage()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getMobile()
        /**
         * type is the SMS purpose string the activity picks, either "5" or "6".
         */
        abstract fun getBindingTelSMS(
            userTel: String,
            phoneCountryCode: String,
            code: String,
            type: String
        )
    }

}
