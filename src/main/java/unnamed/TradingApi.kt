/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method names an HTTP
 * verb and a relative path. Its annotations say where each argument goes: query string, form body,
 * raw or multipart body, or header. Its return type names the class the response is parsed into.
 * An implementation comes from a Retrofit instance, which builds a fresh request on each call.
 * Methods returning Observable send nothing until subscribed, and the single suspend method runs
 * inside a coroutine. The methods share no state; base URL, converters, call adapter and any
 * common headers come from the Retrofit and OkHttp setup that creates the instance.
 */
package unnamed

import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.DataObjBooleanBean
import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.StringBean
import cn.com.torrovo.data.account.AccountAuditBean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.torrovo.data.account.AccountListFirstBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.torrovo.data.account.AccountsEquityData
import cn.com.torrovo.data.account.AloneAccountInfoData
import cn.com.torrovo.data.account.AuditQuestionData
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailBean
import cn.com.torrovo.data.account.ChangeUserInfoSuccessBean
import cn.com.torrovo.data.account.CheckVirtualAccountBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.torrovo.data.account.DemoAccountListData
import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.torrovo.data.account.EventsTicketData
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.torrovo.data.account.KycVerifyLevelDataBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouBean
import cn.com.torrovo.data.account.NDBStatusBean
import cn.com.torrovo.data.account.OpenWalletBean
import cn.com.torrovo.data.account.PasskeyLoginData
import cn.com.torrovo.data.account.PersonalInfoObj
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceBean
import cn.com.torrovo.data.account.SameNameQueryBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.torrovo.data.account.SelectNationalityBean
import cn.com.torrovo.data.account.StAccMarginBean
import cn.com.torrovo.data.account.StAccountLoginBean
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean
import cn.com.torrovo.data.account.UserLogsData
import cn.com.torrovo.data.account.VerificationCodeData
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.torrovo.data.depositcoupon.NeedUploadIdProofData
import cn.com.torrovo.data.depositcoupon.QueryUserIsProclientData
import cn.com.torrovo.data.discover.AddAWSData
import cn.com.torrovo.data.discover.FilterChartData
import cn.com.torrovo.data.discover.HistoryMessageData
import cn.com.torrovo.data.discover.LiveInfoData
import cn.com.torrovo.data.discover.LiveLikes
import cn.com.torrovo.data.discover.LivePromoData
import cn.com.torrovo.data.discover.StrategyRecommendAllBean
import cn.com.torrovo.data.discover.WbpStatusData
import cn.com.torrovo.data.init.AccountInfoBean
import cn.com.valbenia.page.setting.bean.AppVersionBean
import cn.com.torrovo.data.init.CollectDataBean
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.torrovo.data.account.AccountListDataBean
import cn.com.torrovo.data.msg.ChannelKeyBean
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean
import cn.com.torrovo.data.init.ImgAdvertInfoBean
import cn.com.torrovo.data.init.InAppBean
import cn.com.torrovo.data.init.MaintenanceBean
import cn.com.torrovo.data.init.PopWindowBean
import cn.com.torrovo.data.init.PositionOrdersBean
import cn.com.torrovo.data.init.PromoTabBean
import cn.com.torrovo.data.init.SeasonBean
import cn.com.torrovo.data.init.ServerBaseUrlBean
import cn.com.torrovo.data.init.ServerTimeBean
import cn.com.torrovo.data.init.StAccMarginSimplifiedBean
import cn.com.torrovo.data.init.StFollowStrategyBean
import cn.com.torrovo.data.init.StIsShowBean
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.data.msg.AppsFlyerPointBean
import cn.com.valbenia.page.msg.bean.customerService.CSContactusBean
import cn.com.torrovo.data.profile.TelegramGetBotBean
import cn.com.torrovo.data.strategy.StProfileSharingFollowerData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.torrovo.data.strategy.StrategyHistoryBean
import cn.com.torrovo.data.strategy.StrategyOtherData
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData
import cn.com.torrovo.data.trade.FreeOrdersBean
import cn.com.valbenia.trade.bean.OptionalBean
import cn.com.torrovo.data.trade.StOptionalBean
import cn.com.torrovo.data.trade.StTradePositionUpdateBean
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No path has a leading slash, so Retrofit appends each one to the base URL's path. With a base
 * path ending in /api/, tradePositionClose posts to /api/trade/position/close; a leading slash
 * would drop /api/. Observable return types need an RxJava call adapter factory on the Retrofit
 * builder, or invoking such a method fails.
 */
