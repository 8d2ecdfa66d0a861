/*
 * Drives the account-management screen. It fetches the user's accounts in two stages, merges the
 * second-stage details into the rows held in listData, and switches the active account by writing
 * the chosen account's fields into the locally stored user or social-trading record before asking
 * the view to restart. getAccountFirst starts accountOpeningGuide and dealFirstAccountData, and
 * dealFirstAccountData ends by calling getAccountSecond, whose result is matched back onto the
 * same row objects by account code. Social-trading login is a chain: stAccountLogin stores a
 * token, getStAccountInfo fetches margin data with it, and saveStAccountData persists the first
 * entry and restarts.
 */
package cn.com.valbenia.page.user.accountManager

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StAccMarginData
import cn.com.valbenia.common.StAccountLogin
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListFirstObj
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondObj
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj
import cn.com.valbenia.page.user.accountManager.bean.AcountIBDetail
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.page.user.register.RegisterFirstActivity

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Screen state lives in these fields and is shared by the response callbacks. Every request reads
 * the login token or userId from the DbManager user record and reports through mView's dialog and
 * toast helpers.
 */
class AccountManagerPresenter : AccountManagerContract.Presenter() {
    /**
     * Copied from the first-stage response. selectSocialTradingAccount shows the question dialog
     * while this is false and logs in to social trading only once it is true.
     */
    var isAppraisal = false
    /**
     * True only when the first-stage data reports both havingStAccount and
     * havingAuditWritesStAccount as false. A null response leaves it false.
     */
    var needShowOpenStBtn = false
    /**
     * Holds rows of mixed type, told apart by is-checks in dealSecondAccountData. freshView is
     * called after each change to it.
     */
    var listData = mutableListOf<Any>()
    /**
     * Set in dealFirstAccountData. It takes the social-trading serverAccountId under isStLogin and
     * the user's accountCd otherwise, and null becomes an empty string.
     */
    var currentAccountCd: String? = null

