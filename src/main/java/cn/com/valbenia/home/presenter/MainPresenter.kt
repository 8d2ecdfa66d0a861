/*
 * Runs the home screen's network calls. Each method builds a request from the user record in
 * DbManager and calls the matching mModel method. Its BaseObserver callbacks then write results
 * into this presenter's public fields, the shared TradeDataUtils lists, ShareDataManager or the
 * user table, and finally notify the view or post an EventBus string. Trading data loads as a
 * chain: tradeProductList or tradeProductAttr fills the product groups and symbolList, then
 * bindMT4Login gets mt4Token, tradeAccountInfo fills balances and tradeRecords enriches orders
 * from symbolList. So the product step must run first. Most observers register their Disposable
 * with mRxManager, which tradeProductList clears before it sends its own request.
 */
package cn.com.valbenia.home.presenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import cn.com.torrovo.data.init.ShareProductGroupsData
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ProductsAttrData
import cn.com.valbenia.common.socket.data.ProductsData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.AppUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.util.MmkvDb
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.home.LinkSkipState
import cn.com.valbenia.home.bean.SeasonData
import cn.com.valbenia.home.bean.UserOnlineBean
import cn.com.valbenia.home.bean.commandorder.CommandOrderData
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.home.bean.mainpopwindow.PopWindowData
import cn.com.valbenia.home.bean.mainpopwindow.PopWindowDemoAccount
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.bean.main.MineFragmentNetBean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import unnamed.ShareDataManager

/**
 *首页
 */
class MainPresenter : MainContract.Presenter() {

    /**
     * Set by popWindow from the pop-up response; a missing value becomes an empty
     * CommandOrderObjData, so after a successful popWindow this is never null.
     */
    var commandOrder: CommandOrderObjData? = null

    //首页登录接口返回的账户
    var netBean : MineFragmentNetBean = MineFragmentNetBean()

    /**
     * Force-update flag copied from the pop-up response's appVersion.forceFlag; -1 means the
     * response carried none. Like the fields below, it is read by the view once showUpdateDialog
     * is called.
     */
    var updateFlag : Int = -1
    var updateVersionName : String = ""
    var updateUrl : String = ""
    var updateContent : String = ""
    /**
     * Stays "-1" unless popWindow sees a problem: "1" when the demo account reports a non-empty
     * code other than "200", "2" when realAccount is true. The "2" check runs second, so it wins
     * when both hold.
     */
    var accountError : String = "-1"
    var accountErrorMsg : String = ""
    var eventId : String = ""
    var eventImgUrl : String = ""
    /**
     * Jump target for the app event pop-up; replaced by an empty PushBean when the response has no
     * appEvent, so readers never see null.
     */
    var appEventPushBean = PushBean()
    //重新申请账户的链接
    var accountApplyPushBean = PushBean()
    //token过期标识
    var tokenExpire : String = "1"
    //第一次进入首页
    var firstInto: Boolean = true
    //ib邀请二维码
    var zxingPushBean = PushBean()

    /**
     * Asks at most once per install-state: the "ntf_state" preference is written before the
     * permission check. If notifications are already enabled, the dialog never appears and later
     * calls return at once.
     */
    override fun initNotifition() {
        // Any stored non-empty value, not just "1", counts as "already asked".
        if(!TextUtils.isEmpty(SPUtil.getData(context,"ntf_state","").toString())){
            return
        }
        SPUtil.saveData(context, "ntf_state","1")
        var managerCompat =  NotificationManagerCompat.from(mView.ac)
        val isOpened = managerCompat.areNotificationsEnabled()
        //未开启
        if(!isOpened){
            // The dialog's button opens the system app-details settings page for this package,
            // where the user can turn notifications on; nothing here re-checks the result
            // afterwards.
            BaseDialog(mView.ac).setMsg(context.getString(R.string.pacific_union_would_like_notifications))
                    .setButtonListener{
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", mView.ac.packageName, null)
                        mView.ac.startActivity(intent)
                    }
                    .show()
        }
    }

