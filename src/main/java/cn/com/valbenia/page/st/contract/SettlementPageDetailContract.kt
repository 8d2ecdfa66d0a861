/*
 * Declares the MVP contract for loading settlement follower data by account id and date. The model
 * call reports to a BaseObserver and returns a nullable Disposable. The view then receives either
 * the response's Data or a no-data message.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import io.reactivex.disposables.Disposable

class SettlementPageDetailContract {
    interface Model:BaseModel{
        fun profitSettlementFollower(accountId: String,date:String,baseObserver: BaseObserver<SettlementFollowerBean>):Disposable?
    }

    interface View: BaseView{
        fun updateView(data: SettlementFollowerBean.Data)
        fun setNoData(msg:String)
    }

    abstract class Presenter: BasePresenter<Model, View>(){
        abstract fun profitSettlementFollower(accountId: String,date:String)
    }
}
