/*
 * Declares the MVP contract for an analyses list. The model fetches AnalysesData from a parameter
 * map and returns a Disposable. The presenter offers an initial load, a refresh and a load-more
 * step, and the view is told only to redraw its adapter.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.signals.bean.analyses.AnalysesData

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface AnalysesContract {
    interface Model : BaseModel {
        fun analysesList(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<AnalysesData>
        ): Disposable
    }

    interface View : BaseView {
        fun refreshAdapter()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The flag selects whether a dialog is shown while the list loads.
         */
        abstract fun analysesList(isShowDialog: Boolean)
        abstract fun refreshAnalysesList()
        abstract fun loadMoreAnalysesList()
    }
}
