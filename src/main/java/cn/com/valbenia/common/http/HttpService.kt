/*
 * Declares the app's HTTP API as one Retrofit interface. Retrofit builds each method's request
 * from its annotations, resolves the path against the base URL and returns an RxJava Observable
 * that emits the decoded response body. Arguments reach the server in four ways: as URL query
 * parameters (including on POST), as form fields, as a raw RequestBody the caller builds, or as
 * multipart parts. A session token goes in a header, in the query string, or inside the caller's
 * map, depending on the endpoint. The interface holds no state, and several paths are bound by
 * more than one method, each with its own arguments or decoded type.
 */
package cn.com.valbenia.common.http

import cn.com.valbenia.common.StAccMarginData
import cn.com.valbenia.common.StAccountLogin
import cn.com.valbenia.common.StFollowOrderData
import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.UserAccountData
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.NewCustomBaseBean
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.ProductsAttrData
import cn.com.valbenia.common.socket.data.ProductsData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.home.bean.SeasonData
import cn.com.valbenia.home.bean.ServerTimeData
import cn.com.valbenia.home.bean.UserOnlineBean
import cn.com.valbenia.home.bean.attention.SelectProdsData
import cn.com.valbenia.home.bean.calendar.CalendarBean
import cn.com.valbenia.home.bean.calendar.ChartCalendarData
import cn.com.valbenia.home.bean.calendar.EconomicCalendarData
import cn.com.valbenia.home.bean.commandorder.CommandOrderData
import cn.com.valbenia.home.bean.events.EventsData
import cn.com.valbenia.home.bean.filters.FiltersCountryBean
import cn.com.valbenia.home.bean.home.HomeData
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.mainpopwindow.PopWindowData
import cn.com.valbenia.home.bean.newactivities.NewActivitiesData
import cn.com.valbenia.home.bean.newactivities.rate.ActivitiesRateData
import cn.com.valbenia.home.bean.newsletter.NewsLetterData
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import cn.com.valbenia.page.accountOpen.bean.AccoSelectBean
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.common.selectArea.bean.SelectAreaBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectNation.bean.NationListBean
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceBean
import cn.com.valbenia.page.coupon.couponManager.bean.CouponOutDateBean
import cn.com.valbenia.page.coupon.couponUse.data.CouponUseRateBean
import cn.com.valbenia.page.deposit.data.CheckCouponBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositMethodBean
import cn.com.valbenia.page.deposit.data.DepositRateBean
import cn.com.valbenia.page.deposit.data.DepositUserInfoBean
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.H5DepositpageBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.deposit.data.ThaiBanListBean
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoEntry
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceBean
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean
import cn.com.valbenia.page.msg.bean.customerService.CSContactusBean
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean
import cn.com.valbenia.page.msg.bean.notices.NoticesBean
import cn.com.valbenia.page.msg.bean.other.OtherMsgBean
import cn.com.valbenia.page.msg.bean.system.SystemMsgBean
import cn.com.valbenia.page.setting.bean.AppVersionBean
import cn.com.valbenia.page.st.bean.AccountLevelBean
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.CommissionListBean
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.PerformanceChartBean
import cn.com.valbenia.page.st.bean.PerformanceFollowerBean
import cn.com.valbenia.page.st.bean.ProFitSharingPercentageBean
import cn.com.valbenia.page.st.bean.ProfileSharingFollowerData
import cn.com.valbenia.page.st.bean.ProfileSignalBean
import cn.com.valbenia.page.st.bean.STOptionalBean
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFollowerItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFundItemBean
import cn.com.valbenia.page.st.bean.STSignalDataOtherItemBean
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import cn.com.valbenia.page.st.bean.STSignalDataReturnRateItemBean
import cn.com.valbenia.page.st.bean.STSignalDataRiskBandChartBean
import cn.com.valbenia.page.st.bean.STSignalListSignalBean
import cn.com.valbenia.page.st.bean.STSignalProjectionItemBean
import cn.com.valbenia.page.st.bean.STSignalWatchFansListBean
import cn.com.valbenia.page.st.bean.STTopTraderBean
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StBaseData
import cn.com.valbenia.page.st.bean.StFirstNewOrderData
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import cn.com.valbenia.page.st.bean.StIsShow
import cn.com.valbenia.page.st.bean.StNewOrderData
import cn.com.valbenia.page.st.bean.StSignalAllDiscoverBean
import cn.com.valbenia.page.st.bean.StSignalCommunityFilterBean
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData
import cn.com.valbenia.page.st.bean.StTradeOrderUpdateData
import cn.com.valbenia.page.st.bean.TradeLossHistory
import cn.com.valbenia.page.st.model.StSignalDiscoverBannerBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.page.user.leverage.bean.LeverageBean
import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean
import cn.com.valbenia.page.user.openAcountSecond.bean.EmploymentBean
import cn.com.valbenia.page.user.openAcountSecond.bean.MoreAboutYouBean
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.page.user.question.data.QuestionBean
import cn.com.valbenia.page.user.transfer.bean.CommissionPaymentAccountBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcctOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean
import cn.com.valbenia.profile.activity.withdrawalProcess.bean.WithdrawalCreditBean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.AuditStatusDataBean
import cn.com.valbenia.profile.bean.CommissionData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.MyIbChartBean
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsBean
import cn.com.valbenia.profile.bean.iBEquity.IBEquityBean
import cn.com.valbenia.profile.bean.iBLevel.IBLevelBean
import cn.com.valbenia.profile.bean.invitations.InvitationsBean
import cn.com.valbenia.profile.bean.main.ProfileData
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean
import cn.com.valbenia.profile.bean.withdrawal.CheckUserChannelDepositBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalMethodBean
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean
import cn.com.valbenia.signals.bean.analyses.AnalysesData
import cn.com.valbenia.signals.bean.flashnews.NewsFlashData
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean
import cn.com.valbenia.trade.bean.BasicBean
import cn.com.valbenia.trade.bean.InviteJumpData
import cn.com.valbenia.trade.bean.NewOrderBean
import cn.com.valbenia.trade.bean.OptionalBean
import cn.com.valbenia.trade.bean.OrderHistoryBean
import cn.com.valbenia.trade.bean.ProductItemInfoData
import cn.com.valbenia.trade.bean.StockListData
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData
import cn.com.valbenia.trade.bean.search.ProductHot
import cn.com.valbenia.trade.bean.search.SearchBean
import cn.com.valbenia.webtv.bean.YtVideoBean

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create supplies the implementation. Returning Observable needs an RxJava2 call adapter
 * on that Retrofit instance, and each declared body type needs a converter that can decode it. No
 * request is sent until the Observable is subscribed, and each subscription sends its own request.
 * Because the methods return the body type rather than Response, a non-2xx status reaches onError
 * as an HttpException.
 */
interface HttpService {
    //发送手机验证码
    @POST("getTelSms")
    fun getTelSMS(@QueryMap body: HashMap<String, Any>): Observable<BaseBean>

    //获取手机验证码
    @POST("getTelRegisterSms")
    fun getRegistCode(@QueryMap body: HashMap<String, Any>): Observable<BaseBean>

