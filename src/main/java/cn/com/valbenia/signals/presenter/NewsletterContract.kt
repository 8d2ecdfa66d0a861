/*
 * Declares the MVP contract for the newsletter list. The model returns the Disposable of its
 * request, and the presenter exposes refresh, load-more and a direct fetch. The view receives
 * either the items with a refresh state or a bare failure call.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import io.reactivex.disposables.Disposable

interface NewsletterContract {
    interface View : BaseView {
        /**
         * 刷新
         */
        fun refreshAdapter(objList: ArrayList<PuNewsletterData.Obj>, refreshState: Int)

        /**
         * 失敗
         */
        fun refreshAdapter()
    }

    interface Model : BaseModel {

        /**
         * newsletter list
         */
        fun puNewsletterList(map: HashMap<String, Any>, baseObserver: BaseObserver<PuNewsletterData>): Disposable
    }

    /**
     * Concrete presenters get mModel and mView from BasePresenter typed with these two interfaces.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun refreshNewsLetterList()
        abstract fun loadMoreNewsLetterList()
        abstract fun newsLetterList(isShowDialog: Boolean)
    }
}
