/*
 * Application class that, in the app's main process only, starts storage, analytics, push,
 * attribution, domain and offline H5 services. It ties foreground-only work, such as a receiver
 * that refreshes market status each minute, to the app's foreground and background switches. The
 * companion holds process-wide state: the application context set in attachBaseContext, the
 * running instance and two flags read elsewhere. Refresh header and footer creators are registered
 * as soon as the object is constructed, before onCreate. It also carries account calls to the
 * trade and copy-trading servers, which fill TradeDataUtils' shared lists and announce each result
 * as an EventBus string event.
 */
package cn.com.torrovo.common.application

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.opt.PerfOptimizer
import cn.com.torrovo.util.opt.PerfTraceUtil
import cn.com.torrovo.util.widget.webview.offline.info.BisInfo
import cn.com.valbenia.common.StFollowOrderData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.bean.ServerTimeData
import cn.com.valbenia.page.deposit.utils.AliyunPsuhUtils
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URI
import unnamed.AppContextProvider
import unnamed.AppStateHolder
import unnamed.AppUrlConfig
import unnamed.ArrayUtils
import unnamed.BisConfigurator
import unnamed.BisSwitch
import unnamed.BisUrlResolver
import unnamed.CrashReporter
import unnamed.DeepLinkHandler
import unnamed.DeviceInfo
import unnamed.DomainCheckCallback
import unnamed.DomainReportConfig
import unnamed.ErrorHandlerRegistry
import unnamed.EventBusHelper
import unnamed.EventBusManager
import unnamed.FeatureToggle
import unnamed.HeartbeatScheduler
import unnamed.ChartMetrics
import unnamed.MemoryManager
import unnamed.PageTracker
import unnamed.RefreshConfig
import unnamed.RewriteMode
import unnamed.SdkInitializer
import unnamed.SensorsAnalyticsManager
import unnamed.ServiceInitializer
import unnamed.ServiceRegistry
import unnamed.ShareDataManager
import unnamed.TrackingConsent
import unnamed.TrackingHelper
import unnamed.UserSession
import unnamed.ViewUtils

/**
 * 应用Application入口，负责初始化三方SDK、服务和全局配置。
 *
 * 注意：
 * - 所有初始化逻辑仅在主进程（packageName == processName）中执行
 * - onLowMemory：释放内存管理器资源
 */
class VauApplication : Application() {

