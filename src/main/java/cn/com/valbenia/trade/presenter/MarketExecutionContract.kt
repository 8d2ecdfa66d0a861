/*
 * Declares the MVP contract for placing market and pending orders: the screen callbacks a View
 * provides, the Model network calls, and the abstract Presenter operations that connect them. Each
 * Model call takes a prepared RequestBody and a BaseObserver, and returns a Disposable for the
 * request.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface MarketExecutionContract {

    interface View: BaseView {

        fun initVolume()

        fun initTakeProfit()

        fun volumeChange(selectType: Int)

        fun takeProfitChange(selectType: Int, changeCount: Int)

        fun showFundLackDialog()

        fun showCheckDelayDialog(errorInfo: String?)

        fun showGuiDangDialog()

        fun showPrice()

        fun setTakeProfit(isChecked: Boolean)

        fun setStopLoss(isChecked: Boolean)

        fun slideReset()

        fun showDealSuccessDialog(symbol: String, volume: String, type: String,orderNum:String,orderorPending:String)

        /**
         * These three have empty default bodies, so a View may skip them.
         */
        fun selectLimitStop(type: Int) {}

        fun atPriceChange(changeCount: Int) {}

        fun atPriceButtonChange() {}
    }

    /**
     * Each call reports its result through the given observer and returns the Disposable so the
     * caller can cancel it.
     */
    interface Model: BaseModel {
        fun createOrder(
            body: RequestBody,
            baseObserver: BaseObserver<NewOrderBean>
        ): Disposable

        fun pendingOrder(
            body: RequestBody,
            baseObserver: BaseObserver<NewOrderBean>
        ): Disposable

        fun bindMT4Login(
            body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>
        ): Disposable
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * checkDelay defaults to 1 when callers leave it out; volume, tp and sl are passed as
         * strings.
         */
        abstract fun createOrder(
            volume: String,
            tp: String,
            sl: String,
            checkDelay: Int = 1
        )

        /**
         * Same as createOrder, with the pending price added before checkDelay.
         */
        abstract fun pendingOrder(
            volume: String,
            tp: String,
            sl: String,
            pendingPrice: String,
            checkDelay: Int = 1
        )

        abstract fun mt4Login(errorInfo: String?)

    }
}
