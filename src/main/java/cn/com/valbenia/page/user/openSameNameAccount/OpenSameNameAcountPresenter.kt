/*
 * Loads the platforms, account types and currencies a user can open a same-name account with, and
 * submits the chosen combination. getSameNameAcountInfo fills sameNameAcountInfo and three string
 * lists for the drop lists, defaults to the first platform and its first account type, then calls
 * initDropList on the view. openSameAcount reads the selectPlatform, selectAcountType and
 * selectCurrency fields and resolves the account type's number from sameNameAcountInfo, so that
 * data must be loaded first. Both calls show a loading dialog, hide it on reply or error, and
 * treat result code V00000 as success.
 */
package cn.com.valbenia.page.user.openSameNameAccount

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoObj
import io.reactivex.disposables.Disposable

class OpenSameNameAcountPresenter : OpenSameNameAcountContract.Presenter() {

    //平台账号列表
    var sameNameAcountInfo: MutableList<SameNameAcountInfoObj> = mutableListOf()
    //选中的平台
    var selectPlatform: String = ""
    //选中的账号类型
    var selectAcountType = ""
    /**
     * Sent unchanged as the currency field; openSameAcount does not check it against
     * currencyListData.
     */
    var selectCurrency = ""

    //平台列表
    var platformListData: MutableList<String> = mutableListOf()
    //账号类型列表
    var accountTypeListData: MutableList<String> = mutableListOf()
    //币种列表
    var currencyListData: MutableList<String> = mutableListOf()

    /**
     * Requests the account options for the stored user with type 2, then fills the lists and asks
     * the view to build its drop lists.
     */
    override fun getSameNameAcountInfo() {
        var map = hashMapOf<String, String>()
        val userId = DbManager.getInstance().userInfo.userId
        map.put("userId", userId)
        map.put("type", "2")
        mView.showNetDialog()
        mModel.getSameNameAcountInfo(map, object : BaseObserver<SameNameAcountInfoBean>() {
            override fun onNext(data: SameNameAcountInfoBean) {
                mView?.hideNetDialog()
                // Any code other than V00000 shows the server message and leaves every list as it
                // was.
                if (data?.resultCode == "V00000") {
                    sameNameAcountInfo.clear()
                    sameNameAcountInfo.addAll(data.data?.obj ?: mutableListOf())
                    // The three drop lists are rebuilt only when at least one platform came back;
                    // otherwise they keep their earlier contents, yet initDropList still runs.
                    if (sameNameAcountInfo.size > 0) {
                        platformListData.clear()
                        for (item in sameNameAcountInfo) {
                            platformListData.add(item.displayPlatFormName.toString())
                        }

                        // 默认展示第一个平台的账号类型
                        accountTypeListData.clear()
                        // Index 0 is the default selection: a first platform with types A and B
                        // fills the type list with A and B, and the currency list with A's
                        // currencies.
                        for (item in sameNameAcountInfo[0].listPlatFormAccountType) {
                            accountTypeListData.add(item.accountTypeName.toString())
                        }

                        // 默认展示第一个账号类型的币种
                        if (sameNameAcountInfo[0].listPlatFormAccountType.size > 0) {
                            currencyListData.clear()
                            for (item in sameNameAcountInfo[0].listPlatFormAccountType[0].listCurrency) {
                                currencyListData.add(item.currencyName.toString())
                            }
                        }
                    }
                    mView?.initDropList()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
            }

            // super.onError runs the shared error handling first, then the loading dialog is
            // closed.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * checked gates the request: when unchecked, the view shows its error message and nothing is
     * sent.
     */
    override fun openSameAcount(checked: Boolean) {
        if (!checked) {
            mView.showErrorMsg(true)
            return
        }
        mView.showErrorMsg(false)
        var indexPlatform: Int = -1

        // Matches on platFormName, so selectPlatform must hold that value rather than the
        // displayPlatFormName shown in the drop list; the first match wins.
        for (i in sameNameAcountInfo.indices) {
            if (selectPlatform == sameNameAcountInfo[i].platFormName) {
                indexPlatform = i
                break
            }
        }
        // An unknown platform or account type ends the call silently, before the loading dialog is
        // shown.
        if (indexPlatform == -1) return
        var indexAcountType = -1

        for (i in sameNameAcountInfo[indexPlatform].listPlatFormAccountType.indices) {
            if (selectAcountType == sameNameAcountInfo[indexPlatform].listPlatFormAccountType[i].accountTypeName) {
                indexAcountType = i
                break
            }
        }

        if (indexAcountType == -1) return
        // The request carries the account type's number, not its name, as mtAccountType.
        var accountTypeNum =
            sameNameAcountInfo[indexPlatform].listPlatFormAccountType[indexAcountType].accountTypeNum

        mView.showNetDialog()
        // This request uses the stored login token, whereas the info request sent the user id.
        val userinfo = DbManager.getInstance().userInfo
        var map = hashMapOf<String, String>()
        map.put("token", userinfo.loginToken)
        map.put("mtAccountType", "${accountTypeNum}")
        map.put("tradingPlatform", selectPlatform)
        map.put("currency", selectCurrency)

        mModel.openSameAcount(map, object : BaseObserver<BaseBean>() {
            override fun onNext(data: BaseBean) {
                mView?.hideNetDialog()
                // Success only shows the confirmation dialog; the lists are not reloaded.
                if (data?.resultCode == "V00000") {
                    mView?.showOpenSuccessDialog()

                } else {
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