    /**
     * appContext is set in every process by attachBaseContext, while mApplication and
     * websocketParallel are assigned only in the main process, because onCreate returns early
     * elsewhere.
     */
    companion object AppContextHolder {
        var appContext: Context? = null

        /**
         * Throws a NullPointerException when read before attachBaseContext has run, since
         * appContext is force-unwrapped.
         */
        val context: Context
            get() = appContext!!

        /** This holder, as the newer code reaches it (`contextHolder.get()` is the application context). */
        val contextHolder: AppContextHolder
            get() = this

        /**
         * Returns the same context as the context property, for callers that want a function.
         */
        fun get(): Context = context

        /** The running application, set in onCreate (V's screens reach its members through it). */
        var mApplication: VauApplication? = null
        /**
         * Written once in onCreate from the feature toggle, after FeatureToggle.init has run;
         * reads before that see false.
         */
        private var websocketParallel = false

        fun isWebsocketParallel(): Boolean = websocketParallel

        /**
         * A one-way flag: setAppLaunched only turns it on, and nothing here resets it for the life
         * of the process.
         */
        private var appLaunched = false

        /**
         * True once the start-up data has been requested for this process (InitHelper).
         */
        fun isAppLaunched(): Boolean = appLaunched

        fun setAppLaunched() {
            appLaunched = true
        }

        /**
         * Checks the debuggable flag of the application info; with no context yet the flags count
         * as 0 and the result is false.
         */
        fun isDebugMode(): Boolean =
            ((appContext?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * The stack trace prints at once on the calling thread, while the crash report is posted
         * to the main looper, so logError runs on the main thread whichever thread called this.
         */
        fun reportError(e: Throwable) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                logError(e)
            }
        }

        fun logError(e: Throwable) {
            CrashReporter.log(e)
        }


        /**
         * Reads the AF_STORE meta-data value, or an empty string when it is absent, into
         * SpManager's channel type. It returns false, so when used as an idle handler it is
         * removed after one run; only a missing package is caught here.
         */
        fun saveStoreCode(application: VauApplication): Boolean {
            try {
                val appInfo: ApplicationInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                val value = appInfo.metaData.getString("AF_STORE") ?: ""
                SpManager.setChannelType(value)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return false
        }
    }

    //setDefaultRefreshHeaderCreator全局设置默认头部
    init {
        // These global creators are set in the instance initialiser, so they are in place before
        // any SmartRefreshLayout is built, in every process. Each header gets primary colours
        // chosen by DeviceInfo.isFirstLaunch and a height of 60.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            RefreshConfig.initHeader(context)
            layout.setPrimaryColorsId(if (DeviceInfo.isFirstLaunch()) R.color.cebffffff else R.color.c1e1e1e)
            layout.setHeaderHeight(60f)
            return@setDefaultRefreshHeaderCreator HytechClassicHeader(context)
        }
        // The footer uses a light or dark sync icon and accent colour, chosen by the same
        // first-launch check, with the scaling spinner style.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            RefreshConfig.initFooter(context)
            return@setDefaultRefreshFooterCreator ClassicsFooter(context).setProgressResource(if (DeviceInfo.isFirstLaunch()) R.drawable.stat_notify_sync else R.drawable.stat_notify_sync_dark).setTextSizeTitle(14f).setDrawableMarginRight(8f).setDrawableSize(12f).setAccentColorId(if (DeviceInfo.isFirstLaunch()) R.color.c731e1e1e else R.color.c61ffffff).setSpinnerStyle(SpinnerStyle.Scale)
        }
    }

    override fun attachBaseContext(base: Context?) {
        //避免appContext为空
        appContext = base
        // After super, baseContext is the wrapped context, so appContext is switched to it; the
        // earlier assignment only covers reads made while the context is being wrapped.
        super.attachBaseContext(ViewUtils.wrapContext(base))
        appContext = baseContext
    }

    /**
     * On API 28 through 33 only, uses reflection to set the current ActivityThread's
     * mHiddenApiWarningShown field to true. Each reflective step is in its own try, so a failure
     * is only printed and start-up continues.
     */
    fun disableHiddenApiWarning() {
        // 仅在 Android 9 到 Android 13 上执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            try {
                // 反射获取 PackageParser.Package 的构造方法，如果存在的话
                val packageParser = Class.forName("android.content.pm.PackageParser\$Package")
                val declaredConstructor = packageParser.getDeclaredConstructor(String::class.java)
                declaredConstructor.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // 获取 ActivityThread 类型
                val activityThread = Class.forName("android.app.ActivityThread")
                // 获取 currentActivityThread 方法
                val methodCurrentActivityThread = activityThread.getDeclaredMethod("currentActivityThread").apply {
                    isAccessible = true
                }
                // 获取当前的 ActivityThread 实例，静态方法无需传入参数
                val currentActivityThreadInstance = methodCurrentActivityThread.invoke(null)

                // 获取 mHiddenApiWarningShown 字段
                val mHiddenApiWarningShownField = activityThread.getDeclaredField("mHiddenApiWarningShown").apply {
                    isAccessible = true
                }
                // 设置 mHiddenApiWarningShown 为 true
                mHiddenApiWarningShownField.setBoolean(currentActivityThreadInstance, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scans the running processes for the given pid and returns null when the list is unavailable
     * or has no match. onCreate treats null as not the main process and so skips all
     * initialisation.
     */
    fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    /**
     * Configures Adjust for the production environment with logging suppressed, and only then
     * registers the lifecycle tracker, so resume and pause are reported to an SDK that has already
     * been created.
     */
    fun initAdjust() {
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        config.setLogLevel(LogLevel.SUPRESS)

        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /** Tells Adjust each activity resume and pause, as its SDK needs once onCreate has run. */
    private class ActivityLifecycleTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) = Adjust.onResume()
        override fun onActivityPaused(activity: Activity) = Adjust.onPause()
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * When attach returns null, nothing is started. The task is posted from the main thread, so it
     * runs only after the current onCreate call has finished.
     */
    fun initOptimizer() {
        val optimizer = PerfOptimizer.attach(this) ?: return
        optimizer.start(this)
        Handler(Looper.getMainLooper()).post(PerfOptimizer.Task(optimizer))
    }

    /**
     * Three callbacks are registered with the same foreground monitor: AppStatus, the anonymous
     * one below and a PageTracker.
     */
    fun registerLifecycleCallbacks() {
        //监听App前后台
        AppForegroundMonitor.from(this).register(AppStatus)
        AppForegroundMonitor.from(this).register(object : AppForegroundMonitor.Callback {
            override fun onForeground() {
                //实时监听系统时间变化广播
                val intentFilter = IntentFilter()
                intentFilter.addAction(Intent.ACTION_TIME_TICK)
                intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
                // The receiver is registered here and unregistered in onBackground, so this
                // pairing relies on the monitor alternating foreground and background calls.
                registerReceiver(mTimeUpdateReceiver, intentFilter)
                EventBusManager.getInstance().sendEvent("app_on_resume")
                // For example, with product groups loaded and initState at -1, the start-up init
                // is run again; with no groups, or any other initState, only the market-close
                // status is refreshed.
                if (ShareDataManager.productGroups.size == 0 || AppInitializer.initState != -1) {
                    //前台更新休市状态
                    ShareDataManager.updateMarketCloseStatus()
                } else {
                    AppInitializer.restartInit()
                }
                EventBusHelper.getInstance().start()
                if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                    AppStateHolder.setState(1)
                }
            }

            override fun onBackground() {
                // Undoes the registration made in onForeground, which must have come first.
                unregisterReceiver(mTimeUpdateReceiver)
                EventBusManager.getInstance().sendEvent("app_on_pause")
                EventBusHelper.getInstance().stop()
            }
        })
        //页面埋点SDK
        val pageCollector = PageTracker()
        AppForegroundMonitor.from(this).register(pageCollector)
    }

    /**
     * The domain reporting config is set up only for logged-out users; the domain update schedule
     * and the foreground domain check are set up in every case.
     */
    fun initDomainServices() {
        if (!UserSession.isLoggedIn()) {
            DomainReportConfig.init()
        }
        DomainManager.scheduleDomainUpdate()
        AppForegroundMonitor.from(this).register(DomainCheckCallback())
    }

    fun registerIdleHandler() {
        val application = this
        // The idle handler runs when the main queue first goes idle. Because saveStoreCode returns
        // false, it is removed after that single run, which keeps the meta-data read off the
        // start-up path.
        Looper.myQueue().addIdleHandler {
            saveStoreCode(application)
        }
    }

    fun setupErrorHandler() {
        // Every error passed to the registry goes through reportError, which prints it and logs it
        // on the main thread.
        ErrorHandlerRegistry.setHandler { e ->
            reportError(e)
        }
    }

    /**
     * Skipped entirely when BisSwitch is off; otherwise registers one offline entry for the
     * current H5 host under "/h5/feature" with history-style rewriting.
     */
    fun initH5Offline() {
        if (!BisSwitch.isEnabled()) return
        val config = BisConfigurator.Builder()
        AppUrlConfig.getCurrentH5Url()
        // A malformed URL makes the URI constructor throw, and runCatching turns that into an
        // empty host.
        val host = runCatching { URI(AppUrlConfig.getCurrentH5Url()).host }.getOrDefault("")
        config.setInfos(
            ArrayUtils.toList(
                BisInfo(
                    host, "feature", "/h5/feature", "0",
                    0,
                    BisUrlResolver(), null,
                    RewriteMode.HISTORY
                )
            )
        )
        BisConfigurator.init(this, config)
    }

    /**
     * Only ACTION_TIME_TICK, which the system sends each minute, leads to work. A null action
     * returns at once, and ACTION_TIME_CHANGED matches no branch. Each tick starts a fresh IO
     * coroutine for the market-close update.
     */
    val mTimeUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action ?: return) {
                Intent.ACTION_TIME_TICK -> CoroutineScope(Dispatchers.IO).launch {
                    // 实时更新休市状态
                    ShareDataManager.updateMarketCloseStatus()
                }
            }
        }
    }

    /**
     * Everything after the process check runs only in the main process. mApplication is set, and
     * MMKV is initialised, before any SDK or service below is started.
     */
    override fun onCreate() {
        super.onCreate()
        // 仅在主进程初始化
        val currentProcName = getProcessName(this, android.os.Process.myPid())
        // A null process name also fails this check, so nothing below runs.
        if (packageName != currentProcName) return
        mApplication = this
        MMKV.initialize(appContext)
        // === V6 启动路径性能采样开始 ===
        PerfTraceUtil.trace(PerfTraceUtil.StartTrace.Perf_v6_Start_AppCreate_TradeFirst)
        PerfTraceUtil.trace(PerfTraceUtil.StartTrace.Perf_v6_Start_AppCreate_SplashCreate)
        ViewUtils.setup(this)
        disableHiddenApiWarning()
        registerLifecycleCallbacks()
        // 初始化app上下文
        AppContextProvider.setAppContext(this)
        // 初始化服务注册表
        ServiceRegistry.getInstance().init(this)
        // SDK 统一初始化入口
        SdkInitializer.init(this)

        aliyunPsuhUtils = AliyunPsuhUtils().also { it.initCloudChannel(this) }
        // 初始化神策分析
        SensorsAnalyticsManager.INSTANCE.initAnalytics(this)
        // 初始化AppsFlyer
        DeepLinkHandler.initAppsFlyer(this)
        initAdjust()
        //fcm初始化，获取token
        TrackingHelper.fetchFcmToken()
        //请求Domains
        AppUrlConfig.refreshUrlsFromServer()
        //Google提供的GAID服务
        try {
            // The advertising id is read and stored on an IO coroutine, and consent is set only
            // after the id has been saved.
            CoroutineScope(Dispatchers.IO).launch {
                //保存当前GAID
                SpManager.setGoogleAdvertisingId(DeviceInfo.getAdvertisingId())
                TrackingConsent.setConsent(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        registerIdleHandler()
        //初始化功能开关
        FeatureToggle.init()
        
        setupErrorHandler()

        // 启动服务
        ServiceInitializer.start(this)
        
        //H5离线资源
        initH5Offline()
        
        ChartMetrics.init(this)

        // 获取websocket_parallel功能开关
        websocketParallel = FeatureToggle.isEnabled("opt_productlist_websocket_parallel")
        if (websocketParallel) {
            AppInitializer.restartInit()
        }

        initOptimizer()

        // 域名服务：上报配置 + 最新域名池 + 前台恢复时域名检查
        initDomainServices()
        
        // 全局心跳调度器
        HeartbeatScheduler.start(60)
    }

    // ================= V's account calls (trade server, through RetrofitHelper) =================

    /** Aliyun push of the V screens: channel opened in onCreate, login/exit tags set by them. */
    var aliyunPsuhUtils: AliyunPsuhUtils? = null

    /** Set on sign-in: true when the account manager is opened straight after a login. */
    var isFirstLoginSt = false
        /**
         * Outside this class, it can only be written through setIsFirstLoginSt.
         */
        private set

    fun setIsFirstLoginSt(isFirstLoginSt: Boolean) {
        this.isFirstLoginSt = isFirstLoginSt
    }

    /**
     * Wraps the JSON as a string under "data": {"login":"1"} is sent as
     * {"data":"{\"login\":\"1\"}"}.
     */
    private fun jsonBody(innerMap: JsonObject): RequestBody {
        val param = JsonObject()
        param.addProperty("data", innerMap.toString())
        return RequestBody.create("application/json".toMediaTypeOrNull(), param.toString())
    }

    /** Server time: keeps local time minus server time as the offset the app's clocks use. */
    fun dataServerTime() {
        // Sends an empty parameter map.
        HttpUtils.loadData(RetrofitHelper.getHttpService().dataServerTime(HashMap()), object : BaseObserver<ServerTimeData>() {
            override fun onHandleSubscribe(d: Disposable?) {}

            override fun onNext(bean: ServerTimeData?) {
                // A missing or non-numeric st leaves the previous offset unchanged. For example, a
                // local time of 1,000,500 ms and a server time of 1,000,000 ms give an offset of
                // 500.
                val st = bean?.data?.obj?.st?.toLongOrNull() ?: return
                AppStateHolder.setServerTimeOffset(System.currentTimeMillis() - st)
            }
        })
    }

    /** Logs the bound MT4 account into the trade server, keeps its token and loads its orders. */
    fun mt4Login() {
        val userBean = DbManager.getInstance().userInfo
        // No request is made without an account code or when mt4State is "4"; null fields below
        // are sent as empty strings.
        if (userBean.accountCd.isNullOrEmpty() || "4" == userBean.mt4State) return
        val innerMap = JsonObject()
        innerMap.addProperty("login", userBean.accountCd ?: "")
        innerMap.addProperty("serverId", userBean.serverId ?: "")
        innerMap.addProperty("password", userBean.mt4PWD ?: "")
        innerMap.addProperty("token", userBean.loginToken ?: "")
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(jsonBody(innerMap)), object : BaseObserver<BindMT4Bean>() {
            override fun onHandleSubscribe(d: Disposable?) {}

            override fun onNext(baseBean: BindMT4Bean?) {
                // Only code 200 continues. The token, or an empty string if it is absent, is
                // written to the user record and saved, then the order list is loaded, so
                // tradeRecords runs here only after a successful login.
                if (baseBean == null || baseBean.code != 200) return
                userBean.mt4Token = baseBean.obj?.token ?: ""
                DbManager.getInstance().dao.update(userBean)
                tradeRecords()
            }
        })
    }

    /** The account's open orders into TradeDataUtils.shareOrderList, then "refresh_order_data". */
    fun tradeRecords() {
        val userInfoBean = DbManager.getInstance().userInfo
        val innerMap = HashMap<String, String>()
        innerMap["serverId"] = userInfoBean.serverId ?: ""
        innerMap["type"] = "1"
        innerMap["login"] = userInfoBean.accountCd ?: ""
        val param = JsonObject()
        // Builds the same "data"-wrapped shape as jsonBody, from a Gson-serialised map; type is
        // fixed at "1".
        param.addProperty("data", Gson().toJson(innerMap))
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), param.toString())
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrderPositionList(body), object : BaseObserver<TradeRecordsData>() {
            override fun onHandleSubscribe(d: Disposable?) {}

            override fun onNext(baseBean: TradeRecordsData?) {
                // A null or non-200 answer empties the shared order list and posts the error
                // event, just as a transport error does in onError.
                if (baseBean == null || baseBean.code != 200) {
                    TradeDataUtils.getInstance().shareOrderList.clear()
                    EventBus.getDefault().post("refresh_order_data_error")
                    return
                }
                val ordersList = baseBean.obj
                // 产品精度赋值
                for (orderItem in ordersList) {
                    // Orders whose symbol is not in symbolList keep the server's values. Matching
                    // orders take digits, pips, stop level, prices and minimum volume from the
                    // symbol, with a non-numeric stop level or minimum volume becoming 0.
                    val symbolItem = TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol == orderItem.symbol } ?: continue
                    orderItem.digits = symbolItem.digits
                    orderItem.pips = symbolItem.pips.toDouble()
                    orderItem.stopslevel = symbolItem.stopslevel.toFloatOrNull() ?: 0f
                    orderItem.bid = symbolItem.bid
                    orderItem.ask = symbolItem.ask
                    orderItem.minvolume = symbolItem.minvolume.toFloatOrNull() ?: 0f
                }
                // The account's orders and the shared list are replaced before the refresh event
                // is posted, and the account figures are recalculated last.
                TradeDataUtils.getInstance().shareAccountBean().orders = ordersList
                TradeDataUtils.getInstance().shareOrderList.clear()
                TradeDataUtils.getInstance().shareOrderList.addAll(ordersList)
                EventBus.getDefault().post("refresh_order_data")
                TradeDataUtils.getInstance().updateAccountInfo()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                TradeDataUtils.getInstance().shareOrderList.clear()
                EventBus.getDefault().post("refresh_order_data_error")
            }
        })
    }

    /**
     * The copy-trading account's followed signals into TradeDataUtils.stShareFollowOrderList, then
     * "refresh_order_data_follower" (also on failure, so a pull-to-refresh stops). With
     * clearOnError a failed answer empties the list.
     */
    fun stAccountListFollowerDetail(clearOnError: Boolean) {
        // A missing account id is sent as an empty string.
        val accountId = DbManager.getInstance().stAccountInfo.accountId ?: ""
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountListFollowerDetail(accountId), object : BaseObserver<StFollowOrderData>() {
            override fun onHandleSubscribe(d: Disposable?) {}

            override fun onNext(bean: StFollowOrderData?) {
                // The code is compared as the string "200". On success the list is replaced, with
                // null data treated as empty; otherwise the list is kept unless clearOnError is
                // set.
                if (bean?.code == "200") {
                    TradeDataUtils.getInstance().stShareFollowOrderList.clear()
                    TradeDataUtils.getInstance().stShareFollowOrderList.addAll(bean.data ?: emptyList())
                } else if (clearOnError) {
                    TradeDataUtils.getInstance().stShareFollowOrderList.clear()
                }
                EventBus.getDefault().post("refresh_order_data_follower")
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (clearOnError) TradeDataUtils.getInstance().stShareFollowOrderList.clear()
                EventBus.getDefault().post("refresh_order_data_follower")
            }
        })
    }

    /**
     * The copy-trading account's figures (account/acc-margin) into TradeDataUtils' stShareAccountBean, which the
     * copy forms read for what is available and the drawer shows; then onDone.
     */
    fun stAccountAccMargin(onDone: () -> Unit) {
        val st = DbManager.getInstance().stAccountInfo
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountAccMargin(st.stToken ?: ""), object : BaseObserver<cn.com.valbenia.common.StAccMarginData>() {
            override fun onHandleSubscribe(d: Disposable?) {}

            override fun onNext(bean: cn.com.valbenia.common.StAccMarginData?) {
                // Only the entry whose accountId matches the stored account is used. With no match
                // or no answer the figures stay as they were and onDone is not called; onError is
                // not overridden, so a failed request does not call it either.
                val margin = bean?.data?.firstOrNull { it?.accountId == st.accountId } ?: return
                TradeDataUtils.getInstance().stShareAccountBean.apply {
                    // Each figure that is missing or non-numeric becomes 0.0.
                    balance = margin.balance?.toDoubleOrNull() ?: 0.0
                    equity = margin.equity?.toDoubleOrNull() ?: 0.0
                    freeMargin = margin.freeMargin?.toDoubleOrNull() ?: 0.0
                    credit = margin.credit?.toDoubleOrNull() ?: 0.0
                    profit = margin.profit?.toDoubleOrNull() ?: 0.0
                    marginLevel = margin.marginLevel?.toDoubleOrNull() ?: 0.0
                }
                onDone()
            }
        })
    }

    /**
     * The memory manager releases its resources before the platform handler runs.
     */
    override fun onLowMemory() {
        MemoryManager.getInstance().release()
        super.onLowMemory()
    }
    
}