interface TradingApi {

    @Headers("apiVer: v2")
    @POST("thirdparty/bind")
    fun thirdpartyBind(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    @POST("queryFirstAccountAuditStatus")
    fun queryFirstAccountAuditStatus(): Observable<AccountAuditBean>

    @POST("queryDemoAccountList")
    fun queryDemoAccountList(@QueryMap map: HashMap<String, Any>): Observable<DemoAccountListData>

    @POST("account/remove/follower/v2")
    fun removeFollower(@Query("portfolioId") portfolioId: String?): Observable<BaseBean>

    @POST("updateStAccountNickName")
    fun updateStAccountNickName(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    /**
     * type is non-null and always sent, while a null portfolioId is dropped. A call with
     * portfolioId null therefore yields only ?type=… in the URL.
     */
    @GET("trade/list/order/v2")
    fun tradeListOrder(
        @Query("type") type: String,
        @Query("portfolioId") portfolioId: String?
    ): Observable<PositionOrdersBean>

    /**
     * Every map entry becomes a query parameter of this GET. The result class is shared with
     * employmentFinance, so both responses are parsed into one shape.
     */
    @GET("trading")
    fun getTrading(@QueryMap map: HashMap<String, String>): Observable<EmploymentBean>

    /**
     * The RequestBody is sent as built, with its own media type; this interface adds no encoding,
     * so the caller chooses the payload format.
     */
    @POST("trade/orders/batchClose/v2")
    fun tradeOrdersBatchClose(@Body body: RequestBody?): Observable<BaseBean>

    /**
     * A Long id is written as decimal text, so 42 gives id=42. The version lives in the path here
     * (v1), not in an apiVer header.
     */
    @GET("getChannelById/v1")
    fun getChannelById(@Query("id") id: Long): Observable<LiveInfoData>

    @POST("userAction/updateLastActionTime")
    fun updateLastActionTime(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("forgetpwd/getVerificationCode")
    fun forgetPwdGetVerificationCode(@QueryMap map: HashMap<String, Any>): Observable<ForgetPwdVerificationCodeBean>

    @POST("queryAccountList")
    fun queryAccountList(@QueryMap map: HashMap<String, Any>): Observable<AccountListFirstBean>

    @POST("push/deviceToken/delete/v1")
    fun deletePushDeviceToken(@Body body: RequestBody?): Observable<BaseBean>

    /**
     * The token travels in a header named token, whereas queryAccountEquitList and getAuditStatus
     * send a token as a query parameter. A null token leaves the header out.
     */
    @POST("account/acc-margin")
    fun getAccMargin(@Header("token") token: String?): Observable<StAccMarginBean>

    @Headers("apiVer: v2")
    @POST("thirdparty/bindPhone")
    @FormUrlEncoded
    fun thirdpartyBindPhone(@FieldMap map: HashMap<String, Any>): Observable<EmailBindBean>

    @POST("queryUserIsProclient")
    fun queryUserIsProclient(@QueryMap map: HashMap<String, Any>): Observable<QueryUserIsProclientData>

    /**
     * The v1 header is added to a GET, so the String map still goes entirely into the query
     * string.
     */
    @Headers("apiVer: v1")
    @GET("getAccountSelect")
    fun getAccountSelect(@QueryMap map: HashMap<String, String>): Observable<MoreAboutYouBean>

    @POST("prod/upd")
    fun prodUpd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("appraisalList")
    fun appraisalList(@QueryMap map: HashMap<String, Any>): Observable<AuditQuestionData>

    @POST("sms/validateSmsForgetPwdCode")
    fun validateSmsForgetPwdCode(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("updateAccountLogin")
    fun updateAccountLogin(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("forgetpwd/forgetUpPwd")
    fun forgetUpPwd(@QueryMap map: HashMap<String, Any>): Observable<ChangeUserInfoSuccessBean>

    /**
     * Uses the same token-header convention as getAccMargin; only the path and result class
     * differ.
     */
    @POST("account/acc-margin/simplified")
    fun getAccMarginSimplified(@Header("token") token: String?): Observable<StAccMarginSimplifiedBean>

    @POST("strategy-copy/request-list")
    fun strategyCopyRequestList(@Body body: RequestBody?): Observable<StrategyOtherData>

    /**
     * Both values are nullable and each null is omitted, so a call with id null sends only type.
     */
    @GET("strategy-copy/settings")
    fun strategyCopySettings(@Query("type") type: String?, @Query("id") id: String?): Observable<StStrategyCopyLoadData>

    @POST("strategy-copy/update")
    fun strategyCopyUpdate(@Body body: RequestBody?): Observable<StringBean>

    /**
     * Fills the same StStrategyCopyLoadData as strategyCopySettings, but is keyed by strategyId
     * and accountId instead of type and id.
     */
    @GET("strategy-copy/submit-load")
    fun strategyCopySubmitLoad(@Query("strategyId") strategyId: String?, @Query("accountId") accountId: String?): Observable<StStrategyCopyLoadData>

    @POST("strategy-copy/submit")
    fun strategyCopySubmit(@Body body: RequestBody?): Observable<StringBean>

    @POST("trade/position/update")
    fun tradePositionUpdate(@Body body: RequestBody?): Observable<StTradePositionUpdateBean>

    @POST("getTelSms")
    fun getTelSms(@QueryMap map: HashMap<String, Any>): Observable<ForgetPwdVerificationCodeBean>

    /**
     * The Kotlin parameter type is sent as form field thirdpartyType, and the Int is written as
     * text, so 2 gives thirdpartyType=2. userId is non-null and always present.
     */
    @POST("thirdparty/removeBind")
    @FormUrlEncoded
    fun thirdpartyRemoveBind(
        @Field("userId") userId: String,
        @Field("thirdpartyType") type: Int
    ): Observable<PersonalInfoObj>

    /**
     * All three values go in the query string of a POST with no body. channelId is a Long written
     * in decimal.
     */
    @POST("addAwsWatchUser/v1")
    fun addAwsWatchUser(
        @Query("userId") userId: String,
        @Query("roomArn") roomArn: String,
        @Query("channelId") channelId: Long
    ): Observable<AddAWSData>

    @POST("account/product/my/upd")
    fun updateMyProduct(@Body body: RequestBody?): Observable<BaseBean>

    @POST("addressproof/withrawNeedUploadIdPoaProof")
    fun withdrawNeedUploadIdPoaProof(@QueryMap map: HashMap<String, Any>): Observable<NeedUploadIdProofData>

    @POST("getChatRecord/v1")
    fun getChatRecord(@Query("roomId") roomId: Long): Observable<HistoryMessageData>

    /**
     * Both ids are nullable in the signature, and each null is left out of the query.
     */
    @POST("signal/get")
    fun getSignal(
        @Query("accountId") accountId: String?,
        @Query("signalId") signalId: String?
    ): Observable<StSignalInfoBean>

    @POST("data/server/time")
    fun getServerTime(@QueryMap map: HashMap<String, Any>): Observable<ServerTimeBean>

    @Headers("apiVer: v2")
    @POST("thirdparty/login")
    fun thirdpartyLogin(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    @Headers("apiVer: v2")
    @POST("userFirstLoginNew")
    fun userFirstLoginNew(@QueryMap map: HashMap<String, Any>): Observable<EmailBindBean>

    @POST("trade/account/info/v2")
    fun tradeAccountInfo(@Body body: RequestBody?): Observable<AccountInfoBean>

    @GET("order/follower-detail/list/v2")
    fun followerDetailList(@Query("accountId") accountId: String?): Observable<StFollowStrategyBean>

    @POST("applyTradeAccount")
    fun applyTradeAccount(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Both keys are non-null and always sent. The reply is parsed into DataObjStringBean.
     */
    @POST("getToken/v1")
    fun getToken(
        @Query("userId") userId: String,
        @Query("roomArn") roomArn: String
    ): Observable<DataObjStringBean>

    @GET("common/baseUrl")
    fun getBaseUrl(@QueryMap map: HashMap<String, Any>): Observable<ServerBaseUrlBean>

    /**
     * Sends apiVer v3 and a form body, unlike thirdpartyLogin and thirdpartyBind, which send v2
     * and query maps.
     */
    @Headers("apiVer: v3")
    @POST("thirdparty/register")
    @FormUrlEncoded
    fun thirdpartyRegister(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    @POST("img/advert-info")
    @FormUrlEncoded
    fun imgAdvertInfo(@FieldMap map: HashMap<String, Any>): Observable<ImgAdvertInfoBean>

    @POST("trade/season/get")
    fun getTradeSeason(@QueryMap map: HashMap<String, Any>): Observable<SeasonBean>

    /**
     * The parameter named accountId is sent under the query key login, and a null value drops that
     * key.
     */
    @GET("trade/compress-products/simplified")
    fun compressProductsSimplified(@Query("login") accountId: String?): Observable<StringBean>

    /**
     * channelId goes out under the key id, and isLike is an Int. A call with 1 and 42 gives
     * isLike=1&id=42.
     */
    @POST("addAndCancelLike/v1")
    fun addAndCancelLike(
        @Query("isLike") isLike: Int,
        @Query("id") channelId: Long
    ): Observable<LiveLikes>

    @POST("email/sendEmailCode")
    fun sendEmailCode(@QueryMap map: HashMap<String, Any>): Observable<ForgetPwdVerificationCodeBean>

    @POST("account/upgradeGroup")
    fun upgradeGroup(@QueryMap map: HashMap<String, Any>): Observable<DataObjBooleanBean>

    @POST("prod/list")
    fun prodList(@QueryMap map: HashMap<String, Any>): Observable<OptionalBean>

    /**
     * The only suspend method: it returns the parsed UserLogsData directly rather than an
     * Observable, and must be called from a coroutine. With Retrofit's suspend support, a non-2xx
     * reply surfaces as a thrown HttpException. logContent is URL-encoded into the query string,
     * so its size adds to the URL's length.
     */
    @POST("consult/logContent/v1")
    suspend fun uploadLogContent(
        @Query("token") token: String,
        @Query("logContent") logContent: String
    ): UserLogsData

    /**
     * Uses the same userId and channelId query keys as addAwsWatchUser, but without roomArn.
     */
    @POST("awsWatchUserSignOutLiveStream/v1")
    fun awsWatchUserSignOutLiveStream(
        @Query("userId") userId: String,
        @Query("channelId") channelId: Long
    ): Observable<BaseBean>

    @POST("account/pause/following")
    fun pauseFollowing(@Body body: RequestBody?): Observable<BaseBean>

    /**
     * Chart data is parsed into SymbolsChartData, the same class tradeOrderHistoryMarkets uses.
     */
    @POST("history/getKLine/mts")
    fun getKLineMts(@Body body: RequestBody?): Observable<SymbolsChartData>

    @GET("events/getListByListStream/v1")
    fun getListByListStream(): Observable<LivePromoData>

    @POST("userset/itemset")
    fun usersetItemset(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Besides the fixed v1 header, all map entries become query parameters of this POST.
     */
    @Headers("apiVer: v1")
    @POST("inAppInfo/list")
    fun inAppInfoList(@QueryMap map: HashMap<String, Any>): Observable<InAppBean>

    @POST("queryAccountEquitList/v1")
    fun queryAccountEquitList(@Query("token") token: String): Observable<AccountsEquityData>

    @POST("sameNameAccountQuery")
    fun sameNameAccountQuery(@QueryMap map: HashMap<String, Any>): Observable<SameNameQueryBean>

    @POST("queryVirtualAccount")
    fun queryVirtualAccount(): Observable<CheckVirtualAccountBean>

    @Headers("apiVer: v2")
    @POST("userset/forgetSafePwd")
    fun forgetSafePwd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * The key ChatContent is capitalised as written, and Retrofit sends keys unchanged, so
     * renaming it changes the request. The chat text is URL-encoded into the query string, and
     * roomId is written in decimal.
     */
    @POST("filter/v1")
    fun filterChatContent(
        @Query("userId") userId: String,
        @Query("brand") brand: String,
        @Query("roomId") roomId: Long,
        @Query("ChatContent") chatContent: String
    ): Observable<FilterChartData>

    @POST("queryAccountInfo/v1")
    fun queryAccountInfo(@QueryMap map: HashMap<String, Any>): Observable<AloneAccountInfoData>

    @POST("emailIsExist")
    @FormUrlEncoded
    fun emailIsExist(@FieldMap map: HashMap<String, Any>): Observable<RealAccountCacheBean>

    /**
     * imgType is an Int written as text in the query; the path itself carries the v2 version.
     */
    @POST("maintenance/v2")
    fun maintenance(@Query("imgType") imgType: Int): Observable<MaintenanceBean>

    @POST("accountHomeOther")
    fun accountHomeOther(@QueryMap map: HashMap<String, Any>): Observable<AccountHomeData>

    /**
     * Sends apiVer v2 with a form body. getData, which parses into the same RealAccountCacheBean,
     * sends v3; emailIsExist and isExistEmail use that class too but send no apiVer header.
     */
    @Headers("apiVer: v2")
    @POST("process")
    @FormUrlEncoded
    fun process(@FieldMap map: HashMap<String, Any>): Observable<RealAccountCacheBean>

    /**
     * The version sits in the path (v3) and the call is a POST with a body. tradeListOrder is a
     * GET with query keys, yet both parse into PositionOrdersBean.
     */
    @POST("trade/order/position/list/v3")
    fun tradeOrderPositionList(@Body body: RequestBody?): Observable<PositionOrdersBean>

    @POST("synchroDemo")
    @FormUrlEncoded
    fun synchroDemo(@FieldMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("account/open-account-validate")
    fun openAccountValidate(): Observable<OpenWalletBean>

    @POST("getEventsAndRookieTicket")
    fun getEventsAndRookieTicket(@QueryMap map: HashMap<String, Any>): Observable<EventsTicketData>

    @POST("trade/orders/close")
    fun tradeOrdersClose(@Body body: RequestBody?): Observable<BaseBean>

    @POST("getAuditStatus")
    fun getAuditStatus(@Query("token") token: String): Observable<AuditStatusData>

    @POST("account/resume/following")
    fun resumeFollowing(@Body body: RequestBody?): Observable<BaseBean>

    @POST("userAction/hasChanges")
    fun userActionHasChanges(@QueryMap map: HashMap<String, Any>): Observable<DataObjBooleanBean>

    /**
     * Takes a String-only map like getAccountSelect, and sends it in the query string.
     */
    @POST("getPlatFormAccountTypeCurrency")
    fun getPlatFormAccountTypeCurrency(@QueryMap map: HashMap<String, String>): Observable<PlatFormAccountData>

    @GET("strategy/history-follower-detail/list")
    fun strategyHistoryFollowerDetailList(@Query("accountId") accountId: String?): Observable<StrategyHistoryBean>

    /**
     * insertFundPWD below has the same path, header and BaseBean result.
     */
    @Headers("apiVer: v2")
    @POST("userset/upfundpwd")
    fun updateFundPwd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @Headers("apiVer: v3")
    @POST("getData")
    @FormUrlEncoded
    fun getData(@FieldMap map: HashMap<String, Any>): Observable<RealAccountCacheBean>

    @POST("crm/getMt4AccountApplyType")
    fun getMt4AccountApplyType(@QueryMap map: HashMap<String, String>): Observable<MT4AccountTypeBean>

    @POST("rgstRealMt4Account")
    @FormUrlEncoded
    fun registerRealMt4Account(@FieldMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("queryAddress")
    fun queryAddress(@QueryMap map: HashMap<String, Any>): Observable<ResidenceBean>

    @POST("phoneIsUsed")
    fun phoneIsUsed(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @GET("queryNationalitys")
    fun queryNationalitys(): Observable<SelectNationalityBean>

    @POST("file/fileUpload")
    fun fileUpload(@Body body: MultipartBody?): Observable<UploadImageBean>

    /**
     * pwdLogin below posts to the same path with the same query map and LoginBean result; neither
     * sends an apiVer header.
     */
    @POST("loginNew")
    fun loginNew(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    @POST("email/preValidateEmailCode")
    fun preValidateEmailCode(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("consult/contactus")
    fun contactUs(@QueryMap map: HashMap<String, String>): Observable<CSContactusBean>

    @POST("newCredit/manualExitActivity/v1")
    @FormUrlEncoded
    fun manualExitActivity(@FieldMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("addressproof/withrawNeedUploadAddressProof")
    fun withdrawNeedUploadAddressProof(@QueryMap map: HashMap<String, Any>): Observable<NeedUploadAddressProofBean>

    @POST("sms/validateSmsRegisterCode")
    fun validateSmsRegisterCode(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("trade/position/close")
    fun tradePositionClose(@Body body: RequestBody?): Observable<BaseBean>

    @GET("profit-sharing/profile/follower")
    fun profitSharingProfileFollower(@Query("accountId") accountId: String?): Observable<StProfileSharingFollowerData>

    @POST("trade/position/batch-close")
    fun tradePositionBatchClose(@Body body: RequestBody?): Observable<BaseBean>

    @POST("stockActivity/stockListDetail")
    fun stockListDetail(@QueryMap map: HashMap<String, Any>): Observable<FreeOrdersBean>

    /** 获取达标账户重置费用列表 */
    @POST("accountBalance/checkReset")
    fun accountBalanceCheckReset(@QueryMap map: HashMap<String, Any>): Observable<DataObjBooleanBean>

    /** 负余额重置账户费用列表 */
    @POST("accountBalance/negativeReset")
    fun accountBalanceNegativeReset(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Sends a form body like emailIsExist, and both parse into RealAccountCacheBean.
     */
    @POST("isExistEmail")
    @FormUrlEncoded
    fun isExistEmail(@FieldMap map: HashMap<String, Any>): Observable<RealAccountCacheBean>

    @POST("user/query-user-level")
    @FormUrlEncoded
    fun queryUserLevel(@FieldMap map: HashMap<String, Any>): Observable<KycVerifyLevelDataBean>

    /**
     * Has the same path, verb, query key and result type as userCollectDataSwitch just below.
     */
    @POST("user/collectData/switch")
    fun collectDataSwitch(@Query("userToken") userToken: String): Observable<CollectDataBean>

    @POST("user/collectData/switch")
    fun userCollectDataSwitch(@Query("userToken") userToken: String): Observable<CollectDataBean>

    /**
     * The GET counterpart under collectData, taking the same userToken query key.
     */
    @GET("user/collectData/display")
    fun userCollectDataDisplay(@Query("userToken") userToken: String): Observable<CollectDataBean>

    @GET("twoFactor/status")
    fun twoFactorStatus(@Query("token") token: String): Observable<SecurityStatusData>

    @POST("userset/hasfundpwd")
    fun whetherSetUpFundsPWD(@QueryMap map: HashMap<String, Any>): Observable<DataObjStringBean>

    @POST("queryAccountListOnSendEmail")
    fun queryAccountListOnSendEmail(@Query("token") token: String?): Observable<AccountListDataBean>

    @POST("sendAccountEmailToCrm")
    fun sendAccountEmailToCrm(@Query("token") token: String?, @Query("account") account: String?): Observable<AccountListDataBean>

    @POST("consult/items")
    fun getCSConsult(@QueryMap map: HashMap<String, Any>): Observable<CSConsultBean>

    @GET("customerService/getCustomerServiceDetail")
    fun customerServiceGetCustomerServiceDetail(): Observable<ChannelKeyBean>

    @POST("selectCountryNumberClassifyScreening")
    fun selectCountryNumberClassifyScreening(): Observable<SelectCountryNumberBean>

    @POST("forgetpwd/otpVerification")
    fun forgetPwdOtpVerification(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("getTelBindingSms")
    fun getTelBindingSms(@QueryMap map: HashMap<String, Any>): Observable<VerificationCodeData>

    @GET("strategy/discover/listAll")
    fun strategyDiscoverListAll(@Query("accountId") accountId: String): Observable<StrategyRecommendAllBean>

    @POST("updateStAccountLogin")
    fun updateStAccountLogin(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Unlike the collectData calls, userToken here goes in a request header named userToken rather
     * than in the query.
     */
    @POST("appsFlyerStatistic/event-values/v1")
    fun appsFlyerEventValues(@Header("userToken") userToken: String): Observable<AppsFlyerPointBean>

    @POST("push/deviceToken/unbind/v1")
    fun unbindPushDeviceToken(@Body body: RequestBody?): Observable<BaseBean>

    @POST("apk/checkVersion")
    fun checkVersion(@QueryMap map: HashMap<String, Any>): Observable<AppVersionBean>

    @POST("trade/order/historyMarkets")
    fun tradeOrderHistoryMarkets(@Body body: RequestBody?): Observable<SymbolsChartData>

    /**
     * Returns StringBean, as compressProductsSimplified does. The request payload is whatever
     * RequestBody the caller builds.
     */
    @POST("trade/product/list/v2/zip")
    fun tradeProductListZip(@Body body: RequestBody?): Observable<StringBean>

    @POST("trade/list/fund-history/v2")
    fun fundHistoryList(@QueryMap map: HashMap<String, Any>): Observable<FundHistoryBean>

    @Headers("apiVer: v2")
    @POST("userset/upTel")
    fun updateTel(@QueryMap map: HashMap<String, Any>): Observable<ChangeUserInfoSuccessBean>

    @Headers("apiVer: v2")
    @POST("emailbindingPhone")
    @FormUrlEncoded
    fun emailBindingPhone(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    @Headers("apiVer: v2")
    @POST("bindingEmail")
    @FormUrlEncoded
    fun bindingEmail(@FieldMap map: HashMap<String, Any>): Observable<BindEmailBean>

    @POST("passKey/loginData")
    fun passKeyLoginData(@QueryMap map: HashMap<String, String>): Observable<PasskeyLoginData>

    @POST("notificationMarketing/clickCnt/update")
    fun updateNotificationMarketingClickCnt(@Body body: RequestBody?): Observable<BaseBean>

    /**
     * accountRegion and ri are dynamic headers, and a null for either leaves that header out.
     * Unlike tradeAccountLogin, these parameters have no defaults, so every caller must pass them.
     */
    @POST("account/login-with-account")
    fun loginWithAccount(
        @Body body: RequestBody?,
        @Header("accountRegion") accountRegion: String?,
        @Header("ri") ri: String?
    ): Observable<StAccountLoginBean>

    @POST("getCopyTradingDefaultImg")
    fun getCopyTradingDefaultImg(@Query("token") token: String): Observable<DataObjStringBean>

    @GET("account/product/my")
    fun getMyProducts(@QueryMap map: HashMap<String, Any>): Observable<StOptionalBean>

    @POST("isShowSt")
    fun isShowSt(@Query("userId") userId: String?): Observable<StIsShowBean>

    @POST("telegram/getBotId")
    fun getTelegramBotId(): Observable<TelegramGetBotBean>

    @POST("push/deviceToken/bind/v1")
    fun bindPushDeviceToken(@Body body: RequestBody?): Observable<BaseBean>

    /**
     * The Kotlin defaults make both header arguments optional. A call with only the body sends
     * neither accountRegion nor ri, since a null header value is skipped.
     */
    @POST("trade/account/login")
    fun tradeAccountLogin(
        @Body body: RequestBody?,
        @Header("accountRegion") accountRegion: String? = null,
        @Header("ri") ri: String? = null
    ): Observable<TradeAccountLoginBean>

    @POST("queryDemoAccount")
    @FormUrlEncoded
    fun queryDemoAccount(@FieldMap map: HashMap<String, Any>): Observable<DemoAccountBean>

    @GET("employmentFinance")
    fun employmentFinance(@QueryMap map: HashMap<String, String>): Observable<EmploymentBean>

    @POST("newCredit/isParticipating/v1")
    @FormUrlEncoded
    fun isParticipating(@FieldMap map: HashMap<String, Any>): Observable<NDBStatusBean>

    @POST("registerNew")
    @FormUrlEncoded
    fun registerNew(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    @POST("events/addClicksCount")
    fun eventsAddClicksCount(
        @Query("eventsId") eventsId: String,
        @Query("token") token: String?
    ): Observable<BaseBean>

    @POST("accountOpeningGuide")
    fun accountOpeningGuide(@QueryMap map: HashMap<String, Any>): Observable<AccountOpeningGuideBean>

    /**
     * A GET with five nullable query values, each dropped when null. Passing only token and userId
     * gives a URL with just those two keys, plus the fixed v1 header.
     */
    @Headers("apiVer: v1")
    @GET("inAppInfo/recordClick")
    fun inAppInfoRecordClick(
        @Query("token") token: String?,
        @Query("imgType") imgType: String?,
        @Query("userId") userId: String?,
        @Query("eventId") eventId: String?,
        @Query("accountId") accountId: String?
    ): Observable<BaseBean>

    @POST("queryPlaceOfBirth")
    fun queryPlaceOfBirth(@QueryMap map: HashMap<String, Any>): Observable<ResidenceBean>

    @POST("stockActivity/closeStock/v1")
    fun closeStock(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("record/add")
    fun recordAdd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    @POST("updateAccountNickName")
    fun updateAccountNickName(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    @POST("getTelRegisterSms")
    fun getTelRegisterSms(@QueryMap map: HashMap<String, Any>): Observable<VerificationCodeData>

    @POST("trade/orders/update")
    fun tradeOrdersUpdate(@Body body: RequestBody?): Observable<BaseBean>

    @POST("newerGiftActivity/getWBPStatus")
    fun getWbpStatus(@QueryMap map: HashMap<String, Any>): Observable<WbpStatusData>

    @POST("auditRightAnswer")
    fun auditRightAnswer(@QueryMap map: HashMap<String, Any>): Observable<AuditQuestionData>

    @POST("img/close")
    @FormUrlEncoded
    fun imgClose(@FieldMap map: HashMap<String, Any>): Observable<DataObjStringBean>

    @POST("promoTab")
    fun promoTab(@QueryMap map: HashMap<String, Any>): Observable<PromoTabBean>

    @Headers("apiVer: v2")
    @POST("popWindow")
    fun popWindow(@QueryMap map: HashMap<String, Any>): Observable<PopWindowBean>

    // The calls of the code-verification screen (VerificationModel), at the paths of the same calls above.
    @POST("forgetpwd/getVerificationCode")
    fun getVerificationCode(@QueryMap map: HashMap<String, Any>): Observable<ForgetPwdVerificationCodeBean>

    /**
     * Reaches the same path as validateSmsForgetPwdCode, with the same map type and BaseBean
     * result.
     */
    @POST("sms/validateSmsForgetPwdCode")
    fun checkVerificationCode(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Posts to the same path as forgetUpPwd, but parses the reply into BaseBean instead of
     * ChangeUserInfoSuccessBean, so only what BaseBean declares is read.
     */
    @POST("forgetpwd/forgetUpPwd")
    fun goEditPwd(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Posts to the same path as getTelBindingSms but parses the reply as
     * ForgetPwdVerificationCodeBean rather than VerificationCodeData. A change to that endpoint's
     * response therefore concerns both classes.
     */
    @POST("getTelBindingSms")
    fun getBindingTelSMS(@QueryMap map: HashMap<String, Any>): Observable<ForgetPwdVerificationCodeBean>

    /** The note on withdrawals shown on the change-of-number screen (type 1); success is "00000000". */
    @POST("fund/withdrawRestrictionMsg")
    fun getWithdrawRestrictionMsg(@Body body: RequestBody?): Observable<DataObjStringBean>

    /**
     * Has the same path, v2 header and LoginBean result as thirdpartyBind.
     */
    @Headers("apiVer: v2")
    @POST("thirdparty/bind")
    fun bindUser(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    /**
     * Posts to the same path as loginNew, with the same query map and LoginBean result.
     */
    @POST("loginNew")
    fun pwdLogin(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    /**
     * Has the same path and v2 header as forgetSafePwd.
     */
    @Headers("apiVer: v2")
    @POST("userset/forgetSafePwd")
    fun forgotFundPWD(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * Has the same path and v2 header as updateFundPwd.
     */
    @Headers("apiVer: v2")
    @POST("userset/upfundpwd")
    fun insertFundPWD(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    /**
     * The body is passed unchanged. The result class is written with its full package name because
     * it is not among the imports.
     */
    @POST("fund/withDraw")
    fun withdrawal(@Body body: RequestBody?): Observable<cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean>
}
