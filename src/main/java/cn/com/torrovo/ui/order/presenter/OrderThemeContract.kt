/*
 * Groups the model, view and presenter contracts for the order theme screen. The presenter's
 * parameterless request builds its own parameters, calls the model, and notifies the view through
 * onStockListLoaded.
 */
package cn.com.torrovo.ui.order.presenter

import io.reactivex.disposables.Disposable
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.BaseObserver

class OrderThemeContract {

    /**
     * Each method takes a request map and an observer of any result type, and returns a Disposable
     * for cancelling the call.
     */
    interface Model: BaseModel {
        /**
         * 获取达标账户重置费用列表
         */
        fun accountBalanceCheckReset(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable

        /**
         * 负余额重置账户费用列表
         */
        fun accountBalanceNegativeReset(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable

        /**
         * 股票活动-活动列表查询
         */
        fun stockActivityStockListDetail(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable
    }

    interface View {
        /**
         * 加载股票橱窗的数据
         */
        fun onStockListLoaded()
    }

    /**
     * BasePresenter binds this presenter to Model and View.
     */
    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * 股票活动-活动列表查询
         */
        abstract fun stockActivityStockListDetail()
    }
}
