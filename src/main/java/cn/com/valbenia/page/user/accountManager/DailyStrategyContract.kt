/*
 * Declares the MVP contract for a paged list of daily strategy newsletters. The presenter offers
 * refresh, load-more and fetch operations, plus a call that adds a record for one newsletter id.
 * It works through the model and hands results to the view. Each model call takes a request
 * parameter map and an observer for the typed result, and returns a Disposable so the request can
 * be cancelled while still running.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.newsletter.NewsLetterData
import cn.com.valbenia.home.bean.newsletter.NewsLetterObjData
import io.reactivex.disposables.Disposable

interface DailyStrategyContract {

    interface View: BaseView {

        //刷每日策列表
        fun refreshAdapter(objList: ArrayList<NewsLetterObjData>, refreshState: Int)


        fun refreshAdapter()
    }

    interface Model: BaseModel {

        fun newsLetterList(map: HashMap<String, Any>,
                           baseObserver: BaseObserver<NewsLetterData>
        ): Disposable

        fun newsLetterAddrecord(map: HashMap<String, Any>,
                                baseObserver: BaseObserver<BaseBean>
        ): Disposable

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun refreshNewsLetterList()
        abstract fun loadMoreNewsLetterList()
        /**
         * isShowDialog 是否显示加载的dialog
         */
        abstract fun newsLetterList(isShowDialog: Boolean)
        abstract fun newsLetterAddrecord(newsId: String)

    }

}
