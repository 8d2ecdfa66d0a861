/*
 * Loads the account's pending orders for a list view and cancels the selected one. Each request
 * wraps its parameter map as a JSON string under "data", and part of that map is read from the
 * stored user record. Failed loads go through reconnect, which retries at once and then after a
 * ten-second wait. A cancel answered with code 10100051 calls mt4Login to renew the stored MT4
 * token, and a successful cancel reloads the list.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class PendingOrderListPresenter : PendingOrderListContract.Presenter(){
    /**
     * Index into orderList of the order that deletePendingOrder cancels; nothing here changes it,
     * so the caller sets it first.
     */
    var currentPosition = 0
    var orderList = arrayListOf<ShareOrderBean>()
    /**
     * Set when a fetch starts and cleared in both callbacks; while it is set, further
     * getPendingOrder calls return at once.
     */
    var isdataLoading = false
    /**
     * Failure counter for reconnect, cleared on a code 200 response and when the ten-second timer
     * fires.
     */
    var count = 0
    override fun getPendingOrder(isShowDialog: Boolean) {
        // A call made while a fetch is pending is ignored, not queued.
        if (isdataLoading) return
        isdataLoading = true

        val gson = Gson()
        val userInfo = DbManager.getInstance().userInfo

        val map: MutableMap<String, Any> = HashMap()
        map["serverId"] = userInfo.serverId
        //0 - 挂单
        map["type"] = "0"
        map["login"] = userInfo.accountCd?:""
        map["token"] = userInfo.mt4Token?:""
        val jsonObject = JsonObject()
        jsonObject.addProperty("data", gson.toJson(map))
        val body =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        if (isShowDialog) mView.showNetDialog()
        mModel.getPendingOrder(body,object : BaseObserver<TradeRecordsData>(){
            override fun onHandleSubscribe(d: Disposable?) {
               mRxManager?.add(d)
            }

            override fun onNext(baseBean: TradeRecordsData?) {
                mView?.hideNetDialog()
                // Cleared before reconnect can run, otherwise the retry inside reconnect would hit
                // the guard and be dropped.
                isdataLoading = false
                if (baseBean != null && baseBean.code == 200){
                    count = 0
                    EventBus.getDefault().post(Constants.ORDER_DATA_SUCCEED)
                    val list = baseBean.obj
                    orderList.clear()
                    // The list is refilled in place, so anything holding this same instance sees
                    // the new rows.
                    orderList.addAll(list!!)
                    mView?.showPendingOrder()
                    EventBus.getDefault().post(Constants.ORDER_DATA_SUCCEED)
                } else if (baseBean != null && baseBean.code == 10100027) {
                    EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                    EventBus.getDefault().post(Constants.ACCOUNT_ERROR_OVERDUE)
                    reconnect()
                } else {
                    EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                    reconnect()
                    ToastUtils.showToast(baseBean?.info ?: "")
                }

                // Runs on every response so the refresh indicator stops whatever the outcome.
                mView?.finishRefresh()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                isdataLoading = false
                mView?.finishRefresh()
                mView?.hideNetDialog()
                EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
                reconnect()
            }

        })
    }

    override fun reconnect() {
        EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
        // Each immediate retry raises count twice, once here and once at the end, so from 0 the
        // retries run at counts 0 and 2; the third failure (count 4) waits ten seconds instead,
        // and the final increment leaves count at 5 until the timer resets it to 0.
        if (count < 3) {
            count++
            getPendingOrder(false)
        } else {
            // Observable.timer emits a single value after the delay, and its subscription is
            // tracked in mRxManager like the requests.
            Observable.timer(10, TimeUnit.SECONDS) //10秒之后订阅观察者
                .compose(RxjavaThreadUtil.schedulersTransformer())
                .subscribe(object : BaseObserver<Long>() {
                    override fun onHandleSubscribe(d: Disposable?) {
                        mRxManager?.add(d)
                    }

                    override fun onNext(data: Long) {
                        count = 0
                        getPendingOrder(false)
                    }
                })
        }
        count++
    }

    override fun deletePendingOrder() {
        val gson = Gson()
        val userInfo = DbManager.getInstance().userInfo
        // Returns silently when currentPosition is outside orderList, for example on an empty
        // list.
        val data = orderList.getOrNull(currentPosition) ?: return
        val map: MutableMap<String, Any?> = HashMap()
        map["login"] = userInfo.accountCd
        map["order"] = data.order
        //MT4Token
        map["token"] = userInfo.mt4Token
        map["symbol"] = data.symbol ?: ""
        map["cmd"] = data.cmd
        map["serverId"] = userInfo.serverId

        val jsonObject = JsonObject()
        jsonObject.addProperty("data", gson.toJson(map))
        val body =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        mModel.deletePendingOrder(body,object : BaseObserver<DealBaseData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(baseBean: DealBaseData) {
                // Code 10100051 leads to an MT4 login that renews the stored token; the cancel
                // itself is not sent again.
                if (baseBean.code == 10100051) {
                    //自动调用mt4登录，返回token
                    mt4Login(baseBean.info)
                } else if (baseBean.code == 200) {
                    mView?.showDeleteSuccessDialog()
                    getPendingOrder(false)
                } else {
                    ToastUtils.showToast(baseBean.info ?: "")
                }
            }

        })
    }

    override fun mt4Login(errorInfo: String?) {
        val userInfo = DbManager.getInstance().userInfo
        val jsonObject = JsonObject()
        jsonObject.addProperty("login", userInfo.accountCd)
        jsonObject.addProperty("serverId", userInfo.serverId)
        jsonObject.addProperty("token", userInfo.loginToken)
        // accountType is one less than the stored mt4State, so 2 is sent as 1.
        val mt4State = userInfo.mt4State.toInt() - 1
        jsonObject.addProperty("accountType", mt4State)
        jsonObject.addProperty("password", userInfo.mt4PWD)
        val data = JsonObject()
        data.addProperty("data", jsonObject.toString())
        val body =
            data.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.bindMT4Login(
            body,
            object : BaseObserver<BindMT4Bean>() {
                override fun onHandleSubscribe(d: Disposable?) {
                   mRxManager?.add(d)
                }

                override fun onNext(mt4Bean: BindMT4Bean) {
                    mView?.hideNetDialog()

                    if (mt4Bean.code == 200) {
                        val mt4Data = mt4Bean.obj
                        val mt4Token = mt4Data?.token
                        val userInfoDetail = DbManager.getInstance().userInfo
                        userInfoDetail.mt4Token = mt4Token
                        // The new token is written back to the user record, which later requests
                        // read through DbManager.
                        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)
                        // On success the user still sees the message from the failed request that
                        // triggered this login.
                        ToastUtils.showToast(errorInfo)
                    } else if (mt4Bean.code == 10100027) {
                        mView?.showGuiDangDialog()
                    } else {
                        ToastUtils.showToast(errorInfo)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                    ToastUtils.showToast(errorInfo)
                }
            })
    }
}
