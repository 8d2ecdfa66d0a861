/*
 * Presents the video count on the signals screen, where both actions send the same model request
 * but react differently to a successful answer. jumpType hands the parsed count to the view, while
 * selectVideoCount asks the view to show its empty state when StringUtils.compare of the count
 * against "0" returns 1. Each registers its subscription with mRxManager and hides loading on
 * error, and neither does anything while no model is attached.
 */
package cn.com.torrovo.signals.presenter

import cn.com.torrovo.data.DataObjStringBean
import io.reactivex.disposables.Disposable
import unnamed.BaseObserver
import unnamed.SignalsView
import unnamed.StringUtils

class SignalsPresenter : SignalsContract.Presenter() {
    var isShowLive = false
    override fun jumpType() {
        if (null != mModel) {
            mModel!!.selectVideoCount(object : BaseObserver<DataObjStringBean>() {

                public override fun onSuccess(bean: DataObjStringBean) {
                    handleResult(bean)
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to mRxManager instead of calling
                    // super.onSubscribe.
                    mRxManager.add(d)
                }

                fun handleResult(bean: DataObjStringBean) {
                    // Any other result code or null data is ignored, and in that case loading
                    // stays shown.
                    if ("V00000" == bean.getResultCode()) {
                        if (null != bean.data) {
                            if (mView != null) {
                                mView!!.hideLoading()
                            }
                            if (mView is SignalsView) {
                                // toIntOrNull turns "12" into 12, while a null or non-numeric obj
                                // such as "abc" falls back to 0.
                                val count:Int=bean.getData().obj?.toIntOrNull() ?: 0;
                                (mView as SignalsView).setCount(count);
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Loading is hidden after the base error handling so a failed request does not
                    // leave it shown.
                    super.onError(e)
                    if (mView != null) {
                        mView!!.hideLoading()
                    }
                }
            })
        }
    }

    override fun selectVideoCount() {
        if (null != mModel) {
            mModel!!.selectVideoCount(object : BaseObserver<DataObjStringBean>() {
                public override fun onSuccess(bean: DataObjStringBean) {
                    handleResult(bean)
                }

                override fun onSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                fun handleResult(bean: DataObjStringBean) {
                    // Unlike jumpType, loading is hidden before the result code is checked, so
                    // every success callback clears it.
                    if (mView != null) {
                        mView!!.hideLoading()
                    }
                    if ("V00000" == bean.getResultCode()) {
                        if (null != bean.data) {
                            val obj = bean.getData().obj
                            // showEmpty runs only when compare returns exactly 1; a null obj or
                            // any other return leaves the view unchanged.
                            if (obj != null && StringUtils.compare(obj, "0") == 1) {
                                if (mView is SignalsView) {
                                    (mView as SignalsView).showEmpty()
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (mView != null) {
                        mView!!.hideLoading()
                    }
                }
            })
        }
    }

}
