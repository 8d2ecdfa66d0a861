/*
 * Lets JavaScript in a WebView drive native screens, events and stored state through methods
 * annotated with @JavascriptInterface. Most requests arrive as a JSON string passed to webEvent,
 * whose "code" field selects one branch. A branch may start an activity from the host activity,
 * post an EventBusManager event, write to SpManager or UserSession, or send a DataEvent through
 * the view model for the hosting page to handle. Login-gated branches go through runIfLoggedIn.
 * Permission-gated branches go through PermissionHelper, whose result is passed to
 * handleSaveImagePermission or onCameraPermissionResult. The optional tracker records each handled
 * call after its work is done.
 */
package cn.com.torrovo.page.html

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.page.StickyEvent
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.depositNew.DepositDetailsActivity
import cn.com.valbenia.page.photoPreview.PhotoActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.OpenAccoGuideLv1Activity
import cn.com.torrovo.page.user.openAccoGuide.same.OpenAccoSameNameActivity
import cn.com.torrovo.page.user.openAccount.OpenAccountSuccessAsicActivity
import cn.com.torrovo.page.user.openSameNameAccount.OpenSameNameAccountActivity
import cn.com.torrovo.page.user.question.AsicQuestionnaireActivity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.torrovo.page.user.sumsub.SumsubPromptActivity
import cn.com.torrovo.profile.activity.authentication.AuthenticationActivity
import cn.com.torrovo.profile.activity.kycAuth.KycAuthActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFABindActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity
import cn.com.torrovo.signals.stsignal.LiveEventData
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.KycVerifyHelper
import cn.com.torrovo.util.widget.dialog.CenterActionDialog

import unnamed.AccountTypeHelper
import unnamed.ActivityStack
import unnamed.AppStateHolder
import unnamed.AppUrls
import unnamed.DecimalFormatUtils
import unnamed.EventBusManager
import unnamed.FundsPasswordController
import unnamed.ImageSaver
import unnamed.IntentHelper
import unnamed.LogUtil
import unnamed.NumberUtil
import unnamed.PermissionHelper
import unnamed.ResourceHelper
import unnamed.ToastUtil
import unnamed.UserSession

import org.json.JSONObject

/**
 * WebView 桥接类，处理 JavaScript 与 Android 交互。
 */
