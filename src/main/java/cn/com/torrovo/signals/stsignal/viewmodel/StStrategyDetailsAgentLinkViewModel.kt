/*
 * Links a strategy, identified by the "strategy_id" entry of the SavedStateHandle, to an agent
 * payment account. Construction starts a fetch of the user's accounts at once. The payment account
 * fields are filled by setAccountParams, either from a chosen AccountBean or from a loaded
 * AgentLinkBean. They are then sent by the submit or update call. A successful submit is followed
 * by the load call, which publishes the link info to submitLoadLiveData.
 */
package cn.com.torrovo.signals.stsignal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AccountBean
import cn.com.torrovo.data.strategy.AgentLinkBean
import cn.com.valbenia.common.utils.GsonUtil
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.NumberUtil
import unnamed.ResourceUtil
import unnamed.ServiceProvider
import unnamed.StringSearch
import unnamed.ToastUtil
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.ViewModelRequest

class StStrategyDetailsAgentLinkViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private var strategyId :String? = null
    var agentPaymentAccount: String? = null
    private var agentPaymentAccountCurrency: String? = null
    private var agentPaymentAccountSid: String? = null
    /**
     * Sent unchanged as agentFeePercentage, for example 15 goes out as 15.
     */
    var agentFeePercentageProgress = 0
    /**
     * Sent inverted as scope: index 0 becomes 1, and any other index becomes 0.
     */
    var scopeIndex = 0
    var message: String? = null
    /**
     * Kept so that a new account fetch can cancel one still running.
     */
    private var getLiveAccountJob: Job? = null

    private val _submitLoadLiveData = UnitLiveData<AgentLinkBean?>()
    /**
     * Exposed as read-only LiveData; only this class writes the underlying value.
     */
    val submitLoadLiveData: LiveData<AgentLinkBean?> = _submitLoadLiveData

    private val _accountListLiveData = UnitLiveData<List<AccountBean>?>()
    val accountListLiveData: LiveData<List<AccountBean>?> = _accountListLiveData

    init {
        strategyId = savedStateHandle.get<String>("strategy_id")
        // Runs without a loading dialog, because isShowLoad defaults to false.
        getLiveAccountApi()
    }

    /**
     * 代理关联提交接口
     */
    fun agentLinkSubmitApi() {
        val params = HashMap<String, Any?>()
        params["accountId"] = UserSession.getAccountId()
        params["crmUserId"] = SpManager.getCrmUserId()
        params["strategyId"] = NumberUtil.ifNull(strategyId)
        params["agentPaymentAccount"] = NumberUtil.ifNull(agentPaymentAccount)
        params["agentPaymentAccountCurrency"] = NumberUtil.ifNull(agentPaymentAccountCurrency)
        params["agentPaymentAccountSid"] = NumberUtil.ifNull(agentPaymentAccountSid)
        params["agentFeePercentage"] = agentFeePercentageProgress
        params["scope"] = if (scopeIndex==0) 1 else 0
        // The message is trimmed before sending, and a null message goes through
        // NumberUtil.ifNull.
        params["message"] = NumberUtil.ifNull(message?.let { StringSearch.trim(it).toString() })
        val body = GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        // The dialog is left open after the reply, so on failure it is hidden here by hand. On
        // success it stays up into the follow-up load request.
        ViewModelRequest.requestNet(this,
            block = {
                ServiceProvider.stService().submitAgentLink(body)
            },
            success = {
                if (!it.isSuccess()) {
                    hideLoading()
                    ToastUtil.show(it.message())
                } else {
                    // Reloads with isSubmitToast set, so the success toast only shows once the
                    // reload has also succeeded and the fresh link data is published.
                    agentLinkSubmitLoadApi(true)
                }
            },
            showLoadingDialog = true,
            autoDismissDialog = false
        )
    }

    /**
     * 代理关联信息加载接口
     */
    fun agentLinkSubmitLoadApi(isSubmitToast: Boolean = false) {
        val params = HashMap<String, Any>()
        params["accountId"] = UserSession.getAccountId()
        params["strategyId"] = NumberUtil.ifNull(strategyId)
        val body = GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        ViewModelRequest.requestNet(this,
            block = {
                ServiceProvider.stService().submitAgentLinkLoad(body)
            },
            success = {
                if (!it.isSuccess()) {
                    ToastUtil.show(it.message())
                } else {
                    if (isSubmitToast) {
                        ToastUtil.show(ResourceUtil.getString(R.string.submit_successful))
                    }
                    // The published value may be null, which the AgentLinkBean? type allows.
                    _submitLoadLiveData.setValue(it.data())
                }
            }
        )
    }

    /**
     * 更新代理关联打款账号接口
     */
    fun agentMstUpdatePaymentAccountApi() {
        // Unlike the submit call, this sends only crmUserId and the three payment account fields,
        // with no strategyId or accountId.
        val params = HashMap<String, Any?>()
        params["crmUserId"] = SpManager.getCrmUserId()
        params["agentPaymentAccount"] = NumberUtil.ifNull(agentPaymentAccount)
        params["agentPaymentAccountCurrency"] = NumberUtil.ifNull(agentPaymentAccountCurrency)
        params["agentPaymentAccountSid"] = NumberUtil.ifNull(agentPaymentAccountSid)
        val body = GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        ViewModelRequest.requestNet(this,
            block = {
                ServiceProvider.stService().updatePaymentAccount(body)
            },
            success = {
                if (!it.isSuccess()) {
                    ToastUtil.show(it.message())
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.set_up_successfully))
                }
            },
            showLoadingDialog = true
        )
    }

    /**
     *获取真实账户信息
     */
    fun getLiveAccountApi(isShowLoad: Boolean = false) {
        // Cancelling the previous job first means only the latest fetch can write the account
        // list.
        getLiveAccountJob?.cancel()
        getLiveAccountJob = ViewModelRequest.requestNet(this,
            block = {
                ServiceProvider.accountService().getAccounts(UserSession.getToken())
            },
            success = {
                if (!it.isSuccess()) {
                    ToastUtil.show(it.message())
                } else {
                    // Publishes the obj list inside the reply data, or null when the data is null.
                    _accountListLiveData.setValue(it.data()?.obj)
                }
            },
            showLoadingDialog = isShowLoad
        )
    }

    /**
     * A null bean leaves the current payment fields unchanged. Otherwise all three are replaced
     * together.
     */
    fun setAccountParams(accountBean: AccountBean?) {
        accountBean?.let {
            agentPaymentAccount = NumberUtil.ifNull(accountBean.accountId)
            agentPaymentAccountCurrency = NumberUtil.ifNull(accountBean.currency)
            agentPaymentAccountSid = NumberUtil.ifNull(accountBean.serverId)
        }
    }

    fun setAccountParams(linkBean: AgentLinkBean?) {
        linkBean?.let {
            agentPaymentAccount = NumberUtil.ifNull(linkBean.agentPaymentAccount)
            agentPaymentAccountCurrency = NumberUtil.ifNull(linkBean.agentPaymentAccountCurrency)
            // The link bean's paymentSid fills agentPaymentAccountSid, the field the submit and
            // update calls send.
            agentPaymentAccountSid = NumberUtil.ifNull(linkBean.paymentSid)
        }
    }

}
