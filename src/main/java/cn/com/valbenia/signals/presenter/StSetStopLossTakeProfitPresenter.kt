/*
 * Implements the stop-loss and take-profit presenter. Each of its three actions gives the model an
 * anonymous BaseObserver that registers its Disposable with mRxManager and hides the net dialog
 * when a response or an error arrives. A "200" result is passed to the view; any other result has
 * its server message shown as a toast. Loading and saving show the dialog first, and only when
 * isShowDialog is true.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StSetStopLossTakeProfitPresenter : StSetSLTPContract.Presenter() {
    override fun getStAccountGetPnl(body: RequestBody, isShowDialog: Boolean) {
        if (isShowDialog){
            mView.showNetDialog()
        }
        mModel.getStAccountGetPnl(body, object : BaseObserver<StAccountGetPnlData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(dataBean: StAccountGetPnlData?) {
                if (mView != null) {
                    mView.hideNetDialog()
                }
                // A null bean fails the safe-call check and goes to the else branch with a null
                // msg.
                if (dataBean?.code == "200") {
                    if (mView != null) {
                        mView.refrehStAccountGetPnl(dataBean)
                    }
                } else {
                    ToastUtils.showToast(dataBean?.msg)
                }
            }
            override fun onError(e: Throwable) {
                // An error only hides the dialog after base handling, with no toast or view call.
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        })
    }

    /**
     * Saving follows the same dialog and toast path as loading, but reads BaseData's resultCode
     * and msgInfo.
     */
    override fun setSTAccountSetPnl(body: RequestBody, isShowDialog: Boolean) {
        if (isShowDialog){
            mView.showNetDialog()
        }
        mModel.setSTAccountSetPnl(body, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
            override fun onNext(dataBean: BaseData?) {
                if (mView != null) {
                    mView.hideNetDialog()
                }
                if (dataBean?.resultCode == "200") {
                    if (mView != null) {
                        // A successful save reaches the view through
                        // refrehTradeUpdateAllocationView, the callback this contract declares for
                        // BaseData results.
                        mView.refrehTradeUpdateAllocationView(dataBean)
                    }
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }
        })
    }

    override fun getPercentage(accountId: String, signalId: String) {
        mModel.getPercentage(accountId, signalId, object : BaseObserver<PercentageData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(data: PercentageData?) {
                // Hides the net dialog on every response, even though this method never shows it.
                if (mView != null) {
                    mView.hideNetDialog()
                }
                if (data?.code == "200") {
                    if (mView != null) {
                        mView.getPercentageSuccess(data)
                    }
                } else {
                    ToastUtils.showToast(data?.msg)
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        })
    }

}
