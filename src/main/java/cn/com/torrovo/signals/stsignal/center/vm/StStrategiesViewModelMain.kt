/*
 * Manages a trader's strategies: create and publish, publish by id, delist and list, each through
 * requestApi with results posted to LiveData. Both publish paths treat response code "10585" as a
 * duplicate strategy, posting to publishStrategyHasSameLiveData instead of showing an error toast.
 * After a create succeeds, the matching local draft is removed from SpManager storage, matched by
 * localCreateTime. minInvestedValue gives a per-currency minimum that subclasses can replace.
 */
package cn.com.torrovo.signals.stsignal.center.vm

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.strategy.StProfileStrategiesBean
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.valbenia.common.utils.GsonUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiManager
import unnamed.ToastUtil
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.requestApi

/**
 * 交易信号中心-交易员策略管理
 */
open class StStrategiesViewModelMain : BaseViewModel() {

    private val stUserId by lazy { UserSession.getUserId() }
    val strategyListLiveData = UnitLiveData<StProfileStrategiesBean?>()
    val publishStrategySuccessLiveData = UnitLiveData<Any>()
    val publishStrategyHasSameLiveData = UnitLiveData<Any>()
    val delistStrategyLiveData = UnitLiveData<Any>()

    /**
     * 清除草稿
     */
    private fun clearCurrentStrategy(strategyData: StrategyBean?) {
        // A null strategy leaves the stored drafts untouched.
        if (strategyData == null) return
        var strategyList : MutableList<StrategyBean> =
            SpManager.getStrategyListDraft()?: mutableListOf()
        // 查询当前请求的策略的索引
        var editIndex = -1
        // 按照创建时间来比较，取第一个匹配项
        strategyList.forEachIndexed { index, oldStrategyBean ->
            if(editIndex == -1 && oldStrategyBean.localCreateTime == strategyData.localCreateTime){
                editIndex = index
                // This return only moves on to the next element; the editIndex == -1 check is what
                // keeps the first match, e.g. drafts at indexes 1 and 3 with the same time give 1.
                return@forEachIndexed
            }
        }
        // 移除原来的策略
        if (editIndex != -1 && editIndex < strategyList.size) {
            // Only one draft is removed; later drafts with the same creation time stay.
            strategyList.removeAt(editIndex)
        }
        // The list is written back even when no draft matched.
        SpManager.setStrategyListDraft(strategyList)
    }

    /**
     * 创建策略（发布）
     */
    fun createStrategyApi(strategyData: StrategyBean?) {
        // Sets the account id on the caller's own bean before it is serialized, so the caller sees
        // the change too.
        strategyData?.loginAccountId = UserSession.getAccountId()
        val jsonObject = GsonUtil.getGson().toJsonTree(strategyData).asJsonObject
        requestApi({
            ApiManager.getStrategyTradeApi().createStrategyWithAccount(jsonObject)
        }, {
            // Checked before isSuccess so a duplicate strategy does not also show an error toast.
            if (it.code() =="10585") {
                //此策略相同
                publishStrategyHasSameLiveData.setValue(true)
                return@requestApi
            }
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@requestApi
            }
            publishStrategySuccessLiveData.setValue(true)
            // The draft is removed only after the server has accepted the strategy.
            clearCurrentStrategy(strategyData)

        }, isShowDialog = true)
    }

    /**
     * 取消发布策略
     */
    fun stDelistStrategyApi(strategyId: String?) {
        val params = HashMap<String?, Any?>()
        params["stUserId"] = stUserId
        params["strategyId"] = strategyId
        val requestBody =
            GsonUtil.toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
        requestApi({
            ApiManager.getStrategyTradeApi().delistStrategy(requestBody)
        }, {
            if (it.isSuccess()) {
               delistStrategyLiveData.setValue(it.data)
            } else {
                // On failure nothing is posted to delistStrategyLiveData; only the server message
                // is shown.
                ToastUtil.show(it.message())
            }
        }, isShowDialog = true)
    }

    // 获取策略列表
    fun stProfileStrategyListApi() {
        requestApi({
            ApiManager.getStrategyTradeApi().listStrategies(stUserId)
        }, {
            if (it.isSuccess()) {
                strategyListLiveData.setValue(it.data)
            }
        })
    }


    //最低投资金额，子类可覆盖
    open fun minInvestedValue(strategy: StrategyBean): Int {
        // Uses the account currency, else the session default; e.g. null with a default of "HKD"
        // gives 400, and an unlisted "EUR" gives 50.
        return when (strategy.loginAccountCurrency ?: UserSession.getDefaultCurrency()) {
            "USC", "INR" -> {
                4000
            }
            "HKD" -> {
                400
            }
            "JPY" -> {
                7000
            }
            else -> {
                50
            }
        }
    }

    //发布
    fun stPublishStrategyApi(strategyId: String?) {
        requestApi({
            ApiManager.getStrategyTradeApi().publishStrategy(stUserId, strategyId)
        }, {
            // Same duplicate handling as createStrategyApi, but no draft is cleared because only
            // an id is sent.
            if (it.code() == "10585") {
                //此策略相同
                publishStrategyHasSameLiveData.setValue(true)
                return@requestApi
            }
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@requestApi
            }
            publishStrategySuccessLiveData.setValue(true)
        }, isShowDialog = true)
    }



}
