/*
 * Declares an interface-based MVP contract for a signal's investment orders. The presenter loads
 * data for a meta account id, and the model fetches trade list orders by token, order type and
 * portfolio id. The view gets either a list of ShareOrderBean or an error message.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.ShareOrderBean
import io.reactivex.disposables.Disposable

interface StSignalContract {
    interface Model : BaseModel {
        fun stTradeListOrderStToken(token:String,orderType:String,portfolioID:String,baseObserver: BaseObserver<StTradeListOrderData>):Disposable?
    }

    abstract class StSignalInvestPresenter: BasePresenter<Model, InvestView>() {
        abstract fun getInvestData(metaAccountId:String)
    }

    interface InvestView: BaseView {
        fun updateInvestData(data:List<ShareOrderBean>)

        fun errorReturn(responseMsg: String?)
    }
}
