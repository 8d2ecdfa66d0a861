/*
 * Declares the model, view and presenter roles for modifying an order's take profit, stop loss and
 * pending price, where the model sends requests to observers and the view updates checkboxes,
 * counters and result dialogs.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

interface ModitifyOrderContract {
    interface Model: BaseModel {
        fun moditifyOrder(body:RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable

        fun bindMT4Login(body:RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable
    }

    interface View: BaseView {
        fun initTakeProfit()

        fun showGuiDangDialog()

        fun showDealSuccessDialog(dialogTitle:String, orderNumber:String, symbol:String, trades:String, lots:String)

        fun setStopLoss(isChecked: Boolean)

        fun setTakeProfit(isChecked: Boolean)

        fun takeProfitChange(selectType: Int, changeCount: Int)

        /**
         * initAtPrice and atPriceChange have empty default bodies, so a view implementation may
         * leave them out; every other view method must be implemented.
         */
        fun initAtPrice(){}

        fun atPriceChange(changeCount: Int){}
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun moditifyOrder(tp: String, sl: String, pendingPrice: String)

        abstract fun mt4Login(errorInfo:String?)
    }
}
