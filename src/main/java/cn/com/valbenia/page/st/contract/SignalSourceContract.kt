/*
 * Declares the MVP contract for a signal page. The model looks up signal info, adds or removes a
 * watch through request bodies, and upgrades or stops a signal; each call reports to a typed
 * BaseObserver and returns a nullable Disposable. Presenter methods take only a signal id, or
 * nothing for upgrade and stop, so the account id and request bodies the model needs must come
 * from the implementation. Results go back to the view through its success and reconnect
 * callbacks.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class SignalSourceContract {
    interface Model : BaseModel {
        fun getSignalInfo(accountId: String?, signalId:String?, baseObserver: BaseObserver<StSignalInfoBean>): Disposable?
        fun addWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>): Disposable?
        fun removeWatchFans(body:RequestBody, baseObserver:BaseObserver<BaseStBean>):Disposable?

        fun stSignalUpgrade(
            signalId: String?,
            baseObserver: BaseObserver<BaseData>
        ): Disposable?

        fun stSignalStop(
            signalId: String?,
            baseObserver: BaseObserver<BaseData>
        ): Disposable?
    }

    interface View : BaseView {
        fun getFanSuccess(watchOrFans: Boolean)
        fun getSignalSuccess(data:StSignalInfoData)
        fun initSignalProviderData(isInformParentFragment: Boolean)
        fun stSignalStopSuccess()
        fun reconnect()
    }

    /**
     * Presenter methods take at most a signal id, while the model also needs accountId and
     * RequestBody values built inside the implementation.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getSignalInfo(signalId: String?)
        abstract fun addWatchFans(signalId: String?)
        abstract fun removeWatchFans(signalId:String?)
        abstract fun stSignalUpgrade()
        abstract fun stSignalStop()
    }
}
