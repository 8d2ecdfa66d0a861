/*
 * Loads one follower settlement for an account and date. The loading dialog shows until a response
 * or error arrives, and the result is routed to the view by its code.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import cn.com.valbenia.page.st.contract.SettlementPageDetailContract

import io.reactivex.disposables.Disposable

class SettlementPageDetailPresenter: SettlementPageDetailContract.Presenter() {
    override fun profitSettlementFollower(accountId: String, date: String) {
        mView?.showNetDialog()
        mModel.profitSettlementFollower(accountId, date, object : BaseObserver<SettlementFollowerBean>(){
            override fun onNext(data: SettlementFollowerBean) {
                mView?.hideNetDialog()
                // "200" shows the data, "1231" tells the view there is nothing for the requested
                // date, and any other code shows the server message as a toast.
                when(data.code) {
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

            override fun onHandleSubscribe(disposable: Disposable?) {
                // Handing the disposable to mRxManager lets it track this request alongside the
                // presenter's others.
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })

    }

}