class HtmlJsBridge(
    private val activity: AppCompatActivity,
    private val viewModel: BaseViewModel,
    private val tracker: HtmlTracker? = null
) {

    /**
     * Opens LoginActivity only for a logged-out user; a logged-in user gets a toast instead. The
     * tracker call runs after either branch.
     */
    @JavascriptInterface
    fun showLoginDialog() {
        if (!UserSession.isLoggedIn()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            ToastUtil.show("User has logged in")
        }
        tracker?.track(HtmlTracker.JsSource.JS_INTERFACE, "showLoginDialog")
    }

    /**
     * Copies the JS array into an ArrayList because putStringArrayListExtra needs an ArrayList.
     * The position is passed on as given, with no check against the array size.
     */
    @JavascriptInterface
    fun startPhotoActivity(images: Array<String>, position: Int) {
        val list = ArrayList<String>().apply {
            clear()
            images.forEach { add(it) }
        }
        val intent = Intent(activity, PhotoActivity::class.java)
        intent.putStringArrayListExtra("imageslist", list)
        intent.putExtra("images_position", position)
        activity.startActivity(intent)
        tracker?.track(HtmlTracker.JsSource.JS_INTERFACE, "startPhotoActivity")
    }

    /**
     * Behaves exactly like showLoginDialog: the same LoginActivity or toast, with only the name
     * reported to the tracker being different.
     */
    @JavascriptInterface
    fun startRegisterActivity() {
        if (!UserSession.isLoggedIn()) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        } else {
            ToastUtil.show("User has logged in")
        }
        tracker?.track(HtmlTracker.JsSource.JS_INTERFACE, "startRegisterActivity")
    }

    @JavascriptInterface
    fun webEvent(event: String): String {
        LogUtil.logDebug("JavaScriptInterface webEvent ---- ", event)
        // Codes "60" and "105" set this flag instead of starting the coupon screen inside the
        // when. The screen is then started once, after the when.
        var needToCoupon = false
        // An empty string or the literal text "undefined" skips parsing and tracking entirely and
        // falls through to return "".
        if (!TextUtils.isEmpty(event) && event != "undefined") {
            try {
                // Malformed JSON throws here and is caught by the handler below, so bad input is
                // only printed.
                val jsonObject = JSONObject(event)
                // optString yields "" for a missing key, so an event without "code" matches no
                // branch.
                val code = jsonObject.optString("code")
                val message = jsonObject.optString("message")
                when (code) {
                    "05" -> {
                        // Returning here also skips the tracker call below, so code "05" is never
                        // tracked.
                        val result = JSONObject()
                        if (UserSession.isLoggedIn()) {
                            result.put("account", UserSession.getAccountNumber())
                            return result.toString()
                        } else {
                            result.put("account", "0")
                            return result.toString()
                        }
                    }
                    "08" -> {
                        // Code "08" opens the account manager with no extras.
                        var intent = Intent(activity, AccountManagerActivity::class.java)
                        activity.startActivity(intent)
                    }
                    "09" -> {
                        // Code "09" only posts a string event; this class does nothing further for
                        // it.
                        EventBusManager.getInstance().post("js_open_account_open_app")
                    }
                    "10" -> {
                        if (!UserSession.isLoggedIn()) {
                            val intent = Intent(activity, LoginActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            ToastUtil.show("User has logged in")
                        }
                    }
                    "50" -> {
                        // Code "50" has three outcomes. A logged-out user gets LoginActivity. A
                        // user with an opened account gets the deposit page in NewHtmlActivity.
                        // Any other user causes the "js_interface_50" event to be posted.
                        if (!UserSession.isLoggedIn()) {
                            val intent = Intent(activity, LoginActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            if (UserSession.hasOpenedAccount()) {
                                NewHtmlActivity.start(activity, AppUrls.getDepositUrl())
                            } else {
                                EventBusManager.getInstance().post("js_interface_50")
                            }
                        }
                    }
                    "60" -> {
                        // Deferred to the coupon start after the when, the same as code "105".
                        needToCoupon = true
                    }
                    "101" -> {
                        ShareManager.showSharePopupOnly(activity)
                    }
                    "103" -> {
                        // Code "103" opens the success screen with type 4 and isAppraisal set,
                        // then asks listeners to refresh the account manager.
                        val intent = Intent(activity, OpenAccountSuccessAsicActivity::class.java)
                        intent.putExtra("type", 4)
                        intent.putExtra("isAppraisal", true)
                        activity.startActivity(intent)
                        EventBusManager.getInstance().post("refresh_account_manager")
                    }
                    "104" -> {
                        // Code "104" opens the fifth open-account step with the skip type read
                        // from SpManager and fromType 1. It then posts two refresh events in
                        // order.
                        val intent = Intent(activity, OpenAccountFifthActivity::class.java)
                        intent.putExtra("skipType", SpManager.getSkipTypeOpenAccount(1))
                        intent.putExtra("fromType", 1)
                        activity.startActivity(intent)
                        EventBusManager.getInstance().post("refresh_open_account_guide")
                        EventBusManager.getInstance().post("js_interface_104")
                    }
                    "105" -> {
                        needToCoupon = true
                    }
                    "106" -> {
                        // Codes "106" and "221" do the same thing: return to MainActivity and post
                        // "main_show_position_first".
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        EventBusManager.getInstance().post("main_show_position_first")
                    }
                    "107" -> {
                        EventBusManager.getInstance().post("js_open_account_guide")
                    }
                    "200" -> {
                        // Code "200" shares text, with an image attached when possible. A blank
                        // imageUrl shares the text alone.
                        val imgUrl = jsonObject.optString("imageUrl")
                        val textInfo = jsonObject.optString("textInfo")
                        if (imgUrl.isNotBlank()) {
                            // The share happens in the download callback. Within that callback, a
                            // null file or any throwable falls back to a text-only share.
                            ImageSaver.download(activity, imgUrl) { file ->
                                try {
                                    if (file != null) {
                                        // FileProvider.getUriForFile throws when the authority or
                                        // path is not configured for the provider. That case lands
                                        // in the catch below and becomes a text share.
                                        val uri = FileProvider.getUriForFile(
                                            activity, activity.getPackageName() + ".installapkdemo", file
                                        )
                                        activity.startActivity(IntentHelper.createFileIntent(textInfo, uri))
                                    } else {
                                        activity.startActivity(IntentHelper.createTextIntent(textInfo))
                                    }
                                } catch (t: Throwable) { activity.startActivity(IntentHelper.createTextIntent(textInfo)) }
                            }
                        } else {
                            activity.startActivity(IntentHelper.createTextIntent(textInfo))
                        }
                    }
                    "201" -> {
                        // Code "201" closes any existing AccountManagerActivity and this page,
                        // then opens a new AccountManagerActivity with is_from 5. startActivity
                        // still works after finish because finish only schedules the teardown.
                        val intent = Intent(activity, AccountManagerActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("is_from", 5)
                        intent.putExtras(bundle)
                        ActivityStack.getInstance().finishActivity(AccountManagerActivity::class.java)
                        activity.finish()
                        activity.startActivity(intent)
                    }
                    "204" -> {
                        // Code "204" opens the given url in HtmlActivity with a fixed set of
                        // display options: tradeType 3, progress shown, and refresh and back
                        // turned off.
                        val webinarsUrl = jsonObject.optString("url")
                        val bundle = Bundle()
                        bundle.putString("url", webinarsUrl)
                        bundle.putBoolean("isNeedFresh", false)
                        bundle.putInt("tradeType", 3)
                        bundle.putBoolean("isNeedBack", false)
                        bundle.putBoolean("isProgress", true)
                        val intentAppointmentHtml = Intent(activity, HtmlActivity::class.java)
                        intentAppointmentHtml.putExtras(bundle)
                        activity.startActivity(intentAppointmentHtml)
                    }
                    "208" -> {
                        // Code "208" saves the base64 image only after the app-level permissions
                        // are granted. A denial shows the settings dialog instead.
                        requestPermissionsThen(activity) { saveBase64Image(jsonObject) }
                    }
                    "210" -> {
                        // Code "210" posts the event sticky, so it is still there for a subscriber
                        // that registers after this page finishes.
                        EventBusManager.getInstance().postSticky(
                            StickyEvent("main_show_signals_item_analyses", null)
                        )
                        activity.finish()
                    }
                    "211" -> {
                        val liveStreamID = jsonObject.optString("liveStreamID")
                        // An empty liveStreamID becomes 0. A non-numeric value such as "abc"
                        // throws NumberFormatException into the outer catch, so nothing is posted
                        // and the page stays open.
                        val id = if (TextUtils.isEmpty(liveStreamID)) 0L else liveStreamID.toLong()
                        val dataEvent = LiveEventData(id, 0, 0)
                        EventBusManager.getInstance().postSticky(
                            StickyEvent("main_show_signals_item_live_room", dataEvent)
                        )
                        activity.finish()
                    }
                    "220" -> {
                        // Code "220" opens the help center with an empty bundle.
                        val intent = Intent(activity, HelpCenterActivity::class.java)
                        val bundle = Bundle()
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                    "221" -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        EventBusManager.getInstance().post("main_show_position_first")
                    }
                    "225" -> {
                        EventBusManager.getInstance().post("html_hide_title_bar")
                    }
                    "232" -> {
                        // Code "232" finishes this page in both branches. A logged-out user goes
                        // to login. A logged-in user goes to the deposit details for orderNo and
                        // accountID.
                        if (!UserSession.isLoggedIn()) {
                            val intent = Intent(activity, LoginActivity::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        } else {
                            val orderNo = jsonObject.optString("orderNo")
                            val accountID = jsonObject.optString("accountID")
                            val intenopenSuccessActivity = Intent(activity, DepositDetailsActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("orderNo", orderNo)
                            bundle.putString("accountID", accountID)
                            intenopenSuccessActivity.putExtras(bundle)
                            activity.startActivity(intenopenSuccessActivity)
                            activity.finish()
                        }
                    }
                    "233" -> {
                        // optString never returns null, so this check only filters out empty and
                        // whitespace ids.
                        val id = jsonObject.optString("signalId")
                        if (!id.isNullOrBlank()) {
                            StStrategyDetailsActivity.start(activity, id)
                        }
                    }
                    "235" -> {
                        val bundle = Bundle()
                        bundle.putString("from", "235")
                        val intent = Intent(activity, AsicQuestionnaireActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    "236" -> {
                        activity.finish()
                    }
                    "237" -> {
                        // Code "237" requests the app-level permission set plus CAMERA in one
                        // request; the 2 is only an initial capacity. The result goes to
                        // onCameraPermissionResult.
                        val list = ArrayList<String>(2)
                        list.addAll(AppStateHolder.instance.getPermissions())
                        list.add(Manifest.permission.CAMERA)
                        PermissionHelper.request(activity, *list.toTypedArray()) { isGranted ->
                            onCameraPermissionResult(activity, isGranted)
                        }
                    }
                    "238" -> {
                        // When SpManager reports the supervise-number restriction, KYC
                        // verification is launched with canOnlyOpenCopyTrading. Otherwise the
                        // region decides which same-name account screen opens, tagged from "238".
                        if (SpManager.isSuperviseNumRestricted()) {
                            KycVerifyHelper.launch(
                                activity,
                                mapOf("code" to "2", "canOnlyOpenCopyTrading" to "1")
                            )
                        } else {
                            val intent = Intent(
                                activity,
                                if (AccountTypeHelper.isEuAccountRegion()) OpenAccoSameNameActivity::class.java
                                else OpenSameNameAccountActivity::class.java
                            )
                            intent.putExtras(bundleOf("from" to "238"))
                            activity.startActivity(intent)
                        }
                    }
                    "239" -> {
                        // Codes "239" and "240" both use the "withdrawals" scene: bind for 239 and
                        // verify for 240.
                        TFABindActivity.start(activity, "withdrawals")
                    }
                    "240" -> {
                        TFAVerifyActivity.start(activity, "withdrawals")
                    }
                    "241" -> {
                        // Code "241" hands the url to any external app that handles ACTION_VIEW.
                        // When no app can handle it, ActivityNotFoundException is thrown and
                        // caught by the outer catch.
                        val url = jsonObject.optString("url")
                        val uri: Uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }
                    "242" -> {
                        // Code "242" posts a sticky event to be read when MainActivity is shown,
                        // then brings MainActivity up.
                        EventBusManager.getInstance().postSticky(
                            StickyEvent("main_show_orders_item_free")
                        )
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    "247" -> {
                        // Code "247" stores the data through NumberUtil.orDefault, then returns
                        // RESULT_OK to whichever screen started this page for a result.
                        SpManager.setTelegramAuthorizeData(NumberUtil.orDefault(jsonObject.optString("data")))
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    "248" -> {
                        // Codes "248" and "249" hide and show the host page's loading indicator,
                        // passing false and true through the same event name.
                        viewModel.sendEvent(DataEvent("html_control_loading", false))
                    }
                    "249" -> {
                        viewModel.sendEvent(DataEvent("html_control_loading", true))
                    }
                    "250" -> {
                        // Code "250" sends a series of title-bar settings to the host, in this
                        // order: app-title use, title, icons, back, close and back-icon
                        // visibility. A missing boolean key reads as false.
                        val isUseAppTitle = jsonObject.optBoolean("isUseAppTitle")
                        viewModel.sendEvent(DataEvent("HTML_IS_USE_APP_TITLE", isUseAppTitle)) // 是否显示 App Title

                        // 通知 Activity 当前 Title
                        if (!isUseAppTitle) {
                            // The page title is sent only when the app's own title is not in use.
                            val title = jsonObject.optString("title")
                            viewModel.sendEvent(DataEvent("html_title", title))
                        }
                        // 通知 Activity 当前 IconList
                        val iconListStr = jsonObject.optString("iconList")
                        val iconList: List<String> = GsonUtil.fromJson(
                            iconListStr, GsonUtil.listType(String::class.java)
                        )
                        viewModel.sendEvent(DataEvent("html_icon_list", iconList))
                        // 通知 Activity 是否支持页面回退
                        val isCanBack = jsonObject.optBoolean("isCanBack")
                        viewModel.sendEvent(DataEvent("html_is_can_back", isCanBack))
                        // 通知 Activity 是否支持页面关闭
                        val isCanClose = jsonObject.optBoolean("isCanClose")
                        viewModel.sendEvent(DataEvent("html_is_can_close", isCanClose))
                        // 通知 Activity 是否显示出返回键icon
                        val isHideBack = jsonObject.optBoolean("isHideBack")
                        viewModel.sendEvent(DataEvent("html_is_hide_back", isHideBack))
                    }
                    "251" -> {
                        // Code "251" asks the host page to perform its back action.
                        viewModel.sendEvent(DataEvent("html_back"))
                    }
                    "245" -> {
                        // Code "245" has an effect only when the host is an HtmlActivity; other
                        // hosts ignore it.
                        if (activity is HtmlActivity) {
                            activity.reportPageVisible()
                        }
                    }
                    "256" -> {
                        // Inside the lambda, this is the bridge, which the static helpers take
                        // explicitly.
                        runIfLoggedIn(activity) { openSameNameAccount(this) }
                    }
                    "246" -> {
                        // Code "246" works like "238", but it carries accountTypeNum. That value
                        // goes to KYC as defaultAccountTypeNum, or as the screen's default
                        // selection when it is non-blank.
                        val accountTypeNum = jsonObject.optString("accountTypeNum")
                        if (SpManager.isSuperviseNumRestricted()) {
                            KycVerifyHelper.launch(
                                activity,
                                mapOf("code" to "2", "defaultAccountTypeNum" to accountTypeNum)
                            )
                        } else {
                            val intent = Intent(
                                activity,
                                if (AccountTypeHelper.isEuAccountRegion()) OpenAccoSameNameActivity::class.java
                                else OpenSameNameAccountActivity::class.java
                            )
                            if (!accountTypeNum.isNullOrBlank()) {
                                intent.putExtras(bundleOf("defaultSelectAccountTypeNum" to accountTypeNum))
                            }
                            activity.startActivity(intent)
                        }
                    }
                    "254" -> {
                        // The step index is read inside openAccountGuide, and only after the login
                        // check passes.
                        runIfLoggedIn(activity) { openAccountGuide(this, jsonObject) }
                    }
                    "257" -> {
                        runIfLoggedIn(activity) { openAuthentication(this, jsonObject) }
                    }
                    "255" -> {
                        runIfLoggedIn(activity) { openSumsubFromWallet(this) }
                    }
                    "259" -> {
                        // Codes "259" and "260" do nothing when logged out, unlike runIfLoggedIn,
                        // which opens login.
                        if (UserSession.isLoggedIn()) {
                            FundsPasswordController(activity).onAddFundsPasswordClick()
                        }
                    }
                    "260" -> {
                        if (UserSession.isLoggedIn()) {
                            FundsPasswordController(activity).onForgetFundsPasswordClick()
                        }
                    }
                    "243" -> {
                        EventBusManager.getInstance().post("notice_h5_account_type")
                    }
                    "244" -> {
                        val type = jsonObject.optString("type")
                        val campaignId = jsonObject.optString("campaignId")
                        // Code "244" passes type and campaignId through; both are "" when absent.
                        SumsubPromptActivity.start(activity, type, campaignId)
                    }
                    "261" -> {
                        val embeddedWebPath = jsonObject.optString("url")
                        NewHtmlActivity.start(activity, embeddedWebPath)
                    }
                    "262" -> {
                        NewHtmlActivity.start(activity, jsonObject.optString("url"), null, null, true)
                    }

                    "600" -> UserSession.refreshUserInfo()
                    "606" -> EventBusManager.getInstance().post("socket_kyc_level_changed")
                    "607" -> KycAuthActivity.start(activity)
                    "605" -> {
                        // 无需处理
                    }
                    "604" -> {
                        // Code "604" updates only the fields that hold a non-blank value, so an
                        // empty email or phone leaves the stored one unchanged.
                        val email = jsonObject.optString("email")
                        if (!email.isNullOrBlank()) {
                            UserSession.setEmail(email)
                        }
                        val phone = jsonObject.optString("phone")
                        if (!phone.isNullOrBlank()) {
                            UserSession.setPhone(phone)
                        }
                    }
                    "603" -> {
                        // Code "603" formats nextLevel through DecimalFormatUtils before showing
                        // the level dialog.
                        KycVerifyHelper.showLevelDialog(
                            activity,
                            DecimalFormatUtils.formatWithScale(jsonObject.optString("nextLevel")),
                            jsonObject.optString("titleString"),
                            jsonObject.optString("descriptionString"),
                            jsonObject.optString("source"),
                            jsonObject.optBoolean("isJumpFace"),
                        )
                    }
                    "608" -> {
                        // Code "608" posts an event carrying "way" when the source is "wallet" or
                        // "payment". Any other source, including a missing one, opens the deposit
                        // page.
                        val source = jsonObject.optString("source")
                        if (source == "wallet" || source == "payment") {
                            EventBusManager.getInstance().post(
                                DataEvent("SOCKET_KYC_JUMP_DEPOSIT", jsonObject.optString("way"))
                            )
                        } else {
                            NewHtmlActivity.start(activity, AppUrls.getDepositUrl())
                        }
                    }
                    "602" -> {
                        KycVerifyHelper.showDescription(activity, jsonObject.optString("descriptionString"))
                    }
                    "601" -> {
                        KycVerifyHelper.launch(
                            activity,
                            mapOf(
                                "code" to "2",
                                "nextLevel" to jsonObject.optString("nextLevel"),
                                "source" to jsonObject.optString("source"),
                            )
                        )
                    }

                    "609" -> {
                        // Code "609" forwards the whole raw event string, not only the parsed
                        // fields, to the host for the captcha.
                        viewModel.sendEvent(DataEvent("html_show_captcha", event))
                    }

                    "610" -> {
                        // Code "610" clears the stored recommended opening type by writing an
                        // empty string.
                        SpManager.setRecommendOpeningType("")
                    }

                    "501" -> {
                        activity.finish()
                    }

                    "503" -> {
                        // Code "503" runs its logout sequence only for a logged-in user, in this
                        // order: the topic event, the exit flag, then the logout event.
                        if (UserSession.isLoggedIn()) {
                            EventBusManager.getInstance().post("subscribe_topic")
                            SpManager.setExitStatus(true)
                            EventBusManager.getInstance().post("logout_account")
                        }
                    }

                    "500" -> {
                        // Code "500" shows the message only when it is non-empty.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(message)
                        }
                    }
                }

                // This runs inside the try, so a failure in an earlier branch skips the coupon
                // screen as well.
                if (needToCoupon) {
                    activity.startActivity(Intent(activity, CouponManagerActivity::class.java))
                }
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so JavaScript still receives "" and the
                // tracker below still runs.
                e.printStackTrace()
            }
            // The tracker receives the full raw event string, not only the code.
            tracker?.track(HtmlTracker.JsSource.JS_INTERFACE, event)
        }
        return ""
    }

    /**
     * These helpers are static and take the bridge explicitly. Being inside the class, they can
     * still read its private activity.
     */
    companion object {

        /**
         * Runs the action when permission is granted. Otherwise it shows a save-failed dialog
         * whose end button opens the app settings.
         */
        private fun handleSaveImagePermission(
            activity: Activity,
            grant: Boolean,
            function: () -> Unit
        ) {
            if (grant) {
                function.invoke()
            } else {
                CenterActionDialog.Builder(activity)
                    .setTitle(VauApplication.context.getString(R.string.save_failed))
                    .setContent(VauApplication.context.getString(R.string.to_save_images))
                    .setEndText(VauApplication.context.getString(R.string.go_settings))
                    .setOnEndListener {
                        IntentHelper.openAppSettings()
                    }.build().show()
            }
        }

        /**
         * A grant makes the host re-prepare its camera handling, which is HtmlActivity's web view
         * helper or NewHtmlActivity's callback; other hosts do nothing. A toast appears only on
         * denial, because message stays null when permission is granted.
         */
        private fun onCameraPermissionResult(
            fragmentActivity: FragmentActivity,
            granted: Boolean
        ) {
            val message = if (granted) {
                when (fragmentActivity) {
                    is HtmlActivity -> fragmentActivity.resetWebViewHelper()
                    is NewHtmlActivity -> fragmentActivity.onCameraGranted()
                    else -> {}
                }
                null
            } else {
                fragmentActivity.getString(R.string.please_give_us_settings)
            }
            message?.let { ToastUtil.show(it) }
        }

        /**
         * Under the supervise-number restriction, this launches KYC with fromH5NeedShowAlert.
         * Otherwise it opens the level-1 guide flagged fromWallet, at index currentStep, which is
         * 0 when missing.
         */
        @JvmStatic
        fun openAccountGuide(bridge: HtmlJsBridge, jsonObject: JSONObject) {
            if (SpManager.isSuperviseNumRestricted()) {
                KycVerifyHelper.launch(
                    bridge.activity,
                    mapOf("code" to "2", "fromH5NeedShowAlert" to "1")
                )
            } else {
                val intent = Intent(bridge.activity, OpenAccoGuideLv1Activity::class.java)
                intent.putExtra("fromWallet", true)
                intent.putExtra("index", jsonObject.optInt("currentStep"))
                bridge.activity.startActivity(intent)
            }
        }

        /**
         * Same restriction check as openAccountGuide; otherwise the region picks the same-name
         * account screen, flagged fromWallet.
         */
        @JvmStatic
        private fun openSameNameAccount(bridge: HtmlJsBridge) {
            if (SpManager.isSuperviseNumRestricted()) {
                KycVerifyHelper.launch(
                    bridge.activity,
                    mapOf("code" to "2", "fromH5NeedShowAlert" to "1")
                )
            } else {
                val intent = Intent(
                    bridge.activity,
                    if (AccountTypeHelper.isEuAccountRegion()) OpenAccoSameNameActivity::class.java
                    else OpenSameNameAccountActivity::class.java
                )
                intent.putExtra("fromWallet", true)
                bridge.activity.startActivity(intent)
            }
        }

        /**
         * Starts the sumsub flow with code "2" and a bundle marking it as coming from the wallet.
         */
        @JvmStatic
        private fun openSumsubFromWallet(bridge: HtmlJsBridge) {
            val bundle = Bundle().apply {
                putBoolean("isFromWallet", true)
            }
            SumSubJumpHelper.jump(bridge.activity, "2", bundle)
        }
    }

    /**
     * Requests only the app-level permission set from AppStateHolder, then passes the result and
     * the action to handleSaveImagePermission.
     */
    private fun requestPermissionsThen(activity: Activity, function: () -> Unit) {
        val accessPermission = AppStateHolder.instance.getPermissions()
        PermissionHelper.request(
            activity,
            *accessPermission
        ) { isGranted ->
            handleSaveImagePermission(activity, isGranted, function)
        }
    }

    /**
     * A logged-out user is sent to login with FLAG_ACTIVITY_NEW_TASK. A null context or function
     * is skipped without error.
     */
    private fun runIfLoggedIn(context: Context?, function: (() -> Unit)?) {
        if (UserSession.isLoggedIn()) {
            function?.invoke()
        } else {
            context?.startActivity(Intent(context, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun saveBase64Image(jsonObject: JSONObject) {
        val base64 = jsonObject.optString("base64")
        // Only the PNG data-URI prefix is removed. For example, "data:image/png;base64,AAAA"
        // becomes "AAAA", while any other prefix is left in place.
        val imgSrc = base64.replace("data:image/png;base64,", "")
        val bitmap = ImageSaver.decode(imgSrc)
        ImageSaver.save(bitmap)
        // The toast is shown directly after the save call returns.
        ToastUtil.show(ResourceHelper.instance.getString(R.string.image_saved))
    }

    private fun openAuthentication(
        bridge: HtmlJsBridge,
        jsonObject: JSONObject,
    ) {
        // A missing defaultSelectedIndex reads as 0 through optInt.
        AuthenticationActivity.start(
            bridge.activity,
            defaultSelectedIndex = jsonObject.optInt("defaultSelectedIndex")
        )
    }
}
