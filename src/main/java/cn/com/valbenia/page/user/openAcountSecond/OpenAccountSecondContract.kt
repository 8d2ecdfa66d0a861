/*
 * Declares the MVP contract for the second account-opening step. The model fetches and saves
 * real-account info, each call taking a parameter map and an observer and returning an optional
 * Disposable. The view combines BaseView with the cache view, and the presenter extends the cache
 * presenter.
 */
package cn.com.valbenia.page.user.openAcountSecond

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean

import io.reactivex.disposables.Disposable

interface OpenAccountSecondContract {
    interface Model : BaseModel {
        fun getRealInfo(map: HashMap<String, Any>, subscriber: BaseObserver<RealAccountCacheBean>): Disposable?

        fun saveRealInfo(map: HashMap<String, Any>, subscriber: BaseObserver<BaseBean>): Disposable?
    }

    interface View : BaseView, OpenAccountCacheContract.View

    abstract class Presenter : OpenAccountCacheContract.Presenter() {
        /**
         * 保存地址信息
         */
        open fun saveAddressInfo() {

        }
    }
}
