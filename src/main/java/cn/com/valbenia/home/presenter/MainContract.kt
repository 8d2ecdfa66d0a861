/*
 * Declares the home screen's three-part contract. View receives results. Model issues each request
 * and reports through a BaseObserver. Presenter is an abstract BasePresenter<Model, View> that
 * ties the two together. Presenter methods take only screen-level inputs, take no observer and
 * return Unit. That leaves calls on View, made from inside the Model observers, as the route by
 * which results reach the screen.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ProductsAttrData
import cn.com.valbenia.common.socket.data.ProductsData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.home.LinkSkipState
import cn.com.valbenia.home.bean.SeasonData
import cn.com.valbenia.home.bean.UserOnlineBean
import cn.com.valbenia.home.bean.commandorder.CommandOrderData
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.home.bean.mainpopwindow.PopWindowData
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import java.util.HashMap

interface MainContract {
    /**
     * Screen callbacks the presenter invokes once a request finishes; BaseView supplies the shared
     * members on top of these.
     */
    interface View: BaseView {
        /**
         * Takes the Obj payload of AccountHomeData, the type that Model.accountHome delivers.
         */
        fun refreshViewData(objData: AccountHomeData.Obj)
        /**
         * IB counterpart of refreshViewData, taking the Obj payload of IbAccountHomeData from
         * Model.ibAccountHome.
         */
        fun refreshIbViewData(objData: IbAccountHomeData.Obj)
        fun skipOpenAccountActivity(state: LinkSkipState, mt4AccountTypeObj: MT4AccountTypeObj)
        fun showEventDialog()
        fun showUpdateDialog()
        fun showAccountOverdue()
        /**
         * data is nullable, so implementations must handle the dialog with no command order
         * loaded.
         */
        fun showCommandOrderDialog(sourceFrom: Int, data: CommandOrderObjData?)
        /**
         * The flag tells the implementation whether the push token is being bound again on this
         * subscription.
         */
        fun subscribeTopic(isReBindToken: Boolean)
        fun unSubscribeTopic()
    }

    /**
     * Requests take either a HashMap of params or a prebuilt OkHttp RequestBody. Most return the
     * Disposable of the call so it can be cancelled.
     */
    interface Model: BaseModel {
        fun updateAccountLogin(params: HashMap<String, Any>, observer: BaseObserver<BaseData>): Disposable
        fun updateStAccountLogin(params: HashMap<String, Any>, observer: BaseObserver<BaseData>): Disposable
        fun tradeSeason(params: HashMap<String, Any>, observer: BaseObserver<SeasonData>): Disposable
        fun accountHome(params: HashMap<String, Any>, observer: BaseObserver<AccountHomeData>): Disposable
        /**
         * RequestBody variants leave serialising the request to the caller; the Model only sends
         * it.
         */
        fun tradeAccountInfo(body: RequestBody, observer: BaseObserver<AccountInfoData>): Disposable
        fun tradeProductAttr(body: RequestBody, observer: BaseObserver<ProductsAttrData>): Disposable
        fun tradeProductList(body: RequestBody, observer: BaseObserver<ProductsData>): Disposable
        fun tradeRecords(body: RequestBody, observer: BaseObserver<TradeRecordsData>): Disposable
        /**
         * Returns nothing, so this call cannot be cancelled through a returned Disposable, unlike
         * most of the others.
         */
        fun validateBankIdPoaStatus(userToken: String, observer: BaseObserver<BankVerifyBean>)
        /**
         * Unlike the other map-based requests, this one accepts only String values.
         */
        fun queryMT4AccountState(params: HashMap<String, String>, observer: BaseObserver<MT4AccountTypeBean>): Disposable
        fun bindMT4Login(body: RequestBody, observer: BaseObserver<BindMT4Bean>): Disposable
        fun popWindow(params: HashMap<String, Any>, observer: BaseObserver<PopWindowData>): Disposable
        fun userOnline(params: HashMap<String, Any>, observer: BaseObserver<UserOnlineBean>): Disposable
        fun ibAccountHome(params: HashMap<String, Any>, observer: BaseObserver<IbAccountHomeData>): Disposable
        fun fcmBind(params: HashMap<String, Any>, observer: BaseObserver<BaseData>): Disposable
        fun fcmRefresh(params: HashMap<String, Any>, observer: BaseObserver<BaseData>): Disposable
        fun selectCommandByCopyCode(params: HashMap<String, Any>, observer: BaseObserver<CommandOrderData>): Disposable
        /**
         * Also returns no Disposable, and takes the event id and token as separate arguments
         * rather than a params map.
         */
        fun eventsAddClicksCount(eventId: String, tkn: String, observer: BaseObserver<BaseData>)
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun updateAccountLogin()
        abstract fun updateAccountLoginTime()
        abstract fun updateStAccountLogin()
        abstract fun tradeSeason()
        abstract fun tradeRecords()
        abstract fun queryMyHome(showDialog: Boolean)
        abstract fun accountHome()
        abstract fun tradeAccountInfo()
        /**
         * subSocket is passed through to the implementation to choose whether socket subscription
         * follows the request.
         */
        abstract fun tradeProductAttr(subSocket: Boolean)
        abstract fun tradeProductList(subSocket: Boolean)
        abstract fun queryMT4AccountState(state: LinkSkipState)
        abstract fun bindMT4Login()
        abstract fun initNotifition()
        abstract fun popWindow()
        abstract fun userOnline()
        abstract fun ibAccountHome()
        /**
         * bindOption is an Int code whose meaning is left to the implementation.
         */
        abstract fun bindFcmToken(fcmToken: String, bindOption: Int)
        /**
         * Carries both the old and the new token, matching Model.fcmRefresh.
         */
        abstract fun refreshFcmToken(oldFcmToken: String, newFcmToken: String)
        abstract fun selectCommandByCopyCode(copyCode: String)
        abstract fun eventsAddClicksCount(eventId: String)
    }
}
