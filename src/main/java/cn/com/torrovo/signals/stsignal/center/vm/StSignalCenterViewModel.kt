/*
 * Loads three sets of statistics for the trading signal center and publishes each through its own
 * LiveData. Each of the three request methods reads the user id, and one also reads the account
 * id, from UserSession; on success it posts the response data and then sets refreshFinishLiveData
 * to true, so one observer can end a pull-to-refresh whichever request finished. The callbacks
 * post nothing when a response is not successful. refreshAgentLinkList only relays a type value to
 * observers and makes no request.
 */
package cn.com.torrovo.signals.stsignal.center.vm

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.valbenia.common.utils.GsonUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiManager
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.requestApi

/**
 * 交易信号中心
 */
class StSignalCenterViewModel : BaseViewModel() {


    /**
     * Read from UserSession on first access and kept for the life of this ViewModel, so a later
     * change of user in the session is not seen here.
     */
    private val stUserId by lazy { UserSession.getUserId() }
    private val stAccountId by lazy { UserSession.getAccountId() }
    val summaryLiveData = UnitLiveData<Any>()
    val refreshFinishLiveData = UnitLiveData<Any>()
    val refreshStrategyListLiveData = UnitLiveData<Int>()
    val copyPageTotalsLiveData = UnitLiveData<Any>()
    val refreshCopierReviewListLiveData = UnitLiveData<Any>()

    private val _agentTotalsLiveData = UnitLiveData<Any>()
    /**
     * Read-only view for observers; only this class can post to the backing field.
     */
    val agentTotalsLiveData: LiveData<Any> = _agentTotalsLiveData

    //agent 刷新代理跟单列表
    private val _refreshAgentLinkListLiveData = UnitLiveData<Any>()
    val refreshAgentLinkListLiveData: LiveData<Any> = _refreshAgentLinkListLiveData

    fun refreshAgentLinkList(type: Int) {
        // The Int type is posted into a LiveData<Any>, so observers must cast it back.
        _refreshAgentLinkListLiveData.setValue(type)
    }

    /**
     * Agent给我配置跟单的统计数据
     */
    fun stAgentLinkTotalsApi() {
        // Serialized as a JSON object with the single key stUserId and sent as an application/json
        // body.
        val params = HashMap<String?, Any?>()
        params["stUserId"] = stUserId
        val requestBody =
            GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        requestApi({
            ApiManager.getStrategyTradeApi().getAgentLinkTotals(requestBody)
        }, {
            if (it.isSuccess()) {
                _agentTotalsLiveData.setValue(it.data)
                // Posted after the data, so an observer of the refresh flag can find the new
                // totals already set.
                refreshFinishLiveData.setValue(true)
            }
        })
    }

    fun stProfileCopyPageTotalsApi() {
        requestApi({
            // Unlike the other two requests, the ids go as direct call arguments rather than a
            // JSON body.
            ApiManager.getStrategyTradeApi().getMultiAccountPageTotals(stUserId, stAccountId)
        }, {
            if (it.isSuccess()) {
                copyPageTotalsLiveData.value = it.data
                refreshFinishLiveData.value = true
            }
        })
    }



    fun stProfileSummaryApi(isShowDialog: Boolean) {

        val params = HashMap<String?, Any?>()
        params["stUserId"] = stUserId
        val requestBody =
            GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        requestApi({
            ApiManager.getStrategyTradeApi().getMultiAccountSummary(requestBody)
        }, {
            if (it.isSuccess()) {
                summaryLiveData.setValue(it.data)
                refreshFinishLiveData.setValue(true)
            }
        }, isShowDialog = isShowDialog)
    }



}