    /**
     * 弹窗
     */
    override fun popWindow() {
        // Fields sent even for logged-out users; the version name lets the server decide whether
        // an update prompt applies.
        var paramMap = HashMap<String, Any>()
        paramMap["imgType"] = 1
        paramMap["fitModel"] = 0
        paramMap["versionName"] = AppUtil.getVersionName(context)
        paramMap["apkType"] = "android"

        var userInfoBean = DbManager.getInstance().userInfo
        var isLogin = DbManager.getInstance().isLogin
        // Identity fields are added only for a logged-in user, each null turned into an empty
        // string so the map never holds null values.
        if(isLogin){
            paramMap["userId"] = if(userInfoBean.userId == null) "" else userInfoBean.userId
            paramMap["token"] = if(userInfoBean.loginToken == null) "" else userInfoBean.loginToken
            paramMap["login"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd
            paramMap["serverId"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId
            paramMap["passwd"] = if(userInfoBean.mt4PWD == null) "" else userInfoBean.mt4PWD
        }
        mModel.popWindow(paramMap,object : BaseObserver<PopWindowData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                // Registering the Disposable lets mRxManager's owner cancel this request along
                // with the others.
                mRxManager.add(d)
            }

            override fun onNext(popData: PopWindowData?) {
                // Any result code other than "00000000", or a null body, leaves every field at its
                // previous value and skips showUpdateDialog.
                if (popData == null || popData.resultCode != "00000000") {
                    return
                }

                var popObj = popData.data?.obj

                // Stored even when popObj is null, in which case "0" is written.
                MmkvDb.getInstance().saveString(Constants.SUPERVISE_NUM, popObj?.supervise ?: "0")

                var appVerData = popObj?.appVersion
                // Each update field falls back to its default (-1 or an empty string) when
                // appVersion or the field is missing, so a response without version data clears
                // any earlier values.
                updateFlag = if(appVerData?.forceFlag == null ) -1 else appVerData?.forceFlag!!
                updateVersionName = if(appVerData?.versionName == null) "" else appVerData?.versionName!!
                updateUrl = if(appVerData?.dlPath == null) "" else appVerData?.dlPath!!
                LogUtil.i("MainPre ---- ", updateUrl)
                updateContent = if(appVerData?.introduction == null) "" else appVerData?.introduction!!
                // this@MainPresenter is needed because the anonymous observer is the receiver
                // inside onNext.
                this@MainPresenter.accountApplyPushBean = popObj?.accountApply ?: PushBean()
                tokenExpire = popObj?.tokenExpire ?: "1"
                var demoAccountBean = popObj?.demoAccount ?: PopWindowDemoAccount()
                // An empty demoCode is treated as no problem; for example demoCode "500" sets
                // accountError to "1" with the server's demoMsg.
                if(!TextUtils.isEmpty(demoAccountBean.demoCode) && demoAccountBean.demoCode != "200"){
                    accountError = "1"
                    accountErrorMsg = demoAccountBean.demoMsg
                }
                // Compared with == true so a null realAccount counts as false.
                if(popObj?.realAccount == true){
                    accountError = "2"
                    accountErrorMsg = context.getString(R.string.this_account_has_been_archived)
                }
                var appEvent = popObj?.appEvent
                eventId = if(appEvent?.eventId == null) "" else appEvent?.eventId!!
                eventImgUrl = if(appEvent?.imgUrl == null) "" else appEvent?.imgUrl!!

                appEventPushBean = appEvent?.appJumpDefModel ?: PushBean()

                //非空检测
                commandOrder = popObj?.commandOrder ?: CommandOrderObjData()

                // Called only after every field above is assigned, so the view reads a complete
                // set of values.
                mView.showUpdateDialog()
            }
        })
    }

    /**
     * 更新登录时间
     */
    override fun updateAccountLoginTime() {
        // Logged-out users send nothing; otherwise the isStLogin flag picks which of the two
        // report methods runs.
        var isLogin = DbManager.getInstance().isLogin
        if(!isLogin) return
        var userInfoBean = DbManager.getInstance().userInfo

        if (userInfoBean.isStLogin) {
            updateStAccountLogin()
        } else {
            updateAccountLogin()
        }
    }

