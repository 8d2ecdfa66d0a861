/*
 * Implements the copy-follow presenter. Each action starts one model request and passes an
 * anonymous BaseObserver, which registers its Disposable with mRxManager and turns the response
 * into a view callback or a toast. A response succeeds only when its status string equals "200".
 * Signal and percentage responses carry that status in code and msg, while the follow response
 * uses resultCode and msgInfo. Every callback checks mView for null before it uses it.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StSignalInfoBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StCopyFollowPresenter : StCopyFollowContract.Presenter() {

    override fun getSignalInfoNew(signalId: String, accountId: String, isShowDialog: Boolean) {
        // The ids are passed on as accountId then signalId, which matches the model's declared
        // order.
        mModel.getSignalInfoNew(accountId, signalId,object :
            BaseObserver<StSignalInfoBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                // Registers the subscription with mRxManager, the presenter's holder for its
                // Disposables.
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(stSignalInfoBean: StSignalInfoBean?) {
                // A null bean fails this check through the safe call and falls to the else branch,
                // where msg is then null as well.
                if (stSignalInfoBean?.code == "200") {
                    val data = stSignalInfoBean.data
                    if (null != data) {
                        if (mView != null) {
                            mView.getSignalSuccess(data)
                        }
                    }
                } else {
                    // The error message reaches the view only when both context and mView are
                    // present; otherwise the failure produces no visible result.
                    if (context != null&&mView!=null) {
                        mView.getError(stSignalInfoBean?.msg)
                    }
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
                if (mView != null) {
                    // Hides the net dialog on every response, whatever its code, even though this
                    // method never shows the dialog itself.
                    mView.hideNetDialog()
                }

                if (data?.code == "200") {
                    if (mView != null) {
                        mView.getPercentageSuccess(data)
                    }
                } else {
                    // On a response that is not "200", or on a null response, the user sees only a
                    // toast with msg and the view gets no error callback.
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

    override fun stAccountAddFollow(body: RequestBody, isShowDialog: Boolean) {
        if (isShowDialog){
            // Shown before the request starts, so that onNext or onError can hide it when the call
            // finishes.
            mView.showNetDialog()
        }
        mModel.stAccountAddFollow(body,object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                // Base error handling runs first. Then the dialog is hidden and the view receives
                // an empty error string, so it learns of the failure without a message.
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
                if (mView != null) {
                    mView.getError("")
                }
            }

            override fun onNext(dataBean: BaseData?) {
                if (mView != null) {
                    mView.hideNetDialog()
                }

                // BaseData keeps its status in resultCode and its text in msgInfo, unlike the
                // beans above, which use code and msg.
                if(dataBean?.resultCode=="200"){
                    if (mView != null) {
                        mView.sutCopyFollowView(dataBean )
                    }
                }else{
                    // A rejected follow notifies the view with an empty message and also toasts
                    // msgInfo.
                    if (mView != null) {
                        mView.getError("")
                    }
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }
        })
    }

}
