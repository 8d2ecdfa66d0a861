/*
 * Declares the presenter, model and view roles for editing the watchlist. The presenter builds the
 * list, adds or deletes a product by list position and name, and saves the list. The model exposes
 * matching calls that take a parameter map, or a request body for the update. Each call returns a
 * Disposable and reports through a BaseObserver.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.OptionalBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface StManageSymbolsContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initAddOptionalData()
        abstract fun addOptionalProd(addPosition: Int, prodName: String)
        abstract fun delOptionalProd(delPosition: Int, prodName: String)
        abstract fun updSTOptionalProd()
    }

    interface Model : BaseModel {
        fun updSTOptionalProd(requestBody: RequestBody, baseObserver: BaseObserver<BaseData>) : Disposable
        fun addOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>) : Disposable
        fun delOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>) : Disposable
        /**
         * Reports OptionalBean, unlike the other three calls, which report BaseData.
         */
        fun getOptionalProdList(map: HashMap<String, Any>, baseObserver: BaseObserver<OptionalBean>) : Disposable
    }

    interface View : BaseView {
        fun refreshAdapter()
    }
}
