/*
 * Declares the contract for a screen that fetches same-name account info, cached account data and
 * audit status, and saves progress. Each model call answers through a BaseObserver and returns a
 * Disposable for the pending request. The view receives account data, the audit result and a
 * signal that the save succeeded.
 */
package cn.com.valbenia.page.accountOpen.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PlatformFourFiveContract {
    //Model 层定义接口，外部只需关注 Model 返回的数据，无需关注内部细节
    interface Model : BaseModel {
        /**
         * Unlike the other requests, this one takes a map of String values, so non-string
         * parameters must be converted before the call.
         */
        fun getSameNameAccountInfo(map: HashMap<String, String>, baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable
        fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun getAuditStatus(token:String, baseObserver: BaseObserver<AuditStatusDataBean>):Disposable
        fun saveProcess(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable
    }

    //View 层定义接口，外部只需关注 View 层显示的数据，无需关注内部细节
    interface View : BaseView {
        fun showRealInfo(data: RealAccountCacheObj?)
        /**
         * Receives only the nested AuditStatusObj, which may be null, rather than the whole
         * AuditStatusDataBean that the model yields.
         */
        fun auditFinish(data: AuditStatusDataBean.AuditStatusObj?)
        fun saveProcessSuccess()
    }

    //Presenter 层定义抽象类，外部只需关注 View 层数据的获取，无需关注内部细节
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getSameNameAccountInfo()
        abstract fun getRealInfo()
        abstract fun getAuditStatus()
        abstract fun saveProcess(dataMap: HashMap<String, Any>)
    }
}
