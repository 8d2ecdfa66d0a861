/*
 * Defines the MVP contract for the new-order screen. View declares callbacks for changing volume,
 * take profit, stop loss and price, and for showing dialogs. Presenter declares the actions the
 * screen can trigger. Model declares network calls that each take a request body, an account id or
 * a map together with a BaseObserver, and return the Disposable. Presenter is bound to this Model
 * and View through BasePresenter.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.StFirstNewOrderData
import cn.com.valbenia.page.st.bean.StNewOrderData
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

interface NewOrderContract {
    interface View : BaseView {

        fun volumeChange(selectType : Int)

        fun setStopLoss(isChecked : Boolean)

        fun setTakeProfit(isChecked : Boolean)

        fun takeProfitChange(selectType : Int, changeCount : Int)

        fun atPriceChange(changeCount : Int)

        fun showPrice()

        fun initVolume()

        fun initTakeProfit()

        fun atPriceButtonChange()

        /**
         * All five parameters are Strings, so swapped arguments still compile; callers must keep
         * this exact order.
         */
        fun showDealSuccessDialog(
            symbol: String,
            volume: String,
            type: String,
            orderNum: String,
            orderorPending: String
        )

        fun initEditProdBg()

        fun showFundLackDialog()

        fun showStNewOrderFollowDialog()

        /**
         * errorInfo may be null and is passed through unchanged.
         */
        fun showCheckDelayDialog(errorInfo: String?)

        fun showGuiDangDialog()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun mt4Login(errorInfo: String?)
        /**
         * When callers omit checkDelay it is 1; overrides inherit this default and cannot
         * redeclare it.
         */
        abstract fun createOrder(volume: String, tp: String, sl: String, checkDelay: Int = 1)
        /**
         * Same checkDelay default as createOrder.
         */
        abstract fun pendingOrder(volume: String, tp: String, sl: String, pendingPrice : String, checkDelay: Int = 1)
        abstract fun stAccountIsFirstTimeTradePage()
        abstract fun stTradeOrderOpen()
        abstract fun stTradePositionOpen()
        abstract fun stSignalStop()
        abstract fun stSignalUpgrade()
    }

    interface Model : BaseModel {
        fun bindMT4Login(
            body: RequestBody,
            baseObserver: BaseObserver<BindMT4Bean>
        ): Disposable

        fun createOrder(
            body: RequestBody,
            baseObserver: BaseObserver<NewOrderBean>
        ): Disposable

        fun stTradeOrderOpen(
            body: RequestBody,
            baseObserver: BaseObserver<StTradeOrderOpenData>
        ): Disposable


        fun pendingOrder(
            body: RequestBody,
            baseObserver: BaseObserver<NewOrderBean>
        ): Disposable

        /**
         * This call takes the account id directly rather than a request body, and the id may be
         * null.
         */
        fun stAccountIsFirstTimeTradePage(accountId: String?, baseObserver: BaseObserver<StFirstNewOrderData>): Disposable

        fun stTradePositionOpen(
            body: RequestBody,
            baseObserver: BaseObserver<StNewOrderData>
        ): Disposable

        fun stSignalStop(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable

        fun stSignalUpgrade(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable

        /**
         * No Presenter action in this contract corresponds to these two calls; this one takes a
         * request body while updOptionalProd takes a map.
         */
        fun updSTOptionalProd(requestBody: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable

        fun updOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable
    }
}
