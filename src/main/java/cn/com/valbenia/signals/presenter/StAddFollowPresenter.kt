/*
 * Implements the follow-signal contract by turning each view request into one model call and
 * routing the response back to the view. Each observer registers its subscription with mRxManager
 * and compares a status code against a fixed success value. On success it forwards the response or
 * its data to a dedicated view callback. Failures are reported per method through a toast,
 * getError or both. The three methods that touch the loading dialog hide it whenever a response or
 * an error arrives.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * 交易员信号
 */
class StAddFollowPresenter : StAddFollowContract.Presenter() {

    override fun getSignalInfoNew(signalId: String, accountId: String, isShowDialog: Boolean) {
        mModel.getSignalInfoNew(accountId,signalId, object : BaseObserver<StSignalInfoBean>() {
            override fun onNext(response: StSignalInfoBean?) {
                // When the code matches but data is null, no view callback is made at all.
                if ("200" == response?.code) {
                    response.data?.let { mView?.getSignalSuccess(it) }
                } else {
                    // The error is forwarded only when context is non-null; otherwise the failed
                    // response is dropped silently.
                    context?.run {
                        mView?.getError(response?.msg)
                    }
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            // Only the base handling runs, so the view gets no getError call on a transport error.
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun getStAccountGetPnl(body: RequestBody, isShowDialog: Boolean) {
        if(isShowDialog){
            mView.showNetDialog()
        }
        mModel.getStAccountGetPnl(body,object : BaseObserver<StAccountGetPnlData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: StAccountGetPnlData?) {
                // Hidden before the code is checked so the dialog closes on success and failure
                // alike.
                mView?.hideNetDialog()
                if("200" == data?.code) {
                    mView?.refrehStAccountGetPnl(data)
                }else{
                    ToastUtils.showToast(data?.msg)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun stTradeUpdateAllocation(body: RequestBody, isShowDialog: Boolean) {
        if(isShowDialog){
            mView.showNetDialog()
        }
        mModel.stTradeUpdateAllocation(body,object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: BaseData?) {
                mView?.hideNetDialog()
                // This endpoint is checked through resultCode and msgInfo, while the other three
                // methods read code and msg.
                if("200" == data?.resultCode) {
                    mView?.refrehTradeUpdateAllocationView(data)
                }else{
                    // The view is told of the failure with an empty message, and the server text
                    // is shown separately as a toast.
                    mView?.getError("")
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                // A transport error also reaches the view through getError, which the other three
                // methods do not do.
                mView.getError("")
            }
        })
    }

    override fun getPercentage(accountId: String, signalId: String) {
        mModel.getPercentage(accountId,signalId,object : BaseObserver<PercentageData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: PercentageData?) {
                // Hides the dialog even though this method never shows one, so a dialog left open
                // by an earlier call closes here.
                mView?.hideNetDialog()
                if("200" == data?.code) {
                    mView?.getPercentageSuccess(data)
                }else{
                    ToastUtils.showToast(data?.msg)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
