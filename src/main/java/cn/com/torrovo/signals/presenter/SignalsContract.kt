/*
 * Declares the signals screen contract: a model that runs the video-count request for a supplied
 * observer, and a presenter exposing two actions built on it.
 */
package cn.com.torrovo.signals.presenter

import cn.com.torrovo.data.DataObjStringBean
import io.reactivex.disposables.Disposable
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.BaseObserver
import unnamed.SignalsView

open interface SignalsContract {

    interface Model : BaseModel {
        fun selectVideoCount(baseObserver: BaseObserver<DataObjStringBean>): Disposable
    }


    /**
     * Both type arguments are nullable here, unlike in StSignalsContract, so implementations
     * null-check mModel and mView.
     */
    abstract class Presenter : BasePresenter<Model?, SignalsView?>() {
        abstract fun jumpType()

        abstract fun selectVideoCount()
    }

}
