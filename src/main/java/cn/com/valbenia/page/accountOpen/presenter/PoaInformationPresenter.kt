/*
 * Loads the cached real-account data for step 5 and fetches selectable item values. Each request
 * shows the loading dialog and hides it on any reply or error. The cached obj is kept in cacheData
 * and passed to the view.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.contract.PoaInformationContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

import io.reactivex.disposables.Disposable

class PoaInformationPresenter : PoaInformationContract.Presenter() {
    /**
     * Null until getRealInfo succeeds. After that it holds the same object passed to updateView,
     * which itself may be null.
     */
    var cacheData: RealAccountCacheObj? = null

    override fun getRealInfo() {
        val userInfo = DbManager.getInstance().userInfo
        val params = HashMap<String, Any>()
        params["token"] = userInfo.loginToken
        // Step "5" selects this page's cached data; the other parameters match the step-4 request.
        params["step"] = "5"
        params["openAccountMethod"] = "1"
        mView.showNetDialog()
        mModel.getRealInfo(
            params,
            object : BaseObserver<RealAccountCacheBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(data: RealAccountCacheBean) {
                    mView?.hideNetDialog()
                    // On a failure code cacheData keeps its previous value.
                    if (data.resultCode == "V00000") {
                        cacheData = data.data?.obj
                        mView.updateView(data.data?.obj)
                    } else {
                        ToastUtils.showToast(data.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    override fun getItemValue() {
        mView?.showNetDialog()
        mModel.getItemValue(object :
            BaseObserver<BaseAccountBean<AccoSelectBean>>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: BaseAccountBean<AccoSelectBean>?) {
                mView?.hideNetDialog()
                // A failure code or a null reply is ignored without a toast, so the view receives
                // nothing.
                if ("V00000" == data?.resultCode) {
                    mView.getItemValueSuccess(data)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
