/*
 * Drives the profile screen: it builds two menu lists of ProfileFunctionData and prunes them by
 * account state, then loads account, IB, banner and event data from the network into its own
 * fields before telling the view to redraw. statisticsDataList and functionDataList are shared
 * state. initFunctionData fills them from scratch, and accountHome, queryErrorFilterFunctionData
 * and the update helpers later remove or change entries found by skipFlag. Each request registers
 * its Disposable with mRxManager and reports back through mView. Because initFunctionData clears
 * both lists, it has to run before the network callbacks trim them, or those trims are lost.
 */
package cn.com.valbenia.profile.presenter

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.AccountInfoData
import cn.com.valbenia.common.utils.AppUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.accountManager.bean.AccountIBSecondDetail
import cn.com.valbenia.page.user.accountManager.bean.AccountListSecondBean
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivity
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import cn.com.valbenia.profile.bean.ProfileFunctionData
import cn.com.valbenia.profile.bean.main.MineFragmentNetBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import unnamed.ProfileContract

class ProfilePresenter : ProfileContract.Presenter() {

    var isIBUser = false

    /**
     * Menu entries are found by skipFlag. In every helper below, dataFlag 1 selects this list and
     * any other value selects functionDataList.
     */
    var statisticsDataList = ArrayList<ProfileFunctionData>()
    var functionDataList = ArrayList<ProfileFunctionData>()
    /**
     * Filled by accountHome only when mt4State is "3", and read by accountOpeningGuide, so it
     * stays null until such a response arrives.
     */
    var accountApplyPushBean : PushBean? = null
    /**
     * ibCommission is written by both dealSecondAccountData and ibAccountHome, so whichever
     * response lands last sets the shown value.
     */
    var netBean = MineFragmentNetBean()
    /**
     * Replaced only by a successful mainEventImgQuery response; otherwise it keeps its earlier
     * value.
     */
    var eventOpenBean = PushBean()
    var bannerList = ArrayList<AccountHomeData.ProfileAdvertData>()
    /**
     * Rebuilt from bannerList on every accountHome success so that index i holds the image URL of
     * bannerList[i].
     */
    val bannerPicList = ArrayList<String>()

    /**
     * Set by accountHome and dealSecondAccountData; dealSecondAccountData keeps the old value when
     * the account has no currencyType.
     */
    var currency = ""

    var zxingPushBean = PushBean()

