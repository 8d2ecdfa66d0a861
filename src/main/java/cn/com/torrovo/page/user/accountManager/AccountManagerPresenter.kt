/*
 * Drives the account management screen. It loads the user's trading accounts, sorts them into
 * demo, live and copy-trading lists, and fills in each account's equity and detail figures from
 * later requests. It also switches the session to a chosen account and handles the demo, nickname,
 * account-opening and upgrade requests. Loading runs getAccountFirst, then dealFirstAccountData,
 * then queryAccountEquitList, then initAccountsEquityData, and the view is notified after the list
 * step and again after the equity step. A normal switch runs bindMT4Login and then
 * saveAccountData. A social switch runs stAccountLogin, then getStAccountInfo, then
 * saveStAccountData. Both switches write the chosen account into UserSession, post
 * "switch_account" on the event bus and close screens.
 */
package cn.com.torrovo.page.user.accountManager

import android.text.TextUtils
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.DataObjBooleanBean
import cn.com.torrovo.data.DataObjStringBean
import cn.com.torrovo.data.account.AccountListFirstBean
import cn.com.torrovo.data.account.AccountListFirstObj
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj
import cn.com.torrovo.data.account.AccountTradeBean
import cn.com.torrovo.data.account.AccountsEquityData
import cn.com.torrovo.data.account.AccountsEquityObj
import cn.com.torrovo.data.account.AloneAccountInfoData
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountDetail
import cn.com.torrovo.data.account.DemoAccountListData
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.ResetAccountBean
import cn.com.torrovo.data.account.StAccMarginBean
import cn.com.torrovo.data.account.StAccountLoginBean
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.domain.DomainManager
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ActivityStackManager
import unnamed.ApiException
import unnamed.AccountDetailData
import unnamed.Analytics
import unnamed.AppStatus
import unnamed.AppUrlConfig
import unnamed.DomainReportConfig
import unnamed.EventBusManager
import unnamed.LogUtil
import unnamed.PushRouterHolder
import unnamed.ResponseCallback
import unnamed.RxDisposable
import unnamed.ShareDataManager
import unnamed.StWsManager
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.WsManager
import unnamed.stringOrEmpty
import unnamed.toBooleanEx
import unnamed.toIntEx

/**
 * Keeps the account lists and the display flags as mutable state shared across its requests. The
 * view reads this state after callbacks such as onFirstDataLoaded, onEquityRefreshed and the
 * refreshItem methods.
 */
class AccountManagerPresenter : AccountManagerContract.Presenter() {

    /**
     * 当前账户的交易类型
     */
    var currentAccountDealType: String? = null
    /**
     * 模拟账户列表数据
     */
    var demoListData: MutableList<AccountTradeBean> = mutableListOf()

    /**
     * 真实账户列表数据
     */
    var liveListData: MutableList<AccountTradeBean> = mutableListOf()
    /**
     * 社交账户列表数据
     */
    var copyTradingListData: MutableList<AccountTradeBean> = mutableListOf()

    /**
     * 交易账户列表
     */
    var listTradingAccount: MutableList<AccountTradeBean> = mutableListOf()

    // 当前账户的accountCd
    var currentAccountCd: String? = null

    /**
     * Filled only by queryDemoAccountList, with a fresh copy of the response list. It stays null
     * until the first successful query, and a failed query keeps the previous list.
     */
    var switchDemoAccountList: List<DemoAccountDetail>? = null

    // 开户指引数据
    var openAccountData: AccountOpeningGuideObj? = null

    // 是否评估
    var isAppraisal = false
    // 是否显示st入口
    var isShowStAccount: Boolean? = null
    // 是否显示绑定邮箱按钮
    var needShowBindBtn: Boolean = false
    // 是否显示新增账户按钮
    var needShowNewLiveBtn: Boolean = false
    // 是否显示开通demo按钮
    var needShowOpenDemoBtn: Boolean = false
    // 是否显示开通st账户按钮
    var needShowOpenStBtn: Boolean = false
    // st 登录成功后的token
    var stToken: String? = null

    // 是否有初始化
    var isInitialized = false

