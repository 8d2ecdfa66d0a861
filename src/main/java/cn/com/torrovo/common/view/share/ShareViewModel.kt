package cn.com.torrovo.common.view.share

import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AccountTradeBean
import cn.com.torrovo.data.ib.ProductChartData
import cn.com.torrovo.data.ib.StrategyShareData
import cn.com.valbenia.page.st.bean.MonthlyReturnRate
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean.CategoryObj
import cn.com.valbenia.profile.bean.invitations.InvitationsData
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiManager
import unnamed.RetrofitClient
import unnamed.UserSession

/**
 * The requests of ShareManager's cards: the user's trading accounts, the invitation (link, QR code, invite code)
 * of the user or of the IB account chosen for it, and a strategy's poster figures, returns, trades by category
 * and products. Each gives null when the server answers no payload.
 */
class ShareViewModel : BaseViewModel() {

    suspend fun getAccountList(): List<AccountTradeBean>? =
        RetrofitClient.apiService.queryAccountList(hashMapOf("token" to UserSession.getToken())).data?.obj?.listTradingAccount

    suspend fun getRefereeInfo(account: String? = null, type: Int = 0): InvitationsData? = referee(account.orEmpty())

    /** The invitation of the given account, else of the IB account last chosen. */
    suspend fun getRefereeInfoIB(account: String?, type: Int): InvitationsData? =
        referee(if (account.isNullOrBlank()) SpManager.getInvitationLastSelectAccount() else account)

    private suspend fun referee(account: String): InvitationsData? =
        RetrofitClient.apiService.getRefereeInfo(hashMapOf("token" to UserSession.getToken(), "mt4AccountId" to account)).data

    suspend fun strategySharePostertByStrategyIdApi(strategyId: String?): StrategyShareData? =
        ApiManager.getStrategyTradeApi().getStrategySharePoster(strategyId).data

    suspend fun getMonthlyReturnRate(accountId: String?): MonthlyReturnRate? {
        val body = JsonObject().apply { addProperty("accountId", accountId) }.toString()
        return ApiManager.getStrategyTradeApi().getReturnRateChart(body.toRequestBody("application/json".toMediaTypeOrNull())).data
    }

    suspend fun getCategoryObj(activity: AppCompatActivity, accountId: String?): CategoryObj? =
        ApiManager.getStrategyTradeApi().getCategoryChart(accountId).data

    suspend fun getProductList(accountId: String?): List<ProductChartData>? =
        ApiManager.getStrategyTradeApi().getProductChart(accountId).data
}
