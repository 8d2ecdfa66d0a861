/*
 * Shows in-app web pages and PDF documents in one screen, picking what to load from the launch
 * extras. parseIntentExtras must run before setupWebView and loadContentByType, because both read
 * the flags and tradeType it sets. loadContentByType turns tradeType into a URL, and
 * loadUrlWithParams adds session and device query parameters before loading it. The page talks
 * back through the vfx_android bridge and the view model's event flow, while bus events push
 * results into the page as JavaScript calls. Navigation to other hosts is sent to outside apps,
 * PDF links switch to the PDF view, and an unknown load error can move the app to another H5
 * domain once per screen.
 */
package cn.com.torrovo.page.html

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.base.activity.BaseActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.domain.data.DomainH5Type

import com.google.gson.JsonObject

import java.io.IOException
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull

import unnamed.Analytics
import unnamed.AppUrlConfig
import unnamed.ApiCallback
import unnamed.ApiService
import cn.com.valbenia.databinding.ActivityHtmlBinding
import unnamed.CollectionUtils
import unnamed.DeviceInfo
import unnamed.DomainReportConfig
import unnamed.DomainReporter
import unnamed.ErrorInfo
import unnamed.EventBusManager
import unnamed.FileDownloadListener
import unnamed.FitPolicy
import unnamed.DefaultScrollHandle
import unnamed.IpAddressUtil
import unnamed.LocaleManager
import unnamed.LogUtil
import unnamed.PageVisibilityReporter
import unnamed.RequestHelper
import unnamed.ThemeColorUtil
import unnamed.UserSession
import unnamed.WebViewHelper
import unnamed.WebViewSnapshots
import unnamed.DomainSwitchCounter
import unnamed.NetworkUtils
import unnamed.OnPdfLoadListener
import unnamed.OnPdfDrawListener
import unnamed.OnPdfPageErrorListener
import unnamed.OnPdfRenderListener
import unnamed.OnPdfErrorListener
import unnamed.ifNull

class HtmlActivity : BaseActivity(), OnPdfRenderListener, OnPdfLoadListener, OnPdfDrawListener, OnPdfErrorListener, OnPdfPageErrorListener {

    /**
     * Title written to the header bar by loadUrlWithParams, and sent as the payment method in the
     * deposit back-button analytics event.
     */
    private var pageTitle: String = ""

    /**
     * When true, back does not return from the PDF view to the web view; onBackPressed falls
     * through to the web history or finish.
     */
    private var isPdfOnly = false

    /**
     * When non-empty, each loadContentByType call posts it through submitRuleAgreement.
     */
    private var ruleId: String = ""
    /**
     * The value "deposit" swaps the loading dialog for the progress-driven loading view and lifts
     * the host restriction in shouldOverrideUrlLoading.
     */
    var from: String = ""
        private set

    /**
     * Cleared by the "html_hide_title_bar" event, after which back always finishes the screen.
     */
    private var isTitleBarShown: Boolean = true
    /**
     * One-shot latch: switchDomainOnFailure clears it at the end of its first call, so later
     * failures on this screen do nothing.
     */
    private var canSwitchDomain: Boolean = true

    /**
     * Single-Uri callback; onActivityResult hands it data.data, or null, and then clears it.
     */
    private var uploadCallback: ValueCallback<Uri?>? = null
    /**
     * Set by onShowFileChooser and cleared after one result, so each chooser request gets exactly
     * one answer.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Selects a branch in loadContentByType; a missing extra gives 0, which matches no branch and
     * loads an empty base URL with parameters.
     */
    private var tradeType = 0
    /**
     * Any non-zero value replaces the header's back icon with the close icon.
     */
    private var leftResourceType = 0

    private var extras: Bundle? = null

    /**
     * Set by "switch_account" and consumed once in doUpdateVisitedHistory to clear the history.
     */
    private var isAccountSwitched: Boolean = false

    /**
     * When false, back finishes at once instead of walking the web history.
     */
    private var isNeedBack: Boolean = true
    private var isNeedFresh: Boolean = true
    private var isNeedCS: Boolean = false
    private var isNeedRightClose: Boolean = false
    /**
     * Lets back still work after a /noTitle/ URL hid the header.
     */
    private var isNoTitleCanBack: Boolean = false
    private var isNoTitle: Boolean = false
    private var isProgress: Boolean = false

    private var createdTime: Long = 0
    /**
     * Stamped in onPageFinished each time a main-frame load completes.
     */
    var pageFinishedTime: Long = 0

    /**
     * First accessed in onCreate by setContentView, so every later use shares that inflated view
     * tree.
     */
    val mBinding by lazy { ActivityHtmlBinding.inflate(layoutInflater) }

    private val tracker = HtmlTracker()

    /**
     * The same instance is given to HtmlJsBridge, so calls from the page and the event flow
     * collected in initListeners go through one model.
     */
    private val mViewModel: NewHtmlViewModel by viewModels()

    val iconColor by lazy {
        ThemeColorUtil.getAttrColor(this,R.attr.icon1Cs)
    }

