/*
 * Drives the security screen. Each method sends one request through mModel with the current user
 * token and registers the subscription with mRxManager. On success it stores the data in a public
 * field or passes it straight to the view. Most requests treat only the code V00000 as success,
 * but the funds-password check expects 00000000. Loading the account list chains into the
 * funds-password check, and the view reads securityStatusData and firebaseDataBean after its
 * render callbacks.
 */
package cn.com.torrovo.page.security

import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.account.AccountListDataBean
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.torrovo.data.init.CollectDataBean
import cn.com.torrovo.data.init.CollectDataObj
import io.reactivex.disposables.Disposable
import unnamed.RequestCallback
import unnamed.SecurityContract
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.UserManager

open class SecurityPresenterMain : SecurityContract.Presenter() {
    /**
     * Null after a rejected or failed status request. A success without data stores an empty Obj
     * instead, which lets the view tell these cases apart.
     */
    var securityStatusData: SecurityStatusData.Obj? = null
    var firebaseDataBean: CollectDataObj? = null

    override fun checkSecurityStatus() {
        mModel?.twoFactorStatus(UserManager.getUserToken(), object : RequestCallback<SecurityStatusData>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: SecurityStatusData?) {
                // Every outcome, including onError, ends in renderSecurityStatus, so the view
                // refreshes whether the request succeeded, was rejected or failed.
                if ("V00000" != t?.resultCode) {
                    ToastUtil.showToast(StringUtil.toDisplayString(t?.msgInfo))
                    securityStatusData = null
                    mView?.renderSecurityStatus()
                    return
                }
                securityStatusData = t?.data?.obj ?: SecurityStatusData.Obj()
                mView?.renderSecurityStatus()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                securityStatusData = null
                mView?.renderSecurityStatus()
            }
        })
    }

    // !-------------------get accountList---------------
    override fun queryAccountListOnSendEmail() {
        mModel?.queryAccountListOnSendEmail(UserManager.getUserToken(), object : RequestCallback<AccountListDataBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            // t is declared non-null here, unlike the other callbacks, which take a nullable
            // result.
            override fun onNext(t: AccountListDataBean) {
                if ("V00000" != t.resultCode) {
                    ToastUtil.showToast(t.msgInfo)
                    return
                }
                // showAccountList receives data.obj, which may itself be null; nothing is shown
                // when data is absent.
                t.let {
                    it.data?.let { it1 ->
                        mView?.showAccountList(it1.obj)
                    }
                }
                // The funds-password check runs only after a successful account-list response,
                // even when data is null; a rejected code returns before reaching it.
                whetherSetUpFundsPWD()
            }
        })
    }

    override fun sendAccountEmailToCrm(accountNo: String?) {
        // The loading shown here is hidden in both onNext and onError.
        mView?.showLoading()
        mModel?.sendAccountEmailToCrm(UserManager.getUserToken(),accountNo,object :RequestCallback<AccountListDataBean>(){
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: AccountListDataBean) {
                mView?.hideLoading()
                if("V00000" == t.resultCode){
                    mView?.onSendEmailResult(true)
                }
                else{
                    mView?.onSendEmailResult(false)
                    ToastUtil.showToast(t.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

    override fun userCollectDataDisplay() {
        mModel?.userCollectDataDisplay(UserManager.getUserToken(), object : RequestCallback<CollectDataBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: CollectDataBean?) {
                if ("V00000" != t?.resultCode) {
                    ToastUtil.showToast(t?.msgInfo)
                    return
                }

                t?.let {
                    // May store null when data is missing; the view is still told to render.
                    firebaseDataBean = it.data?.obj
                    mView?.renderCollectDataDisplay()
                }

            }
        })
    }

    override fun userCollectDataSwitch() {
        mModel?.userCollectDataSwitch(UserManager.getUserToken(), object : RequestCallback<CollectDataBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: CollectDataBean?) {
                // The response is discarded either way; nothing updates the view or a field.
                if ("V00000" != t?.resultCode) {
                    return
                }
            }
        })
    }


    override fun whetherSetUpFundsPWD() {
        val map = HashMap<String, Any>()
        map["userToken"] = UserManager.getUserToken()

        mModel?.whetherSetUpFundsPWD(map, object : RequestCallback<DataObjStringBean>() {
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: DataObjStringBean?) {
                // Success here is 00000000, not the V00000 used by the other security requests.
                if ("00000000" == t?.resultCode) {
                    t?.let {
                        mView?.showFundsPwdStatus(it.data?.obj)
                    }
                } else {
                    ToastUtil.showToast(t?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

}
