/*
 * Defines the MVP contract for the copy-traders discover screen, with three data sets: banners,
 * all signals and the highest list. Each Presenter request has a Model call and a View refresh
 * callback. Model calls return a Disposable and deliver results through a BaseObserver.
 * refreshFinish is separate from the three per-list refreshes.
 */
package cn.com.valbenia.signals.presenter

import android.content.Context
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.StSignalAllDiscoverBean
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean
import cn.com.valbenia.page.st.model.StSignalDiscoverBannerBean
import io.reactivex.disposables.Disposable

interface CopyTradersContract {

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The three strings are the same as the arguments of the Model's bannerList.
         */
        abstract fun getBannerList(imgType: String, userId: String, mt4AccountId: String)
        /**
         * The Presenter takes a Context here, but the Model's allSignal takes only the observer.
         */
        abstract fun allSignal(mContext: Context)
        abstract fun getHighestList()
    }

    interface Model : BaseModel {
        fun allSignal(obj: BaseObserver<StSignalAllDiscoverBean>): Disposable
        fun bannerList(
            imgType: String,
            userId: String,
            mt4AccountId: String,
            obj: BaseObserver<StSignalDiscoverBannerBean>
        ): Disposable

        fun highestList(obj: BaseObserver<StSignalDiscoverHighestBean>): Disposable
    }

    /**
     * There is one refresh callback per data set. refreshFinish is separate, so the view can end
     * its loading state on its own.
     */
    interface View : BaseView {
        fun refreshBanner()
        fun refreshSignal()
        fun refreshHighest()
        fun refreshFinish()
    }
}
