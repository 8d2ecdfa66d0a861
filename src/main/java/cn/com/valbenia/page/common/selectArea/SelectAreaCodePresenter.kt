/*
 * Loads the area-code list for the view, showing a loading dialog before the request and hiding it
 * on either an error or a response.
 */
package cn.com.valbenia.page.common.selectArea

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean

import io.reactivex.disposables.Disposable

class SelectAreaCodePresenter: SelectAreaCodeContract.Presenter() {

    override fun getAreaCode() {
        mView.showNetDialog()
        mModel.getAreaCode(object : BaseObserver<SelectCountryNumberBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: SelectCountryNumberBean) {
                mView?.hideNetDialog()
                // Only this result code passes data on, and a missing obj becomes an empty list so
                // the view is still updated; any other code shows msgInfo as a toast and leaves
                // the view unchanged.
                if (data.resultCode == "V00000") {
                    mView?.updateData(data.data?.obj ?: emptyList())
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }
        })
    }

}
