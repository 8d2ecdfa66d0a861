/*
 * Defines the MVP contract for the signal community list: the Presenter actions, the network Model
 * the Presenter drives and the View callbacks it reports to. Following is declared twice: by
 * signalId plus list position, and by account id alone. Each form has its own Model calls and its
 * own View result callbacks. Listing, load-more and filtering all take the same six filter
 * arguments. Every Model call takes an observer for its result and returns a Disposable.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STSignalListSignalBean
import cn.com.valbenia.page.st.bean.StSignalCommunityFilterBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface CommunityContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The signalId and position form. Its result goes to getFanSuccess; the accId overloads
         * below have their own callbacks.
         */
        abstract fun addWatchFans(signalId: String, position: Int)
        abstract fun removeWatchFans(signalId: String, position: Int)
        /**
         * refreshList, loadMoreList and filter take the same arguments in the same order, so a
         * filter change can be replayed on refresh and on paging. timePeriod is the only number.
         */
        abstract fun refreshList(
            accountId: String,
            predefinedFilter: String,
            timePeriod: Int,
            returnRate: String,
            riskband: String,
            winningRate: String,
        )

        abstract fun loadMoreList(
            accountId: String,
            predefinedFilter: String,
            timePeriod: Int,
            returnRate: String,
            riskband: String,
            winningRate: String,
        )

        /**
         * Search uses a keyword and a sort key and does not use the six filter arguments.
         */
        abstract fun getSearchSignal(searchKeyword: String, sortBy: String)

        abstract fun filter(
            accountId: String,
            predefinedFilter: String,
            timePeriod: Int,
            returnRate: String,
            riskband: String,
            winningRate: String,
        )

        abstract fun addWatchFans(accId: String)

        abstract fun removeWatchFans(accId: String)

        abstract fun queryMT4AccountType()
        abstract fun queryStAccountType()
    }

    interface Model : BaseModel {
        /**
         * watchFans and watchFansRemove take an explicit token along with the body. addWatchFans
         * and removeWatchFans further down take only the body.
         */
        fun watchFans(
            body: RequestBody,
            token: String,
            obj: BaseObserver<BaseStBean>,
        ): Disposable

        fun watchFansRemove(
            body: RequestBody,
            token: String,
            obj: BaseObserver<BaseStBean>,
        ): Disposable

        fun getSearchSignal(
            body: RequestBody, obj: BaseObserver<STSignalListSignalBean>
        ): Disposable

        fun addWatchFans(
            body: RequestBody, obj: BaseObserver<BaseStBean>,
        ): Disposable

        fun removeWatchFans(
            body: RequestBody, obj: BaseObserver<BaseStBean>,
        ): Disposable

        /**
         * The filter result comes back as StSignalCommunityFilterBean, which is a different type
         * from the search result.
         */
        fun filter(
            body: RequestBody, obj: BaseObserver<StSignalCommunityFilterBean>
        ): Disposable


        /**
         * This is the only Model query for an account type, and its parameters are a
         * string-to-string map.
         */
        fun queryMT4AccountType(
            map: HashMap<String, String>,
            obj: BaseObserver<MT4AccountTypeBean>
        ): Disposable
    }

    interface View : BaseView {
        fun refreshRv()

        /**
         * The signalId is the one given to the position-based follow calls.
         */
        fun getFanSuccess(watchOrFans: Boolean, signalId: String)
        fun getError(msg: String?)
        /**
         * Asks the view to start a load itself. isRefresh picks between a first page and the next
         * page.
         */
        fun requestData(isRefresh: Boolean)
        /**
         * refreshNoMoreData and refreshFinish are separate, so the view can tell "last page
         * reached" from "load done".
         */
        fun refreshNoMoreData()
        fun refreshFinish()
        fun addWatchFansSucceed(accId: String?)
        fun removeWatchFansSucceed(accId: String?)
        fun resMT4AccountSucceed(resMT4AccountTypeModel: MT4AccountTypeBean)
        /**
         * The failure callback also receives the response bean, so the view can read its details.
         */
        fun resMT4AccountFailed(resMT4AccountTypeModel: MT4AccountTypeBean)
    }
}
