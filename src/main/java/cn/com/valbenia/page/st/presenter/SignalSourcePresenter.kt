/*
 * Drives the signal source screen: it loads a signal's info, upgrades or stops the current st
 * account as a signal provider, and follows or unfollows a signal. Every call shows the loading
 * dialog first and hides it on both the success and the error path. Each subscription is handed to
 * mRxManager. The account id comes from DbManager's stored st account, and upgrade and stop also
 * write the new isSignal flag back to the database so later reads of it see the change. Results
 * reach the view only when the code is "200", and other codes mostly show the server message.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.contract.SignalSourceContract

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SignalSourcePresenter : SignalSourceContract.Presenter() {
    override fun getSignalInfo(signalId: String?) {
        mView?.showNetDialog()
        // Stays empty when the user is not logged into st, so the request is sent without an
        // account id.
        var accountId = ""
        if (DbManager.getInstance().userInfo.isStLogin) {
            accountId = DbManager.getInstance().stAccountInfo.accountId
        }
        mModel?.getSignalInfo(accountId, signalId, object : BaseObserver<StSignalInfoBean>() {
            override fun onNext(response: StSignalInfoBean?) {
                mView?.hideNetDialog()
                if (response?.code == "200") {
                    // A "200" response with null data only hides the dialog, and the view is not
                    // told.
                    response.data?.let {
                        if (mView != null) {
                            mView?.getSignalSuccess(it)
                        }
                    }
                } else {
                    ToastUtils.showToast(response?.msg)
                }
            }

            override fun onHandleSubscribe(disposable: Disposable?) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                // After a failure the view is asked to reconnect, which only this method does.
                mView?.reconnect()
            }

        })
    }

    override fun stSignalUpgrade() {
        mView?.showNetDialog()
        // Falls back to an empty id when the stored st account has none.
        mModel?.stSignalUpgrade(DbManager.getInstance().stAccountInfo.accountId?:"", object :
            BaseObserver<BaseData>() {
            override fun onNext(t: BaseData?) {
                mView?.hideNetDialog()
                // These calls return BaseData, which carries resultCode and msgInfo rather than
                // the code and msg of the st beans.
                if (t?.resultCode == "200") {
                    //更改数据库数据
                    val stAccountInfoDetail = DbManager.getInstance().stAccountInfo
                    stAccountInfoDetail.isSignal = "true"
                    DbManager.getInstance().dao.stAccountInfoDetailDao.update(stAccountInfoDetail)
                    mView?.initSignalProviderData(true)
                }else{
                    ToastUtils.showToast(t?.msgInfo)
                }
            }

            override fun onHandleSubscribe(disposable: Disposable?) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun stSignalStop() {
        mView?.showNetDialog()
        mModel?.stSignalStop(DbManager.getInstance().stAccountInfo.accountId?:"", object : BaseObserver<BaseData>() {
            override fun onNext(t: BaseData?) {
                mView?.hideNetDialog()
                // Any other result code only hides the dialog, and unlike upgrade no message is
                // shown.
                if ("200" == t?.resultCode) {
                    // The object returned by stAccountInfo is changed and written back through the
                    // dao.
                    val stAccountInfoDetail = DbManager.getInstance().stAccountInfo
                    stAccountInfoDetail.isSignal = "false"
                    DbManager.getInstance().dao.stAccountInfoDetailDao.update(stAccountInfoDetail)
                    mView?.stSignalStopSuccess()
                }
            }

            override fun onHandleSubscribe(disposable: Disposable?) {
                mRxManager?.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Follows the signal. The body's accountId is the current st account, type is sent empty, and
     * watchFansAccountId is the signal id. Success calls getFanSuccess(true), while
     * removeWatchFans builds the same body and reports false.
     */
    override fun addWatchFans(signalId:String?) {
        mView?.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId?:"")
        jsonObject.addProperty("type", "")
        jsonObject.addProperty("watchFansAccountId", signalId)
        // Sent as a JSON request body rather than as a form or a map.
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel?.addWatchFans(requestBody, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    if (mView != null) {
                        mView?.getFanSuccess(true)
                    }
                } else {
                    // A failure toast is shown only while context is non-null, and a null msg
                    // becomes an empty string.
                    if (context != null) {
                        ToastUtils.showToast(response?.msg?:"")
                    }
                }
                // The dialog is hidden here, after the result is handled, while the other methods
                // hide it first.
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(disposable: Disposable?) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Uses the same body as addWatchFans; on "200" the view gets false, marking the signal as no
     * longer followed.
     */
    override fun removeWatchFans(signalId: String?) {
        mView?.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId?:"")
        jsonObject.addProperty("type", "")
        jsonObject.addProperty("watchFansAccountId", signalId)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel?.removeWatchFans(requestBody, object : BaseObserver<BaseStBean>() {
            override fun onNext(response: BaseStBean?) {
                if (response?.code == "200") {
                    if (mView != null) {
                        mView?.getFanSuccess(false)
                    }
                } else {
                    if (context != null) {
                        ToastUtils.showToast(response?.msg?:"")
                    }
                }
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(disposable: Disposable?) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