    override fun getAccountFirst() {
        val userInfo = DbManager.getInstance().userInfo
        val userId = userInfo.userId
        val loginToken = userInfo.loginToken
        // A missing userId returns before the dialog is shown, so nothing needs hiding on this
        // path.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("数据异常!")
            return
        }
        // The success branch below does not hide this dialog. accountOpeningGuide hides it when
        // its own response arrives.
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        // Throws if the stored token is null, even when userId passed the check.
        map["token"] = loginToken!!
        mModel.getAccountFirst(map, object : BaseObserver<AccountListFirstBean>() {
            override fun onNext(info: AccountListFirstBean) {
                // Both the guide request and the list rebuild start from here, and the rebuild
                // then chains getAccountSecond.
                if (info.resultCode == "V00000") {
                    accountOpeningGuide()
                    dealFirstAccountData(info.data.obj)
                } else {
                    mView?.hideNetDialog()
                    // V50002 posts Constants.SINGLE_SIGN_ON_LOGIN to EventBus. Any other failure
                    // code shows msgInfo instead.
                    if (info.resultCode == "V50002") {
                        EventBus.getDefault().post(Constants.SINGLE_SIGN_ON_LOGIN)
                    } else {
                        ToastUtils.showToast(info.msgInfo)
                    }
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                // Hands the subscription to mRxManager. modifyNickName, bindMT4Login,
                // queryMT4AccountType, resetDemoAccount and addDemoAccount leave theirs
                // unregistered.
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun accountOpeningGuide() {
        val userInfo = DbManager.getInstance().userInfo
        val userId = userInfo.userId
        val loginToken = userInfo.loginToken
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("数据异常!")
            return
        }
        val map: HashMap<String, Any> = HashMap()
        map["token"] = loginToken!!
        mModel.accountOpeningGuide(map, object : BaseObserver<AccountOpeningGuideBean>() {
            override fun onNext(info: AccountOpeningGuideBean) {
                // Hides the dialog opened by getAccountFirst, on both success and failure.
                mView?.hideNetDialog()
                if (info.resultCode == "V00000") {
                    // Only guide types 1, 3 and 4 add a row; any other type or a null obj leaves
                    // the list untouched. A matching type already implies obj is non-null, so the
                    // ?: "" fallbacks below are not what gets inserted here.
                    when (info.data?.obj?.type){
                        // The existence check keeps repeated guide responses from adding a second
                        // guide row.
                        1, 3, 4 -> if (listData.firstOrNull{ it is AccountOpeningGuideObj } == null){
                            // Both branches put the guide at index 0, above every account row. On
                            // an empty list, add and add(0, …) give the same result.
                            if (listData.isNotEmpty()) listData.add(0, info.data?.obj ?: "") else listData.add(info.data?.obj ?: "")
                            mView?.freshView()
                        }
                    }
                } else {
                    ToastUtils.showToast(info.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Called from dealFirstAccountData after listData has been rebuilt, so the details land on the
     * current row objects.
     */
    override fun getAccountSecond() {
        val map: HashMap<String, Any> = HashMap()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map["token"] = loginToken!!
        mModel.getAccountSecond(map, object : BaseObserver<AccountListSecondBean>() {
            override fun onNext(info: AccountListSecondBean) {
                // Success merges the details. V50002 posts the plain string event
                // "login_token_error", and other codes show msgInfo.
                when(info.resultCode){
                    "V00000" -> dealSecondAccountData(info.data?.obj)
                    "V50002" -> EventBus.getDefault().post("login_token_error")
                    else -> ToastUtils.showToast(info.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })
    }

    /**
     * Builds listData in a fixed order: accounts of any other accountDealType first, then type
     * "1", then "5", then "3". For types [3, 1, 0, 5] the list becomes [0, 1, 5, 3]. The IB's rebate
     * accounts come before them all. This clears every row, including a guide row that was already
     * inserted.
     */
    override fun dealFirstAccountData(data: AccountListFirstObj?) {
        // Rebuilding from scratch means a repeated response never duplicates account rows.
        listData.clear()
        // filterNotNull drops null rebate entries. The trading list is filtered once per group, so
        // server order is kept within each group.
        listData.addAll(data?.listRebateAccount?.filterNotNull() ?: listOf())
        // Any type other than "1", "5" or "3" lands in this first group, including a null type.
        listData.addAll(data?.listTradingAccount?.filter { it.accountDealType != "1" && it.accountDealType != "5" && it.accountDealType != "3" } ?: listOf())
        listData.addAll(data?.listTradingAccount?.filter { it.accountDealType == "1" } ?: listOf())
        listData.addAll(data?.listTradingAccount?.filter { it.accountDealType == "5" } ?: listOf())
        listData.addAll(data?.listTradingAccount?.filter { it.accountDealType == "3" } ?: listOf())

        // Under isStLogin, the active account is identified by the social-trading record's
        // serverAccountId rather than the user's accountCd.
        val serverAccountId = if (DbManager.getInstance().userInfo.isStLogin) DbManager.getInstance().stAccountInfo.serverAccountId else DbManager.getInstance().userInfo.accountCd
        currentAccountCd = serverAccountId ?: ""

        // The value is -1 when the trading list has no type "3" account and null when data or the
        // list is null. Only -1 appends the BaseBean placeholder, so a missing list adds none.
        val integer = data?.listTradingAccount?.indexOfFirst { TextUtils.equals(it.accountDealType, "3")  }
        if (integer == -1) listData.add(BaseBean())

        mView?.freshView()

        isAppraisal = data?.isAppraisal ?: false
        DbManager.getInstance().userInfo.apply {
            // A null or false havingAccount both store "0".
            setIsOpenRealAccount(if (data?.havingAccount == true) "1" else "0")
            setEmail(data?.email ?: "")
            setHavingAuditWritesStAccount(data?.havingAuditWritesStAccount ?: false)
            // Stores only the first rebate account's code, and only for a non-empty list.
            // Otherwise accountCd keeps its earlier value.
            data?.listRebateAccount?.let { if (it.isNotEmpty()) setAccountCd(it[0]?.acountCd) }

            // noSt is true when any trading account has type "1", false when none does, and null
            // when the list is null.
            val noSt = data?.listTradingAccount?.any { it.accountDealType == "1" }
            needShowOpenStBtn = data?.let {
                it.havingStAccount == false && it.havingAuditWritesStAccount == false
            } ?: false
            LogUtils.w(GsonUtil.buildGson().toJson(data))
            // Maps (noSt, havingStAccount) to a number: false/false→1, true/false→2, false/true→3,
            // true/true→4, and a null on either side→0. For example, no type "1" account with
            // havingStAccount true stores 3.
            setOpenAccountType(if (noSt == false && data?.havingStAccount == false) 1 else if (noSt == true && data?.havingStAccount == false) 2 else if (noSt == false && data?.havingStAccount == true) 3 else if (noSt == true && data?.havingStAccount == true) 4 else 0)
            DbManager.getInstance().dao.userInfoDetailDao.update(this)
        }

        // A null bindingEmail counts as false.
        mView?.showBindButton(data?.bindingEmail ?: false)
        // Must come after the list exists, because dealSecondAccountData attaches details to these
        // very row objects.
        getAccountSecond()
    }

    /**
     * Fills detailData and secondSuccess in place by matching account codes, then refreshes once.
     * secondSuccess is "1" for a match, "2" for none and "5" for a matched type "5" row. Rows of
     * other classes are skipped, and a null data marks every matched-class row "2".
     */
    override fun dealSecondAccountData(data: AccountListSecondObj?) {
        listData.forEach {
            if (it is AcountIBDetail) {
                val acountCd = it.acountCd
                val firstOrNull = data?.listRebateAccount?.firstOrNull { TextUtils.equals(acountCd, it.acountCd) }
                it.apply {
                    detailData = firstOrNull
                    secondSuccess = if (firstOrNull != null) "1" else "2"
                }
            } else if (it is AcountTradeBean) {
                val acountCd = it.acountCd
                when(it.accountDealType) {
                    "5" -> {
                        // Type "5" rows are matched against listStAccount by serverAccountId
                        // instead of by acountCd.
                        val detail = data?.listStAccount?.firstOrNull { TextUtils.equals(acountCd, it.serverAccountId) }
                        it.apply {
                            detailData = detail
                            secondSuccess = if (detail != null) "5" else "2"
                        }
                    }
                    else -> {
                        val firstOrNull = data?.listTradingAccount?.firstOrNull { TextUtils.equals(acountCd, it.acountCd) }
                        it.apply {
                            detailData = firstOrNull
                            secondSuccess = if (firstOrNull != null) "1" else "2"
                        }
                    }
                }
            }
        }
        mView?.freshView()
    }

    override fun modifyNickName(data: AcountTradeBean, newNick: String?, position: Int) {
        val userInfo = DbManager.getInstance().userInfo
        val userId = userInfo.userId
        val loginToken = userInfo.loginToken
        // Empty input or more than 20 characters is rejected before any request. A 20-character
        // name passes.
        if (TextUtils.isEmpty(newNick) || newNick!!.length > 20) {
            ToastUtils.showToast(context?.resources?.getString(R.string.enter_a_username_characters))
            return
        }
        val map = HashMap<String, String>()
        map["token"] = loginToken!!
        map["nickName"] = newNick!!
        map["acountCd"] = data.acountCd!!
        // state is "2" for a type "1" account and "3" for every other type.
        map["state"] = if (data.accountDealType == "1") "2" else "3"
        map["loginUserId"] = userId!!
        map["platform"] = data.platform
        map["accountType"] = data.accountType
        map["accountServer"] = data.accountServer
        // Comes from the second-stage detail. It is empty when that detail has not arrived or
        // found no match.
        map["currencyType"] = data.detailData?.currencyType ?: ""
        mView?.showNetDialog()
        mModel.modifyNickName(map, object : BaseObserver<BaseBean>() {
            override fun onNext(info: BaseBean) {
                mView?.hideNetDialog()
                if (info.resultCode == "V00000") {
                    // The row object itself is changed, so the view only has to redraw the given
                    // position.
                    data.nickName = newNick
                    mView?.modifyNickNameFinish(position)
                    // The stored nickname and the event change only when the renamed account is
                    // the one currently active.
                    if (TextUtils.equals(DbManager.getInstance().userInfo.accountCd, data.acountCd)) {
                        DbManager.getInstance().userInfo.apply {
                            setMt4NickName(newNick)
                            DbManager.getInstance().dao.update(this)
                        }
                        EventBus.getDefault().post("mt4_nickname_alter")
                    }
                }
                // msgInfo is shown after both success and failure.
                ToastUtils.showToast(info.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {}
        })
    }

    /**
     * The switch happens only after the bind response reaches saveAccountData with code 200.
     */
    override fun selectCommonAcount(data: AcountTradeBean) {
        //普通账号登录MT4，调用登录接口
        bindMT4Login(data)
    }

    /**
     * Switches to a rebate account with no request: the row's fields go into the user record with
     * mt4State "4", followed by the shared switch steps.
     */
    override fun selectRakebackAcount(data: AcountIBDetail) {
        DbManager.getInstance().userInfo.apply {
            setAccountCd(data.acountCd)
            setMt4State("4")
            // Falls back to the account code when the row has no nickname.
            setMt4NickName(data.nickName ?: data.acountCd)
            setCurrencyType(data.detailData?.currencyType ?: "")
            setAccountType(data.accountType)
            setPlatform(data.platform)
            setServerId(data.accountServer)
            DbManager.getInstance().dao.userInfoDetailDao.update(this)
        }
        selectCommonOperation()
    }

    /**
     * Shared last step of a switch, so callers write the user record before calling it. It posts
     * the switch events, refreshes push registration, closes the login, password and registration
     * screens, sets the first-social-trading-login flag to false, asks the view to restart and
     * finishes the current activity.
     */
    private fun selectCommonOperation(){
        EventBus.getDefault().post("switch_account")
        EventBus.getDefault().post("show_novice_guide")
        VauApplication.mApplication?.aliyunPsuhUtils?.initLoginAliYunPushInfo()
        EventBus.getDefault().post("subscribe_topic")
        ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(RegisterFirstActivity::class.java)
        VauApplication.mApplication?.setIsFirstLoginSt(false)
        mView.reStartApp()
        mView?.ac?.finish()
    }

    private fun bindMT4Login(data: AcountTradeBean) {
        val mainObj = JsonObject()
        mainObj.addProperty("login", data.acountCd)
        mainObj.addProperty("serverId", data.accountServer)
        mainObj.addProperty("token", DbManager.getInstance().userInfo.loginToken)
        val str = JsonObject()
        // Nests JSON as a string: the outer object's data property holds the serialized inner
        // object, giving a body like {"data":"{\"login\":…,\"serverId\":…,\"token\":…}"}.
        str.addProperty("data", mainObj.toString())
        val body = str.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mView.showNetDialog()
        mModel.bindMT4Login(body, object : BaseObserver<BindMT4Bean>() {
            override fun onNext(baseBean: BindMT4Bean) {
                mView?.hideNetDialog()
                // Every response is handed on whatever its code; only onError skips
                // saveAccountData.
                saveAccountData(baseBean, data)
            }

            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Acts on the bind response code. 200 stores the token and account and then switches. Two
     * codes show a message, and two post the single-sign-on event. Any other code shows info and
     * still writes the account fields, but without token, accountCd or isMt5, and without
     * switching.
     */
    private fun saveAccountData(mt4Bean: BindMT4Bean, data: AcountTradeBean) {
        when (mt4Bean.code) {
            200 -> {
                val token = mt4Bean.obj?.token
                DbManager.getInstance().userInfo.also {
                    it.setAccountCd(data.acountCd)
                    it.setMt4Token(token)
                    it.setServerId(data.accountServer)
                    // Account type maps to mt4State: "0"→"1", "1"→"2", "2"→"4", and any other type
                    // or null→"3".
                    it.setMt4State(when (data.accountDealType) {
                        "0" -> "1"
                        "1" -> "2"
                        "2" -> "4"
                        else -> "3"
                    })
                    // isMt5 is true only for platform "5".
                    it.setIsMt5("5" == data.platform)
                    // The nickname falls back to acountCd, then to an empty string.
                    it.setMt4NickName(if (data.nickName != null) data.nickName else data.acountCd ?: "")
                    it.setCurrencyType(data.detailData?.currencyType ?: "")
                    it.setAccountType(data.accountType)
                    it.setPlatform(data.platform)
                    it.setReadyOnlyAccount(data.detailData?.readyOnlyAccount ?: false)
                    DbManager.getInstance().dao.update(it)
                }
                selectCommonOperation()
            }
            10100026 -> ToastUtils.showToast(mView?.ac?.resources?.getString(R.string.this_account_has_management))
            10100027 -> ToastUtils.showToast(mView?.ac?.resources?.getString(R.string.This_account_has_service))
            10100054, 10100055 -> EventBus.getDefault().post(Constants.SINGLE_SIGN_ON_LOGIN)
            else -> {
                ToastUtils.showToast(mt4Bean.info)
                DbManager.getInstance().userInfo.also {
                    it.setMt4NickName(if (data.nickName != null) data.nickName else data.acountCd ?: "")
                    it.setServerId(data.accountServer)
                    it.setMt4State(when (data.accountDealType){
                        "0" -> "1"
                        "1" -> "2"
                        "2" -> "4"
                        else -> "3"
                    })
                    it.setAccountType(data.accountType)
                    it.setCurrencyType(data.detailData?.currencyType ?: "")
                    it.setPlatform(data.platform)
                    it.setReadyOnlyAccount(data.detailData?.readyOnlyAccount ?: false)
                    DbManager.getInstance().dao.update(it)
                }
            }
        }
    }

    override fun queryMT4AccountType(isOpenStAccount: Boolean) {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map["token"] = loginToken ?: ""
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    // A response that carries no obj opens no guide.
                    val obj = resMT4AccountTypeModel.data?.obj ?: return
                    obj.apply {
                        val applyTpe = resMT4AccountTypeModel.data?.obj?.applyTpe
                        // applyTpe 8 or 9 is rewritten to 2 before the guide opens. Other values,
                        // including null, stay as they are.
                        this.applyTpe = if (listOf(8, 9).contains(applyTpe)) 2 else this.applyTpe
                    }
                    OpenStartUtils.openAccountGuide(mView.ac, obj, 0)
                } else {
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {}
        })
    }

    /**
     * Sends the same request as queryMT4AccountType but routes the result differently.
     */
    override fun queryStAccountType() {
        mView?.showNetDialog()
        val map = HashMap<String, String>()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map["token"] = loginToken ?: ""
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    val obj = resMT4AccountTypeModel.data?.obj
                    val applyTpe = obj?.applyTpe
                    // For applyTpe 2, 8 or 9, HtmlActivity opens with tradeType 17 when regulator
                    // is "11" and 18 otherwise. Any other applyTpe opens the guide, and a null obj
                    // opens nothing.
                    if (listOf(2,8,9).contains(applyTpe)) {
                        val bundle = Bundle()
                        bundle.putInt("tradeType", if (obj?.regulator == "11") 17 else 18)
                        openActivity(HtmlActivity::class.java, bundle)
                    } else obj?.let { OpenStartUtils.openAccountGuide(mView.ac, it, 0) }
                } else {
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }


    override fun resetDemoAccount(acountCd: String?) {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        val userId = DbManager.getInstance().userInfo.userId
        // Both userId and acountCd must be non-null, or the !! throws before the request is made.
        map["userId"] = userId!!
        map["accountId"] = acountCd!!
        mModel.resetDemoAcount(map, object : BaseObserver<ResetAccountBean>() {
            override fun onNext(baseBean: ResetAccountBean) {
                mView?.hideNetDialog()
                if (baseBean.resultCode == "V00000") {
                    mView?.showDemoDialog()
                    // The returned account id and password are stored only while the user is
                    // logged in.
                    if (DbManager.getInstance().isLogin) {
                        DbManager.getInstance().userInfo.apply {
                            setAccountCd(baseBean.data?.obj?.accountId)
                            setMt4PWD(baseBean.data?.obj?.password)
                            DbManager.getInstance().dao.update(this)
                        }
                    }
                } else {
                    ToastUtils.showToast(baseBean.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {}
        })
    }

    override fun addDemoAccount() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        val userId = DbManager.getInstance().userInfo.userId
        map["userId"] = userId!!
        mModel.addDemoAccount(map, object : BaseObserver<BaseBean>() {
            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                // Success here is resultCode "00000000", not the "V00000" checked by the other
                // requests.
                if (baseBean.resultCode == "00000000") {
                    mView?.showDemoDialog()
                } else {
                    ToastUtils.showToast(baseBean.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {}
        })
    }

    override fun selectSocialTradingAccount(data: AcountTradeBean) {
        // Without appraisal, the question dialog appears and no login happens. Otherwise
        // accountServer, or an empty string when null, becomes the server id carried through the
        // login chain.
        if (!isAppraisal) mView?.showQuestionDialog()
        else data.accountServer.let { stAccountLogin(it ?: "") }
    }

    override fun stAccountLogin(stServerId: String) {
        mView?.showNetDialog()
        val jsonObject = JsonObject()
        // The body carries only the login token. stServerId is not sent but passed on to
        // getStAccountInfo.
        jsonObject.addProperty("token", DbManager.getInstance().userInfo.loginToken ?: "")
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.stAccountLogin(body, object : BaseObserver<StAccountLogin>() {
            override fun onNext(login: StAccountLogin) {
                // Any code other than the string "200" ends the chain here, with the dialog
                // hidden.
                if (login.code != "200") {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(login.msg)
                    return
                }
                // The token is saved before the margin request, so it stays stored even if the
                // next step fails.
                val stAccountToken = login.data?.token ?: ""
                DbManager.getInstance().stAccountInfo.apply {
                    setStToken(stAccountToken)
                    DbManager.getInstance().dao.stAccountInfoDetailDao.update(this)
                }
                getStAccountInfo(stServerId, stAccountToken)
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getStAccountInfo(stServerId: String, stAccountToken: String) {
        mModel?.stAccountAccMargin(stAccountToken, object : BaseObserver<StAccMarginData>(){
            override fun onNext(stAccMarginData: StAccMarginData) {
                // A failing code shows msg and hides the dialog. On success the dialog stays up
                // until the restart.
                if (stAccMarginData.code != "200") ToastUtils.showToast(stAccMarginData.msg).also { mView?.hideNetDialog() }
                else saveStAccountData(stServerId, stAccMarginData)
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    private fun saveStAccountData(stServerId: String, stAccMarginData: StAccMarginData) {
        // Only the first entry of data is used. A null or empty list shows msg, hides the dialog
        // and stores nothing.
        val stAccMargin = stAccMarginData.data?.getOrNull(0) ?: return ToastUtils.showToast(stAccMarginData.msg).also { mView?.hideNetDialog() }
        DbManager.getInstance().stAccountInfo.apply {
            setAccountId(stAccMargin.accountId ?: "")
            setMasterPortfolioId(stAccMargin.masterPortfolioId ?: "")
            setServerAccountId(stAccMargin.serverAccountId ?: "")
            setNickName(stAccMargin.nickName ?: "")
            setServerId(stServerId)
            // isStarSignal is stored as true only for the string "1".
            setIsStarSignal(stAccMargin.isStarSignal == "1")
            // String templates store a null publicTrade or createTime as the text "null".
            setIsSignal("${stAccMargin.publicTrade}")
            setCreatedTime("${stAccMargin.createTime}")
            // A missing currency defaults to USD.
            setCurrencyType(stAccMargin.currencyType ?: "USD")
            DbManager.getInstance().dao.stAccountInfoDetailDao.update(this)
        }
        DbManager.getInstance().userInfo.apply {
            setMt4State("5")
            setIsMt5(false)
            DbManager.getInstance().dao.userInfoDetailDao.update(this)
        }

        EventBus.getDefault().post("switch_account")
        // This path resets Constants.initState and breaks the socket before restarting, and it
        // skips the screen-closing steps of selectCommonOperation.
        Constants.initState = 0
        WsManager.getInstance().breakSocket()
        mView?.reStartApp()
    }

    /**
     * Shows no dialog, although onError still calls hideNetDialog. Only a true isSycMockAccount
     * leads to goSynDemo; a null obj or flag does nothing.
     */
    override fun queryDemoAccount() {
        val map = HashMap<String, Any>()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        map["token"] = loginToken ?: ""
        mModel.queryDemoAccount(map, object : BaseObserver<DemoAccountBean>(){
            override fun onNext(data: DemoAccountBean) {
                if (data.resultCode == "V00000") {
                    val demoObj = data.data?.obj
                    val syncDemo = demoObj?.isSycMockAccount ?: false
                    if (syncDemo) {
                        mView?.goSynDemo()
                    }
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
