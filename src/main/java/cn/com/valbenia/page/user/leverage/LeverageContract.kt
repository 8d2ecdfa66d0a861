/*
 * Declares the leverage screen's MVP roles. The View shows the loaded leverage and the choice
 * dialog, the Model sends the fetch and save requests, and the Presenter holds the user actions
 * that the View passes on.
 */
package cn.com.valbenia.page.user.leverage

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.leverage.bean.LeverageBean
import io.reactivex.disposables.Disposable

interface LeverageContract {

    interface View : BaseView {
        fun showDialog()

        fun showOldLeverage(currentLeverage: String)
    }

    interface Model : BaseModel {
        /**
         * Each request returns a Disposable so the caller can cancel it, and the result arrives
         * through the observer.
         */
        fun getLeverage(map: HashMap<String, Any>, baseObserver: BaseObserver<LeverageBean>): Disposable

        fun saveLeverage(map: HashMap<String, String>, baseObserver: BaseObserver<BaseBean>): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getLeverage()

        abstract fun saveCurrentLeverage(selectLeverageStr: String, checked: Boolean)

        abstract fun selectLeverage()


    }
}
