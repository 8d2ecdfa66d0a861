/*
 * Declares the MVP contract for a paged events list. The presenter's refresh, load-more and fetch
 * calls all go through one model query. That query takes a parameter map and an EventsData
 * observer and returns a cancellable Disposable. The view's only callback redraws its adapter with
 * no arguments, so the data it shows must already be held elsewhere.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.events.EventsData
import io.reactivex.disposables.Disposable

interface EventsContract {

    interface View: BaseView {

        fun refreshAdapter()

    }

    interface Model: BaseModel {

        //查询事件列表
        fun eventsGetList(map: HashMap<String, Any>,
                          baseObserver: BaseObserver<EventsData>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun refreshEventList()
        abstract fun loadMoreEventList()
        /**
         * isShowDialog 是否显示加载的dialog
         */
        abstract fun eventsGetList(isShowDialog: Boolean)

    }

}
