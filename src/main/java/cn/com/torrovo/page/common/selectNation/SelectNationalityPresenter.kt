/*
 * Loads nationalities for the view. It shows loading, starts the request through the model, and
 * registers the subscription with mRxManager. A response hides loading; when resultCode equals the
 * literal compared here, it hands bean.data.obj, or an empty list, to the view, and otherwise it
 * toasts msgInfo. With no view attached, the safe calls make every view update a no-op.
 */
package cn.com.torrovo.page.common.selectNation

import cn.com.torrovo.data.account.SelectNationalityBean

import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.SelectNationalityView
import unnamed.ToastUtil

class SelectNationalityPresenter : SelectNationalityContract.Presenter() {
    override fun getNationalityData() {
        (mView as SelectNationalityView?)?.showLoading()
        (mModel as SelectNationalityContract.Model?)?.getNationalityData(object : ResponseCallback<SelectNationalityBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onNext(bean: SelectNationalityBean) {
                (mView as SelectNationalityView?)?.hideLoading()

                if (bean.resultCode == "V00000") {
                    (mView as SelectNationalityView?)?.let {
                        it.showNationalities(bean.data?.obj ?: emptyList())
                    }
                } else {
                    ToastUtil.showToast(bean.msgInfo)
                }
            }

            // After the base handling, loading is hidden.
            override fun onError(e: Throwable) {
                super.onError(e)
                (mView as SelectNationalityView?)?.hideLoading()
            }
        })
    }
}
