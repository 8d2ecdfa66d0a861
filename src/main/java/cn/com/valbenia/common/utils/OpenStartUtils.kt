/*
 * Routes incoming push payloads (PushBean) and account-opening states (MT4AccountTypeObj) to
 * screens or app-wide actions. openActivity branches on openType: "url" builds a web address from
 * localized fields, time zone, payload parameters and login credentials and opens it in
 * HtmlActivity; "appview" hands off to switchViewType, which maps a numeric viewType to an
 * activity launch or an EventBus string event; "app" opens MainActivity. openAccountGuide maps the
 * application state to an onboarding screen or, for one state, a full logout that may rebuild the
 * task through reStartApp. Most launches add FLAG_ACTIVITY_NEW_TASK because Android requires it
 * when the Context is not an Activity.
 */
package cn.com.valbenia.common.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.home.activity.CalendarActivity
import cn.com.valbenia.home.activity.NewActivitiesActivity
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.accountOpen.activity.ProofOfIdentityActivity
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.openAccountFirstSecondCIMA.OpenAccountFirstSecondActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.valbenia.page.user.openAcountSecond.OpenAccountSecondActivity
import cn.com.valbenia.page.user.openAcountThird.OpenAccountThirdActivity
import cn.com.torrovo.page.user.openSameNameAccount.OpenSameNameAccountActivity
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivity
import cn.com.valbenia.profile.activity.invitations.InvitationsActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity

import java.io.Serializable
import java.net.URLEncoder
import java.util.Collections

import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own; every decision reads shared singletons such as DbManager,
 * TradeDataUtils and the language preference at call time.
 */
object OpenStartUtils {



