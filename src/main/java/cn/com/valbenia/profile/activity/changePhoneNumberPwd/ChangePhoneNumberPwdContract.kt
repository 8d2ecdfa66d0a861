/*
 * Declares the three roles of the phone change flow: the model sends a request map, the presenter
 * builds that map from the entered values, and the view is told through refreshTel only when the
 * update succeeds.
 */
package cn.com.valbenia.profile.activity.changePhoneNumberPwd

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver

import java.util.HashMap

interface ChangePhoneNumberPwdContract {

    interface Model: BaseModel {
        fun updateTel(map: HashMap<String,Any>, baseObserver: BaseObserver<BaseBean>)
    }

    interface View: BaseView {
        fun refreshTel()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun updateTel(userToken: String,phone:String,password:String,validateCode:String,code:String,
                               countryCode:String)
    }
}