    /**
     * Clearing first makes the call repeatable: every call restores all nine entries (flags 1, 2,
     * 3, 16 and 11 to 15) before the state filters run again.
     */
    override fun initFunctionData() {
        statisticsDataList.clear()
        functionDataList.clear()

        statisticsDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_charts, 1, context.resources.getString(R.string.charts))
        )
        statisticsDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_account, 2, context.resources.getString(R.string.account_Summary))
        )
        statisticsDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_weekly, 3, context.resources.getString(R.string.weekly_summary))
        )
        statisticsDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_ib_management, 16, context.resources.getString(R.string.ib_n_management))
        )

        functionDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_refer, 11, context.resources.getString(R.string.refer_a_friend_bonus),1)
        )
        functionDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_invitation, 12, context.resources.getString(R.string.ib_link))
        )
        functionDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_coupon, 13, context.resources.getString(R.string.coupon_manager))
        )
        functionDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_customer, 14, context.resources.getString(R.string.customer_support))
        )
        functionDataList.add(
            ProfileFunctionData(R.mipmap.pu_profile_settings, 15, context.resources.getString(R.string.settings))
        )

        // For mt4State "2" or "3", IB management (16) is removed, and for userType 1 the IB link
        // (12) is removed too. For "4", account summary (2) and weekly summary (3) are removed.
        // Any other state keeps all entries.
        when(DbManager.getInstance().userInfo.mt4State) {
            "2" -> {
                filterFunctionData(1, 16)
                if (DbManager.getInstance().userInfo.userType == 1) {
                    filterFunctionData(2, 12)
                }
            }
            "3" -> {
                filterFunctionData(1, 16)
                if (DbManager.getInstance().userInfo.userType == 1) {
                    filterFunctionData(2, 12)
                }
            }
            "4" -> {
                filterFunctionData(1, 2)
                filterFunctionData(1, 3)
            }
        }
    }

    override fun mainEventImgQuery() {
        // fitModel and imgType are fixed. The user and account ids are added only while logged in,
        // so a logged-out query sends just the two fixed keys.
        var map = HashMap<String, Any>()
        map["fitModel"] = 0
        map["imgType"] = 3
        if (DbManager.getInstance().isLogin) {
            map["userId"] = DbManager.getInstance().userInfo.userId ?: ""
            map["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        }
        mModel.mainEventImgQuery(map, object : BaseObserver<HomeEventImgBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: HomeEventImgBean?) {
                // The event is shown only when the result code matches and the image URL is
                // non-empty. Any other response is ignored, with no view call.
                if ("00000000" == dataBean?.resultCode && !TextUtils.isEmpty(dataBean.data.obj.imgUrl)) {
                    eventOpenBean = dataBean.data.obj.appJumpDefModel
                    mView.showEventNet(dataBean.data.obj.imgUrl)
                }
            }
        })
    }

    override fun queryMT4AccountState() {
        // The dialog opened here is closed through finishRefresh in both onNext and onError.
        mView.showNetDialog()
        var map = HashMap<String, String>()
        map["token"] =DbManager.getInstance().userInfo.loginToken?:""
        mModel.queryMT4AccountState(map, object : BaseObserver<MT4AccountTypeBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView.finishRefresh()
                if ("V00000" == resMT4AccountTypeModel.resultCode) {
                    val obj = resMT4AccountTypeModel.data?.obj
                    OpenStartUtils.openAccountGuide(VauApplication.appContext!!, obj!!)
                } else {
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.finishRefresh()
            }
        })
    }

    /**
     * accountHome always runs, and ibAccountHome also runs for mt4State "4". The two requests are
     * independent, so their callbacks may arrive in either order.
     */
    override fun queryMyHome(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView.showNetDialog()
        }
        accountHome()
        if ("4" == DbManager.getInstance().userInfo.mt4State) {
            ibAccountHome()
        }
    }

    override fun getAccountSecond() {
        var map = HashMap<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mModel.getAccountSecond(map, object : BaseObserver<AccountListSecondBean>(){
            override fun onNext(info: AccountListSecondBean) {
                if ("V00000" == info.resultCode) {
                    val rebateAccounts: List<AccountIBSecondDetail>? = info.data?.obj?.listRebateAccount
                    dealSecondAccountData(rebateAccounts)
                }else{
                    ToastUtils.showToast(info.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }
        })
    }

    /**
     * 判断当前账号的佣金金额和币种
     */
    fun dealSecondAccountData(rebateAccounts: List<AccountIBSecondDetail>?) {
        // A null or empty list returns without calling refreshIbComsion, so the view keeps its
        // previous commission.
        if (rebateAccounts.isNullOrEmpty()) {
            return
        }
        val accountCd = DbManager.getInstance().userInfo.accountCd
        for (rebateAccount in rebateAccounts){
            // Only the first rebate account whose acountCd equals the logged-in accountCd is used.
            // The return stops the loop, so later duplicates are ignored. A missing comsion is
            // formatted from "0.0".
            if (rebateAccount.acountCd == accountCd) {
                netBean.ibCommission = DataUtil.format(rebateAccount.comsion?:"0.0",2,true)
                currency = rebateAccount.currencyType?:currency
                mView.refreshIbComsion()
                return
            }
        }
    }

    override fun tradeAccountInfo() {
        val userInfo = DbManager.getInstance().userInfo
        val param = JsonObject()
        param.addProperty("login", userInfo.accountCd?:"")
        param.addProperty("serverId", userInfo.serverId?:"")
        param.addProperty("token", userInfo.mt4Token?:"")
        val jsonObject = JsonObject()
        // The inner object is sent as a string inside "data", so the body looks like
        // {"data":"{\"login\":\"123\",\"serverId\":\"5\",\"token\":\"t\"}"}, with the parameters
        // encoded twice.
        jsonObject.addProperty("data", param.toString())
        val json = jsonObject.toString()
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        mModel.tradeAccountInfo(requestBody, object : BaseObserver<AccountInfoData>(){
            override fun onNext(accountBean: AccountInfoData?) {
                // Code 200 copies balance, credit and margin into the shared account bean and
                // saves the currency to the stored user. A non-200 code and onError both post the
                // same "refresh_order_data_error" event.
                if (accountBean?.code == 200) {
                    val obj = accountBean.obj
                    TradeDataUtils.getInstance().shareAccountBean().balance = obj.balance
                    TradeDataUtils.getInstance().shareAccountBean().credit = obj.credit
                    TradeDataUtils.getInstance().shareAccountBean().margin = obj.marginused
                    val userInfo = DbManager.getInstance().userInfo
                    userInfo.currencyType = obj.currency
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                }else{
                    EventBus.getDefault().post("refresh_order_data_error")
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                EventBus.getDefault().post("refresh_order_data_error")
            }
        })
    }

    override fun accountHome() {
        val userInfo = DbManager.getInstance().userInfo
        val params = HashMap<String, Any>()
        params["userId"] = userInfo.userId?:""
        params["mt4AccountId"] = userInfo.accountCd?:""
        params["token"] = userInfo.loginToken?:""
        params["apkType"] = "android"
        // mt4State maps to isDemoAccount as "2"→"1", "3"→"0" and "4"→"2". Any other or null state
        // sends no isDemoAccount key.
        when(userInfo.mt4State?:"") {
            "2" -> {
                params["isDemoAccount"] = "1"
            }
            "3" -> {
                params["isDemoAccount"] = "0"
            }
            "4" -> {
                params["isDemoAccount"] = "2"
            }
        }

        mModel.accountHome(params, object : BaseObserver<AccountHomeData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: AccountHomeData?) {
                mView.finishRefresh()
                // The token error is checked first and returns before any list filtering or view
                // refresh other than finishRefresh.
                if ("V50002" == dataBean?.resultCode) {
                    EventBus.getDefault().post("login_token_error")
                    return
                }

                // Every other non-success result, including a null response, falls back to the
                // same pruning as a network error.
                if ("00000000" != dataBean?.resultCode) {
                    queryErrorFilterFunctionData()
                    return
                }

                val obj = dataBean.data?.obj
                obj?.let {
                    // Only mt4State "3" stores the apply jump bean that accountOpeningGuide later
                    // opens.
                    if ((userInfo.mt4State?:"") == "3") {
                        accountApplyPushBean = it.accountApply
                    }
                    netBean.mt4AccountId = obj.myHome?.mt4AccountId.toString()
                    zxingPushBean = it.myHome?.appJumpDefModel?:PushBean()
                    // ibStatus is forced to "1" only when the jump model carries a param. With the
                    // default PushBean the safe call skips it.
                    zxingPushBean.param?.ibStatus = "1"

                    val myHome = obj.myHome
                    val mt4State = DbManager.getInstance().userInfo.mt4State?:""
                    // The field becomes "" when myHome has no currency, but the stored user is
                    // updated only for a non-empty value, so the database keeps its last currency.
                    currency = myHome?.currency?:""
                    if (!TextUtils.isEmpty(currency)) {
                        DbManager.getInstance().userInfo.currencyType = currency
                        DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                    }
                    bannerList.clear()
                    bannerList.addAll(myHome?.advert?:ArrayList())
                    bannerPicList.clear()
                    for (i in bannerList.indices) {
                        bannerPicList.add(bannerList[i].imgUrl?:"")
                    }

                    // Weekly summary (3) is removed for mt4State "3" unless accountType is exactly
                    // 2. A null myHome also counts as not 2.
                    if ("3" == mt4State && myHome?.accountType != 2) {
                        filterFunctionData(1, 3)
                    }

                    // A missing or zero inviteStatus removes the refer-a-friend entry (11). The
                    // userType check does not change the outcome, because both branches make the
                    // same call.
                    if ((myHome?.inviteStatus ?: 0) == 0) {
                        if (DbManager.getInstance().userInfo.userType == 0) {
                            filterFunctionData(2, 11)
                        }else {
                            filterFunctionData(2, 11)
                        }
                    }

                    // If the installed version is lower than the server's, settings (15) gets
                    // flagUrl 2. For example, installed "1.9" against server "1.10" compares 9
                    // with 10 and gives a negative result.
                    if (compareToVision(AppUtil.getVersionName(VauApplication.appContext), (myHome?.versionName?:null)) < 0) {
                        updateFunctionData(2, 15, 2)
                    }

                    // The real name is stored as "" when absent and written to the database on
                    // every success.
                    userInfo?.trueName = myHome?.userRealName?:""
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)

                    // The view is refreshed only after all filters and flags above are applied, so
                    // it reads the already trimmed lists.
                    mView.refreshViewData(obj)
                }
            }

            // A failed request prunes entries 11 and 12 in the same way as a bad result code, and
            // also ends the refresh.
            override fun onError(e: Throwable?) {
                super.onError(e)
                queryErrorFilterFunctionData()
                mView.finishRefresh()
            }
        })
    }

    /**
     * Removes refer-a-friend (11) and IB link (12), then redraws the list. Repeated calls do no
     * harm, because removing a missing flag changes nothing.
     */
    private fun queryErrorFilterFunctionData() {
        filterFunctionData(2, 11)
        filterFunctionData(2, 12)
        mView.refreshAdapter()
    }

    /**
     * Unlike accountHome, a non-success result here is ignored silently. Only finishRefresh runs,
     * and the lists stay untouched.
     */
    override fun ibAccountHome() {
        val userInfo = DbManager.getInstance().userInfo
        val params = HashMap<String, Any>()
        params["userId"] = userInfo.userId?:""
        params["mt4AccountId"] = userInfo.accountCd?:""
        params["serverId"] = userInfo.serverId?:""

        mModel.ibAccountHome(params, object : BaseObserver<IbAccountHomeData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: IbAccountHomeData?) {
                mView.finishRefresh()
                if ("00000000" != dataBean?.resultCode) {
                    return
                }
                val obj = dataBean.data?.obj
                obj?.let {
                    // Overwrites any commission set by dealSecondAccountData, using pipCommission
                    // or "0.0".
                    netBean.ibCommission = DataUtil.format(obj.pipCommission?:"0.0", 2, true)
                    mView.refreshIbViewData(obj)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    /**
     * On success the regulator from the response is copied onto accountApplyPushBean when that
     * bean exists, then the bean is opened even if it is still null.
     */
    override fun accountOpeningGuide() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.accountOpeningGuide(map, object : BaseObserver<AccountOpeningGuideBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: AccountOpeningGuideBean) {
                mView?.hideNetDialog()
                if ("V00000" == dataBean.resultCode) {
                    if (accountApplyPushBean != null) accountApplyPushBean!!.regulator = dataBean.data?.obj?.regulator.toString()
                    OpenStartUtils.openActivity(mView.ac,accountApplyPushBean)
                } else {
                    ToastUtils.showToast(dataBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }


    override fun needUploadAddressProof() {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""

        mModel.needUploadAddressProof(map, object : BaseObserver<NeedUploadAddressProofBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: NeedUploadAddressProofBean?) {
                mView?.hideNetDialog()
                if ("V00000" == dataBean?.resultCode) {
                    val needUploadAddressProof = dataBean.data?.obj?.needUploadAddressProof
                    // Proof status "1" or "3" opens the upload screen. Any other status shows the
                    // server message and hides the open-account view.
                    if (needUploadAddressProof == "1" || needUploadAddressProof == "3") {
                        openActivity(UploadAddressPhotoActivity::class.java)
                    } else {
                        ToastUtils.showToast(dataBean.data?.obj?.msg)
                        mView.hideOpenAccountConsView()
                    }
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Renames every entry in the chosen list whose skipFlag matches, not just the first one.
     */
    fun updateFunctionName(dataFlag: Int, skipFlag : Int, name : String) {
        val dataList : ArrayList<ProfileFunctionData>
        if (dataFlag == 1) {
            dataList = statisticsDataList
        }else {
            dataList = functionDataList
        }
        dataList.forEach {
            if (it.skipFlag == skipFlag) {
                it.name = name
            }
        }
    }

    /**
     * The loop range is fixed at the starting size. index counts removals so that i - index always
     * points at the next unvisited element. With flags [1,2,2,3] and skipFlag 2: i=0 keeps 1, i=1
     * removes the first 2, i=2 reads position 1 and removes the second 2, and i=3 reads position 1
     * and keeps 3.
     */
    fun filterFunctionData(dataFlag: Int, skipFlag : Int) {
        var index = 0
        if (dataFlag == 1) {
            for (i in statisticsDataList.indices) {
                if (statisticsDataList[i - index].skipFlag == skipFlag) {
                    statisticsDataList.removeAt(i - index)
                    index ++
                }
            }
        }else {
            for (i in functionDataList.indices) {
                if (functionDataList[i - index].skipFlag == skipFlag) {
                    functionDataList.removeAt(i - index)
                    index ++
                }
            }
        }
    }

    /**
     * Sets flagUrl on every matching entry in the chosen list. accountHome uses it to mark the
     * settings entry.
     */
    fun updateFunctionData(dataFlag: Int, skipFlag : Int, updateFlagUrl : Int) {
        val dataList : ArrayList<ProfileFunctionData>
        if (dataFlag == 1) {
            dataList = statisticsDataList
        }else {
            dataList = functionDataList
        }
        dataList.forEach {
            if (it.skipFlag == skipFlag) {
                it.flagUrl = updateFlagUrl
            }
        }
    }

    /**
     * 版本比较
     * @param ver1
     * @param ver2
     * @return
     */
    fun compareToVision(ver1 : String?, ver2 : String?) : Int {
        // A null version counts as "0.0", and a missing part counts as "0", so "1.0" equals
        // "1.0.0". Parts are compared as integers when both parse, otherwise as strings. Only the
        // sign of the result matters: it is negative when ver1 is older, and the first differing
        // part decides, so "2.10" versus "2.9" gives a positive result.
        val parts1 = (ver1?:"0.0").split(".")
        val parts2 = (ver2?:"0.0").split(".")
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val p1 = parts1.getOrNull(i) ?: "0"
            val p2 = parts2.getOrNull(i) ?: "0"
            val n1 = p1.trim().toIntOrNull()
            val n2 = p2.trim().toIntOrNull()
            val diff = if (n1 != null && n2 != null) n1.compareTo(n2) else p1.compareTo(p2)
            if (diff != 0) return diff
        }
        return 0
    }
}
