/*
 * Defines the MVP roles for fetching and showing a CSConsultBean. The Model sends the request
 * through a BaseObserver and returns its Disposable, the View renders the bean, and init on the
 * Presenter starts the flow.
 */
package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean

import io.reactivex.disposables.Disposable

interface CSContract {
    interface Model: BaseModel {
        fun getCSConsult(map: HashMap<String, Any>, baseObserver: BaseObserver<CSConsultBean>): Disposable
    }

    interface View: BaseView {
        fun renderView(bean: CSConsultBean?)
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun init()
    }
}
