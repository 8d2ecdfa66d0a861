/*
 * Declares the watchlist-management contract. The Model runs each watchlist request from a
 * parameter map and an observer, the View exposes only an adapter refresh, and the Presenter links
 * them through BasePresenter.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.OptionalBean
import io.reactivex.disposables.Disposable

interface ManageSymbolsContract {

    /**
     * Every call returns the Disposable of the started request, so a caller can keep it and cancel
     * the request.
     */
    interface Model : BaseModel {

        /**
         * 自选品种列表
         */
        fun getOptionalProdList(map: HashMap<String, Any>, baseObserver: BaseObserver<OptionalBean>): Disposable
        /**
         * 批量自选_修改
         */
        fun updOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable
        /**
         * 自选_删除
         */
        fun delOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable
        /**
         * 自选_添加
         */
        fun addOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable
    }

    interface View : BaseView {
        /**
         * 刷新适配器
         */
        fun refreshAdapter()
    }

    /**
     * Add and delete take a position plus a product name, while updOptionalProd and
     * initAddOptionalData take no arguments, so implementations must work from state they hold.
     */
    abstract class Presenter : BasePresenter<Model, View>() {

        /**
         * 自选品种列表
         */
        abstract fun getOptionalProdList()
        /**
         * 批量自选_修改
         */
        abstract fun updOptionalProd()
        /**
         * 自选_删除
         */
        abstract fun delOptionalProd(delPosition: Int, prodName: String)
        /**
         * 自选_添加
         */
        abstract fun addOptionalProd(addPosition: Int, prodName: String)
        /**
         * 初始化待添加的自选品种列表
         */
        abstract fun initAddOptionalData()
    }
}
