/*
 * Declares trading endpoints as Retrofit suspend functions, each a POST whose path is resolved
 * against the base URL of the Retrofit instance that builds it. Most calls take an OkHttp
 * RequestBody, whose content type comes from the body itself. The price-warning calls take a Gson
 * JsonObject and force JSON headers, and three history and detail calls take a
 * RequestParamsWrapper that the registered converter serializes. Some results are wrapped in
 * ApiResponse and others return the bean directly, so callers deal with two response shapes.
 */
package unnamed

import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.init.PendingOrdersBean
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.data.pricealtert.ProduceAlterGroupListData
import cn.com.torrovo.data.trade.BatchCloseBean
import cn.com.torrovo.data.trade.KChartData
import cn.com.torrovo.data.trade.LossOrdersBean
import cn.com.valbenia.trade.bean.NewOrderBean
import cn.com.torrovo.data.trade.ReverseOpenPositionBean
import cn.com.torrovo.data.trade.TradeClosedHistoryBean
import cn.com.torrovo.data.trade.TrendBean
import cn.com.torrovo.history.data.FundingData
import cn.com.torrovo.history.data.HistoryItemData
import cn.com.torrovo.history.data.HistoryListBaseBean
import cn.com.torrovo.history.data.PositionDetailWrapper
import cn.com.torrovo.history.data.RequestParamsWrapper
import cn.com.torrovo.trade.bean.kchart.ChartPriceChange
import cn.com.torrovo.trade.bean.kchart.ChartTradeEmotion
import cn.com.torrovo.trade.bean.kchart.ProductInfoBean
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; with a suspend function returning a body type, a non-2xx
 * reply throws HttpException and transport errors throw rather than returning null.
 */
interface TradeOrderApi {

    @POST("trade/orders/close")
    suspend fun closeOrder(@Body body: RequestBody?): BaseBean

    @POST("trade/product/attr/v2")
    suspend fun loadProductAttr(@Body body: RequestBody?): ApiResponse<ProductInfoBean>

    @POST("trade/product/trend")
    suspend fun loadTrend(@Body body: RequestBody?): TrendBean

    /**
     * Creating a pending order and opening an order below both parse into NewOrderBean.
     */
    @POST("trade/orders/pending")
    suspend fun createPendingOrder(@Body body: RequestBody?): NewOrderBean

    @POST("trade/orders/batchClose/v2")
    suspend fun batchCloseOrders(@Body body: RequestBody?): ApiResponse<BatchCloseBean>

    @POST("trade/orders/reversePosition/v2")
    suspend fun reversePosition(@Body body: RequestBody?): ApiResponse<ReverseOpenPositionBean.Data>

    /**
     * This takes a typed wrapper rather than a prebuilt body, so its JSON shape depends on the
     * converter factory added to Retrofit.
     */
    @POST("trade/orders/orderDetails")
    suspend fun loadOrderDetails(@Body params: RequestParamsWrapper): ApiResponse<PositionDetailWrapper>

    @POST("trade/order/pending/list")
    suspend fun loadPendingList(@Body body: RequestBody?): PendingOrdersBean

    @POST("trade/orders/hedgeClose/v2")
    suspend fun hedgeCloseOrder(@Body body: RequestBody?): BaseBean

    @POST("trade/order/tradePriceChange")
    suspend fun loadTradePriceChange(@Body body: RequestBody?): ApiResponse<ChartPriceChange>

    /**
     * These headers fix a JSON content type for the JsonObject body, which the converter
     * serializes as the request payload.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("trade/product/getPriceWarn")
    suspend fun getPriceWarn(@Body body: JsonObject?): ApiResponse<List<ProduceAlterGroupListData>>

    @POST("trade/orders/update")
    suspend fun updateOrder(@Body body: RequestBody?): BaseBean

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("trade/product/enableAndDisablePriceWarn")
    suspend fun enableAndDisablePriceWarn(@Body body: JsonObject?): ApiResponse<Any>

    @POST("trade/order/historyMarkets")
    suspend fun loadHistoryMarkets(@Body body: RequestBody?): ApiResponse<KChartData>

    @POST("trade/orders/open")
    suspend fun openOrder(@Body body: RequestBody?): NewOrderBean

    /**
     * Both query values default to null, and Retrofit drops null query parameters, so a call with
     * only a body sends no query string.
     */
    @POST("trade/account/login")
    suspend fun tradeAccountLogin(
        @Body body: RequestBody?,
        @Query("accountRegion") accountRegion: String? = null,
        @Query("ri") ri: String? = null
    ): ApiResponse<TradeAccountLoginBean.Data>

    @POST("trade/orders/list/fundPage")
    suspend fun loadFundingPage(@Body params: RequestParamsWrapper): ApiResponse<HistoryListBaseBean<FundingData>>

    @POST("trade/orders/list/closeHistory")
    suspend fun loadClosedHistory(@Body body: RequestBody?): TradeClosedHistoryBean

    @POST("trade/orders/list/orderPage")
    suspend fun loadOrderPage(@Body params: RequestParamsWrapper): ApiResponse<HistoryListBaseBean<HistoryItemData>>

    @POST("trade/orders/cancel")
    suspend fun cancelOrder(@Body body: RequestBody?): BaseBean
    
    /**
     * This body is non-null, unlike the other RequestBody calls.
     */
    @POST("trade/orders/list/v2")
    suspend fun loadLossOrders(@Body body: RequestBody): LossOrdersBean
    
    @POST("trade/order/tradeEmotion")
    suspend fun loadTradeEmotion(@Body body: RequestBody?): ApiResponse<ChartTradeEmotion>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("trade/product/addOrUpdatePriceWarn")
    suspend fun addOrUpdatePriceWarn(@Body body: JsonObject?): ApiResponse<Any>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("trade/product/deletePriceWarn")
    suspend fun deletePriceWarn(@Body body: JsonObject?): ApiResponse<Any>
}
