/*
 * Drives the StSignals screen with the same two video-count actions as SignalsPresenter, but never
 * touches a loading indicator. jumpType passes the parsed count to the view, and selectVideoCount
 * triggers showEmpty when StringUtils.compare of the count against "0" returns 1. Failures go only
 * to the base observer's error handling, and nothing is requested while no model is attached.
 */
package cn.com.torrovo.signals.presenter

import cn.com.torrovo.data.DataObjStringBean
import io.reactivex.disposables.Disposable
import unnamed.BaseObserver
import unnamed.StSignalsView
import unnamed.StringUtils

class StSignalsPresenter : StSignalsContract.Presenter() {
    override fun jumpType() {
        if (null != mModel) {
            mModel!!.selectVideoCount(object : BaseObserver<DataObjStringBean>() {

                public override fun onSuccess(bean: DataObjStringBean) {
                    handleResult(bean)
                }

                // The subscription goes to mRxManager instead of to super.onSubscribe.
                override fun onSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                fun handleResult(bean: DataObjStringBean) {
                    // Responses with another result code or null data are dropped without telling
                    // the view.
                    if ("V00000" == bean.getResultCode()) {
                        if (null != bean.data) {
                            if (mView is StSignalsView) {
                                // "7" becomes 7; a null or non-numeric obj becomes 0.
                                val count:Int=bean.getData().obj?.toIntOrNull() ?: 0;
                                (mView as StSignalsView).setCount(count);
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Only the base handling runs here, so the view gets no callback on failure.
                    super.onError(e)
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
                    if ("V00000" == bean.getResultCode()) {
                        if (null != bean.data) {
                            val obj = bean.getData().obj
                            // The view changes only when compare returns exactly 1 for a non-null
                            // obj.
                            if (obj != null && StringUtils.compare(obj, "0") == 1) {
                                if (mView is StSignalsView) {
                                    (mView as StSignalsView).showEmpty()
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        }
    }
}