    /**
     * Repeats the login check so it is safe to call on its own; the response is ignored and the
     * Disposable is not registered.
     */
    override fun updateAccountLogin() {
        var isLogin = DbManager.getInstance().isLogin
        if(!isLogin) return
        var userInfoBean = DbManager.getInstance().userInfo

        var paramsMap = HashMap<String,Any>()
        paramsMap["userId"] = if(userInfoBean.userId == null) "" else userInfoBean.userId
        paramsMap["acountCd"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd
        paramsMap["state"] = if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State
        paramsMap["platform"] = if(userInfoBean.platform == null) "" else userInfoBean.platform
        paramsMap["accountType"] = if(userInfoBean.accountType == null) "" else userInfoBean.accountType
        paramsMap["accountServer"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId
        paramsMap["currencyType"] = if(userInfoBean.currencyType == null) "" else userInfoBean.currencyType

        mModel.updateAccountLogin(paramsMap,object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(obj: BaseData?) {
            }
        })
    }

    /**
     * Has no login check of its own and relies on the caller; updateAccountLoginTime checks
     * isLogin first. It uses stAccountInfo for the account and server instead of the fields on
     * userInfo.
     */
    override fun updateStAccountLogin() {

        var userInfoBean = DbManager.getInstance().userInfo
        var accountInfoBean = DbManager.getInstance().stAccountInfo

        var paramsMap = HashMap<String,Any>()
        paramsMap["userId"] = if(userInfoBean.userId == null) "" else userInfoBean.userId
        paramsMap["mtsAccountId"] = if(accountInfoBean.accountId == null) "" else accountInfoBean.accountId
        paramsMap["serverId"] = if(accountInfoBean.serverId == null) "" else accountInfoBean.serverId
        mModel.updateStAccountLogin(paramsMap,object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(obj: BaseData?) {
            }
        })
    }

