/*
 * Declares the contract between the account-opening screens' presenter and their data model. The
 * presenter side exposes no-argument actions that a screen triggers. The model side turns each
 * action into a request built from a parameter map and reports the outcome through a
 * ResponseCallback. Every model method returns the Dismissible tied to that request.
 */
package cn.com.torrovo.page.user.openAccountFirst

import java.util.HashMap

import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback

interface OpenAccountCacheContract {
    /**
     * getRealInfo and saveRealInfo are the only actions every presenter must implement; the rest
     * default to doing nothing.
     */
    abstract class Presenter : BasePresenter() {
        abstract fun getRealInfo()
        abstract fun saveRealInfo()
        /**
         * These open methods have empty bodies, so a presenter that does not override one silently
         * ignores the call.
         */
        open fun getListData(){
        }
        open fun checkEmail(email : String?){

        }
        open fun checkData(){

        }
        open fun getTradingInfo(){

        }
        open fun getPlatFormAccountTypeCurrency(){

        }
    }

    /**
     * Real-info and email calls take HashMap<String, Any>, while the select, employment, finance
     * and currency lookups take HashMap<String, String>.
     */
    interface Model : BaseModel {
        fun getRealInfo(
            hashMap: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun saveRealInfo(
            hashMap: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun getSelectData(
            hashMap: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun checkEmail(
            hashMap: HashMap<String, Any>,
            baseObserver: ResponseCallback
        ): Dismissible
        fun getEmploymentData(
            hashMap: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible
        fun getFinanceData(
            hashMap: HashMap<String, String>,
            baseObserver: ResponseCallback
        ): Dismissible

        fun getPlatFormAccountTypeCurrency(
            hashMap: HashMap<String, String>,
            baseObserver: ResponseCallback
        ):Dismissible
    }
}
