/*
 * Loads the app's start-up data as a chain of network requests, and initState records which step
 * is in flight (-1 idle or reset, 1 products, 2 products loaded, 3 account login, 4 position or
 * copy-trader orders, 5 account funds, 0 finished). When the session is both logged in and
 * trade-logged-in, the chain runs products, market orders, copy-trader strategies, then account
 * funds. Otherwise it loads products, and a later runStep call runs account login, position
 * orders, then account info. Each request method sets initState and subscribes a private callback.
 * The callback's success handler writes results into ShareDataManager, posts EventBus events and
 * starts the next request; its failure handlers call scheduleRetry, which replays the step
 * recorded in initState after a delay. Both chains end in finishInit, which sets the state to 0,
 * cancels outstanding jobs and replays a login request that runStep deferred while a load was
 * running.
 */
package cn.com.torrovo.common.application

import android.text.TextUtils
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.StringBean
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.init.AccountInfoBean
import cn.com.torrovo.data.init.PositionOrdersBean
import cn.com.torrovo.data.init.PositionOrdersData
import cn.com.torrovo.data.init.ProductsData
import cn.com.torrovo.data.init.SeasonBean
import cn.com.torrovo.data.init.ServerTimeBean
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.data.init.StAccMarginSimplifiedBean
import cn.com.torrovo.data.init.StFollowStrategyBean
import cn.com.torrovo.data.init.StFollowStrategyData
import cn.com.torrovo.data.init.StShareStrategyData
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.valbenia.common.utils.GsonUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppCoroutines
import unnamed.AppStateHolder
import unnamed.DecimalFormatUtils
import unnamed.Dismissible
import unnamed.DomainReportConfig
import unnamed.EventBusManager
import unnamed.FeatureSwitch
import unnamed.JsonConverter
import unnamed.LogUtil
import unnamed.NumberUtil
import unnamed.ReportLogger
import unnamed.RequestHelper
import unnamed.ResponseCallback
import unnamed.ApiService2
import unnamed.ShareDataManager
import unnamed.StWsManager
import unnamed.TaskGroup
import unnamed.TradeCalculator
import unnamed.UserSession
import unnamed.WsManager
import java.util.HashMap
import kotlin.math.pow

/**
 * As a Kotlin object, initState, the two jobs and loginPending are single instances shared by the
 * whole process, and every callback class below reads and writes these same values.
 */
object AppInitializer {

    /**
     * Prefix for the debug log lines written by the callbacks.
     */
    private const val TAG = "ApplicationInit"

    // 初始化任务组
    private val taskGroup = TaskGroup()

    /**
     * Holds the delayed retry coroutine started by scheduleRetry. Each retry overwrites the
     * reference, and cancelPendingJobs cancels it.
     */
    var initJob: Job? = null
    /**
     * Starts at -1. Request methods set it before subscribing, and scheduleRetry reads it to
     * choose which request to replay, so a step's number decides where a failure resumes.
     */
    var initState = -1
    /**
     * True for every value except 0, so it is also true in the idle -1 state before any load has
     * started.
     */
    val initStateActive: Boolean
        get() = initState != 0

    /**
     * Holds the most recent background job launched by a success handler: the price adjustment or
     * updateFollowAccount. A later launch replaces the reference, so cancelPendingJobs can only
     * reach the latest one.
     */
    private var pendingJob: Job? = null
    /**
     * Wait before a failed step is replayed: 2000 ms.
     */
    private var delayMillis = 2000L
    /**
     * Set when runStep arrives during a running load. finishInit then issues an MT4_LOGIN step and
     * clears the flag.
     */
    private var loginPending = false

    /**
     * Each resume starts the login step with canSkipState false. The call is therefore never
     * deferred, and it cancels the current load's jobs before sending the login request.
     */
    private val resumeListener = object : LifecycleHelper.OnResumeListener {
        override fun onResume() {
            // The listener is registered only in debug mode, and this check repeats that condition
            // at call time.
            if (!VauApplication.isDebugMode()) return
            runStep(EnumInitStep.MT4_LOGIN, false)
        }
    }

    /**
     * Runs once, the first time the object is accessed, so the resume listener is registered at
     * most once.
     */
    init {
        if (VauApplication.isDebugMode()) {
            LifecycleHelper.registerResumeListener(resumeListener)
        }
    }

    /**
     * 执行指定的初始化步骤
     */
    fun runStep(step: EnumInitStep, canSkipState: Boolean = true) {
        // Any state other than 0 or -1 means a chain is running. In that case the requested step
        // is not executed, only remembered, and finishInit later runs MT4_LOGIN whatever step was
        // asked for. For example, runStep(ORDER) while initState is 4 only sets loginPending.
        if (canSkipState && initState != 0 && initState != -1) {
            loginPending = true
            return
        }
        // Cancels the delayed retry and the previous background job first, so a retry scheduled by
        // an earlier chain cannot start a second request sequence alongside this one.
        cancelPendingJobs()
        when (step) {
            EnumInitStep.PRODUCT -> requestSymbols()

            EnumInitStep.ORDER -> requestPositionOrders()

            EnumInitStep.USERINFO -> requestUserInfo()

            EnumInitStep.MT4_LOGIN -> requestMt4Login()

            EnumInitStep.SIGNAL_SOURCE -> requestCopyTraderPositions()

        }
    }

