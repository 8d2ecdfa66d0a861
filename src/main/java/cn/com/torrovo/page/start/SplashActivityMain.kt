/*
 * Base splash screen that reads the launch intent's links, records diagnostics and performance
 * traces, then routes to the welcome, main or link-specific screen. onCreate turns intent data
 * into appLinkType and stored values, and it starts an asynchronous Firebase dynamic-link lookup
 * that later fills dynamicLink. onAppConnected starts app initialisation, then runs
 * navigateToNextScreen at once when switching account, or posts it after splashDelay on the
 * main-thread handler. navigateToNextScreen checks the push payload first, then dynamicLink, and
 * falls back to navigateToMain. The skip button and onDestroy cancel the posted runnable, and
 * hasNavigated blocks a second navigation once the application reports itself launched.
 */
package cn.com.torrovo.page.start

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import cn.com.torrovo.MainActivity
import cn.com.torrovo.common.application.InitHelper
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.valbenia.home.bean.push.PushTitle
import cn.com.valbenia.home.bean.push.PushUrl
import cn.com.valbenia.home.activity.EconomicCalendarActivity
import cn.com.torrovo.util.opt.PerfTraceUtil
import unnamed.ActivitySplashBinding
import cn.com.valbenia.common.utils.ActivityManagerUtil
import unnamed.AppConfig
import unnamed.AppLifecycleHelper
import unnamed.ConfigPreloader
import unnamed.DeviceInfo
import unnamed.FirebaseTraceUtil
import unnamed.ImageLoaderUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import unnamed.SdkInitializer
import unnamed.SignalReportData
import unnamed.SignalReportUtil
import unnamed.SiteConfig
import unnamed.StatusBarUtil
import unnamed.TimeUtil
import unnamed.UserSession
import cn.com.valbenia.common.utils.ifNull
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * splash ui activity
 */
open class SplashActivityMain<VB : ActivitySplashBinding, VM : SplashViewModel> : BaseMvvmActivity<VB, VM>() {
    private val fcmTypeLazy = lazy { intent.getStringExtra("fcm_type") ?: "" }
    private val pushParamLazy = lazy { intent.extras?.getSerializable("fcm_data_p") as PushParam? }
    /**
     * One Runnable instance is created and reused so that removeCallbacks in the skip handler and
     * onDestroy matches the exact object posted in onAppConnected.
     */
    private val navigateRunnableLazy = lazy { Runnable { navigateToNextScreen() } }
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val handler by handlerLazy

    private val fcmType by fcmTypeLazy
    val pushParam by pushParamLazy
    val navigateRunnable by navigateRunnableLazy
    /**
     * Milliseconds between app connection and automatic navigation when not switching account.
     */
    val splashDelay = 2000L
    /**
     * Filled asynchronously by onTokenResult; stays null until the Firebase success listener
     * delivers a link.
     */
    var dynamicLink: String? = null
    /**
     * Read from the "isSwitchAccount" extra in onCreate; when true it removes the delay and
     * bypasses the welcome screen.
     */
    var isSwitchAccount = false
    /**
     * Consulted only when VauApplication.isAppLaunched() is true.
     */
    var hasNavigated = false
    /**
     * -1 means no recognised app link. onCreate sets 1 to 5, 7 or 8 from the intent URL, and
     * navigateToMain forwards the value as "app_link_type".
     */
    var appLinkType: Int = -1

    /**
     * Only when the style follows the system (default true), it stores 1 for dark mode and 0 for
     * light.
     */
    fun saveDeviceState() {
        if (SpManager.isStyleFollowSystem(true)) {
            SpManager.setStyleState(if (DeviceInfo.INSTANCE.isDarkMode()) 1 else 0)
        }
    }

    /**
     * A null linkData leaves dynamicLink unchanged. If linkData carries no link, dynamicLink
     * becomes null; otherwise it becomes the trimmed link string.
     */
    private fun onTokenResult(linkData: PendingDynamicLinkData?) {
        linkData?.let {
            val deepLink: Uri? = linkData.link
            dynamicLink = deepLink?.toString()?.trim()
        }
    }

    /**
     * Failures to fetch the dynamic link are ignored
     *
     * @param e Exception describing the failure
     */
    private fun onTokenFailure(e: Exception?) {
    }