    /**
     * A null payload or an unrecognized openType does nothing. A null context lets the "url" and
     * "app" branches build their intents without starting them, while the "appview" branch fails
     * at context!!.
     */
    fun openActivity(context: Context?, openBean: PushBean?) {
        if (openBean == null){
            return
        }
        when {
            //跳转webView
            openBean.openType.equals("url") -> {
                // The stored language code picks the localized entry: 0 selects zh, 2 th, 3 fr, 4
                // ja, and any other code, or an empty localized entry, falls through to en.
                val currentLanguage = LanguageSPUtil.getInstance(context).selectLanguage
                val intent = Intent(context, HtmlActivity::class.java)
                intent.putExtra("tradeType",3)
                // A payload with openType "url" and no urls object fails here with a
                // NullPointerException.
                val urls = openBean.urls!!
                var webUrl: StringBuilder = StringBuilder()
                // def is only the starting value; a matching language branch replaces the whole
                // builder, and def survives only when no localized entry matches and en is also
                // empty.
                webUrl.append(if(!TextUtils.isEmpty(urls.def)) urls.def else "")
                when{
                    currentLanguage == 0 && !TextUtils.isEmpty(urls.zh)->{
                        webUrl = StringBuilder(urls.zh)
                    }
                    currentLanguage == 2 && !TextUtils.isEmpty(urls.th)->{
                        webUrl = StringBuilder(urls.th)
                    }
                    currentLanguage == 3 && !TextUtils.isEmpty(urls.fr)->{
                        webUrl = StringBuilder(urls.fr)
                    }
                    currentLanguage == 4 && !TextUtils.isEmpty(urls.ja)->{
                        webUrl = StringBuilder(urls.ja)
                    }
                    else ->{
                        if (!TextUtils.isEmpty(urls.en)){
                            webUrl = StringBuilder(urls.en)
                        }
                    }
                }
                if (!TextUtils.isEmpty(webUrl.toString()) && !webUrl.toString().contains("?")){
                    webUrl.append("?")
                }
                if (!webUrl.toString().contains("lang=")){
                    webUrl.append("&lang=").append(LanguageUtil.getHtmlLangHeaderStr(context))
                }
                if (!webUrl.toString().contains("timeZone=")){
                    webUrl.append("&timeZone=").append(SystemUtil.getTimeZoneRawOffsetToHour())
                }
                // contains is case-sensitive, so the "timeZone=" added just above does not match
                // "zone=" and both parameters are written with the same offset value.
                if (!webUrl.toString().contains("zone=")){
                    webUrl.append("&zone=").append(SystemUtil.getTimeZoneRawOffsetToHour())
                }
                // Every field of param becomes a query pair. Values are percent-encoded as UTF-8
                // with URLEncoder, so a space becomes "+", while keys are appended as they are.
                // Empty values are skipped.
                val map = ParamDataUtil.objectToMap(openBean.param)
                for (key in map.keys) {
                    val value = map[key].toString()
                    if (!TextUtils.isEmpty(value)) {
                        webUrl.append("&").append(key).append("=").append(URLEncoder.encode(value, "UTF-8"))
                    }
                }
                // Credentials are attached only for a logged-in user, and each one only if the URL
                // does not already carry that key.
                if (DbManager.getInstance().isLogin){
                    if (!webUrl.toString().contains("userid=")){
                        webUrl.append("&userid=").append(DbManager.getInstance().userInfo.userId)
                    }
                    if (!webUrl.toString().contains("token=")){
                        webUrl.append("&token=").append(DbManager.getInstance().userInfo.loginToken)
                    }
                    if (!webUrl.toString().contains("userAccount=")){
                        webUrl.append("&userAccount=").append(DbManager.getInstance().userInfo.accountCd)
                    }
                }
                intent.putExtra("url", webUrl.toString())
                // The title starts from the English entry; unlike the URL there is no French
                // branch, so language code 3 shows the English title.
                var title = openBean.titles!!.en
                val titles = openBean.titles!!
                when{
                    currentLanguage == 0 && !TextUtils.isEmpty(titles.zh)->{
                        title = titles.zh
                    }
                    currentLanguage == 2 && !TextUtils.isEmpty(titles.th)->{
                        title = titles.th
                    }
                    currentLanguage == 4 && !TextUtils.isEmpty(titles.ja)->{
                        title = titles.ja
                    }
                    else ->{
                        if (!TextUtils.isEmpty(titles.en)){
                            title = titles.en
                        }
                    }
                }
                intent.putExtra("title",title)
                if (openBean.param != null){
                    openBean.param?.let {
                        // txnSta is passed as text under "supervise_num", so the receiving screen
                        // reads a String extra.
                        intent.putExtra("supervise_num", it.txnSta.toString())
                    }
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            //跳转原生页面
            openBean.openType.equals("appview") -> {
             // context!! throws when the caller passes a null context for an in-app view.
             switchViewType(context!!, openBean);
            }
            //跳转首页
            openBean.openType.equals("app") -> {
                // An explicit ComponentName from this package plus MainActivity's class name
                // targets the home screen directly instead of resolving ACTION_MAIN through the
                // launcher.
                val intent1 = Intent(Intent.ACTION_MAIN)
                val cls = MainActivity::class.java.name
                intent1.component = ComponentName(context?.packageName.orEmpty(), cls)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (context != null) {
                    context.startActivity(intent1)
                }
            }
        }
    }

    /**
     * Dispatches on the numeric viewType; numbers with no branch fall through and do nothing.
     */
    private fun switchViewType(context: Context, openBean: PushBean) {
        // viewType!! and parseInt throw when the field is missing or not a plain integer, such as
        // "8.0".
        when(Integer.parseInt(openBean.viewType!!)){
            //5:持仓页面
            //6:历史订单
            //7:经济日历
            //8:指定的产品详情页面
            //9:挂单
            //11:公告
            //15:切换账号页面
            //16:活动页
            //17:邀请页
            //19:开户第一步
            //20:开户第五步
            //22:开户第一步
            //23:开户第二步
            //24:开户第三步
            //26:第五步前导页
            //27:地址证明前导页
            5 -> {
                // Cases 5, 6 and 9 only post a string event and launch nothing; the effect depends
                // on a subscriber registered for that exact string.
                EventBus.getDefault().post("main_show_trade_position")
                return
            }
            6 -> {
                EventBus.getDefault().post("main_show_trade_history")
                return
            }
            7 -> {
                val intent = Intent(context, CalendarActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return
            }
            8 -> {
                // With no symbols loaded there is nothing to match, so the push is dropped.
                if (TradeDataUtils.getInstance().symbolList.size == 0) {
                    return
                }
                val symbolList = TradeDataUtils.getInstance().symbolList
                // The first pass looks for an exact, case-insensitive symbol match among symbols
                // whose enable value is 2, and opens the first one found.
                for (i in 0 until symbolList.size) {
                    if (symbolList[i].enable == 2) {
                        if (symbolList[i].symbol.equals(openBean.param!!.productCode, true)) {
                            val intent =
                                Intent(context, ProductDetailsActivity::class.java)
                            intent.putExtra("product_name_en", symbolList[i].symbol)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                            return
                        }
                    }
                }
                // The fallback collects enabled symbols containing the product code, compared in
                // lower case. Example: code "gold" with symbols "XAUGOLD.s" and "GOLD2" matches
                // both.
                val arrayList: MutableList<ShareSymbolData> =
                    ArrayList<ShareSymbolData>()
                for (i in 0 until symbolList.size)
                    if (symbolList[i].enable == 2) {
                        if (symbolList[i].symbol.lowercase().contains(openBean.param!!.productCode!!.lowercase())) {
                            arrayList.add(symbolList[i])
                        }
                    }
                // Sorting by length picks the shortest, closest match; in the example "GOLD2" (5
                // characters) beats "XAUGOLD.s" (9). Collections.sort is stable, so symbols of
                // equal length keep their list order. A single match is opened directly below, and
                // no match opens nothing.
                if (arrayList.size > 1) {
                    Collections.sort(arrayList, object :
                        Comparator<ShareSymbolData> {
                        override fun compare(o1: ShareSymbolData, o2: ShareSymbolData): Int {
                            return o1.symbol.length - o2.symbol.length
                        }
                    })
                    val intent =
                        Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra("product_name_en", arrayList[0].symbol)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else if (arrayList.size != 0) {
                    val intent = Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra("product_name_en", arrayList[0].symbol)
                    intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            9 ->{
                EventBus.getDefault().post("main_show_trade_pending")
            }
            11 ->{
                val intent = Intent(context, HtmlActivity::class.java)
                intent.putExtra("tradeType",3)
                intent.putExtra("title", context.resources.getString(R.string.announcements))
                intent.putExtra("url", HttpUrl.BaseHtmlUrl + "support/notice/notice.html?id=".plus(openBean.param!!.id!!.toDouble().toInt()))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            15 -> {
                // A logged-out user is sent to login instead of the account manager; both targets
                // receive is_from = 2.
                var intent = Intent(context, LoginActivity::class.java)
                if (DbManager.getInstance().isLogin){
                    intent = Intent(context,AccountManagerActivity::class.java)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("is_from",2)
                context.startActivity(intent)
            }
            16 ->{
                // The screen opens only when ClickUtil.isFastClick() returns true; otherwise the
                // push is ignored. The same gate guards every case from 16 onward.
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, NewActivitiesActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            17 -> {
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, InvitationsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // inviteStatus and ibStatus are added only when present, so InvitationsActivity
                // must cope with either extra being absent.
                openBean.param?.let {
                    it.inviteStatus?.let {
                        intent.putExtra("inviteStatus", it)
                    }
                    it.ibStatus?.let {
                        intent.putExtra("ibStatus", it)
                    }
                }
                context.startActivity(intent)
            }
            19->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, AccountOpenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // souce_open_acount is 0 here and in cases 22 to 25; case 20 passes 1 and also
                // forwards the payload's regulator as supervisionType.
                intent.putExtra("souce_open_acount",0)
                context.startActivity(intent)
            }
            20->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, OpenAccountFifthActivity::class.java)
                intent.putExtra("souce_open_acount",1)
                intent.putExtra("supervisionType", openBean.regulator)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            22->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, OpenAccountFirstSecondActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("souce_open_acount",0)
                context.startActivity(intent)
            }
            23->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, OpenAccountSecondActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("souce_open_acount",0)
                context.startActivity(intent)
            }
            24->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, OpenAccountThirdActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("souce_open_acount",0)
                context.startActivity(intent)
            }
            25->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                val intent = Intent(context, OpenAccountFifthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("souce_open_acount",0)
                context.startActivity(intent)
            }
            26->{
                if (!ClickUtil.isFastClick()){
                    return
                }
                // Only auditStatus "1" or "3" opens the step screen; any other value, or a missing
                // param, opens MainActivity instead. Case 27 applies the same rule to the address
                // photo screen.
                if (openBean.param?.auditStatus == "1" || openBean.param?.auditStatus == "3"){
                    var intent = Intent(context, OpenAccountFifthActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }else{
                    var intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            27 -> {
                if (!ClickUtil.isFastClick()){
                    return
                }
                if (openBean.param?.auditStatus == "1" || openBean.param?.auditStatus == "3"){
                    var intent = Intent(context, UploadAddressPhotoActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }else{
                    var intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }




    }

    /**
     * Chooses the next onboarding step from applyTpe; values without a branch do nothing.
     */
    fun openAccountGuide(mContext: Context , obj: MT4AccountTypeObj , type:Int = 1){
        when(obj.applyTpe){
            0 ->{
                ToastUtils.showToast(mContext.getString(R.string.you_have_an_existing_processed))
            }
            1 ->{
                // For state 1, stepStr "1" opens AccountOpenActivity with index 1, "4" opens
                // identity proof, and any other step opens AccountOpenActivity with no index
                // extra.
                var intent:Intent
                var bundle = Bundle()
                when (obj.stepStr) {
                    "1" ->{
                        bundle.putInt("index",1)
                        intent = Intent(mContext, AccountOpenActivity::class.java)
                    }
                    "4" ->{
                        intent = Intent(mContext, ProofOfIdentityActivity::class.java)
                    }
                    else ->{
                        intent = Intent(mContext, AccountOpenActivity::class.java)
                    }
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The bundle may be empty, as in the "4" and default branches, which attach no
                // extras.
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
            2 ->{
                val intent = Intent(mContext, OpenSameNameAccountActivity::class.java)
                val bundle = Bundle()
                bundle.putString("enterTheSource", "beforeLoggingIn")
                bundle.putString("userType", obj.userType)
                // The account list is attached only when non-empty, so the receiver must treat a
                // missing "mt4AccountList" as no accounts.
                if ((obj.listMt4AccountApplyType?.size ?:0) > 0) {
                    bundle.putSerializable("mt4AccountList", obj.listMt4AccountApplyType as Serializable)
                }
                intent.putExtras(bundle)
                // From an Activity the screen starts for a result with request code 1, so that
                // Activity's onActivityResult receives it; any other Context cannot receive
                // results and starts it in a new task.
                if (mContext is Activity){
                    mContext.startActivityForResult(intent,1)
                }else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                }
            }
            3 ->{
                var bundle = Bundle()
                // State 3 opens the same AccountOpenActivity as state 1 but with index 0.
                bundle.putInt("index",0)
                val intent = Intent(mContext, AccountOpenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
            4,5,7 ->{
                // The analytics event is sent only when the caller is AccountManagerActivity,
                // tagged with position "Account_list".
                if(mContext is AccountManagerActivity){
                    AppsFlyerBuryPoint.send("register_live_lvl2_button_click", hashMapOf("Position" to "Account_list"))
                }
                val bundle = Bundle()
                val intent = Intent(mContext, ProofOfIdentityActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
            6 ->{
                // State 6 logs the user out. Shared order data, push registration, the red-point
                // flag and stored searches are cleared and several EventBus notices posted before
                // the login mode is checked.
                TradeDataUtils.getInstance().shareOrderList.clear()
                val mApplication = VauApplication.mApplication
                mApplication?.aliyunPsuhUtils?.initExitAliYunPushInfo()
                EventBus.getDefault().post("subscribe_topic")
                SPUtil.saveData(mContext, "red_point_state", false)
                EventBus.getDefault().post("hidder_red_point")
                SPSearchUtil.clearStorageSearch()
                EventBus.getDefault().post("logout_account")
                // isStLogin is read before any logout call. In that mode both logouts run, the two
                // copy-order lists are cleared, and the task is rebuilt by reStartApp; the early
                // return skips the token_error login below.
                if (DbManager.getInstance().userInfo.isStLogin) {
                    DbManager.getInstance().loginOut()
                    DbManager.getInstance().stLoginOut()
                    TradeDataUtils.getInstance().stShareOrderList.clear()
                    TradeDataUtils.getInstance().stShareFollowOrderList.clear()
                    ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
                    reStartApp(mContext,"single_sign_main")
                    return
                } else {
                    // The non-copy path logs out, drops the socket and calls mt4Login, then falls
                    // through to open a fresh login screen.
                    DbManager.getInstance().loginOut()
                    WsManager.getInstance().breakSocket()
                    VauApplication.mApplication?.mt4Login()
                }
                // Any existing LoginActivity is finished first so the new one, marked with
                // source_type "token_error", does not stack on an old instance.
                ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putString("source_type", "token_error")
                val intent = Intent(mContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
            // States 8 and 9 both open the address proof screen.
            8,9 ->{
                val intent = Intent(mContext, ProofAddressActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Builds a two-entry back stack for startActivities, whose last intent is shown on top: the
     * package launch intent at the bottom and LoginActivity above it.
     */
    private fun reStartApp(mContext: Context, type: String){
        val intent = arrayOfNulls<Intent>(2)

        val startMain: Intent? = mContext.packageManager
            .getLaunchIntentForPackage(mContext.applicationContext.packageName)
        // CLEAR_TOP with "isSwitchAccount" = true clears activities above an existing launcher
        // instance and tells it an account switch is in progress.
        startMain?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle1 = Bundle()
        bundle1.putBoolean("isSwitchAccount",true)
        startMain?.putExtras(bundle1)
        intent[0] = startMain

        val toLogin: Intent = Intent(mContext, LoginActivity::class.java)
        val bundle = Bundle()
        // type is used as the extra key with value true; the only caller passes
        // "single_sign_main".
        bundle.putBoolean(type, true)
        toLogin.putExtras(bundle)
        intent[1] = toLogin
        mContext.startActivities(intent)
    }
}
