/*
 * Backs a strategy detail screen. It loads the strategy header, the fan count and the account type
 * through the shared `request` helper and posts each result into its own `UnitLiveData`. It
 * toggles the follow state of the current strategy and sends Firebase-style and Sensors analytics
 * events. `strategyId` has to be assigned before the API or tracking calls run, and `stUserId` is
 * read from `UserSession` once, the first time it is used.
 */
package cn.com.torrovo.signals.stsignal.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.data.strategy.StStrategyFansCountBean
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.valbenia.common.utils.GsonUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.Analytics
import unnamed.ApiProvider
import unnamed.EventBusManager
import unnamed.MapUtil
import unnamed.PairUtil
import unnamed.SensorsAnalyticsManager
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.UnitLiveData
import unnamed.UserSession
import unnamed.addStringByNumber
import unnamed.ifNull
import unnamed.ifNullInt
import unnamed.request
import unnamed.subtractStringByNumber

open class StStrategyDetailsViewModelMain : BaseViewModel() {

    /**
     * Colour resource used for negative return rates. It is `open`, so a subclass can swap the
     * colour.
     */
    open val ce35728 by lazy { R.color.ce35728 }

    /**
     * Lazy, so it holds the session value from its first access for the rest of this view model's
     * life. A later session change is not picked up here.
     */
    private val stUserId by lazy { UserSession.getStUserId() }

    val strategyDetailTopLiveData = UnitLiveData<StrategyBean>()

    val accountTypeLiveData = UnitLiveData<MT4AccountTypeObj?>()
    val strategyFansCountLiveData = UnitLiveData<StStrategyFansCountBean>()

    val followStrategyStatusLiveData = UnitLiveData<Boolean>()


    private val _agentRefreshNextButtonLiveData = UnitLiveData<Int?>()

    val agentRefreshNextButtonLiveData: LiveData<Int?> = _agentRefreshNextButtonLiveData

    /**
     * Read by every API and tracking method. When null, it goes as null into request bodies, but
     * analytics pass it through `ifNull` first.
     */
    var strategyId: String? = null

    /**
     * Chooses by sign: 1.2 gives `c00c79c`, exactly 0.0 gives the theme attribute, and -0.3 gives
     * `ce35728`. NaN fails both comparisons, so it also falls to the last branch.
     */
    fun getReturnRateColor(context: Context, returnRate:Double):Int{
        val color = if(returnRate>0){
            ContextCompat.getColor(context, R.color.c00c79c)
        } else if(returnRate == 0.0){
            ThemeColorUtil.getThemeColor(context, R.attr.color_c1e1e1e_cebffffff)
        } else {
            ContextCompat.getColor(context, ce35728)
        }
        return color
    }
    fun appEventsTrackCopyClick() {
        val bundle = Bundle()
        bundle.putString("Strategy_ID", ifNull(strategyId))

        // Branch order matters. A logged-in session that is both copy trading and demo is reported
        // as "Copy trading", because that check comes first.
        val typeName = if (!UserSession.isLogin()) {
            "-"
        } else if (UserSession.isCopyTrading()) {
            "Copy trading"
        } else if (UserSession.isDemo()) {
            "Demo"
        } else {
            "Live"
        }

        bundle.putString("Type_of_account", typeName)//字符串，账户类型枚举值

        Analytics.logEvent("ct_strategy_copy_btn_click", bundle)
    }

    fun appEventsTrackFavouriteClick() {
        val bundle = Bundle()
        bundle.putString("Strategy_ID", ifNull(strategyId))

        Analytics.logEvent("ct_strategy_favourite_btn_click", bundle)
    }

    /**
     * This parameter shadows the lazy `stUserId` property, so the caller's value, not the
     * session's, is what gets reported.
     */
    fun appEventsTrackPageView(stUserId: String?) {
        val eventName = "ct_sp_page_view"

        val typeName = if (!UserSession.isLogin()) {
            "-"
        } else if (UserSession.isCopyTrading()) {
            "Copy Trading"
        } else if (UserSession.isDemo()) {
            "Demo"
        } else {
            "Live"
        }

        val map = MapUtil.of(
            PairUtil.of("Type_of_account", typeName),//字符串，账户类型枚举值
            PairUtil.of("Position", "Strategy"),
            PairUtil.of("Signal_provider_ID", ifNull(stUserId)),//字符串，信号源ID
        )
        Analytics.logEvent(eventName, map)
    }

    /**
     * Returns without doing anything until the fan count has been loaded. The bean held by the
     * LiveData is changed in place and re-posted right away, before the follow or unfollow request
     * finishes. The response never touches the count again.
     */
    fun initStrategyFollow() {
        val strategyFansCountData = strategyFansCountLiveData.value ?: return
        val watched = strategyFansCountData.watched
        if (watched == true) {
            stRemoveFollowApi(strategyId)
            // Example: a count of "12" with `watched` true becomes "11" with `watched` false.
            // Observers of the bus get "-1".
            strategyFansCountData.totalCount = strategyFansCountData.totalCount.subtractStringByNumber("1")
            strategyFansCountData.watched = false
            strategyFansCountLiveData.postValue(strategyFansCountData)
            // The bus event carries the signed change, "-1" or "1", so other screens can adjust
            // their own counts.
            EventBusManager.getDefault().post(DataEvent("provider_to_public_trade_success", "-1"))

        } else {
            // A `watched` value of null counts as not watched, so it takes this follow branch.
            stAddFollowApi(strategyId)
            strategyFansCountData.totalCount = strategyFansCountData.totalCount.addStringByNumber("1")
            strategyFansCountData.watched = true
            strategyFansCountLiveData.postValue(strategyFansCountData)
            EventBusManager.getDefault().post(DataEvent("provider_to_public_trade_success", "1"))
        }
    }

