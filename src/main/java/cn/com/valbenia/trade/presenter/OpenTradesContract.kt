/*
 * Ties the open positions screen's model, view and presenter together: every Model call takes
 * request data plus a BaseObserver and returns a Disposable, and the Presenter is typed over this
 * Model and View through BasePresenter.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Contract of the open positions tab (OpenTradesOrderFragment).
 */
interface OpenTradesContract {
    /**
     * Requests go either as a HashMap of parameters or as a prepared RequestBody; results arrive
     * only through the observer passed in.
     */
    interface Model : BaseModel {
        fun userSetItemset(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable

        fun bindMT4Login(requestBody: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable

        fun tradeOrdersClose(requestBody: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable

        fun inviteJumpData(map: HashMap<String, Any>, baseObserver: BaseObserver<InviteJumpData>): Disposable
    }

    interface View : BaseView {
        fun deletePastOrder(orderBean: ShareOrderBean)

        fun showInviteDialog(pushBean: PushBean)

        fun showCheckDelayDialog(orderBean: ShareOrderBean, errorInfo: String?)

        fun refreshAdapter(state: Boolean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * Takes the order to close and an Int checkDelay; View.showCheckDelayDialog receives an
         * order with a nullable error string, so implementations must accept a null message.
         */
        abstract fun tradeOrdersClose(orderBean: ShareOrderBean, checkDelay: Int)

        abstract fun inviteJumpData()

        abstract fun bindMT4Login()

        abstract fun userSetItemset(value: Int)
    }
}
