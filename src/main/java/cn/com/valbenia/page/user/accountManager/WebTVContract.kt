/*
 * Declares the MVP contract for a paged web TV video list. The presenter keeps a next-page token:
 * updateNextPageToken stores it and loadMoreTVList asks for the following page. The model query
 * takes a parameter map and a YtVideoBean observer and returns a Disposable. The view learns from
 * one boolean whether more pages remain.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.webtv.bean.YtVideoBean
import io.reactivex.disposables.Disposable

interface WebTVContract {

    interface View: BaseView {
        fun refreshAdapter(isNoMoreData: Boolean)
    }

    interface Model: BaseModel {

        fun queryWebTVList(map: HashMap<String, Any>,
                              baseObserver: BaseObserver<YtVideoBean>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun refreshTVList()
        /**
         * The token is a String given from outside, so the caller must supply the value from the
         * latest page before asking for more.
         */
        abstract fun updateNextPageToken(token: String)
        abstract fun loadMoreTVList()
        abstract fun queryWebTVList(isShowDialog: Boolean)

    }

}