    //获取手机验证码(绑定页面)
    @POST("getTelBindingSms")
    fun getBindCode(@QueryMap body: HashMap<String, Any>): Observable<BaseBean>

    //获取手机区号
    @GET("selectCountryNumber")
    fun getAreaCode(): Observable<SelectAreaBean>

    //获取手机区号(分类筛选)
    @GET("selectCountryNumberClassifyScreening")
    fun selectCountryNumberClassifyScreening(): Observable<SelectCountryNumberBean>

    //查询国籍列表
    @GET("queryNationalitys")
    fun getNationList(@QueryMap body: HashMap<String, String>): Observable<NationListBean>

    //查询居住国列表
    @POST("queryAddress")
    fun queryResidence(@QueryMap map: HashMap<String, Any>): Observable<ResidenceBean>

    //查询同名账户可选平台、账户类型及币种
    @POST("getPlatFormAccountTypeCurrency")
    fun getSameNameAcountInfo(@QueryMap body: HashMap<String, String>): Observable<SameNameAcountInfoBean>

    //查询MT4账户申请类型
    @POST("crm/getMt4AccountApplyType")
    fun queryMT4AccountType(@QueryMap body: HashMap<String, String>): Observable<MT4AccountTypeBean>

    //开通同名账户
    @POST("applyTradeAccount")
    fun openSameNameAcount(@QueryMap body: HashMap<String, String>): Observable<BaseBean>

    //开通跟单账户
    @POST("applySocialTrading")
    fun openStAccount(@QueryMap map: HashMap<String, String>): Observable<BaseData>

    //查询APP版本
    @POST("apk/checkVersion")
    fun checkVersion(@QueryMap body: HashMap<String, Any>): Observable<AppVersionBean>

