/*
 * Declares the shared account-manager contract. ModelMain lists the network requests, each taking
 * its parameters plus a ResponseCallback and returning a Dismissible for the pending call.
 * PresenterMain lists the operations a presenter must implement for the screen.
 * AccountManagerContract extends both with demo-account additions, and AccountManagerModel
 * implements the model side by forwarding each call to a service.
 */
package cn.com.torrovo.page.user.accountManager

import cn.com.torrovo.data.account.AccountListFirstObj
import cn.com.torrovo.data.account.AccountTradeBean
import java.util.HashMap
import okhttp3.RequestBody
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback

interface AccountManagerContractMain {
    /**
     * Parameters come in four shapes. Most calls take a String-to-Any map, while the nickname and
     * account-type calls take a String-to-String map. Some calls take a bare token string, and the
     * two login calls take a RequestBody with region and ri.
     */
    interface ModelMain: BaseModel {
        fun getAccountFirst(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun synDemo(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun modifyNickName(
            map: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun modifyStNickName(
            map: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible
        fun queryMT4AccountType(
            map: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible
        fun queryAccountInfo(
            paramMap: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun getCopyTradingDefaultImg(
            token: String,
            baseObserver: ResponseCallback
        ): Dismissible
        fun queryAccountEquitList(
            token: String,
            baseObserver: ResponseCallback
        ): Dismissible

        fun queryDemoAccount(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun accountUpgradeGroup(
            paramMap: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun accountOpeningGuide(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        /**
         * accountRegion may be null while ri may not; both travel alongside the body.
         */
        fun stAccountLogin(
            requestBody: RequestBody,
            accountRegion: String?,
            ri: String,
            baseObserver: ResponseCallback
        ): Dismissible

        fun stAccountAccMargin(
            stToken: String,
            baseObserver: ResponseCallback
        ): Dismissible

        fun queryDemoAccountList(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun tradeAccountLogin(
            body: RequestBody,
            accountRegion: String?,
            ri: String,
            baseObserver: ResponseCallback
        ): Dismissible
    }

    abstract class PresenterMain : BasePresenter() {

        abstract fun dealFirstAccountData(data: AccountListFirstObj?)
        /**
         * Takes the tapped item's adapter type and position together with its bean, which may be
         * null.
         */
        abstract fun queryAccountInfo(
            adapterType: Int,
            position: Int,
            bean: AccountTradeBean?
        )

        abstract fun getAccountFirst()
        /**
         * Overrides inherit defaults declared on abstract functions and Kotlin forbids redeclaring
         * them, so queryMT4AccountType() on any presenter passes false.
         */
        abstract fun queryMT4AccountType(isSelectedCopyTrading: Boolean = false)
        abstract fun synDemo(data: AccountTradeBean)
        abstract fun stAccountLogin(data: AccountTradeBean)
        abstract fun queryStAccountType(isSelectedCopyTrading: Boolean = false)
        /**
         * The normal-account rename takes both adapterType and position, while modifyStNickName
         * below takes only position.
         */
        abstract fun modifyNickName(
            data: AccountTradeBean,
            newNick: String?,
            adapterType: Int,
            position: Int
        )

        abstract fun getCopyTradingDefaultImg()
        abstract fun queryAccountEquitList()
        abstract fun getStAccountInfo(data: AccountTradeBean, stToken: String)
        abstract fun accountUpgradeGroup(
            clickPos: Int,
            mt4Account: String?
        )

        abstract fun accountOpeningGuide()
        abstract fun modifyStNickName(
            data: AccountTradeBean,
            newNick: String?,
            position: Int
        )
        abstract fun resetDemoAccount(accountCd: String)

        /**
         * openPop is the only input; building the request parameters is left to the
         * implementation.
         */
        abstract fun queryDemoAccountList(openPop: Boolean)
        abstract fun selectSocialTradingAccount(data: AccountTradeBean)

        abstract fun selectCommonAccount(data: AccountTradeBean)
    }
}