    /**
     * Set up on the web view in setupWebView; resetWebViewHelper releases it.
     */
    private val webViewHelper = WebViewHelper(this)


    /**
     * 打开图片/文件选择
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000)
    }

    /**
     * 加载pdf地址
     */
    private fun loadPdfUrl(htmlUrl: String) {
        // The views are switched before the download so onBackPressed already sees the PDF view as
        // visible.
        mBinding.webView.visibility = View.GONE
        mBinding.pdfView.visibility = View.VISIBLE
        // The stream is opened on a plain thread because Android forbids network I/O on the main
        // thread; only the hand-off to the view runs on the UI thread.
        Thread {
            try {
                val stream = URL(htmlUrl).openStream()
                runOnUiThread { loadPdfStream(stream) }
            } catch (e: IOException) {
                e.printStackTrace()
                // On an I/O failure only the dialog is hidden; the PDF view stays visible and
                // empty.
                runOnUiThread { hideProgressUnlessDeposit() }
            }
        }.start()
    }

    /**
     * 加载pdf数据流
     */
    private fun loadPdfStream(stream: InputStream) {
        // Runs on the UI thread with an already opened stream; the activity itself is passed five
        // times into the chain.
        mBinding.pdfView.t(stream)
            .f(true)
            .u(false)
            .e(true)
            .b(0)
            .l(this)
            .k(this)
            .m(this)
            .n(this)
            .j(this)
            .c(false)
            .r(null).s(null).d(true)
            .t(0)
            .a(false).g(DefaultScrollHandle(mBinding.pdfView)).o(FitPolicy.WIDTH)
            .q(true)
            .p(false)
            .i(false).h()
    }

    /**
     * 隐藏加载框
     */
    fun hideProgressUnlessDeposit() {
        // Deposit pages show the loading view driven by onProgressChanged instead, so the dialog
        // is skipped for them.
        if ("deposit" != from) {
            hideLoading()
        }
    }

