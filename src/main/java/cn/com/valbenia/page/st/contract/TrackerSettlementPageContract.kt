/*
 * MVP contract: the Model fetches follower profit-sharing data for an account id through a
 * BaseObserver and returns a Disposable for cancelling; the Presenter's argument-free call drives
 * it, and the View receives the nested Data or dataError.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.ProfileSharingFollowerData

import io.reactivex.disposables.Disposable

class TrackerSettlementPageContract {
    interface Model : BaseModel {
        fun stProfitSharingProfileFollower(accountId: String,baseObserver: BaseObserver<ProfileSharingFollowerData>):Disposable
    }

    interface View : BaseView {
        fun initCopiersData(data :ProfileSharingFollowerData.Data)
        fun dataError()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun  stProfitSharingProfileFollower()
    }
}
