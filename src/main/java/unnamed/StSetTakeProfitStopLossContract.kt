/*
 * Declares the roles of the copy-trading stop-loss and take-profit screen: the model posts the
 * position update as a request body and returns the call's Disposable, the presenter's update
 * takes no arguments, and the view toggles and adjusts the two inputs and shows the result
 * dialogs.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Contract of the copy-trading stop loss / take profit screen (StSetStopLossTakeProfitActivity).
 */
interface StSetTakeProfitStopLossContract {
    interface Model : BaseModel {
        /**
         * The answer is read as StTradeOrderOpenData.
         */
        fun stTradePositionUpdate(body: RequestBody, baseObserver: BaseObserver<StTradeOrderOpenData>): Disposable
    }

    interface View : BaseView {
        fun setTakeProfit(isChecked: Boolean)

        fun setStopLoss(isChecked: Boolean)

        fun takeProfitChange(selectType: Int, changeCount: Int)

        fun initTakeProfit()

        fun showDealSuccessDialog(dialogTitle: String, orderNumber: String, symbol: String, trades: String, lots: String)

        fun showGuiDangDialog()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun stTradePositionUpdate()
    }
}
