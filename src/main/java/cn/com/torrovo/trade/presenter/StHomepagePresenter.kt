package cn.com.torrovo.trade.presenter

import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.account.KycVerifyLevelDataBean
import cn.com.torrovo.data.discover.StrategyMostCopied
import cn.com.torrovo.data.discover.StrategyRecommendAllBean
import cn.com.torrovo.data.init.ImgAdvertInfoObj
import cn.com.torrovo.trade.model.StHomepageModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import org.json.JSONObject
import unnamed.Dismissible
import unnamed.HomeTabCallback
import unnamed.ResponseCallback
import unnamed.SensorsAnalyticsManager
import unnamed.UserSession
import unnamed.mathMul
import unnamed.numFormat

/**
 * The presenter of the copy-trading home page (unnamed.StHomepageFragment): the page's state (view made and
 * shown, deposited, the banner, a tab rebuild owed after a group change, a product group to open once its tab
 * exists) and its requests; the page hears of each answer through HomeTabCallback.
 */
open class StHomepagePresenter : BasePresenter<StHomepageModel, HomeTabCallback>() {

    var isViewCreated = false
    var isUIVisible = false
    var isDeposited = true
    var bannerData: ImgAdvertInfoObj? = null
    var userGroupChange = false
    var willToTabGroupName = ""

    /** The user's KYC level (new KYC flow). */
    fun userQueryUserLevel() {
        val map = hashMapOf<String, Any>("token" to UserSession.getToken())
        mModel?.queryUserLevel(map, object : ResponseCallback<KycVerifyLevelDataBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: KycVerifyLevelDataBean?) {
                mView?.onKycVerifyLevelChanged(data?.data?.obj)
            }
        })
    }

    /** The recommended strategies by category, their rates made percentages for the cards. */
    fun strategyDiscoverListAllApi(accountId: String) {
        mModel?.strategyDiscoverListAll(accountId, object : ResponseCallback<StrategyRecommendAllBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: StrategyRecommendAllBean?) {
                if (data?.code != "200") {
                    mView?.onPageHidden()
                    return
                }
                data.data?.run { listOf(profitShield, mostCopied, highestReturn, lowRisk) }
                    ?.forEach { list -> list?.forEach { it.setRatesUI() } }
                mView?.showStrategyRecommend(data.data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.onPageHidden()
            }
        })
    }

    private fun StrategyMostCopied.setRatesUI() {
        returnRateUI = numFormat(mathMul(returnRate, "100"), 2, true) + "%"
        winRateUI = numFormat(mathMul(winRate, "100"), 2, true) + "%"
    }

    /** Tells the server the user closed the banner of these events (ids comma-joined). */
    fun imgCloseApi(eventIds: String) {
        val map = hashMapOf<String, Any>("token" to UserSession.getToken(), "eventIds" to eventIds)
        mModel?.imgClose(map, object : ResponseCallback<DataObjStringBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }
        })
    }

    /** Reports a tap on one of the header's upgrade buttons (Verify…). */
    fun sensorUpgradeClick(buttonName: String) {
        val properties = JSONObject()
        properties.put("button_name", buttonName)
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesUpgrade_Click", properties)
    }

    /** Reports a tap on a strategy card as the page reports its banner's (id, one-based rank, target). */
    fun sensorsTrack(mktId: String, mktPos: Int, targetUrl: String) {
        val properties = JSONObject()
        properties.put("mkt_id", mktId)
        properties.put("mkt_name", "")
        properties.put("mkt_rank", mktPos + 1)
        properties.put("target_url", targetUrl)
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesPage_Click", properties)
    }

    fun sensorsCopyTradingStrategyClick(data: StrategyMostCopied, typeForm: Int) {
        val properties = JSONObject()
        properties.put("strategy_id", data.strategyId.orEmpty())
        properties.put("category", typeForm)
        SensorsAnalyticsManager.INSTANCE.trackEvent("CopyTradingStrategy_Click", properties)
    }
}