    /**
     * 显示加载框
     */
    fun showLoadingUnlessDeposit() {
        if ("deposit" != from) {
            showLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(@NotNull data: DataEvent) {
        // Each tag forwards a native result into the page by loading a javascript: URL, with the
        // JsonObject's text as the argument, e.g. retrieve2FAResetStatus({"isSuccess":true}).
        when (data.tag) {
            "notice_h5_sumsub_result" -> {
                val param = JsonObject().apply {
                    // The cast throws ClassCastException if data is a non-null value that is not a
                    // Boolean.
                    addProperty("isSuccess", data.data as Boolean?)
                }
                mBinding.webView.loadUrl("javascript:retrieveSumsubStatus($param)")
            }

            "tfa_reset_success" -> {
                val param = JsonObject().apply {
                    // Comparing with true turns null or any non-Boolean payload into false.
                    addProperty("isSuccess", data.data == true)
                }
                mBinding.webView.loadUrl("javascript:retrieve2FAResetStatus($param)")
            }

            "tfa_bind_success" -> {
                val param = JsonObject().apply {
                    addProperty("isSuccess", data.data == true)
                }
                mBinding.webView.loadUrl("javascript:retrieve2FASettingStatus($param)")
            }

            "tfa_verify_success" -> {
                val param = JsonObject().apply {
                    // The payload is cast to String, so it must be a String or null.
                    addProperty("code", data.data as String?)
                    addProperty("appVersion", DeviceInfo.getAppVersionName())
                    addProperty("isSuccess", true)
                }
                mBinding.webView.loadUrl("javascript:retrieve2FAVerificationStatus($param)")
            }

            "tfa_verify_back" -> {
                mBinding.webView.loadUrl("javascript:retrieve2FAVerificationBack()")
            }
        }
    }

    /**
     * 忽略JS返回结果
     */
    private fun ignoreJsResult(value: String) {
    }

    /**
     * JS回调
     */
    fun callJsFunction(methodName: String, params: Map<String, Any>? = null) {
        // 构建包含所有参数的JSON对象，调用一次JavaScript
        val js = if (params != null) {
            // Booleans and numbers keep their JSON types and everything else becomes a string;
            // e.g. mapOf("a" to 1, "b" to true) gives window.vfx_android.name({"a":1,"b":true}).
            val paramsJson = JsonObject().also { json ->
                params.forEach { (key, value) ->
                    when (value) {
                        is Boolean -> json.addProperty(key, value)
                        is Number -> json.addProperty(key, value)
                        is CharSequence -> json.addProperty(key, value as String)
                        // 其他类型转换为字符串
                        else -> json.addProperty(key, value.toString())
                    }
                }
            }
            "window.vfx_android.$methodName($paramsJson)"
        } else {
            "window.vfx_android.$methodName()"
        }

        // Logs the whole script, parameter values included.
        LogUtil.w(js)
        // evaluateJavascript needs a result callback; the value the page returns is dropped.
        mBinding.webView.evaluateJavascript(js) { this.ignoreJsResult(it) }
    }

    override fun parseIntentExtras() {
        super.parseIntentExtras()

        // Registration here is matched by the unregister call in onDestroy.
        EventBusManager.getDefault().register(this)

        extras = intent.extras
        // getInt returns 0 for a missing key, so the elvis fallback only applies when there are no
        // extras at all.
        tradeType = extras?.getInt("tradeType") ?: 0
        leftResourceType = extras?.getInt("leftResourceType") ?: 0

        isPdfOnly = extras?.getBoolean("isPDFOnly", false).ifNull(false)

        isNeedBack = extras?.getBoolean("isNeedBack", true) ?: true
        isNeedFresh = extras?.getBoolean("isNeedFresh", true) ?: true
        isProgress = extras?.getBoolean("isProgress", false) ?: false
        isNeedCS = extras?.getBoolean("isNeedCS", false) ?: false
        isNeedRightClose = extras?.getBoolean("isNeedRightClose", false) ?: false

        isNoTitleCanBack = extras?.getBoolean("isNoTitleCanBack", false) ?: false

        // Reads intent.extras again rather than the cached extras; both come from the same intent.
        ruleId = intent?.extras?.getString("ruleId") ?: ""

        from = intent?.extras?.getString("from") ?: ""

    }

    override fun setupWebView() {
        super.setupWebView()

        mBinding.webView.setBackgroundColor(ThemeColorUtil.getColor(this,R.attr.mainLayoutBg))

        // Only the initial state is set here; onProgressChanged then shows and hides the bar while
        // the flag is on.
        if (isProgress) {
            mBinding.progressBar.visibility = View.VISIBLE
        }

        // Close icon visibility follows isNeedRightClose and the other end icon follows isNeedCS.
        mBinding.headerBar.setEndIcon1Resource(R.drawable.draw_bitmap2_close16x16_c731e1e1e_c61ffffff)
            .setEndIconTint(iconColor)
            .setEndIcon1Visible(isNeedRightClose)
            .setEndIconVisible(isNeedCS)

        if (leftResourceType != 0) {
            mBinding.headerBar.setStartBackIconResource(R.drawable.draw_bitmap2_close16x16_c731e1e1e_c61ffffff)
        }

        // Deposit pages log the tap with pageTitle before the shared back logic in onBackPressed
        // runs.
        mBinding.headerBar.setStartBackIconClickListener {
            if ("deposit" == from) {
                val params = mapOf("Payment_method" to pageTitle)
                Analytics.logEvent("deposit_lvl3_return_button_click", params)
            }
            onBackPressed()
        }.setEndIconClickListener {
            if (isNeedFresh) {
                showLoadingUnlessDeposit()
                // Whichever of the two views is on screen gets refreshed.
                if (mBinding.webView.visibility == View.VISIBLE) {
                    mBinding.webView.reload()
                } else {
                    mBinding.pdfView.K()
                }

            } else if (isNeedCS) {
                openActivity(HelpCenterActivity::class.java)
            }

        }.setEndIcon1ClickListener {
            finish()
        }

        mBinding.webView.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            textZoom = 100
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // Together with onCreateWindow below, this makes window.open create an overlay web
            // view instead of being ignored.
            setSupportMultipleWindows(true)
            userAgentString = WebSettings.getDefaultUserAgent(this@HtmlActivity) + "/pu_android"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewHelper.setup(mBinding.webView)
        }

        // The bridge name must match the window.vfx_android object used by callJsFunction.
        mBinding.webView.addJavascriptInterface(HtmlJsBridge(this, mViewModel, tracker), "vfx_android")

        mBinding.webView.settings.apply {
            allowFileAccess = true
            // File URLs may load local files but may not read other files or other origins from
            // script.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setJavaScriptCanOpenWindowsAutomatically(true)
        }

        mBinding.webView.setWebViewClient(object : WebViewClient() {

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The failure is also counted as LOAD_FAIL against the view's current URL.
                handler?.cancel() //不处理错误，直接关闭（导致页面显示空白）
                super.onReceivedSslError(view, handler, error)
                tracker.track(HtmlTracker.JsSource.LOAD_FAIL, url = view?.url)
            }

            // Always returns true, so the WebView never navigates on its own; every allowed URL is
            // loaded again through view.loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    showLoadingUnlessDeposit()
                    if (!TextUtils.isEmpty(url) && url!!.contains(".pdf")) {
                        loadPdfUrl(url)
                    } else if (url!!.contains("item.m.jd.com") || url.contains("play.google.com") || url.startsWith("scheme://") || url.startsWith(
                            "market://"
                        ) || "deposit" != from && url.toUri().host !in listOf(extras?.getString("url"), AppUrlConfig.currentH5Url,
                            AppUrlConfig.currentNonTradeUrl).map { it.orEmpty().toUri().host }
                    ) {
                        // Other sites open in the browser, away from this page's bridge: only the
                        // page opened here and the app's own pages load in this view. A deposit
                        // page goes through its gateway's and card issuer's sites here.
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        // The page itself does not change after the hand-off.
                        startActivity(intent)
                    } else {
                        // A followed link brings the web view back if a PDF was on screen.
                        if (mBinding.webView.visibility == View.GONE) {
                            mBinding.webView.visibility = View.VISIBLE
                            mBinding.pdfView.visibility = View.GONE
                        }
                        view?.loadUrl(url)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    hideProgressUnlessDeposit()
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtil.w("onReceivedError: ${error?.description} ${error?.errorCode}")
                // Only ERROR_UNKNOWN triggers a domain switch. On current Android this callback
                // also fires for failed sub-resources, and the URL passed on is the page's, not
                // the failed request's.
                if (error != null && error.errorCode == WebViewClient.ERROR_UNKNOWN) {
                    switchDomainOnFailure(view?.url)
                }
                tracker.track(
                    HtmlTracker.JsSource.LOAD_FAIL,
                    url = view?.url
                )
            }

            // The clear happens in this callback so the entries loaded before an account switch
            // are dropped and back cannot return to them.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                if (isAccountSwitched) {
                    isAccountSwitched = false
                    view?.clearHistory()
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                pageFinishedTime = System.currentTimeMillis()

                // Called on every finished page, so the dialog shown by shouldOverrideUrlLoading
                // is hidden here.
                hideProgressUnlessDeposit()

                tracker.track(HtmlTracker.JsSource.LOAD_SUCCESS, url = url)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                tracker.track(HtmlTracker.JsSource.LOAD_FAIL, url = view?.url)
            }
        })

