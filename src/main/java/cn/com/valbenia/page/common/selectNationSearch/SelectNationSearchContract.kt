/*
 * Defines the search screen's MVP pieces: the presenter's goSearch takes a keyword, the model
 * sends a query map to the server with an observer, and the view redraws through updateListData.
 */
package cn.com.valbenia.page.common.selectNationSearch

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.common.selectNation.bean.NationListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface SelectNationSearchContract {
    interface Model : BaseModel {
        fun goSearch(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<NationListBean>
        ): Disposable
    }

    interface View : BaseView {
        fun updateListData()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun goSearch(keyWord: String)
    }
}
