/*
 * Defines the model and presenter for the area-code picker. The model starts the request for a
 * given callback and hands back a Dismissible, and the presenter exposes the load call.
 */
package cn.com.torrovo.page.common.selectArea

import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.SelectAreaCodeView

interface SelectAreaCodeContract {
    interface Model : BaseModel {
        fun getAreaCodeApi(baseObserver : ResponseCallback<SelectCountryNumberBean>): Dismissible

    }

    abstract class Presenter : BasePresenter<Model,SelectAreaCodeView>(){
        /**
         * 地区编码接口
         */
        abstract fun getAreaCodeApi()
    }
}
