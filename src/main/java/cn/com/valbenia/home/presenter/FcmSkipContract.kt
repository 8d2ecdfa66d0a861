/*
 * Defines the MVP contract for a screen whose view can close its activity after a delay, close it
 * at once, or cancel the delayed close. Its model queries MT4 account state and sends a
 * click-count update request body. Its presenter exposes three operations without arguments.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface FcmSkipContract {

    interface View : BaseView {
        fun delayCloseActivity()
        fun finishActivity()
        fun cancelDelayCloseActivity()
    }

    interface Model : BaseModel {
        fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable?
        fun notificationMarketingClickCntUpdate(body: RequestBody?, baseObserver: BaseObserver<BaseData>): Disposable?
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun queryMT4AccountState()
        abstract fun notificationMarketingClickCntUpdate()
        abstract fun initSkipData()
    }
}
