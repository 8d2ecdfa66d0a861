/*
 * Declares the suspend HTTP endpoints that a Retrofit instance turns into calls for copy-trading
 * features: watch lists and fans, strategy creation and publishing, copy approvals, order and
 * position actions, trade and funding history, charts, signals and agent links. The interface
 * holds no state, and each method is a suspend function that waits for the reply and returns it
 * already converted. Requests carry data in one of several forms: a RequestBody the caller builds,
 * a Gson JsonObject, a typed params object passed to the converter, or query strings and maps.
 * Most replies come wrapped in ApiResponse, but some return a bean type directly, so callers must
 * unwrap each method the way its return type says.
 */
package unnamed

import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.account.StAccountLoginBean
import cn.com.torrovo.data.discover.StrategyRecommendAllData
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean.CategoryObj
import cn.com.valbenia.page.st.bean.MonthlyReturnRate
import cn.com.torrovo.data.ib.ProductChartData
import cn.com.torrovo.data.ib.StrategyShareData
import cn.com.torrovo.data.init.PositionOrdersBean
import cn.com.torrovo.data.strategy.AgentLinkBean
import cn.com.torrovo.data.strategy.AgentListBean
import cn.com.torrovo.data.strategy.SearchStrategyBean
import cn.com.torrovo.data.strategy.SignalDetailsBean
import cn.com.torrovo.data.strategy.StFansResBean
import cn.com.torrovo.data.strategy.StFavouriteResBean
import cn.com.torrovo.data.strategy.StFollowerStrategyPortfolioData
import cn.com.torrovo.data.strategy.StProfileCopyPageTotalsBean
import cn.com.torrovo.data.strategy.StProfileCopyResBean
import cn.com.torrovo.data.strategy.StProfileStrategiesBean
import cn.com.torrovo.data.strategy.StProfileSummaryBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.torrovo.data.strategy.StStrategyCopySettingsData
import cn.com.torrovo.data.strategy.StStrategyFansCountBean
import cn.com.torrovo.data.strategy.StStrategySignalProviderCenterBean
import cn.com.torrovo.data.strategy.StTopBean
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.torrovo.data.strategy.StrategyCountBean
import cn.com.torrovo.data.strategy.StrategyPositionListBean
import cn.com.torrovo.data.trade.BatchCloseBean
import cn.com.torrovo.data.trade.ClosedHistoryBean
import cn.com.torrovo.data.trade.KChartData
import cn.com.torrovo.data.trade.OpenConditionData
import cn.com.torrovo.data.trade.ReverseOpenPositionBean
import cn.com.torrovo.data.trade.StProductHotBean
import cn.com.torrovo.data.trade.StTradeHistoryOrdersBean
import cn.com.torrovo.data.trade.StTradeOrderUpdateBean
import cn.com.torrovo.data.trade.StTradePositionUpdateBean
import cn.com.torrovo.data.trade.StTrendBean
import cn.com.torrovo.data.trade.TradeLossHistoryBean
import cn.com.torrovo.history.data.FundingData
import cn.com.torrovo.history.data.FundingRequestParams
import cn.com.torrovo.history.data.HistoryDetailRequestParams
import cn.com.torrovo.history.data.HistoryItemData
import cn.com.torrovo.history.data.PositionDetailWrapper
import cn.com.torrovo.history.data.PositionRequestParams
import cn.com.torrovo.trade.bean.kchart.ProductInfoBean

import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves each one under the base URL path of the
 * instance that creates this interface rather than at the host root.
 */
interface StrategyTradeApi {
    
