/*
 * Declares the roles of the copy-trading watchlist quotes tab: the model loads the watchlist with
 * a query map and returns the call's Disposable, and the view can either set up or refresh its
 * adapter, each with a boolean state.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.STOptionalBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * Contract of the copy-trading watchlist quotes tab (StDealItemOptionalFragment).
 */
interface StDealOptionalContract {
    interface Model : BaseModel {
        fun getSTOptionalProdList(map: HashMap<String, Any>, baseObserver: BaseObserver<STOptionalBean>): Disposable
    }

    interface View : BaseView {
        fun initAdapterData(state: Boolean)

        fun refreshAdapter(state: Boolean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getSTOptionalProdList()
    }
}