    //注册账户
    @FormUrlEncoded
    @POST("registerNew")
    fun registerAcount(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    //使用facebook信息注册
    @FormUrlEncoded
    @POST("thirdparty/register")
    fun registerAcountFaceBook(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    //第三方账号绑定手机号
    @FormUrlEncoded
    @POST("thirdparty/bindPhone")
    fun bindEmailFacebook(@FieldMap map: HashMap<String, Any>): Observable<EmailBindBean>


    //退出facebook绑定
    @FormUrlEncoded
    @POST("thirdparty/removeBind")
    fun unBindFacebook(@Field("userId") userId: String, @Field("thirdpartyType") type: Int): Observable<PersonalInfoBean>

    //facebook登录
    @GET("thirdparty/login")
    fun thirdpartyLogin(@QueryMap map: HashMap<String, Any>): Observable<LoginBean>

    //绑定第三方账号
    @FormUrlEncoded
    @POST("thirdparty/bind")
    fun thirdpartyBind(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    //登录
    @GET("loginNew")
    fun login(@QueryMap body: HashMap<String, Any>): Observable<LoginBean>

    //绑定第三方
    @FormUrlEncoded
    @POST("thirdparty/bind")
    fun bindUser(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    //注册绑定邮箱
    @FormUrlEncoded
    @POST("emailbindingPhone")
    fun bindRegisterEmailUser(@FieldMap map: HashMap<String, Any>): Observable<LoginBean>

    //facebook绑定Email用户
    @POST("userFirstLoginNew")
    fun bindEmail(@QueryMap map: HashMap<String, Any>): Observable<EmailBindBean>

    //绑定邮箱
    @FormUrlEncoded
    @POST("bindingEmail")
    fun bindEmailUser(@FieldMap map: HashMap<String, Any>): Observable<BindEmailBean>

    //手机号是否可用
    @POST("phoneIsUsed")
    fun phoneIsUsed(@QueryMap body: HashMap<String, Any>): Observable<BaseData>

    //校验手机号验证码
    @POST("sms/validateSmsRegisterCode")
    fun checkSmsCode(@QueryMap body: HashMap<String, Any>): Observable<BaseBean>

    //校验邮箱是否可用
    @FormUrlEncoded
    @POST("emailIsExist")
    fun checkEmail(@FieldMap body: HashMap<String, Any>): Observable<RealAccountCacheBean>

    //校验邮箱是否可用
    @FormUrlEncoded
    @POST("isExistEmail")
    fun checkEmailRegister(@FieldMap body: HashMap<String, Any>): Observable<RealAccountCacheBean>

    //保存个人信息
    @FormUrlEncoded
    @POST("process")
    fun saveRealInfo(@FieldMap map: HashMap<String, Any>): Observable<RealAccountCacheBean>

    //查询个人信息
    @FormUrlEncoded
    @POST("getData")
    fun getRealInfo(@FieldMap body: HashMap<String, Any>): Observable<RealAccountCacheBean>

    //保存开户流程数据
    @FormUrlEncoded
    @POST("process")
    fun saveProcess(@FieldMap map: HashMap<String, Any>): Observable<BaseAccountBean<SaveProcessData>>

    //提交mt4账号信息
    @FormUrlEncoded
    @POST("rgstRealMt4Account")
    fun rgstRealMt4Account(@FieldMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询国家回显
    @GET("getAccountSelect")
    fun getAccountSelect(): Observable<BaseAccountBean<AccoSelectBean>>

    //查询更多个人信息选项回显
    @GET("getAccountSelect")
    fun moreAboutYouBean(@QueryMap map: HashMap<String, String>): Observable<MoreAboutYouBean>

    //查询职业回显
    @GET("employmentFinance")
    fun employmentFinance(@QueryMap map: HashMap<String, String>): Observable<EmploymentBean>

    //查询交易经验接口
    @GET("trading")
    fun getTradingData(@QueryMap map: HashMap<String, String>): Observable<EmploymentBean>

    //查询回显类型
    @GET("getAccountType")
    fun getAccountType(@QueryMap body: HashMap<String, Any>): Observable<AccountTypeBean>

    //查询我的问卷列表
    @POST("appraisalList")
    fun getQustionList(@QueryMap body: HashMap<String, Any>): Observable<QuestionBean>

    //保存问卷接口
    @POST("auditRightAnswer")
    fun submitAnswer(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //文件上传接口
    @POST("file/fileUpload")
    fun uploadFile(@Body requestBody: MultipartBody): Observable<UploadImageBean>

    //提交文件上传接口
    @FormUrlEncoded
    @POST("addressUpload")
    fun fileUploadSave(@FieldMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询用户设置项
    @POST("userset/userSetItems")
    fun userSetItems(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //修改用户设置项
    @POST("userset/itemset")
    fun userSetItemset(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    //查询账户设置
    @POST("userset/account/select")
    fun userSetAccountSelect(@QueryMap map: HashMap<String, Any>): Observable<SelectProdsData>

    //修改账户设置
    @POST("userset/account/update")
    fun userSetAccountUpdate(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    //开通模拟账号
    @POST("addMockAccount")
    fun addDemoAccount(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询用户所有信息
    @FormUrlEncoded
    @POST("getUserAccountData")
    fun getUserAccountData(@Field("userId") userId: String): Observable<UserAccountData>

    //同步真实账号到模拟账号接口
    @FormUrlEncoded
    @POST("synchroDemo")
    fun synchroDemo(@FieldMap map: HashMap<String, Any>): Observable<BaseData>

    //查询模拟账号详情接口
    @FormUrlEncoded
    @POST("queryDemoAccount")
    fun queryDemoAccount(@FieldMap map: HashMap<String, Any>): Observable<DemoAccountBean>

    //添加模拟账号接口
    @POST("addAndResetMock")
    fun addSynDemoAccount(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询所有账号接口
    @POST("queryAccountList")
    fun getAccountFirst(@QueryMap map: HashMap<String, Any>): Observable<AccountListFirstBean>

    //查询账号详情列表接口
    @POST("queryAccountInfoList")
    fun getAccountSecond(@QueryMap map: HashMap<String, Any>): Observable<AccountListSecondBean>

    //切换真实账号
    @POST("updateAccountLogin")
    fun updateAccountLogin(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    //更新ST账号登录信息
    @POST("updateStAccountLogin")
    fun updateStAccountLogin(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    //切换MT4账号
    @POST("trade/account/login")
    fun mt4Login(@Body body: RequestBody): Observable<BindMT4Bean>

    //修改登录密码
    @POST("updatePassword")
    fun updateLoginPWD(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //获取开户指导
    @POST("accountOpeningGuide")
    fun accountOpeningGuide(@QueryMap body: HashMap<String, Any>): Observable<AccountOpeningGuideBean>

    //账户首页数据
    @POST("accountHome")
    fun accountHome(@QueryMap map: HashMap<String, Any>): Observable<AccountHomeData>

    //IB账户首页数据
    @POST("ibAccountHome")
    fun ibAccountHome(@QueryMap map: HashMap<String, Any>): Observable<IbAccountHomeData>

    //查询是否设置资金密码
    @POST("userset/hasfundpwd")
    fun whetherSetUpFundsPWD(@QueryMap body: HashMap<String, Any>): Observable<WhetherSetUpFundsPWDBean>

    //绑定手机号
    @POST("userset/upTel")
    fun updateTel(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //删除手机号
    @POST("userset/deletePhone")
    fun deletePhone(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //充值获取银行列表
    @POST("fundcard/channelbanks")
    fun getBankList(@QueryMap map: HashMap<String, Any>): Observable<ThaiBanListBean>

    //充值获取汇率
    @POST("fund/exchangeRate")
    fun getThaiBankRate(@QueryMap map: HashMap<String, Any>): Observable<DepositRateBean>

    //充值校验
    @POST("fund/depositPreChk")
    fun depositPreChk(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //充值预下单
    @POST("fund/h5prepay")
    fun preOrder(@QueryMap map: HashMap<String, Any>): Observable<PayToDayPreOrderBean>

    //查询充值方式
    @POST("fund/paytypes")
    fun getPayMethod(@QueryMap map: HashMap<String, Any>): Observable<DepositMethodBean>

    //充值
    @POST("fund/fundDeposit")
    fun fundDeposit(@QueryMap map: HashMap<String, Any>): Observable<DepositData>

    //充值用户信息
    @POST("fund/depositUserInfo")
    fun depositUserInfo(@QueryMap map: HashMap<String, Any>): Observable<DepositUserInfoBean>

    //充值信息校验
    @POST("fund/depositInfoCheck")
    fun checkDepositeInfo(@QueryMap map: HashMap<String, Any>): Observable<DepositeCheckBean>

    //Bridgepay校验
    @POST("fund/chkBridgepay")
    fun checkBridgePay(@QueryMap map: HashMap<String, Any>): Observable<DepositeCheckBean>

    //电汇充值
    @POST("fund/depositETF")
    fun bankWireTransfer(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //电汇银行信息
    @POST("fund/etfBankInf")
    fun getBankInfo(@QueryMap map: HashMap<String, Any>): Observable<WireTransferBankInfoEntry>

    //H5充值页面
    @POST("fund/h5Depositpage")
    fun h5Depositpage(@QueryMap map: HashMap<String, Any>): Observable<H5DepositpageBean>

    //信用卡支付
    @POST("fund/creditPay")
    fun goPayCredit(@QueryMap map: HashMap<String, Any>): Observable<NetellerOrderBean>

    //信用卡3D支付
    @POST("fund/creditPay3d")
    fun goPayCredit3D(@QueryMap map: HashMap<String, Any>): Observable<PayToDayPreOrderBean>

    //查询信用卡列表
    @POST("fundcard/getCrmCreditCardList")
    fun getCreditList(@QueryMap map: HashMap<String, Any>): Observable<CreditManagerBean>

    //查询用户优惠券
    @POST("usercoupon/getUserCoupon")
    fun checkCoupon(@QueryMap map: HashMap<String, Any>): Observable<CheckCouponBean>

    //兑换优惠券
    @POST("usercoupon/exchange")
    fun couponExchange(@QueryMap map: HashMap<String, Any>): Observable<CouponExchangeBean>

    //优惠券列表
    @POST("usercoupon/list")
    fun getCouponList(@QueryMap map: HashMap<String, Any>): Observable<CouponManagerBean>

    //已使用或过期优惠券列表
    @FormUrlEncoded
    @POST("usercoupon/usedOrOut")
    fun outDateCouponList(@FieldMap map: HashMap<String, Any>): Observable<CouponManagerBean>

    //邀请优惠券
    @POST("invite/coupon")
    fun checkCouponOutDate(@QueryMap map: HashMap<String, Any>): Observable<CouponOutDateBean>

    //确认邀请优惠券
    @POST("invite/coupon/agree")
    fun confirmCouponOutDate(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //邀请奖励提取
    @POST("invite/withdraw")
    fun couponWithdraw(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //记录评价
    @POST("comm/record")
    fun recordCommand(@Body requestBody: RequestBody): Observable<BaseBean>

    //客服咨询项
    @POST("consult/items")
    fun getCSConsult(@QueryMap map: HashMap<String, Any>): Observable<CSConsultBean>

    //客服问题列表
    @POST("consult/quests")
    fun getCSQuests(@QueryMap map: HashMap<String, String>): Observable<CSQuestsBean>

    //客服问题答案
    @POST("consult/answer")
    fun getCSAnswer(@QueryMap map: HashMap<String, String>): Observable<CSAnswerBean>

    //联系我们
    @POST("consult/contactus")
    fun getCSContactus(@QueryMap map: HashMap<String, String>): Observable<CSContactusBean>

    //客服回复
    @POST("consult/reply")
    fun getCSReply(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询我的图表数据
    @POST("crm/queryMyChart")
    fun queryMyChart(@QueryMap map: HashMap<String, Any>): Observable<MyChartBean>

    //查询IB账户首页图表
    @POST("crm/queryIbAccountChart")
    fun queryIbAccountChart(@QueryMap map: HashMap<String, Any>): Observable<MyIbChartBean>

    //查询我的首页数据
    @POST("crm/queryMyHome")
    fun queryMyHome(@QueryMap body: HashMap<String, Any>): Observable<ProfileData>

    //查询IB层级用户
    @POST("iblayer/queryUsers")
    fun queryIBLevelUsers(@QueryMap map: HashMap<String, Any>): Observable<IBLevelBean>

    //查询佣金信息
    @POST("commissionManage")
    fun queryCommissionManage(@QueryMap map: HashMap<String, Any>): Observable<CommissionManageBean>

    //查询IB客户
    @POST("myCustomer/query")
    fun queryIBClientsCustomer(@QueryMap body: HashMap<String, Any>): Observable<IBClientsBean>

    //查询资金明细
    @POST("fund/fundDetails")
    fun queryFundDetails(@QueryMap body: HashMap<String, Any>): Observable<IBEquityBean>

    //查询资金列表
    @POST("fund/index")
    fun queryManageFunds(@QueryMap body: HashMap<String, Any>): Observable<ManageFundsBean>

    //查询充值明细列表
    @POST("fund/moneyInDetail")
    fun queryManageFundsDepositDetails(@QueryMap map: HashMap<String, Any>): Observable<ManageFundsDetailsBean>

    //查询提现明细列表
    @POST("fund/withdrawDetail")
    fun queryManageFundsWithdrawDetails(@QueryMap map: HashMap<String, Any>): Observable<ManageFundsDetailsBean>

    //查询邀请码
    @FormUrlEncoded
    @POST("getRefereeInfo")
    fun queryInvitationsQRCode(@FieldMap map: HashMap<String, Any>): Observable<InvitationsBean>

    //返佣详情-未申请 返佣详情-明细 查询
    @POST("commission/detail")
    fun queryIBCommissionDetails(@QueryMap map: HashMap<String, Any>): Observable<IBCommissionDetailsBean>

    //返佣详情-未申请 返佣详情-待发放 返佣详情-已发放 查询
    @POST("commission/list")
    fun queryIBCommission(@QueryMap map: HashMap<String, Any>): Observable<CommissionData>

    //申请返佣
    @POST("commission/apply")
    fun applyIBCommission(@QueryMap body: HashMap<String, Any>): Observable<BaseBean>

    //查询账户矩阵
    @POST("crm/myJourney")
    fun queryAccountSummary(@QueryMap map: HashMap<String, Any>): Observable<AccountSummaryBean>

    //查询手机号码
    @POST("getPhoneNum")
    fun getMobile(@QueryMap map: HashMap<String, Any>): Observable<GetMobileBean>

    //忘记交易密码获取邮箱验证码
    @POST("userset/forgetSafePwd")
    fun forgetFundPWD(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //设置/修改交易密码
    @POST("userset/upfundpwd")
    fun insertOrUpdateFundPWD(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询交易账户
    @POST("crm/member_mt4AccountId_list")
    fun getTransferAcountList(@QueryMap map: HashMap<String, String>): Observable<TransferAcountListBean>

    //查询持仓信息
    @POST("crm/member_cntPosition")
    fun queryTransferAcctOrder(@QueryMap map: HashMap<String, Any>): Observable<TransferAcctOrderBean>

    //账户间转账
    @POST("crm/member_mt4Option")
    fun goTrasfer(@QueryMap map: HashMap<String, Any>): Observable<TransferDealBean>

    //重置模拟账号
    @POST("resetAccount")
    fun resetDemoAcount(@QueryMap body: HashMap<String, String>): Observable<ResetAccountBean>

    //系统设置项
    @POST("userset/itemset")
    fun systemSetting(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //修改昵称
    @POST("updateAccountNickName")
    fun modifyNickName(@QueryMap body: HashMap<String, String>): Observable<BaseBean>

    //查询杠杆
    @POST("crm/leverage")
    fun getLeverage(@QueryMap map: HashMap<String, Any>): Observable<LeverageBean>

    //修改杠杆
    @POST("crm/leveragemodify")
    fun saveLeverage(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询审核状态接口
    @POST("getAuditStatus")
    fun getAuditStatus(@Query("token") token: String): Observable<AuditStatusDataBean>

    //忘记密码获取验证码接口
    @GET("forgetpwd/getVerificationCode")
    fun getForgotPwdVerification(@QueryMap map: HashMap<String, String>): Observable<ForgetPwdVerificationCodeBean>

    //忘记密码验证邮箱验证码接口
    @POST("forgetpwd/forgetPassword")
    fun getForgotPwdVerificationEmail(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //修改密码接口
    @POST("forgetpwd/forgetUpPwd")
    fun goEditPwd(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询余额接口
    @FormUrlEncoded
    @POST("getAccountCredit")
    fun getAccountCredit(@FieldMap map: HashMap<String, Any>): Observable<WithdrawalCreditBean>

    //查询提现方式
    @POST("fund/withDrawMethods")
    fun withDrawMethods(@QueryMap map: HashMap<String, Any>): Observable<WithdrawalMethodBean>

    //是否使用H5提现
    @POST("fund/isH5Withdraw")
    fun isH5Withdraw(@QueryMap map: HashMap<String, Any>): Observable<NeedH5WithdrawBean>

    //校验用户入金渠道
    @POST("fund/chkUserChannelDeposit")
    fun checkUserChannelDeposit(@QueryMap map: HashMap<String, Any>): Observable<CheckUserChannelDepositBean>

    //提现
    @POST("fund/withDraw")
    fun withdrawal(@QueryMap map: HashMap<String, Any>): Observable<WithdrawalBean>

    //是否需要上传地址证明
    @POST("addressproof/needUploadAddressProof")
    fun needUploadAddressProof(@QueryMap map: HashMap<String, Any>): Observable<NeedUploadAddressProofBean>

    //提现是否需要上传地址证明
    @POST("addressproof/withrawNeedUploadAddressProof")
    fun withrawNeedUploadAddressProof(@QueryMap map: HashMap<String, Any>): Observable<NeedUploadAddressProofBean>

    //首页弹窗查询接口
    @POST("popWindow")
    fun popWindow(@QueryMap body: HashMap<String, Any>): Observable<PopWindowData>

    //首页数据
    @POST("data/home")
    fun getDataHome(@QueryMap map: HashMap<String, Any>): Observable<HomeData>

    //信件表单
    @POST("newsletter/list")
    fun newsLetterList(@QueryMap body: HashMap<String, Any>): Observable<NewsLetterData>

    //信件表单点击模板
    @POST("newsletter/addrecord")
    fun newsLetterAddrecord(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //信件表单 新版
    @GET("PUNewsletter/list")
    fun puNewsletterList(@QueryMap map: HashMap<String, Any>): Observable<PuNewsletterData>

    //新闻
    @POST("news/shortNews")
    fun newsShortNews(@QueryMap map: HashMap<String, Any>): Observable<NewsFlashData>

    //分析列表
    @POST("analyses/list")
    fun analysesList(@QueryMap map: HashMap<String, Any>): Observable<AnalysesData>

    //视频列表
    @POST("webtv/list")
    fun queryWebTVList(@QueryMap map: HashMap<String, Any>): Observable<YtVideoBean>

    //视频观看记录
    @POST("webtv/addrecord")
    fun addWebTVRecord(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询活动汇率
    @POST("activity/rate")
    fun getRate(@QueryMap body: HashMap<String, Any>): Observable<CouponUseRateBean>

    /**
     * This binds the same path as getRate but sends no parameters, and its response is decoded
     * into ActivitiesRateData. The converter picks the target type from each method's return type,
     * so the two bindings decode independently. OkHttp needs a body for POST, so Retrofit sends an
     * empty one here.
     */
    @POST("activity/rate")
    fun activityRate(): Observable<ActivitiesRateData>

    //活动首页
    @POST("activity/home")
    fun activityHome(@QueryMap map: HashMap<String, Any>): Observable<NewActivitiesData>

    //活动规则
    @POST("activity/rule")
    fun activityRule(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //退出活动
    @POST("activity/out")
    fun activityOut(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    //查询日历国家
    @POST("finCalendar/areas")
    fun getCalendarCountry(): Observable<FiltersCountryBean>

    //查询日历列表
    @POST("finCalendar/list")
    fun getCalendarList(@QueryMap map: HashMap<String, Any>): Observable<CalendarBean>

    //日历详情
    @POST("finCalendar/detail")
    fun finCalendarDetail(@QueryMap map: HashMap<String, Any>): Observable<EconomicCalendarData>

    //图表详情
    @POST("finCalendar/chartData")
    fun finCalendarChartData(@QueryMap map: HashMap<String, Any>): Observable<ChartCalendarData>

    //日历添加提醒
    @POST("finCalendar/remind")
    fun setUpRemind(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //取消提醒
    @POST("finCalendar/cancelRemind")
    fun cancelRemind(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //发布产品提醒
    @POST("product/addRemind")
    fun publishProductRemind(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //删除产品提醒
    @POST("product/delRemind")
    fun delRemind(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询公告列表
    @POST("announce/list")
    fun queryNotices(@QueryMap body: HashMap<String, Any>): Observable<NoticesBean>

    //查询公告详情
    @POST("announce/getDetail")
    fun queryNoticesDetails(@QueryMap map: HashMap<String, String>): Observable<BaseBean>

    //查询系统通知列表
    @POST("message/getmsglist")
    fun querySystemMsg(@QueryMap map: HashMap<String, Any>): Observable<SystemMsgBean>

    //更新系统通知已读未读状态
    @POST("message/updatemsg")
    fun updateSystemRead(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询其他通知列表
    @POST("message/getreplylist")
    fun queryOtherMsg(@QueryMap map: HashMap<String, Any>): Observable<OtherMsgBean>

    //更新其他通知已读状态
    @POST("message/updatereply")
    fun updateOtherRead(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //查询人工服务详情
    @POST("message/getcustomerecord")
    fun queryASChatRecord(@QueryMap map: HashMap<String, Any>): Observable<ArtificialServiceBean>

    //搜索热词
    @POST("product/hot")
    fun querySearchHot(@QueryMap map: HashMap<String, Any>): Observable<ProductHot>

    //产品搜索
    @POST("product/search")
    fun querySearch(@QueryMap map: HashMap<String, Any>): Observable<SearchBean>

    //添加搜索记录
    @POST("product/record")
    fun addSearchRecord(@QueryMap map: HashMap<String, Any>): Observable<BaseBean>

    //产品相关信息
    @POST("product/listRelatedItems")
    fun productItemInfo(@QueryMap map: HashMap<String, String>): Observable<ProductItemInfoData>

    //查询个人资料
    @POST("userform/getUserForum")
    fun queryPersonalInfo(@QueryMap map: HashMap<String, String>): Observable<PersonalInfoBean>

    //修改个人资料
    @POST("userform/update")
    fun updatePersonalInfo(@QueryMap map: HashMap<String, Any>): Observable<PersonalInfoBean>

    //修改个人资料(带头像文件)
    @Multipart
    @POST("userform/update")
    fun updatePersonalInfo(@Part file: MultipartBody.Part,
                           @QueryMap map: HashMap<String, Any>): Observable<PersonalInfoBean>

    //根据复制码查询口令
    @POST("selectCommandByCopyCode")
    fun selectCommandByCopyCode(@QueryMap map: HashMap<String, Any>): Observable<CommandOrderData>

    //邀请跳转数据
    @FormUrlEncoded
    @POST("invite/jumpData")
    fun inviteJumpData(@FieldMap map: HashMap<String, Any>): Observable<InviteJumpData>

    //股票活动列表
    @POST("stockActivity/stockListDetail")
    fun stockListDetail(@QueryMap map: HashMap<String, Any>): Observable<StockListData>

    //关闭股票活动
    @POST("stockActivity/closeStock")
    fun closeStock(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * Both arguments go into the query string of a GET and are percent-encoded. For example,
     * accountId "a1" and date "x y" produce
     * profit-sharing/settlement/signal?accountId=a1&date=x%20y, with no request body.
     */
    @GET("profit-sharing/settlement/signal")
    fun profitSettlementSignal(@Query("accountId") accountId: String,
                               @Query("date") date: String): Observable<SettlementSignalDetailBean>

    /**
     * This uses the same accountId plus date query shape as profitSettlementSignal, but the
     * follower path returns a different payload, decoded into SettlementFollowerBean.
     */
    @GET("profit-sharing/settlement/follower")
    fun profitSettlementFollower(@Query("accountId") accountId: String,
                                 @Query("date") date: String): Observable<SettlementFollowerBean>

    /**
     * This is a GET on the same path that stProfitSharingPercentage POSTs to with a body. The HTTP
     * method alone decides which server handler runs, so the two must not be swapped.
     */
    @GET("profit-sharing/percentage")
    fun stPercentage(@Query("accountId") accountId: String,
                     @Query("signalId") signalId: String): Observable<PercentageData>

    /**
     * Both query values are non-null Kotlin Strings, so the compiler makes callers supply them.
     * getSignalInfoNew, by contrast, accepts null and then drops the missing parameter.
     */
    @GET("profit-sharing/signal-details")
    fun profitSignalDetails(@Query("accountId") accountId: String,
                            @Query("signalId") signalId: String): Observable<StSignalDataSettlementBean>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("appsFlyerStatistic/s2s")
    fun appsFlyerStatistic(@FieldMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * The single accountId travels as a query parameter of a GET. The response is decoded into
     * ProfileSharingFollowerData.
     */
    @GET("profit-sharing/profile/follower")
    fun stProfitSharingProfileFollower(@Query("accountId") accountId: String): Observable<ProfileSharingFollowerData>

    /**
     * This has the same query shape as the follower profile call, but the signal path is decoded
     * into ProfileSignalBean. Pick the one that matches the account's role.
     */
    @GET("profit-sharing/profile/signal")
    fun stProfitSharingProfileSignal(@Query("accountId") accountId: String): Observable<ProfileSignalBean>

    /**
     * This is a POST whose only input is the accountId query parameter. Retrofit therefore sends
     * an empty body, and the server reads the account from the URL. The path carries an explicit
     * v2 segment.
     */
    @POST("social-trade/projection-chart/v2")
    fun chartProjection(@Query("accountId") accID: String): Observable<STSignalProjectionItemBean>

    /**
     * Like the other social-trade chart calls below, this sends accountId in the query string of a
     * bodiless POST. Only the path and the decoded bean differ between them.
     */
    @POST("social-trade/trade/category-chart")
    fun chartCategory(@Query("accountId") accID: String): Observable<STSignalDataCategoryItemBean>

    /**
     * Same accountId-in-query POST pattern as chartCategory. The response is decoded into
     * STSignalDataOtherItemBean.
     */
    @POST("social-trade/trade/others-chart")
    fun chartOther(@Query("accountId") accID: String): Observable<STSignalDataOtherItemBean>

    /**
     * Same accountId-in-query POST pattern. This path returns the per-product breakdown, decoded
     * into STSignalDataProductItemBean.
     */
    @POST("social-trade/trade/product-chart")
    fun chartProduct(@Query("accountId") accID: String): Observable<STSignalDataProductItemBean>

    /**
     * Same accountId-in-query POST pattern. The fund chart is decoded into
     * STSignalDataFundItemBean.
     */
    @POST("social-trade/fund-chart")
    fun chartFund(@Query("accountId") accID: String): Observable<STSignalDataFundItemBean>

    /**
     * Same accountId-in-query POST pattern. The follower chart is decoded into
     * STSignalDataFollowerItemBean.
     */
    @POST("social-trade/follower-chart")
    fun chartFollower(@Query("accountId") accID: String): Observable<STSignalDataFollowerItemBean>

    /**
     * Retrofit sends the caller's RequestBody unchanged, and its media type becomes the
     * Content-Type. The caller is therefore responsible for both the encoding and the fields the
     * server expects.
     */
    @POST("social-trade/performance/chart")
    fun performanceChart(@Body body: RequestBody) : Observable<PerformanceChartBean>

    /**
     * This takes a prebuilt body like performanceChart. Retrofit applies no conversion to the
     * outgoing bytes and decodes only the response.
     */
    @POST("social-trade/monthly-riskband-chart")
    fun riskBandChart(@Body body: RequestBody) : Observable<STSignalDataRiskBandChartBean>

    /**
     * This prebuilt-body POST targets the v2 return-rate path. The result is decoded into
     * STSignalDataReturnRateItemBean.
     */
    @POST("social-trade/return-rate-chart/v2")
    fun returnRateChart(@Body body: RequestBody) : Observable<STSignalDataReturnRateItemBean>

    /**
     * The account and its parameters travel inside the caller-built body, not the URL.
     * account/set-pnl below is the matching write call with the same body style.
     */
    @POST("account/get-pnl")
    fun stAccountGetPnl(@Body body: RequestBody): Observable<StAccountGetPnlData>

    /**
     * The search criteria go in the caller-built body, so filters of any shape pass through
     * without changing this signature.
     */
    @POST("signal/list/search")
    fun searchSignal(@Body body: RequestBody): Observable<STSignalListSignalBean>

    /**
     * The token is sent as a request header named token on this call only. accountId goes in the
     * query string, and the POST body is empty.
     */
    @POST("account/list/performance-follower")
    fun getPerformanceFollower(@Query("accountId") accountId:String,
                               @Header("token") token:String): Observable<PerformanceFollowerBean>

    /**
     * This sends the caller's RequestBody as is and decodes the generic BaseBean. Success or
     * failure can be read only from the fields BaseBean carries.
     */
    @POST("report")
    fun report(@Body requestBody: RequestBody): Observable<BaseBean>

    /**
     * Both parameters are nullable, and Retrofit omits any query parameter whose value is null.
     * For example, accountId null and signalId "s" produce signal/get-signal-details?signalId=s,
     * and both null produce the bare path.
     */
    @POST("signal/get-signal-details")
    fun getSignalInfoNew(@Query("accountId") accountId: String?,
                         @Query("signalId") signalId: String?): Observable<StSignalInfoBean>

    /**
     * The filter selection is encoded in the caller-built body. The response is decoded into
     * StSignalCommunityFilterBean.
     */
    @POST("signal/list/signals-with-predefined-filters")
    fun commutinyFilterSignal(@Body requestBody: RequestBody): Observable<StSignalCommunityFilterBean>

    /**
     * userId goes in the query string of a bodiless POST. The StIsShow response is the only input
     * this call gives the caller.
     */
    @POST("isShowSt")
    fun isShowSt(@Query("userId") userId: String): Observable<StIsShow>

    @POST("trade/list/deal-history")
    fun stTradeListDealHistory(@QueryMap map: HashMap<String, Any>): Observable<StTradeHistoryOrderData>

    /**
     * This uses the same query-map POST style as stTradeListDealHistory on a sub-path, and decodes
     * a different bean, StTradeHistoryOrderByCollectData.
     */
    @POST("trade/list/deal-history/byCollectData")
    fun stTradeListDealHistoryByCollectData(@QueryMap map: HashMap<String, Any>): Observable<StTradeHistoryOrderByCollectData>

    /**
     * A query-map POST whose response is decoded into TradeLossHistory. Every parameter the server
     * needs has to be in the caller's map.
     */
    @POST("trade/list/deal-history-loss")
    fun tradeListDealHistoryLoss(@QueryMap map: HashMap<String, Any>): Observable<TradeLossHistory>

    /**
     * A query-map POST on the v2 fund-history path, decoded into FundHistoryBean.
     */
    @POST("trade/list/fund-history/v2")
    fun stTradeListFundHistory(@QueryMap map: HashMap<String, Any>): Observable<FundHistoryBean>

    /**
     * The only input is the token header, so the server identifies the account from it alone. The
     * body is empty.
     */
    @POST("account/acc-margin")
    fun stAccountAccMargin(@Header("token") token: String): Observable<StAccMarginData>

    /**
     * The credentials travel inside the caller-built body, not the query string, so they do not
     * appear in the request URL.
     */
    @POST("account/login")
    fun stAccountLogin(@Body body: RequestBody): Observable<StAccountLogin>

    /**
     * This updates the optional product list through query parameters. updSTOptionalProd uses a
     * body for a similar update on a different path.
     */
    @POST("prod/upd")
    fun updOptionalProd(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * The follow settings are sent in the caller's body to the v2 path. The decoded BaseData
     * carries the outcome.
     */
    @POST("account/add/follower/v2")
    fun stAccountAddFollower(@Body body: RequestBody): Observable<BaseData>

    /**
     * This is the write counterpart of stAccountGetPnl and uses the same caller-built body style.
     */
    @POST("account/set-pnl")
    fun sTAccountSetPnl(@Body body: RequestBody): Observable<BaseData>

    /**
     * This is a POST with a body on the same path that stPercentage reads with GET and query
     * parameters. Retrofit keeps the two requests apart only by method.
     */
    @POST("profit-sharing/percentage")
    fun stProfitSharingPercentage(@Body body: RequestBody): Observable<ProFitSharingPercentageBean>

    /**
     * A GET with accountId in the query, decoded into StFollowOrderData.
     */
    @GET("account/list/follower-detail")
    fun stAccountListFollowerDetail(@Query("accountId") accID: String): Observable<StFollowOrderData>

    /**
     * This takes the same accountId as the detail call but uses POST with an empty body. It is
     * decoded into StFollowHistoryOrderData.
     */
    @POST("account/list/follower-history")
    fun stAccountListFollowerHistory(@Query("accountId") accID: String): Observable<StFollowHistoryOrderData>

    /**
     * Pausing and resuming following both send caller-built bodies to parallel account paths and
     * decode BaseData.
     */
    @POST("account/pause/following")
    fun stAccountPauseFollowing(@Body body: RequestBody): Observable<BaseData>

    /**
     * The follower entry is identified by portfolioId in the query string, not by accountId. The
     * response is decoded into StBaseData rather than BaseData.
     */
    @POST("account/remove/follower/v2")
    fun stAccountRemoveFollower(@Query("portfolioId") portfolioID: String): Observable<StBaseData>

    /**
     * accountId is nullable. When it is null, Retrofit drops the parameter and posts to the bare
     * signal/stop path.
     */
    @POST("signal/stop")
    fun stSignalStop(@Query("accountId") accountId: String?): Observable<BaseData>

    /**
     * This counterpart to stAccountPauseFollowing sends a caller-built body to the resume path.
     */
    @POST("account/resume/following")
    fun stAccountResumeFollowing(@Body body: RequestBody): Observable<BaseData>

    /**
     * accountId goes in the query of a bodiless POST. The answer is decoded into
     * StFirstNewOrderData.
     */
    @POST("account/is-first-time-trade-page")
    fun stAccountIsFirstTimeTradePage(@Query("accountId") accountId: String): Observable<StFirstNewOrderData>

    /**
     * The product and period choices travel in the caller-built body. Results are decoded into
     * STTopTraderBean.
     */
    @POST("signal/list/monthly-signals-by-product")
    fun getSTTopTraderNew(@Body body: RequestBody): Observable<STTopTraderBean>

    /**
     * This is a GET whose query map becomes the URL query. The optionalProdList call further down
     * POSTs a query map to a different path.
     */
    @GET("account/product/my")
    fun stOptionalProdList(@QueryMap map: HashMap<String, Any>): Observable<STOptionalBean>

    /**
     * The three parameters are appended in declaration order. For example, imgType "b", userId "u"
     * and mt4AccountId "m" produce
     * socialtrade/getSimpleListByImgType/v1?imgType=b&userId=u&mt4AccountId=m.
     */
    @GET("socialtrade/getSimpleListByImgType/v1")
    fun getSTBanner(@Query("imgType") imgType: String, @Query("userId") userId: String, @Query("mt4AccountId") mt4AccountId: String): Observable<StSignalDiscoverBannerBean>

    /**
     * This GET takes no parameters, so every caller receives the same request. Nothing on this
     * interface caches the result between subscriptions.
     */
    @GET("signal/list/all-signal/v2")
    fun getAllSignalV2(): Observable<StSignalAllDiscoverBean>

    /**
     * A parameterless GET like getAllSignalV2, decoded into StSignalDiscoverHighestBean.
     */
    @GET("signal/list/highest-positive-monthly-return-rate-signals")
    fun getHighest(): Observable<StSignalDiscoverHighestBean>

    /**
     * The update is sent as a caller-built body to account/product/my/upd. The prod/upd call
     * earlier in the interface sends query parameters instead.
     */
    @POST("account/product/my/upd")
    fun updSTOptionalProd(@Body body: RequestBody): Observable<BaseData>

    /**
     * accountId is nullable, and a null value removes it from the query string, leaving an empty
     * POST to signal/upgrade.
     */
    @POST("signal/upgrade")
    fun stSignalUpgrade(@Query("accountId") accID: String?): Observable<BaseData>

    /**
     * This order update takes a caller-built body and decodes StTradeOrderUpdateData. The position
     * update below decodes StTradeOrderOpenData.
     */
    @POST("trade/order/update")
    fun stTradeOrderUpdate(@Body body: RequestBody): Observable<StTradeOrderUpdateData>

    /**
     * Both values go in the query string in declaration order. For example, orderType "t" and
     * portfolioID "p" produce trade/list/order?type=t&portfolioId=p, with an empty body.
     */
    @POST("trade/list/order")
    fun stTradeListOrder(@Query("type") orderType: String,
                         @Query("portfolioId") portfolioID: String): Observable<StTradeListOrderData>

    /**
     * A position open sent as a caller-built body. The response is decoded into StNewOrderData,
     * not the StTradeOrderOpenData that the order open path returns.
     */
    @POST("trade/position/open")
    fun stTradePositionOpen(@Body body: RequestBody): Observable<StNewOrderData>

    /**
     * A position update sent as a caller-built body. It decodes the same StTradeOrderOpenData type
     * as stTradeOrderOpen.
     */
    @POST("trade/position/update")
    fun stTradePositionUpdate(@Body body: RequestBody): Observable<StTradeOrderOpenData>

    /**
     * An order open sent as a caller-built body to trade/order/open, which differs from the
     * trade/position/open path.
     */
    @POST("trade/order/open")
    fun stTradeOrderOpen(@Body body: RequestBody): Observable<StTradeOrderOpenData>

    /**
     * This cancel and the close below both send caller-built bodies and decode plain BaseData.
     */
    @POST("trade/position/cancel")
    fun stTradePositionCancel(@Body body: RequestBody): Observable<BaseData>

    /**
     * A parameterless GET decoded into ProductsData. tradeProductList returns the same type from a
     * different path with a body.
     */
    @GET("trade/list/trading-products")
    fun stTradeListTradingProducts(): Observable<ProductsData>

    /**
     * The position to close is identified inside the caller-built body. The response is decoded
     * into BaseData.
     */
    @POST("trade/position/close")
    fun stTradePositionClose(@Body body: RequestBody): Observable<BaseData>

    /**
     * The new allocation travels in the caller-built body to the v2 path.
     */
    @POST("trade/update/allocation/v2")
    fun stTradeUpdateAllocation(@Body body: RequestBody): Observable<BaseData>

    /**
     * Here the token goes in the query string, not a header, so it becomes part of the request
     * URL. product follows it as a second query parameter.
     */
    @GET("account/list/commissionPaymentAccount")
    fun stCommissionPaymentAccount(@Query("token") token: String, @Query("product") product: String): Observable<CommissionPaymentAccountBean>

    /**
     * The symbol and range parameters travel in the caller-built body. The candles are decoded
     * into SymbolsChartData.
     */
    @POST("history/getKLine/mts")
    fun stHistoryGetKLineMts(@Body body: RequestBody): Observable<SymbolsChartData>

    /**
     * The body and the token header go on the same request. Retrofit adds "token: <value>" only to
     * this call.
     */
    @POST("signal/list/signal-watch-fans-list")
    fun watchFansList(@Body body: RequestBody, @Header("token") token: String):
            Observable<STSignalWatchFansListBean>

    /**
     * The caller-built body goes with a token header, and the response is decoded into BaseStBean.
     * watchFansRemove mirrors this call on the remove path.
     */
    @POST("account/watch-fans")
    fun watchFans(@Body body: RequestBody, @Header("token") token: String): Observable<BaseStBean>

    /**
     * This undoes watchFans with the same body-plus-token-header shape.
     */
    @POST("account/watch-fans-remove")
    fun watchFansRemove(@Body body: RequestBody, @Header("token") token: String):
            Observable<BaseStBean>

    /**
     * accountId goes in the query of a bodiless POST, and the result is decoded into
     * AccountLevelBean.
     */
    @POST("account/get-account-level")
    fun getAccountLevel(@Query("accountId") accID: String): Observable<AccountLevelBean>

    /**
     * This is a GET with three query parameters in declaration order (commissionAccountCurrency,
     * accountId, commissionAccount) plus the token as a header. Nothing is sent in a body.
     */
    @GET("account/set-commission-payment-account")
    fun setCommissionPaymentAcc(@Query("commissionAccountCurrency") commissionAccountCurrency: String, @Query("accountId") accountId: String
                                , @Query("commissionAccount") commissionAccount: String, @Header("token") token: String): Observable<BaseStBean>

    @POST("account/commission/list")
    fun queryStCommission(@Body body: RequestBody, @Header("token") token: String): Observable<CommissionListBean>

    /**
     * The static apiVer header is added to every request from this method, alongside the v1 path
     * segment. userToken goes in the query of an empty-bodied POST.
     */
    @Headers("apiVer: v1")
    @POST("fund/validateBankIdPoaStatus/v1")
    fun validateBankIdPoaStatus(@Query("userToken") userToken:String): Observable<BankVerifyBean>

    /**
     * The application details are carried in the caller-built body. The response is decoded into
     * BaseStBean.
     */
    @POST("account/becomeStarSignal")
    fun becomeStarSignal(@Body requestBody: RequestBody): Observable<BaseStBean>

    /**
     * A query-map POST decoded into the generic BaseData. Whatever the caller puts in the map
     * becomes URL parameters.
     */
    @POST("activity/get")
    fun activityGet(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * This uses the v2 path with the same caller-built body style and decoded type as getHistory.
     * Callers choose the endpoint version by choosing the method.
     */
    @POST("trade/orders/list/v2")
    fun tradeOrdersListV2(@Body body: RequestBody): Observable<OrderHistoryBean>

    /**
     * The unversioned orders list path returns the same OrderHistoryBean as tradeOrdersListV2.
     */
    @POST("trade/orders/list")
    fun getHistory(@Body body: RequestBody): Observable<OrderHistoryBean>

    /**
     * A query-map POST decoded into EventsData. eventsAddClicksCount reports clicks on these
     * events.
     */
    @POST("events/getList")
    fun eventsGetList(@QueryMap map: HashMap<String, Any>): Observable<EventsData>

    /**
     * eventsId and token both go in the query string of a bodiless POST, in that order.
     */
    @POST("events/addClicksCount")
    fun eventsAddClicksCount(@Query("eventsId") eventsId: String, @Query("token") token: String): Observable<BaseData>

    /**
     * An open request sent as a caller-built body. It decodes the same NewOrderBean as
     * pendingOrder.
     */
    @POST("trade/orders/open")
    fun newOrder(@Body body: RequestBody): Observable<NewOrderBean>

    /**
     * A pending-order request sent as a caller-built body. It shares its response type with
     * newOrder.
     */
    @POST("trade/orders/pending")
    fun pendingOrder(@Body body: RequestBody): Observable<NewOrderBean>

    /**
     * This update, and the close and cancel calls below, send caller-built bodies and all decode
     * DealBaseData.
     */
    @POST("trade/orders/update")
    fun changeOrder(@Body body: RequestBody): Observable<DealBaseData>

    /**
     * The orders to close are described in the caller-built body. The response is decoded into
     * DealBaseData.
     */
    @POST("trade/orders/close")
    fun tradeOrdersClose(@Body body: RequestBody): Observable<DealBaseData>

    /**
     * The pending order to cancel is identified in the caller-built body.
     */
    @POST("trade/orders/cancel")
    fun deletePendingOrder(@Body body: RequestBody): Observable<DealBaseData>

    /**
     * Pending and position lists both take a caller-built body and decode TradeRecordsData. Only
     * the path tells them apart.
     */
    @POST("trade/order/pending/list")
    fun tradeOrderPendingList(@Body body: RequestBody): Observable<TradeRecordsData>

    /**
     * The v2 position list path returns the same TradeRecordsData shape as tradeOrderPendingList.
     */
    @POST("trade/order/position/list/v2")
    fun tradeOrderPositionList(@Body body: RequestBody): Observable<TradeRecordsData>

    /**
     * Add, delete and list for optional products all pass their parameters as query maps on POST.
     */
    @POST("prod/add")
    fun addOptionalProd(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * The products to remove are named in the query map entries. The response is decoded into
     * BaseData.
     */
    @POST("prod/del")
    fun delOptionalProd(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * This POST with a query map returns OptionalBean. It is separate from the GET
     * account/product/my list call.
     */
    @POST("prod/list")
    fun optionalProdList(@QueryMap map: HashMap<String, Any>): Observable<OptionalBean>

    /**
     * A query-map POST decoded into ServerTimeData.
     */
    @POST("data/server/time")
    fun dataServerTime(@QueryMap map: HashMap<String, Any>): Observable<ServerTimeData>

    /**
     * A query-map POST decoded into SeasonData.
     */
    @POST("trade/season/get")
    fun tradeSeason(@QueryMap map: HashMap<String, Any>): Observable<SeasonData>

    /**
     * This path is also bound by symbolsChart. The same response is decoded into NewCustomBaseBean
     * here and into SymbolsChartData there, depending on which method the caller uses.
     */
    @POST("trade/order/historyMarkets")
    fun historyMarkets(@Body body: RequestBody): Observable<NewCustomBaseBean>

    /**
     * This has the same path and body style as historyMarkets, but the response is decoded into
     * SymbolsChartData for chart use.
     */
    @POST("trade/order/historyMarkets")
    fun symbolsChart(@Body body: RequestBody): Observable<SymbolsChartData>

    /**
     * A query-map POST whose response is decoded into BasicBean, unlike the BaseBean and BaseData
     * types used by most calls here.
     */
    @POST("usercoupon/useLossCoupon")
    fun useLossCoupon(@QueryMap map: HashMap<String, Any>): Observable<BasicBean>


    /**
     * The account selection travels in the caller-built body. The response is decoded into
     * AccountInfoData.
     */
    @POST("trade/account/info")
    fun tradeAccountInfo(@Body body: RequestBody): Observable<AccountInfoData>

    /**
     * This POST with a body returns the same ProductsData type as the parameterless GET
     * trade/list/trading-products.
     */
    @POST("trade/product/list")
    fun tradeProductList(@Body body: RequestBody): Observable<ProductsData>

    /**
     * Bind and refresh both send query maps and decode BaseData. Only the path differs.
     */
    @POST("message/fcmbind")
    fun messageFcmBind(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * A query-map POST to message/fcmRefresh. Whatever the caller puts in the map becomes URL
     * parameters.
     */
    @POST("message/fcmRefresh")
    fun fcmRefresh(@QueryMap map: HashMap<String, Any>): Observable<BaseData>

    /**
     * The products to look up are named in the caller-built body. The response is decoded into
     * ProductsAttrData.
     */
    @POST("trade/product/attr")
    fun tradeProductAttr(@Body requestBody: RequestBody): Observable<ProductsAttrData>

    /**
     * The path is message/count, but the response is decoded into UserOnlineBean. The query map
     * carries whatever the caller supplies.
     */
    @POST("message/count")
    fun userOnline(@QueryMap map: HashMap<String, Any>): Observable<UserOnlineBean>

    //公告用户反馈点击
    @POST("notificationMarketing/clickCnt/update")
    fun notificationMarketingClickCntUpdate(@Body requestBody: RequestBody?): Observable<BaseData>

    @FormUrlEncoded
    @POST("img/query")
    fun mainEventImgQuery(@FieldMap map: HashMap<String, Any>): Observable<HomeEventImgBean>
}