    /**
     * 获取账户列表
     */
    override fun getAccountFirst() {
        // The loading indicator is hidden in both callbacks, so it never stays up after this
        // request ends.
        mView?.showLoading()
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()
        mModel?.getAccountFirst(paramsMap, object : ResponseCallback<AccountListFirstBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: AccountListFirstBean) {
                mView?.hideLoading()
                // Any result code other than "V00000" counts as failure here. The lists are left
                // as they were, but the view is told to show its empty state.
                if (bean.resultCode != "V00000") {
                    ToastUtil.show(bean.msgInfo)
                    mView?.setListEmpty(true)
                    return
                }
                // This rebuilds all four lists and then starts the equity request, so equity
                // loading always follows a successful list load.
                dealFirstAccountData(bean.data?.obj)

                // The opening-guide request runs only when the stored restriction flag is off. It
                // runs after the list is processed, so the guide can appear over a filled page.
                if (!SpManager.isSuperviseNumRestricted()){
                    accountOpeningGuide()
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A network failure shows the empty state, the same as an unsuccessful result
                // code.
                mView?.setListEmpty(true)
                mView?.hideLoading()
            }
        })
    }

    /**
     * 按交易类型拆分为真实/模拟/社交账户列表
     */
    override fun dealFirstAccountData(data: AccountListFirstObj?) {
        // All four lists are cleared first. A call with null data therefore leaves every list
        // empty rather than keeping stale accounts.
        demoListData.clear()
        liveListData.clear()
        copyTradingListData.clear()
        listTradingAccount.clear()
        currentAccountCd = UserSession.getAccountCd()
        // A null data object or a null count is passed through toIntEx, whose result for null is
        // decided by that helper.
        mView?.setDemoAccountNum(data?.demoAccountNum.toIntEx())

        val dataTrade = data?.listTradingAccount
        // The empty state is cleared only when at least one account exists. With no accounts,
        // setListEmpty is not called here, and the view keeps whatever state it had.
        if (!dataTrade.isNullOrEmpty()) {
            // listTradingAccount keeps every account, including type "2" accounts that are left
            // out of the three split lists below.
            listTradingAccount.addAll(dataTrade)
            mView?.setListEmpty(false)
            dataTrade.forEach {
                // Accounts are split by accountDealType. For example, types ["1", "3", "5", "2",
                // "0"] give live [1, 0], demo [3] and copy trading [5], and type 2 is kept only in
                // listTradingAccount.
                when (it.accountDealType) {
                    "5" -> {
                        // 社交账户
                        copyTradingListData.add(it)
                    }
                    "3" -> {
                        // 模拟账户(Demo)
                        demoListData.add(it)
                    }
                    "2" -> {
                        // 不加入任何列表
                    }
                    else -> {
                        // 真实账户
                        liveListData.add(it)
                    }
                }
            }
        }

        // isAppraisal
        isAppraisal = data?.isAppraisal ?: false

        // accountPageType
        val containsHavingAccount = data?.listTradingAccount?.any { it.accountDealType == "1" }
        // containsHavingAccount is null when data or its list is null, and false when the list is
        // non-null but holds no account of type "1".
        val havingStAccount = data?.havingStAccount

        // The live flag is "1" only when an account of deal type "1" is in the list. A null list
        // stores "0".
        UserSession.setLiveAccountFlag(if (containsHavingAccount == true) "1" else "0")
        UserSession.setEmail(data?.email ?: "")

        needShowOpenDemoBtn = data?.havingDemoAccount == false
        needShowBindBtn = data?.bindingEmail == true
        needShowNewLiveBtn = data?.havingAccount == true
        // The second operand is evaluated only when havingStAccount is false, which means data is
        // non-null there. That is why data can be used without the safe call.
        needShowOpenStBtn = data?.havingStAccount == false && data.havingAuditWritesStAccount == false
        isShowStAccount = data?.showStAccount

        // The page type comes from the two flags. Live false and social false give 1, true and
        // false give 2, false and true give 3, and both true give 4. Any null flag gives 0, such
        // as a null list or a null havingStAccount.
        val pageType =
            if (containsHavingAccount == false && havingStAccount == false) {
                1
            } else if (containsHavingAccount == true && havingStAccount == false) {
                2
            } else if (containsHavingAccount == false && havingStAccount == true) {
                3
            } else if (containsHavingAccount == true && havingStAccount == true) {
                4
            } else {
                0
            }
        UserSession.setAccountPageType(pageType)

        // 刷新页面
        mView?.onFirstDataLoaded()
        // 获取账户权益 equit
        queryAccountEquitList()

    }

    /**
     * 查询账户权益
     */
    override fun queryAccountEquitList() {
        // This request runs only after dealFirstAccountData. The split lists must already be
        // filled, because equity is matched into them by account code.
        mModel?.queryAccountEquitList(UserSession.getToken(), object : ResponseCallback<AccountsEquityData?>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(data: AccountsEquityData?) {
                // A null response body or a non-"V00000" code is handled the same as a network
                // error: every account in the split lists is marked as failed.
                if ("V00000" != data?.resultCode) {
                    initAccountsEquityData(null)
                    return
                }

                initAccountsEquityData(data.data?.obj)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                initAccountsEquityData(null)
            }
        })
    }

    /**
     * 处理账户权益数据
     */
    private fun initAccountsEquityData(objData: AccountsEquityObj?) {

        // 权益获取失败
        if (objData == null) {
            // equitySuccess is set to "2" for failure and to "1" for success below. Accounts of
            // type "2" are in none of these lists, so they are never marked.
            demoListData.forEach { it?.equitySuccess = "2" }
            liveListData.forEach { it?.equitySuccess = "2" }
            copyTradingListData.forEach { it?.equitySuccess = "2" }

            mView?.onEquityRefreshed()
            return
        }

        // 社交
        copyTradingListData.forEach {
            // Copy-trading accounts are matched by their acountCd against the equity entry's
            // serverAccountId. TextUtils.equals treats two nulls as equal, so an account with a
            // null code matches an entry with a null serverAccountId.
            val itemData = objData.listStAccount?.find { item -> TextUtils.equals(it.acountCd, item.serverAccountId) }

            // When no match is found, the string fields are reset to empty strings. Values from an
            // earlier refresh are overwritten instead of kept.
            it.stDetailData.equity = itemData?.equity ?: ""
            it.stDetailData.followEquity = itemData?.followEquity ?: ""
            it.stDetailData.accountId = itemData?.accountId ?: ""
            it.stDetailData.currencyType = itemData?.currencyType ?: ""
            it.equitySuccess = if (itemData == null) "2" else "1"
            // The archive flag is read from the same matched entry. With no match, toBooleanEx
            // receives null.
            it.archive = itemData?.isArchive.toBooleanEx()
        }

        // 模拟
        demoListData.forEach {
            // Demo and live accounts are matched against listTradingAccount by acountCd on both
            // sides. The code in this branch and the live branch below is the same.
            val tradingAccountData =
                objData.listTradingAccount?.find { item -> TextUtils.equals(it.acountCd, item.acountCd) }

            // detailData is created on demand so the equity fields always have an object to go
            // into. The object is reused by queryAccountInfo and saveAccountData later.
            if (it.detailData == null) {
                it.detailData = AccountDetailData()
            }
            it.detailData?.equity = tradingAccountData?.equity
            it.detailData?.currencyType = tradingAccountData?.currencyType
            // readOnly is true only when the matched entry says so explicitly. A missing entry or
            // a null flag gives false.
            it.detailData?.readOnly = tradingAccountData?.readyOnlyAccount == true
            it.equitySuccess = if (tradingAccountData == null) "2" else "1"
            it.archive = tradingAccountData?.isArchive.toBooleanEx()
        }

        // 真实
        liveListData.forEach {
            val tradingAccountData =
                objData.listTradingAccount?.find { item -> TextUtils.equals(it.acountCd, item.acountCd) }

            if (it.detailData == null) {
                it.detailData = AccountDetailData()
            }
            it.detailData?.equity = tradingAccountData?.equity
            it.detailData?.currencyType = tradingAccountData?.currencyType
            it.detailData?.readOnly = tradingAccountData?.readyOnlyAccount == true
            it.equitySuccess = if (tradingAccountData == null) "2" else "1"
            it.archive = tradingAccountData?.isArchive.toBooleanEx()
        }

        mView?.onEquityRefreshed()
    }

    /**
     * 查询账户单独信息
     */
    override fun queryAccountInfo(position: Int, index: Int, data: AccountTradeBean?) {
        // A null account is ignored, and no loading indicator or request is started for it.
        if (data == null) return
        mView?.showLoading()
        // secondSuccess goes through three values. It is "0" while the request runs, "1" after
        // success and "2" after any failure. The view reads it when the item is refreshed.
        data.secondSuccess = "0"

        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()
        // The account is identified by its code and its server. Missing values are sent as empty
        // strings.
        paramsMap["accountId"] = data.acountCd ?: ""
        paramsMap["serverId"] = data.accountServer ?: ""
        mModel?.queryAccountInfo(paramsMap, object : ResponseCallback<AloneAccountInfoData?>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(data1: AloneAccountInfoData?) {
                mView?.hideLoading()
                if ("V00000" != data1?.resultCode) {
                    data.secondSuccess = "2"
                    // position picks which of three view lists to refresh at index. Any position
                    // other than 1, 2 or 3 updates the bean but refreshes nothing.
                    when (position) {
                        1 -> {
                            mView?.refreshItemOne(index)
                        }

                        2 -> {
                            mView?.refreshItemTwo(index)
                        }

                        3 -> {
                            mView?.refreshItemThree(index)
                        }
                    }

                    return
                }

                val obj = data1.data?.obj
                // Copy-trading accounts (type "5") fill stDetailData, and every other type fills
                // detailData. Some fields fall back to "", 0.0, 0L or false, while others are
                // copied even when null.
                if ("5" == data.accountDealType) {
                    data.stDetailData.nickName = obj?.nickName ?: ""
                    data.stDetailData.followProfit = obj?.followProfit ?: ""
                    data.stDetailData.returnRate = obj?.returnRate ?: ""
                    data.stDetailData.followFloatingPl = obj?.followFloatingPl
                    data.stDetailData.followBalance = obj?.followBalance
                    data.stDetailData.followFreeMargin = obj?.followFreeMargin
                    data.stDetailData.followMarginUsed = obj?.followMarginUsed
                    data.stDetailData.totalHistoryProfit = obj?.totalHistoryProfit
                    data.stDetailData.wholeHistoryProfit = obj?.wholeHistoryProfit ?: 0.0
                    data.stDetailData.profit = obj?.profit
                    data.stDetailData.marginLevel = obj?.marginLevel
                    data.stDetailData.credit = obj?.credit
                    data.stDetailData.floatingPl = obj?.floatingPl
                    data.stDetailData.balance = obj?.balance
                    data.stDetailData.freeMargin = obj?.freeMargin
                    data.stDetailData.masterPortfolioId = obj?.masterPortfolioId
                    data.stDetailData.marginUsed = obj?.marginUsed
                    data.stDetailData.leverage = obj?.leverage
                    data.stDetailData.lastLogin = obj?.lastLogin ?: 0L
                    data.stDetailData.lastLoginDate = obj?.lastLoginDate ?: ""
                    data.stDetailData.serverId = obj?.serverId
                    data.stDetailData.createTime = obj?.createTime ?: 0L
                    data.stDetailData.isSignal = obj?.isSignal ?: false
                    data.stDetailData.accountTypeName = obj?.accountTypeName ?: ""
                } else {
                    // This covers a details request made before the equity step has created
                    // detailData.
                    if (data.detailData == null) {
                        data.detailData = AccountDetailData()
                    }
                    data.detailData?.profit = obj?.profit ?: ""
                    data.detailData?.guarantee = obj?.guarantee ?: ""
                    data.detailData?.profitRate = obj?.profitRate ?: ""
                    data.detailData?.payRate = obj?.payRate ?: ""
                    data.detailData?.lastLoginDate = obj?.lastLoginDate ?: ""
                    // This writes archive into detailData, which is separate from the bean-level
                    // archive flag set from the equity data.
                    data.detailData?.archive = obj?.isArchive ?: false
                    data.detailData?.leverage = obj?.leverage ?: ""
                    data.detailData?.ecnUpgrade = obj?.ecnUpgrade ?: false
                    data.detailData?.accountTypeName = obj?.accountTypeName ?: ""
                }

                // Success is marked only after every field has been copied, so the refreshed item
                // never shows a half-filled state as loaded.
                data.secondSuccess = "1"
                when (position) {
                    1 -> {
                        mView?.refreshItemOne(index)
                    }

                    2 -> {
                        mView?.refreshItemTwo(index)
                    }

                    3 -> {
                        mView?.refreshItemThree(index)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()

                // A network failure follows the same refresh path as a failed result code, so the
                // item leaves its "0" loading state.
                data.secondSuccess = "2"
                when (position) {
                    1 -> {
                        mView?.refreshItemOne(index)
                    }

                    2 -> {
                        mView?.refreshItemTwo(index)
                    }

                    3 -> {
                        mView?.refreshItemThree(index)
                    }
                }
            }
        })
    }


    /**
     * 选择普通账户
     */
    override fun selectCommonAccount(data: AccountTradeBean) {
        //选择真实账户并且未评估，跳转评估
        if (TextUtils.equals(data.accountDealType, "1") && !isAppraisal) {
            // Only deal type "1" needs the appraisal check here. The other types go straight to
            // the login. This is why synDemo can call this method for demo accounts without being
            // blocked.
            mView?.hideLoading()
            mView?.showNeedAppraisal()
            return
        }
        // This step goes on to bindMT4Login.
        bindMT4Login(data)
    }

    /**
     * MT4绑定登录
     */
    private fun bindMT4Login(tradeBean: AccountTradeBean) {
        // The login fields are first serialised to a JSON string and then placed as a string value
        // under "data". The body therefore looks like
        // {"data":"{\"login\":...,\"serverId\":...,\"token\":...}"} and is not a nested object.
        val data = JsonObject()
        data.addProperty("login", tradeBean.acountCd ?: "")
        data.addProperty("serverId", tradeBean.accountServer ?: "")
        data.addProperty("token", UserSession.getToken())

        val requestBody = JsonObject()
        requestBody.addProperty("data", data.toString())

        val body = requestBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mView?.showLoading()
        // The request is sent to the domain URLs chosen for the account's region and server, which
        // can differ from the current session's domain.
        mModel?.tradeAccountLogin(
            body,
            tradeBean.accountRegion,
            DomainManager.getDomainUrls(accountRegion = tradeBean.accountRegion, accountServer = tradeBean.accountServer),
            object : ResponseCallback<TradeAccountLoginBean>() {
                override fun onAddDisposable(disposable: RxDisposable) {
                    mRxManager?.add(disposable)
                }

                override fun onSuccess(bean: TradeAccountLoginBean) {
                    mView?.hideLoading()
                    LogUtil.w("bindMT4Login  onNext: ${bean.code}")
                    // Code "669" reloads the account list. That reload shows and hides its own
                    // loading indicator, so the list the user sees is replaced by fresh server
                    // data.
                    if ("669" == bean.code) {
                        // 重新拉取账户列表
                        getAccountFirst()
                        ToastUtil.show(context.getString(R.string.loading_failed_click_retry))
                        return
                    }

                    if (bean.code == "10100026") {
                        ToastUtil.show(context.getString(R.string.this_account_has_please_management))
                        return
                    }

                    if (bean.code == "10100027") {
                        ToastUtil.show(context.getString(R.string.this_account_has_been_archived_please_customer_service))
                        return
                    }

                    // Any code other than "200" that is not handled above shows the server's info
                    // text, and the session is left unchanged.
                    if (bean.code != "200") {
                        ToastUtil.show(bean.info)
                        return
                    }

                    saveAccountData(bean, tradeBean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An ApiException with code "669" is handled like a "669" response. Other
                    // errors only hide the loading indicator.
                    if (e is ApiException && "669" == e.code) {
                        // 重新拉取账户列表
                        getAccountFirst()
                        ToastUtil.show(context.getString(R.string.loading_failed_click_retry))
                        return
                    }
                    mView?.hideLoading()
                }
            })
    }

    /**
     * 切换账户登录成功后，本地保存相关数据
     */
    private fun saveAccountData(mt4Bean: TradeAccountLoginBean, data: AccountTradeBean) {
        // Session fields are written one by one. If the response has no token, an empty token is
        // stored.
        UserSession.setAccountCd(data.acountCd ?: "")
        UserSession.setToken(mt4Bean.data?.token ?: "")
        // A missing server is stored as "-1", not as an empty string.
        UserSession.setAccountServer(data.accountServer ?: "-1")
        UserSession.setAccountDealType(data.accountDealType ?: "")
        // The deal type is turned into a session type code. For example, "0" gives "1", "1" gives
        // "2", "2" gives "4", and "3" or any other value gives "3". The social path sets "5"
        // directly in saveStAccountData.
        val accountTypeCode = when (data.accountDealType) {
            "0" -> "1"
            "1" -> "2"
            "2" -> "4"
            else -> "3"
        }
        UserSession.setAccountDealTypeCode(accountTypeCode)
        // Currency and read-only status come from detailData, which the equity step fills. If that
        // step has not run or failed, these values are empty or null.
        UserSession.setCurrencyType(data.detailData?.currencyType ?: "")
        UserSession.setAccountType(data.accountType ?: "")
        UserSession.setPlatform(data.platform ?: "")
        UserSession.setReadOnly(data.detailData?.readOnly)

        // 优先使用接口返回的accountRegion
        if (!mt4Bean.data?.accountRegion.isNullOrBlank()) {
            DomainReportConfig.setAccountRegion(mt4Bean.data?.accountRegion)
        } else {
            DomainReportConfig.setAccountRegion(data.accountRegion)
        }

        // The event is posted after every session field is written, so listeners read the new
        // account.
        EventBusManager.get().post("switch_account")

        // This branches on currentAccountDealType, which this class never sets. If the value is
        // "5", the social socket is closed, URLs are refreshed and the host screen closes.
        // Otherwise every activity except MainActivity is finished.
        if ("5" == currentAccountDealType) {
            StWsManager.getInstance().breakSocket()
            AppUrlConfig.refreshUrlsFromServer()
            mView?.onAccountSwitched()
            mView?.getHostActivity()?.finish()
        } else {
            ActivityStackManager.getInstance().finishAllExcept(MainActivity::class.java)
        }
    }


    /**
     * 选择社交账户
     */
    override fun selectSocialTradingAccount(data: AccountTradeBean) {
        // Every social account needs the appraisal check, unlike selectCommonAccount, where only
        // type "1" is checked.
        if (!isAppraisal) {
            mView?.showNeedAppraisal()
        } else {
            stAccountLogin(data)
        }
    }

    /**
     * ST账户登录(也就是社交账户登录)
     */
    override fun stAccountLogin(tradeBean: AccountTradeBean) {

        mView?.showLoading()
        val loginJson = JsonObject().apply {
            addProperty("token", UserSession.getToken())
            // The social login uses mtsAccount as its account id, not acountCd.
            addProperty("accountId", tradeBean.mtsAccount)
        }
        val body = loginJson.toString().toRequestBody("application/json".toMediaTypeOrNull())

        mModel?.stAccountLogin(
            body,
            tradeBean.accountRegion,
            DomainManager.getDomainUrls(accountRegion = tradeBean.accountRegion, accountServer = tradeBean.accountServer),
            object : ResponseCallback<StAccountLoginBean>() {
                override fun onAddDisposable(disposable: RxDisposable) {
                    mRxManager?.add(disposable)
                }

                override fun onSuccess(bean: StAccountLoginBean) {
                    // Unlike bindMT4Login, this does not hide the loading indicator before a "669"
                    // reload. The reload shows the indicator again and hides it when it finishes.
                    if ("669" == bean.code) {
                        // 重新拉取账户列表
                        getAccountFirst()
                        ToastUtil.show(context.getString(R.string.loading_failed_click_retry))
                        return
                    }
                    if (bean.code != "200") {
                        mView?.hideLoading()
                        ToastUtil.show(bean.msg)
                        return
                    }

                    // A missing token is stored as an empty string and still passed to
                    // getStAccountInfo.
                    val token = bean.data?.token ?: ""
                    UserSession.setStToken(token)
                    UserSession.setStUserId(bean.data?.stUserId ?: "")
                    UserSession.setStArea(bean.data?.area ?: "")
                    UserSession.setStAgent(bean.data?.isAgent)

                    // 优先使用接口返回的accountRegion
                    if (!bean.data?.accountRegion.isNullOrBlank()) {
                        DomainReportConfig.setAccountRegion(bean.data?.accountRegion)
                    } else {
                        DomainReportConfig.setAccountRegion(tradeBean.accountRegion)
                    }

                    //成功调接口
                    getStAccountInfo(tradeBean, token)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException && "669" == e.code) {
                        // 重新拉取账户列表
                        getAccountFirst()
                        ToastUtil.show(context.getString(R.string.loading_failed_click_retry))
                        return
                    }
                    mView?.hideLoading()
                }
            })

    }

    /**
     * st账户信息
     */
    override fun getStAccountInfo(tradeBean: AccountTradeBean, stAccountToken: String) {
        // The margin request is authorised with the new social token passed in, not the token held
        // in the session.
        mModel?.stAccountAccMargin(stAccountToken, object : ResponseCallback<StAccMarginBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: StAccMarginBean) {
                if (bean.code != "200") {
                    ToastUtil.show(bean.msg)
                    mView?.hideLoading()
                    return
                }
                // A "200" response goes on to saveStAccountData. Other codes show the server
                // message and hide the loading indicator.
                saveStAccountData(tradeBean, bean)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }


    /**
     * st账户登录成功后本地保存账户相关数据
     */
    private fun saveStAccountData(data: AccountTradeBean, stAccMarginData: StAccMarginBean) {
        // The margin list is searched for the entry whose accountId matches the bean's mtsAccount.
        // If there is no match, the return inside run leaves saveStAccountData, so no session
        // field is written.
        val dataBean = stAccMarginData.data?.find { it.accountId == data.mtsAccount }
            ?: run {
                ToastUtil.show(stAccMarginData.msg)
                mView?.hideLoading()
                return
            }
        UserSession.setMtsAccountId(dataBean.accountId ?: "")
        UserSession.setMasterPortfolioId(dataBean.masterPortfolioId ?: "")
        // The account code comes from the margin entry's serverAccountId, not from the bean's
        // acountCd.
        UserSession.setAccountCd(dataBean.serverAccountId ?: "")
        UserSession.setAccountServer(data.accountServer.stringOrEmpty())
        UserSession.setAccountDealType(data.accountDealType ?: "")
        UserSession.setPlatform(data.platform ?: "")
        UserSession.setSignal(dataBean.isSignal)
        UserSession.setCurrencyType(dataBean.currencyType ?: "")
        // The type code is fixed at "5" for every social account, while the mapping in
        // saveAccountData never produces "5".
        UserSession.setAccountDealTypeCode("5")
        UserSession.setReadOnly(dataBean.readOnly == true)

        EventBusManager.get().post("switch_account")
        // The shared extra list is cleared only when the app is not in the foreground.
        if (!AppStatus.isForeground()) {
            ShareDataManager.getExtraList().clear()
        }

        // The general trading socket is closed so that it reconnects under the new account. The
        // host screen is then finished.
        WsManager.getInstance().breakSocket()
        mView?.onAccountSwitched()
        mView?.getHostActivity()?.finish()
    }

    /**
     * 新增演示账户
     */
    override fun addDemoAccount() {
        mView?.showLoading()
        val paramsMap = HashMap<String, Any>()
        // This request is keyed by user id, while addAndDemoAccount is keyed by the session token.
        paramsMap["userId"] = UserSession.getUserId()
        mModel?.addDemoAccount(paramsMap, object : ResponseCallback<BaseBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: BaseBean) {
                mView?.hideLoading()
                // Success here is "00000000", not the "V00000" checked by most other requests in
                // this class.
                if (bean.resultCode != "00000000") {
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                mView?.onDemoAccountAdded()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

    /**
     * 新增交易账户及演示账户
     */
    override fun addAndDemoAccount() {
        mView?.showLoading()
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()
        mModel?.addAndDemoAccount(paramsMap, object : ResponseCallback<BaseBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(bean: BaseBean) {
                mView?.hideLoading()
                if ("00000000" != bean.resultCode) {
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                // Both add paths tell the view through onDemoAccountAdded.
                mView?.onDemoAccountAdded()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

    /**
     * 开户指引
     */
    override fun accountOpeningGuide() {
        // This method never calls showLoading, yet its onError calls hideLoading.
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()

        mModel?.accountOpeningGuide(paramsMap, object : ResponseCallback<AccountOpeningGuideBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: AccountOpeningGuideBean) {
                if (bean.resultCode != "V00000") {
                    ToastUtil.show(bean.msgInfo)
                    return
                }

                // 数据保存
                if (bean.data?.obj?.type == 1 || bean.data?.obj?.type == 3 || bean.data?.obj?.type == 4) {
                    openAccountData = bean.data?.obj
                    mView?.showOpeningGuide()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

    // 查询可切换的Demo账户
    override fun queryDemoAccountList(showDemoList: Boolean) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()

        mModel?.queryDemoAccountList(paramsMap, object : ResponseCallback<DemoAccountListData>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(data: DemoAccountListData) {
                if (data.resultCode != "V00000") {
                    ToastUtil.show(data.msgInfo)
                    return
                }
                // A null obj leaves switchDemoAccountList unchanged. A non-null list is copied, so
                // later changes to the response object do not reach the stored list.
                data.data?.obj?.let {
                    val newMutableList = mutableListOf<DemoAccountDetail>()
                    newMutableList.addAll(it)
                    switchDemoAccountList = newMutableList

                    // When showDemoList is false, the list is loaded quietly for later use and the
                    // view is not notified.
                    if (showDemoList) {
                        mView?.onDemoListLoaded()
                    }
                }
            }
        })
    }

    // demo 账户重置
    override fun resetDemoAccount(accountId: String) {
        mView?.showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap["userId"] = UserSession.getUserId()
        paramsMap["accountId"] = accountId

        mModel?.resetDemoAccount(paramsMap, object : ResponseCallback<ResetAccountBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: ResetAccountBean) {
                mView?.hideLoading()
                if (bean.resultCode != "V00000") {
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                // After a reset, the view is notified through the same add callback so the list
                // reloads, and onResetSuccess is called as well.
                mView?.onDemoAccountAdded()
                mView?.onResetSuccess()

                // 重置的是当前登录的账户时，更新本地缓存的账户和密码
                if (UserSession.isLoggedIn() && UserSession.getAccountCd() == accountId) {
                    UserSession.setAccountCd(bean.data?.obj?.accountId)
                    UserSession.setAccountPassword(bean.data?.obj?.password)

                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }


    /**
     * After the server accepts the demo account, this method switches the session to it through
     * the normal selection path. It then logs an analytics event with the previous and new demo
     * account codes.
     */
    override fun synDemo(tradeBean: AccountTradeBean) {
        mView?.showLoading()
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()
        paramsMap["accountId"] = tradeBean.acountCd.stringOrEmpty()

        mModel?.synDemo(paramsMap, object : ResponseCallback<BaseBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(bean: BaseBean) {
                // On failure the loading indicator is hidden here. On success it stays up, because
                // selectCommonAccount goes on into bindMT4Login, which hides it.
                if (bean.resultCode != "V00000") {
                    mView?.hideLoading()
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                selectCommonAccount(tradeBean)
                // The previous demo account is the first entry of demoListData. That list is not
                // rebuilt until the account list is fetched again, so it still holds the account
                // from before the switch.
                val oldDemoTrade = demoListData.getOrNull(0)
                val params = mapOf(
                    "Previous_Demo" to oldDemoTrade?.acountCd.stringOrEmpty(),
                    "New_Demo" to tradeBean.acountCd.stringOrEmpty()
                )
                Analytics.logEvent("profile_acc_mgmt_demo_switch_button_click", params)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }


    /**
     * 获取复制交易icon
     */
    override fun getCopyTradingDefaultImg() {
        mModel?.getCopyTradingDefaultImg(UserSession.getToken(), object : ResponseCallback<DataObjStringBean?>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(bean: DataObjStringBean?) {
                if ("V00000" != bean?.resultCode) {
                    ToastUtil.show(bean?.msgInfo)
                    return
                }
                // The URL cached in SpManager, read with an empty default, is compared with the
                // new one, and the view is notified only when they differ. For example, a first
                // non-empty result differs from "" and triggers onCopyImgUpdated.
                val originalUrl = SpManager.getAccountManageCopyTradingUrl("")
                val requestUrl = bean.data?.obj.stringOrEmpty()
                if (originalUrl == requestUrl) return
                SpManager.setAccountManageCopyTradingUrl(requestUrl)
                mView?.onCopyImgUpdated()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * 修改备注
     */
    override fun modifyNickName(tradeBean: AccountTradeBean, nickName: String?, type: Int, position: Int) {
        mView?.showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = UserSession.getToken()
        paramsMap["nickName"] = nickName ?: ""   //备注
        paramsMap["acountCd"] = tradeBean.acountCd ?: ""
        // state is "2" for deal type "1" and "3" for every other type.
        paramsMap["state"] = if (tradeBean.accountDealType == "1") "2" else "3"
        paramsMap["loginUserId"] = UserSession.getUserId()
        paramsMap["platform"] = tradeBean.platform.stringOrEmpty()
        paramsMap["accountType"] = tradeBean.accountType.stringOrEmpty()
        paramsMap["accountServer"] = tradeBean.accountServer.stringOrEmpty()
        // The currency comes from detailData, so it is empty when the equity step has not filled
        // it.
        paramsMap["currencyType"] = tradeBean.detailData?.currencyType ?: ""

        mModel?.modifyNickName(paramsMap, object : ResponseCallback<BaseBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: BaseBean) {
                mView?.hideLoading()
                // The bean's nickname changes only on "V00000". type 1 or 2 picks the refresh
                // method, and any other type refreshes nothing.
                if (bean.resultCode == "V00000") {
                    tradeBean.nickName = nickName
                    when (type) {
                        1 -> {
                            mView?.refreshItemOne(position)
                        }

                        2 -> {
                            mView?.refreshItemTwo(position)
                        }
                    }
                }

                // The keyboard is hidden and the server message is shown whether or not the change
                // succeeded.
                KeyboardUtil.hideKeyboard(mView?.getHostActivity())
                ToastUtil.show(bean.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }

        })
    }


    /**
     * 修改Social nickname
     */
    override fun modifyStNickName(tradeBean: AccountTradeBean, nickName: String?, position: Int) {
        mView?.showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap["loginUserId"] = UserSession.getUserId()
        // Social nicknames are keyed by mtsAccount and server, and the changed item is always
        // refreshed through refreshItemThree.
        paramsMap["mtsAccountId"] = tradeBean.mtsAccount ?: ""
        paramsMap["serverId"] = tradeBean.accountServer ?: ""
        paramsMap["nickName"] = nickName ?: ""

        mModel?.modifyStNickName(paramsMap, object : ResponseCallback<BaseBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(bean: BaseBean) {
                mView?.hideLoading()
                if (bean.resultCode == "V00000") {
                    tradeBean.nickName = nickName
                    mView?.refreshItemThree(position)
                }
                KeyboardUtil.hideKeyboard(mView?.getHostActivity())
                ToastUtil.show(bean.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })

    }

    /**
     * 新增实盘账户
     */
    override fun queryMT4AccountType(needOpenPage: Boolean) {
        mView?.showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = UserSession.getToken()

        mModel?.queryMT4AccountType(paramsMap, object : ResponseCallback<MT4AccountTypeBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: MT4AccountTypeBean) {
                mView?.hideLoading()
                if ("V00000" != bean.resultCode) {
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                val dataObj = bean.data?.obj
                if (dataObj != null) {
                    //直接跳转
                    PushRouterHolder.router.openAccountGuide(mView?.getHostActivity(), dataObj, 0, false, needOpenPage)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }


    /**
     * st开户，接口同实盘
     */
    override fun queryStAccountType(needOpenPage: Boolean) {
        mView?.showLoading()
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = UserSession.getToken()

        // This calls the same queryMT4AccountType endpoint as the live account flow and opens the
        // same guide with the same fixed arguments.
        mModel?.queryMT4AccountType(paramsMap, object : ResponseCallback<MT4AccountTypeBean>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager?.add(disposable)
            }

            override fun onSuccess(bean: MT4AccountTypeBean) {
                mView?.hideLoading()
                if ("V00000" != bean.resultCode) {
                    ToastUtil.show(bean.msgInfo)
                    return
                }
                val dataObj = bean.data?.obj
                if (dataObj != null) {
                    //直接跳转
                    PushRouterHolder.router.openAccountGuide(mView.getHostActivity(), dataObj, 0, false, needOpenPage)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

    /**
     * 判断是否可以升级
     */
    override fun accountUpgradeGroup(groupType: Int, mt4Account: String?) {
        mView?.showLoading()
        val paramsMap = HashMap<String, Any>()
        paramsMap["token"] = UserSession.getToken()
        paramsMap["mt4Account"] = mt4Account ?: ""
        mModel?.accountUpgradeGroup(paramsMap, object : ResponseCallback<DataObjBooleanBean?>() {
            override fun onAddDisposable(disposable: RxDisposable) {
                mRxManager.add(disposable)
            }

            override fun onSuccess(bean: DataObjBooleanBean?) {
                mView?.hideLoading()
                if (bean?.resultCode == "V00000") {
                    // A null obj counts as false. groupType is passed back unchanged so the view
                    // knows which upgrade the answer belongs to.
                    mView?.onUpgradeGroupResult(bean.data?.obj == true, groupType)
                } else {
                    // A null response body also ends up here, and bean?.msgInfo is then null.
                    ToastUtil.show(bean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideLoading()
            }
        })
    }

}
