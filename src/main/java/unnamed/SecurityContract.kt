package unnamed

import io.reactivex.disposables.Disposable

/**
 * The security settings screen's contract in the newer version: the two-factor status, the
 * accounts whose details can be mailed, the data-collection consent and whether a funds password
 * is set.
 */
interface SecurityContract {

    interface Model : BaseModel {
        fun whetherSetUpFundsPWD(map: HashMap<String, Any>, callback: RequestCallback<*>)
        fun sendAccountEmailToCrm(userToken: String?, accountNo: String?, callback: RequestCallback<*>): Disposable
        fun queryAccountListOnSendEmail(userToken: String?, callback: RequestCallback<*>): Disposable
        fun twoFactorStatus(userToken: String, callback: RequestCallback<*>): Disposable
        fun userCollectDataDisplay(userToken: String, callback: RequestCallback<*>): Disposable
        fun userCollectDataSwitch(userToken: String, callback: RequestCallback<*>): Disposable
    }

    interface View {
        fun showLoading()
        fun hideLoading()
        fun renderSecurityStatus()
        fun showAccountList(obj: Any?)
        fun onSendEmailResult(success: Boolean)
        fun renderCollectDataDisplay()
        fun showFundsPwdStatus(obj: String?)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun checkSecurityStatus()
        abstract fun queryAccountListOnSendEmail()
        abstract fun sendAccountEmailToCrm(accountNo: String?)
        abstract fun userCollectDataDisplay()
        abstract fun userCollectDataSwitch()
        abstract fun whetherSetUpFundsPWD()
    }
}
