/*
 * Shows a web page or a PDF inside the app. An integer trade type read from the launching Intent
 * picks the address and the title. initParam reads the extras and registers for EventBus. initView
 * sets up the WebView with a JavaScript bridge, file-chooser hooks and a link-routing client.
 * initData builds the URL, adding token, language, theme and device ids unless they are already
 * present, and loads it; a URL ending in .pdf is downloaded and shown in pdfView instead. Back
 * presses go through backOrExit, which may close a PDF, step back in web history, or, for payType
 * "16", check the bridge-pay status and move on to the credit card screens. EventBus string tags
 * can reload the page, show or hide the loading dialog, set the title, or let the page finish.
 */
package cn.com.valbenia.page.html

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.LanguageUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.util.MmkvDb

import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.android.synthetic.main.activity_html.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the PDF viewer's listener interfaces so that loadPdfFile can pass this activity for
 * the load, error, page-error and render callbacks.
 */
class HtmlActivity : BaseActivity(), OnLoadCompleteListener, OnErrorListener,
    OnPageErrorListener, OnRenderListener {

    /**
     * The launching Intent's extras, kept so that initData and the link-routing client can read
     * "url", "title" and "id" later; null when the activity starts without extras.
     */
    private var bundle: Bundle? = null

    /**
     * Read only when the extras contain the key. Its payType "16" sends back presses to
     * checkBridgePay instead of plain finishing.
     */
    var depositBundleData: DepositBundleData? = null

    /**
     * Set by the "HTML_FINISH_PAGE" event. Once true, the next back press finishes DepositActivity
     * and this page without looking at web history.
     */
    private var isCanFinishPage = false
    /**
     * True when the loaded URL contains "h5/noTitle". onKeyDown then consumes the back key
     * completely.
     */
    private var isNoTitle = false
    /**
     * Pending callback from the single-Uri openFileChooser path. It is kept until onActivityResult
     * or the next chooser request answers it.
     */
    var mFileUploadCallbackFirst: ValueCallback<Uri>? = null

    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris and is answered the
     * same way as the single-Uri one.
     */
    var mFileUploadCallbackSecond: ValueCallback<Array<Uri>>? = null
    /**
     * Set before a "switch_account" reload. The next history update clears the WebView history
     * once, so back does not step into pages loaded before the switch.
     */
    private var needClearHistory = false
    /**
     * When true, back on a visible PDF skips returning to the web view and goes on to history or
     * exit.
     */
    var pdfClose = false

    /**
     * Trade type from the "tradeType" extra, 0 when missing. It selects the URL branch in
     * initData. Type 15 also makes every link open in the external browser.
     */
    private var type = 0

    /**
     * Set whenever a PDF replaces the web view. backOrExit uses it to decide whether back should
     * first hide the PDF.
     */
    var shouldOverridePdf = false

    /**
     * False makes back skip web history and go straight to isNeedShowDialog. True also sends links
     * to hosts other than the app's own out to the browser.
     */
    private var isNeedBack = true
    private  var isNeedFresh = true
    /**
     * When non-empty, initData reports a notification click for this rule id.
     */
    private var notificationRuleId: String = ""

    var mUploadableFileTypes = "*/*"


    val DOWNLOAD_PDF_FILEPATH = ""


    /**
     * Request code that onActivityResult matches to pick out file-picker results.
     */
    val REQUEST_CODE_FILE_PICKER: Int = 51426
    /**
     * Only inflates the layout. The mWebView, pdfView and tvTitle views used later come from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_html)
    }

    override fun initParam() {
        super.initParam()
        // Registered here and unregistered at the end of onDestroy. onEventBus receives string
        // tags while the page is alive.
        EventBus.getDefault().register(this)
        bundle = intent.extras
        type = bundle?.getInt("tradeType") ?: 0
        isNeedBack = bundle?.getBoolean("isNeedBack", true) ?: true
        isNeedFresh = bundle?.getBoolean("isNeedFresh", true) ?: true
        pdfClose = bundle?.getBoolean("pdfClose", false) ?: false

        // The key check keeps depositBundleData null when the caller passes no deposit data.
        if (intent?.extras?.containsKey("depositBundleData") == true) {
            depositBundleData = intent?.extras?.getSerializable("depositBundleData") as DepositBundleData
        }

        // Used later by the URL branches for types 3, 9, 12, 13 and 14.
        superviseNum = intent?.extras?.getString("supervise_num") ?: ""
        notificationRuleId = bundle?.getString("notifRuleId", "") ?: ""


    }

    override fun initView() {
        super.initView()

        // With refresh allowed the right-hand icon is hidden; otherwise pull-to-refresh is turned
        // off and only back navigation remains.
        when {
            //允许刷新
            isNeedFresh -> {
                this.findViewById<ImageView>(R.id.ivRight).visibility = View.GONE
                this.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(true)
            }
            else -> {
                this.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableRefresh(false)
            }
        }

        this.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnClickListener(this)
        this.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)

        val settings = mWebView.getSettings()
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        // Fixed at 100 so the system font scale does not resize page text.
        settings.textZoom = 100
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.allowFileAccess = true
        settings.loadsImagesAutomatically = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        // Lets an https page load some http sub-resources instead of blocking all mixed content.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Page scripts reach the app through the name "vfx_android".
        mWebView.addJavascriptInterface(JavaScriptInterface(this), "vfx_android")
        // These two, together with allowFileAccess, let file URLs load but keep file-URL pages
        // from reading other files or cross-origin content.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        // The openFileChooser overloads chain down to the three-argument one, which drops
        // acceptType and capture; the picker always uses mUploadableFileTypes. onShowFileChooser
        // is the public entry point and passes on the page's multiple-selection mode.
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
                openFileChooser(uploadMsg, null)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
                openFileChooser(uploadMsg, acceptType, null)
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?, acceptType: String?,
                capture: String?
            ) {
                openFileInput(uploadMsg, null, false)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                val allowMultiple =
                    fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                openFileInput(null, filePathCallback, allowMultiple)
                // Returning true tells WebView that the app owns filePathCallback and will answer
                // it, here from onActivityResult.
                return true
            }
        }

        mWebView.setWebChromeClient(webChromeClient)

        mWebView.setWebViewClient(object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL containing ".pdf", even in its query, is shown in the PDF viewer instead
                // of the WebView.
                if (url.contains(".pdf")) {
                    mWebView.visibility = View.GONE
                    pdfView.visibility = View.VISIBLE
                    shouldOverridePdf = true
                    downloadPdfFile(this@HtmlActivity, view, url)
                } else {
                    // Other sites open in the browser, away from this page's bridge: only the page
                    // opened here and the app's own pages load in this view. A payment page (one
                    // with no way back) goes through its gateway's and card issuer's sites here.
                    val ownHosts = listOf(bundle?.getString("url"), HttpUrl.BaseHtmlUrl, unnamed.AppUrlConfig.currentH5Url,
                        unnamed.AppUrlConfig.currentNonTradeUrl).map { Uri.parse(it.orEmpty()).host }
                    // Reads as type 15 or (isNeedBack and foreign host). Type 15 sends every link
                    // out; with isNeedBack false every link stays here. Missing bundle entries map
                    // to a null host, so a link URI without a host also counts as own.
                    if (type == 15 || isNeedBack && Uri.parse(url).host !in ownHosts) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                    // Loads own-host links in this view and returns true, so the default handling
                    // does not load them a second time.
                    view.loadUrl(url)
                }
                return true
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // The flag is reset before clearing, so history is cleared only once per
                // switch_account event.
                if (needClearHistory) {
                    needClearHistory = false
                    view.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hides the dialog shown by initData, the refresh listener or the bridge events
                // once a page finishes.
                hideNetDialog()
            }
        })

    }

    /**
     * Stores whichever callback WebView supplied, with the other one set to null, and opens a
     * chooser over GET_CONTENT for openable files.
     */
    private fun openFileInput(
        fileUploadCallbackFirst: ValueCallback<Uri>?,
        fileUploadCallbackSecond: ValueCallback<Array<Uri>>?,
        allowMultiple: Boolean
    ) {
        // A still-pending callback is answered with null before it is replaced; WebView expects
        // every chooser callback to get an answer.
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst!!.onReceiveValue(null)
        }
        mFileUploadCallbackFirst = fileUploadCallbackFirst
        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond!!.onReceiveValue(null)
        }
        mFileUploadCallbackSecond = fileUploadCallbackSecond
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        if (allowMultiple) {
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        i.type = mUploadableFileTypes
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            REQUEST_CODE_FILE_PICKER
        )
    }


    /**
     * Also called again by the "switch_account" event, so every step here must tolerate running
     * more than once. It relies on bundle and type having been set by initParam.
     */
    override fun initData() {
        super.initData()
        // Stays up until onPageFinished, a PDF load result, or an error hides it.
        showNetDialog()

        if (notificationRuleId.isNotEmpty()) {
            notificationMarketingClickCntUpdate()
        }


        var titleStr = ""
        var urlStr = ""
        val mThemeStatue = MmkvDb.getInstance().getInt(
            "style_state",
            Constants.THEME_LIGHT
        )
        var userToken = ""
        val userInfo = DbManager.getInstance().userInfo
        // An empty login token leaves userToken as "", so an empty "token=" is appended below.
        if (!TextUtils.isEmpty(userInfo.loginToken)) {
            userToken = userInfo.loginToken
        }

        val appsflyerId = MmkvDb.getInstance().getString("appsflyer_id", "")
        val googleAdvertisingId = MmkvDb.getInstance().getString("google_advertising_id", "")
        val UUID = SystemUtil.getUUID()

        // 直接加载传入的 html 内容
        if (type == -1) {
            tvTitle.setText(bundle?.getString("title") ?: "title-1=null")
            val content = bundle?.getString("url") ?: "url-1=null"
            val encodedContent = Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            mWebView.loadData(encodedContent, "text/html; charset=utf-8", "base64")
            return
        }

        when (type) {
            -2 -> {
                // Hides the native title bar and loads the caller's URL, still with the standard
                // parameters added below.
                this.findViewById<View>(R.id.commonTitle).visibility = View.GONE
                urlStr = bundle?.getString("url") ?: "url-1=null"
            }

            1 -> {
                //通知公告
                titleStr = resources.getString(R.string.announcements)
                urlStr = HttpUrl.BaseHtmlUrl + "support/notice/notice.html?id=" + bundle?.getString(
                    "id"
                )
            }

            2 -> {
                //电子报页面
                titleStr = bundle?.getString("title") ?: "Example Markets"
                urlStr =
                    HttpUrl.BaseHtmlUrl + "noTitle/active/newletter/index.html?id=" + bundle?.getString(
                        "id"
                    )

            }

            3 -> {
                titleStr = bundle?.getString("title") ?: "Example Markets"
                urlStr = bundle?.getString("url") ?: ""

                val isNeedSupervise = bundle?.getBoolean("isNeedSupervise", true)
                if (isNeedSupervise!!) {
                    urlStr += "&txnSta=" + superviseNum
                }
            }

            // Used as given: the type != 4 check below skips every added query parameter.
            4 -> {
                //配置地址
                titleStr = bundle?.getString("title") ?: "Example Markets"
                urlStr = bundle?.getString("url") ?: ""
            }

            5 -> {
                //周报
                titleStr = resources.getString(R.string.weekly_summary)
                // Carries the account code and user id in the query, so they are present before
                // the common parameters are added.
                urlStr =
                    HttpUrl.BaseHtmlUrl + "active/echarts/1.html?userAccount=" + userInfo.accountCd + "&userId=" + userInfo.userId
            }

            7 -> {
                titleStr = resources.getString(R.string.tcs)
                urlStr = HttpUrl.BaseHtmlUrl + "active/commandOrder/index.html"
            }

            9 -> {
                // 法律文件
                titleStr = resources.getString(R.string.legal_documents)
                // Here type=1 means the supervision number is not SVG according to
                // SupervisionUtil. Types 12, 13 and 14 use the opposite mapping, where 1 means
                // SVG.
                urlStr =
                    HttpUrl.BaseHtmlUrl + "support/protocol/regPro.html?type=" + if (!SupervisionUtil.isSVGbySupervisionType(
                            superviseNum
                        )
                    ) "1" else "2"

            }

            11 -> {
                //市场分析
                titleStr = resources.getString(R.string.market_analysis)
                //市场分析详情在这里加timeZone参数
                urlStr = HttpUrl.BaseHtmlUrl + "support/news/detail.html?id=" + bundle?.getString(
                    "id"
                ) + "&timeZone=" + SystemUtil.getTimeZoneRawOffsetToHour()
            }

            12 -> {
                //产品介绍
                titleStr = resources.getString(R.string.product_Introduction)
                urlStr =
                    HttpUrl.BaseHtmlUrl + "support/protocol/ProductIntro.html?type=" + if (SupervisionUtil.isSVGbySupervisionType(
                            superviseNum
                        )
                    ) "1" else "2"

            }

            13 -> {
                //隐私政策
                titleStr = resources.getString(R.string.privacy_Policy)
                urlStr =
                    HttpUrl.BaseHtmlUrl + "support/protocol/privacyClause.html?type=" + if (SupervisionUtil.isSVGbySupervisionType(
                            superviseNum
                        )
                    ) "1" else "2"

            }

            14 -> {
                //免责声明
                titleStr = resources.getString(R.string.disclaimer)
                urlStr =
                    HttpUrl.BaseHtmlUrl + "support/protocol/disclaimer.html?type=" + if (SupervisionUtil.isSVGbySupervisionType(
                            superviseNum
                        )
                    ) "1" else "2"

            }

            // The URL ends in "?", so the parameter block only appends "&..." pairs. Type 15 also
            // makes shouldOverrideUrlLoading open every link in the browser.
            15 -> {
                this.findViewById<View>(R.id.commonTitle).visibility = View.GONE
                urlStr = HttpUrl.BaseHtmlUrl + "support/zendesk/index.html?"
            }

            // Types 17 and 18 put the token in the path query themselves and set no title. The
            // later "token=" check then avoids adding it twice.
            17 -> {
                //风险揭示书
                urlStr = HttpUrl.BaseHtmlUrl + "noTitle/active/copyTrading/disclaimer.html?token=" + userToken
            }

            18 -> {
                //风险揭示书 svg
                urlStr = HttpUrl.BaseHtmlUrl + "noTitle/active/copyTrading/disclaimer_svg.html?token=" + userToken
            }

            22 -> {
                // 跟单
                titleStr = getString(R.string.copy_trading)
                urlStr = HttpUrl.BaseHtmlUrl + "noTitle/active/copyTrading/index.html"
            }

            23 -> {
                // 银行通道授权
                titleStr = getString(R.string.bank_channel_authentication)
                urlStr = HttpUrl.BaseHtmlUrl + "active/bankChannelAuth/fwi.html"
            }

            -3 -> {
                titleStr = bundle?.getString("title") ?: ""
                urlStr = bundle?.getString("url") ?: ""
            }

            24 -> {
                titleStr = getString(R.string.more_illustrations)
                // Built on unnamed.AppUrlConfig.currentH5Url rather than HttpUrl.BaseHtmlUrl; that
                // host is also in the own-host list for link routing.
                urlStr = unnamed.AppUrlConfig.currentH5Url + "h5/feature/socialTrading/profitSharingCalculation"
            }

            else -> {
            }
        }
        // The check matches only ".pdf" or ".PDF" at the very end. PDFs get no query parameters
        // and no title from titleStr.
        if (urlStr.endsWith(".pdf") || urlStr.endsWith(".PDF")) {
            mWebView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            shouldOverridePdf = true;
            downloadPdfFile(this, mWebView, urlStr);
        } else {
            //配置地址不拼接参数
            if (type != 4) {
                //地址拼接计算
                if (!urlStr.contains("?")) {
                    urlStr += "?"
                }
                if (!urlStr.contains("token=")) {
                    urlStr += "&token=" + userToken
                }
                if (!urlStr.contains("lang=")) {
                    urlStr += "&lang=" + LanguageUtil.getHtmlLangHeaderStr(this)
                }
                if (!urlStr.contains("theme=")) {
                    urlStr += "&theme=" + mThemeStatue
                }
                if (!urlStr.contains("appsflyerid=")) {
                    urlStr += "&appsflyerid=" + appsflyerId
                }
                if (!urlStr.contains("promoteId=")) {
                    urlStr += "&promoteId=" + googleAdvertisingId
                }
                if (!urlStr.contains("uuid=")) {
                    urlStr += "&uuid=" + UUID
                }
                if (!urlStr.contains("device=")) {
                    urlStr += "&device=android"
                }
                //userId userid userID 三种参数都带上
                if (!urlStr.contains("userId=")) {
                    urlStr += "&userId=" + userInfo.userId
                }
                if (!urlStr.contains("userid=")) {
                    urlStr += "&userid=" + userInfo.userId
                }
                if (!urlStr.contains("userID=")) {
                    urlStr += "&userID=" + userInfo.userId
                }
            }
            // Hides the native title and sets isNoTitle, so onKeyDown will swallow the back key on
            // this page.
            if (urlStr.contains("h5/noTitle")) {
                this.findViewById<View>(R.id.commonTitle).visibility = View.GONE
                isNoTitle = true
            }
            tvTitle.setText(titleStr)

            // Invite pages also hide the title but, unlike noTitle pages, keep the back key
            // working.
            if (urlStr.contains("h5/active/invite")) {
                this.findViewById<View>(R.id.commonTitle).visibility = View.GONE
            }
            // 只记录地址部分, 不记录带 token 的参数
            LogUtil.i("HtmlActivity", urlStr.substringBefore("?"))
            mWebView.loadUrl(urlStr)
        }


    }

    override fun initListener() {
        super.initListener()
        this.findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        // Consuming long clicks stops the WebView's default long-press text selection and context
        // menu.
        mWebView.setOnLongClickListener{
            true
        }

        this.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {

                    // Refreshing a shown PDF switches back to the web view and reloads the page
                    // beneath it.
                    if (pdfView.visibility == View.VISIBLE) {
                        pdfView.visibility = View.GONE
                        mWebView.visibility = View.VISIBLE
                    }
                    showNetDialog()
                    mWebView.reload() //reload网页

                    // The refresh animation ends at once; the loading dialog, hidden in
                    // onPageFinished, covers the actual reload.
                    this@HtmlActivity.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                        .finishRefresh() //关闭刷新状态
                }
            })
    }

    /**
     * Checks run in this order: the finish flag, no-back mode, closing a visible PDF, web history,
     * and then exit through isNeedShowDialog.
     */
    private fun backOrExit() {
        if (isCanFinishPage) {
            ActivityManagerUtil.getInstance().finishActivity(DepositActivity::class.java)
            finish()
            return
        }
        ScreenUtil.closeKeyboard(this)
        if (!isNeedBack) {
            isNeedShowDialog()
        } else {
            // With pdfClose false, the first back hides the PDF and shows the web page under it.
            // With pdfClose true, back goes straight to history.
            if (pdfView.visibility == View.VISIBLE && shouldOverridePdf && !pdfClose) {
                pdfView.visibility = View.GONE
                mWebView.visibility = View.VISIBLE
                return;
            }
            if (mWebView.canGoBack()) {
                //返回时不使用缓存
                mWebView.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE
                mWebView.goBack()
            } else isNeedShowDialog()
        }
    }


    /**
     * Only payType "16" goes through the bridge-pay check; every other case finishes at once.
     */
    private fun isNeedShowDialog() {
        if (depositBundleData?.payType == "16") {
            checkBridgePay()
        } else finish()

    }


    /**
     * Asks the server for the bridge-pay status with the login token. On error only the dialog is
     * hidden and the page stays open. A result code other than "00000000" shows the server message
     * and also keeps the page.
     */
    private fun checkBridgePay() {
        showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = DbManager.getInstance().userInfo.loginToken
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().checkBridgePay(map),
            object : BaseObserver<DepositeCheckBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)
                }

                override fun onNext(dataBean: DepositeCheckBean?) {
                    hideNetDialog()
                    if (dataBean == null || "00000000" != dataBean.resultCode) {
                        ToastUtils.showToast(dataBean?.msgInfo)
                        return
                    }

                    // Changing payType to "053" means later back presses no longer take the "16"
                    // branch and will finish normally.
                    depositBundleData?.payType = "053"
                    // obj "1" shows a dialog. Cancel finishes and posts "fresh_pay_result";
                    // confirm fetches the credit list and posts the same tag. Any other value just
                    // finishes.
                    if ("1" == dataBean.data.obj) {
                        BaseDialog(this@HtmlActivity)
                            .setMsg(resources.getString(R.string.something_wrong_with_continue))
                            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                                override fun onCancelButtonListener() {
                                    finish()
                                    EventBus.getDefault().post("fresh_pay_result")
                                }

                                override fun onConfirmButtonListener() {
                                    getCreditList()
                                    EventBus.getDefault().post("fresh_pay_result")
                                }
                            })
                            .show()
                    } else {
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    /**
     * Fetches the user's saved cards and opens the next deposit screen with depositBundleData and
     * deposite_from = 1, then finishes this page either way.
     */
    fun getCreditList() {
        val map = HashMap<String, Any>()
        map["userToken"] = DbManager.getInstance().getUserInfo().getLoginToken()
        showNetDialog()
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getCreditList(map),
            object : BaseObserver<CreditManagerBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    rxManager.add(d)
                }

                override fun onNext(dataBean: CreditManagerBean?) {
                    hideNetDialog()
                    if (dataBean == null || "00000000" != dataBean.resultCode) {
                        ToastUtils.showToast(dataBean?.msgInfo)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("depositBundleData", depositBundleData)
                    bundle.putInt("deposite_from", 1)

                    val obj = dataBean.data.obj
                    // Only an empty, non-null list opens AddCreditActivity. A null list or a
                    // non-empty one opens CreditManagerActivity.
                    if (obj != null && obj.isEmpty()) {
                        openActivity(AddCreditActivity::class.java, bundle)
                    } else {
                        openActivity(CreditManagerActivity::class.java, bundle)
                    }
                    finish()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideNetDialog()
                }
            })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivLeft -> {
                backOrExit()
            }
        }
    }

    /**
     * For the back key, onKeyDown below returns early in some cases without calling super.
     */
    override fun onBackPressed() {
        backOrExit()
    }

    /**
     * Wraps an OkHttp async call in an Observable. The body is read fully into memory and emitted
     * as a ByteArrayInputStream on the main thread, where loadPdfFile uses the views. A network
     * failure reaches onError, which hides the dialog and shows a toast.
     */
    private fun downloadPdfFile(context: Context, mWebView: WebView, docPath: String) {
        this.showNetDialog()
        LogUtil.i("pdf: $docPath");

        Observable.create(object : ObservableOnSubscribe<InputStream> {
            override fun subscribe(emitter: ObservableEmitter<InputStream>) {
                val request = Request.Builder()
                    .url(docPath)
                    .build()

                OkHttpClient()
                    .newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            emitter.onError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // use closes the response after reading the bytes. A missing body
                            // emits nothing, and the dialog then stays up.
                            val stream = response.use { it.body?.bytes() }?.let { ByteArrayInputStream(it) }
                            if (stream != null) {
                                emitter.onNext(stream)
                            }
                        }
                    })
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<InputStream> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    this@HtmlActivity.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: InputStream) {
                    loadPdfFile(mWebView, t)

                }
            })
    }

    /**
     * Sets up vertical, page-snapping, width-fitted display starting at page 0. Results come back
     * to loadComplete, onError and onPageError on this activity. The view parameter is not read.
     */
    private fun loadPdfFile(view: WebView, ins: InputStream) {
        pdfView.fromStream(ins)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad(this)
            .onError(this)
            .onPageError(this)
            .onRender(this)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(0)
            .autoSpacing(false)
            .linkHandler(DefaultLinkHandler(pdfView))
            .pageFitPolicy(FitPolicy.WIDTH)
            .pageSnap(true)
            .pageFling(false)
            .nightMode(false)
            .load()
        pdfView.visibility = View.VISIBLE
    }

    /**
     * Copies a response body in 1024-byte chunks to a timestamped ".pdf" file in the app's
     * external files directory. It falls back to DOWNLOAD_PDF_FILEPATH when that directory is
     * unavailable. It returns null if writing throws, and both streams are closed in finally.
     */
    private fun download(response: Response): File? {
        var output: FileOutputStream? = null

        var dir = getExternalFilesDir(null)
        if (dir == null) {
            dir = File(DOWNLOAD_PDF_FILEPATH)
        }

        val file = File(dir.absolutePath, System.currentTimeMillis().toString() + ".pdf")
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val input = response.body?.byteStream()

        try {
            output = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var len: Int
            if (input != null) {
                while (input.read(buffer).also { len = it } != -1) {
                    output.write(buffer, 0, len)
                }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On noTitle pages the back key is consumed and does nothing. With payType "16" it goes to the
     * bridge-pay check. All other keys, and the remaining back cases, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (isNoTitle) {
                    return true
                }
                if (depositBundleData?.payType == "16") {
                    isNeedShowDialog()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles string tags posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        when (tag) {
            "switch_account" -> {
                // Sets needClearHistory before rebuilding and reloading, so the history is wiped
                // after the new page is recorded.
                needClearHistory = true
                initData()
            }

            "refresh_acount_manager" -> {
                finish()
            }

            Constants.JAVA_SCRIPT_INTERFACE_50,
            "open_account_open_app",
            "open_account_guide" -> {
                showNetDialog()
            }

            Constants.HTML_DIALOG_NET_FINISH -> {
                hideNetDialog()
            }

            "HTML_FINISH_PAGE" -> {
                isCanFinishPage = true
            }
        }

        // Checked after the when block, so any tag containing Constants.HTML_TITLE sets the title
        // to the tag with every occurrence of that marker removed.
        if (tag.contains(Constants.HTML_TITLE)) {
            tvTitle.text = tag.replace(Constants.HTML_TITLE, "")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result answers whichever callback is pending: the single callback gets
        // data.data. The array callback gets the one URI in dataString, or every clipData item
        // when there is no dataString; an exception leaves it null. Cancel answers with null. Each
        // callback is cleared after use so it is answered only once.
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst!!.onReceiveValue(data.data)
                        mFileUploadCallbackFirst = null
                    } else if (mFileUploadCallbackSecond != null) {
                        var results: Array<Uri>? = null
                        try {
                            val dataString = data.dataString
                            if (dataString != null) {
                                results = arrayOf(Uri.parse(data.dataString))
                            } else {
                                val clipData = data.clipData
                                if (clipData != null) {
                                    results = Array(clipData.itemCount) { i ->
                                        clipData.getItemAt(i).uri
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        mFileUploadCallbackSecond!!.onReceiveValue(results)
                        mFileUploadCallbackSecond = null
                    }
                }
            } else {
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst!!.onReceiveValue(null)
                    mFileUploadCallbackFirst = null
                } else if (mFileUploadCallbackSecond != null) {
                    mFileUploadCallbackSecond!!.onReceiveValue(null)
                    mFileUploadCallbackSecond = null
                }
            }
        }
    }


    /**
     * The WebView is detached from its parent and has loading stopped and JavaScript turned off
     * before destroy. Any exception is only printed, so destruction continues. EventBus is
     * unregistered last.
     */
    override fun onDestroy() {
        ScreenUtil.fixInputMethodManagerLeak(this)
        if (mWebView != null) {
            try {
                if (mWebView.parent != null) {
                    (mWebView.parent as ViewGroup).removeView(mWebView)
                }
                mWebView.stopLoading()
                mWebView.settings.javaScriptEnabled = false
                mWebView.clearHistory()
                mWebView.clearView()
                mWebView.removeAllViews()
                mWebView.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        hideNetDialog()
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Hides the dialog shown by downloadPdfFile once the document has parsed.
     */
    override fun loadComplete(nbPages: Int) {
        hideNetDialog()
        LogUtil.d("wj", "loadComplete: $nbPages");
    }

    /**
     * Serves both as the PDF viewer's error listener and as the download observer's error path. It
     * hides the dialog and shows the message as a toast.
     */
    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        hideNetDialog()
        ToastUtils.showToast("onError = " + t?.message)
        LogUtil.d("wj", "onError: ${t?.message}")

    }

    /**
     * Failure to render a single page: it reports the page index and message and hides the dialog.
     */
    override fun onPageError(page: Int, t: Throwable?) {
        t?.printStackTrace()
        hideNetDialog()
        ToastUtils.showToast("onPageError :page = ${page}  msg = ${t?.message}")
        LogUtil.d("wj", "onPageError :page = ${page}  msg = ${t?.message}")
    }

    override fun onInitiallyRendered(nbPages: Int) {
        LogUtil.d("wj", "onInitiallyRendered :nbPages = $nbPages");
    }

    /**
     * Supervision number from the "supervise_num" extra, "" when missing. It selects query values
     * for types 3, 9, 12, 13 and 14.
     */
    var superviseNum = ""

    /**
     * Posts {"ruleId": notificationRuleId} as JSON. The response is not examined, and every
     * initData run with a non-empty rule id sends it again.
     */
    private fun notificationMarketingClickCntUpdate() {

        val requestBody =
            JsonObject().apply { addProperty("ruleId", notificationRuleId) }.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        HttpUtils.loadData(
            RetrofitHelper.getHttpService().notificationMarketingClickCntUpdate(requestBody),
            object : BaseObserver<BaseData>() {

                override fun onHandleSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseData?) {


                }


            })
    }


}
