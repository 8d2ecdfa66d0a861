/*
 * Defines the contract for the area-code picker: the presenter asks the model for the code list
 * through a BaseObserver and hands the grouped result to the view's updateData. The model returns
 * a Disposable for that request.
 */
package cn.com.valbenia.page.common.selectArea

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj

import io.reactivex.disposables.Disposable

interface SelectAreaCodeContract {
    interface View: BaseView{
        fun updateData(dataList: List<SelectCountryNumberObj>)
    }

    interface Model: BaseModel{
        fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable
    }

    abstract class Presenter: BasePresenter<SelectAreaCodeContract.Model, SelectAreaCodeContract.View>() {
        abstract fun getAreaCode()
    }
}
