/*
 * Declares the model, view and presenter contract for a screen that queries an audit status by
 * token. The model reports through a BaseObserver and returns a Disposable for the pending call.
 */
package cn.com.valbenia.page.accountOpen.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import io.reactivex.disposables.Disposable

class CompleteVerificationContract {
    //Model 层定义接口，外部只需关注 Model 返回的数据，无需关注内部细节
    interface Model : BaseModel {
        fun getAuditStatus(token: String, baseObserver: BaseObserver<AuditStatusDataBean>): Disposable
    }

    //View 层定义接口，外部只需关注 View 层显示的数据，无需关注内部细节
    interface View : BaseView {
        fun initAccountView()
    }

    //Presenter 层定义抽象类，外部只需关注 View 层数据的获取，无需关注内部细节
    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * Takes no arguments, so an implementation must supply the token that Model.getAuditStatus
         * needs.
         */
        abstract fun getAuditStatus()
    }
}
