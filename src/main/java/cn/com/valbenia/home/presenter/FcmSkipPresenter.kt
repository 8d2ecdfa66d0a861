/*
 * Routes a tapped push notification to the screen that matches its code. The `type` string picks a
 * branch in initSkipData, and `dataBean` supplies ids, product codes, audit and invite states.
 * Most branches start an activity through openActivity and then call finishActivity on the view,
 * so the hosting screen closes as soon as routing is done. Branches that need a server answer, the
 * MT4 account state or the product list, close only from the observer's onNext or onError. Both
 * `type` and `dataBean` must be set before initSkipData runs, because every branch reads them.
 */
package cn.com.valbenia.home.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ProductsData
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.activity.CalendarActivity
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.valbenia.page.coupon.couponManager.CouponManagerActivity
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.openAcountFifth.OpenAccountFifthActivity
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivity
import cn.com.valbenia.profile.activity.invitations.InvitationsActivity
import cn.com.valbenia.trade.activity.ProductDetailsActivity

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Holds the routing state for one notification and calls back into the view through mView. Every
 * network subscription except the click counter is added to mRxManager.
 */
class FcmSkipPresenter : FcmSkipContract.Presenter() {

    /**
     * Push code compared as a string in initSkipData and queryMT4AccountState. An unmatched value,
     * including the initial "", falls into the else branch and only closes the view.
     */
    var type: String = ""
    /**
     * Read only through safe calls, so a null bean behaves like one whose fields are all missing.
     */
    var dataBean: PushParam? = null

