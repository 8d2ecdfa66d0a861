/*
 * Splits the screen into Model, View and Presenter: the presenter, typed on both through
 * BasePresenter, turns the take-profit and stop-loss strings into a model call. The model sends a
 * RequestBody, reports through the BaseObserver it is given and returns a Disposable the caller
 * can dispose.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Contract of the stop loss / take profit screen of an open position (SetStoplossTakeprofitActivity).
 */
interface SetTakeProfitStopLossContract {
    interface Model : BaseModel {
        fun setTakeprofitStoploss(body: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable

        /**
         * Has the same shape as the order call: a request body in, with the BindMT4Bean result
         * going to the observer.
         */
        fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable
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
        abstract fun setTakeprofitStoploss(tp: String, sl: String)

        abstract fun mt4Login(errorInfo: String)
    }
}
