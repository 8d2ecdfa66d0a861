/*
 * Defines the MVP contract for screens that load, save and check real-account details. Model has
 * one request per server call: each takes a parameter map and a BaseObserver and returns a
 * Disposable. View and Presenter set out the callbacks and actions such a screen may use. Only
 * showRealInfo, getRealInfo and saveRealInfo must be implemented, and every other View and
 * Presenter member has an empty default body, so an implementer overrides just the steps its
 * screen needs.
 */
package cn.com.valbenia.page.user.openAcountFirst

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouDetail
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface OpenAccountCacheContract {
    /**
     * Calls whose parameters may be non-strings take HashMap<String, Any>, and the option lookups
     * take HashMap<String, String>; the observer's type argument fixes each result type.
     */
    interface Model : BaseModel{
        fun getRealInfo(map: HashMap<String, Any>,baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun saveRealInfo(map: HashMap<String, Any>,baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun getSelectData(map: HashMap<String, String>,baseObserver: BaseObserver<MoreAboutYouBean>): Disposable
        fun getEmploymentData(map: HashMap<String, String>,baseObserver: BaseObserver<EmploymentBean>): Disposable
        /**
         * Returns the same bean type as getEmploymentData, so one observer type serves both.
         */
        fun getFinanceData(map: HashMap<String, String>,baseObserver: BaseObserver<EmploymentBean>): Disposable
        fun getAccountType(map: HashMap<String, Any>,baseObserver: BaseObserver<AccountTypeBean>): Disposable
        fun checkEmail(map: HashMap<String, Any>,baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun getSameNameAcountInfo(map: HashMap<String, String>,baseObserver: BaseObserver<SameNameAcountInfoBean>): Disposable
    }
    interface View : BaseView{
        /**
         * This is the only View callback without a default body, and its argument is nullable, so
         * implementations must handle a missing object.
         */
        fun showRealInfo(data: RealAccountCacheObj?)
        fun showSelectData(position: Int){
            
        }
        fun showSelectDataOld(obj: MutableList<MoreAboutYouDetail>?, type: Int){
            
        }
        fun showAddressInfo(data: RealAccountCacheObj?){
            
        }
        fun registerRealAccountSuccess(msgInfo: String?){
            
        }
        fun showTip(){
            
        }
        fun showBindDialog(email:String?){

        }
        fun goNext(){

        }
    }

    /**
     * The open methods do nothing unless a subclass overrides them, so calling one on a presenter
     * without an override has no effect and does not throw.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getRealInfo()
        abstract fun saveRealInfo()

        open fun getListData(){
            
        }
        open fun getTradingInfo(){
            
        }
        open fun getAccountType(){
            
        }
        open fun checkEmail(email:String?){
            
        }
        open fun getSameNameAcountInfo(){

        }
    }
}
