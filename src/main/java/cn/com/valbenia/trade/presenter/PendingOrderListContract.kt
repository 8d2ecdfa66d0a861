/*
 * Declares the MVP contract for the pending-order list. The View redraws the list, opens the item
 * menu and the change, delete, delete-success and archive dialogs, and stops refreshing. The
 * abstract Presenter fetches, deletes, retries and logs in, and the Model's three calls each take
 * a prepared RequestBody and a BaseObserver and return a Disposable.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface PendingOrderListContract {
    /**
     * showPendingOrder's isFreshAll defaults to true, so a caller that omits it asks for a full
     * refresh.
     */
    interface View : BaseView {
        /**
         * 刷新挂单数据
         */
        fun showPendingOrder(isFreshAll: Boolean = true)

        /**
         * 展示挂单右侧的菜单dialog
         */
        fun showPendingMenuDialog(position: Int)

        /**
         * 跳转到修改订单界面
         */
        fun goChangeOrder()

        /**
         * 展示删除挂单的dialog
         */
        fun showDeleteDialog()

        /**
         * 展示删除成功的dialog
         */
        fun showDeleteSuccessDialog()

        /**
         * 展示归档的dialog
         */
        fun showGuiDangDialog()

        /**
         * 停止刷新
         */
        fun finishRefresh()
    }

    /**
     * Bound to this contract's Model and View through BasePresenter's type parameters.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getPendingOrder(isShowDialog: Boolean)

        /**
         * 重连
         */
        abstract fun reconnect()

        /**
         * 删除挂单
         */
        abstract fun deletePendingOrder()

        /**
         * errorInfo is nullable, so an implementation must handle a call with no error text.
         */
        abstract fun mt4Login(errorInfo: String?)
    }

    /**
     * Each call returns the Disposable of its request, so the caller can hold it or dispose of it.
     */
    interface Model : BaseModel {
        fun getPendingOrder(body: RequestBody, baseObserver: BaseObserver<TradeRecordsData>): Disposable

        fun deletePendingOrder(body: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable

        fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable
    }
}
