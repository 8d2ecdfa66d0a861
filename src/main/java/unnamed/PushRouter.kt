/*
 * Routes a tapped push message to the screen, web page or app event it asks for. openPushBean
 * picks a path by openType: "url" builds and opens a web page, "appview" passes viewType and param
 * to handlePushViewType, and "app" starts MainActivity. handlePushViewType maps each view-type
 * code to an activity start, an event-bus post or a network check; the request-based helpers
 * register their disposables in errorHandler and call closeAndFinish on failure and on most
 * success paths. closeAndFinish hides the loading dialog and finishes the hosting activity, but
 * never MainActivity, so most routes leave only the target screen open. Login-gated codes go
 * through requireLoginThen, which opens LoginActivity instead of running the action.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.base.activity.BaseActivity
import cn.com.torrovo.common.base.mvvm.BaseDataBindingActivity
import cn.com.torrovo.common.event.TokenErrorData
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.data.StringBean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.data.depositcoupon.QueryUserIsProclientData
import cn.com.torrovo.data.init.ProductsData
import cn.com.torrovo.data.init.PromoTabBean
import cn.com.torrovo.data.init.StIsShowBean
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.home.activity.FcmTransitActivity
import cn.com.torrovo.home.activity.MainNewComerEventActivity
import cn.com.torrovo.page.StickyEvent
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.html.NewHtmlViewModel
import cn.com.torrovo.page.notice.activity.NoticeActivity
import cn.com.torrovo.page.setting.activity.ConfigAndUnlockActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.OpenAccoGuideLv1Activity
import cn.com.torrovo.page.user.openAccoGuide.same.OpenAccoSameNameActivity
import cn.com.torrovo.page.user.openAccountForth.OpenAccountForthActivity
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity
import cn.com.torrovo.page.user.openSameNameAccount.OpenSameNameAccountActivity
import cn.com.torrovo.page.user.sumsub.SumSubJumpHelper
import cn.com.torrovo.profile.activity.authentication.AuthenticationActivity
import cn.com.torrovo.profile.activity.kycAuth.KycAuthActivity
import cn.com.torrovo.profile.activity.manageFunds.FundsActivity
import cn.com.torrovo.profile.activity.manageFundsDetails.FundsDetailsActivity
import cn.com.torrovo.profile.stfund.StFundsActivity
import cn.com.valbenia.home.activity.EconomicCalendarActivity
import cn.com.torrovo.signals.live.LivingPLayerActivity
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.signals.stsignal.center.activity.StSignalCenterActivityMain
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.KycVerifyHelper
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

abstract class PushRouter {
    /**
     * Each subclass supplies this; with the defaults, callers can omit the extra bundle and leave
     * the flag false.
     */
    abstract fun dispatchOpenAccount(context: Context?, param: Bundle? = null, openProveLevelEvent: Boolean = false)

    /**
     * Collects the disposable that every request below hands to onHandleSubscribe, so the owner
     * can dispose all pending calls together.
     */
    val errorHandler = DisposableManager()

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application or service
     * context, and Android requires that flag to start an activity from a non-activity context.
     * With a null context nothing starts, and a null bundle adds no extras.
     */
    fun launchActivity(context: Context?, clazz: Class<*>, bundle: Bundle? = null) {
        val intent = android.content.Intent(context, clazz)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context?.startActivity(intent)
    }

    /**
     * Only passes the push's viewType and param on, so an "appview" push follows the same routing
     * table as any other caller of handlePushViewType.
     */
    fun openPushAppView(context: Context?, push: PushBean) {
        handlePushViewType(context, push.viewType, push.param)
    }

    /**
     * Only the openType values "url", "appview" and "app" do anything. A null push or any other
     * openType returns without starting a screen and without finishing the host.
     */
    fun openPushBean(context: Context?, push: PushBean?) {
        if (push == null) return

        // Writes the whole push, serialised to JSON, to the log before routing.
        LogUtil.log(GsonUtil.toJson(push))
        if (TextUtils.equals(push.openType, "url")) {
            val lang = SpManager.getLanguageLang()
            // The url starts as the default entry. A non-empty entry for the current language
            // replaces it, and any other case takes the English entry when that is non-empty. For
            // example, with lang "th" and an empty th url, the zh, th, fr and ja checks all fail,
            // so en is used if present, otherwise def stays.
            var url = NumberUtil.ifNull(push.urls?.def)
            if (lang == "zh" && !TextUtils.isEmpty(push.urls?.zh)) {
                url = NumberUtil.ifNull(push.urls?.zh)
            } else if (lang == "th" && !TextUtils.isEmpty(push.urls?.th)) {
                url = NumberUtil.ifNull(push.urls?.th)
            } else if (lang == "fr" && !TextUtils.isEmpty(push.urls?.fr)) {
                url = NumberUtil.ifNull(push.urls?.fr)
            } else if (lang == "ja" && !TextUtils.isEmpty(push.urls?.ja)) {
                url = NumberUtil.ifNull(push.urls?.ja)
            } else {
                if (!TextUtils.isEmpty(push.urls?.en)) {
                    url = NumberUtil.ifNull(push.urls?.en)
                }
            }
            // Titles fall back the same way, but start from the English title and only have zh, th
            // and ja overrides. With lang "fr" the English title is used.
            var title = push.titles?.en
            if (lang == "zh" && !TextUtils.isEmpty(push.titles?.zh)) {
                title = push.titles?.zh
            } else if (lang == "th" && !TextUtils.isEmpty(push.titles?.th)) {
                title = push.titles?.th
            } else if (lang == "ja" && !TextUtils.isEmpty(push.titles?.ja)) {
                title = push.titles?.ja
            } else if (!TextUtils.isEmpty(push.titles?.en)) {
                title = push.titles?.en
            }

            // The push parameters become a map that is used by both page types: handed to
            // NewHtmlActivity, or appended to the query string below.
            val params = PushParamConverter.toMap(push.param)

            // Urls that NewHtmlViewModel recognises open in NewHtmlActivity with the parameter
            // map. Every other url gets its query string built by hand and opens in HtmlActivity.
            if (NewHtmlViewModel.isNewH5Url(url)) {
                NewHtmlActivity.openActivity(context, url, title, params)
            } else {
                val urlBuilder = StringBuilder(url)
                if (!TextUtils.isEmpty(urlBuilder.toString()) && !urlBuilder.toString().contains("?")) {
                    urlBuilder.append("?")
                }
                // lang, timeZone and zone are each added only when the url does not already hold
                // them, so a push url can set its own values. contains is case-sensitive, so an
                // added "timeZone=" does not satisfy the "zone=" check and both keys end up in the
                // url.
                if (!urlBuilder.toString().contains("lang=")) {
                    urlBuilder.append("&lang=").append(LocaleManager.getLanguageCode())
                }
                if (!urlBuilder.toString().contains("timeZone=")) {
                    urlBuilder.append("&timeZone=").append(DeviceInfo.getTimezoneOffsetHours())
                }
                if (!urlBuilder.toString().contains("zone=")) {
                    urlBuilder.append("&zone=").append(DeviceInfo.getTimezoneOffsetHours())
                }

                // Each push parameter is appended as key=value in map order. A null value turns
                // into the text "null", which is not empty, so it is still appended.
                for (key in params.keys) {
                    val pValue = params[key].toString() + ""
                    if (!TextUtils.isEmpty(pValue)) {
                        urlBuilder.append("&").append(key).append("=").append(pValue)
                    }
                }

                // The user id, token and account are added only for a logged-in user, and each one
                // only if the url does not already hold that key.
                if (UserSession.isLogin()) {
                    if (!urlBuilder.toString().contains("userid=")) {
                        urlBuilder.append("&userid=").append(UserSession.getUserId())
                    }
                    if (!urlBuilder.toString().contains("token=")) {
                        urlBuilder.append("&token=").append(UserSession.getToken())
                    }
                    if (!urlBuilder.toString().contains("userAccount=")) {
                        urlBuilder.append("&userAccount=").append(UserSession.getAccount())
                    }
                }

                // HtmlActivity receives tradeType 3 together with the chosen title and the built
                // url. Assigning flags replaces any earlier flags with NEW_TASK alone.
                val intent = Intent(context, HtmlActivity::class.java)
                intent.putExtra("tradeType", 3)
                intent.putExtra("title", title)
                intent.putExtra("url", urlBuilder.toString())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
        } else if (TextUtils.equals(push.openType, "appview")) {
            openPushAppView(context, push)
        } else if (TextUtils.equals(push.openType, "app")) {
            // Starts MainActivity through an explicit component built from DeviceInfo's package
            // name and the class name, with NEW_TASK so a non-activity context can start it.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.component = ComponentName(
                DeviceInfo.getPackageName2(),
                MainActivity::class.java.name
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
            // For viewType "dyn001", the string event "js_interface_50" is posted only after
            // MainActivity has been asked to start.
            if (TextUtils.equals(push.viewType, "dyn001")) {
                EventBusManager.getDefault().post("js_interface_50")
            }
        }
    }

    /**
     * Asks the server for the promo-tab flag of the current user, then closes the host whatever
     * the outcome. The page event is posted only on success.
     */
    fun fetchPromoTab(context: Context?) {
        val promoTabCall = ApiService2.baseService().queryPromoTab(HashMap<String, Any>().apply {
            put("userId", UserSession.getUserId())
        })
        RequestHelper.execute(promoTabCall, object : ResponseCallback<PromoTabBean?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: PromoTabBean?) {
                // Only an explicit false hides the page: a null response, null data or null
                // promoTab all compare as not equal to false, so main_show_page_event is posted.
                if (data?.data?.promoTab != false) {
                    EventBusManager.getDefault().post("main_show_page_event")
                }
                closeAndFinish(context)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Requests the account home data needed for the refer-a-friend page. isDemoAccount is "1" for
     * demo and "0" for live, and it is left out when the session is neither.
     */
    fun openReferFriend(context: Context?) {
        val params = HashMap<String, Any>()
        params["userId"] = UserSession.getUserId()
        params["mt4AccountId"] = UserSession.getAccount()
        params["token"] = UserSession.getToken()
        params["apkType"] = "android"
        params["type"] = "3"
        if (UserSession.isDemoAccount()) {
            params["isDemoAccount"] = "1"
        } else if (UserSession.isLiveAccount()) {
            params["isDemoAccount"] = "0"
        }
        val call = ApiService2.baseService().queryAccountHome(params)
        RequestHelper.request(call, object : ResponseCallback<AccountHomeData?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: AccountHomeData?) {
                // Only resultCode "00000000" opens HtmlActivity with the returned referFriendUrl,
                // which may be null, and tradeType 3. Both branches close the host.
                if (data != null && "00000000" == data.resultCode) {
                    val newBundle = Bundle()
                    newBundle.putString("url", data.data?.obj?.myHome?.referFriendUrl)
                    newBundle.putInt("tradeType", 3)
                    launchActivity(context, HtmlActivity::class.java, newBundle)
                    closeAndFinish(context)
                } else {
                    closeAndFinish(context)
                }
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Looks up the user's account-application state and passes it to openAccountGuide. Any
     * resultCode other than "V00000" just closes the host.
     */
    fun checkMt4AccountType(context: Context?, viewType: String?) {
        val params = HashMap<String, String>()
        params["token"] = UserSession.getToken()

        val apiService = ApiService2.baseService()
        val apiService1 = apiService.queryMt4AccountType(params)
        RequestHelper.request(apiService1, object : ResponseCallback<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(dia: Dismissible) {
                errorHandler.add(dia)
            }

            override fun onHandleSuccess(data: MT4AccountTypeBean) {
                if ("V00000" != data.resultCode) {
                    closeAndFinish(context)
                    return
                }

                val type = data.data?.obj
                // applyTpe 2 stops here, so this path never hands type 2 to openAccountGuide. Only
                // viewType "103" first opens the default push page, and every viewType then
                // closes.
                if (type != null && type.applyTpe == 2) {
                    if ("103" == viewType) {
                        NewHtmlActivity.openActivity(context, AppUrls.pushDefaultUrl())
                    }
                    closeAndFinish(context)
                    return
                }
                // A missing obj is replaced by a new MT4AccountTypeObj, so the guide still runs
                // using that object's field defaults.
                val finalType = type ?: MT4AccountTypeObj()
                openAccountGuide(context, finalType)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Picks the next account-opening screen from applyTpe and stepStr, using one table when
     * regulator is "1" and a second table otherwise. needClose is passed on to closeAndFinish.
     * mt4Status only sets souce_open_acount for the Fifth screen in types 4 and 5, and
     * fromCopyTrading is read only in the second table.
     */
    fun openAccountGuide(context: android.content.Context?, mt4AccountTypeObj: MT4AccountTypeObj, mt4Status: Int = 1, needClose: Boolean = true, fromCopyTrading: Boolean = false) {

        // This branch always ends at the return below, so a regulator "1" object never reaches the
        // second table.
        if (mt4AccountTypeObj.regulator == "1") {
            val accountType = mt4AccountTypeObj.applyTpe
            when (accountType) {
                1, 7 -> {
                    // stepStr decides how far into the flow the user re-enters: "2-2" opens the
                    // third screen, "5-3" opens the fifth, and null or any unlisted step starts
                    // over at the first.
                    val destinationClazz = when (mt4AccountTypeObj.stepStr) {
                        "1-1" -> OpenAccountFirstSecondActivity::class.java
                        "1-2" -> OpenAccountSecondActivity::class.java
                        "2", "2-2" -> OpenAccountThirdActivity::class.java
                        "3" -> OpenAccountForthActivity::class.java
                        "4", "5-1", "5-2", "5-3", "5-4" -> OpenAccountFifthActivity::class.java
                        else -> OpenAccountFirstActivity::class.java
                    }
                    val intent = android.content.Intent(context, destinationClazz)
                    intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    // In this branch regulator is "1", so the elvis default never applies and "1"
                    // is what gets stored.
                    SpManager.setSuperviseNum(mt4AccountTypeObj.regulator ?: "0")
                    // The same -2 value is set as a direct extra and again through the bundle.
                    // putExtras merges the bundle, so the key keeps -2, and skipType comes from
                    // accountOpenType.
                    intent.putExtra("souce_open_acount", -2)
                    val bundle = android.os.Bundle()
                    bundle.putInt("skipType", mt4AccountTypeObj.accountOpenType)
                    bundle.putInt("souce_open_acount", -2)
                    intent.putExtras(bundle)
                    context?.startActivity(intent)
                    closeAndFinish(context, needClose)
                }
                2 -> {
                    val clazz2 = if (FeatureSwitch.isNewOpenAccountFlow()) {
                        OpenAccoSameNameActivity::class.java
                    } else {
                        OpenSameNameAccountActivity::class.java
                    }
                    val intent = android.content.Intent(context, clazz2)
                    intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = android.os.Bundle()
                    bundle.putString("enterTheSource", "beforeLoggingIn")
                    bundle.putString("userType", mt4AccountTypeObj.userType)
                    // The account list is attached only when it is non-null and non-empty, because
                    // a null size counts as 0.
                    if (mt4AccountTypeObj.listMt4AccountApplyType?.size ?: 0 > 0) {
                        bundle.putSerializable("mt4AccountList", mt4AccountTypeObj.listMt4AccountApplyType)
                    }
                    intent.putExtras(bundle)
                    // From an Activity, the screen starts for a result with request code 255, so
                    // the caller's result handler can receive it. Any other context uses a plain
                    // start.
                    if (context is android.app.Activity) {
                        context.startActivityForResult(intent, 255)
                    } else {
                        context?.startActivity(intent)
                    }
                    closeAndFinish(context, needClose)
                }
                3, 5 -> {
                    val intent: Intent
                    // For type 3, the Bundle passed to startActivity is the options argument, not
                    // extras, so the screen reads -1 only from the putExtra call.
                    if (accountType == 3) {
                        intent = Intent(context, OpenAccountFirstActivity::class.java)
                        SpManager.setSuperviseNum(mt4AccountTypeObj.regulator ?: "0")
                        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("souce_open_acount", -1)
                        context?.startActivity(intent, android.os.Bundle().apply {
                            putInt("souce_open_acount", -1)
                        })
                    } else {
                        // Type 5 opens the fifth step with mt4Status and the regulator as
                        // supervisionType. The empty bundle is only the start options.
                        val bundle = android.os.Bundle()
                        intent = android.content.Intent(context, OpenAccountFifthActivity::class.java)
                        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("souce_open_acount", mt4Status)
                        intent.putExtra("supervisionType", mt4AccountTypeObj.regulator)
                        context?.startActivity(intent, bundle)
                    }
                    closeAndFinish(context, needClose)
                }
                4 -> {
                    val bundle = android.os.Bundle()
                    val intent = android.content.Intent(context, OpenAccountFifthActivity::class.java)
                    intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("souce_open_acount", mt4Status)
                    intent.putExtra("supervisionType", mt4AccountTypeObj.regulator)
                    context?.startActivity(intent, bundle)
                    closeAndFinish(context, needClose)
                }
                // Type 6 does not open any screen: it reports the token error, which also closes
                // the host when needClose is set.
                6 -> {
                    showTokenError(context, needClose)
                }
                else -> {
                    // Unlisted types only show a toast and finish the transit activity, and
                    // nothing happens when the context is null. needClose is ignored here.
                    context?.let {
                        ToastUtil.show(it.getString(R.string.you_have_an_existing_processed))
                        finishFcmTransit(it)
                    }
                }
            }
            return
        }

        // applyTpe values not listed, for example 10, fall through without a toast, without a
        // screen and without closing the host.
        when (mt4AccountTypeObj.applyTpe) {
            0 -> {
                context?.let {
                    ToastUtil.show(it.getString(R.string.you_have_an_existing_processed))
                    finishFcmTransit(it)
                }
            }
            1 -> {
                val bundle2 = android.os.Bundle()
                // Step "1" opens the guide at index 1 and may preselect copy trading. Step "4"
                // goes to SumSubJumpHelper with "2" and returns before the close below. Every
                // other step opens the guide with an empty bundle.
                val intent = when (mt4AccountTypeObj.stepStr) {
                    "1" -> {
                        bundle2.putInt("index", 1)
                        if (fromCopyTrading) {
                            bundle2.putBoolean("isSelectedCopyTrading", true)
                        }
                        android.content.Intent(context, OpenAccoGuideLv1Activity::class.java)
                    }
                    "4" -> {
                        SumSubJumpHelper.jump(context, "2")
                        return
                    }
                    else -> {
                        android.content.Intent(context, OpenAccoGuideLv1Activity::class.java)
                    }
                }
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle2)
                context?.startActivity(intent)
                closeAndFinish(context, needClose)
            }
            2 -> {
                val clazz2 = if (FeatureSwitch.isNewOpenAccountFlow()) {
                    OpenAccoSameNameActivity::class.java
                } else {
                    OpenSameNameAccountActivity::class.java
                }
                val intent = android.content.Intent(context, clazz2)
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = android.os.Bundle()
                bundle.putString("enterTheSource", "beforeLoggingIn")
                bundle.putString("userType", mt4AccountTypeObj.userType)
                if (mt4AccountTypeObj.listMt4AccountApplyType?.size ?: 0 > 0) {
                    bundle.putSerializable("mt4AccountList", mt4AccountTypeObj.listMt4AccountApplyType)
                }
                // This is the same same-name screen as type 2 in the first table, except that copy
                // trading can be preselected.
                if (fromCopyTrading) {
                    bundle.putBoolean("isSelectedCopyTrading", true)
                }
                intent.putExtras(bundle)
                if (context is android.app.Activity) {
                    context.startActivityForResult(intent, 255)
                } else {
                    context?.startActivity(intent)
                }
                closeAndFinish(context, needClose)
            }
            // Opens the level-one guide at index 0, while step "1" of type 1 uses index 1.
            3 -> {
                val bundle = android.os.Bundle()
                bundle.putInt("index", 0)
                val intent = android.content.Intent(context, OpenAccoGuideLv1Activity::class.java)
                intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
                context?.startActivity(intent)
                closeAndFinish(context, needClose)
            }
            // Here the host closes only inside the helper's callback, so it stays open until
            // SumSubJumpHelper calls back.
            4, 5, 7 -> {
                SumSubJumpHelper.jump(context, "2") {
                    closeAndFinish(context, needClose)
                }
            }
            6 -> {
                showTokenError(context, needClose)
            }
            // These use the same helper with "3" instead of "2" and close in the callback as well.
            8, 9 -> {
                SumSubJumpHelper.jump(context, "3") {
                    closeAndFinish(context, needClose)
                }
            }
        }
    }

    /**
     * The coupon screen opens only when the server returns proclient true. A null response or null
     * field counts as false, and the host closes in every case.
     */
    fun checkProclientCoupon(context: Context?) {
        val params = HashMap<String, Any>()
        params["userId"] = UserSession.getUserId()
        val call = ApiService2.baseService().queryUserIsProclient(params)
        RequestHelper.request(call, object : ResponseCallback<QueryUserIsProclientData?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: QueryUserIsProclientData?) {
                if (data?.data?.obj?.proclient == true) {
                    launchActivity(context, CouponManagerActivity::class.java)
                }
                closeAndFinish(context)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Starts the live player with liveStatus 1. An id that does not parse as a Long, for example
     * "abc", becomes channelId 0, and any missing text field is passed as an empty string.
     */
    private fun openLivePlayer(context: Context?, param: PushParam?) {
        val intent = Bundle().apply {
            putInt("liveStatus", 1)
            putLong("channelId", param?.id?.toLongOrNull() ?: 0L)
            putString("roomArn", param?.arnUrl ?: "")
            putString("messageNode", param?.messageNode ?: "")
            putString("playbackUrl", param?.playbackUrl ?: "")
        }
        launchActivity(context, LivingPLayerActivity::class.java, intent)
        closeAndFinish(context)
    }

    /**
     * Asks whether the strategy entrance should be shown. Only a "V00000" response stores the
     * flag. A false flag closes the host and then sends the main screen to its first position,
     * while a true flag goes on to openStrategyDetails.
     */
    fun checkStIsShow(context: Context?, param: PushParam?) {
        val call = ApiService2.baseService().queryStIsShow(UserSession.getUserId())
        RequestHelper.request(call, object : ResponseCallback<StIsShowBean?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: StIsShowBean?) {
                if (data == null || "V00000" != data.resultCode) {
                    closeAndFinish(context)
                    return
                }
                val isShow = data.data?.obj?.isShow ?: false
                SpManager.setShowStEntrance(isShow)

                if (!isShow) {
                    closeAndFinish(context)
                    EventBusManager.getDefault().post("main_show_position_first")
                    return
                }
                openStrategyDetails(context, param)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Needs a param with an id, otherwise the host just closes. A non-St session sends an empty
     * token.
     */
    fun openStrategyDetails(context: Context?, param: PushParam?) {
        if (param == null || param.id == null) {
            closeAndFinish(context)
            return
        }
        val token = if (UserSession.isStAccount()) UserSession.getStToken() else ""
        val request = ApiService2.stService().querySignalInfo(token, param?.id ?: "")
        RequestHelper.request(request, object : ResponseCallback<StSignalInfoBean?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            // Any code other than "200" closes the host. The details screen opens only when
            // signalStatus is exactly true; a false or missing status shows a toast instead. The
            // host closes after either outcome.
            override fun onHandleSuccess(data: StSignalInfoBean?) {
                if (data?.code != "200") {
                    closeAndFinish(context)
                    return
                }
                val signalInfoBean: StSignalInfoData? = data?.data

                if (signalInfoBean != null && true == signalInfoBean.signalStatus) {
                    StStrategyDetailsActivity.openActivity(context, signalInfoBean.signalId)
                } else {
                    ToastUtil.show(context?.getString(R.string.this_strategy_has_signal_provider))
                }

                closeAndFinish(context)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Unlike closeAndFinish, this acts only on FcmTransitActivity: it hides that activity's dialog
     * and finishes it unless it is already finishing. Other contexts are ignored.
     */
    fun finishFcmTransit(context: Context?) {
        if (context is FcmTransitActivity) {
            val fcmTransitActivity = context as? FcmTransitActivity
            fcmTransitActivity?.hideNetDialog()
            if (fcmTransitActivity != null && !fcmTransitActivity.isFinishing) {
                fcmTransitActivity.finish()
            }
        }
    }

    /**
     * An empty productCode closes at once. With a cached product list, the first enabled product
     * whose symbol exactly matches opens KLineActivity with is_fcm. With an empty cache, the list
     * is first fetched from the St or trading service, depending on the account.
     */
    fun openKLineFromPush(context: Context?, param: PushParam?) {
        val sysmbolPushStr = param?.productCode

        if (TextUtils.isEmpty(param?.productCode)) {
            closeAndFinish(context)
            return
        }

        val products = ShareDataManager.products

        if (products.size != 0) {
            for (product in products) {
                // The second argument is ignoreCase = false, so "eurusd" does not match "EURUSD".
                if (product.symbol.equals(sysmbolPushStr ?: "", false)) {
                    if (product.enable == "0") {
                        // disabled product: close and keep checking the remaining products
                        closeAndFinish(context)
                        continue
                    }
                    val args = android.os.Bundle().apply {
                        putString("param_product_name", sysmbolPushStr)
                        putBoolean("is_fcm", true)
                    }
                    launchActivity(context, KLineActivity::class.java, args)
                    closeAndFinish(context)
                    return
                }
            }
            // Reached when no enabled product matched the symbol, including when the symbol is
            // absent from the cache.
            closeAndFinish(context)
        } else {
            if (UserSession.isStAccount()) {
                openKLineFromShareList(context, sysmbolPushStr)
            } else {
                queryProductAndOpenKLine(context, sysmbolPushStr)
            }
        }
    }

    /**
     * Downloads the St product list, decompresses and parses it, and rebuilds the shared
     * ShareDataManager caches, so a later push can take the cached path in openKLineFromPush. The
     * chart opens only for a match that is enabled and whose market is open.
     */
    fun openKLineFromShareList(context: Context?, symbolCode: String?) {
        val request = ApiService2.stService().queryStProductList(UserSession.getStToken())
        RequestHelper.request(request, object : ResponseCallback<StringBean?>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: StringBean?) {
                if (data == null || data.code != "200") {
                    closeAndFinish(context)
                    return
                }

                // The groups are cleared before parsing, so a payload that parses to null leaves
                // both groups and products empty. serverTime falls back to the current time in
                // milliseconds.
                ShareDataManager.productGroups.clear()
                val productsData = GsonUtil.fromJson(ZipUtil.decompress(data.data), ProductsData::class.java) as ProductsData?
                ShareDataManager.serverTime = NumberUtil.orDefault(productsData?.currentTime, System.currentTimeMillis().toString())

                productsData?.productList?.let {
                    ShareDataManager.productGroups.addAll(it)
                }

                ShareDataManager.products.clear()
                val productGroupsArr = ShareDataManager.productGroups
                for (item in productGroupsArr) {
                    // A group's symbols are skipped only when all of them are already cached. If
                    // group B repeats every symbol of group A, nothing is added for B, but a
                    // partial overlap adds the whole list again, repeats included.
                    if (!ShareDataManager.products.containsAll(item.symbolList ?: ArrayList())) {
                        ShareDataManager.products.addAll(item.symbolList ?: ArrayList())
                    }
                    val symbolArr = item.symbolList ?: ArrayList()
                    for (symbolItem in symbolArr) {
                        // The early return stops the rebuild, so products then holds only the
                        // groups up to and including the matching one.
                        if (symbolItem.symbol.equals(symbolCode ?: "", false) && symbolItem.enable != "0" && !symbolItem.marketClose) {
                            val args = android.os.Bundle().apply {
                                putString("param_product_name", symbolCode)
                            }
                            launchActivity(context, KLineActivity::class.java, args)
                            closeAndFinish(context)
                            return
                        }
                    }
                }

                closeAndFinish(context)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Fetches the zipped product list from the trading service for a non-St session and rebuilds
     * the same shared caches. A logged-out user sends an empty login and serverId.
     */
    fun queryProductAndOpenKLine(context: Context?, symbolCode: String?) {
        val param = Gson()
        val map: HashMap<String, String?> = HashMap()
        map["login"] = if (!UserSession.isLogin()) "" else UserSession.getAccount()
        map["serverId"] = if (!UserSession.isLogin()) "" else UserSession.getServerId()
        map["version"] = "3"
        val p = HashMap<String, String?>().apply {
            // The inner map is serialised first and placed as a string under "data", so the body
            // carries JSON text inside JSON, for example {"data":"{\"version\":\"3\",...}"}.
            put("data", param.toJson(map))
        }

        val request = ApiService2.tradingService().queryProductListZip(
            param.toJson(p).toRequestBody("application/json".toMediaTypeOrNull())
        )

        RequestHelper.request(request, object : ResponseCallback<StringBean>() {
            override fun onHandleSubscribe(disposable: Dismissible) {
                errorHandler.add(disposable)
            }

            override fun onHandleSuccess(data: StringBean) {
                if (data.code != "200") {
                    closeAndFinish(context)
                    return
                }
                ShareDataManager.productGroups.clear()
                val productsData = GsonUtil.fromJson(ZipUtil.decompress(data.data), ProductsData::class.java) as ProductsData?
                ShareDataManager.serverTime = NumberUtil.orDefault(productsData?.currentTime, System.currentTimeMillis().toString())

                productsData?.productList?.let {
                    ShareDataManager.productGroups.addAll(it)
                }

                ShareDataManager.products.clear()
                val productGroupsArr = ShareDataManager.productGroups
                for (item in productGroupsArr) {
                    // Unlike the St path, every group's symbols are added here without a duplicate
                    // check.
                    ShareDataManager.products.addAll(item.symbolList ?: ArrayList())
                    var symArr = item.symbolList
                    if (symArr == null) {
                        symArr = ArrayList()
                    }

                    for (symbolItem in symArr) {
                        // As in the St path, the match needs the exact symbol, enable not "0" and
                        // an open market. The chart opens without the is_fcm flag.
                        if (symbolItem.symbol.equals(symbolCode ?: "", false) && symbolItem.enable != "0" && !symbolItem.marketClose) {
                            val parm = Bundle().apply {
                                putString("param_product_name", symbolCode)
                            }
                            launchActivity(context, KLineActivity::class.java, parm)
                            closeAndFinish(context)
                            return
                        }
                    }
                }
                closeAndFinish(context)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                closeAndFinish(context)
            }
        })
    }

    /**
     * Posts a login_error_of_token DataEvent whose TokenErrorData carries "accountReject" and the
     * two localised strings joined by a newline. The host closes only when needClose is true.
     */
    fun showTokenError(context: Context?, needClose: Boolean) {
        val title = ResourceUtil.getString(R.string.you_have_been_inactivity)
        val msg = ResourceUtil.getString(R.string.please_log_in_again)
        EventBusManager.getDefault().post(DataEvent("login_error_of_token", TokenErrorData("accountReject", "${title}\n${msg}")))
        closeAndFinish(context, needClose)
    }

    /**
     * Starts KYC verification with code "2", adding createCopyTradingAccount "1" when
     * fromCopyTrading is set. The host closes only in the verify callback.
     */
    fun openAccountToKyc(context: Context?, needClose: Boolean = true, fromCopyTrading: Boolean = false) {
        val map = LinkedHashMap<String, String>()
        map["code"] = "2"
        if (fromCopyTrading) {
            map["createCopyTradingAccount"] = "1"
        }
        KycVerifyHelper.verify(context, map) {
            closeAndFinish(context, needClose)
        }
    }

    /**
     * When SpManager reports the supervise number as restricted, verification starts without a
     * callback, so the host is not closed here. Otherwise the server's account-type check decides
     * what opens.
     */
    private fun openKycOrMt4Flow(context: Context?, viewType: String?) {
        if (SpManager.isSuperviseNumRestricted()) {
            KycVerifyHelper.verify(context, mapOf("code" to "2"))
        } else {
            checkMt4AccountType(context, viewType)
        }
    }

    /**
     * For any regulator other than "1", the coupon screen opens at once. Regulator "1" needs the
     * server's proclient check first.
     */
    private fun openCouponOrProclient(context: Context?) {
        val regulator = SpManager.getSuperviseNum("")
        if (regulator != "1") {
            launchActivity(context, CouponManagerActivity::class.java)
            closeAndFinish(context)
        } else {
            checkProclientCoupon(context)
        }
    }

    /**
     * Regulators "14" and "8" get a sticky community event, so it survives until the main screen
     * reads it. All others get a plain first-position event, and the host closes either way.
     */
    private fun showCommunityEvent(context: Context?) {
        val regulator = SpManager.getSuperviseNum("")
        if (regulator == "14" || regulator == "8") {
            EventBusManager.getDefault().postSticky(StickyEvent("main_show_signals_item_community"))
        } else {
            EventBusManager.getDefault().post("main_show_position_first")
        }
        closeAndFinish(context)
    }

    /**
     * A logged-out user is sent to login when needLogin is set, and the event is not sent.
     * Otherwise a plain post is used only when sticky is false and MainActivity is on the stack;
     * in every other case the StickyEvent waits for a subscriber that registers later.
     */
    fun sendPageEvent(context: Context?, needLogin: Boolean, eventKey: String, sticky: Boolean = false) {
        if (needLogin && !UserSession.isLogin()) {
            launchActivity(context, LoginActivity::class.java)
            closeAndFinish(context)
            return
        }

        if (!sticky && ActivityStackManager.getInstance().isActivityExist(MainActivity::class.java)) {
            EventBusManager.getDefault().post(eventKey)
        } else {
            EventBusManager.getDefault().postSticky(StickyEvent(eventKey))
        }
        closeAndFinish(context)
    }

    /**
     * The two string codes are checked before the numeric table. Every other viewType goes through
     * NumberUtil.toIntCatching, and any value that matches no branch, such as an unparsable one,
     * ends in the else branch that only closes the host.
     */
    fun handlePushViewType(context: Context?, viewType: String?, param: PushParam?) {
        if (viewType == "dyn001") {
            NewHtmlActivity.openActivity(context, AppUrls.pushDefaultUrl())
            closeAndFinish(context)
            return
        }

        if (viewType == "wd001") {
            // Opens the funds detail screen for the pushed order code with orderType "01", after
            // login.
            requireLoginThen(context) {
                launchActivity(
                    context,
                    FundsDetailsActivity::class.java,
                    bundleOf(
                        "orderNo" to NumberUtil.ifNull(param?.orderCode),
                        "orderType" to "01"
                    )
                )
                closeAndFinish(context)
            }
            return
        }

        when (NumberUtil.toIntCatching(viewType)) {
            5 -> sendPageEvent(context, true, "main_show_orders_item_open", true)
            6 -> sendPageEvent(context, true, "main_show_orders_item_history", true)
            7 -> {
                val bundle = Bundle()
                bundle.putString("calendar_id", param?.dataId?.toString())
                launchActivity(context, EconomicCalendarActivity::class.java, bundle)
                closeAndFinish(context)
            }
            8 -> {
                // Code 8 opens the chart without fetching products or checking the symbol. It only
                // requires a non-empty product cache; with an empty cache the host just closes.
                if (ShareDataManager.products.size == 0) {
                    closeAndFinish(context)
                    return
                }
                val bundle = Bundle()
                bundle.putString("param_product_name", param?.productCode)
                bundle.putBoolean("is_fcm", true)
                launchActivity(context, KLineActivity::class.java, bundle)
                closeAndFinish(context)
            }
            9 -> sendPageEvent(context, true, "main_show_orders_item_pending", true)
            11 -> {
                val bundle = Bundle()
                bundle.putInt("tradeType", 1)
                bundle.putString("id", NumberUtil.ifNull(param?.id))
                launchActivity(context, HtmlActivity::class.java, bundle)
                closeAndFinish(context)
            }
            // The push's isAllowClosePage, true when absent, decides whether the host closes after
            // the account manager opens.
            15 -> requireLoginThen(context) {
                val bundle = Bundle()
                bundle.putInt("is_from", 2)
                launchActivity(context, AccountManagerActivity::class.java, bundle)
                closeAndFinish(context, NumberUtil.ifNull(param?.isAllowClosePage, true))
            }
            // This starts the screen without calling closeAndFinish, so the host stays open.
            16 -> launchActivity(context, MainNewComerEventActivity::class.java)
            17 -> {
                // The share popup needs an AppCompatActivity host. Any other context only closes.
                if (context is AppCompatActivity) {
                    ShareManager.showSharePopupOnly(context as AppCompatActivity)
                }
                closeAndFinish(context)
            }
            18 -> requireLoginThen(context) { openReferFriend(context) }
            // All of these codes share one flow. viewType is passed on as text, but
            // checkMt4AccountType only reacts specially to "103", which is none of these.
            19, 20, 22, 23, 24, 25, 30, 37, 39, 102 -> requireLoginThen(context) {
                openKycOrMt4Flow(context, viewType)
            }
            26, 28 -> requireLoginThen(context) { openLivePlayer(context, param) }
            29 -> sendPageEvent(context, false, "check_app_version", true)
            31 -> sendPageEvent(context, false, "main_show_position_first")
            32, 108 -> requireLoginThen(context) { openCouponOrProclient(context) }
            33 -> {
                val regulator = SpManager.getSuperviseNum("")
                // A logged-in user whose regulator is neither "8" nor "14" is sent to the first
                // position. Everyone else, including logged-out users, gets the sticky copy-trade
                // event.
                if (UserSession.isLogin() && regulator != "8" && regulator != "14") {
                    sendPageEvent(context, false, "main_show_position_first")
                    closeAndFinish(context)
                } else {
                    sendPageEvent(context, false, "main_show_signals_item_copy_trade", true)
                }
            }
            34, 117 -> showCommunityEvent(context)
            35 -> sendPageEvent(context, true, "main_show_profile_position")
            36 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    launchActivity(context, StFundsActivity::class.java)
                } else {
                    launchActivity(context, FundsActivity::class.java)
                }
                closeAndFinish(context, NumberUtil.ifNull(param?.isAllowClosePage, true))
            }
            38 -> requireLoginThen(context) {
                launchActivity(context, NoticeActivity::class.java)
                closeAndFinish(context, NumberUtil.ifNull(param?.isAllowClosePage, true))
            }
            // Opens login only for a logged-out user, and closes the host in both cases.
            101 -> {
                if (!UserSession.isLogin()) {
                    launchActivity(context, LoginActivity::class.java)
                }
                closeAndFinish(context)
            }
            104 -> fetchPromoTab(context)
            105 -> {
                // Without an analysis id, the sticky analyses-list event is sent. With an id,
                // HtmlActivity opens with tradeType 11 and that id.
                val analysesId = param?.id
                if (TextUtils.isEmpty(analysesId)) {
                    sendPageEvent(context, false, "main_show_signals_item_analyses", true)
                    return
                }
                val bundle = Bundle()
                bundle.putInt("tradeType", 11)
                bundle.putString("id", analysesId ?: "")
                launchActivity(context, HtmlActivity::class.java, bundle)
                closeAndFinish(context)
            }
            106 -> sendPageEvent(context, false, "main_show_signals_item_community", true)
            107 -> openKLineFromPush(context, param)
            109 -> sendPageEvent(context, false, "main_show_position_first")
            110 -> sendPageEvent(context, true, "main_show_orders_item_open", true)
            111 -> sendPageEvent(context, false, "main_show_signals_item_calendar", true)
            112 -> sendPageEvent(context, true, "main_show_profile_position")
            113 -> requireLoginThen(context) { checkStIsShow(context, param) }
            114 -> sendPageEvent(context, false, "main_show_signals_item_live", true)
            115 -> sendPageEvent(context, false, "check_app_version", true)
            116 -> sendPageEvent(context, true, "viewtype_30_to_main_get_account_status")
            // The viewType and the whole param, or an empty PushParam when none, are forwarded to
            // MainActivity as extras so it can route the push itself.
            118 -> {
                val b = Bundle()
                b.putString("fcm_type", viewType)
                b.putParcelable("fcm_data_p", param ?: PushParam())
                launchActivity(context, MainActivity::class.java, b)
                closeAndFinish(context)
            }
            // Codes 119 to 123 need a St account. In the non-St branch, only a toast is shown and
            // the host is not closed. Codes 119 and 120 do not close in the St branch either.
            119 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    val params = mutableMapOf("strategyId" to NumberUtil.ifNull(param?.strategyId))
                    // myDate is sent only when settlementDate is non-blank. strategyId is always
                    // present.
                    if (param?.settlementDate?.isNotBlank() == true) {
                        params["myDate"] = NumberUtil.ifNull(param.settlementDate)
                    }
                    NewHtmlActivity.openActivity(context, AppUrls.strategySettlementUrl(), dataMap = params)
                } else {
                    context?.let {
                        ToastUtil.show(it.getString(R.string.please_open_or_switch_to_copy_trading_account_to_proceed))
                    }
                }
            }
            120 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    NewHtmlActivity.openActivity(context, AppUrls.stPushUrl())
                } else {
                    context?.let {
                        ToastUtil.show(it.getString(R.string.please_open_or_switch_to_copy_trading_account_to_proceed))
                    }
                }
            }
            121 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    // Here only the transit activity is finished, not other hosts.
                    StSignalCenterActivityMain.openActivity(context, 1)
                    finishFcmTransit(context)
                } else {
                    context?.let {
                        ToastUtil.show(it.getString(R.string.please_open_or_switch_to_copy_trading_account_to_proceed))
                    }
                }
            }
            122 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    EventBusManager.getDefault().postSticky(StickyEvent("main_show_orders_item_strategy_open"))
                    closeAndFinish(context)
                } else {
                    context?.let {
                        ToastUtil.show(it.getString(R.string.please_open_or_switch_to_copy_trading_account_to_proceed))
                    }
                }
            }
            123 -> requireLoginThen(context) {
                if (UserSession.isStAccount()) {
                    EventBusManager.getDefault().postSticky(StickyEvent("main_show_orders_item_strategy_rejected"))
                    closeAndFinish(context)
                } else {
                    context?.let {
                        ToastUtil.show(it.getString(R.string.please_open_or_switch_to_copy_trading_account_to_proceed))
                    }
                }
            }
            // Neither branch closes the host, and a null context does nothing.
            124 -> {
                if (context != null) {
                    if (SpManager.isSuperviseNumRestricted()) {
                        KycAuthActivity.openActivity(context)
                    } else {
                        AuthenticationActivity.openActivity(context)
                    }
                }
            }
            // Codes 88 and 103 take the default-push flow, and the original code text is kept for
            // the server check.
            88, 103 -> openDefaultPush(context, viewType)
            else -> closeAndFinish(context)
        }
    }

    /**
     * A live, non-St account goes to KYC when restricted, or to the account-type check otherwise.
     * Demo and St sessions open the default push page and close.
     */
    private fun openDefaultPush(context: Context?, viewType: String?) {
        if (!UserSession.isStAccount() && UserSession.isLiveAccount()) {
            if (SpManager.isSuperviseNumRestricted()) {
                openAccountToKyc(context)
            } else {
                checkMt4AccountType(context, viewType)
            }
        } else {
            NewHtmlActivity.openActivity(context, AppUrls.pushDefaultUrl())
            closeAndFinish(context)
        }
    }

    /**
     * A null action is a no-op while logged in, and the host is not closed, so the action must
     * close it itself. When logged out, login opens with NEW_TASK and the host closes.
     */
    fun requireLoginThen(context: Context?, action: (() -> Unit)?) {
        if (UserSession.isLogin()) {
            action?.invoke()
        } else {
            context?.startActivity(
                Intent(context, LoginActivity::class.java)
                    .also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            )
            closeAndFinish(context)
        }
    }

    /**
     * With finish false, nothing happens at all: even the dialog stays. Only the three base
     * activity types are handled, checked in this order, and any other context is left untouched.
     */
    fun closeAndFinish(context: Context?, finish: Boolean = true) {
        if (context is BaseActivity && finish) {
            val baseActivity = context
            baseActivity.hideNetDialog()
            // MainActivity only has its dialog hidden and is never finished here, so routing from
            // the main screen keeps it open.
            if (baseActivity is MainActivity) {
            } else if (baseActivity != null && !baseActivity.isFinishing && baseActivity != null) {
                baseActivity.finish()
            }
        } else if (context is BaseDataBindingActivity && finish) {
            val dataBindingActivity = context
            dataBindingActivity.hideLoadDialog()
            if (dataBindingActivity != null && !dataBindingActivity.isFinishing && dataBindingActivity != null) {
                dataBindingActivity.finish()
            }
        } else if (context is BaseMvvmBindingActivity && finish) {
            val mvvmBindingActivity = context
            mvvmBindingActivity.hideLoadDialog()
            if (mvvmBindingActivity != null && !mvvmBindingActivity.isFinishing && mvvmBindingActivity != null) {
                mvvmBindingActivity.finish()
            }
        }
    }

    /**
     * Returns true when the security setting, read with default 0, is 0 or the unlock has already
     * passed. Otherwise it opens the pattern unlock for type 1 or the fingerprint unlock for type
     * 2, passing symbol through, and returns false. Any other unlock type opens nothing but still
     * returns false.
     */
    fun checkLockPassword(context: Context?, symbol: String? = null): Boolean {
        if (SpManager.getSecuritySetState(0) == 0 || SpManager.isUnlockPassed()) {
            return true
        }

        when (SpManager.getUnlockType()) {
            1 -> ConfigAndUnlockActivity.openActivity(context, "unlock", "pattern", symbol = symbol)
            2 -> ConfigAndUnlockActivity.openActivity(context, "unlock", "finger_print", symbol = symbol)
        }
        return false
    }
}