    /**
     * Looks up the account type by the signal user ID, not by `stUserId`. If the call succeeds but
     * has no object, null is published.
     */
    fun queryStAccountTypeApi() {
        request(
            request = { ApiProvider.apiService().queryAccountType(UserSession.getSignalUserId()) },
            requestFlag = true,
            responseBlock = { response ->
                if (response.isSuccess() ) {
                    accountTypeLiveData.setValue(response.data?.obj)
                } else {
                    ToastUtil.show(response.message())
                }
            }
        )
    }

    /**
     * Forwards the type unchanged, including null.
     */
    fun refreshNextButton(type: Int?) {
        _agentRefreshNextButtonLiveData.postValue(type)
    }

    /**
     * With no bean it records nothing. `isClickBtnTrack` chooses between the click event, which
     * adds `button_name`, and the view event.
     */
    fun sensorsTrack(mBean: StrategyBean?, isClickBtnTrack: Boolean = false, buttonName: String? = null) {
        if (mBean == null) return
        val property = JSONObject()
        property.put("strategy_title", ifNull(mBean.strategyName))
        property.put("provider_name",ifNull( mBean.nickname))
        property.put("provider_id", ifNull(mBean.summaryData?.stUserId))
        property.put("return_ratio", ifNull(mBean.summaryData?.returnRate))
        property.put("return_type", "3M")
        // A copiers string that is not numeric, such as "1.5k", turns into null under
        // `toIntOrNull` and goes through `ifNullInt`.
        property.put("copiers_number", ifNullInt(mBean.summaryData?.copiers?.toIntOrNull()))
        property.put("risk_level", ifNull(mBean.summaryData?.riskLevel))
        property.put("profit_share", ifNull(mBean.summaryData?.profitShareRatio))
        // A null shield flag is reported as "0", the same as false.
        property.put("is_shielded_strategy", if(mBean.isProfitShieldStrategy == true) "1" else "0")
        if (isClickBtnTrack) {
            property.put("button_name", buttonName)
            SensorsAnalyticsManager.INSTANCE.trackEvent("StrategiesDetailPage_Click", property)
        } else {
            SensorsAnalyticsManager.INSTANCE.trackEvent("StrategiesDetailPage_View", property)
        }
    }

    fun sensorsTrackTabClick(mBean: StrategyBean?, tabName: String) {
        if (mBean == null) return
        val property = JSONObject()
        property.put("tab_name", tabName)
        property.put("target_name", ifNull(mBean.strategyName))
        property.put("strategy_id", ifNull(mBean.summaryData?.strategyId))
        property.put("column_name", "NA")
        SensorsAnalyticsManager.INSTANCE.trackEvent("CopyTradingStrategy_Tab_Click", property)
    }

    /**
     * `accountId` and `stUserId` are added only for copy-trading sessions. `strategyId` is always
     * put in the map, even when it is null.
     */
    fun stStrategyDetailTopApi() {
        val paramsMap: HashMap<String, String?> = HashMap()
        if (UserSession.isCopyTrading()){
            paramsMap["accountId"] = UserSession.getAccountId()
            paramsMap["stUserId"] = stUserId
        }
        paramsMap["strategyId"] = strategyId

        val body =
            GsonUtil.toJson(paramsMap).toRequestBody("application/json".toMediaTypeOrNull())

        request(
            request = { ApiProvider.strategyTradeApi().getTopStrategyDetail(body) },
            responseBlock = { response ->
                if (response.isSuccess()) {
                    strategyDetailTopLiveData.postValue(response.data)
                } else {
                    ToastUtil.show(response.message())
                }
            }
        )
    }

    /**
     * On a failed response or a null payload it posts a `StStrategyFansCountBean("0", false)`.
     * Once a response has arrived, `initStrategyFollow` therefore has a value to toggle.
     */
    fun stStrategyFansCountApi() {
        request(
            request = { ApiProvider.strategyTradeApi().getFansCount(stUserId, strategyId) },
            responseBlock = { response ->

                if (response.isSuccess()) {
                    strategyFansCountLiveData.postValue(response.data ?: StStrategyFansCountBean("0", false))

                } else {
                    strategyFansCountLiveData.postValue(StStrategyFansCountBean("0", false))
                }
            }
        )
    }

    /**
     * Called from `initStrategyFollow` after the count has already been changed. It posts true
     * only on success, and on failure nothing is posted.
     */
    private fun stAddFollowApi(strategyId: String?) {
        val paramsMap: HashMap<String, String?> = HashMap()
        paramsMap["stUserId"] = stUserId
        paramsMap["strategyId"] = strategyId
        val body =
            GsonUtil.toJson(paramsMap).toRequestBody("application/json".toMediaTypeOrNull())
        request(
            request = { ApiProvider.strategyTradeApi().saveWatchedRelation(body) },
            responseBlock = { response ->
                if (response.isSuccess()) {
                    followStrategyStatusLiveData.postValue(true)
                }
            }
        )
    }

    /**
     * Mirror of `stAddFollowApi`. It posts false on success and stays silent otherwise.
     */
    private fun stRemoveFollowApi(strategyId: String?) {
        val paramsMap: HashMap<String, String?> = HashMap()
        paramsMap["stUserId"] = stUserId
        paramsMap["strategyId"] = strategyId
        val body =
            GsonUtil.toJson(paramsMap).toRequestBody("application/json".toMediaTypeOrNull())
        request(
            request = { ApiProvider.strategyTradeApi().removeWatchedRelation(body) },
            responseBlock = { response ->

                if (response.isSuccess()) {
                    followStrategyStatusLiveData.postValue(false)
                }
            }
        )
    }

}
