/*
 * Declares the roles of the copy-trading pending-order edit screen: the view sets up and steps the
 * order price and the take-profit and stop-loss inputs and shows the result dialogs, while the
 * presenter sends the new values through the model as a request body.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.StTradeOrderUpdateData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Contract of the copy-trading pending-order edit screen (StModifyOrderActivity), after
 * ModitifyOrderContract.
 */
interface StModifyOrderContract {
    interface Model : BaseModel {
        fun stTradeOrderUpdate(body: RequestBody, baseObserver: BaseObserver<StTradeOrderUpdateData>): Disposable
    }

    interface View : BaseView {
        fun initTakeProfit()

        fun showGuiDangDialog()

        fun showDealSuccessDialog(dialogTitle: String, orderNumber: String, symbol: String, trades: String, lots: String)

        fun setStopLoss(isChecked: Boolean)

        fun setTakeProfit(isChecked: Boolean)

        fun takeProfitChange(selectType: Int, changeCount: Int)

        fun initAtPrice()

        fun atPriceChange(changeCount: Int)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * Unlike the close and stop-loss presenters, this update is handed the order price, stop
         * loss and take profit as strings.
         */
        abstract fun stTradeOrderUpdate(priceOrder: String, stopLoss: String, takeProfit: String)
    }
}
