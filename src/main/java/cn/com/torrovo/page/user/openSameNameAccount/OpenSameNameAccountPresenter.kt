/*
 * Loads the platforms, account types and currencies the user can open, then works through the Next
 * chain: the bonus check reports its status to the view, leaving the bonus hands back to the
 * view's querySameNameAccount, and the duplicate query either stops with a dialog or calls
 * openSameAccount. The three lists and their indexes are the shared state: the view moves the
 * indexes, initAccountTypeData and initAccountCurrencyData refill the dependent lists, and
 * accountMap reads the picks from them. Every request's failure hides the loading dialog and
 * re-enables Next.
 */
package cn.com.torrovo.page.user.openSameNameAccount

import cn.com.torrovo.data.account.NDBStatusBean
import cn.com.torrovo.data.account.OpenWalletBean
import cn.com.torrovo.data.account.SameNameQueryBean
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * The platforms, account types and currencies the user picks from, and the chain Next starts: the
 * no-deposit-bonus check, the duplicate check, then the application.
 */
class OpenSameNameAccountPresenter : OpenSameNameAccountContract.Presenter() {

    /**
     * Each index points into the list beside it; accountMap reads them with getOrNull, so an index
     * past its list sends null for that field.
     */
    var platFormDataList = mutableListOf<PlatFormAccountData.Obj>()
    var accountTypeDataList = mutableListOf<PlatFormAccountData.PlatFormAccountType>()
    var accountCurrencyDataList = mutableListOf<PlatFormAccountData.Currency>()
    var platFormIndex = 0
    var accountTypeIndex = 0
    var accountCurrencyIndex = 0

    /**
     * Sent only by openSameAccount, as "notes".
     */
    var notes = ""
    /**
     * Set by accountOpenAccountValidate just before the view is asked to show the wallet
     * agreement.
     */
    var withWallet = false
    var isSelectedCopyTrading: Boolean? = null
    /**
     * When true, the platform list's load moves platFormIndex to the "mts" platform.
     */
    var isOnlyCopyTrading = false
    var fromWallet = false
    /**
     * Compared with each account type's accountTypeNum as text to pick the starting account type.
     */
    var defaultSelectAccountTypeNum: String? = null

    /**
     * Any failed request hides the dialog and re-enables Next. The Dismissible overload adds each
     * Dismissible it gets to mRxManager.
     */
    private abstract inner class Callback<T> : ResponseCallback<T>() {
        override fun onError(d: Dismissible) {
            mRxManager.add(d)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideNetDialog()
            mView?.setNextClickable(true)
        }
    }

    override fun getPlatFormAccountTypeCurrency() {
        // Asks for the lists with type "2". The dialog stays up until the answer or an error.
        val map = hashMapOf("userId" to UserSession.getUserId(), "type" to "2")
        mView?.showNetDialog()
        mModel?.getPlatFormAccountTypeCurrency(map, object : Callback<PlatFormAccountData>() {
            override fun onNext(t: PlatFormAccountData) {
                mView?.hideNetDialog()
                platFormDataList.clear()
                platFormDataList.addAll(t.data?.obj.orEmpty())
                if (isOnlyCopyTrading) {
                    // The name match ignores case, so for [MT4, MTS] the index becomes 1. With no
                    // match, -1 is raised to 0. When the flag is off, platFormIndex keeps its
                    // current value.
                    platFormIndex = platFormDataList.indexOfFirst { "mts".equals(it.platFormName, true) }.coerceAtLeast(0)
                }
                // If there is no default, no match or no such platform, the index is 0. For
                // example, a default of "2" over types numbered 1, 2 gives 1.
                accountTypeIndex = platFormDataList.getOrNull(platFormIndex)?.listPlatFormAccountType
                    ?.indexOfFirst { "${it.accountTypeNum}" == defaultSelectAccountTypeNum }?.coerceAtLeast(0) ?: 0
                mView?.showPlatFormName()
            }
        })
    }

