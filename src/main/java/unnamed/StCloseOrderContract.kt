/*
 * Declares the three roles of the copy-trading close-position screen: the model posts the close as
 * a request body and hands back the call's Disposable, the presenter's close takes no arguments,
 * and the view reports the outcome through its dialogs.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.push.PushBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Contract of the copy-trading close-position screen (StCloseOrderActivity), after
 * CloseOrderContract.
 */
interface StCloseOrderContract {
    interface Model : BaseModel {
        fun stTradePositionClose(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable
    }

    interface View : BaseView {
        fun showCloseOrderSuccessDialog(symbol: String, volume: String, type: String, orderNum: String, profit: String)

        fun showCheckDelayDialog(errorInfo: String?)

        fun showGuiDangDialog()

        /**
         * pushBean is nullable here, unlike the showInviteDialog of StOpenTradesContract.
         */
        fun showInviteDialog(pushBean: PushBean?)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun stTradePositionClose()
    }
}
