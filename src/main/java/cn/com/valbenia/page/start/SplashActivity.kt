/*
 * Shows a splash screen, then decides which screen comes next. Setup stores a default language if
 * none is saved and starts a fallback coroutine that opens the next screen after
 * HttpUrl.splashCountDown. initData then requests an event image sized to the screen ratio; a
 * successful response replaces that coroutine with one that plays the frame animation before
 * moving on. A deep link caught through Firebase Dynamic Links in initListener lets
 * openNextActivity choose a calendar screen, a URL push page or the main screen, and the main
 * screen may be preceded by a theme dialog. launchJob is shared by these paths and is cancelled
 * where another path takes over.
 */
package cn.com.valbenia.page.start

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.LanguageSPUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.SelectThemeDialog
import cn.com.valbenia.home.activity.CalendarActivity
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.home.bean.push.PushTitle
import cn.com.valbenia.home.bean.push.PushUrl
import cn.com.valbenia.page.html.HtmlActivity
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity() {
    /**
     * When true, initData skips the image request and moves on at once.
     */
    var isSwitchAccount = false
    /**
     * Set only by the dynamic-link success listener, trimmed; null leads openNextActivity to the
     * main screen.
     */
    var deepLinkString: String? = null
    /**
     * Assigned in initParam and reassigned in onNext; the cancel calls in onNext and
     * startMainActivity rely on initParam having run first.
     */
    private lateinit var launchJob: Job // 控制协程中的倒计时任务
    /**
     * Lazy so ivAnim's background is read only after setContentView; the cast assumes the layout
     * gives it an AnimationDrawable.
     */
    val countDown by lazy {
        ivAnim.background as AnimationDrawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Missing extras or a missing key both give false.
        isSwitchAccount = extras?.getBoolean("isSwitchAccount") ?: false
        setContentView(R.layout.activity_splash)

    }

    override fun initParam() {
        super.initParam()
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val systemCurrentLocal = LanguageSPUtil.getInstance(context).getSystemCurrentLocal()

        // -1 means no language saved yet, so the system locale is mapped only on that first run.
        // For example "fr_FR" starts with "fr" and saves 3, while any prefix not listed saves 1.
        if (LanguageSPUtil.getInstance(VauApplication.appContext).getSelectLanguage() == -1) {
            val locale = systemCurrentLocal.toString()
            LanguageSPUtil.getInstance(VauApplication.appContext).saveLanguage(when {
                locale.startsWith("th") -> 2
                locale.startsWith("zh") -> 0
                locale.startsWith("fr") -> 3
                locale.startsWith("ja") -> 4
                locale.startsWith("it") -> 5
                locale.startsWith("in") -> 6
                locale.startsWith("vi") -> 7
                else -> 1
            })
        }

        //协程控制  设置新的协程作业(延迟一定时间后，打开下一个页面)
        launchJob = lifecycleScope.launch(Dispatchers.Main) {
            // Fallback timer: if the image request never answers, the next screen still opens
            // after this delay.
            delay(HttpUrl.splashCountDown)
            openNextActivity()
        }

    }


    override fun initData() {
        super.initData()

        VauApplication.mApplication?.dataServerTime()
        VauApplication.mApplication?.mt4Login()

        if (isSwitchAccount) {
            openNextActivity()
            return
        }

        //屏幕宽高比例
        val scale = ScreenUtil.getScreenHeight(VauApplication.appContext)
            .toFloat() / ScreenUtil.getScreenWidth(VauApplication.appContext)

        // Height divided by width. For example 2340/1080 ≈ 2.17 gives 4 and 1920/1080 ≈ 1.78 gives
        // 2, while 3 needs a ratio of exactly 2, such as 2160/1080.
        val fitModel = when {
            scale < 2 -> 2 // < 2
            scale == 2f -> 3 // = 2
            else -> 4 // > 2
        }

        // Request body for the event image query; imgType is always 0.
        var map = HashMap<String, Any>()
        map["imgType"] = 0
        map["fitModel"] = fitModel//适配模式
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().mainEventImgQuery(map),
            object : BaseObserver<HomeEventImgBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    // The subscription is handed to rxManager rather than kept here.
                    rxManager.add(d)
                }

                override fun onNext(dataBean: HomeEventImgBean?) {
                    // Any response stops the fallback timer, so navigation from here on comes from
                    // this callback or the new job below.
                    launchJob.cancel()
                    // A null bean or any other result code goes straight to the next screen.
                    if ("00000000" != dataBean?.resultCode) {
                        openNextActivity()
                        return
                    }

                    Glide.with(context).load(dataBean.data.obj.imgUrl).into(mImageView)
                    // The image acts as a skip button only when a URL was returned.
                    if (!dataBean.data.obj.imgUrl.isNullOrEmpty()) {
                        mImageView.setOnClickListener {
                            if (countDown.isRunning) countDown.stop()
                            launchJob.cancel()
                            openNextActivity()
                        }
                    }
                    //协程控制 服务器返回数据、倒计时
                    launchJob = lifecycleScope.launch(Dispatchers.Main) {
                        countDown.start()
                        delay(HttpUrl.splashCountDown)
                        openNextActivity()
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request moves on immediately instead of waiting for the timer.
                    openNextActivity()
                }

            })

    }

    override fun initListener() {
        super.initListener()
        ivAnim.setOnClickListener {
            if (countDown.isRunning) countDown.stop()
            openNextActivity()
        }

        // Asynchronous lookup; the listeners are bound to this activity, so they are dropped once
        // it stops.
        val dynamicLink = Firebase.dynamicLinks.getDynamicLink(intent)
        dynamicLink.addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->

            // Get deep link from result (may be null if no link is found)
            var deepLink: Uri? = null

            // A null result means the app was not opened from a dynamic link, so deepLinkString
            // stays null.
            if (pendingDynamicLinkData != null) {
                ToastUtils.showToast(Gson().toJson(pendingDynamicLinkData))
                deepLink = pendingDynamicLinkData.link
            }
            if (deepLink != null) {
                deepLinkString = deepLink.toString().trim()
            }
        }
            .addOnFailureListener(this) { }


    }

    internal fun openNextActivity() {


        if (deepLinkString != null && deepLinkString?.contains("https://Home/", true) == false) {
            if (TextUtils.equals(
                    deepLinkString,
                    "https://economic_calendar/"
                )
            ) {
                openActivity(CalendarActivity::class.java)
            } else {
                var pushBean = PushBean()
                pushBean.openType = "url"
                pushBean.titles = PushTitle("", "", "", "")
                pushBean.urls = PushUrl(
                    deepLinkString,
                    deepLinkString,
                    deepLinkString,
                    deepLinkString,
                    deepLinkString,
                    deepLinkString,
                )
                OpenStartUtils.openActivity(this, pushBean)
            }

        } else {
            startMainActivity()
        }


    }

    /**
     * Resuming with a captured link heads for the main screen, for example when returning from a
     * page opened for that link.
     */
    override fun onResume() {
        super.onResume()
        if (deepLinkString != null) {
            startMainActivity()
        }

    }

    /**
     * The theme flag defaults to true, so the dialog shows on first run. The flag is saved as
     * false right after the dialog shows, so when dismissal calls this method again it takes the
     * else branch to MainActivity. The timer is cancelled first so it cannot navigate while the
     * dialog is open.
     */
    private fun startMainActivity() {
        if (SPUtil.getData(
                VauApplication.appContext,
                "first_start_theme", true
            ) as Boolean
        ) {
            this.launchJob.cancel()
            SelectThemeDialog(
                this,
                object : SelectThemeDialog.OnButtonClickListener {
                    override fun onConfirm() {
                    }

                    override fun onDismiss() {
                        startMainActivity()
                    }
                }
            ).show()
            SPUtil.saveData(context, "first_start_theme", false)
        } else {
            openActivity(MainActivity::class.java)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initParam.
        EventBus.getDefault().unregister(this)
        if (countDown.isRunning) countDown.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Opens HtmlActivity with the URL saved under "af_dl_url" (empty if none), then closes the
        // splash.
        if (tag == "main_goto_html_page") {
            openActivity(HtmlActivity::class.java, Bundle().apply {
                putInt("tradeType", -2)
                putString("url", SPUtil.getData(context, "af_dl_url", "") as String)
            })
            finish()
        }

    }

}
