/*
 * Declares the model, view and presenter contract for the Poa information screen. Its model loads
 * cached account data and selectable item values and can save progress. Each model call answers
 * through a BaseObserver and returns a Disposable for the pending request.
 */
package cn.com.valbenia.page.accountOpen.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PoaInformationContract {
    //Model 层定义接口，外部只需关注 Model 返回的数据，无需关注内部细节
    interface Model : BaseModel {
        fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun getItemValue(baseObserver: BaseObserver<BaseAccountBean<AccoSelectBean>>): Disposable
        fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable
    }

    //View 层定义接口，外部只需关注 View 层显示的数据，无需关注内部细节
    interface View : BaseView {
        /**
         * Data is nullable, so the view must cope with a missing cached record.
         */
        fun updateView(data: RealAccountCacheObj?)
        fun getItemValueSuccess(data: BaseAccountBean<AccoSelectBean>)
    }

    //Presenter 层定义抽象类，外部只需关注 View 层数据的获取，无需关注内部细节
    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * Both presenter loads take no arguments, so the implementation builds the parameter map
         * for Model.getRealInfo.
         */
        abstract fun getRealInfo()
        abstract fun getItemValue()
    }
}
