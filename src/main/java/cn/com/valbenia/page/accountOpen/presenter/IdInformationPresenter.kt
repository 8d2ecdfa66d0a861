/*
 * Backs the ID-information form with three independent requests. Each request shows the loading
 * dialog, registers its subscription with mRxManager and hides the dialog on success or error.
 * getRealInfo loads the saved data for step "5", stores it in cacheData and passes it to the view.
 * saveProcess forwards the caller's map unchanged, and getItemValue loads the selectable values
 * for the form. Only a result code of "V00000" counts as success.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.IdInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import io.reactivex.disposables.Disposable

class IdInformationPresenter : IdInformationContract.Presenter() {

    /**
     * Replaced on each successful getRealInfo; it stays null until then, or becomes null if the
     * response carries no object.
     */
    var cacheData: RealAccountCacheObj? = null

    override fun getRealInfo() {
        var userInfo = DbManager.getInstance().userInfo
        var map = HashMap<String, Any>()
        // The token is read from DbManager at call time, and step and method are sent as strings.
        map["token"] = userInfo.loginToken
        map["step"] = "5"
        map["openAccountMethod"] = "1"

        mView.showNetDialog()
        mModel.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    cacheData = data?.data?.obj
                    mView.updateView(data?.data?.obj)
                } else {
                    // A failure shows the server's message and leaves both the view and cacheData
                    // as they were.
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
                    // A response without a flag is reported to the view as true.
                    mView.saveProcessSuccess(data?.data?.obj?.flag ?: true)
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

    override fun getItemValue() {
        mView?.showNetDialog()
        mModel.getItemValue(object : BaseObserver<BaseAccountBean<AccoSelectBean>>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: BaseAccountBean<AccoSelectBean>?) {
                mView?.hideNetDialog()
                // Unlike the two other requests, a failed result code here shows no toast and
                // gives the view no callback.
                if (data?.resultCode == "V00000") {
                    mView.getItemValueSuccess(data)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