        mBinding.webView.setWebChromeClient(object : WebChromeClient() {

            // Does nothing unless isProgress is set; 100 hides the bar and any other value shows
            // it again, so one load may toggle it several times.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                if (isProgress) {
                    mBinding.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        mBinding.progressBar.visibility = View.GONE
                        if ("deposit" == from) {
                            hideLoadingView()
                        }
                    } else {
                        mBinding.progressBar.visibility = View.VISIBLE
                        if ("deposit" == from) {
                            showLoadingView()
                        }
                    }
                }
            }

            // Builds a child web view for window.open and adds it to the current view's parent,
            // with layout params tied to the header bar and web view ids.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                LogUtil.info("onCreateWindow")
                // Only JavaScript is enabled on the child; it gets none of the main view's other
                // settings and no vfx_android bridge.
                val newWebView: WebView = WebView(this@HtmlActivity).apply {
                    settings.apply {
                        javaScriptEnabled = true
                    }
                }


                // Shown even for deposit pages, and hidden by the child's onPageFinished.
                showLoading()

                newWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        hideLoading()
                    }
                }

                newWebView.webChromeClient = object : WebChromeClient() {
                    // Closing from script removes the child from its parent and destroys it.
                    override fun onCloseWindow(window: WebView?) {
                        super.onCloseWindow(window)
                        (window?.parent as? ViewGroup)?.removeView(window)
                        window?.destroy()
                    }
                }

                val constraintLayoutParams =
                    ConstraintLayout.b(0, 0).apply {
                        j = mBinding.headerBar.id
                        t = mBinding.webView.id
                        v = mBinding.webView.id
                        l = mBinding.webView.id
                    }

                (view?.parent as? ViewGroup)?.addView(newWebView, constraintLayoutParams)


                (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView
                resultMsg?.sendToTarget()

                // True tells the engine a window was created.
                return true
            }

            override fun onCloseWindow(view: WebView?) {
                super.onCloseWindow(view)
                LogUtil.info("onCloseWindow")
            }

            /**
             * 判断input
             */
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true commits this screen to calling the callback once, with null on
                // cancel, or the WebView will not open another chooser.
                fileChooserCallback = filePathCallback
                openFileChooser()
                return true
            }
        })


        // The override of onBackPressed below never calls super, so routing the dispatcher to it
        // does not loop back here.
        this@HtmlActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@HtmlActivity.onBackPressed()
            }
        })

    }

    /**
     * Public so callers outside this class can release the helper.
     */
    fun resetWebViewHelper() {
        webViewHelper.release()
    }

    override fun initListeners() {
        super.initListeners()
        mBinding.webView.setDownloadListener(FileDownloadListener(this))

        mBinding.webView.setOnLongClickListener(View.OnLongClickListener {
            //添加return true出来之后就可以禁掉长按事件了
            return@OnLongClickListener true
        })

        // Observe events from ViewModel
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the screen is started, and collectLatest
            // cancels a handler still running when the next event arrives.
            mViewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest { event ->
                    if (event is DataEvent) {
                        when (event.tag) {
                            "html_ib_url" -> {
                                // This is the answer to getIbpUrl from the tradeType 25 branch;
                                // the URL then gets the usual query parameters.
                                loadUrlWithParams(event.data.toString())
                            }

                            "html_control_loading" -> {
                                // Only Boolean true shows the dialog; any other payload hides it.
                                if (event.data == true) {
                                    showLoading()

                                    if (mViewModel.isNeedProgress) {
                                        mBinding.progressBar.visibility = View.VISIBLE
                                    }

                                } else {
                                    hideLoading()

                                    if (mViewModel.isNeedProgress) {
                                        mBinding.progressBar.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else {
                        // Any event that is not a DataEvent just hides the dialog.
                        hideLoading()
                    }
                }
        }
    }

    /**
     * Also called again by "switch_account", so the rule agreement is posted again and the branch
     * below is rebuilt from the current session.
     */
    override fun loadContentByType() {
        super.loadContentByType()

        showLoadingUnlessDeposit()

        if (ruleId.isNotEmpty()) {
            submitRuleAgreement()
        }

        val token = UserSession.getToken()

        var url = ""
        // Negative types load and return early with no query parameters; the other types set url,
        // and some set pageTitle, then fall through to the PDF test and loadUrlWithParams.
        when (tradeType) {
            -1 -> {
                mBinding.headerBar.setTitleText(extras?.getString("title") ?: getString(R.string.app_name))
                // Here the "url" extra holds HTML text, not an address; it is Base64 encoded for
                // loadData, and the tracker records the encoded text.
                val html = Base64.encodeToString(
                    (extras?.getString("url") ?: "url-1=null").toByteArray(Charsets.UTF_8),
                    Base64.DEFAULT
                )
                mBinding.webView.loadData(
                    html,
                    "text/html; charset=utf-8",
                    "base64"
                )
                tracker.recordUrl(html)
                tracker.track(HtmlTracker.JsSource.OPEN_PAGE, url = html)
                return
            }

            -2 -> {
                mBinding.headerBar.setTitleText(extras?.getString("title") ?: getString(R.string.app_name))
                // Loaded as given, without loadUrlWithParams, so no session parameters are added.
                mBinding.webView.loadUrl(extras?.getString("url") ?: "url-1=null")
                tracker.recordUrl(extras?.getString("url") ?: "url-1=null")
                tracker.track(
                    HtmlTracker.JsSource.OPEN_PAGE,
                    url = extras?.getString("url") ?: "url-1=null"
                )
                return
            }

            -3 -> {
                mBinding.headerBar.setTitleText(extras?.getString("title") ?: getString(R.string.app_name))
                isPdfOnly = true
                url = extras?.getString("url") ?: "url-1=null"
                loadPdfUrl(url)
                return
            }

            1 -> {
                pageTitle = getString(R.string.announcements)
                // A missing id turns into the text null at the end of the path through Kotlin
                // string building.
                url =
                    AppUrlConfig.currentH5Url + "h5/feature/noTitle/notice/" + extras?.getString("id")
            }

            3 -> {
                // With no url extra the empty string still reaches loadUrlWithParams.
                url = extras?.getString("url") ?: ""
                pageTitle = extras?.getString("title") ?: getString(R.string.app_name)
            }

            4 -> {
                pageTitle = getString(R.string.newsletter)
                url =
                    AppUrlConfig.currentH5Url + "h5/feature/noTitle/newsletter/" + extras?.getString(
                        "id"
                    )
            }

            7 -> {
                url = AppUrlConfig.currentH5Url + "h5/feature/commandOrder/index"
            }

            9 -> {
                pageTitle = extras?.getString("title") ?: getString(R.string.app_name)
                url = AppUrlConfig.currentH5Url + "h5/feature/support/regPro"
            }

            11 -> {
                pageTitle = getString(R.string.market_analysis)
                url =
                    AppUrlConfig.currentH5Url + "h5/feature/noTitle/analysis/" + extras?.getString(
                        "id"
                    )
            }

            12 -> {
                pageTitle = getString(R.string.about_us)
                url = AppUrlConfig.currentH5Url + "h5/feature/support/productIntro"
            }

            13 -> {
                pageTitle = getString(R.string.privacy_policy)
                url = AppUrlConfig.currentH5Url + "h5/feature/support/privacyClause"
            }

            14 -> {
                pageTitle = getString(R.string.disclaimer)
                url = AppUrlConfig.currentH5Url + "h5/feature/support/disclaimer"
            }

            15 -> {
                mBinding.headerBar.setTitleText(getString(R.string.privacy_policy))
                isPdfOnly = true
                // A fixed address sent straight to the PDF loader, so the suffix test below never
                // runs for it.
                url = "https://www.trading-partner.example/company/legal/legal-document/privacypolicy/"
                loadPdfUrl(url)
                return
            }

            16 -> {
                pageTitle = getString(R.string.terms_and_conditions)
                url = AppUrlConfig.currentH5Url + "h5/feature/support/copyTrading"
            }

            17 -> {
                // The token already in the query makes loadUrlWithParams skip its own token=
                // parameter.
                mBinding.headerBar.visibility = View.GONE
                url =
                    AppUrlConfig.currentH5Url + "h5/feature/noTitle/socialTradingAccount/copyTrading?token=$token"
            }

            20 -> {
                val id = extras?.getString("id")
                pageTitle = getString(R.string.market_analysis)
                url = AppUrlConfig.currentH5Url + "h5/feature/noTitle/fxStreet/$id"
            }

            21 -> {
                url = AppUrlConfig.currentH5Url + "h5/feature/noTitle/pro/index"
            }

            22 -> {
                pageTitle = getString(R.string.copy_trading)
                url = AppUrlConfig.currentH5Url + "web/h5/active/socialTrading/index.html"
            }

            23 -> {
                // lang=, theme= and token= are already present, so loadUrlWithParams does not add
                // them again; userID= does not match the case-sensitive userId= test, so userId is
                // still added.
                url =
                    AppUrlConfig.currentH5Url + "web/h5/active/bank_channel_auth/financialWorkInformation.html?from=deposit" +
                            "&token=" + UserSession.getToken() + "&userID=" + UserSession.getUserId() +
                            "&lang=" + LocaleManager.getLanguageCode() + "&theme=" + SpManager.getStyleState(
                        0
                    )
            }

            24 -> {
                pageTitle = getString(R.string.more_illustrations)
                url = AppUrlConfig.currentH5Url + "h5/feature/socialTrading/profitSharingCalculation"
            }

            25 -> { // IB
                // The URL comes back later as the "html_ib_url" event; turning isNeedBack off
                // makes back finish the screen at once.
                pageTitle = "IB"
                isNeedBack = false
                showLoading()
                mViewModel.getIbpUrl()
                return
            }
        }

        // Only these two spellings of the suffix go to the PDF view; a query after .pdf makes this
        // test fail.
        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
            loadPdfUrl(url)
        } else {
            loadUrlWithParams(url)
        }
    }

    /**
     * Returns the final URL after loading it. Each parameter is appended as "&key=value", and each
     * conditional one only when its key is not already present.
     */
    fun loadUrlWithParams(url: String): String {
        val token = UserSession.getToken()
        var newUrl = url

        if (!newUrl.contains("?")) {
            newUrl += "?"
        }
        newUrl += "&appsflyerid=${SpManager.getAppsflyerId()}"
        newUrl = if (newUrl.contains("?&appsflyerid")) newUrl.replace("?&appsflyerid", "?appsflyerid") else newUrl
        newUrl += "&promoteId=${SpManager.getPromoteId()}"
        newUrl += "&uuid=${DeviceInfo.getOrCreateUuid()}"

        // These are plain substring tests, so any key ending in the same text counts as present,
        // e.g. an existing xtoken= also satisfies the token= test.
        if (!newUrl.contains("lang=")) newUrl += "&lang=${LocaleManager.getLanguageCode()}"
        if (!newUrl.contains("timeZone=")) newUrl += "&timeZone=${DeviceInfo.getTimezoneOffsetHours()}"
        if (!newUrl.contains("zone=")) newUrl += "&zone=${DeviceInfo.getTimezoneOffsetHours()}"
        if (!newUrl.contains("appVersion=")) newUrl += "&appVersion=${DeviceInfo.getAppVersionName()}"
        if (!newUrl.contains("device=")) newUrl += "&device=android"
        if (!newUrl.contains("theme=")) newUrl += "&theme=${SpManager.getStyleState(0)}"
        if (!newUrl.contains("ip=")) newUrl += "&ip=${IpAddressUtil.getIpAddress(this)}"

        // Session values are added only for a logged-in user.
        if (UserSession.isLoggedIn()) {
            if (!newUrl.contains("token=")) newUrl += "&token=$token"
            if (!newUrl.contains("xtoken=")) newUrl += "&xtoken=${UserSession.getXToken()}"
            if (!newUrl.contains("userToken=")) newUrl += "&userToken=$token"
            if (!newUrl.contains("userAccount=")) newUrl += "&userAccount=${UserSession.getAccount()}"
            if (!newUrl.contains("mt4=")) newUrl += "&mt4=${UserSession.getAccount()}"
            if (!newUrl.contains("userId=")) newUrl += "&userId=${UserSession.getUserId()}"
            if (!newUrl.contains("userid=")) newUrl += "&userid=${UserSession.getUserId()}"
            if (!newUrl.contains("stUserId=")) newUrl += "&stUserId=${UserSession.getStUserId()}"
            if (!newUrl.contains("type=")) newUrl += "&type=${SpManager.getSuperviseNum("")}"
            if (!newUrl.contains("sign=")) newUrl += "&sign=${mViewModel.getSign()}"
            if (!newUrl.contains("sign=")) newUrl += "&sign=${mViewModel.getSign()}"
            if (!newUrl.contains("crmUserId=")) newUrl += "&crmUserId=${SpManager.getCrmUserId()}"
        }

        // isNoTitle then makes back do nothing unless isNoTitleCanBack was passed in.
        if (newUrl.contains("/noTitle/")) {
            mBinding.headerBar.visibility = View.GONE
            isNoTitle = true
        }

        // The title is set on every call, so an empty pageTitle clears it.
        mBinding.headerBar.setTitleText(pageTitle)

        if (newUrl.contains("h5/active/invite")) {
            mBinding.headerBar.setVisibility(View.GONE)
            isNoTitle = true
        }

        // 只记录不含参数的地址，避免 token 写入日志
        LogUtil.w("HTML >>${newUrl.substringBefore("?")}")
        mBinding.webView.loadUrl(newUrl)
        // The tracker gets the full URL with its parameters, unlike the log line above.
        tracker.recordUrl(newUrl)
        tracker.track(HtmlTracker.JsSource.OPEN_PAGE, url = newUrl)
        return newUrl
    }


    /**
     * Posts {"ruleId": …} as a JSON body; both callbacks are empty, so success and failure are
     * ignored.
     */
    fun submitRuleAgreement() {
        val params = JsonObject()
        params.addProperty("ruleId", ruleId)
        val requestBody =
            params.toString().toRequestBody("application/json".toMediaTypeOrNull())

        RequestHelper.request(ApiService.getInstance().agreeRule(requestBody), object : ApiCallback<BaseBean>() {
            override fun onSuccess(data: BaseBean) {

            }

            override fun onError(error: ErrorInfo?) {
            }
        })
    }

    /**
     * Checks run in order: hidden title bar finishes, a PDF over the web view closes it,
     * isNeedBack off finishes, a no-title page without permission swallows the press, then web
     * history is walked before finishing.
     */
    override fun onBackPressed() {

        KeyboardUtil.hideKeyboard(this)

        if (!isTitleBarShown) {
            finish()
            return
        }

        // Only a PDF opened from a web page returns to it; PDF-only screens go on to the checks
        // below.
        if (mBinding.pdfView.visibility == View.VISIBLE && !isPdfOnly) {
            mBinding.pdfView.visibility = View.GONE
            mBinding.pdfView.S()

            mBinding.webView.visibility = View.VISIBLE

            return
        }

        if (!isNeedBack) {
            finish()
            return
        }
        if (isNoTitle && !isNoTitleCanBack) {
            return
        }
        if (mBinding.webView.canGoBack()) {
            // The cache mode stays on the settings object, so every later load on this view also
            // skips the cache.
            mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            mBinding.webView.goBack()
        } else finish()
    }

    // 处理 WebView 返回的文件
    fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores other request codes and runs only while a chooser callback is pending.
        if (requestCode == 10000 && fileChooserCallback != null) {
            var results: Array<Uri>? = null
            if (resultCode == RESULT_OK && data != null) {
                val dataString = data.dataString
                try {
                    // A multi-select result arrives as clipData, e.g. three picked files give
                    // three URIs.
                    results = data.clipData?.let { clipData ->
                        Array(clipData.itemCount) { index ->
                            clipData.getItemAt(index).uri
                        }
                    }
                    // When dataString is also present, its single URI replaces the clip list.
                    dataString?.let {
                        results = arrayOf(it.toUri())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dataString?.let {
                        results = arrayOf(it.toUri())
                    }
                }
            }
            // Null reports a cancelled or empty pick; clearing the field lets the next chooser
            // request start clean.
            fileChooserCallback?.onReceiveValue(results)
            fileChooserCallback = null
        }
    }

    /**
     * 处理 Activity 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for code 10000 go to whichever callback is pending, file chooser first.
        if (requestCode == 10000) {
            if (uploadCallback == null && fileChooserCallback == null) return

            val result = if (data == null || resultCode != RESULT_OK) {
                null
            } else {
                data.data
            }

            if (fileChooserCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else if (uploadCallback != null) {
                uploadCallback?.onReceiveValue(result)
                uploadCallback = null
            }
        } else {
            // A result for any other request code cancels a pending file request with null.
            if (uploadCallback != null) {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
            } else if (fileChooserCallback != null) {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Stamped after the content view is set.
        createdTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the dialog from staying up while the screen is paused, unless this is a deposit
        // page.
        hideProgressUnlessDeposit()
    }

    /**
     * 清理输入法键盘内存残留
     */
    fun clearInputMethodReferences(destContext: Context?) {
        if (destContext == null) return
        val inputMethodManager =
            destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val refNames = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (refName in refNames) {
            try {
                val declaredField = inputMethodManager.javaClass.getDeclaredField(refName)
                if (!declaredField.isAccessible) declaredField.isAccessible = true
                val obj = declaredField[inputMethodManager]
                if (obj != null && obj is View) {
                    val viewContext = obj.context
                    if (viewContext === destContext) {
                        declaredField[inputMethodManager] = null
                    } else {
                        return
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * 页面销毁
     */
    override fun onDestroy() {

        // Read before the web view is destroyed so the close event can still report the page.
        val closeUrl = mBinding.webView.url

        clearInputMethodReferences(this)

        if (mBinding.webView != null) {
            try {
                // 先从父布局移除，再销毁 WebView
                val parent = mBinding.webView.parent
                // The view is detached before stopLoading and destroy.
                if (parent != null) {
                    (parent as ViewGroup).removeView(mBinding.webView)
                }
                mBinding.webView.stopLoading()

                mBinding.webView.settings.javaScriptEnabled = false

                mBinding.webView.clearHistory()

                mBinding.webView.clearView()
                mBinding.webView.removeAllViews()
                mBinding.webView.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        super.onDestroy()
        // Unregisters after super.onDestroy, matching the register in parseIntentExtras.
        EventBusManager.getDefault().unregister(this)

        /*
        * 埋点
        * */
        tracker.track(HtmlTracker.JsSource.CLOSE_PAGE, url = closeUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(@NotNull msg: String) {
        // String events from the bus, delivered on the main thread.
        when (msg) {
            "html_dialog_net_finish" -> {
                hideProgressUnlessDeposit()
            }

            "refresh_account_manager" -> {
                finish()
            }

            "notice_h5_account_type" -> {
                val param = JsonObject().apply {
                    addProperty("accountId", UserSession.getAccount())
                    addProperty("isDemo", UserSession.isDemo())
                }
                // Sends the current account id and demo flag to the page's responseCallback.
                mBinding.webView.loadUrl("javascript:responseCallback($param)")
            }

            "notice_h5_kyc_refresh" -> {
                callJsFunction("refreshPageState")
            }

            "switch_account" -> {
                // The flag makes doUpdateVisitedHistory clear the history once the new page loads.
                isAccountSwitched = true
                loadContentByType()
            }

            "html_hide_title_bar" -> {
                isTitleBarShown = false
            }

            "js_interface_50", "js_open_account_open_app" -> {
                // Only shows the dialog; it is hidden by a later page finish, a PDF callback or
                // "html_dialog_net_finish".
                showLoadingUnlessDeposit()
            }


            "js_interface_104" -> {
                finish()
            }
        }
    }

    /**
     * This and each PDF callback below only hide the loading dialog.
     */
    override fun onError(t: Throwable?) {
        hideProgressUnlessDeposit()
    }

    override fun onPdfLoaded(nbPages: Int) {
        hideProgressUnlessDeposit()
    }

    override fun onPdfDrawn(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
        hideProgressUnlessDeposit()
    }

    override fun onPdfPageError(page: Int, t: Throwable?) {
        hideProgressUnlessDeposit()
    }

    override fun onPdfRendered(nbPages: Int) {
        hideProgressUnlessDeposit()
    }

    fun hideLoadingView() {
        // Skipped once the screen is finishing or destroyed, so late progress callbacks do not
        // touch the views.
        if (isFinishing || isDestroyed) return

        if (mBinding.loadingLayout.visibility != View.GONE) {

            mBinding.loadingAnimView.j()
            mBinding.loadingLayout.visibility = View.GONE
        }
    }

    fun showLoadingView() {
        if (isFinishing || isDestroyed) return

        if (mBinding.loadingLayout.visibility != View.VISIBLE) {
            // The animation is started only when the check on loadingAnimView returns false.
            if (!mBinding.loadingAnimView.q()) {
                mBinding.loadingAnimView.v()
            }
            mBinding.loadingLayout.visibility = View.VISIBLE
        }
    }


    /**
     * 报告页面可见行为
     */
    fun reportPageVisible() {
        // Sends the reporter a snapshot taken from the web view, unless the screen is finishing or
        // destroyed.
        if (isFinishing || isDestroyed) return

        PageVisibilityReporter.report(
            this,
            WebViewSnapshots.capture(mBinding.webView)
        )
    }

    /**
     * Runs its body at most once per screen because of canSwitchDomain. Neither branch reloads the
     * page; the new base URL only affects URLs built afterwards.
     */
    fun switchDomainOnFailure(url: String?) {

        if (!canSwitchDomain) {
            return
        }

        if (!DomainManager.isDomainEnabled()) {
            // With domain switching off, the default H5 URL is restored and saved.
            AppUrlConfig.currentH5Url = AppUrlConfig.h5Url
            SpManager.setCurrentTypeUrl(
                DomainH5Type.H5_HTTPS,
                AppUrlConfig.currentH5Url
            )
        } else {
            // The counter lives outside this screen, so failures on different screens add up
            // toward the limit.
            DomainSwitchCounter.retryCount++
            DomainReporter.report(
                DomainReportConfig.getReportTag(),
                "h5",
                AppUrlConfig.currentH5Url,
                "https",
                url,
                if (AppUrlConfig.currentH5Url == AppUrlConfig.h5Url) "0" else "1"
            )
            LogUtil.w("h5页面加载失败，重试次数----->" + DomainSwitchCounter.retryCount + " ---- url ---> " + AppUrlConfig.currentH5Url)
            // E.g. a count going from 2 to 3 with a connection present drops the current URL from
            // the list and picks the next one, or the default if none is left, then resets the
            // count to 0.
            if (DomainSwitchCounter.retryCount >= 3) {
                if (NetworkUtils.isNetworkConnected()) {
                    val currentH5Type = DomainH5Type.H5_HTTPS
                    val h5Domains =
                        DomainManager.getDomainUrls(currentH5Type)
                    h5Domains?.let {
                        it.remove(AppUrlConfig.currentH5Url);
                        AppUrlConfig.currentH5Url = CollectionUtils.firstOrNull(it).ifNull(AppUrlConfig.h5Url)
                        DomainSwitchCounter.retryCount = 0;
                        SpManager.setCurrentTypeUrl(
                            currentH5Type,
                            AppUrlConfig.currentH5Url
                        )
                        DomainManager.scheduleDomainUpdate()
                    }
                }
            }
        }

        // Cleared after either branch, so one failure per screen is the most that is counted.
        canSwitchDomain = false

    }

}