    /**
     * Refills the type list from the current platform. accountTypeIndex is not reset here, and the
     * currency list is then rebuilt from it.
     */
    fun initAccountTypeData() {
        accountTypeDataList.clear()
        accountTypeDataList.addAll(platFormDataList.getOrNull(platFormIndex)?.listPlatFormAccountType.orEmpty())
        mView?.showAccountTypeName()
        initAccountCurrencyData()
    }

    fun initAccountCurrencyData() {
        // The currency choice goes back to the first entry each time the type changes.
        accountCurrencyIndex = 0
        accountCurrencyDataList.clear()
        accountCurrencyDataList.addAll(accountTypeDataList.getOrNull(accountTypeIndex)?.listCurrency.orEmpty())
        mView?.showCurrencyName()
    }

    override fun accountOpenAccountValidate() {
        mModel?.accountOpenAccountValidate(object : Callback<OpenWalletBean>() {
            override fun onNext(t: OpenWalletBean) {
                // Only a map whose "showWallet" is the Boolean true sets this. A missing key or
                // the text "true" gives false.
                withWallet = (t.data?.obj as? Map<*, *>)?.get("showWallet") == true
                mView?.showWalletAgreement()
            }
        })
    }

    override fun checkNdbPromoApi() {
        mModel?.checkNdbPromoApi(hashMapOf("token" to UserSession.getLoginToken()), object : Callback<NDBStatusBean>() {
            override fun onNext(t: NDBStatusBean) {
                // A non-V00000 answer only shows its message. The view gets the status as an Int,
                // or null when it is missing or not a number.
                if (t.resultCode != "V00000") return ToastUtil.showToast(t.msgInfo)
                mView?.onNdbPromoStatus(((t.data?.obj as? Map<*, *>)?.get("status") as? Number)?.toInt())
            }
        })
    }

    override fun exitNdbPromoApi() {
        mModel?.exitNdbPromoApi(hashMapOf("token" to UserSession.getLoginToken()), object : Callback<BaseBean>() {
            override fun onNext(t: BaseBean) {
                // Once the bonus is left, the chain goes on to the duplicate query through the
                // view.
                if (t.resultCode != "V00000") return ToastUtil.showToast(t.msgInfo)
                mView?.querySameNameAccount()
            }
        })
    }

    /** The platform, type and currency picked, as both requests send them. */
    private fun accountMap(): HashMap<String, Any?> = hashMapOf(
        "token" to UserSession.getLoginToken(),
        "tradingPlatform" to platFormDataList.getOrNull(platFormIndex)?.platFormName,
        "mtAccountType" to "${accountTypeDataList.getOrNull(accountTypeIndex)?.accountTypeNum}",
        "currency" to accountCurrencyDataList.getOrNull(accountCurrencyIndex)?.currencyName
    )

    override fun sameNameAccountQueryApi() {
        mView?.showNetDialog()
        mModel?.sameNameAccountQueryApi(accountMap(), object : Callback<SameNameQueryBean>() {
            override fun onNext(t: SameNameQueryBean) {
                mView?.hideNetDialog()
                // Checked after the dialog is hidden, so a refused query leaves no dialog up.
                if (t.resultCode != "V00000") return ToastUtil.showToast(t.msgInfo)
                val obj = t.data?.obj as? Map<*, *>
                when {
                    // An account in review wins over an existing accountId. With neither, the
                    // account is opened without asking.
                    obj?.get("inReview") == true -> mView?.showAccountInReviewDialog()
                    obj?.get("accountId") != null -> mView?.showSameAccountConfirmDialog("${obj["accountId"]}")
                    else -> openSameAccount()
                }
            }
        })
    }

    override fun openSameAccount() {
        // Next stays disabled after a success, and is enabled again only on a refusal or an error.
        mView?.setNextClickable(false)
        mView?.showNetDialog()
        mModel?.openSameAccount(accountMap().apply { put("notes", notes) }, object : Callback<BaseBean>() {
            override fun onNext(t: BaseBean) {
                mView?.hideNetDialog()
                if (t.resultCode == "V00000") {
                    mView?.showOpenAccountSuccess()
                } else {
                    mView?.setNextClickable(true)
                    ToastUtil.showToast(t.msgInfo)
                }
            }
        })
    }
}
