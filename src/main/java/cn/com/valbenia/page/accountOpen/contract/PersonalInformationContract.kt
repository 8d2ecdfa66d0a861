/*
 * Declares the contract for a personal information screen that loads cached account data, checks
 * an email and saves progress. Model calls answer through a BaseObserver and return a Disposable
 * for the pending request. Results reach the view through its three callbacks.
 */
package cn.com.valbenia.page.accountOpen.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheData

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PersonalInformationContract {
    //Model 层定义接口，外部只需关注 Model 返回的数据，无需关注内部细节
    interface Model : BaseModel {
        fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        /**
         * Uses RealAccountCacheBean as its result type, like getRealInfo, so the email check
         * answer is read from the same bean shape.
         */
        fun checkEmail(map: HashMap<String, Any>, baseObserver:  BaseObserver<RealAccountCacheBean>):Disposable
        fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable
    }

    //View 层定义接口，外部只需关注 View 层显示的数据，无需关注内部细节
    interface View : BaseView {
        fun updateView(data: RealAccountCacheData?)
        fun showBindDialog(email:String?, isExist: Boolean)
        fun saveProcessSuccess()
    }

    //Presenter 层定义抽象类，外部只需关注 View 层数据的获取，无需关注内部细节
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getRealInfo()
        /**
         * The email is nullable, so an implementation must decide what a null address means before
         * it builds the map for Model.checkEmail.
         */
        abstract fun checkEmail(email:String?)
        abstract fun saveProcess(map: HashMap<String, Any>)
    }
}
