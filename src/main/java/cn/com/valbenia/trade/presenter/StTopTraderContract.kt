/*
 * Declares the model, view and presenter roles for a top-trader screen. Model calls take a request
 * body or query map plus a BaseObserver and return a Disposable. The presenter declares the
 * actions, and the view receives an adapter refresh, error messages, watch-list results tagged
 * with a list position, and MT4 account-type results.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STTopTraderBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

public interface StTopTraderContract {

    interface Model : BaseModel{
        /**
         * Each model call returns its Disposable so the caller can keep or cancel the
         * subscription.
         */
        fun getTopTraderDataNew(body: RequestBody, baseObserver: BaseObserver<STTopTraderBean>) :Disposable

        fun addWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>)  : Disposable

        fun removeWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>)  : Disposable

        fun queryMT4AccountType(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>)  : Disposable

    }

    interface View : BaseView{

        fun refreshAdapter()
        fun getError(msg: String)
        /**
         * These take a list position, matching the position parameter of the presenter's watch
         * methods.
         */
        fun addWatchFansSucceed(position: Int)
        fun removeWatchFansSucceed(position: Int)

        /**
         * Success and failure both receive the MT4AccountTypeBean reply.
         */
        fun  resMT4AccountSucceed(resMT4AccountTypeModel : MT4AccountTypeBean)
        fun  resMT4AccountFailed(resMT4AccountTypeModel : MT4AccountTypeBean)
    }

    abstract class Presenter : BasePresenter<Model, View>(){

        abstract fun getTopTraderData(prodName: String?)

        abstract fun addWatchFans(accId: String,position: Int)

        abstract fun removeWatchFans(accId: String,position: Int)

        abstract fun queryMT4AccountType()

    }
}
