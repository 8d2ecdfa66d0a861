/*
 * Declares the three roles of one screen's model-view-presenter setup. The presenter is generic
 * over this Model and View, so a concrete presenter calls Model methods and reports back through
 * the View callbacks. Each Model call takes a request map and a typed observer.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface DemoSynContract {

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract  fun queryDemoAccount()

        abstract fun synDemo(position:Int)

        abstract fun addDemo()
    }

    interface Model : BaseModel {
        /**
         * Each call returns its observer's Disposable, so the caller can hold on to the request.
         */
        fun queryDemoAccount(map:HashMap<String,Any>, baseObserver: BaseObserver<DemoAccountBean>): Disposable

        fun synDemo(map:HashMap<String,Any>, baseObserver: BaseObserver<BaseData>): Disposable

        fun addDemoAccount(map:HashMap<String,Any>, baseObserver: BaseObserver<BaseBean>) : Disposable
    }

    interface View : BaseView {
        fun freshAccount()

        fun addDemoAccountBtn()

        fun goBack()
    }
}
