/*
 * Loads area codes for the view. It shows the loading state, makes the request through the model
 * and registers the request's Dismissible with mRxManager once subscribed. Loading is hidden on
 * both success and error. A reply with any other resultCode shows msgInfo as a toast; otherwise
 * the groups in data.obj, or an empty list, go to showCountries.
 */
package cn.com.torrovo.page.common.selectArea

import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.ToastUtil

class SelectAreaCodePresenter : SelectAreaCodeContract.Presenter() {
    override fun getAreaCodeApi() {
        mView?.showLoading()
        mModel?.getAreaCodeApi(object : ResponseCallback<SelectCountryNumberBean>() {
            override fun onSubscribe(oh: Dismissible) {
                mRxManager.add(oh)
            }

            override fun onSuccess(bean: SelectCountryNumberBean) {
                mView?.hideLoading()
                if (bean.resultCode != "V00000") {
                    ToastUtil.showToast(bean.msgInfo)
                }else{
                    mView?.showCountries(bean.data?.obj?:emptyList())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }
}
