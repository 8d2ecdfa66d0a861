/*
 * Declares the MVP contract for a list of optional products. The presenter's getOptionalProdList
 * takes no arguments. The model's version takes a parameter map and an OptionalBean observer and
 * returns a Disposable. The view is told to refresh or initialize its adapter, with a boolean
 * state in both cases.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.trade.bean.OptionalBean
import io.reactivex.disposables.Disposable

interface DealOptionalContract {
    interface View : BaseView {
        fun refreshAdapter(state: Boolean)
        fun initAdapterData(state: Boolean)
    }

    interface Model : BaseModel {
        fun getOptionalProdList(map: HashMap<String, Any>,
                                             baseObserver: BaseObserver<OptionalBean>): Disposable
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getOptionalProdList()
    }

}
