/*
 * Holds the state of a copy-trading setup screen and sends its four server requests. The state is
 * the strategy order, the matching shared-strategy record, two leverage strings, and observable
 * copy mode, SL, TP and TP-enabled values. Each request method passes a repository call through
 * applyLoading(true) and binds the result to its own live data. The analytics methods read the
 * last value of strategyCopyLoadLiveData, so they send nothing until strategyCopySubmitLoad has
 * delivered data.
 */
package cn.com.torrovo.signals.stsignal.viewmodel

import cn.com.torrovo.common.base.mvvm.BaseViewModel
import cn.com.torrovo.data.StringBean
import cn.com.torrovo.data.init.StShareStrategyData
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import org.json.JSONObject
import unnamed.NumberUtil
import unnamed.SensorsAnalyticsManager
import unnamed.ShareDataManager
import unnamed.StrategyCopyRepository
import unnamed.UnitLiveData

class StStrategyCopyViewModel: BaseViewModel() {

    /**
     * Created lazily, so the repository is only built when the first request method runs.
     */
    private val repository: StrategyCopyRepository by lazy { StrategyCopyRepository() }

    //策略跟单数据
    var strategyOrderData: StrategyOrderBaseData? = null
    //分享策略基金档案数据
    var shareStrategyData: StShareStrategyData? = null
    //自身最大杠杆
    var selfLeverage: String? = null
    //策略最大杠杆
    var strategyLeverage: String? = null
    //跟单模式
    var currentMode = UnitLiveData<String>()
    //SL
    var stoplossValue = UnitLiveData<String>()
    //TP
    var takeProfitValue = UnitLiveData<String>()
    //TP是否启用
    var takeProfitEnable = UnitLiveData<Boolean>()
    //账户利润保护开关
    var profitShieldStrategy: Boolean = false

    //跟单提交加载
    var strategyCopyLoadLiveData = UnitLiveData<StStrategyCopyLoadData>()
    //确认跟单
    var strategyCopySubmitLiveData = UnitLiveData<Any>()
    //提交跟单设置
    var strategySettingSubmitLiveData = UnitLiveData<StringBean>()
    //跟单设置
    var strategyCopySettingLiveData = UnitLiveData<StStrategyCopyLoadData>()

    //初始化策略分享基金档案数据
    fun initShareFollowStrategyData() {
        // Takes the first shared strategy whose strategyId equals the order's signalStrategyId, or
        // null if none matches, so strategyOrderData has to be assigned before this is called.
        shareStrategyData = ShareDataManager.getStrategies().find { strategyOrderData?.signalStrategyId == it.strategyId }
    }

    //跟单设置
    fun strategyCopySettings(type: String, portfolioId: String) {
        // The loading indicator is applied to the stream, and whatever bindTLiveData delivers
        // lands in strategyCopySettingLiveData for the screen to observe.
        bindTLiveData(repository.strategyCopySettings(type, portfolioId).compose(
            applyLoading(true)
        ), strategyCopySettingLiveData)
    }

    //策略跟单设置更新
    fun strategyCopyUpdate(param: HashMap<String, String>) {
        // The caller builds the whole parameter map. The reply is delivered as a StringBean
        // through strategySettingSubmitLiveData.
        bindTLiveData(repository.strategyCopyUpdate(param).compose(
            applyLoading(true)
        ), strategySettingSubmitLiveData)
    }

    //跟单提交加载
    fun strategyCopySubmitLoad(strategyId: String, accountId: String) {
        // Its result feeds strategyCopyLoadLiveData, which the three analytics methods below read
        // later.
        bindTLiveData(repository.strategyCopySubmitLoad(strategyId, accountId).compose(
            applyLoading(true)
        ), strategyCopyLoadLiveData)
    }

    //确认跟单
    fun strategyCopySubmit(param: HashMap<String, String>) {
        bindTLiveData(repository.strategyCopySubmit(param).compose(
            applyLoading(true)
        ), strategyCopySubmitLiveData)
    }

    /**
     * These setters only push the given value into the observable, with no checks, so any string
     * the screen passes is accepted as is.
     */
    fun setCopyMode(mode: String) {
        currentMode.setValue(mode)
    }

    fun setSL(sl: String) {
        stoplossValue.setValue(sl)
    }

    fun setTP(tp: String) {
        takeProfitValue.setValue(tp)
    }

    fun setTakeProfitEnabl(enabled: Boolean) {
        takeProfitEnable.setValue(enabled)
    }

    //确认跟单点击神策
    fun sensorsCopyTradingSubmitClick() {
        // If the load request has not answered yet, or its data is null, no event is tracked.
        val bean = strategyCopyLoadLiveData.getValue()?.data
        bean?.let {
            val properties = JSONObject()
            // Each possibly null field goes through NumberUtil.ifNull before it is put into the
            // JSON properties.
            properties.put("target_name", NumberUtil.ifNull(it.strategyName))
            properties.put("strategy_id", NumberUtil.ifNull(it.strategyId))
            SensorsAnalyticsManager.instance.trackEvent(
                "CopyTradingSubmit_Click",
                properties
            )
        }
    }

    //确认跟单点击神策
    fun sensorsCopyTradingEventSubmitClick(isEndClick: Boolean) {
        val bean = strategyCopyLoadLiveData.getValue()?.data
        bean?.let {
            val properties = JSONObject()
            properties.put("target_name", NumberUtil.ifNull(it.strategyName))
            properties.put("strategy_id", NumberUtil.ifNull(it.strategyId))
            // True is reported as "Submit", false as "Cancel".
            properties.put("button_name", if (isEndClick) "Submit" else "Cancel")
            SensorsAnalyticsManager.instance.trackEvent(
                "CopyTradingEvent_SubmitClick",
                properties
            )
        }
    }

    //提交结果神策上报
    fun sensorsCopyTradingEventSubmitResult(isSuccess: Boolean) {
        val bean = strategyCopyLoadLiveData.getValue()?.data
        bean?.let {
            val properties = JSONObject()
            // True is reported as "success", false as "failure".
            properties.put("submit_result", if (isSuccess) "success" else "failure")
            properties.put("target_name", NumberUtil.ifNull(it.strategyName))
            properties.put("strategy_id", NumberUtil.ifNull(it.strategyId))
            SensorsAnalyticsManager.instance.trackEvent(
                "CopyTradingEvent_SubmitResult",
                properties
            )
        }
    }

}
