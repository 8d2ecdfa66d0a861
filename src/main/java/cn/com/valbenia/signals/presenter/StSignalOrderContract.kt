/*
 * Declares the contract for a signal's order history. The model takes a parameter map to list past
 * deals or to save a user item setting, and each call returns a Disposable. The view receives the
 * listed orders as a mutable list.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface StSignalOrderContract {

    interface View: BaseView{
        fun setAdapterData(data: MutableList<StTradeHistoryOrderData.Data>)
    }
    interface Model: BaseModel {
        /**
         * Both requests take a HashMap<String, Any> of request fields that the caller fills in.
         */
        fun stTradeListDealHistory(map: HashMap<String, Any>,baseObserver: BaseObserver<StTradeHistoryOrderData>): Disposable
        fun userSetItemset(map: HashMap<String, Any>,baseObserver: BaseObserver<BaseData>): Disposable
    }
    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun stTradeListDealHistory(map: HashMap<String, Any>)
        /**
         * Unlike the model call, this takes a single Int, so building the request map from it is
         * left to the implementation.
         */
        abstract fun userSetItemset(value: Int)
    }
}