    /**
     * Posts the body {"ruleId": value}, sending "" when the bean or its ruleId is null. The
     * observer ignores both result and disposable, so nothing on the view changes and the request
     * is not tracked by mRxManager.
     */
    override fun notificationMarketingClickCntUpdate() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ruleId", dataBean?.ruleId ?: "")
        val stringData = jsonObject.toString()
        val requestBody = stringData.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        mModel.notificationMarketingClickCntUpdate(requestBody, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseData?) {

            }

        })
    }

    /**
     * Shows the loading dialog, then asks the server for the MT4 account status using the stored
     * login token ("" if none). Every path through onNext and onError hides the dialog and closes
     * the view, so callers must not close it themselves.
     */
    override fun queryMT4AccountState() {
        mView?.showNetDialog()
        val map = HashMap<String, String>()
        map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
        mModel.queryMT4AccountState(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onNext(t: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                // Any result code other than "V00000" closes the screen silently with no toast.
                if (t.resultCode != "V00000") {
                    mView?.finishActivity()
                    return
                }
                val obj = t.data?.obj
                val status = obj?.status
                when {
                    // 无需申请
                    status == 5 -> {
                        // Status 5 opens the target screen only for types "103" and "108". For
                        // "102" the view just closes.
                        if (type == "103") {
                            openActivity(DepositActivity::class.java)
                        } else if (type == "108") {
                            openActivity(CouponManagerActivity::class.java)
                        }
                        mView?.finishActivity()
                        return
                    }
                    // 已申请，待审核
                    status == 2 -> {
                        ToastUtils.showToast(getContext().getString(R.string.you_have_an_existing_processed))
                        mView?.finishActivity()
                        return
                    }

                    else -> {
                        // Any other status, including a null obj, goes to the account-opening
                        // guide. A missing obj is replaced by an empty MT4AccountTypeObj so the
                        // guide always receives an object.
                        OpenStartUtils.openAccountGuide(getContext(), obj ?: MT4AccountTypeObj())
                        mView?.finishActivity()
                        return
                    }
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                mView?.finishActivity()
            }
        })
    }

    /**
     * With isSkipLogin true and no logged-in user, the login screen is opened and eventMsg is
     * never posted. Otherwise the plain string event is posted on the default EventBus and the
     * view closes at once.
     */
    private fun delaySendMessage(isSkipLogin: Boolean, eventMsg: String) {
        if (isSkipLogin) {
            if (!DbManager.getInstance().isLogin()) {
                openActivity(LoginActivity::class.java)
                mView?.finishActivity()
                return
            }
        }
        EventBus.getDefault().post(eventMsg)
        mView?.finishActivity()
    }

    /**
     * Looks for the pushed product in the already loaded symbol list. A symbol counts only if it
     * matches productCode exactly and its enable flag is non-zero. For example, a matching entry
     * with enable 0 is treated like a missing symbol and the view just closes.
     */
    fun initProductParam() {
        val symbol = dataBean?.productCode
        if (TextUtils.isEmpty(dataBean?.productCode)) {
            mView?.finishActivity()
            return
        } else {
            // An empty list means product data has not been loaded yet. In that case the view is
            // asked to close after a delay instead of being closed at once.
            val symbolDataList = TradeDataUtils.getInstance().symbolList
            if (symbolDataList.size != 0) {
                for (symbolData in symbolDataList) {
                    if (symbolData.symbol == (symbol
                            ?: "") && symbolData.enable != 0
                    ) {
//                        标的存在
                        val bundle = Bundle()
                        bundle.putString("product_name_en", symbol)
                        openActivity(ProductDetailsActivity::class.java, bundle)
                        mView?.finishActivity()
                        return
                    }
                }
                mView?.finishActivity()
            } else {
//            品种数据尚未加载
                mView?.delayCloseActivity()
            }
        }
    }

    /**
     * Fetches the product list and rebuilds the shared lists in TradeDataUtils. The inner map is
     * serialized first and sent as a string, so the body looks like
     * {"data":"{\"login\":\"\",...,\"version\":\"3\"}"}.
     */
    private fun initProductList(symbol: String) {
        val gson = Gson()
        val userInfoDB = DbManager.getInstance().userInfo
        val params = HashMap<String, String>()
        // MT4 credentials are sent blank when no user is logged in or mt4State is "4". Otherwise
        // the stored account, server and token values are used, each defaulting to "".
        if (!DbManager.getInstance()
                .isLogin() || userInfoDB.mt4State == "4"
        ) {// 未登录或 mt4State 为 "4" 时，login serverId token 传 ""
            params["login"] = ""
            params["serverId"] = ""
            params["token"] = ""
        } else {
            params["login"] = userInfoDB.accountCd ?: ""
            params["serverId"] = userInfoDB.serverId ?: ""
            params["token"] = userInfoDB.mt4Token ?: ""
        }
        params["version"] = "3"
        val data = HashMap<String, String>()
        data["data"] = gson.toJson(params)
        val requestBody = gson.toJson(data).toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        HttpUtils.loadData(
            RetrofitHelper.getTradeHttpService().tradeProductList(requestBody),
            object : BaseObserver<ProductsData>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager?.add(d)
                }

                override fun onNext(productsData: ProductsData) {
                    // Any code other than 200 closes the view without touching the cached lists.
                    if (productsData.code != 200) {
                        mView?.finishActivity()
                        return
                    }
                    TradeDataUtils.getInstance().shareGoodList.clear()
                    TradeDataUtils.getInstance().shareGoodList.addAll(productsData.obj ?: arrayListOf())
                    // symbolList is cleared before the loop and refilled group by group. Because
                    // of the break below, a match in an early group leaves the symbols of later
                    // groups out of the list.
                    TradeDataUtils.getInstance().symbolList.clear()
                    val list = productsData.obj ?: arrayListOf()
                    for (shareGoodData in list) {
                        TradeDataUtils.getInstance().symbolList.addAll(shareGoodData.symbolList ?: arrayListOf())
                        val productBean =
                            shareGoodData.symbolList?.firstOrNull { it.symbol == (symbol) && it.enable != 0 }
                        if (productBean != null) {
//                        标的存在
                            val bundle = Bundle()
                            bundle.putString("product_name_en", symbol)
                            openActivity(ProductDetailsActivity::class.java, bundle)
                            mView?.finishActivity()
                            break
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.finishActivity()
                }
            })
    }

    /**
     * Dispatches on the push code. Several branches require login first and send logged-out users
     * to LoginActivity.
     */
    override fun initSkipData() {
        when (type) {
            "101" -> {
                // Code "101" only makes sure a login screen appears for logged-out users; the view
                // closes either way.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                }
                mView?.finishActivity()
            }

//            开通mt4口座
            "102" -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    mView?.finishActivity()
                } else {
                    queryMT4AccountState()
                }
            }

//            银行入金
            "103" -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    mView?.finishActivity()
                } else if (DbManager.getInstance().userInfo.mt4State != "3") {
                    openActivity(DepositActivity::class.java)
                    mView?.finishActivity()
                } else {
                    queryMT4AccountState()
                }
            }

//            交易大厅
            "104" -> {
                EventBus.getDefault().post("main_show_page_event")
                mView?.finishActivity()
            }

