/*
 * Declares an interface-based MVP contract for watch and fans lists: add and remove calls, paged
 * list queries using pageNum and pageSize, and an account-type query. Model calls take either a
 * RequestBody with an app token or a string map, and return a nullable Disposable. The view
 * receives a SignalWatchFans, a success flag with a position, or an error message.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STSignalWatchFansListBean
import cn.com.valbenia.page.st.bean.SignalWatchFans
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable
import java.util.HashMap
import okhttp3.RequestBody

interface StWatchContract {
    interface WatchFansModel: BaseModel{
        fun watchFans(body: RequestBody, appToken:String,baseObserver: BaseObserver<BaseStBean>):Disposable?
        fun watchFansRemove(body: RequestBody, appToken:String,baseObserver: BaseObserver<BaseStBean>):Disposable?
        fun watchFansList(body:RequestBody, appToken:String,baseObserver: BaseObserver<STSignalWatchFansListBean>):Disposable?
        fun queryMT4AccountType(map: HashMap<String,String>,baseObserver: BaseObserver<MT4AccountTypeBean>):Disposable?
    }
    interface WatchFansView: BaseView {
        fun getError(responseMsg:String?)
        fun getWatchFansListSuccess(watchList: SignalWatchFans?)
        /**
         * Takes the same kind of position argument that addWatchFans and removeWatchFans accept.
         */
        fun getFanSuccess(watchOrFans: Boolean, position: Int)
    }

    abstract class WatchFansPresenter: BasePresenter<WatchFansModel, WatchFansView>() {
        abstract fun addWatchFans(signalId: String,position: Int)
        abstract fun removeWatchFans(signalId: String,position: Int)
        abstract fun getWatchFansList(signalId: String,possessType: String, pageNum: Int, pageSize: Int)
        /**
         * Takes no arguments, while the model's queryMT4AccountType needs a string map that the
         * implementation must build.
         */
        abstract fun queryStAccountType()
    }
}
