/*
 * Defines the MVP contract for this screen. The Model makes two network calls, each taking a
 * string parameter map and an observer and returning a Disposable. The View exposes the callbacks
 * the presenter drives. The Presenter base ties Model to View and declares the fetch and submit
 * steps.
 */
package cn.com.valbenia.page.user.openSameNameAccount

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface OpenSameNameAcountContract {
    interface Model : BaseModel {

        fun getSameNameAcountInfo(map: HashMap<String, String>, baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable
        fun openSameAcount(map: HashMap<String, String>, baseObserver: BaseObserver<BaseBean>): Disposable
    }

    interface View : BaseView {
        fun showOpenSuccessDialog()
        fun showErrorMsg(showError: Boolean)
        fun showAcountTypeDialog()
        fun showCurrencyDialog()
        fun initDropList()
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getSameNameAcountInfo()
        /**
         * checked carries the agreement checkbox state from the activity.
         */
        abstract fun openSameAcount(checked: Boolean)
    }
}
