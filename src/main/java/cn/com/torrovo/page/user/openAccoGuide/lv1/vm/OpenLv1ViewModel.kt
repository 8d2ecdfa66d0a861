package cn.com.torrovo.page.user.openAccoGuide.lv1.vm

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.data.account.AccoSelectData
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.data.account.CheckEmailData
import cn.com.torrovo.data.account.GetProcessData
import cn.com.torrovo.data.account.OpenWalletData
import cn.com.torrovo.data.account.PlatformTypeTitleDataObj
import cn.com.torrovo.data.account.SaveProcessData
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import unnamed.ApiClient
import unnamed.UserSession
import unnamed.launch

/**
 * Shared by the pages of the level-1 account-opening guide (one per activity): the personal
 * information with the genders and the e-mail check, the platforms with their account types and
 * currencies, the user's choice (openAccountData), the wallet option, the steps saved through
 * "process" and read back through "getData", and the audit status after the last step.
 */
class OpenLv1ViewModel : BaseViewModel() {

    /**
     * Set when the personal information is saved; the account configuration page loads its lists
     * on a resume while it is set and clears it. True at first, so the page loads when the guide
     * opens on it.
     */
    var persInfoSaveCompleted = true

    /** The account is opened with a crypto wallet (the validate answer's showWallet). */
    var withWallet = false

    /** The guide was opened from the wallet, which it goes back to once the account is asked for. */
    var fromWallet = false

    /** getData's confirmDialog, sent back as the personal information's "confirm". */
    var confirmDialog = false

    /** The personal information as last saved; a form equal to it moves on without a save. */
    val processParam1 = HashMap<String, Any>()

    /** The personal information being saved. */
    val tempParam = HashMap<String, Any>()

    /** The platform, account type and currency chosen so far. */
    val openAccountData = MutableLiveData(PlatFormAccountData.OpenAccountData())

    val platTypeCurrencyLiveData = MutableLiveData<ApiResponse<PlatFormAccountData.Data>>()

    val platTitleLiveData = MutableLiveData<ApiResponse<PlatformTypeTitleDataObj>>()

    val openWalletLiveData = MutableLiveData<ApiResponse<OpenWalletData>>()

    val accountSelectLiveData = MutableLiveData<AccoSelectData>()

    val checkEmailLiveData = MutableLiveData<CheckEmailData>()

    /** The saved answers of step 1 (the personal information). */
    val getProcessLiveData1 = MutableLiveData<GetProcessData>()

    val saveProcessLiveData1 = MutableLiveData<SaveProcessData>()

    /** The saved answers of step 4 (platform, account type, currency). */
    val getProcessLiveData4 = MutableLiveData<GetProcessData>()

    val saveProcessLiveData4 = MutableLiveData<SaveProcessData>()

    val auditStatusLiveData = MutableLiveData<ApiResponse<AuditStatusData.Data>>()

    fun getPlatFormAccountTypeCurrency(params: HashMap<String, String>) {
        launch({ ApiClient.getApiService().getPlatFormAccountTypeCurrency(params) }, { platTypeCurrencyLiveData.value = it })
    }

    fun getAccountTypeTitle() {
        launch({ ApiClient.getApiService().getAccountTypeTitle() }, { platTitleLiveData.value = it })
    }

    fun accountOpenAccountValidate() {
        launch({ ApiClient.getApiService().openAccountValidate() }, { openWalletLiveData.value = it })
    }

    /** The answers saved for [step] ("1" or "4"). */
    fun getProcess(step: String, isShowDialog: Boolean = false) {
        val params = hashMapOf<String, Any>("token" to UserSession.getToken(), "step" to step, "openAccountMethod" to 1)
        launch({ ApiClient.getApiService().getProcess(params) }, {
            if (step == "1") getProcessLiveData1.value = it else getProcessLiveData4.value = it
        }, isShowDialog)
    }

    /** Saves the answers of [step] (1 or 4). */
    fun saveProcess(step: Int, params: Map<String, Any>) {
        if (step == 1) {
            tempParam.clear()
            tempParam.putAll(params)
        }
        launch({ ApiClient.getApiService().saveProcess(HashMap(params)) }, {
            if (step == 1) saveProcessLiveData1.value = it else saveProcessLiveData4.value = it
        })
    }

    fun checkParamSame(params: Map<String, Any>): Boolean = params == processParam1

    fun getAccountSelect() {
        launch({ ApiClient.getApiService().getAccoSelect() }, { accountSelectLiveData.value = it })
    }

    fun checkEmail(email: String) {
        val params = hashMapOf<String, Any>("token" to UserSession.getToken(), "email" to email)
        launch({ ApiClient.getApiService().checkEmail(params) }, { checkEmailLiveData.value = it })
    }

    fun getAuditStatus() {
        launch({ ApiClient.getApiService().getAuditStatus(UserSession.getToken()) }, { auditStatusLiveData.value = it })
    }
}