    /**
     * 延迟后重试当前步骤
     */
    fun scheduleRetry() {
        // Captures the failed step before the state is cleared on the next line.
        val step = initState
        // While the delay runs, the state is -1, so a runStep call with canSkipState true is not
        // deferred. That call runs at once, and its cancelPendingJobs cancels this retry.
        initState = -1
        initJob = AppCoroutines.launch {
            // The wait runs inside the coroutine, so cancelling initJob during the wait drops the
            // retry.
            delay(delayMillis)
            // Step 2 (products already loaded), 0 and -1 have no case of their own and fall to the
            // else branch, which reloads from products.
            when (step) {

                1 -> requestSymbols()

                // On the trade-login path, requestMt4Login goes straight to market orders instead
                // of logging in.
                3 -> requestMt4Login()

                4 -> requestPositionOrders()

                // On the trade-login path, requestUserInfo forwards to requestAccountFunds.
                5 -> requestUserInfo()

                else -> {
                    // Both sockets are dropped before the product reload. In non-debug builds the
                    // product callbacks reconnect the feed once the new list is stored.
                    WsManager.getInstance().breakSocket()
                    StWsManager.getInstance().breakSocket()

                    requestSymbols()
                }
            }
        }
    }

    /**
     * Reconnects only one socket: StWsManager when the session is logged in and trade-logged-in,
     * WsManager in every other case.
     */
    fun startRealtimeFeed() {
        if (!UserSession.isLoggedIn() || !UserSession.isTradeLogin()) {
            WsManager.getInstance().resetConnect()
        } else {
            StWsManager.getInstance().resetConnect()
        }
    }

    fun restartInit() {
        if (VauApplication.isDebugMode()) {
            LifecycleHelper.onInitStart()
        }
        // Clearing the flag first means the finishInit below does not fire a login step. Here
        // finishInit only sets the state to 0, cancels jobs and posts "application_end" before the
        // new load starts.
        loginPending = false
        finishInit()

        WsManager.getInstance().breakSocket()
        StWsManager.getInstance().breakSocket()

        // Sets initState to 1 and starts the chain again from products.
        requestSymbols()

        // In debug builds the product callbacks skip resetConnect, so the feed is started here,
        // right after the product request is sent rather than after it succeeds.
        if (VauApplication.isDebugMode()) startRealtimeFeed()
    }

    /**
     * Unlike restartInit, this posts no event and starts no request. It leaves the state at -1, so
     * the next runStep call executes instead of being deferred.
     */
    fun resetInit() {
        initState = -1
        cancelPendingJobs()

        WsManager.getInstance().breakSocket()
        StWsManager.getInstance().breakSocket()
    }

    /**
     * taskGroup is the group that every callback's onError(Dismissible) passes its Dismissible to.
     * cancelAll runs first, then the retry and background jobs are cancelled.
     */
    private fun cancelPendingJobs() {
        taskGroup.cancelAll()
        initJob?.cancel()
        pendingJob?.cancel()
    }

    /**
     * 完成初始化
     */
    private fun finishInit() {
        // Setting 0 first ends the in-progress state, so later runStep calls are no longer
        // deferred.
        initState = 0
        // This also cancels pendingJob, so a price-adjustment or updateFollowAccount job still
        // running when the chain ends is stopped.
        cancelPendingJobs()
        EventBusManager.getInstance().sendEvent("application_end")
        // The deferred request is replayed as MT4_LOGIN with canSkipState false. The flag is
        // cleared after that call returns.
        if (loginPending) {
            runStep(EnumInitStep.MT4_LOGIN, canSkipState = false)
            loginPending = false
        }
    }

    /**
     * 请求服务器时间
     */
    private fun requestServerTime() {
        // Sent only when the login or product-list response returns code 10100009.
        // ServerTimeCallback uses the result to set the clock offset and then requests the season.
        RequestHelper.subscribe(ApiService2.baseService().getServerTime(HashMap()), ServerTimeCallback())
    }

    /**
     * 请求季节信息
     */
    private fun requestSeason() {
        // Sent only from a successful ServerTimeCallback.
        RequestHelper.subscribe(ApiService2.tradingService().getTradeSeason(HashMap()), SeasonCallback())
    }

    /**
     * 请求获取交易账户信息
     */
    private fun requestUserInfo() {
        // On the trade-login path, funds come from a different endpoint, and requestAccountFunds
        // sets state 5 itself.
        if (UserSession.isLoggedIn() && UserSession.isTradeLogin()) {
            requestAccountFunds()
            return
        }

        initState = 5

        // With no stored login there is no account data to load, so the chain ends here in the
        // finished state.
        if (TextUtils.isEmpty(UserSession.getLogin())) {
            finishInit()
            return
        }
        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("account funds", startTime)
        // The inner object is turned into a string and set as the value of "data", so the body has
        // the form {"data":"{\"login\":...}"}, with the inner JSON escaped inside a string.
        val jsonObject = JsonObject().apply {
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            addProperty("token", UserSession.getToken())
        }
        val outerObject = JsonObject().apply {
            addProperty("data", jsonObject.toString())
        }
        val body = outerObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        RequestHelper.subscribe(ApiService2.tradingService().tradeAccountInfo(body), AccountInfoCallback(startTime))
    }

