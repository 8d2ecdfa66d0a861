/*
 * Backs the personal-information form by following the same request pattern as the other
 * account-opening presenters. Each request shows the loading dialog, registers its subscription
 * with mRxManager and hides the dialog on success or error. getRealInfo requests the saved data
 * for step "1", caching the object and giving the view the whole data wrapper. saveProcess
 * forwards the caller's map and reports success without arguments. checkEmail sends the token and
 * email and opens the bind dialog with the email's status.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.PersonalInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import io.reactivex.disposables.Disposable

class PersonalInformationPresenter : PersonalInformationContract.Presenter() {

    /**
     * Holds only the inner object; it is overwritten on each successful load and keeps its old
     * value on failure.
     */
    var cacheData: RealAccountCacheObj? = null

    override fun getRealInfo() {
        var userInfo = DbManager.getInstance().userInfo
        var map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "1"
        map["openAccountMethod"] = "1"
        mView.showNetDialog()
        mModel.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    cacheData = data?.data?.obj
                    // The view receives the wrapper around the object, so it must unwrap obj
                    // itself.
                    mView.updateView(data.data)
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
        })
    }

    override fun saveProcess(map: HashMap<String, Any>) {
        mView.showNetDialog()
        mModel.saveProcess(map, object : BaseObserver<BaseAccountBean<SaveProcessData>>() {
            override fun onNext(data: BaseAccountBean<SaveProcessData>) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // Any flag the server returns is ignored here; only the result code decides
                    // success.
                    mView.saveProcessSuccess()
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
        })
    }

    override fun checkEmail(email: String?) {
        var userInfo = DbManager.getInstance().userInfo
        var map = HashMap<String, Any>()
        map["token"] = userInfo.loginToken
        // A null email is sent as an empty string, but showBindDialog later receives the original
        // value, which may still be null.
        map["email"] = email ?: ""

        mView.showNetDialog()
        mModel.checkEmail(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // A missing status counts as false, so the dialog is still shown with status
                    // false.
                    var status = data?.data?.obj?.emailStatus ?: false
                    mView.showBindDialog(email, status)
                } else {
                    // On failure the toast replaces the dialog, so the view gets no showBindDialog
                    // call.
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
        })
    }
}
