/*
 * Defines the screen's three roles. The View can be told to redraw its banks. The Model runs three
 * server requests, preOrder, getBankList and createOrder, and each returns a Disposable for its
 * call. The Presenter joins them and declares bank loading and two forward steps.
 */
package cn.com.valbenia.page.deposit.payToDay

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.deposit.data.ThaiBanListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface PayToDayContract  {

    interface View : BaseView{
        /**
         * Called to redraw the bank grid after the bank data changes.
         */
        fun freshBank()
    }

    interface Model : BaseModel {

        /**
         * Each request takes its parameters as a map and delivers its result through the observer.
         */
        fun preOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<PayToDayPreOrderBean>): Disposable

        fun getBankList(map: HashMap<String, Any>, baseObserver: BaseObserver<ThaiBanListBean>): Disposable

        fun createOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun getBankList()

        abstract fun goNext()

        abstract fun goApplyOrder()
    }


}