    /**
     * 根据邀请码查询跟单指令
     */
    override fun selectCommandByCopyCode(copyCode:String) {
        // An empty code sends no request and shows nothing.
        if(TextUtils.isEmpty(copyCode)){
            return
        }
        var paramsMap = HashMap<String, Any>()
        paramsMap["copyCode"] = copyCode

        mModel.selectCommandByCopyCode(paramsMap,object : BaseObserver<CommandOrderData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CommandOrderData?) {
                if (null == dataBean) {
                    return
                }
                // Only result code "V00000" is handled; other codes are dropped silently.
                if (dataBean.resultCode == "V00000") {
                    var data = dataBean.data.obj
                    // A command without a symbol is treated as nothing to show.
                    if(TextUtils.isEmpty(data.symbol)){
                        return
                    }
                    // The copyCode that was looked up is stored on the returned object before it
                    // goes to the view, so the dialog has it even if the response omits it.
                    data.copyCode = copyCode
                    mView.showCommandOrderDialog(0,data)
                }
            }
        })
    }

    /**
     *Description---mt4账户状态的查询
     */
    override fun queryMT4AccountState(state: LinkSkipState) {
        // The loading dialog is skipped for ACCOUNT_POPUP, but hideNetDialog still runs below in
        // every case.
        if(state != LinkSkipState.ACCOUNT_POPUP)mView.showNetDialog()
        var paramMap = HashMap<String,String>()
        paramMap["token"] = DbManager.getInstance().userInfo.loginToken?:""

        mModel.queryMT4AccountState(paramMap,object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                EventBus.getDefault().post(Constants.HTML_DIALOG_NET_FINISH)
                // Both outcomes first hide the dialog and post HTML_DIALOG_NET_FINISH, so anything
                // waiting on that event is released whatever the result. A "V00000" reply with a
                // null obj then ends with no navigation and no toast.
                if (dataBean.resultCode == "V00000") {
                    var accountdeatil = dataBean.data?.obj ?: return
                    mView.skipOpenAccountActivity(state,accountdeatil)
                }else {
                    ToastUtils.showToast(dataBean.msgInfo)
                }
            }

            // The error path repeats the same hide-and-post, so a failed request never leaves the
            // dialog or the waiting listener hanging.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                EventBus.getDefault().post(Constants.HTML_DIALOG_NET_FINISH)
            }
        })

    }

    /**
     * 用户在线状态上报
     */
    override fun userOnline() {
        var paramsMap = HashMap<String,Any>()
        // The token is sent only when logged in and the device id only when it is not "-1", so a
        // logged-out user with no device id sends only appSys.
        if(DbManager.getInstance().isLogin) paramsMap["token"] = DbManager.getInstance().userInfo.loginToken?:""
        if(Constants.aliyunDeviceId != "-1") paramsMap["deviceId"] = Constants.aliyunDeviceId
        paramsMap["appSys"] = "android"
        try {
            mModel.userOnline(paramsMap,object : BaseObserver<UserOnlineBean>(){
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }
                override fun onNext(dataBean : UserOnlineBean?) {
                    // An event is logged only when ftdReport is exactly "0". The bundle carries
                    // the amount and currency, empty when missing.
                    if("0" == dataBean?.data?.obj?.ftdReport){
                        val bundle = Bundle()
                        bundle.putString("ftd_deposit_amount", dataBean?.data?.obj?.amountUSD?:"")
                        bundle.putString("currency", dataBean?.data?.obj?.currency?:"")

                        // userSource "1" names the event "APP_FTD"; any other value, null
                        // included, names it "CRM_FTD". The same name goes to Firebase Analytics,
                        // AppsFlyer and the activity's logger.
                        if(dataBean?.data?.obj?.userSource == "1"){
                            (mView.ac as BaseActivity).let {
                                it.mFirebaseAnalytics.logEvent("APP_FTD", bundle)
                                AppsflyerEventUtil.getInstance().logEvent("APP_FTD", bundle)
                            }
                            (mView.ac as BaseActivity).let {
                                it.logger.logEvent("APP_FTD", bundle)
                            }
                        }else{
                            (mView.ac as BaseActivity).let {
                                it.mFirebaseAnalytics.logEvent("CRM_FTD", bundle)
                                AppsflyerEventUtil.getInstance().logEvent("CRM_FTD", bundle)
                            }
                            (mView.ac as BaseActivity).let {
                                it.logger.logEvent("CRM_FTD", bundle)
                            }
                        }
                    }
                }
            })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取赛季信息
     */
    override fun tradeSeason() {
        var paramsMap = HashMap<String,Any>()

        mModel.tradeSeason(paramsMap,object : BaseObserver<SeasonData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean : SeasonData) {
                // Only code 200 updates the shared Constants.season; on any other code the
                // previous season stays.
                if (200 != dataBean.code) {
                    return
                }
                Constants.season = dataBean.obj.season
            }
        })
    }

    /**
     * 查询交易产品列表
     */
    override fun tradeProductList(connectSocket: Boolean) {
        // The shared goods, symbol and order lists are emptied, and observers are told, before the
        // request goes out, so screens show no stale data while it loads.
        TradeDataUtils.getInstance().shareGoodList.clear()
        TradeDataUtils.getInstance().symbolList.clear()
        TradeDataUtils.getInstance().shareOrderList.clear()
        EventBus.getDefault().post("refresh_order_data")


        // This clears whatever earlier requests registered with mRxManager; this request's own
        // observer registers nothing, so the clear cannot affect it.
        mRxManager.clear()
        var gson : Gson = Gson()
        var userInfoBean = DbManager.getInstance().userInfo

        var innerMap : HashMap<String,String> = HashMap()
        // A logged-in user whose mt4State is not "4" sends the account login and server; everyone
        // else sends empty strings.
        if(DbManager.getInstance().isLogin && "4" != userInfoBean.mt4State ){
            innerMap["login"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd
            innerMap["serverId"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId
        }else{
            innerMap["login"] = ""
            innerMap["serverId"] = ""
        }

        innerMap["version"] = "2"

        // The inner map is serialised first and then sent as a string inside an outer object. For
        // example, login "123" and serverId "5" give
        // {"data":"{\"login\":\"123\",\"serverId\":\"5\",\"version\":\"2\"}"}.
        var param = HashMap<String,Any>()
        param["data"] = gson.toJson(innerMap)
        var body = RequestBody.create("application/json".toMediaTypeOrNull(),gson.toJson(param))

        mModel.tradeProductList(body,object : BaseObserver<ProductsData>(){
            override fun onError(e: Throwable?) {
                super.onError(e)
                EventBus.getDefault().post("refresh_data_goods")
            }
            // No Disposable is registered here, so later mRxManager.clear calls do not cancel this
            // request.
            override fun onHandleSubscribe(d: Disposable?) {
            }

            // A non-200 code returns without posting "refresh_data_goods", so the lists cleared
            // above stay empty; the error path posts it anyway.
            override fun onNext(dataBean: ProductsData) {
                if (200 != dataBean.code) {
                    return
                }
                // The flat symbolList is rebuilt from each group's symbolList in group order. A
                // group with a null symbolList adds nothing.
                TradeDataUtils.getInstance().shareGoodList.clear()
                TradeDataUtils.getInstance().shareGoodList.addAll(dataBean.obj?:ArrayList())
                EventBus.getDefault().post("refresh_data_goods")

                TradeDataUtils.getInstance().symbolList.clear()
                for(item in TradeDataUtils.getInstance().shareGoodList){
                    TradeDataUtils.getInstance().symbolList.addAll(item.symbolList?: ArrayList())
                }
                // The newer screens (price alerts…) look symbols up in ShareDataManager's groups: the same list in their beans
                val groups: List<ShareProductGroupsData> = gson.fromJson(gson.toJson(dataBean.obj.orEmpty()),
                        object : TypeToken<List<ShareProductGroupsData>>() {}.type)
                // The Gson round trip copies the groups by matching JSON field names into
                // ShareProductGroupsData; fields without a match in that type are dropped. Both
                // shared collections are cleared and refilled so they mirror the new response
                // exactly.
                ShareDataManager.getProductGroups().apply { clear(); addAll(groups) }
                ShareDataManager.getProducts().apply { clear(); groups.forEach { addAll(it.symbolList.orEmpty()) } }

                // Goes on to the account part of the chain only after symbolList is filled,
                // because tradeRecords later copies symbol data from it.
                bindMT4Login()

                // The socket is started only when the caller asks, and only after a successful
                // product load.
                if(connectSocket){
                    LogUtil.i("wj","MainPresenter  tradeProductList(true) -> ws init")
                    WsManager.getInstance().init()
                }
            }
        })
    }

    /**
     * 查询交易产品详情
     */
    override fun tradeProductAttr(connectSocket: Boolean) {

        var gson : Gson = Gson()
        var userInfoBean = DbManager.getInstance().userInfo

        var innerMap : HashMap<String,Any> = HashMap()
        // Account fields are sent only when accountCd is non-empty and mt4State is not "4";
        // otherwise the request carries just "symbols".
        if(!TextUtils.isEmpty(userInfoBean.accountCd) && "4" != userInfoBean.mt4State ){
            innerMap["login"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd!!
            // mt4State must parse as an integer here; a null state counts as "9". For example "3"
            // sends accountType 2, and null sends 8.
            innerMap["accountType"] = (userInfoBean.mt4State ?: "9").toInt().minus(1)
            innerMap["token"] = if(userInfoBean.loginToken == null) "" else userInfoBean.loginToken!!
            innerMap["serverId"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId!!
        }
        // An empty "symbols" string is sent on every call.
        innerMap["symbols"] = ""

        var param = HashMap<String,Any>()
        param["data"] = gson.toJson(innerMap)
        var body : RequestBody= RequestBody.create("application/json".toMediaTypeOrNull(),gson.toJson(param))

        mModel.tradeProductAttr(body,object : BaseObserver<ProductsAttrData>(){
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.printStackTrace()
                EventBus.getDefault().post("refresh_data_goods")
            }
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(attrsData: ProductsAttrData) {
                if (200 != attrsData.code) {
                    return
                }
                var attrsList = attrsData.obj

                // Each symbol in the existing groups is replaced in place by the attribute entry
                // with the same symbol. For example, a group [A, B] with attributes [B'] becomes
                // [A, B']. This relies on tradeProductList having filled shareGoodList first.
                for(goodItem in TradeDataUtils.getInstance().shareGoodList){
                    // Groups whose symbolList is not an ArrayList, or is null, are skipped because
                    // only an ArrayList can be written through by index.
                    var symbolList = goodItem.symbolList as? ArrayList ?: continue
                    // When symbolList is empty, 0..-1 is an empty range and the loop does nothing.
                    // The inner loop stops at the first attribute with a matching symbol.
                    for(i in 0..(symbolList.size -1)){
                        var symbolItem = symbolList[i]
                        for(j in 0..(attrsList.size -1)){
                            var attrItem = attrsList[j]
                            if(symbolItem.symbol.equals(attrItem.symbol)){
                                symbolList[i] = attrItem
                                break
                            }
                        }
                    }
                }

                //刷新数据
                TradeDataUtils.getInstance().symbolList.clear()
                for(item in TradeDataUtils.getInstance().shareGoodList){
                    TradeDataUtils.getInstance().symbolList.addAll(item.symbolList?: ArrayList())
                }
                EventBus.getDefault().post("refresh_data_goods")

                // symbolList is rebuilt and announced above before the chain continues, so
                // tradeRecords sees the updated symbols.
                bindMT4Login()

                if(connectSocket){
                    LogUtil.i("wj","MainPresenter  tradeProductAttr(true) -> ws init")
                    WsManager.getInstance().init()
                }
            }
        })
    }

    /**
     * 绑定账户
     */
    override fun bindMT4Login() {
        var userBean = DbManager.getInstance().userInfo
        // Nothing happens, and the rest of the chain does not run, unless there is an account
        // number and mt4State is not "4".
        if (!TextUtils.isEmpty(userBean.accountCd) && "4" != userBean.mt4State ) {
            var innerMap = JsonObject()
            innerMap.addProperty("login", if (userBean.accountCd == null) "" else userBean.accountCd)
            innerMap.addProperty("serverId", if (userBean.serverId == null) "" else userBean.serverId)
            innerMap.addProperty("password", if (userBean.mt4PWD == null) "" else userBean.mt4PWD)
            innerMap.addProperty("token",
                if (DbManager.getInstance().userInfo.loginToken == null) "" else DbManager.getInstance().userInfo.loginToken)

            // Same nesting as the product request: the inner JSON becomes a string under "data".
            var param = JsonObject()
            param.addProperty("data", innerMap.toString())
            var body = RequestBody.create("application/json".toMediaTypeOrNull(), param.toString())

            mModel.bindMT4Login(body, object : BaseObserver<BindMT4Bean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: BindMT4Bean?) {
                    // A null body or any code other than 200 stops the chain here:
                    // tradeAccountInfo and tradeRecords are not called.
                    if (baseBean == null || baseBean?.code != 200) {
                        return
                    }
                    // The token is stored and saved to the database before tradeAccountInfo runs,
                    // because that method reads mt4Token from DbManager.getInstance().userInfo.
                    userBean.mt4Token = baseBean.obj?.token ?: ""
                    DbManager.getInstance().dao.update(userBean)
                    tradeAccountInfo()
                }
            })
        }
    }

    /**
     * 获取账户信息
     */
    override fun tradeAccountInfo() {
        var userBean = DbManager.getInstance().userInfo
        var innerMap = JsonObject()
        innerMap.addProperty("login", if (userBean.accountCd == null) "" else userBean.accountCd)
        innerMap.addProperty("serverId", if (userBean.serverId == null) "" else userBean.serverId)
        // A missing mt4Token is sent as an empty string rather than skipping the request.
        innerMap.addProperty("token", userBean.mt4Token ?: "")
        var param = JsonObject()
        param.addProperty("data", innerMap.toString())
        var body = RequestBody.create("application/json".toMediaTypeOrNull(), param.toString())

        mModel.tradeAccountInfo(body, object : BaseObserver<AccountInfoData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            // A failed request still calls tradeRecords after posting the error event, so orders
            // load even when the account figures cannot.
            override fun onError(e: Throwable?) {
                super.onError(e)
                EventBus.getDefault().post("refresh_order_data_error")
                tradeRecords()
            }

            override fun onNext(accountBean: AccountInfoData?) {
                if (accountBean == null || accountBean.code != 200) {
                    EventBus.getDefault().post("refresh_order_data_error")
                    return tradeRecords()
                }
                // Balance, credit and margin (from marginused) go into the shared account bean;
                // the account currency is saved to the user table.
                TradeDataUtils.getInstance().shareAccountBean().balance = accountBean.obj.balance
                TradeDataUtils.getInstance().shareAccountBean().credit = accountBean.obj.credit
                TradeDataUtils.getInstance().shareAccountBean().margin = accountBean.obj.marginused
                // Reads the user record again instead of reusing userBean, then saves it through
                // userInfoDetailDao.
                var currentUse = DbManager.getInstance().userInfo
                currentUse.currencyType = accountBean.obj.currency
                DbManager.getInstance().dao.userInfoDetailDao.update(currentUse)
                tradeRecords()
            }
        })
    }

    /**
     * 查询所有交易订单
     */
    override fun tradeRecords() {
        var gson : Gson = Gson()
        var userInfoBean = DbManager.getInstance().userInfo

        var innerMap = HashMap<String,String>()
        innerMap["serverId"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId!!
        // The request always sends type "1" along with the account's server and login.
        innerMap["type"] = "1"
        innerMap["login"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd!!

        var param = JsonObject()
        param.addProperty("data", gson.toJson(innerMap))
        var body = RequestBody.create("application/json".toMediaTypeOrNull(),param.toString())

        mModel.tradeRecords(body,object : BaseObserver<TradeRecordsData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: TradeRecordsData?) {
                // On a null body or non-200 code the shared order list is emptied, the server's
                // info text is shown as a toast, and an error event is posted; updateAccountInfo
                // is not called.
                if(baseBean == null || baseBean?.code != 200){
                    TradeDataUtils.getInstance().shareOrderList.clear()
                    ToastUtils.showToast(baseBean?.info)
                    EventBus.getDefault().post("refresh_order_data_error")
                    return
                }
                var ordersList = baseBean.obj
                //产品精度赋值
                for(orderItem in ordersList){
                    // Each order takes price precision and limits from the first symbolList entry
                    // with the same symbol. An order with no match keeps its own values.
                    for(symbolItem in TradeDataUtils.getInstance().symbolList){
                        if(orderItem.symbol == symbolItem.symbol){
                            orderItem.digits = symbolItem.digits
                            orderItem.pips = symbolItem.pips.toDouble()
                            orderItem.stopslevel = symbolItem.stopslevel.toFloatOrNull()?: 0f
                            orderItem.bid = symbolItem.bid
                            orderItem.ask = symbolItem.ask
                            orderItem.minvolume = symbolItem.minvolume.toFloatOrNull()?: 0f
                            break
                        }
                    }
                }
                // Orders are stored on the account bean and copied into shareOrderList before
                // updateAccountInfo runs, so that call works on the new orders.
                TradeDataUtils.getInstance().shareAccountBean().orders = ordersList
                //刷新数据
                TradeDataUtils.getInstance().shareOrderList.clear()
                TradeDataUtils.getInstance().shareOrderList.addAll(ordersList)
                EventBus.getDefault().post("refresh_order_data")

                TradeDataUtils.getInstance().updateAccountInfo()

            }

            // On failure the order list is emptied rather than left stale, and listeners get the
            // error event.
            override fun onError(e: Throwable?) {
                super.onError(e)
                TradeDataUtils.getInstance().shareOrderList.clear()
                EventBus.getDefault().post("refresh_order_data_error")
            }

        })
    }

    /**
     * accountHome hides the optional loading dialog only on error or a result other than
     * "00000000". ibAccountHome runs in parallel only when userType is 0.
     */
    override fun queryMyHome(isShowDialog : Boolean) {
        if(isShowDialog) mView!!.showNetDialog()
        accountHome()
        if (DbManager.getInstance().userInfo.userType == 0) {
            ibAccountHome()
        }
    }

    /**
     * 获取账户首页信息
     */
    override fun accountHome() {
        // The account id comes from stAccountInfo.serverAccountId when isStLogin is set, and from
        // userInfo.accountCd otherwise; nulls become empty strings.
        var accountInfoBean = DbManager.getInstance().stAccountInfo
        var isIbLogin = DbManager.getInstance().userInfo.isStLogin
        var serverAccountId = if(isIbLogin) (if(accountInfoBean.serverAccountId == null) "" else accountInfoBean.serverAccountId!!) else (if(DbManager.getInstance().userInfo.accountCd == null) "" else DbManager.getInstance().userInfo.accountCd!!)
        var userInfoBean = DbManager.getInstance().userInfo


        var paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = if(userInfoBean.userId == null) "" else userInfoBean.userId
        paramsMap["mt4AccountId"] = serverAccountId
        paramsMap["token"] = if(userInfoBean.loginToken == null) "" else userInfoBean.loginToken
        paramsMap["apkType"] = "android"
        // mt4State "5" or "2" sends isDemoAccount "1", "3" sends "0" and "4" sends "2"; any other
        // value, including null, omits the key.
        if((if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State!!) == "5"){
            paramsMap["isDemoAccount"] = "1"
        }else if((if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State!!) == "2"){
            paramsMap["isDemoAccount"] = "1"
        }else if((if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State!!) == "3"){
            paramsMap["isDemoAccount"] = "0"
        }else if((if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State!!) == "4"){
            paramsMap["isDemoAccount"] = "2"
        }

        mModel.accountHome(paramsMap,object : BaseObserver<AccountHomeData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(dataBean: AccountHomeData?) {
                // Any non-success reply hides the dialog first, including a null body, since null
                // differs from "00000000".
                if ("00000000" != dataBean?.resultCode) mView?.hideNetDialog()
                // "V50002" posts login_token_error and stops before any field or database update.
                if ("V50002" == dataBean?.resultCode) {
                    //token过期
                    EventBus.getDefault().post("login_token_error")
                    return
                }
                if (dataBean == null || "00000000" != dataBean.resultCode) {
                    return
                }
                val dataBeanObj = dataBean.data.obj
                if (dataBeanObj == null) return
                // The account-apply link is replaced only when mt4State is "3"; for other states
                // the value from popWindow stays.
                if((if(userInfoBean.mt4State == null) "" else userInfoBean.mt4State!!) == "3"){
                    this@MainPresenter.accountApplyPushBean = dataBeanObj?.accountApply ?: PushBean()
                }
                val myHome = dataBeanObj?.myHome
                // netBean is shared with ibAccountHome, which fills ibCommission on the same
                // object.
                netBean?.apply {
                    mt4AccountId = myHome?.mt4AccountId.toString()
                }
                // The jump target falls back to an empty PushBean, and its param, when present,
                // gets ibStatus "1".
                this@MainPresenter.zxingPushBean = myHome?.appJumpDefModel ?: PushBean()
                this@MainPresenter.zxingPushBean.param?.ibStatus = "1"
                if(DbManager.getInstance().userInfo.mt4State == "2"){
                    //demo账户
                }else{
                    //正常账户
                }
                //更新user表
                val currency = myHome?.currency?:""
                // The user's currency is overwritten only when the response has a non-empty one.
                if (!TextUtils.isEmpty(currency)) {
                    DbManager.getInstance().userInfo.currencyType = currency
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfoBean)
                }
                // The real name is always written, as an empty string when missing, and saved
                // before the view is refreshed with the whole object.
                userInfoBean?.trueName = myHome?.userRealName?:""
                DbManager.getInstance().dao.userInfoDetailDao.update(userInfoBean)
                mView.refreshViewData(dataBeanObj)
            }
        })
    }

    /**
     * 获取IB账户信息
     */
    override fun ibAccountHome() {
        // Sends the login account from userInfo, not from stAccountInfo as accountHome does.
        var userInfoBean = DbManager.getInstance().userInfo

        var paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = if(userInfoBean.userId == null) "" else userInfoBean.userId
        paramsMap["mt4AccountId"] = if(userInfoBean.accountCd == null) "" else userInfoBean.accountCd
        paramsMap["serverId"] = if(userInfoBean.serverId == null) "" else userInfoBean.serverId

        mModel.ibAccountHome(paramsMap,object : BaseObserver<IbAccountHomeData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onNext(dataBean: IbAccountHomeData?) {
                if (dataBean == null || "00000000" != dataBean.resultCode) {
                    return
                }
                val dataBeanObj = dataBean.data.obj ?: return

                // A missing pipCommission is formatted from "0.0", so ibCommission is always set
                // on a success reply before the view refreshes.
                netBean!!.ibCommission = DataUtil.format(dataBeanObj.pipCommission ?: "0.0", 2, true)
                mView.refreshIbViewData(dataBeanObj)
            }
        })
    }

    /**
     * 更新firebase_messaging token 和推送主题
     */
    override fun refreshFcmToken(oldFcmToken: String, newFcmToken: String) {
        var userInfoBean = DbManager.getInstance().userInfo

        var paramsMap = HashMap<String, Any>()
        // A missing userId is sent as "-1" rather than an empty string, here and in bindFcmToken.
        paramsMap["userId"] = if(userInfoBean.userId == null) "-1" else userInfoBean.userId
        paramsMap["oldFcmToken"] = oldFcmToken
        paramsMap["newFcmToken"] = newFcmToken
        mModel?.fcmRefresh(paramsMap, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                if(d != null){
                    mRxManager?.add(d)
                }
            }

            override fun onNext(dataBean: BaseData) {
                // Topics are re-subscribed only when the token actually changed; a refresh with
                // identical old and new tokens just reports to the server.
                if(oldFcmToken != newFcmToken){
                    mView?.subscribeTopic(true)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    /**
     * 绑定firebase_messaging token
     */
    override fun bindFcmToken(tokenFcm: String, bindOption: Int) {
        // bindOption is passed through unchanged as "bindOpt"; the reply is ignored.
        var userInfoBean = DbManager.getInstance().userInfo

        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = if(userInfoBean.userId == null) "-1" else userInfoBean.userId
        paramsMap["fcmToken"] = tokenFcm
        paramsMap["bindOpt"] = bindOption
        mModel?.fcmBind(paramsMap, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                if(d != null){
                    mRxManager?.add(d)
                }
            }

            override fun onNext(dataBean: BaseData) {

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    /**
     * 用户点击事件上报
     */
    override fun eventsAddClicksCount(eventId: String) {
        var userInfoBean = DbManager.getInstance().userInfo

        // Despite its name, paramsMap holds only the login token, an empty string when logged out.
        // The eventId and token are passed to the model as separate arguments, and the Disposable
        // is not registered.
        val paramsMap = userInfoBean.loginToken ?: ""
        mModel?.eventsAddClicksCount(eventId, paramsMap, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {}
            override fun onNext(dataBean: BaseData?) {}
        })
    }
}