    /**
     * 请求持仓订单
     */
    private fun requestPositionOrders() {
        // The state and the "data_request_order" event are set before the branch, so both paths
        // announce the order request.
        initState = 4
        EventBusManager.getInstance().sendEvent("data_request_order")
        // The trade-login path fetches market orders instead, and those lead to copy-trader
        // positions rather than account info.
        if (UserSession.isLoggedIn() && UserSession.isTradeLogin()) {
            requestMarketOrders()
            return
        }
        if (TextUtils.isEmpty(UserSession.getLogin())) {
            finishInit()
            return
        }
        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("check position order", startTime)
        val gson = Gson()
        // Built from a HashMap through Gson, so key order is not fixed. The body has the same
        // double-encoded "data" shape as requestUserInfo.
        val params = hashMapOf<String, Any?>()
        params["serverId"] = UserSession.getServerId()
        params["login"] = UserSession.getLogin()
        params["token"] = UserSession.getToken()
        val jsonObject = JsonObject().apply {
            addProperty("data", gson.toJson(params))
        }
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        RequestHelper.subscribe(ApiService2.tradingService().tradeOrderPositionList(body), PositionOrdersCallback(startTime))
    }

    /**
     * 请求持仓
     */
    private fun requestPositions() {
        // Called only from requestMt4Login, so initState is still 3 and a failure from here
        // replays requestMt4Login.
        requestMarketOrders()
    }

    /**
     * copy trade
     */
    private fun requestCopyTraderPositions() {
        // This step shares state 4 with position orders, so a failed copy-trader request is
        // retried through requestPositionOrders, which fetches orders again first.
        initState = 4

        val startTime = System.currentTimeMillis()
        val eventName = "check position copy trader"
        ReportLogger.reportEvent(eventName, startTime)
        // Reached after a successful market-order load or through runStep(SIGNAL_SOURCE), and that
        // second route does not check the login state.
        RequestHelper.subscribe(ApiService2.stService().followerDetailList(UserSession.getCopyTraderId()), FollowStrategyCallback(startTime))
    }

    /**
     * Final request of the trade-login chain. It is keyed by user id, and StAccountInfoCallback
     * calls finishInit on success.
     */
    private fun requestAccountFunds() {
        initState = 5
        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("account funds", startTime)
        RequestHelper.subscribe(ApiService2.stService().getAccMarginSimplified(UserSession.getUserId()), StAccountInfoCallback(startTime))
    }

    /**
     * 请求订单列表
     */
    private fun requestMarketOrders() {
        // Does not set initState. The state stays 4 (from requestPositionOrders) or 3 (from
        // requestMt4Login), and that value decides what a failure retries.
        val startTime = System.currentTimeMillis()
        val eventName = "check position order"
        ReportLogger.reportEvent(eventName, startTime)
        RequestHelper.subscribe(ApiService2.stService().tradeListOrder("MARKET", UserSession.getPositionAccountId()), StProductPositionCallback(startTime))
    }

    /**
     * 请求产品列表
     */
    private fun requestSymbols() {
        // State 1 is set before the branch, so failures on the fast path also retry products.
        initState = 1
        if (UserSession.isLoggedIn() && UserSession.isTradeLogin()) {
            requestSymbolsFast()
            return
        }
        // The extra list is cleared every time here, while the fast path clears it only when
        // FeatureSwitch is enabled.
        ShareDataManager.getExtraList().clear()
        EventBusManager.getInstance().sendEvent("application_start")

        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("symbol", startTime)

        val gson = Gson()
        val data = hashMapOf<String, String>()
        // A logged-out request sends empty login and serverId values rather than leaving the keys
        // out.
        if (!UserSession.isLoggedIn()) {
            data["login"] = ""
            data["serverId"] = ""
        } else {
            data["login"] = UserSession.getLogin()
            data["serverId"] = UserSession.getServerId()
        }
        data["version"] = "3"

        // Double-encodes the data map inside an outer "data" key, for example
        // {"data":"{\"login\":\"\",\"serverId\":\"\",\"version\":\"3\"}"}; HashMap key order may
        // differ.
        val params = hashMapOf("data" to gson.toJson(data)).let { gson.toJson(it) }
        val body = params.toRequestBody("application/json".toMediaTypeOrNull())

        // ProductListCallback ends at state 2 and does not request the next step itself.
        RequestHelper.subscribe(ApiService2.tradingService().tradeProductListZip(body), ProductListCallback(startTime))
    }

    private fun requestSymbolsFast() {
        initState = 1

        if (FeatureSwitch.isEnabled()) {
            ShareDataManager.getExtraList().clear()
        }
        EventBusManager.getInstance().sendEvent("application_start")

        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("symbol", startTime)

        // Products are fetched for the copy-trader id. StProductListCallback then continues the
        // chain to orders.
        val copyTraderId = UserSession.getCopyTraderId()
        RequestHelper.subscribe(ApiService2.stService().compressProductsSimplified(copyTraderId), StProductListCallback(startTime))
    }

    /**
     * 登录MT4
     */
    private fun requestMt4Login() {
        // On the trade-login path there is no login call, and the chain goes to market orders
        // while keeping state 3.
        initState = 3
        if (UserSession.isLoggedIn() && UserSession.isTradeLogin()) {
            requestPositions()
            return
        }
        if (TextUtils.isEmpty(UserSession.getLogin())) {
            finishInit()
            return
        }
        val startTime = System.currentTimeMillis()
        ReportLogger.reportEvent("login", startTime)
        // Sends the password and trade token. On success, Mt4LoginCallback stores the returned
        // token with setToken, and the order and account-info bodies read it through getToken.
        val jsonObject = JsonObject().apply {
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            addProperty("password", UserSession.getPassword())
            addProperty("token", UserSession.getTradeToken())
        }
        val outerObject = JsonObject().apply {
            addProperty("data", jsonObject.toString())
        }
        val body = outerObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        RequestHelper.subscribe(ApiService2.tradingService().tradeAccountLogin(body), Mt4LoginCallback(startTime))
    }

