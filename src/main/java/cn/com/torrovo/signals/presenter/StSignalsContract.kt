package cn.com.torrovo.signals.presenter

import cn.com.torrovo.data.DataObjStringBean
import io.reactivex.disposables.Disposable
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.BaseObserver
import unnamed.StSignalsView

open interface StSignalsContract {

    interface Model : BaseModel {
        fun selectVideoCount(baseObserver: BaseObserver<DataObjStringBean>): Disposable
    }


    /**
     * Both abstract calls use Model.selectVideoCount; they differ only in how presenters handle
     * the result.
     */
    abstract class Presenter : BasePresenter<Model, StSignalsView>() {
        abstract fun jumpType()

        abstract fun selectVideoCount()
    }

}