//            H5页面
            "105" -> {
                val id = dataBean?.id
                // An empty or null id closes the view. Otherwise HtmlActivity gets tradeType 11
                // and the id.
                if (TextUtils.isEmpty(id)) {
                    mView?.finishActivity()
                    return
                }
                val bundle = Bundle()
                bundle.putInt("tradeType", 11)
                bundle.putString("id", id)
                openActivity(HtmlActivity::class.java, bundle)
                mView?.finishActivity()
            }

//            品种推送
            "107" -> {
                // Product push; closing is handled inside initProductParam, including the delayed
                // close.
                initProductParam()
            }

//            我的优惠券
            "108" -> {
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    mView?.finishActivity()
                } else if (DbManager.getInstance().userInfo.mt4State != "3") {
                    openActivity(CouponManagerActivity::class.java)
                    mView?.finishActivity()
                } else {
                    queryMT4AccountState()
                }
            }

//            持仓订单
            "109" -> {
                // Position tab; login is not required. "110" below passes true, so it requires
                // login before posting its event.
                delaySendMessage(
                    false,
                    "main_show_position_first"
                )
            }

//            交易持仓
            "110" -> {
                delaySendMessage(
                    true,
                    "main_show_trade_position"
                )
            }

            "111" -> {
                delaySendMessage(
                    false,
                    "main_show_signals_analyses"
                )
            }

//            身份认证
            "26" -> {
                // Audit status 1 or 3 reopens the identity step. Any other value, including a
                // missing one (0), goes to MainActivity.
                when (dataBean?.auditStatus ?: 0) {
                    1, 3 -> {
                        openActivity(OpenAccountFifthActivity::class.java)
                    }
                    else -> {
                        openActivity(MainActivity::class.java)
                    }
                }
                mView?.finishActivity()
            }

//            地址认证
            "27" -> {
                when (dataBean?.auditStatus ?: 0) {
                    1, 3 -> {
                        openActivity(UploadAddressPhotoActivity::class.java)
                    }
                    else -> {
                        openActivity(MainActivity::class.java)
                    }
                }
                mView?.finishActivity()
            }

//            邀请返佣
            "17" -> {
                val bundle = Bundle()
                // Both extras may be null when the bean or the field is missing; the receiving
                // screen gets them as they are.
                bundle.putString("inviteStatus", dataBean?.inviteStatus)
                bundle.putString("ibStatus", dataBean?.ibStatus)
                openActivity(InvitationsActivity::class.java, bundle)
                mView?.finishActivity()
            }

            "15" -> {
                // Code "15" opens account management with is_from 2 for logged-in users.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity::class.java)
                    mView?.finishActivity()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("is_from", 2)
                    openActivity(AccountManagerActivity::class.java, bundle)
                    mView?.finishActivity()
                }
            }

//            公告
            "11" -> {
                val bundle = Bundle()
                bundle.putInt(
                    "tradeType",
                    3
                )
                bundle.putString("title", getContext().getString(R.string.announcements))
                // The announcement URL is built by appending the pushed id to the base HTML
                // address under support/notice/notice.html.
                bundle.putString("url", HttpUrl.BaseHtmlUrl + "support/notice/notice.html?id=" + dataBean?.id)
                openActivity(HtmlActivity::class.java, bundle)
                mView?.finishActivity()
            }

//            品种K线
            "8" -> {
                // Only checks that some products are loaded. Unlike "107", it does not check that
                // productCode is in the list or enabled before opening the details screen.
                if (TradeDataUtils.getInstance().symbolList.size == 0) {
                    mView?.finishActivity()
                    return
                } else {
                    val bundle = Bundle()
                    bundle.putString("product_name_en", dataBean?.productCode)
                    openActivity(ProductDetailsActivity::class.java, bundle)
                    mView?.finishActivity()
                }
            }

//            经济日历
            "7" -> {
                openActivity(CalendarActivity::class.java)
                mView?.finishActivity()
            }
            else -> {
                mView?.finishActivity()
            }
        }
    }

    /**
     * Convenience overload that starts the activity without extras.
     */
    override fun openActivity(toActivity: Class<out Activity>) {
        openActivity(toActivity, null)
    }

    override fun openActivity(toActivity: Class<out Activity>, parameter: Bundle?) {
        // Returns without starting anything when the presenter has no context. Callers still call
        // finishActivity afterwards.
        if (getContext() == null) return
        val intent = Intent(getContext(), toActivity)
        // Extras are copied into the Intent only when a bundle was given.
        if (parameter != null) intent.putExtras(parameter)
        getContext().startActivity(intent)
    }
}
