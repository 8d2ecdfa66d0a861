/*
 * Declares the MVP contract for loading a signal's settlement details by account id and date. The
 * presenter's call takes the same two arguments as the model's, minus the observer. Its result
 * reaches the view as either updateView with the Data or setNoData with a message.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import io.reactivex.disposables.Disposable

class SignalSourceSettlementContract {
    interface Model:BaseModel{
        fun getSettlementSignal(accountId: String,date:String,baseObserver: BaseObserver<SettlementSignalDetailBean>):Disposable?
    }

    interface View:BaseView{
        fun updateView(data:SettlementSignalDetailBean.Data)
        fun setNoData(msg:String)
    }

    abstract class Presenter:BasePresenter<Model, View>(){
        abstract fun getSettlementSignal(accountId: String,date:String)
    }
}
