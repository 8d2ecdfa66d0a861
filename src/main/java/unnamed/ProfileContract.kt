/*
 * Defines the profile tab's MVP contract between a Model, a View and a Presenter. Each Model
 * method starts a request and returns its Disposable, with the result delivered to the
 * BaseObserver passed in. The Presenter, tied to a Model and a View through BasePresenter, starts
 * the queries, and the View methods take the results to draw. Most requests take a HashMap of
 * parameters, but tradeAccountInfo takes a RequestBody and queryMT4AccountState a map of String to
 * String.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * The profile tab: the account home and IB home queries, the event picture, the open-account
 * guide and the address-proof check.
 */
interface ProfileContract {
    /**
     * The returned Disposable lets the caller cancel a request still in flight; the response
     * itself arrives only through the observer.
     */
    interface Model : BaseModel {
        fun mainEventImgQuery(map: HashMap<String, Any>, baseObserver: BaseObserver<HomeEventImgBean>): Disposable
        fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable
        fun getAccountSecond(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountListSecondBean>): Disposable
        fun tradeAccountInfo(body: RequestBody, baseObserver: BaseObserver<AccountInfoData>): Disposable
        fun accountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountHomeData>): Disposable
        fun ibAccountHome(map: HashMap<String, Any>, baseObserver: BaseObserver<IbAccountHomeData>): Disposable
        fun accountOpeningGuide(map: HashMap<String, Any>, baseObserver: BaseObserver<AccountOpeningGuideBean>): Disposable
        fun needUploadAddressProof(map: HashMap<String, Any>, baseObserver: BaseObserver<NeedUploadAddressProofBean>): Disposable
    }

    /**
     * refreshViewData and refreshIbViewData take the Obj part of their home responses, so whoever
     * calls them unwraps the beans first.
     */
    interface View : BaseView {
        fun showEventNet(imgEventUrl: String)
        fun finishRefresh()
        fun refreshIbViewData(dataBean: IbAccountHomeData.Obj)
        fun refreshIbComsion()
        fun refreshViewData(objData: AccountHomeData.Obj)
        fun initOpenAccountView()
        fun hideOpenAccountConsView()
        fun refreshAdapter()
    }

    /**
     * The Presenter methods take no request parameters (queryMyHome only a flag for showing a
     * dialog), so each implementation builds its own map or body before calling the Model.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initFunctionData()
        abstract fun mainEventImgQuery()
        abstract fun queryMT4AccountState()
        abstract fun queryMyHome(isShowDialog: Boolean)
        abstract fun getAccountSecond()
        abstract fun tradeAccountInfo()
        abstract fun accountHome()
        abstract fun ibAccountHome()
        abstract fun accountOpeningGuide()
        abstract fun needUploadAddressProof()
    }
}
