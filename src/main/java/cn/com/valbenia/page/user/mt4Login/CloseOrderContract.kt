/*
 * Declares the model, view and presenter roles for closing an order: the presenter builds
 * requests, the model sends them and hands each result to a BaseObserver, and the view shows
 * outcome dialogs or resets the slider.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

interface CloseOrderContract {
    interface Model: BaseModel {
        fun closeOrder(body:RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable

        fun bindMT4Login(body:RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable

        /**
         * Takes a map of parameters rather than a RequestBody, unlike the two trade calls above.
         */
        fun getDialogType(map:HashMap<String, Any>,baseObserver: BaseObserver<InviteJumpData>): Disposable
    }

    interface View: BaseView{
        fun slideReset()

        fun showCloseOrderSuccessDialog(symbol:String,volume:String,type:String,orderNum:String,profit:String)

        fun showCheckDelayDialog(errorInfo:String?)

        fun showGuiDangDialog()

        fun showInviteDialog(pushBean:PushBean?)
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * The default checkDelay of 1 is set here; overriding implementations inherit it and
         * cannot declare a default of their own.
         */
        abstract fun closeOrder(volume: String,checkDelay:Int = 1)

        abstract fun mt4Login(errorInfo:String?)

        abstract fun getDialogType()

    }
}
