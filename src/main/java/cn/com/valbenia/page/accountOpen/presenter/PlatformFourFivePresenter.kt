/*
 * Fetches the user's same-name account options, each platform with its account types and each type
 * with its currencies, then loads the cached real-account data for step 4. It also fetches the
 * audit status and saves process data. getSameNameAccountInfo fills the presenter's lists and
 * pre-selects the first entry at each level, then calls getRealInfo. The loading dialog opened by
 * the first request therefore stays up until the second request answers. The fields are shared
 * state read after these callbacks, and saveProcess writes the returned currency into the locally
 * stored user record.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.PlatformFourFiveContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.CurrencyBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.PlatFormAccountType
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoObj
import cn.com.valbenia.profile.bean.AuditStatusDataBean

import io.reactivex.disposables.Disposable

class PlatformFourFivePresenter : PlatformFourFiveContract.Presenter() {
    /**
     * Stays null until getRealInfo succeeds, and stays null afterwards if the response carries no
     * obj.
     */
    var skipNextStep: Boolean? = null
    /**
     * Starts at 1. It is overwritten by each successful getRealInfo, falling back to
     * SupervisionUtil.getSVGsupervision() when the response has no value.
     */
    var supervisionType: Int = 1

    /**
     * Full response objects; the string lists below hold display names taken from them.
     */
    var sameNameAccountInfo: MutableList<SameNameAcountInfoObj> = ArrayList()
    /**
     * Only the account types of the first platform are copied here.
     */
    var accountTypeListData: MutableList<PlatFormAccountType> = ArrayList()
    /**
     * Only the currencies of the first account type of the first platform are copied here.
     */
    var accountCurrencyListData: MutableList<CurrencyBean> = ArrayList()

    //平台
    var platformListDataStr: MutableList<String> = ArrayList()
    //账户
    var accountTypeListDataStr: MutableList<String> = ArrayList()
    // 货币
    var currencyListDataStr: MutableList<String> = ArrayList()
    /**
     * 获取同名账户信息
     */
    override fun getSameNameAccountInfo() {
        val params = HashMap<String, String>()
        params["userId"] = DbManager.getInstance().userInfo.userId
        params["type"] = "1"
        // Not hidden on success here; getRealInfo, called at the end of onNext, hides it.
        mView.showNetDialog()
        mModel.getSameNameAccountInfo(
            params,
            object : BaseObserver<SameNameAcountInfoBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(data: SameNameAcountInfoBean) {
                    if (data.resultCode == "V00000") {
                        sameNameAccountInfo.clear()
                        // A missing obj gives an empty list; then the size check fails and the
                        // other six lists keep their earlier contents.
                        sameNameAccountInfo.addAll(data.data?.obj ?: ArrayList())

                        if(sameNameAccountInfo.size > 0){
                            platformListDataStr.clear()
                            sameNameAccountInfo.forEach {
                                platformListDataStr.add("${it.displayPlatFormName}")
                            }
                            // Only index 0 is flagged; selection flags on the other items are left
                            // as the server sent them.
                            sameNameAccountInfo[0].isSelected = true

                            // Each nested level is filled only when the level above has at least
                            // one entry.
                            if (sameNameAccountInfo[0].listPlatFormAccountType.size  > 0){
                                // 平台账户
                                accountTypeListDataStr.clear()
                                sameNameAccountInfo[0].listPlatFormAccountType.forEach {
                                    accountTypeListDataStr.add("${it.accountTypeName}")
                                }
                                sameNameAccountInfo[0].listPlatFormAccountType[0].isSelected = true
                                accountTypeListData.clear()
                                accountTypeListData.addAll(sameNameAccountInfo[0].listPlatFormAccountType)
                                // Example: 2 platforms, the first with 3 types, and the first type
                                // with 2 currencies give 2, 3 and 2 names in the three string
                                // lists, with item 0 selected at every level.
                                if (sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency.size > 0){
                                    // 货币
                                    currencyListDataStr.clear()
                                    sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency.forEach {
                                        currencyListDataStr.add("${it.currencyName}")
                                    }
                                    sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency[0].isSelected = true
                                    accountCurrencyListData.clear()
                                    accountCurrencyListData.addAll(sameNameAccountInfo[0].listPlatFormAccountType[0].listCurrency)
                                }
                            }
                        }

                        // 获取信息
                        getRealInfo()
                    }else {
                        // On a failure code the chain stops here, so the dialog is closed before
                        // the toast.
                        mView?.hideNetDialog()
                        ToastUtils.showToast(data.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    /**
     * 获取基本信息
     */
    override fun getRealInfo() {
        val params = HashMap<String, Any>()
        params["token"] = DbManager.getInstance().userInfo.loginToken
        // Step "4" selects the cached data for this page.
        params["step"] = "4"
        params["openAccountMethod"] = "1"
        // No dialog is opened here, because it relies on the one left open by
        // getSameNameAccountInfo. hideNetDialog is still called on every reply.
        mModel?.getRealInfo(
            params,
            object : BaseObserver<RealAccountCacheBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager?.add(d)
                }

                override fun onNext(data: RealAccountCacheBean) {
                    mView?.hideNetDialog()
                    if (data.resultCode == "V00000") {
                        skipNextStep = data?.data?.obj?.skipNextStep
                        // Elvis fallback keeps the field non-null even when the server omits the
                        // value.
                        supervisionType = data?.data?.obj?.supervisionType ?: SupervisionUtil.getSVGsupervision()
                        // Passed to the view even when null, so the view must handle a missing
                        // obj.
                        mView?.showRealInfo(data?.data?.obj)
                    } else {
                        ToastUtils.showToast(data.msgInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    override fun getAuditStatus() {
        mView?.showNetDialog()
        // A null token is sent as an empty string instead of skipping the call.
        mModel.getAuditStatus(DbManager.getInstance().userInfo.loginToken ?: "",
            object : BaseObserver<AuditStatusDataBean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(data: AuditStatusDataBean?) {
                    mView?.hideNetDialog()
                    // A failure code returns silently, with no toast, unlike the other requests in
                    // this presenter.
                    if ("V00000" != data?.resultCode) {
                        return
                    }
                    val obj = data?.data?.obj
                    // auditFinish is called only with a non-null obj.
                    if (null != obj) {
                        mView?.auditFinish(obj)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    override fun saveProcess(dataMap: HashMap<String, Any>) {
        mView.showNetDialog()
        mModel.saveProcess(dataMap, object:BaseObserver<BaseAccountBean<SaveProcessData>>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: BaseAccountBean<SaveProcessData>) {
                mView?.hideNetDialog()
                if (data.resultCode=="V00000"){
                    val userInfo = DbManager.getInstance().userInfo
                    // The returned currency is written to the cached user record and persisted
                    // before the view is told of success. If the reply has no obj, currencyType is
                    // set to null.
                    userInfo.currencyType = data.data?.obj?.currency
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                    mView.saveProcessSuccess()
                }else{
                    // On a failure code the view is not notified, so it stays on the current step.
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
