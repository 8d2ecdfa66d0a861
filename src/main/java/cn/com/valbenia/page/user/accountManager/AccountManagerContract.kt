/*
 * Declares the MVP contract for the account manager. View lists what the presenter may ask the
 * screen to do, Presenter lists the account operations the screen triggers, and Model lists the
 * network calls behind them. Each Model call takes its parameters as a map or a prepared
 * RequestBody and reports through a BaseObserver. It also returns a Disposable so that the request
 * can be cancelled.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.common.StAccMarginData
import cn.com.valbenia.common.StAccountLogin
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstObj
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondObj
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.AcountIBDetail
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

interface AccountManagerContract {

    /**
     * Implemented by AccountManagerActivity, where every position argument indexes the presenter's
     * listData.
     */
    interface View: BaseView {
        fun showGuidangDialog()
        fun showQuestionDialog()
        fun showBindButton(isShow: Boolean)
        fun modifyNickNameFinish(position: Int)
        fun goBind()
        fun showModifyNameDialog(position: Int)
        fun selectCommonAcount(position: Int)
        fun selectRakebackAcount(position: Int)
        /**
         * Takes the bean itself rather than a position, because the activity calls it only after
         * it has resolved the item from listData.
         */
        fun selectSocialTradingAccount(data: AcountTradeBean)

        /**
         * Redraws the whole list after the presenter changes its data, whereas
         * modifyNickNameFinish redraws a single position.
         */
        fun freshView()
        fun showDemoDialog()
        fun onAddDemoAccount()
        fun goSynDemo()
        fun reStartApp()
    }

    /**
     * Implemented by AccountManagerPresenter. The activity reads listData, needShowOpenStBtn,
     * currentAccountCd and isAppraisal from that subclass, not from this contract.
     */
    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun getAccountFirst()
        abstract fun addDemoAccount()
        /**
         * The nullable parameters mean an implementation must cope with a response that carries no
         * payload.
         */
        abstract  fun dealFirstAccountData(data: AccountListFirstObj?)
        abstract  fun dealSecondAccountData(data: AccountListSecondObj?)
        abstract fun getAccountSecond()
        abstract fun selectCommonAcount(data: AcountTradeBean)
        abstract fun modifyNickName(data: AcountTradeBean, newNick: String?, position: Int)
        /**
         * The activity calls this only for the live path and always passes false; the copy-trading
         * path uses queryStAccountType instead.
         */
        abstract fun  queryMT4AccountType(isOpenStAccount: Boolean)
        abstract fun selectRakebackAcount(data: AcountIBDetail)
        abstract fun selectSocialTradingAccount(data: AcountTradeBean)
        abstract fun accountOpeningGuide()
        abstract fun  queryDemoAccount()
        abstract fun resetDemoAccount(acountCd: String?)
        abstract fun queryStAccountType()
        abstract  fun getStAccountInfo(stServerId:String,stToken:String)
        abstract fun stAccountLogin(stServerId: String)
    }

    interface Model: BaseModel {
        /**
         * The map carries the request parameters, and the returned Disposable lets the presenter
         * cancel the call, for example when the view goes away.
         */
        fun getAccountFirst(map: HashMap<String, Any>,
                                           baseObserver: BaseObserver<AccountListFirstBean>): Disposable

        fun getAccountSecond(map: HashMap<String, Any>,
                            baseObserver: BaseObserver<AccountListSecondBean>): Disposable

        /**
         * Unlike the Any-valued maps above, this map and the ones for queryMT4AccountType and
         * resetDemoAcount take String values only.
         */
        fun modifyNickName(map: HashMap<String, String>,
                        baseObserver: BaseObserver<BaseBean>): Disposable

        fun  queryMT4AccountType(map: HashMap<String, String>,
                                 baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable

        fun accountOpeningGuide(map: HashMap<String, Any>,
                                baseObserver: BaseObserver<AccountOpeningGuideBean>): Disposable

        fun  queryDemoAccount(map: HashMap<String, Any>,
                              baseObserver: BaseObserver<DemoAccountBean>): Disposable

        fun  addDemoAccount(map: HashMap<String, Any>,
                            baseObserver: BaseObserver<BaseBean>): Disposable

        fun resetDemoAcount(map: HashMap<String, String>,
                            baseObserver: BaseObserver<ResetAccountBean>): Disposable

        /**
         * Takes a ready-built RequestBody instead of a parameter map, as stAccountLogin does
         * below.
         */
        fun  bindMT4Login(body: RequestBody,
                          baseObserver: BaseObserver<BindMT4Bean>): Disposable

        /**
         * Only the two copy-trading calls return a nullable Disposable. They name BaseObserver by
         * its full path, which is the same class imported above.
         */
        fun stAccountAccMargin(stToken: String,baseObserver: cn.com.valbenia.common.base.rx.BaseObserver<StAccMarginData>): Disposable?

        fun stAccountLogin(requestBody: RequestBody,baseObserver: cn.com.valbenia.common.base.rx.BaseObserver<StAccountLogin>): Disposable?


    }
}
