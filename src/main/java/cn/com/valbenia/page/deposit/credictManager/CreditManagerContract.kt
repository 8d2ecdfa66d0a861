/*
 * Defines the MVP contract for the card-list screen: the model fetches cards from a parameter map
 * and reports a CreditManagerBean to an observer, returning a Disposable that can cancel the call.
 * The presenter's getCreditList drives that fetch, and the view's showCreditList redraws the list.
 */
package cn.com.valbenia.page.deposit.credictManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.CreditManagerBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface CreditManagerContract {
    interface Model : BaseModel {
        fun getCreditList(map: HashMap<String, Any>, baseObserver: BaseObserver<CreditManagerBean>): Disposable
    }

    interface View : BaseView {
        fun showCreditList()
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getCreditList()
    }
}
