/*
 * Declares the presenter, model and view roles for fetching an account's follow history. The model
 * returns a Disposable for the request and delivers StFollowHistoryOrderData to the observer, and
 * the view only redraws.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import io.reactivex.disposables.Disposable

interface StCopyTradingContract {

    abstract class Presenter : BasePresenter<Model,View>() {

        abstract fun stAccountListFollowerHistory(accountId: String)

    }

    interface Model : BaseModel {

        fun stAccountListFollowerHistory(accountId : String, baseObserver: BaseObserver<StFollowHistoryOrderData>) : Disposable

    }

    interface View : BaseView {

        fun refreshAdapter()

    }

}
