/*
 * Declares the Retrofit interface through which the app reaches its backend: each method binds one
 * HTTP verb and a path, relative to the base URL the Retrofit instance was built with, to a Kotlin
 * signature, and Retrofit generates the call. Nearly all methods are suspend functions, so a
 * caller runs them in a coroutine and gets the parsed body or a thrown exception; one overload
 * returns an RxJava Observable instead. Parameters travel three ways: in the URL query string
 * (@Query, @QueryMap, even on POST), in a form body (@FormUrlEncoded with @Field or @FieldMap), or
 * in a multipart or raw @Body. Several paths are bound by more than one method that differs only
 * in how it sends parameters or what type the body is parsed into, and a static apiVer header
 * selects among server versions of a path. The interface keeps no state of its own.
 */
package unnamed

import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.DataObjBooleanBean
import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.DataObjStringData
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.torrovo.data.account.AccountListBean
import cn.com.torrovo.data.account.AccountListFirstData
import cn.com.torrovo.data.account.AccountObjBean
import cn.com.torrovo.data.account.AsicQuestionData
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.data.account.AuthenticationStatusData
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailData
import cn.com.torrovo.data.account.ChangeTFAOtpData
import cn.com.torrovo.data.account.CheckPassKeyAnd2fa
import cn.com.torrovo.data.account.DeviceHistoryObj
import cn.com.valbenia.page.user.loginBind.bean.EmailBindObj
import cn.com.torrovo.data.account.KycAuditStatusData
import cn.com.torrovo.data.account.KycFunctionPermissionData
import cn.com.torrovo.data.account.KycGuidanceLevelData
import cn.com.torrovo.data.account.KycVerifyLevelData
import cn.com.valbenia.page.user.loginPwd.bean.LoginDataBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeData
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouData
import cn.com.torrovo.data.account.NDBStatusBean
import cn.com.torrovo.data.account.OpenWalletData
import cn.com.torrovo.data.account.GetProcessData
import cn.com.torrovo.data.account.SaveProcessData
import cn.com.torrovo.data.account.PasskeyBean
import cn.com.torrovo.data.account.PasskeyBeanList
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoData
import cn.com.valbenia.page.accountOpen.bean.PlatFormAccountData
import cn.com.torrovo.data.account.PlatformTypeTitleDataObj
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheData
import cn.com.torrovo.data.account.RegisterJsonData
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountData
import cn.com.torrovo.data.account.SameNameQueryData
import cn.com.torrovo.data.account.SecurityStatusData
import cn.com.torrovo.data.account.SelectCountryCodeObjBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberData
import cn.com.torrovo.data.account.SumSubAccessTokenData
import cn.com.torrovo.data.account.SumSubJumpBean
import cn.com.torrovo.data.account.TFADeviceData
import cn.com.torrovo.data.account.TFAResultData
import cn.com.torrovo.data.account.TFASettingData
import cn.com.torrovo.data.account.TFAVerificationData
import cn.com.valbenia.page.user.openAcountSecond.bean.UploadFileData
import cn.com.torrovo.data.account.UserLogsData
import cn.com.torrovo.data.account.VerificationCodeData
import cn.com.torrovo.data.account.VerificationResult
import cn.com.valbenia.page.deposit.data.CouponExchangeData
import cn.com.valbenia.page.deposit.data.CouponManagerData
import cn.com.valbenia.page.coupon.couponManager.bean.CouponOutDateData
import cn.com.torrovo.data.depositcoupon.CurrencyTransformData
import cn.com.torrovo.data.depositcoupon.FundDetailRetryData
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofData
import cn.com.torrovo.data.depositcoupon.NeedUploadIdProofData
import cn.com.torrovo.data.depositcoupon.QueryUserIsProclientData
import cn.com.torrovo.data.depositcoupon.TransferAccountListData
import cn.com.valbenia.common.UserAccountData
import cn.com.torrovo.data.discover.CalendarData
import cn.com.valbenia.home.bean.calendar.ChartCalendarDataBean
import cn.com.torrovo.data.discover.ChatRecord
import cn.com.torrovo.data.discover.Content
import cn.com.valbenia.home.bean.calendar.EconomicCalendarDataBean
import cn.com.torrovo.data.discover.EventListData
import cn.com.torrovo.data.discover.FiltersCountryData
import cn.com.torrovo.data.discover.FxStreetBaseData
import cn.com.torrovo.data.discover.FxStreetBeanList
import cn.com.torrovo.data.discover.LikeCount
import cn.com.torrovo.data.discover.LiveHistoryData
import cn.com.torrovo.data.discover.LiveInfoBean
import cn.com.torrovo.data.discover.LiveListData
import cn.com.valbenia.home.bean.newsletter.NewsLetterDataBean
import cn.com.valbenia.trade.bean.kchart.ProductItemDataBean
import cn.com.torrovo.data.discover.PromoData
import cn.com.torrovo.data.discover.UserChart
import cn.com.valbenia.webtv.bean.WebTVData
import cn.com.torrovo.data.ib.IBUrlData
import cn.com.valbenia.profile.bean.invitations.InvitationsData
import cn.com.torrovo.data.init.AppVersionData
import cn.com.torrovo.data.init.BasicMyProfileData
import cn.com.torrovo.data.init.CollectDataData
import cn.com.torrovo.data.init.ImgAdvertInfoData
import cn.com.valbenia.home.bean.home.HomeEventImgData
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerData
import cn.com.valbenia.page.msg.bean.customerService.CSConsultData
import cn.com.valbenia.page.msg.bean.customerService.CSContactusData
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsData
import cn.com.torrovo.data.msg.ChannelKeyData
import cn.com.torrovo.data.msg.MsgInAppTypeData
import cn.com.torrovo.data.msg.NewNoticeData
import cn.com.torrovo.data.msg.NoticeSettingData
import cn.com.torrovo.data.profile.AuthConfigDataBean
import cn.com.torrovo.data.profile.LanguageDataBean
import cn.com.torrovo.data.profile.TelegramGetBotIdDataBean
import cn.com.torrovo.data.profile.UserSettingDataBean
import cn.com.torrovo.data.strategy.SelectAllPicBean
import cn.com.torrovo.data.trade.FreeOrdersBean
import cn.com.valbenia.page.user.leverage.bean.LeverageBean
import cn.com.torrovo.data.trade.ProductHotBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import okhttp3.MultipartBody

