/*
 * Requests the filter areas once per call, showing the net dialog until the response or an error
 * arrives. On result code "00000000" it gives the view the list, and any other code becomes a
 * toast. The subscription is added to mRxManager.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.home.bean.filters.FiltersCountryBean
import io.reactivex.disposables.Disposable

/**
 * Loads the areas offered by the calendar filters.
 */
class FiltersPresenter : FiltersContract.Presenter() {

    override fun queryCalendarCountry() {
        mView?.showNetDialog()
        mModel.queryCalendarCountry(object : BaseObserver<FiltersCountryBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: FiltersCountryBean) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean.resultCode) {
                    ToastUtils.showToast(dataBean.msgInfo)
                    return
                }
                // A null data or obj gives the view an empty list instead of null.
                mView?.refreshCalendarCountry(dataBean.data?.obj?.toMutableList() ?: mutableListOf())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
