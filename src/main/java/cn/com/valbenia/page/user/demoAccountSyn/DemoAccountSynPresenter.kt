/*
 * Drives the demo-account sync screen by loading the user's demo accounts, syncing a chosen one,
 * or asking for a new one. Each call shows the view's loading dialog, builds a request map holding
 * the stored login token, and hands it to the model with an observer whose subscription is added
 * to mRxManager. On a success code the view is refreshed or closed, on any other code the server's
 * msgInfo is shown as a toast, and on an error the dialog is hidden. The activity hands listData
 * to its adapter, and synDemo looks up the tapped position in listData.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountDetail
import io.reactivex.disposables.Disposable

class DemoAccountSynPresenter : DemoSynContract.Presenter(){

    /**
     * Filled only by queryDemoAccount, which appends to it and never clears it.
     */
    var listData = mutableListOf<Any>()

    override fun queryDemoAccount() {
        mView.showNetDialog()
        val map: HashMap<String, Any> = HashMap()
        // Falls back to an empty token when the stored one is null.
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryDemoAccount(map,object :
            BaseObserver<DemoAccountBean>() {
            override fun onNext(data: DemoAccountBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // A null list counts as size 0, so the list is added only when it exists and
                    // has at least one entry.
                    if ((data.data?.obj?.list?.size ?: 0) > 0) {
                        listData.addAll(data.data?.obj?.list!!)
                    }
                    //再加一个新建的账户按钮
                    mView.addDemoAccountBtn()
                    // Runs on every success, even when no accounts came back, so the adapter
                    // redraws after listData may have changed.
                    mView.freshAccount()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        });
    }

    override fun synDemo(position: Int) {
        mView.showNetDialog()
        val map: HashMap<String, Any> = HashMap()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        // The cast needs the item at position to be a DemoAccountDetail; a null account ID is sent
        // as an empty string.
        map["accountId"] = (listData[position] as DemoAccountDetail).mt4AccountId ?: ""
        mModel.synDemo(map,object :
            BaseObserver<BaseData>() {
            override fun onNext(data: BaseData) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // On success the view posts its refresh event and closes.
                    mView.goBack()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        });
    }

    override fun addDemo() {
        mView.showNetDialog()
        val map: HashMap<String, Any> = HashMap()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mModel.addDemoAccount(map,object :
            BaseObserver<BaseBean>() {
            override fun onNext(data: BaseBean) {
                mView?.hideNetDialog()
                // Success here is "00000000", not the "V00000" checked by the other two requests.
                if (data.resultCode == "00000000") {
                    mView.goBack()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        });
    }
}