    /**
     * Chooses the destination in priority order: push payload, then dynamic link, then
     * navigateToMain. The hasNavigated check applies only after the application counts as
     * launched.
     */
    fun navigateToNextScreen() {
        if (VauApplication.isAppLaunched()) {
            if (hasNavigated) return
            hasNavigated = true
        }
        if (pushParam != null) {
            openPageWithBundle(MainActivity::class.java, Bundle().apply {
                putString("fcm_type", fcmType)
                putSerializable("fcm_data_p", pushParam ?: PushParam())
            })

            finish()
        } else {
            if (dynamicLink != null && !dynamicLink!!.contains("https://Home", true)) {
                // TextUtils.equals is an exact, case-sensitive match; this branch opens the
                // calendar without finishing the splash.
                if (TextUtils.equals(dynamicLink, "https://economic_calendar/")) {
                    openPage(EconomicCalendarActivity::class.java)
                } else if (dynamicLink?.contains("http://Trade_", true) == true
                    || dynamicLink?.contains("http://TopTrader", true) == true
                    || dynamicLink?.contains("http://Open_Live", true) == true
                    || dynamicLink?.contains("http://Deposit", true) == true
                    || dynamicLink?.contains("http://Coupon", true) == true
                    || dynamicLink?.contains("https://Trade_", true) == true
                    || dynamicLink?.contains("https://TopTrader", true) == true
                    || dynamicLink?.contains("https://Open_Live", true) == true
                    || dynamicLink?.contains("https://Deposit", true) == true
                    || dynamicLink?.contains("https://Coupon", true) == true
                    || dynamicLink?.contains("https://Livestream", true) == true
                    || dynamicLink?.contains("https://promo", true) == true
                    || dynamicLink?.contains("https://discover", true) == true
                    || dynamicLink?.contains("https://copytrading", true) == true
                    || dynamicLink?.contains("https://login", true) == true
                    || dynamicLink?.contains("Trade_", true) == true
                ) {
                    // Any existing MainActivity is finished before a new one is opened that
                    // carries the link under "dynamic_links".
                    ActivityManagerUtil.getInstance().finishActivity(MainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("dynamic_links", dynamicLink)
                    if (isSwitchAccount) {
                        // Only the presence of this key is set; its value is an empty string.
                        bundle.putString("is_switch_account", "")
                    }

                    openPageWithBundle(MainActivity::class.java, bundle)
                    finish()
                } else {
                    // Remaining links are wrapped as a "url" PushBean with empty titles and the
                    // same link in all six url slots, then handed to OpenStartUtils; the splash is
                    // not finished here.
                    val pushBean = PushBean()
                    pushBean.openType = "url"
                    pushBean.titles = PushTitle("", "", "", "")
                    val link = dynamicLink
                    pushBean.urls = PushUrl(link, link, link, link, link, link)
                    OpenStartUtils.openActivity(this, pushBean)
                }
            } else {
                navigateToMain()
            }
        }
    }

    /**
     * Closes the AppCreate-to-SplashCreate trace segment and opens the SplashCreate-to-SplashFirst
     * segment, both tied to the launch intent.
     */
    fun beginStartTrace() {
        PerfTraceUtil.stopTrace(
            PerfTraceUtil.StartTrace.Perf_v6_Start_AppCreate_SplashCreate, getIntent()
        )
        PerfTraceUtil.startTrace(
            PerfTraceUtil.StartTrace.Perf_v6_Start_SplashCreate_SplashFirst,
            getIntent()
        )
    }

    /**
     * On the first launch, unless switching account, shows WelcomeActivity. Otherwise it closes
     * any MainActivity already in the stack and opens a fresh one with the trace flag and
     * appLinkType.
     */
    fun navigateToMain() {
        if (SpManager.isAppStartFirst(true) && !isSwitchAccount) {
            openPage(WelcomeActivity::class.java)
            finish()
        } else {

            // Walks a copy of the activity stack, and finishActivity is called for each
            // MainActivity instance found.
            ActivityManagerUtil.getInstance().activityStack.toList().forEach {
                when (it) {
                    is MainActivity -> {
                        ActivityManagerUtil.getInstance().finishActivity(MainActivity::class.java)
                    }
                }
            }

            PerfTraceUtil.stopTrace(
                PerfTraceUtil.StartTrace.Perf_v6_Start_SplashFirst_StartMain,
                getIntent()
            )
            PerfTraceUtil.startTrace(
                PerfTraceUtil.StartTrace.Perf_v6_Start_StartMain_MainCreate,
                getIntent()
            )

            val bundle = Bundle()
            // The trace flag key is stored as both key and value, so MainActivity's intent carries
            // the flag forward.
            if (PerfTraceUtil.hasTraceFlag(getIntent())) {
                bundle.putString(
                    PerfTraceUtil.getTraceFlagKey(),
                    PerfTraceUtil.getTraceFlagKey()
                )
            }
            bundle.putInt("app_link_type", appLinkType)
            openPageWithBundle(MainActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * The window and status bar are set up before super.onCreate, and the start trace begins after
     * it. The rest parses the intent link, stores referral data and requests the Firebase dynamic
     * link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace =
            FirebaseTraceUtil.startTrace("Method->SplashActivity_onCreate")
        val window = window
        StatusBarUtil.initWindow(window)
        StatusBarUtil.setStatusBarTextDark(window, true)
        super.onCreate(savedInstanceState)
        beginStartTrace()
        StatusBarUtil.applyWindow(window)

        // Gives PerfTraceUtil the decor view and the two trace segments on either side of the
        // first drawn frame.
        PerfTraceUtil.traceFirstFrame(
            window.decorView,
            PerfTraceUtil.StartTrace.Perf_v6_Start_SplashCreate_SplashFirst,
            PerfTraceUtil.StartTrace.Perf_v6_Start_SplashFirst_StartMain,
            intent
        )
        ConfigPreloader.preload()
        SdkInitializer.init()
        isSwitchAccount = intent.extras?.getBoolean("isSwitchAccount", false) ?: false
        // Registers this activity in the ActivityManagerUtil stack that the navigation methods
        // inspect.
        ActivityManagerUtil.getInstance()
            .addActivity(this)

        // For a logged-in user, a signal report is sent with the epoch-millisecond timestamp, a
        // formatted local time, device details and the account id.
        if (UserSession.isLoggedIn()) {
            val signalReportUtil = SignalReportUtil.getInstance()
            val data = SignalReportData()
            data.setTimestamp(System.currentTimeMillis().toString())
            data.setDateTime(TimeUtil.formatCurrentTime("dd/MM/yyyy HH:mm:ss"))
            val zoneOffSet = DeviceInfo.getTimezoneOffsetHours()
            // A positive offset gets an explicit plus sign: 8 gives "time zone:+8", -5 gives "time
            // zone:-5" and 0 gives "time zone:0".
            data.setDeviceInfo("model:" + DeviceInfo.getModel() + "  os:" + DeviceInfo.getOsVersion() + "  versions:" + DeviceInfo.getAppVersionName() + "  time zone:" + (if (zoneOffSet > 0) "+" else "") + zoneOffSet)
            data.setAccountId(UserSession.getAccountId())
            signalReportUtil.report(data)
        }

        val deepLink = intent?.data
        // App links count only when the URL starts with the configured deep-link host; anything
        // else, including a missing link, goes to the share-link branch.
        if (!TextUtils.isEmpty(deepLink?.toString())
            && deepLink != null
            && deepLink.toString()
                .startsWith(AppConfig.current.getDeepLinkHost())
        ) {
            val linkPath = deepLink.toString()
            // The first match wins: "Open_Live" gives 1 and "Deposit" gives 2. H5 paths give 3, 4
            // or 5 only when neither earlier word appears.
            if (linkPath.contains("Open_Live")) {
                appLinkType = 1
            } else if (linkPath.contains("Deposit")) {
                appLinkType = 2
            } else if (linkPath.contains("h5/app/H5")) {
                if (linkPath.contains("link=")) {
                    SpManager.setUrlH5(
                        linkPath.split("link=").getOrNull(1).ifNull()
                    )
                    appLinkType = 3
                } else if (linkPath.contains("Coupon")) {
                    appLinkType = 4
                } else if (linkPath.contains("TopTrader")) {
                    appLinkType = 5
                }
            }
        } else {
            for (shareLink in SiteConfig.LinkConfig.shareLinks) {
                // Calling toString on a null deepLink gives "null", so a missing link is compared
                // as that text. The null checks below guard the query reads.
                if (deepLink.toString()
                        .startsWith(shareLink)
                ) {
                    if (deepLink != null) {
                        val linkQuery = deepLink.getQueryParameter("deep_link_value")
                        if (linkQuery != null && linkQuery.isNotEmpty()) {
                            // deep_link_value holds "|"-separated entries. contains plus drop
                            // strips the first 5, 6 or 9 characters, so "code-ABC|platform-2"
                            // stores invite code "ABC" and opening type "2" and sets appLinkType
                            // 7. A later code or mt4id entry overwrites an earlier one.
                            val infos =
                                linkQuery.split("|")
                            infos.forEach { info ->
                                if (info.isNotEmpty()) {
                                    if (info.contains("code-")) {
                                        appLinkType = 7
                                        SpManager.setInviteCodeRegister(info.drop(5))
                                    } else if (info.contains("mt4id-")) {
                                        appLinkType = 7
                                        SpManager.setInviteCodeRegister(
                                            info.drop(6)
                                        )
                                    } else if (info.contains("platform-")) {
                                        appLinkType = 7
                                        SpManager.setRecommendOpeningType(info.drop(9))
                                    }
                                }
                            }
                        }
                    }

                    if (deepLink != null) {
                        val linkPlatform = deepLink.getQueryParameter("deep_link_sub1")
                        // Needs a logged-in user and an "spid-" entry in deep_link_sub1; "spid-77"
                        // stores signal source "77" and sets appLinkType 8.
                        if (linkPlatform != null && UserSession.isLoggedIn() && linkPlatform.contains("spid-")) {
                            appLinkType = 8
                            SpManager.setIdSignalSource(linkPlatform.drop(5))
                        }
                    }
                    // Only the first share link that matches is processed.
                    break
                }
            }
        }

        // Runs for every link regardless of the branches above. The first "|" entry containing
        // "rs-" is stored without its first three characters, so "code-A|rs-42" stores "42".
        if (deepLink != null) {
            val resourceCode = deepLink.getQueryParameter("deep_link_value")
                ?.split("|")?.firstOrNull { it.contains("rs-") }
            if (resourceCode != null && resourceCode.contains("rs-")) {
                SpManager.setResourceCodeRegister(resourceCode.drop(3))
            }
        }

        // The lookup is asynchronous and its listeners are bound to this activity, so dynamicLink
        // may arrive after the navigation delay has started or never arrive at all.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(
                this
            ) { linkData: PendingDynamicLinkData? ->
                onTokenResult(linkData)
            }
            .addOnFailureListener(this) { e: Exception? ->
                onTokenFailure(e)
            }
        saveDeviceState()
        AppLifecycleHelper.instance.start()
        trace.stop()
    }

    override fun onDestroy() {
        // Removes the pending navigation so it cannot run after this activity is destroyed.
        handler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When a dynamic link has been stored by the time the activity resumes, navigateToMain
        // runs directly, bypassing the link routing in navigateToNextScreen.
        if (dynamicLink != null) {
            navigateToMain()
        }
    }

    /**
     * InitHelper.initialize runs only before the application counts as launched, while
     * InitHelper.start runs on every connection.
     */
    override fun onAppConnected() {
        super.onAppConnected()
        PerfTraceUtil.markTrace(
            PerfTraceUtil.StartTrace.Perf_v6_InitHelper_Start_Connected
        )
        if (!VauApplication.isAppLaunched()) {
            InitHelper.initialize()
        }
        InitHelper.start()
        if (isSwitchAccount) {
            navigateToNextScreen()
        } else {
            handler.postDelayed(navigateRunnable, splashDelay)
        }
    }

    override fun initListener() {
        super.initListener()
        // Skipping cancels the delayed navigation so it does not fire a second time, then
        // navigates at once.
        viewBinding.skipButton.setOnClickListener {
            handler.removeCallbacks(navigateRunnable)
            navigateToNextScreen()
            finish()
        }
    }

    /**
     * A non-blank stored URL shows the static image. Otherwise the animated view is shown and
     * started if its drawable is an AnimatedVectorDrawable.
     */
    override fun initView() {
        val imagUrl = SpManager.getAppStartUpImageUrl("")
        if (!imagUrl.isBlank()) {
            viewBinding.ivSplashAnim.visibility = View.GONE
            ImageLoaderUtil.loadImage(viewBinding.ivSplash, imagUrl, viewBinding.ivSplash, DiskCacheStrategy.DATA)
        } else {
            viewBinding.ivSplashAnim.visibility = View.VISIBLE
            val lottieDrawable = viewBinding.ivSplashAnim.drawable
            if (lottieDrawable is AnimatedVectorDrawable) {
                lottieDrawable.start()
            }
        }
        viewBinding.skipButton.visibility = View.VISIBLE
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // Adds the translucent status bar flag to the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
