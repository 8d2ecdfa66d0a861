/*
 * Implements the security model. Each method builds one ApiManager request from the user token and
 * its other arguments, then hands that request and its callback to RxHelper.subscribe, so results
 * reach the presenter only through that callback.
 */
package cn.com.torrovo.page.security

import io.reactivex.disposables.Disposable
import unnamed.ApiManager
import unnamed.RequestCallback
import unnamed.RxHelper
import unnamed.SecurityContract

class SecurityModel:SecurityContract.Model{

    /**
     * Unlike the other methods it returns nothing, so any disposable for this request must come
     * from the callback itself, as the presenter's onSubscribe does.
     */
    override fun  whetherSetUpFundsPWD(map: HashMap<String, Any>, callback: RequestCallback<*>) {
        RxHelper.subscribe(ApiManager.getInstance().whetherSetUpFundsPWD(map), callback)
    }

    override fun sendAccountEmailToCrm(userToken:String?,accountNo:String?,callback:RequestCallback<*>):Disposable{
        RxHelper.subscribe(ApiManager.getInstance().sendAccountEmailToCrm(userToken,accountNo),callback)
        return callback.disposable
    }

    override fun queryAccountListOnSendEmail(userToken: String?,callback:RequestCallback<*>):Disposable{
        RxHelper.subscribe(ApiManager.getInstance().queryAccountListOnSendEmail(userToken),callback)
       return  callback.disposable
    }

    /**
     * userToken is non-null here, unlike the account-email methods, which accept a nullable token.
     */
    override fun twoFactorStatus(userToken: String, callback: RequestCallback<*>): Disposable {
        RxHelper.subscribe(ApiManager.getInstance().twoFactorStatus(userToken),callback)
        return  callback.disposable
    }

    override fun userCollectDataDisplay(userToken: String, callback: RequestCallback<*>): Disposable {
        RxHelper.subscribe(ApiManager.getInstance().userCollectDataDisplay(userToken),callback)
        return  callback.disposable
    }

    override fun userCollectDataSwitch(userToken: String, callback: RequestCallback<*>): Disposable {
        RxHelper.subscribe(ApiManager.getInstance().userCollectDataSwitch(userToken),callback)
        return  callback.disposable
    }
}
