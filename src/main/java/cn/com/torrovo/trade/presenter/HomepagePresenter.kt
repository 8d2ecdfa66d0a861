package cn.com.torrovo.trade.presenter

import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.account.AccountAuditBean
import cn.com.torrovo.data.account.CheckVirtualAccountBean
import cn.com.torrovo.data.account.KycVerifyLevelDataBean
import cn.com.torrovo.data.enums.EnumLinkSkipState
import cn.com.torrovo.data.init.ImgAdvertInfoObj
import cn.com.torrovo.trade.model.HomepageModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import org.json.JSONObject
import unnamed.Dismissible
import unnamed.HomepageView
import unnamed.ResponseCallback
import unnamed.SensorsAnalyticsManager
import unnamed.UserSession

/**
 * The presenter of the trade tab's home page (unnamed.TradeHomeFragment), made by its
 * BaseFrameFragment. It keeps what the account header shows (the opening guide, whether the account
 * has deposited, the banner, the first account's audit state) and asks the server for them; the page
 * hears of each answer through HomepageView.
 */
open class HomepagePresenter : BasePresenter<HomepageModel, HomepageView>() {

    private var accountGuideData: AccountOpeningGuideObj? = null
    private var deposited: Boolean = true
    private var bannerData: ImgAdvertInfoObj? = null
    private var accountAuditStatus: Any? = null

    fun getAccountGuideData(): AccountOpeningGuideObj? = accountGuideData

    fun setAccountGuideData(data: AccountOpeningGuideObj?) {
        accountGuideData = data
    }

    fun isDeposited(): Boolean = deposited

    fun setDeposited(isDeposited: Boolean) {
        deposited = isDeposited
    }

    fun getBannerData(): ImgAdvertInfoObj? = bannerData

    fun setBannerData(data: ImgAdvertInfoObj?) {
        bannerData = data
    }

    fun getAccountAuditStatus(): Any? = accountAuditStatus

    /** The opening guide of the signed-in user; the header is redrawn with it. */
    fun accountOpeningGuide() {
        val map = hashMapOf<String, Any>("token" to UserSession.getToken())
        mModel?.accountOpeningGuide(map, object : ResponseCallback<AccountOpeningGuideBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: AccountOpeningGuideBean?) {
                if ("V00000" != data?.resultCode) return
                accountGuideData = data.data?.obj
                mView?.onRefreshData()
            }
        })
    }

    /** The user's KYC level (new KYC flow). */
    fun userQueryUserLevel() {
        val map = hashMapOf<String, Any>("token" to UserSession.getToken())
        mModel?.queryUserLevel(map, object : ResponseCallback<KycVerifyLevelDataBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: KycVerifyLevelDataBean?) {
                mView?.onKycLevel(data?.data?.obj)
            }
        })
    }

    /**
     * Whether the user's virtual (KYC) account step is complete. A refresh only redraws the header;
     * otherwise (the "go live" button) the page opens the KYC step that is next.
     */
    fun queryVirtualAccount(isRefresh: Boolean) {
        mModel?.queryVirtualAccount(object : ResponseCallback<CheckVirtualAccountBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: CheckVirtualAccountBean?) {
                val obj = data?.data?.obj
                val isComplete = obj != null && obj != false && obj.toString() != "false" && !(obj is Collection<*> && obj.isEmpty())
                if (isRefresh) mView?.onRefreshData() else mView?.onKycCompleted(isComplete)
            }
        })
    }

    /** The audit state of the user's first live account (demo accounts on the new KYC flow). */
    fun queryFirstAccountAuditStatus() {
        mModel?.queryFirstAccountAuditStatus(object : ResponseCallback<AccountAuditBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: AccountAuditBean?) {
                accountAuditStatus = data?.data?.obj
                mView?.onRefreshData()
            }
        })
    }

    /** Where "go live" leads, from the state of the user's MT4 account application. */
    fun queryMT4AccountState(state: EnumLinkSkipState) {
        val map = hashMapOf("token" to UserSession.getToken())
        mModel?.queryMT4AccountState(map, object : ResponseCallback<MT4AccountTypeBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }

            override fun onSuccess(data: MT4AccountTypeBean?) {
                if ("V00000" != data?.resultCode) return
                mView?.onLinkSkipState(state, data.data?.obj)
            }
        })
    }

    /** Tells the server the user closed the banner of these events. */
    fun imgCloseApi(eventIds: String) {
        val map = hashMapOf<String, Any>("token" to UserSession.getToken(), "eventIds" to eventIds)
        mModel?.imgClose(map, object : ResponseCallback<DataObjStringBean>() {
            override fun onSubscribe(d: Dismissible) {
                mRxManager.add(d)
            }
        })
    }

    /** Reports a tap on one of the header's upgrade buttons (Verify, Go live, Deposit, Setup Now). */
    fun sensorUpgradeClick(buttonName: String) {
        val properties = JSONObject()
        properties.put("button_name", buttonName)
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesUpgrade_Click", properties)
    }
}