    // ================= 内部回调类 =================

    private class ServerTimeCallback : ResponseCallback<ServerTimeBean?>() {
        /**
         * Each callback class passes its Dismissible to the shared taskGroup.
         */
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(serverTimeBean: ServerTimeBean?) {
            // Only resultCode "00000000" is accepted. Any other response is ignored, and with no
            // onError(Throwable) override here, a failure does not schedule a retry.
            if ("00000000" == serverTimeBean?.resultCode) {
                val currentTimeMillis = System.currentTimeMillis()
                val st = serverTimeBean.data?.obj?.st
                // Offset is local time minus server time. For example, a local 1,000,500 and a
                // server st of 1,000,000 give 500, meaning the local clock is 500 ms ahead.
                AppStateHolder.setServerTimeOffset(currentTimeMillis - DecimalFormatUtils.parseLongOrDefault(st))
                // The season is requested only after a server time has been accepted.
                requestSeason()
            }
        }
    }

    private class SeasonCallback : ResponseCallback<SeasonBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(seasonBean: SeasonBean?) {
            // Non-200 responses are dropped without a retry or event.
            if ("200" != seasonBean?.code) return
            // A missing season is stored as 0, and market-close status is recomputed right after.
            AppStateHolder.season = seasonBean.obj?.season ?: 0
            ShareDataManager.updateMarketCloseStatus()
        }
    }

    /**
     * Handles copy-trader strategies: it sums their figures into the follow fields of
     * stAccountInfoData, stores the strategy list, then requests account funds.
     */
    private class FollowStrategyCallback(val startTime: Long) : ResponseCallback<StFollowStrategyBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(bean: StFollowStrategyBean?) {
            LogUtil.logDebug("$TAG --- initStFollowerStrategyList --- onNext --- ${bean?.code} time:${System.currentTimeMillis() - startTime}")
            if ("200" != bean?.code) {
                ReportLogger.reportFailure(bean?.code ?: "", "check position copy trader", startTime)
                // State 4 is current, so the retry goes through requestPositionOrders.
                scheduleRetry()
                return
            }

            val data: StFollowStrategyData? = bean.data
            // Null data or a null list gives an empty list. That still clears the stored
            // strategies and writes zero totals.
            val followDetailsList: MutableList<StShareStrategyData> = data?.followDetailsList?.toMutableList() ?: mutableListOf()
            val sb = StringBuilder()
            val ordersText = StringBuilder()

            // Investment and credit are added as decimal strings through addStrings, while profit
            // and margin are added as doubles. For example, "100.5" plus "50" gives a string sum
            // of 150.5.
            var totalInvestment = "0"
            var totalHistoryProfit = 0.0
            var totalMargin = 0.0
            var totalCredit = "0"

            for ((i, strategy) in followDetailsList.withIndex()) {
                totalInvestment = DecimalFormatUtils.addStrings(totalInvestment, strategy.investmentAmount)
                totalHistoryProfit += strategy.totalHistoryProfit
                totalMargin += strategy.marginUsed
                totalCredit = DecimalFormatUtils.addStrings(totalCredit, strategy.investmentCredit)
                // Builds a summary such as "A (order:#1,#2) , B (order:#3)". ordersText holds one
                // strategy's orders and is cleared after each strategy.
                sb.append((if (i == 0) "" else " , ") + "${strategy.strategyName} (")

                var j = 0
                // j counts orders within one strategy, so only the first gets the "order:" prefix.
                // A strategy with no positions produces "Name ()".
                strategy.positions?.forEach { order ->
                    ordersText.append((if (j == 0) "order:" else ",") + "#${order.order}")

                    // Scans every product without stopping, so if two products share a symbol the
                    // last one's quote wins. An order whose symbol matches nothing keeps its
                    // existing quote and profit.
                    ShareDataManager.getProducts().forEach { product ->
                        if (product.symbol == order.symbol) {
                            order.digits = product.digits
                            order.bid = product.bid
                            order.ask = product.ask
                            order.minvolume = NumberUtil.orDefault(product.minvolume, "0.01")
                            order.priceCurrency = product.priceCurrency
                            // Profit is recomputed from the product's current quote and the
                            // order's open price, volume and cmd, with null strings replaced by
                            // orEmpty.
                            order.profit = ShareDataManager.calculateProfit(
                                product,
                                NumberUtil.orEmpty(order.openPrice),
                                NumberUtil.orEmpty(order.volume),
                                NumberUtil.orEmpty(order.cmd)
                            ).toDouble()
                        }
                    }

                    j++
                }
                sb.append(ordersText.toString() + ")")
                ordersText.clear()
            }

            ReportLogger.logSuccess("copy trader: $sb", "check position copy trader", startTime)
            // Totals are written to the shared account data before the strategy list is replaced.
            ShareDataManager.apply {
                stAccountInfoData.followInvestmentAmount = totalInvestment
                stAccountInfoData.followTotalHistoryProfit = totalHistoryProfit
                stAccountInfoData.followMarginUsed = totalMargin
                stAccountInfoData.followCredit = totalCredit
                getStrategies().clear()
                getStrategies().addAll(followDetailsList)

                // updateFollowAccount runs in a background job stored in pendingJob, replacing any
                // price-adjustment job reference held there.
                pendingJob = AppCoroutines.launch {
                    updateFollowAccount()
                }
                EventBusManager.getInstance().sendEvent("data_success_followers_order_st")
            }

            // Continues to account funds, whose success ends the load.
            requestAccountFunds()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ReportLogger.reportFailure("-1", "check position copy trader", startTime)
            scheduleRetry()
        }
    }

    /**
     * Handles account funds on the trade-login path. It fills stAccountInfoData, publishes it with
     * updateAccountInfo and ends the load.
     */
    private class StAccountInfoCallback(val startTime: Long) : ResponseCallback<StAccMarginSimplifiedBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(bean: StAccMarginSimplifiedBean?) {
            LogUtil.logDebug("$TAG --- initStAccountInfo --- onNext --- " + bean?.code + " time:" + (System.currentTimeMillis() - startTime))
            if ("200" != bean?.code) {
                // State 5 is current, so the retry calls requestUserInfo, which on this path
                // forwards to requestAccountFunds.
                scheduleRetry()
                ReportLogger.reportFailure(NumberUtil.orDefault(bean?.code, "-1"), "account funds", startTime)
                return
            }
            // Inside this apply block, unqualified names such as balance and equity refer to the
            // fields of stAccountInfoData.
            ShareDataManager.stAccountInfoData.apply {
                val oldData = bean.data
                ReportLogger.logSuccess("credit:" + oldData?.credit + "  balance:" + oldData?.balance + "  free margin:" + oldData?.freeMargin, "account funds", startTime)
                // Leverage falls back to "1" when the response has none.
                SpManager.setLeverageTrade(NumberUtil.orDefault(oldData?.leverage, "1"))
                closeProfit = DecimalFormatUtils.parseDoubleOrDefault(oldData?.closeProfit)
                equity = DecimalFormatUtils.parseDoubleOrDefault(oldData?.equity)
                balance = DecimalFormatUtils.parseDoubleOrDefault(oldData?.balance)
                credit = DecimalFormatUtils.parseDoubleOrDefault(oldData?.credit)
                margin = DecimalFormatUtils.parseDoubleOrDefault(oldData?.margin)
                followBalance = DecimalFormatUtils.parseDoubleOrDefault(oldData?.followBalance)
                followEquity = DecimalFormatUtils.parseDoubleOrDefault(oldData?.followEquity)
                followFloatingPl = DecimalFormatUtils.parseDoubleOrDefault(oldData?.followFloatingPl)
                // This field arrives as a double, so it is not parsed; null becomes 0.0.
                wholeHistoryProfit = oldData?.wholeHistoryProfit ?: 0.0
                // Margin-call and stop-out levels fall back to "80" and "50" when absent.
                marginCall = NumberUtil.orDefault(oldData?.marginCall, "80")
                marginStopOut = NumberUtil.orDefault(oldData?.marginStopOut, "50")

                UserSession.setCurrency(oldData?.currencyType ?: "")
            }
            ShareDataManager.updateAccountInfo()

            // finishInit runs before "account_info_success", so listeners of that event already
            // see state 0 and have received "application_end".
            finishInit()
            EventBusManager.getInstance().sendEvent("account_info_success")
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            LogUtil.logDebug("$TAG --- st --- stAccountAccMargin --- onError")
            scheduleRetry()
            ReportLogger.reportFailure("-1", "account funds", startTime)
        }
    }

    /**
     * Handles market orders on the trade-login path. It adds quotes, close price and profit to
     * each order, replaces the shared order list, then requests copy-trader positions.
     */
    private class StProductPositionCallback(val startTime: Long) : ResponseCallback<PositionOrdersBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(bean: PositionOrdersBean?) {
            LogUtil.logDebug("$TAG --- initStProductList --- onNext --- " + bean?.code + " time:" + (System.currentTimeMillis() - startTime))
            if ("200" != bean?.code) {
                //下载持仓数据失败
                EventBusManager.getInstance().sendEvent("data_error_order")
                ReportLogger.reportFailure(bean?.code ?: "-1", "check position order", startTime)
                // The state is 4 or 3 depending on which request led here, and the retry follows
                // that value.
                scheduleRetry()
                return
            }
            // The shared list is fetched first but cleared only after every new order is filled
            // in, so it is replaced by one clear-then-addAll pair.
            val orders: MutableList<ShareOrderData> = ShareDataManager.getOrders()
            val tempCurrentOrders: MutableList<ShareOrderData> = bean.data?.positionList?.toMutableList() ?: mutableListOf()
            val sb = StringBuilder()
            tempCurrentOrders.forEach { order ->
                order.profitCommission = order.swap
                // totalCommission is swap plus commission as decimal strings; for example, "-1.5"
                // and "-2" give a sum of -3.5. Here profitCommission holds the swap alone.
                order.totalCommission = DecimalFormatUtils.addStrings(order.swap, order.commission)
                sb.append("#" + order.order + ",")

                ShareDataManager.getProducts().forEach { product ->
                    if (order.symbol == product.symbol) {
                        order.bid = product.bid
                        order.ask = product.ask
                        order.digits = product.digits
                        order.minvolume = NumberUtil.orDefault(product.minvolume, "0.01")
                        order.priceCurrency = product.priceCurrency
                        // Buy-type orders take the bid as close price, and every other type takes
                        // the ask.
                        order.closePrice = (if (TradeCalculator.isBuyType(order.cmd)) product.bid else product.ask).toString()
                        order.profit = ShareDataManager.calculateProfit(product, NumberUtil.orEmpty(order.openPrice), NumberUtil.orEmpty(order.volume), NumberUtil.orEmpty(order.cmd)).toDouble()
                    }
                }
            }
            orders.clear()
            orders.addAll(tempCurrentOrders)
            EventBusManager.getInstance().sendEvent("data_success_order")
            // Trims the trailing comma: "#5,#9," becomes "#5,#9". An empty summary stays empty.
            ReportLogger.logSuccess("order:" + sb.toString().let { if (it.isNotEmpty()) it.substring(0, it.length - 1) else it }, "check position order", startTime)
            // Next step of the trade-login chain, which sets state 4.
            requestCopyTraderPositions()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            EventBusManager.getInstance().sendEvent("data_error_order")
            ReportLogger.reportFailure("-1", "check position order", startTime)
            scheduleRetry()
        }
    }

    /**
     * Handles the account login on the non-trade-login path. Success stores the new token and
     * moves on to position orders.
     */
    private class Mt4LoginCallback(val startTime: Long) : ResponseCallback<TradeAccountLoginBean?>() {

        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(loginBean: TradeAccountLoginBean?) {
            LogUtil.logDebug("$TAG --- initTokenCheck --- onNext --- ${loginBean?.code} time:${System.currentTimeMillis() - startTime}")
            // These three code checks do not return. Each posts its event and then also reaches
            // the non-200 branch below, so the login is retried, and 10100027 is reported a second
            // time there.
            if ("10100027" == loginBean?.code) {
                EventBusManager.getInstance().sendEvent("account_error_overdue")
                ReportLogger.reportFailure(loginBean.code.toString(), "login", startTime)
            }
            if ("10500174" == loginBean?.code) {
                EventBusManager.getInstance().sendEvent("account_error_forbidden")
            }
            if ("10100026" == loginBean?.code) {
                EventBusManager.getInstance().sendEvent("account_error_demo_expires")
            }

            if ("200" != loginBean?.code) {
                ReportLogger.reportFailure(loginBean?.code ?: "", "login", startTime)
                // Code 10100009 also triggers the server-time and season fetch, in addition to the
                // retry.
                if ("10100009" == loginBean?.code) {
                    requestServerTime()
                }
                // State 3 is current, so the retry calls requestMt4Login again.
                scheduleRetry()
                // A failed login posts the goods error event and, in debug mode, the
                // product-failure hook.
                EventBusManager.getInstance().sendEvent("data_error_goods")
                if (VauApplication.isDebugMode()) {
                    LifecycleHelper.onProductsFailed()
                }
                return
            }
            // The region is stored only when the response includes one.
            loginBean.data?.accountRegion?.let { region ->
                DomainReportConfig.setAccountRegion(region)
            }
            ReportLogger.reportSuccess("login", startTime)
            // A missing token is stored as an empty string, which the next order and account-info
            // requests then send.
            UserSession.setToken(loginBean.data?.token ?: "")
            // requestPositionOrders sets state 4 and continues the chain.
            requestPositionOrders()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            LogUtil.logDebug("$TAG --- mt4Login --- onError")
            scheduleRetry()
            ReportLogger.reportFailure("-1", "login", startTime)
        }
    }

    /**
     * Handles the product list on the non-trade-login path. It stores groups and a flat list,
     * adjusts quotes in the background, and stops at state 2 without requesting the next step.
     */
    private class ProductListCallback(val startTime: Long) : ResponseCallback<StringBean>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(response: StringBean) {
            LogUtil.logDebug("$TAG --- initProductList --- onNext --- " + response.code + " time:" + (System.currentTimeMillis() - startTime))
            if ("200" != response.code) {
                ReportLogger.reportFailure(response.code.toString(), "symbol", startTime)
                if ("10100009" == response.code) {
                    requestServerTime()
                }
                // State 1 is current, so the retry calls requestSymbols.
                scheduleRetry()
                EventBusManager.getInstance().sendEvent("data_error_goods")
                if (VauApplication.isDebugMode()) {
                    LifecycleHelper.onProductsFailed()
                }
                return
            }
            // Groups are cleared before parsing, so a null parse result leaves no groups and an
            // empty product list.
            ShareDataManager.apply {
                getProductGroups().clear()
                // response.data is serialised back to JSON and then parsed as ProductsData. A
                // missing currentTime makes serverTime the local milliseconds as a string.
                GsonUtil.fromJson(JsonConverter.toJson(response.data), ProductsData::class.java).also { productsData ->
                    serverTime = NumberUtil.orDefault(productsData?.currentTime, System.currentTimeMillis().toString())

                    productsData?.productList?.also {
                        getProductGroups().addAll(it)
                    }
                }
                // The spread adjustment runs as a background job, while the code below builds the
                // flat list on the calling thread.
                pendingJob = AppCoroutines.launch {
                    getProductGroups().forEach { group ->
                        group.symbolList?.forEach { product ->
                            product.originalAsk = product.ask
                            product.originalBid = product.bid
                            // The original quotes are saved first. Products with pips of 0 or less
                            // keep their prices unchanged.
                            if (product.pips > 0) {
                                // 10 to the power of minus digits is one price step; for example,
                                // digits 5 gives 0.00001.
                                val contractSize = 10.0.pow(-product.digits.toDouble()).toFloat()
                                // The ask takes half the pips rounded up and the bid half rounded
                                // down. For example, pips 3 with digits 5 raises the ask by
                                // 0.00002 and lowers the bid by 0.00001.
                                val askDeviation = product.pips / 2 + product.pips % 2
                                val bidDeviation = product.pips / 2
                                product.askPips = askDeviation.toFloat() * contractSize
                                product.bidPips = bidDeviation.toFloat() * contractSize
                                // This callback adjusts prices through decimal-string arithmetic
                                // and toFloatAtLeast, while StProductListCallback adds and
                                // subtracts floats directly.
                                product.ask = DecimalFormatUtils.toFloatAtLeast(
                                    DecimalFormatUtils.addStrings(product.ask.toString(), product.askPips.toString())
                                )
                                product.bid = DecimalFormatUtils.toFloatAtLeast(
                                    DecimalFormatUtils.subtractStrings(product.bid.toString(), product.bidPips.toString())
                                )
                            }
                        }
                    }
                }
                // A separate launch that is not joined with the adjustment job, and its Job is not
                // stored, so cancelPendingJobs cannot cancel it.
                AppCoroutines.launch {
                    getProductGroups().forEach { group ->
                        group.symbolList?.forEach { product ->
                            ShareDataManager.publishProductUpdate(product)
                        }
                    }
                }

                // The flat list holds the same product objects as the groups, so changes made by
                // the adjustment job appear in both.
                getProducts().clear()
                val temp = mutableListOf<ShareProductData>()
                getProductGroups().forEach { groups ->
                    if (!groups.symbolList.isNullOrEmpty()) {
                        temp.addAll(groups.symbolList ?: mutableListOf())
                    }
                }
                getProducts().addAll(temp)
                ShareDataManager.updateMarketCloseStatus()
            }

            EventBusManager.getInstance().sendEvent("data_success_goods")
            // Marks products as loaded. While the state is 2, runStep calls with canSkipState true
            // are only recorded in loginPending, and the debug resume listener passes false to get
            // past this.
            initState = 2

            // Non-debug builds connect the feed here, and debug builds connect it through
            // startRealtimeFeed in restartInit.
            if (!VauApplication.isDebugMode()) {
                WsManager.getInstance().resetConnect()
            }
            ReportLogger.logSuccess("count:" + ShareDataManager.getProducts().size, "symbol", startTime)

            if (VauApplication.isDebugMode()) {
                LifecycleHelper.onProductsLoaded()
            }
        }

        public override fun onError(e: Throwable) {
            super.onError(e)
            LogUtil.logDebug("$TAG --- initProductList --- onError")
            // State 1 is current, so the product list is requested again after the delay.
            scheduleRetry()
            EventBusManager.getInstance().sendEvent("data_error_goods")
            if (VauApplication.isDebugMode()) LifecycleHelper.onProductsFailed()
            ReportLogger.reportFailure("-1", "symbol", startTime)
        }
    }

    /**
     * Handles the product list on the trade-login path. It is the same as ProductListCallback
     * except that it uses float price arithmetic, reconnects StWsManager and continues to orders.
     */
    private class StProductListCallback(val startTime: Long) : ResponseCallback<StringBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(response: StringBean?) {
            LogUtil.logDebug("$TAG --- initStProductList --- onNext --- " + response?.code + " time:" + (System.currentTimeMillis() - startTime))
            if ("200" != response?.code) {
                scheduleRetry()
                EventBusManager.getInstance().sendEvent("data_error_goods")
                if (VauApplication.isDebugMode()) {
                    LifecycleHelper.onProductsFailed()
                }
                ReportLogger.reportFailure(response?.code.toString(), "symbol", startTime)
                return
            }

            ShareDataManager.apply {
                getProductGroups().clear()
                GsonUtil.fromJson(JsonConverter.toJson(response.data), ProductsData::class.java).also { productsData ->
                    serverTime = NumberUtil.orDefault(productsData?.currentTime, System.currentTimeMillis().toString())
                    productsData?.productList?.also { getProductGroups().addAll(it) }
                }
                pendingJob = AppCoroutines.launch {
                    getProductGroups().forEach { group ->
                        group.symbolList?.forEach { product ->
                            product.originalAsk = product.ask
                            product.originalBid = product.bid
                            if (product.pips > 0) {
                                val contractSize = 10.0.pow(-product.digits.toDouble()).toFloat()
                                val askDeviation = product.pips / 2 + product.pips % 2
                                val bidDeviation = product.pips / 2
                                product.askPips = askDeviation.toFloat() * contractSize
                                product.bidPips = bidDeviation.toFloat() * contractSize
                                // Float addition and subtraction here, unlike the string
                                // arithmetic in ProductListCallback.
                                product.ask += product.askPips
                                product.bid -= product.bidPips
                            }
                        }
                    }
                }
                AppCoroutines.launch {
                    getProductGroups().forEach { group ->
                        group.symbolList?.forEach { product ->
                            ShareDataManager.publishProductUpdate(product)
                        }
                    }
                }

                getProducts().clear()
                val temp = mutableListOf<ShareProductData>()
                getProductGroups().forEach { groups ->
                    if (!groups.symbolList.isNullOrEmpty()) {
                        temp.addAll(groups.symbolList ?: mutableListOf())
                    }
                }
                getProducts().addAll(temp)
                updateMarketCloseStatus()
            }
            EventBusManager.getInstance().sendEvent("data_success_goods")
            // State 2 lasts only until requestPositionOrders below sets it to 4.
            initState = 2

            if (!VauApplication.isDebugMode()) {
                StWsManager.getInstance().resetConnect()
            }
            ReportLogger.logSuccess("count:" + ShareDataManager.getProducts().size, "symbol", startTime)
            if (VauApplication.isDebugMode()) {
                LifecycleHelper.onProductsLoaded()
            }
            // Continues the trade-login chain to market orders.
            requestPositionOrders()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            scheduleRetry()
            EventBusManager.getInstance().sendEvent("data_error_goods")
            if (VauApplication.isDebugMode()) {
                LifecycleHelper.onProductsFailed()
            }
            ReportLogger.reportFailure("-1", "symbol", startTime)
        }
    }

    /**
     * Handles position orders on the non-trade-login path. It sets commissions and quotes on each
     * order, replaces the shared list, refreshes quotes, then requests account info.
     */
    private class PositionOrdersCallback(val startTime: Long) : ResponseCallback<PositionOrdersBean?>() {
        override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        override fun onNext(bean: PositionOrdersBean?) {
            LogUtil.logDebug("$TAG --- initPositionList --- onNext --- " + bean?.code + " time:" + (System.currentTimeMillis() - startTime))
            // Code 10100027 posts the overdue event and is reported here, then also goes through
            // the non-200 branch and is retried.
            if ("10100027" == bean?.code) {
                ReportLogger.reportFailure(bean.code.toString(), "check position order", startTime)
                EventBusManager.getInstance().sendEvent("account_error_overdue")
            }

            if ("200" != bean?.code) {
                ReportLogger.reportFailure(bean?.code ?: "-1", "check position order", startTime)
                // State 4 is current, so requestPositionOrders runs again.
                scheduleRetry()
                EventBusManager.getInstance().sendEvent("data_error_order")
                return
            }
            val currentOrders: PositionOrdersData? = bean.data
            // Null data gives an empty list, which still clears the stored orders.
            val orders = currentOrders?.positionList ?: mutableListOf()
            val sb = StringBuilder()
            orders.forEach { order ->
                order.profitCommission = order.swap
                // 总手续费
                order.totalCommission = DecimalFormatUtils.addStrings(order.swap, order.commission)
                // For non-demo accounts, profitCommission becomes swap plus commission; demo
                // accounts keep the swap alone. For example, swap "-1.2" and commission "-3" give
                // -4.2 for a live account and -1.2 for a demo account, and totalCommission is the
                // -4.2 sum in both cases.
                if (!UserSession.isDemoAccount()) {
                    order.profitCommission = DecimalFormatUtils.addStrings(order.profitCommission, order.commission ?: "0")
                }
                sb.append("#" + order.order + ",")
                // Uses the first product with a matching symbol. No profit is computed here;
                // refreshOrderQuotes runs after the list is stored.
                ShareDataManager.getProducts().firstOrNull { it.symbol == order.symbol }?.also {
                    order.bid = it.bid
                    order.ask = it.ask
                    order.digits = it.digits
                    // A missing minimum volume is stored as "0.01".
                    order.minvolume = it.minvolume ?: "0.01"
                    order.priceCurrency = it.priceCurrency
                }
            }

            ShareDataManager.getOrders().clear()
            ShareDataManager.getOrders().addAll(orders)
            ShareDataManager.refreshOrderQuotes()
            EventBusManager.getInstance().sendEvent("data_success_order")
            // The next request is subscribed before the success log entry is written.
            requestUserInfo()
            ReportLogger.logSuccess("order:" + sb.toString().let { if (it.isNotEmpty()) it.substring(0, it.length - 1) else it }, "check position order", startTime)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            LogUtil.logDebug(TAG + " --- tradeRecords --- onError")
            EventBusManager.getInstance().sendEvent("data_error_order")
            ReportLogger.reportFailure("-1", "check position order", startTime)
            scheduleRetry()
        }
    }

    /**
     * Handles account info on the non-trade-login path. It fills the account values, publishes
     * them and ends the load.
     */
    private class AccountInfoCallback(val startTime: Long) : ResponseCallback<AccountInfoBean?>() {
        public override fun onError(dismissible: Dismissible) {
            taskGroup.handleError(dismissible)
        }

        public override fun onNext(userInfoBean: AccountInfoBean?) {
            LogUtil.logDebug("$TAG --- tradeAccountInfo --- onNext --- ${userInfoBean?.code} time:${System.currentTimeMillis() - startTime}")
            if ("200" != userInfoBean?.code) {
                ReportLogger.reportFailure(NumberUtil.orDefault(userInfoBean?.code, "-1"), "account funds", startTime)
                // State 5 is current, so the retry calls requestUserInfo.
                scheduleRetry()
                return
            }
            val credit = userInfoBean.data?.credit
            val balance = userInfoBean.data?.balance
            // Free margin is only logged. The stored values are balance, credit and margin.
            val freeMargin = userInfoBean.data?.marginavailable
            ReportLogger.logSuccess("credit:$credit  balance:$balance  free margin:$freeMargin", "account funds", startTime)

            SpManager.setLeverageTrade(NumberUtil.orDefault(userInfoBean.data?.leverage, "1"))
            ShareDataManager.apply {
                // Missing balance, credit and margin are stored as 0.0.
                getAccountInfoValue().balance = balance ?: 0.0
                getAccountInfoValue().credit = credit ?: 0.0
                getAccountInfoValue().margin = userInfoBean.data?.marginused ?: 0.0
                getAccountInfoValue().marginCall = NumberUtil.orDefault(userInfoBean.data?.marginCall, "80")
                getAccountInfoValue().marginStopOut = NumberUtil.orDefault(userInfoBean.data?.marginStopOut, "50")
                UserSession.setCurrency(userInfoBean.data?.currency)
            }
            ShareDataManager.updateAccountInfo()

            // finishInit runs before "account_info_success", so the state is already 0 and
            // "application_end" has already been posted when that event fires.
            finishInit()
            EventBusManager.getInstance().sendEvent("account_info_success")
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            LogUtil.logDebug(TAG + " --- tradeAccountInfo --- onError")
            ReportLogger.reportFailure("-1", "account funds", startTime)
            scheduleRetry()
        }
    }
}
