/*
 * Presenter for a screen where the user applies a loss coupon to one losing closed trade. Account
 * identity comes from the cached user record through initUserInfo, and getUserAccountData may
 * replace it with the first fetched account. tradeOrdersListV2 then loads the losing orders from
 * the copy-trading service or from live/demo history into mList, with isLoadingData blocking
 * overlapping loads. useLossCoupon sends the coupon ids, the account fields and the externally set
 * selectOrderNo and selectLossAmount, and on success it leaves for the success screen.
 */
package cn.com.valbenia.page.coupon.couponUse

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.UserAccountData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.resourcesString
import cn.com.valbenia.page.coupon.CouponUsedSuccessActivity
import cn.com.valbenia.page.st.bean.TradeLossHistory
import cn.com.valbenia.trade.bean.BasicBean
import cn.com.valbenia.trade.bean.OrderHistoryBean
import cn.com.valbenia.trade.bean.OrderHistoryObj
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class LossOrderPresenter : LossOrderContract.Presenter() {

    // 用户账号列表
    var accountList = arrayListOf<UserAccountData.Account>()

    // 登录token
    var loginToken: String? = null
    // userId
    var userId: String? = null
    // 当前账号id
    var currentAccount: String? = null
    // 当前账号货币单位
    var currentCurrency: String? = null
    // 当前账号serverId
    var currentServerId: String? = null

    // 优惠劵id
    var couponId: String? = null
    // 优惠劵收取记录id
    var userCouponId: String? = null
    // 优惠劵收取时间
    var receiveTime:String? = null

    //活动开始时间
    var couponStime: Long? = null
    //活动结束时间
    var couponEtime: Long? = null
    //选中的交易订单号
    var selectOrderNo: String? = null
    //选中的交易亏损金额
    var selectLossAmount: String? = null

    // 请求数据loading
    var isLoadingData = false

    /**
     * Copies the cached user fields; getUserAccountData can later overwrite the account, currency
     * and server id.
     */
    override fun initUserInfo() {
        val userInfo = DbManager.getInstance().getUserInfo()
        loginToken = userInfo.getLoginToken()
        userId = userInfo.getUserId()
        currentAccount = userInfo.getAccountCd()
        currentCurrency = userInfo.getCurrencyType()
        currentServerId = userInfo.getServerId()
    }

    override fun getUserAccountData() {
        // A missing user id is sent as an empty string rather than null.
        mModel.getUserAccountData(DbManager.getInstance().getUserInfo().getUserId() ?: "",object :BaseObserver<UserAccountData>(){
            override fun onNext(dataBean: UserAccountData?) {
                // This endpoint signals success with "V00000"; the other calls here use 200, "200"
                // or "00000000".
                if (dataBean?.resultCode == "V00000"){
                    val listAccount = dataBean.data.obj.listAccount
                    accountList.clear()
                    accountList.addAll(listAccount)
                    // Unless the MT4 state is "2", the current account switches to the first
                    // listed one; an empty list sets account, currency and server id all to null.
                    if (DbManager.getInstance().getUserInfo().getMt4State() != "2") {
                        currentAccount = accountList.firstOrNull()?.accountId
                        currentCurrency = accountList.firstOrNull()?.currencyType
                        currentServerId = accountList.firstOrNull()?.serverId
                    }
                    // The account picker is shown only on success, but the loading dialog is
                    // hidden on both branches.
                    mView?.showSelectAccount()
                }else{
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * Chooses the source by comparing the display name with a localized string resource, so the
     * match follows the current app language.
     */
    override fun tradeOrdersListV2(name: String) {
        if (name==R.string.copy_trading_main.resourcesString()){
            stTradeOrderList()
        }else{
            liveDemoTradeOrder()
        }
    }

    private fun stTradeOrderList() {
        // A call made while a load is running is dropped, not queued.
        if (isLoadingData) return
        isLoadingData = true
        mView.showNetDialog()

        val stAccountInfo = DbManager.getInstance().getStAccountInfo()
        var jsonObject = JsonObject()
        jsonObject.addProperty("accountId", DbManager.getInstance().getStAccountInfo().getAccountId())
        jsonObject.addProperty("portfolioId", stAccountInfo.getMasterPortfolioId() ?: "")
        var bodyJson = JsonObject()
        bodyJson.addProperty("data", jsonObject.let { GsonUtil.buildGson().toJson(it) })
        var body =
            bodyJson.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // The request sends these query values; the account id comes straight from the stored
        // copy-trading account, and a missing portfolio id becomes an empty string.
        var map = hashMapOf<String, Any>()
        map["accountId"] = DbManager.getInstance().getStAccountInfo().getAccountId()
        map["portfolioId"] = DbManager.getInstance().getStAccountInfo().getMasterPortfolioId() ?: ""
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService()
                .tradeListDealHistoryLoss(map), object : BaseObserver<TradeLossHistory>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(bean: TradeLossHistory) {
                    mView?.hideNetDialog()
                    isLoadingData = false
                    // Here the code is a string. On failure mList is left untouched, so the
                    // previous rows stay on screen.
                    if (bean.code != "200") {
                        ToastUtils.showToast(bean.msg)
                        mView?.finishRefresh()
                        return
                    }

                    mList.clear()
                    // A null data field leaves the list empty after the clear.
                    bean.data?.let { mList.addAll(it.toMutableList()) }
                    mView?.refreshAdapter()
                    mView?.finishRefresh()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    isLoadingData = false
                    mView?.hideNetDialog()
                    mView?.finishRefresh()
                }
            })
    }

    /**
     * Rows from whichever loader finished last, since each success clears it and refills it.
     */
    var mList = arrayListOf<OrderHistoryObj>()
    private fun liveDemoTradeOrder() {
        if (isLoadingData) return
        isLoadingData = true
        mView.showNetDialog()
        val userInfo = DbManager.getInstance().getUserInfo()
        var jsonObject = JsonObject()
        jsonObject.addProperty("serverId", currentServerId ?: "")
        // A null currentAccount is added as a JSON null, not an empty string.
        jsonObject.addProperty("login", currentAccount)
        jsonObject.addProperty("token", userInfo.getLoginToken() ?: "")
        jsonObject.addProperty("orderType", "1")//交易单类型2:currentTrade当前交易；1:historyTrade历史交易；3:reportDetail账户流水
        jsonObject.addProperty("profitType", "2")//盈亏类型1:盈利；2:亏损
        jsonObject.addProperty("excludeType", "1")//结算类型1:非T+N

        jsonObject.addProperty("sortBy", "profit")//排序字段
        // Losses have negative profit, so ascending order puts the largest loss first: -50 comes
        // before -10.
        jsonObject.addProperty("sortDire", "asc")//排序方式：desc降序，asc升序
        // A null receiveTime is sent as JSON null.
        jsonObject.addProperty("couponReceivedDate", receiveTime)
        var bodyJson = JsonObject()
        // The inner object is turned into a JSON string and nested as the "data" value, giving a
        // body like {"data":"{\"serverId\":...}"}.
        bodyJson.addProperty("data", jsonObject.let { GsonUtil.buildGson().toJson(it) })
        var body =
            bodyJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.tradeOrdersListV2(body, object : BaseObserver<OrderHistoryBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(orderHistoryBean: OrderHistoryBean) {
                mView?.hideNetDialog()
                isLoadingData = false
                // This response carries an integer code, unlike the string code of the
                // copy-trading call.
                if (orderHistoryBean.code != 200) {
                    ToastUtils.showToast(orderHistoryBean.info)
                    mView?.finishRefresh()
                    return
                }

                mList.clear()
                orderHistoryBean.obj?.let { mList.addAll(it.toMutableList()) }

                mView?.refreshAdapter()
                mView?.finishRefresh()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                isLoadingData = false
                mView?.hideNetDialog()
                mView?.finishRefresh()
            }
        })
    }

    /**
     * Every null field is sent as an empty string, so the request is made even before an order has
     * been selected.
     */
    override fun useLossCoupon() {
        mView.showNetDialog()
        mModel.useLossCoupon(hashMapOf<String, Any>(
            "userToken" to (loginToken ?: ""),
            "couponId" to (couponId ?: ""),
            "userCouponId" to (userCouponId ?: ""),
            "orderNo" to (selectOrderNo?:""),
            "mt4AccountId" to (currentAccount ?: ""),
            "currency" to (currentCurrency ?: ""),
            "lossAmount" to (selectLossAmount ?: "")
        ),
            object :BaseObserver<BasicBean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(data: BasicBean) {
                mView?.hideNetDialog()
                // Success needs both resultCode "00000000" and an empty msgInfo; a success code
                // that comes with a message is shown as a toast and keeps the user on this screen.
                if (data.resultCode.equals("00000000")){
                    if (TextUtils.isEmpty(data.msgInfo)){
                        // Posts a plain string event first, so subscribers refresh their coupon
                        // lists before this activity opens the success screen and finishes itself.
                        EventBus.getDefault().post("refresh_coupon")
                        openActivity(CouponUsedSuccessActivity::class.java)
                        mView?.getAc()?.finish()
                    }else{
                        ToastUtils.showToast(data.msgInfo)
                    }
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

}
