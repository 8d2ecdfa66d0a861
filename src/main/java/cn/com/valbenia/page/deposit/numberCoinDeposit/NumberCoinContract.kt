/*
 * Declares the MVP contract for the digital-coin deposit screen. The model makes two network
 * calls, create order and pre-order, and each reports to a BaseObserver and returns a Disposable.
 * The presenter exposes goApplyOrder and goNext.
 */
package cn.com.valbenia.page.deposit.numberCoinDeposit

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface NumberCoinContract {
    interface Model : BaseModel {
        fun createOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable
        fun preOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<PayToDayPreOrderBean>): Disposable
    }

    interface View : BaseView

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun goNext()

        /**
         * In this package's presenter, this creates the order and then calls goNext on success.
         */
        abstract fun goApplyOrder()

    }
}