    @GET("watched-relation/list/watching")
    suspend fun listWatching(
        @Query("stUserId") stUserId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<StFavouriteResBean>
    
    /**
     * Either id may be null. Only the non-null ones are sent, so the same call can go out with
     * stUserId, with strategyId, or with both.
     */
    @GET("watched-relation/list/fans")
    suspend fun listFans(
        @Query("stUserId") stUserId: String?,
        @Query("strategyId") strategyId: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<StFansResBean>
    
    @POST("watched-relation/remove")
    suspend fun removeWatchedRelation(@Body body: RequestBody?): ApiResponse<Any>
    
    /**
     * Mirrors removeWatchedRelation on the same resource. Both take a caller-built body, so the
     * two must be given the same fields for a save to be undone.
     */
    @POST("watched-relation/save")
    suspend fun saveWatchedRelation(@Body body: RequestBody?): ApiResponse<Any>
    
    /**
     * The JsonObject goes through the configured converter, and the fixed headers mark both the
     * request and the expected reply as JSON. The same pattern repeats on the strategy update and
     * load calls below.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("strategy/new-with-account")
    suspend fun createStrategyWithAccount(@Body data: JsonObject): ApiResponse<StrategyBean>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("strategy/update")
    suspend fun updateStrategy(@Body data: JsonObject): ApiResponse<StrategyBean>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("strategy/load")
    suspend fun loadStrategy(@Body data: JsonObject): ApiResponse<StrategyBean>
    
    /**
     * Unlike the other strategy changes, publishing is a GET that carries both ids as query
     * parameters and sends no body.
     */
    @GET("strategy/publish")
    suspend fun publishStrategy(
        @Query("stUserId") stUserId: String?,
        @Query("strategyId") strategyId: String?
    ): ApiResponse<StrategyBean>
    
    /**
     * Delisting takes a raw RequestBody, whereas creating and updating take a JsonObject, so
     * callers build the payload differently for this call.
     */
    @POST("strategy/delist")
    suspend fun delistStrategy(@Body body: RequestBody?): ApiResponse<Any>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("strategy/filter-signal")
    suspend fun filterSignalStrategies(@Body data: JsonObject): ApiResponse<List<StrategyBean>>
    
    @POST("user/signalDetails")
    suspend fun getSignalDetails(@Body body: RequestBody?): ApiResponse<SignalDetailsBean>
    
    /**
     * Only a query parameter is declared on this POST, so Retrofit sends an empty request body.
     * The same holds for getProductChart.
     */
    @POST("social-trade/trade/category-chart")
    suspend fun getCategoryChart(@Query("accountId") accountId: String?): ApiResponse<CategoryObj>
    
    @POST("social-trade/trade/product-chart")
    suspend fun getProductChart(@Query("accountId") accountId: String?): ApiResponse<List<ProductChartData>>
    
    @GET("trade/list/closeHistory")
    suspend fun listCloseHistory(
        @Query("positionId") positionId: String?,
        @Query("portfolioId") portfolioId: String?
    ): ApiResponse<ClosedHistoryBean>
    
    /**
     * The multi-account summary and the copy pages below share the multi-account naming. Totals
     * are fetched by a separate call from the paged list, so the counts and the page can be loaded
     * independently.
     */
    @POST("strategy/signal/multi-account-summary")
    suspend fun getMultiAccountSummary(@Body body: RequestBody?): ApiResponse<StProfileSummaryBean>

    /**
     * A null applyStatus is omitted, so the list is then requested without that filter parameter.
     */
    @GET("strategy-copy/multi-account-page")
    suspend fun listMultiAccountCopyPage(
        @Query("stUserId") stUserId: String?,
        @Query("applyStatus") applyStatus: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<StProfileCopyResBean>

    @GET("strategy-copy/multi-account-page/totals")
    suspend fun getMultiAccountPageTotals(
        @Query("stUserId") stUserId: String?,
        @Query("accountId") accountId: String?
    ): ApiResponse<StProfileCopyPageTotalsBean>
    
    /**
     * Approve and reject take the same kind of caller-built body and return an untyped payload.
     */
    @POST("strategy-copy/multi-account-approve")
    suspend fun approveMultiAccountStrategyCopy(@Body body: RequestBody?): ApiResponse<Any>
    
    @POST("strategy-copy/multi-account-reject")
    suspend fun rejectMultiAccountStrategyCopy(@Body body: RequestBody?): ApiResponse<Any>
    
    @POST("strategy/position/setPortfolioShow")
    suspend fun setPortfolioShow(@Body body: RequestBody?): ApiResponse<Any>
    
    @GET("strategy-copy/settings")
    suspend fun getStrategyCopySettings(
        @Query("type") type: String?,
        @Query("id") id: String?
    ): ApiResponse<StStrategyCopySettingsData>
    
    /**
     * The params object is serialized by the converter rather than built by hand. The reply is a
     * concrete ArrayList that callers may add to directly.
     */
    @POST("trade/list/getOrderHistoryByParam")
    suspend fun listOrderHistory(@Body body: PositionRequestParams): ApiResponse<ArrayList<HistoryItemData>>
    
    @POST("trade/list/getFundHistoryByParam")
    suspend fun listFundHistory(@Body body: FundingRequestParams): ApiResponse<ArrayList<FundingData>>
    
    @POST("trade/getOrderDetailByOrderIdAndLogin")
    suspend fun getOrderDetail(@Body body: HistoryDetailRequestParams): ApiResponse<PositionDetailWrapper>
    
    /**
     * This path is also declared by cancelPosition, which returns ApiResponse instead of BaseBean,
     * so callers choose the method that matches how they read the reply.
     */
    @POST("trade/position/cancel")
    suspend fun cancelPositionBase(@Body body: RequestBody?): BaseBean
    
    /**
     * closePositionResult posts to the same path, and the choice between the two likewise depends
     * on whether the caller wants BaseBean or the ApiResponse envelope.
     */
    @POST("trade/position/close")
    suspend fun closePosition(@Body body: RequestBody?): BaseBean
    
    @POST("trade/position/close")
    suspend fun closePositionResult(@Body body: RequestBody?): ApiResponse<*>

    
    /**
     * The reply type is the nested Data class, so callers receive the payload already inside the
     * envelope, not the outer bean.
     */
    @POST("trade/position/reverse-open-position")
    suspend fun reverseOpenPosition(@Body body: RequestBody?): ApiResponse<ReverseOpenPositionBean.Data>

    @POST("trade/position/batch-close")
    suspend fun batchClosePosition(@Body body: RequestBody?): ApiResponse<BatchCloseBean>

    /**
     * Like closePosition, this returns BaseBean rather than ApiResponse.
     */
    @POST("trade/position/mutual-offset-close-position")
    suspend fun mutualOffsetClosePosition(@Body body: RequestBody?): BaseBean

    /**
     * type is non-null and is always sent, while a null portfolioId is dropped from the query
     * string. The raw bean is returned without an ApiResponse wrapper.
     */
    @GET("trade/list/order/v2")
    suspend fun listOrders(
        @Query("type") type: String,
        @Query("portfolioId") portfolioId: String?
    ): PositionOrdersBean

    /**
     * Map entries become query parameters on a POST with an empty body. Retrofit rejects a null
     * map value when the call is made, so null entries must be removed before calling despite the
     * Any? value type.
     */
    @POST("trade/list/deal-history-loss")
    suspend fun listDealHistoryLoss(@QueryMap map: HashMap<String, Any?>): ApiResponse<MutableList<TradeLossHistoryBean.TradeData>>
    
    /**
     * The value type here is non-null Any, so a null value cannot be put in this map.
     */
    @POST("trade/list/deals-history/page")
    suspend fun listDealsHistoryPage(@QueryMap map: HashMap<String, Any>): ApiResponse<StTradeHistoryOrdersBean.Data>

    @POST("account/remove/follower/v2")
    suspend fun removeFollower(@Query("portfolioId") portfolioId: String?): ApiResponse<*>
    
    @POST("account/login-with-account")
    suspend fun accountLoginWithAccountApi(
        @Body body: RequestBody?,
        @Header("accountRegion") accountRegion: String? = null,
        @Header("ri") ri: String? = null
    ): ApiResponse<StAccountLoginBean.Data>
    
    @POST("account/resume/following")
    suspend fun resumeFollowing(@Body body: RequestBody?): ApiResponse<*>
    
    @POST("account/pause/following")
    suspend fun pauseFollowing(@Body body: RequestBody?): ApiResponse<*>
    
    /**
     * The amount comes back as a String, so callers parse it themselves.
     */
    @GET("account/get-deposit-authority-amount")
    suspend fun getDepositAuthorityAmount(
        @Query("accountId") accountId: String?,
        @Query("currency") currency: String?
    ): ApiResponse<String>
    
    /**
     * The order and position calls return different shapes: openOrder and updatePosition share
     * StTradePositionUpdateBean, updateOrder has its own bean, and openPosition wraps a String in
     * ApiResponse.
     */
    @POST("trade/order/open")
    suspend fun openOrder(@Body body: RequestBody?): StTradePositionUpdateBean
    
    @POST("trade/order/update")
    suspend fun updateOrder(@Body body: RequestBody?): StTradeOrderUpdateBean
    
    @POST("trade/position/open")
    suspend fun openPosition(@Body body: RequestBody?): ApiResponse<String>
    
    @POST("trade/position/update")
    suspend fun updatePosition(@Body body: RequestBody?): StTradePositionUpdateBean
    
    @POST("trade/position/cancel")
    suspend fun cancelPosition(@Body body: RequestBody?): ApiResponse<*>
    
    @POST("account/product/my/upd")
    suspend fun updateMyProduct(@Body body: RequestBody?): ApiResponse<Any>
    
    @GET("strategy/list")
    suspend fun listStrategies(@Query("stUserId") stUserId: String?): ApiResponse<StProfileStrategiesBean>
    
    /**
     * accountId is non-null here, so it is always placed in the query string.
     */
    @GET("strategy/discover/listAll")
    suspend fun listAllDiscoverStrategies(@Query("accountId") accountId: String): ApiResponse<StrategyRecommendAllData>
    
    /**
     * User search and signal search both return SearchStrategyBean lists, so their results can be
     * handled by the same code.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/search")
    suspend fun searchUsers(@Body data: JsonObject): ApiResponse<List<SearchStrategyBean>>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("signal/list/search")
    suspend fun searchSignals(@Body data: JsonObject): ApiResponse<List<SearchStrategyBean>>

    /**
     * This endpoint takes a raw RequestBody where the two searches above take a JsonObject, yet it
     * returns the same item type in an ArrayList.
     */
    @POST("signal/list/monthly-signals-by-product")
    suspend fun getMonthlySignalsByProduct(@Body body: RequestBody?): ApiResponse<ArrayList<SearchStrategyBean>>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("user/become-signal")
    suspend fun becomeSignal(@Body data: JsonObject): ApiResponse<*>
    
    @POST("account/update/authorityAccepted")
    suspend fun updateAuthorityAccepted(@Query("accountId") accountId: String?): ApiResponse<*>
    
    @POST("strategy/position/analysis")
    suspend fun analyzeStrategyPosition(@Body body: RequestBody?): ApiResponse<StrategyPositionListBean>
    
    /**
     * Both symbol and login are required and are always sent.
     */
    @GET("trade/product/detail")
    suspend fun getProductDetail(
        @Query("symbol") symbol: String,
        @Query("login") login: String
    ): ApiResponse<ProductInfoBean>
    
    /**
     * The JSON headers are declared on a GET that sends no body, so Accept is the header that
     * bears on the reply.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("strategy/getTopClickStrategies")
    suspend fun getTopClickStrategies(@Query("stUserId") stUserId: String?): ApiResponse<List<StTopBean>>
    
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("user/getTopClickSignals")
    suspend fun getTopClickSignals(
        @Query("stUserId") stUserId: String?,
        @Query("currentLoginAccountId") currentLoginAccountId: String?
    ): ApiResponse<List<StTopBean>>
    
    /**
     * The K-line reply is wrapped in ApiResponse, whereas getRunChart below returns its bean
     * unwrapped.
     */
    @POST("history/getKLine/mts")
    suspend fun getKLine(@Body body: RequestBody?): ApiResponse<KChartData>
    
    @POST("history/getRunChart")
    suspend fun getRunChart(@Body body: RequestBody?): StTrendBean
    
    @POST("strategy/share-postert-by-strategy-id")
    suspend fun getStrategySharePoster(@Query("strategyId") strategyId:String?):ApiResponse<StrategyShareData>
    
    @POST("account/openCondition")
    suspend fun getOpenCondition(@Query("accountId") accountId: String?): ApiResponse<OpenConditionData>
    
    @POST("agent-link/submit")
    suspend fun submitAgentLink(@Body body: RequestBody?): ApiResponse<Any>
    
    @POST("agent-link/approve")
    suspend fun approveAgentLink(@Body body: RequestBody?): ApiResponse<Any>
    
    @POST("agent-link/reject")
    suspend fun rejectAgentLink(@Body body: RequestBody?): ApiResponse<Any>
    
    /**
     * The agent-link page is sent as a POST body rather than as query parameters, and its totals
     * below reuse the bean type of the multi-account copy totals.
     */
    @POST("agent-link/page")
    suspend fun listAgentLinks(@Body body: RequestBody?): ApiResponse<MutableList<AgentListBean>>
    
    @POST("agent-link/totals")
    suspend fun getAgentLinkTotals(@Body body: RequestBody?): ApiResponse<StProfileCopyPageTotalsBean>
    
    @POST("agentMst/updatePaymentAccount")
    suspend fun updatePaymentAccount(@Body body: RequestBody?): ApiResponse<Any>
    
    @POST("agent-link/submit-load")
    suspend fun submitAgentLinkLoad(@Body body: RequestBody?): ApiResponse<AgentLinkBean>
    
    @POST("trade/update/allocation/v2")
    suspend fun updateAllocation(@Body body: RequestBody?): ApiResponse<Any>
    
    @GET("strategy/fans/count")
    suspend fun getFansCount(
        @Query("stUserId") stUserId: String?,
        @Query("strategyId") strategyId: String?
    ): ApiResponse<StStrategyFansCountBean>
    
    @POST("signal/get")
    suspend fun getSignal(
        @Query("accountId") accountId: String?,
        @Query("signalId") signalId: String?
    ): ApiResponse<StSignalInfoData>
    
    @GET("profit-sharing/profile/follower-portfolio")
    suspend fun getFollowerPortfolio(@Query("portfolioId") portfolioId: String?): ApiResponse<StFollowerStrategyPortfolioData>

    /**
     * Takes no arguments and returns the value as a String inside the envelope.
     */
    @GET("strategy/get-profit-share-cycle-type")
    suspend fun getProfitShareCycleType(): ApiResponse<String>


    /**
     * A POST with no body and no parameters, so Retrofit sends an empty body. The bean is returned
     * unwrapped.
     */
    @POST("product/hot")
    suspend fun getHotProducts(): StProductHotBean

    @POST("strategy/signal/providerCenter")
    suspend fun getSignalProviderCenter(@Body body: RequestBody?): ApiResponse<StStrategySignalProviderCenterBean.Data>
    
    /**
     * Like getHotProducts, this returns its bean directly instead of through ApiResponse.
     */
    @POST("strategy/count")
    suspend fun countStrategies(@Body body: RequestBody?): StrategyCountBean
    
    @POST("social-trade/return-rate-chart/v2")
    suspend fun getReturnRateChart(@Body body: RequestBody?): ApiResponse<MonthlyReturnRate>
    
    /**
     * Returns the same StrategyBean type as the create, update and load calls, so the same code
     * can render the result.
     */
    @POST("strategy/detail/top")
    suspend fun getTopStrategyDetail(@Body body: RequestBody?): ApiResponse<StrategyBean>
}
