/*
 * Implements this contract's presenter. Each action hands the model an anonymous BaseObserver,
 * which files its Disposable with mRxManager and turns the response into a view callback, an error
 * or a toast. Success means a status string of "200", read from code for the beans and from
 * resultCode for BaseData. getStAccountGetPnl and stTradeUpdateAllocation show the net dialog when
 * asked, and their callbacks hide it whatever the outcome.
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

class StRemoveFollowPresenter : StRemoveFollowContract.Presenter() {

    override fun getSignalInfoNew(signalId: String, accountId: String, isShowDialog: Boolean) {
        mModel.getSignalInfoNew(accountId, signalId,object :
            BaseObserver<StSignalInfoBean>() {
            // Registers the subscription with mRxManager, as every action in this class does.
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(stSignalInfoBean: StSignalInfoBean?) {
                // A null bean fails the check and lands in the else branch with a null msg.
                if (stSignalInfoBean?.code == "200") {
                    val data = stSignalInfoBean.data
                    if (null != data) {
                        if (mView != null) {
                            mView.getSignalSuccess(data)
                        }
                    }
                } else {
                    // The error reaches the view only if context and mView are both present.
                    if (context != null&&mView!=null) {
                        mView.getError(stSignalInfoBean?.msg)
                    }
                }
            }
        })
    }

    override fun getStAccountGetPnl(body: RequestBody, isShowDialog: Boolean) {
        // Shown only when requested; both onNext and onError below hide it.
        if (isShowDialog){
            mView.showNetDialog()
        }
        mModel.getStAccountGetPnl(body,object : BaseObserver<StAccountGetPnlData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                // After base handling, a failed PnL load only hides the dialog, and the view is
                // not told.
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }



            override fun onNext(dataBean: StAccountGetPnlData?) {
                if (mView != null) {
                    mView.hideNetDialog()
                }

                // On "200" the whole bean goes to the view; otherwise only msg is shown as a
                // toast.
                if(dataBean?.code=="200"){
                    if (mView != null) {
                        mView.refrehStAccountGetPnl(dataBean )
                    }
                }else{
                    ToastUtils.showToast(dataBean?.msg)
                }
            }
        })
    }

    override fun stTradeUpdateAllocation(body: RequestBody, isShowDialog: Boolean) {
        if (isShowDialog){
            mView.showNetDialog()
        }
        mModel.stTradeUpdateAllocation(body,object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                // A failure hides the dialog and then sends the view an empty error string.
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
                mView.getError("")
            }

            override fun onNext(dataBean: BaseData?) {
                if (mView != null) {
                    mView.hideNetDialog()
                }

                // Allocation results are read from BaseData's resultCode and msgInfo rather than
                // from code and msg.
                if(dataBean?.resultCode=="200"){
                    if (mView != null) {
                        mView.refrehTradeUpdateAllocationView(dataBean )
                    }
                }else{
                    // A rejected update notifies the view with an empty string and then toasts
                    // msgInfo.
                    mView.getError("")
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
                // Hides the net dialog on every response, even though this method does not show
                // it.
                if (mView != null) {
                    mView.hideNetDialog()
                }
                // A response that is not "200", or a null response, produces only a toast.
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
