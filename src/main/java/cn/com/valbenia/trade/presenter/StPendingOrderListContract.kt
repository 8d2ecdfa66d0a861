/*
 * Declares the three roles of the pending-order list: the view callbacks the presenter drives, the
 * presenter operations the screen invokes, and the model requests. Each model request takes a
 * BaseObserver for its response and returns a Disposable. The model covers listing orders,
 * cancelling a position and binding an MT4 login.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface StPendingOrderListContract {
    interface View : BaseView {
        /**
         * Calling this without an argument asks for a full refresh, because isFreshAll defaults to
         * true.
         */
        fun showPendingOrder(isFreshAll: Boolean = true)

        fun showDeleteSuccessDialog()

        fun showDeleteDialog()

        fun showGuiDangDialog()

        fun finishRefresh()

        fun goChangeOrder()

        fun showPendingMenuDialog(position: Int)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun stTradeListOrder(isShowDialog: Boolean)

        abstract fun stTradePositionCancel()

        abstract fun mt4Login(errorInfo: String?)

        abstract fun reconnect()
    }

    interface Model : BaseModel {
        /**
         * Takes the token, order type and portfolio id as plain strings, unlike the other two
         * calls, which take a prepared RequestBody.
         */
        fun stTradeListOrder(
            stToken: String,
            orderType: String,
            portfolioID: String,
            baseObserver: BaseObserver<StTradeListOrderData>
        ): Disposable

        fun stTradePositionCancel(
            body: RequestBody,
            baseObserver: BaseObserver<BaseData>
        ): Disposable

        fun bindMT4Login(
            body: RequestBody,
            baseObserver: BaseObserver<BindMT4Bean>
        ): Disposable
    }
}
