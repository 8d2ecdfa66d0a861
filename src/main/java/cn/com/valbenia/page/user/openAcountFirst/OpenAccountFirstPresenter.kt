/*
 * Loads and saves the first step ("1-1") of an account-opening form for the logged-in user's
 * token. getRealInfo fetches the saved step, copies its nationality and place of birth into the
 * selection objects, then chains into getListData. getListData loads the title and ID-type option
 * lists, preselects the entries matching the cached values and only then calls showRealInfo.
 * saveRealInfo sends the presenter's fields and selections back and opens the next screen on
 * success. Every request shows the loading dialog, hides it on a response or error, and registers
 * its subscription with mRxManager.
 */
package cn.com.valbenia.page.user.openAcountFirst

import android.os.Bundle

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouDetail

import io.reactivex.disposables.Disposable

import java.util.HashMap

class OpenAccountFirstPresenter: OpenAccountCacheContract.Presenter() {
    var cacheData:RealAccountCacheObj?=null
    /**
     * Defaults to -1 and is passed unchanged to the next screen under the "souce_open_acount" key.
     */
    var isFrom:Int = -1
    /**
     * Starts as an empty object rather than null so getRealInfo can write into it; the id becomes
     * -1 when nothing is cached.
     */
    var selectNationData:NationDetail? = NationDetail()
    var selectPlaceOfBirth:ResidenceEvent? = ResidenceEvent()

    var accountTitle:MutableList<MoreAboutYouDetail>?=null
    var accountIdType:MutableList<MoreAboutYouDetail>?=null
    var selectAccountTitle:MoreAboutYouDetail?=null
    var selectAccountIdType:MoreAboutYouDetail?=null

    var email:String?=null
    var firstName:String?=null
    var middleName:String?=null
    var lastName:String?=null
    var idNumber:String?=null
    var birth:String?=null
    var emailConfirm:String?=null

    /**
     * Runs after getRealInfo has set cacheData, because the preselection below compares options
     * against it.
     */
    override fun getListData() {
        mView.showNetDialog()
        val map = HashMap<String,String>()
        mModel.getSelectData(map,object : BaseObserver<MoreAboutYouBean>(){
            override fun onNext(t: MoreAboutYouBean) {
                if(t.resultCode == "V00000"){
                    mView?.hideNetDialog()
                    accountTitle = t.data?.obj?.cima?.listAccountTitle
                    accountIdType = t.data?.obj?.cima?.listAccountIdType
                    // Takes the first option whose valueName or displayName equals the cached
                    // title; the result is null when none match.
                    selectAccountTitle = accountTitle?.firstOrNull { it.valueName==cacheData?.title || it.displayName == cacheData?.title }
                    // The ID type is matched by id only, unlike the title.
                    selectAccountIdType = accountIdType?.firstOrNull { it.id==cacheData?.idType }
                    // Called after both selections are set, so they are already in place when the
                    // view is refreshed.
                    mView.showRealInfo(cacheData)
                }else{
                    mView?.hideNetDialog()
                    ToastUtils.showToast(t.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

        })
    }

    override fun getRealInfo() {
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String,Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "1-1"
        mView.showNetDialog()
        mModel.getRealInfo(map,object : BaseObserver<RealAccountCacheBean>(){
            override fun onNext(t: RealAccountCacheBean) {
                if(t.resultCode == "V00000"){
                    // data.obj may be null when nothing is saved yet. cacheData then stays null.
                    cacheData = t.data?.obj
                    // With no cached object, the id becomes -1, the name and countryId become
                    // empty strings, and countryEn becomes null.
                    selectNationData?.id = cacheData?.nationalityId?:-1
                    selectNationData?.nationality = cacheData?.nationalityName?:""
                    selectPlaceOfBirth?.countryId = cacheData?.placeOfBirth?:""
                    selectPlaceOfBirth?.countryEn = cacheData?.placeOfName
                    // Runs only when the response succeeds; the dialog shown above stays up until
                    // getListData hides it.
                    getListData()
                }else{
                    mView?.hideNetDialog()
                    ToastUtils.showToast(t.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

        })
    }

    override fun saveRealInfo() {
        val userInfo = DbManager.getInstance().userInfo
        mView.showNetDialog()
        val map = HashMap<String,Any>()
        map["token"] = userInfo.loginToken
        map["step"] = "1-1"
        map["email"] = email?:""
        map["firstName"] = firstName?:""
        map["middleName"] = middleName?:""
        map["lastName"] = lastName?:""
        // Sent as a string, for example "-1" when no nationality id is available.
        map["nationalityId"] = "${selectNationData?.id?:-1}"
        map["title"] = selectAccountTitle?.valueName?:""
        // Sends 0 when no ID type is selected, and the title above is sent as an empty string in
        // the same case.
        map["idType"] = selectAccountIdType?.id?:0
        map["idNumber"] = idNumber?:""
        // Falls back to "0" only when countryId is null; an empty countryId set by getRealInfo is
        // sent as it is.
        map["placeOfBirth"] = selectPlaceOfBirth?.countryId?:"0"
        // birth is dd/MM/yyyy, the server expects yyyy-MM-dd
        map["dob"] = "${birth?.split("/")?.get(2)}-${birth?.split("/")?.get(1)}-${birth?.split("/")?.get(0)}"
        // Reuses the cached supervision type, otherwise the value from SupervisionUtil.
        map["supervisionType"] = cacheData?.supervisionType?:SupervisionUtil.getSVGsupervision()
        mModel.saveRealInfo(map,object : BaseObserver<RealAccountCacheBean>(){
            override fun onNext(t: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if(t.resultCode == "V00000"){
                    val bundle = Bundle()
                    bundle.putInt("souce_open_acount",isFrom)
                    // The next screen opens only on a successful save; on failure the server
                    // message is shown and the user stays here.
                    openActivity(OpenAccountFirstSecondActivity::class.java,bundle)
                }else{
                    ToastUtils.showToast(t.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * Checks the email passed in, not the email field, and shows the bind dialog only when
     * emailStatus is true; false or null does nothing.
     */
    override fun checkEmail(email: String?) {
        val userInfo = DbManager.getInstance().userInfo
        val map = HashMap<String,Any>()
        map["token"] = userInfo.loginToken
        map["email"] = email?:""
        mView.showNetDialog()
        mModel.checkEmail(map,object : BaseObserver<RealAccountCacheBean>(){
            override fun onNext(t: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if(t.resultCode == "V00000"){
                    if(t.data?.obj?.emailStatus == true){
                        mView?.showBindDialog(email)
                    }
                }else{
                    ToastUtils.showToast(t.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

        })
    }

}
