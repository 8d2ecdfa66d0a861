/*
 * Declares the model, view and presenter roles for the order history screen: the presenter loads
 * history through the model, and the view is told to show the data and to finish a refresh.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.trade.bean.OrderHistoryBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

interface OrderHistoryContract {
    interface Model: BaseModel {
        fun getHistory(body: RequestBody, baseObserver: BaseObserver<OrderHistoryBean>): Disposable
    }

    interface View: BaseView {
        fun showCustomerSelected()

        fun showHistoryData()

        fun finishRefresh()
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * Both selectDate and getHistory take an isShowDialog flag chosen by the caller.
         */
        abstract fun selectDate(isShowDialog:Boolean)

        abstract fun getHistory(isShowDialog:Boolean)

        abstract fun clearData()

        abstract fun reconnect()

        abstract fun dismissDateDialog()
    }
}
