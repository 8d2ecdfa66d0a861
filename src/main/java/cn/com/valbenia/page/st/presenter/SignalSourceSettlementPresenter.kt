/*
 * Loads the settlement detail of one signal account for one date and picks the view update from
 * the response code. The dialog is shown before the request and hidden on reply or error, with the
 * subscription tracked by mRxManager.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import cn.com.valbenia.page.st.contract.SignalSourceSettlementContract

import io.reactivex.disposables.Disposable

class SignalSourceSettlementPresenter: SignalSourceSettlementContract.Presenter() {
    override fun getSettlementSignal(accountId: String, date: String) {
        mView?.showNetDialog()
        mModel.getSettlementSignal(accountId,date,object :BaseObserver<SettlementSignalDetailBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(data: SettlementSignalDetailBean) {
                mView?.hideNetDialog()
                when (data.code) {
                    "200" -> {
                        mView.updateView(data.data)
                    }

                    "1231" -> {
                        mView.setNoData(date)
                    }
                    else -> {
                        ToastUtils.showToast(data.msg)
                    }
                }

            }

        })
    }
}