/**
 * Methods declared with ApiResponse<T> have the body parsed into that generic wrapper with T as
 * the payload type, while methods declared with a bean such as BaseBean, SaveProcessData or
 * UserAccountData parse the body straight into that bean. Changing a method from one form to the
 * other changes what every caller must unpack.
 */
interface ApiService {

    //AWS订阅直播带数据
    @GET("getLiveStreamList/v1")
    suspend fun getLiveStreamList(
        @Query("userId") userId: String,
    ): ApiResponse<LiveListData>

    /**
     * POST whose every map entry is appended to the query string, each value turned into text by
     * the converter, so {"userId" to 7} is sent as ?userId=7. The unnumbered accountHome and
     * accountHomeOther below parse into the same AccountHomeData.Data.
     */
    @POST("accountHomeBase")
    suspend fun accountHomeBase(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<AccountHomeData.Data>


    /**
     * ApiResponse<*> leaves the payload type open, so callers can inspect only the wrapper and
     * cannot read a typed payload from it.
     */
    @POST("crm/leveragemodify")
    suspend fun modifyLeverage(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<*>

    /**
     * The map holds only String values, which are sent unchanged as query parameters. The result
     * is parsed into TransferAccountListData.
     */
    @POST("crm/member_mt4AccountId_list")
    suspend fun getMemberMt4AccountIdList(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<TransferAccountListData>

    /** The user's account-opening state (the apply type of a live account). */
    @POST("crm/getMt4AccountApplyType")
    suspend fun queryAccountType(
        @Query("userId") userId: String?
    ): ApiResponse<MT4AccountTypeData>

    /**
     * Leverage data comes back as LeverageBean inside the wrapper. The map's Any values are
     * stringified into the query string.
     */
    @POST("crm/leverage")
    suspend fun getLeverage(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<LeverageBean>

    /**
     * Parses into the same PlatFormAccountData.Data as getPlatFormAccountTypeCurrency. This
     * variant takes Any values in its map, and that one takes only String values.
     */
    @POST("getPlatFormDemoAccountTypeCurrency")
    suspend fun getPlatFormDemoAccountTypeCurrency(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<PlatFormAccountData.Data>

    @POST("crm/getMt4AccountApplyType") //crm/getMt4AccountApplyType
    suspend fun getMt4AccountApplyType(
        @Query("token")
        token: String,
    ): ApiResponse<MT4AccountTypeData>

    /**
     * The static apiVer v3 header is added to every request from this method, and the server may
     * answer differently than for other versions.
     */
    @Headers("apiVer: v3")
    @POST("getAccounts")
    suspend fun getAccounts(
        @Query("token")
        token: String,
    ): ApiResponse<AccountListBean>

    /**
     * The token is nullable, and a null token is omitted from the query string rather than sent as
     * text.
     */
    @Headers("apiVer: v1")
    @POST("queryAccountListOnSendEmail")
    suspend fun queryAccountListOnSendEmail(
        @Query("token")
        token: String?,
    ): ApiResponse<AccountObjBean>

    /**
     * Edits a demo account under the apiVer v1 header. The map entries go into the query string
     * and the reply is parsed as ResetAccountData.
     */
    @Headers("apiVer: v1")
    @POST("account/demo/editAccount")
    suspend fun editDemoAccount(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<ResetAccountData>

    /**
     * String-valued counterpart of getPlatFormDemoAccountTypeCurrency above, sharing its result
     * type.
     */
    @POST("getPlatFormAccountTypeCurrency")
    suspend fun getPlatFormAccountTypeCurrency(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<PlatFormAccountData.Data>

    /**
     * Takes no parameters, so the POST carries no query or body fields and the apiVer v1 header is
     * its only input.
     */
    @POST("getAccountTypeTitle")
    @Headers("apiVer: v1")
    suspend fun getAccountTypeTitle(
    ): ApiResponse<PlatformTypeTitleDataObj>

    @POST("newCredit/manualExitActivity/v1")
    @FormUrlEncoded
    suspend fun manualExitActivity(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<BaseBean>

    /**
     * Form-encoded like manualExitActivity. The reply is parsed into NDBStatusBean.Data.
     */
    @POST("newCredit/isParticipating/v1")
    @FormUrlEncoded
    suspend fun isParticipating(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<NDBStatusBean.Data>

    /**
     * Parameterless POST whose reply is parsed as OpenWalletData.
     */
    @POST("account/open-account-validate")
    suspend fun openAccountValidate(
    ): ApiResponse<OpenWalletData>

    //保存开户流程数据 (the newer account-opening guide's steps)
    @Headers("apiVer: v2")
    @POST("process")
    @FormUrlEncoded
    suspend fun saveProcess(@FieldMap map: HashMap<String, Any>): SaveProcessData

    //查询开户流程数据
    @Headers("apiVer: v3")
    @POST("getData")
    @FormUrlEncoded
    suspend fun getProcess(@FieldMap map: HashMap<String, Any>): GetProcessData

    // whether an e-mail holds an account (the newer guide's personal-information step)
    @POST("emailIsExist")
    @FormUrlEncoded
    suspend fun checkEmail(@FieldMap map: HashMap<String, Any>): cn.com.torrovo.data.account.CheckEmailData


    /**
     * Returns the bare NeedUploadIdProofData. getNeedUploadIdPoaProof posts to the same path with
     * only a token and parses ApiResponse<NeedUploadIdProofData.Data>.
     */
    @POST("addressproof/withrawNeedUploadIdPoaProof")
    suspend fun checkNeedUploadIdPoaProof(
        @QueryMap map: HashMap<String, Any>
    ): NeedUploadIdProofData

    /**
     * A null token is dropped from the query string instead of being sent.
     */
    @POST("msg/in-app/type")
    suspend fun getMsgInAppType(
        @Query("token")
        token: String?
    ): ApiResponse<MsgInAppTypeData>

    /**
     * The id is URL-encoded into the path segment, so "42" yields msg/in-app/read/42. Retrofit
     * rejects a null path value with an IllegalArgumentException at call time, even though the
     * parameter type allows null.
     */
    @POST("msg/in-app/read/{id}")
    suspend fun readMsgInApp(
        @Path("id") id: String?,
        @Query("token")
        token: String?
    ): ApiResponse<NewNoticeData>

    /**
     * GET with the map in the query string, parsed straight into BaseBean rather than an
     * ApiResponse.
     */
    @GET("finCalendar/remind")
    suspend fun addCalendarRemind(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean

    /**
     * Mirror of addCalendarRemind on the cancel path, with the same parameter style and result
     * type.
     */
    @GET("finCalendar/cancelRemind")
    suspend fun cancelCalendarRemind(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean

    //AWS订阅直播
    @POST("getHistoryAwsLiveStreamListPage/v1")
    suspend fun getHistoryLiveStreamListPage(
        @Query("userId") userId: String,
        @Query("curPage") curPage: Int,//当前页
        @Query("offset") offset: Int
    ): ApiResponse<LiveHistoryData>

    //获取管道信息
    @GET("getChannelById/v1")
    suspend fun getChannelById(
        @Query("id") id: Long
    ): ApiResponse<LiveInfoBean>

    //获取实盘账户缓存数据接口
    @Headers("apiVer: v2")
    @POST("process")
    @FormUrlEncoded
    suspend fun getRealAccountProcess(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<RealAccountCacheData>

    //刷新实盘密码
    @POST("updatePassword")
    @FormUrlEncoded
    suspend fun updatePassword(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>

    //提交用户基本信息
    @Multipart
    @POST("userform/update")
    suspend fun updateUserFormWithFile(
        @Part file: MultipartBody.Part,
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<PersonalInfoData>

    /**
     * Parameterless POST. The KYC level data returns as KycVerifyLevelData.
     */
    @POST("user/query-user-level") //KYC 获取用户验证等级信息
    suspend fun queryUserLevel(
    ): ApiResponse<KycVerifyLevelData>

    /**
     * nextLevel is a non-null Int and is always sent. For example, 2 gives ?nextLevel=2.
     */
    @POST("user/guidance-level") //KYC 获取验证失败后用户可验证等级
    suspend fun getGuidanceLevel(
        @Query("nextLevel")
        nextLevel: Int
    ): ApiResponse<KycGuidanceLevelData>

    /**
     * userId is non-null, so it is always present in the query string.
     */
    @POST("invite/coupon")
    suspend fun getInviteCoupon(
        @Query("userId")
        userId: String,
    ): ApiResponse<CouponOutDateData>

    /**
     * Agreement result typed as ApiResponse<*>, so only the wrapper is readable.
     */
    @POST("invite/coupon/agree")
    suspend fun agreeInviteCoupon(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<*>

    /**
     * Form-encoded list call. getUsedOrOutCoupons below parses into the same CouponManagerData, so
     * one model holds both lists.
     */
    @POST("usercoupon/list")
    @FormUrlEncoded
    suspend fun getUserCouponList(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<CouponManagerData>

    /**
     * Same body style and result type as getUserCouponList, on the used-or-expired path.
     */
    @POST("usercoupon/usedOrOut")
    @FormUrlEncoded
    suspend fun getUsedOrOutCoupons(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<CouponManagerData>

    /**
     * Query-string POST whose payload type is left open.
     */
    @POST("usercoupon/activateCoupon")
    suspend fun activateCoupon(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<*>

    /**
     * Same shape as activateCoupon, on the release path.
     */
    @POST("usercoupon/releaseCoupon")
    suspend fun releaseCoupon(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<*>

    /**
     * Returns the bare BaseBean, unlike the neighbouring coupon calls that use ApiResponse.
     */
    @POST("usercoupon/useLossCoupon")
    suspend fun useLossCoupon(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean
    /**
     * Form-encoded under apiVer v2. forgetFundsPwd below posts to this same path with the same
     * header and body style.
     */
    @POST("userset/forgetSafePwd")
    @Headers("apiVer: v2")
    @FormUrlEncoded
    suspend fun forgetSafePwd(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Nullable token, omitted when null. The reply is parsed into the same PersonalInfoData that
     * updateUserForm returns.
     */
    @POST("userform/getUserForum")
    suspend fun getUserForum(
        @Query("token") token: String?
    ): ApiResponse<PersonalInfoData>

    /**
     * Coupon exchange sent as query parameters, with the reply parsed into CouponExchangeData.
     */
    @POST("usercoupon/exchange")
    suspend fun exchangeCoupon(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<CouponExchangeData>

    /**
     * Form-encoded under apiVer v2, so the map goes in the body.
     */
    @POST("userset/upfundpwd")
    @Headers("apiVer: v2")
    @FormUrlEncoded
    suspend fun updateFundPwd(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Identical request to forgetSafePwd: same path, header, body style and result type.
     */
    @POST("userset/forgetSafePwd")
    @Headers("apiVer: v2")
    @FormUrlEncoded
    suspend fun forgetFundsPwd(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Conversion data returns inside the wrapper as CurrencyTransformData.Data.
     */
    @POST("currencyTransform")
    suspend fun currencyTransform(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<CurrencyTransformData.Data>

    /**
     * Returns the bare NeedUploadAddressProofBean. getNeedUploadAddressProof uses the same path
     * with a token query and a wrapped result.
     */
    @POST("addressproof/withrawNeedUploadAddressProof")
    suspend fun checkNeedUploadAddressProof(
        @QueryMap map: HashMap<String, Any>
    ): NeedUploadAddressProofBean

    /**
     * Takes a read-only Map<String, String>, so callers may pass any Map, not only a HashMap.
     */
    @POST("passKey/updateDisplayName")
    suspend fun updatePasskeyDisplayName(
        @QueryMap map: Map<String, String>
    ): ApiResponse<PasskeyBean>

    //获取用户账户审核状态
    @POST("getAuditStatus")
    suspend fun getAuditStatus(
        @Query("token")
        token: String
    ): ApiResponse<AuditStatusData.Data>


    //获取直播聊天记录
    @POST("getChatRecord/v1")
    suspend fun getChatRecord(
        @Query("roomId")
        roomId: Long
    ): ApiResponse<ChatRecord>


    //创建Mt4
    @POST("applyTradeAccount")
    suspend fun applyTradeAccount(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<BaseBean>

    //普通账户注册
    @POST("registerNew")
    @FormUrlEncoded
    suspend fun registerNew(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    //普通账户登录
    @POST("loginNew")
    @FormUrlEncoded
    suspend fun loginNew(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * Form-encoded. emailIsExist and checkEmail use a different path, emailIsExist, with the first
     * also parsing RealAccountCacheData.
     */
    @POST("isExistEmail")
    @FormUrlEncoded
    suspend fun isExistEmail(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<RealAccountCacheData>

    //获取验证码
    @POST("getTelSms")
    @FormUrlEncoded
    suspend fun getTelSms(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<ChangeTFAOtpData>

    //获取验证码
    //发送手机验证码（参数加密在 data 中）
    @POST("getTelSms")
    @FormUrlEncoded
    suspend fun sendPhoneCode(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<ChangeTFAOtpData>

    @POST("getTelRegisterSms")
    @FormUrlEncoded
    suspend fun getTelRegisterSms(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<VerificationCodeData.ObjBean>

    //验证验证码
    @POST("sms/validateSmsCode")
    suspend fun validateSmsCode(
        @Query("validateCode")
        validateCode: String?,
        @Query("code")
        code: String?,
        @Query("nationalCode")
        nationalCode: String?,
        @Query("phoneNum")
        phoneNum: String?
    ): ApiResponse<ChangeTFAOtpData>

    //验证验证码
    @POST("sms/validateSmsRegisterCode")
    @FormUrlEncoded
    suspend fun validateSmsRegisterCode(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<Any>


    /**
     * List call made as a POST with query parameters, while the other finCalendar reads below use
     * GET.
     */
    @POST("finCalendar/list")
    suspend fun getCalendarList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<CalendarData>

    /**
     * GET detail with the map in the query string, parsed into EconomicCalendarDataBean.
     */
    @GET("finCalendar/detail")
    suspend fun getCalendarDetail(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<EconomicCalendarDataBean>

    /**
     * GET chart data for the calendar, parsed into ChartCalendarDataBean.
     */
    @GET("finCalendar/chartData")
    suspend fun getCalendarChartData(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<ChartCalendarDataBean>

    /**
     * Parameterless GET. Filter countries return as FiltersCountryData.
     */
    @GET("finCalendar/areas")
    suspend fun getCalendarAreas(
    ): ApiResponse<FiltersCountryData>

    //绑定邮箱
    @Headers("apiVer: v2")
    @POST("bindingEmail")
    @FormUrlEncoded
    suspend fun bindingEmail(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<BindEmailData>

    //删除手机号
    @POST("userset/deletePhone")
    @FormUrlEncoded
    suspend fun deletePhone(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Form-encoded email update. The reply is parsed into EmailBindObj.
     */
    @POST("updateUserEmail")
    @FormUrlEncoded
    suspend fun updateUserEmail(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<EmailBindObj>

    //分页查询账户列表
    @POST("queryAccountList")
    suspend fun queryAccountList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<AccountListFirstData>

    //请求账户中心数据
    @POST("accountHome")
    suspend fun accountHome(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<AccountHomeData.Data>

    //请求账户中心其他所有数据数据
    @POST("accountHomeOther")
    suspend fun accountHomeOther(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<AccountHomeData.Data>

    //账户重置
    @POST("accountBalance/negativeReset")
    suspend fun negativeReset(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean

    //账户重置
    @POST("accountBalance/checkReset")
    suspend fun checkReset(
        @QueryMap map: HashMap<String, Any>
    ): DataObjBooleanBean

    //公告开关查询
    @GET("msg/in-app/settings/v1")
    suspend fun getNoticeSettings(
        @Query("token")
        token: String
    ): ApiResponse<NoticeSettingData>

    /**
     * Parameterless POST. The status is parsed into AuthenticationStatusData.
     */
    @POST("user/authenticationstatus")
    suspend fun getAuthenticationStatus(
    ): ApiResponse<AuthenticationStatusData>

    /**
     * Builds a paged query such as ?token=t&type=x&page=2&size=20. page and size are non-null Ints
     * and always sent, while a null token or type is left out.
     */
    @GET("msg/in-app/list")
    suspend fun getMsgInAppList(
        @Query("token")
        token: String?,
        @Query("type")
        type: String?,
        @Query("page")
        page: Int,
        @Query("size")
        size: Int
    ): ApiResponse<NewNoticeData>

    /**
     * token and value are non-null and always sent. A null code is omitted from the query string.
     */
    @POST("msg/in-app/settings/update/v1")
    suspend fun updateNoticeSetting(
        @Query("token")
        token: String,
        @Query("code")
        code: String?,
        @Query("value")
        value: String,
    ): ApiResponse<Any>

    /**
     * fetchChatToken below posts to the same path with only userId and no roomArn. Both parse
     * DataObjStringData.
     */
    @POST("getToken/v1")
    suspend fun getLiveToken(
        @Query("userId")
        userId: String,
        @Query("roomArn")
        roomArn: String
    ): ApiResponse<DataObjStringData>

    /** The chat token of the signed-in user (getToken/v1 without a room), for the live view model. */
    @POST("getToken/v1")
    suspend fun fetchChatToken(@Query("userId") userId: String): ApiResponse<DataObjStringData>

    /** The events shown over the live streams, as getEventsByListStream. */
    @GET("events/getListByListStream/v1")
    suspend fun fetchPromo(): ApiResponse<PromoData>

    /** A like (1) or its cancelling on a live stream, as addAndCancelLike. */
    @POST("addAndCancelLike/v1")
    suspend fun giveLike(@Query("isLike") isLike: Int, @Query("id") channelId: Long): ApiResponse<LikeCount?>

    //获取实盘账户缓存数据接口
    @Headers("apiVer: v3")
    @POST("getData")
    @FormUrlEncoded
    suspend fun getRealAccountData(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<RealAccountCacheData>
    /**
     * Switch call keyed by the userToken query name. displayCollectData parses the same
     * CollectDataData.
     */
    @POST("user/collectData/switch")
    suspend fun switchCollectData(
        @Query("userToken")
        userToken: String
    ): ApiResponse<CollectDataData>

    /**
     * GET counterpart of switchCollectData with the same parameter and result type.
     */
    @GET("user/collectData/display")
    suspend fun displayCollectData(
        @Query("userToken")
        userToken: String
    ): ApiResponse<CollectDataData>

    /**
     * The query key is userToken. The reply is parsed as BasicMyProfileData.
     */
    @POST("basicMyProfileInfo")
    suspend fun getBasicMyProfileInfo(
        @Query("userToken") userToken: String
    ): ApiResponse<BasicMyProfileData>

    /**
     * Parameterless POST returning KycAuditStatusData.
     */
    @POST("user/myVerificationCenter")
    suspend fun getMyVerificationCenter(
    ): ApiResponse<KycAuditStatusData>

    //地址取消上传
    @POST("img/close")
    @FormUrlEncoded
    suspend fun closeImg(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<DataObjStringBean.Data>

    //获取地址进度接口
    @POST("img/query")
    @FormUrlEncoded
    suspend fun queryImg(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<HomeEventImgData>

    //获取KYC ID进度接口
    @POST("kyc/sumsub/isJump")
    suspend fun sumsubIsJump(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<SumSubJumpBean>

    /**
     * Form-encoded advert request. The result is ImgAdvertInfoData.
     */
    @POST("img/advert-info")
    @FormUrlEncoded
    suspend fun getImgAdvertInfo(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<ImgAdvertInfoData>

    /**
     * Token request sent as query parameters and parsed into SumSubAccessTokenData.
     */
    @POST("kyc/sumsubAccessToken")
    suspend fun getSumsubAccessToken(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<SumSubAccessTokenData>

    //更改用户验证信息
    @POST("userset/itemset")
    suspend fun setUserItem(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Query-string POST under apiVer v2, with an untyped Any payload.
     */
    @Headers("apiVer: v2")
    @POST("twoFactor/enable")
    suspend fun enableTwoFactor(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<Any>

    //修改手机号
    @POST("updatePhone")
    @FormUrlEncoded
    suspend fun updatePhone(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<Any>


    //获取历史记录
    @Headers("apiVer: v1")
    @POST("userDevice/getHistory")
    suspend fun getDeviceHistory(
        @Query("token")
        token: String?
    ): ApiResponse<DeviceHistoryObj>

    //搜索产品
    @POST("product/listRelatedItems")
    suspend fun listRelatedProducts(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<ProductItemDataBean>

    //搜索产品点击
    @POST("product/record")
    suspend fun recordProduct(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean

    //热点产品
    @POST("product/hot")
    suspend fun getHotProducts(
        @QueryMap map: HashMap<String, Any>
    ): ProductHotBean

    /**
     * Newsletter list in the query string. getAnalysesList parses into the same
     * NewsLetterDataBean.
     */
    @POST("newsletter/list")
    suspend fun getNewsletterList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<NewsLetterDataBean>


    /**
     * Record call returning the bare BaseBean.
     */
    @POST("newsletter/addrecord")
    suspend fun addNewsletterRecord(
        @QueryMap map: HashMap<String, Any>
    ): BaseBean


    /**
     * Both parameters are nullable, and either is dropped from the query string when null.
     */
    @POST("sendAccountEmailToCrm")
    suspend fun sendAccountEmailToCrm(
        @Query("token")
        token: String?,
        @Query("account")
        account: String?
    ): ApiResponse<AccountObjBean>

    /**
     * GET under apiVer v1 with String query values. getAccoSelect below hits the same path with no
     * parameters and no header, and parses the bare AccoSelectData.
     */
    @Headers("apiVer: v1")
    @GET("getAccountSelect")
    suspend fun getAccountSelect(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<MoreAboutYouData>

    //查询证件类型选项 (the ID types of the newer account-opening guide)
    @GET("getAccountSelect")
    suspend fun getAccoSelect(): cn.com.torrovo.data.account.AccoSelectData

    /**
     * Parameterless POST. The reply is parsed as SelectCountryNumberData.
     */
    @POST("selectCountryNumberClassifyScreening")
    suspend fun selectCountryNumberClassifyScreening(
    ): ApiResponse<SelectCountryNumberData>

    /**
     * Form-encoded lookup whose result is SelectCountryCodeObjBean.
     */
    @POST("selectCountryByPhoneCode")
    @FormUrlEncoded
    suspend fun selectCountryByPhoneCode(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<SelectCountryCodeObjBean>

    /**
     * Kotlin tells this apart from the following overload by its parameter list. This one is a
     * suspend call with a single userId, and that one is a plain function taking a String map that
     * returns an Observable. The Observable form needs an RxJava call adapter registered on the
     * Retrofit instance.
     */
    @GET("selectVideoCount/v1")
    suspend fun selectVideoCount(
        @Query("userId")
        userId: String
    ): ApiResponse<DataObjStringData>

    /** The same count for the MVP models (RxJava), with the session parameters (ApiUtils). */
    @GET("selectVideoCount/v1")
    fun selectVideoCount(
        @QueryMap params: HashMap<String, String>
    ): io.reactivex.Observable<DataObjStringBean>

    /**
     * apiVer v2 POST with its map in the query string and an untyped payload.
     */
    @Headers("apiVer: v2")
    @POST("user/verifyPassword")
    suspend fun verifyPassword(@QueryMap map: HashMap<String, Any>): ApiResponse<Any>


    /**
     * The Kotlin parameter is named token, but it is sent under the query key userToken, and
     * omitted when null.
     */
    @POST("userset/hasfundpwd")
    suspend fun hasFundPwd(
        @Query("userToken")
        token: String?
    ): ApiResponse<DataObjStringBean.Data>

    /**
     * Query keys are sent exactly as written, including the capitalised ChatContent. The chat text
     * is URL-encoded into the query string.
     */
    @POST("filter/v1")
    suspend fun filterChatContent(
        @Query("userId")
        userId: String,
        @Query("brand")
        brand: String,
        @Query("roomId")
        roomId: Long,
        @Query("ChatContent")
        chatContent: String
    ): ApiResponse<Content>

    /**
     * Query-string POST parsed into SameNameQueryData.
     */
    @POST("sameNameAccountQuery")
    suspend fun sameNameAccountQuery(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<SameNameQueryData>

    /**
     * All three parameters are non-null and always sent, with channelId as a Long.
     */
    @POST("addAwsWatchUser/v1")
    suspend fun addAwsWatchUser(
        @Query("userId")
        userId: String,
        @Query("roomArn")
        roomArn: String,
        @Query("channelId")
        channelId: Long
    ): ApiResponse<UserChart>


    @POST("limitNumberOfAnswers")
    @FormUrlEncoded
    suspend fun limitNumberOfAnswers(
        @Field("userId")
        userId: String?
    ): ApiResponse<AsicQuestionData>

    /**
     * ApiResponse<Unit> tells callers the payload carries nothing they need.
     */
    @POST("events/addClicksCount")
    suspend fun addEventClicksCount(
            @Query("eventsId")
            eventsId: String,
            @Query("token")
            token: String?
    ): ApiResponse<Unit>

    /**
     * Read-only String map in the query string, parsed into CheckPassKeyAnd2fa.
     */
    @POST("passKey/hasSet")
    suspend fun hasSetPasskey(@QueryMap map: Map<String, String>): ApiResponse<CheckPassKeyAnd2fa>

    @POST("passKey/saveRegister")
    suspend fun savePasskeyRegister(@QueryMap map: Map<String, String>?): ApiResponse<VerificationResult>

    @Headers("apiVer: v3")
    @POST("thirdparty/register")
    @FormUrlEncoded
    suspend fun thirdPartyRegister(@FieldMap map: HashMap<String?, Any?>): ApiResponse<LoginDataBean>

    /**
     * Form-encoded. sendTwoFactorEmailCode uses this same path with token and bizType in the query
     * string instead.
     */
    @POST("email/sendEmailCode")
    @FormUrlEncoded
    suspend fun sendEmailCode(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<ChangeTFAOtpData>
    //三方注册时，手机号或邮箱被已注册
    @POST("thirdparty/user/register")
    @FormUrlEncoded
    suspend fun thirdPartyUserRegister(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * The payload type is nullable, so a successful wrapper may still hold no list.
     */
    @POST("passKey/list")
    suspend fun getPasskeyList(@QueryMap map: Map<String, String>): ApiResponse<PasskeyBeanList?>

    /**
     * The token is omitted when null, and the payload is untyped.
     */
    @POST("passKey/sendEmailCode")
    suspend fun sendPasskeyEmailCode(@Query("token") token: String?): ApiResponse<Any?>

    /**
     * Parameterless POST whose payload may be null.
     */
    @POST("telegram/getBotId")
    suspend fun getTelegramBotId(): ApiResponse<TelegramGetBotIdDataBean?>

    /**
     * Binding data goes in the query string, and the payload may be null.
     */
    @POST("telegram/binding")
    suspend fun bindTelegram(@QueryMap map: HashMap<String, Any>): ApiResponse<Any?>


    /**
     * The token-only unbind call drops a null token from the query string.
     */
    @POST("telegram/unbinding")
    suspend fun unbindTelegram(@Query("token") token: String?): ApiResponse<Any?>

    /**
     * The payload may be null, so callers must check for IBUrlData before reading it.
     */
    @POST("getIbpUrl")
    suspend fun getIbpUrl(@Query("token") token: String?): ApiResponse<IBUrlData?>

    /**
     * Same request as giveLike above: isLike and channelId are sent as the query keys isLike and
     * id, and both parse to a nullable LikeCount.
     */
    @POST("addAndCancelLike/v1")
    suspend fun addAndCancelLike(@Query("isLike") isLike: Int, @Query("id") channelId: Long): ApiResponse<LikeCount?>

    /**
     * Form-encoded registration parsed into LoginDataBean, like the other register and login
     * calls.
     */
    @POST("app/user/register")
    @FormUrlEncoded
    suspend fun appUserRegister(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * Form-encoded under apiVer v2. thirdPartyBindV2 below reaches a separate v2 path with query
     * parameters and no header.
     */
    @Headers("apiVer: v2")
    @POST("thirdparty/bind")
    @FormUrlEncoded
    suspend fun thirdPartyBind(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * Versioned by path, not header, and sends its map in the query string. The reply is also
     * LoginDataBean.
     */
    @POST("thirdparty/bind/v2")
    suspend fun thirdPartyBindV2(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * Form-encoded under apiVer v2, and the reply is parsed as LoginDataBean.
     */
    @Headers("apiVer: v2")
    @POST("emailbindingPhone")
    @FormUrlEncoded
    suspend fun emailBindingPhone(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>


    /**
     * apiVer v2 login with its parameters in the query string rather than a form body.
     */
    @Headers("apiVer: v2")
    @POST("thirdparty/login")
    suspend fun thirdPartyLogin(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<LoginDataBean>

    /**
     * Form-encoded request parsed into InvitationsData.
     */
    @POST("getRefereeInfo")
    @FormUrlEncoded
    suspend fun getRefereeInfo(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<InvitationsData>

    /**
     * Non-null userId and channelId are always sent. The reply carries no payload.
     */
    @POST("awsWatchUserSignOutLiveStream/v1")
    suspend fun awsWatchUserSignOutLiveStream(
        @Query("userId")
        userId: String,
        @Query("channelId")
        channelId: Long
    ): ApiResponse<Unit>

    /**
     * Parameterless GET returning ChannelKeyData.
     */
    @GET("customerService/getCustomerServiceDetail")
    suspend fun getCustomerServiceDetail(): ApiResponse<ChannelKeyData>

    /**
     * This one takes Any values, while the next two consult calls take only String values.
     */
    @POST("consult/items")
    suspend fun getConsultItems(@QueryMap map: HashMap<String, Any>): ApiResponse<CSConsultData>

    /**
     * String-valued query map parsed into CSQuestsData.
     */
    @POST("consult/quests")
    suspend fun getConsultQuests(@QueryMap map: HashMap<String, String>): ApiResponse<CSQuestsData>

    /**
     * String-valued query map parsed into CSAnswerData.
     */
    @POST("consult/answer")
    suspend fun getConsultAnswer(@QueryMap map: HashMap<String, String>): ApiResponse<CSAnswerData>

    /**
     * GET with a nullable token, which is omitted when null.
     */
    @GET("twoFactor/settings")  //2FA 获取用户2FA设置信息
    suspend fun getTwoFactorSettings(@Query("token") token: String?): ApiResponse<TFASettingData>

    /**
     * Here the token is non-null and always sent, unlike getTwoFactorSettings.
     */
    @GET("twoFactor/status")   //2FA 获取用户安全状态信息
    suspend fun getTwoFactorStatus(@Query("token") token: String): ApiResponse<SecurityStatusData.Data>

    /**
     * Form-encoded with Any? values, which Retrofit still rejects when null.
     */
    @POST("twoFactor/changeBind")  //2FA 变更安全令牌绑定  变更Google Authenticator Passkeys
    @FormUrlEncoded
    suspend fun changeTwoFactorBind(@FieldMap map: HashMap<String, Any?>): ApiResponse<TFAResultData>

    /**
     * Each of the three String? parameters is left out of the query string when null.
     */
    @POST("twoFactor/validateCode")  //2FA 校验安全因子验证码
    suspend fun validateTwoFactorCode(
            @Query("authCode") authCode: String?, @Query("token") token: String?, @Query("bizType") bizType: String?
    ): ApiResponse<Any?>

    /**
     * bizType is an Int? here, while validateTwoFactorCode sends it as String?. Either form is
     * stringified into the same query key.
     */
    @POST("twoFactor/judgeUserChangeDevice")  //2FA 判断用户本次是否变更终端
    suspend fun judgeUserChangeDevice(
            @Query("token") token: String?, @Query("bizType") bizType: Int?
    ): ApiResponse<TFADeviceData>

    /**
     * Same parameter shape as judgeUserChangeDevice. The reply is parsed as TFAVerificationData.
     */
    @POST("twoFactor/getVerificationList")  //2FA 获取用户二次验证方式列表
    suspend fun getTwoFactorVerificationList(
            @Query("token") token: String?, @Query("bizType") bizType: Int?
    ): ApiResponse<TFAVerificationData>

    /**
     * Query-string variant of sendEmailCode on the same path.
     */
    @POST("email/sendEmailCode")   //2FA 获取邮箱二次验证验证码
    suspend fun sendTwoFactorEmailCode(
            @Query("token") token: String?, @Query("bizType") bizType: String?
    ): ApiResponse<ChangeTFAOtpData>

    @POST("userLogs/addLog")
    suspend fun addUserLog(
            @Body body: MultipartBody?
    ): UserLogsData

    /**
     * Parameterless POST whose reply is parsed as SelectAllPicBean.Data.
     */
    @POST("selectAllPic/v1")
    suspend fun selectAllPic(): ApiResponse<SelectAllPicBean.Data>

    /**
     * Query-string update call with an untyped payload.
     */
    @POST("prod/upd")
    suspend fun updateProd(
            @QueryMap map: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Same path as preValidateEmailCode, but each value travels as a nullable query parameter
     * instead of a form field.
     */
    @POST("email/preValidateEmailCode")   //2FA 预校验邮箱验证码
    suspend fun preValidateTwoFactorEmailCode(
            @Query("token") token: String?, @Query("bizType") bizType: String?, @Query("code") code: String?, @Query("txId") txId: String?
    ): ApiResponse<ChangeTFAOtpData>

    /**
     * GET paged by pageNum and pageSize, both non-null and always sent. startTime is sent as text.
     */
    @GET("news/getHistorylist")
    suspend fun getNewsHistoryList(
        @Query("startTime") startTime: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<FxStreetBeanList>

    /**
     * Token-only, wrapped counterpart of checkNeedUploadIdPoaProof on the same path.
     */
    @POST("addressproof/withrawNeedUploadIdPoaProof")
    suspend fun getNeedUploadIdPoaProof(
        @Query("token") token: String?
    ): ApiResponse<NeedUploadIdProofData.Data>

    /**
     * Read-only String map in the query string, parsed into VerificationResult like
     * savePasskeyRegister.
     */
    @POST("passKey/validate")
    suspend fun validatePasskey(@QueryMap map: Map<String, String>): ApiResponse<VerificationResult>

    /**
     * Wrapped counterpart of checkNeedUploadAddressProof, sending only the token.
     */
    @POST("addressproof/withrawNeedUploadAddressProof")
    suspend fun getNeedUploadAddressProof(
        @Query("token") token: String?
    ): ApiResponse<NeedUploadAddressProofData>

    //是否使用H5提现
    @POST("fund/isH5Withdraw")
    suspend fun fundIsH5Withdraw(@Body body: okhttp3.RequestBody): ApiResponse<cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawData>

    /**
     * Query-string list call returning EventListData.
     */
    @POST("events/getList")
    suspend fun getEventList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<EventListData>

    /**
     * Parses into the same NewsLetterDataBean as getNewsletterList.
     */
    @POST("analyses/list")
    suspend fun getAnalysesList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<NewsLetterDataBean>

    /**
     * The version-check map goes into the query string. The reply is AppVersionData.
     */
    @POST("apk/checkVersion")
    suspend fun checkAppVersion(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<AppVersionData>

    /**
     * Raw multipart body built by the caller, with the same null-body rule as addUserLog.
     */
    @POST("file/fileUpload")
    suspend fun uploadFile(
        @Body body: MultipartBody?
    ): ApiResponse<UploadFileData>

    @POST("get-auth-config")
    @FormUrlEncoded
    suspend fun getAuthConfig(
        @FieldMap
        map: HashMap<String, out Any?>
    ): ApiResponse<AuthConfigDataBean>

    /**
     * A non-null Kotlin id is sent as the form field userId. The reply is parsed into the bare
     * UserAccountData.
     */
    @POST("getUserAccountData")
    @FormUrlEncoded
    suspend fun getUserAccountData(
        @Field("userId")
        id: String
    ): UserAccountData

    /**
     * The withdraw result is typed ApiResponse<*>, so only the wrapper is readable.
     */
    @POST("invite/withdraw")
    suspend fun inviteWithdraw(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<*>

    /**
     * The Kotlin parameter authCode is sent under the query key code. Either value is dropped when
     * null.
     */
    @POST("passKey/validateEmailCode")
    suspend fun validatePasskeyEmailCode(
        @Query("code") authCode: String?, @Query("token") token: String?
    ): ApiResponse<Any>

    @POST("passKey/getRegisterData")
    suspend fun getPasskeyRegisterData(@QueryMap map: Map<String, String>?): ApiResponse<RegisterJsonData>

    /**
     * Query-string POST parsed into UserSettingDataBean.
     */
    @POST("userset/userSetItems")
    suspend fun getUserSetItems(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<UserSettingDataBean>

    /**
     * Returns the bare FreeOrdersBean rather than an ApiResponse.
     */
    @POST("stockActivity/stockListDetail")
    suspend fun getStockListDetail(
        @QueryMap map: HashMap<String, Any>
    ): FreeOrdersBean

    /**
     * A non-null userToken is always sent.
     */
    @POST("consult/contactus")
    suspend fun getContactUs(
        @Query("userToken")
        userToken: String
    ): ApiResponse<CSContactusData>

    /**
     * Query-string POST returning QueryUserIsProclientData.Data.
     */
    @POST("queryUserIsProclient")
    suspend fun queryUserIsProclient(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<QueryUserIsProclientData.Data>

    /**
     * Same GET as fetchPromo above, with the same PromoData result.
     */
    @GET("events/getListByListStream/v1")
    suspend fun getEventsByListStream(): ApiResponse<PromoData>

    /**
     * Parameterless GET returning LanguageDataBean.
     */
    @GET("userset/language/list")
    suspend fun getLanguageList(): ApiResponse<LanguageDataBean>

    /**
     * Same path and body style as checkEmail above. This one parses
     * ApiResponse<RealAccountCacheData>, and checkEmail parses CheckEmailData.
     */
    @POST("emailIsExist")
    @FormUrlEncoded
    suspend fun emailIsExist(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<RealAccountCacheData>

    /**
     * String-valued record call returning the bare BaseBean.
     */
    @POST("webtv/addrecord")
    suspend fun addWebTvRecord(
        @QueryMap map: HashMap<String, String>
    ): BaseBean

    /**
     * Query-string list parsed into WebTVData.
     */
    @POST("webtv/list")
    suspend fun getWebTvList(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<WebTVData>

    /**
     * Form-encoded permission query returning KycFunctionPermissionData.
     */
    @POST("user/has-function-permission")
    @FormUrlEncoded
    suspend fun hasFunctionPermission(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<KycFunctionPermissionData>

    /**
     * Form-encoded with Any? values, which must be non-null when called.
     */
    @POST("user/check-user-password")
    @FormUrlEncoded
    suspend fun checkUserPassword(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<DataObjBooleanBean.Data>

    /**
     * Form-encoded counterpart of preValidateTwoFactorEmailCode on the same path.
     */
    @POST("email/preValidateEmailCode")
    @FormUrlEncoded
    suspend fun preValidateEmailCode(
        @FieldMap
        map: HashMap<String, Any?>
    ): ApiResponse<ChangeTFAOtpData>

    /**
     * apiVer v1 retry call with the map in the query string.
     */
    @Headers("apiVer: v1")
    @POST("fund/fundDetailsRetry")
    suspend fun getFundDetailsRetry(
        @QueryMap map: HashMap<String, Any>
    ): ApiResponse<FundDetailRetryData>

    /**
     * The literal path segment all is sent as written, not through readMsgInApp's {id} template.
     * Both parse NewNoticeData.
     */
    @POST("msg/in-app/read/all")
    suspend fun readAllMsgInApp(
        @Query("token")
        token: String?
    ): ApiResponse<NewNoticeData>

    /**
     * The payload is a JSON list, parsed straight into List<FxStreetBaseData>.
     */
    @GET("news/getLatestlist")
    suspend fun getNewsLatestList(): ApiResponse<List<FxStreetBaseData>>

    /**
     * Form-encoded update on the same path as updateUserFormWithFile above. That method sends a
     * multipart file part and puts its map in the query string. Both parse PersonalInfoData.
     */
    @POST("userform/update")
    @FormUrlEncoded
    suspend fun updateUserForm(
        @FieldMap
        map: HashMap<String, Any>
    ): ApiResponse<PersonalInfoData>

    /**
     * Read-only String map in the query string, parsed into PasskeyBean like
     * updatePasskeyDisplayName.
     */
    @POST("passKey/delete")
    suspend fun deletePasskey(@QueryMap map: Map<String, String>): ApiResponse<PasskeyBean>

}
