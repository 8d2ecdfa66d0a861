/*
 * Loads the logged-in copy-trading account's pending LIMIT orders into orderList, cancels the
 * order at currentPosition, and rebinds the MT4 login. stTradeListOrder is the entry point. A 200
 * reply replaces orderList and resets count, while a non-200 reply or an error hands off to
 * reconnect, which calls stTradeListOrder again either at once or after a timer. isdataLoading is
 * shared by these paths and keeps only one list request in flight. A successful cancel starts a
 * fresh list load, and every subscription is added to mRxManager.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

class StPendingOrderListPresenter : StPendingOrderListContract.Presenter() {

    /**
     * Filled only by stTradeListOrder and read by the view after showPendingOrder;
     * stTradePositionCancel indexes it with currentPosition.
     */
    var orderList = ArrayList<ShareOrderBean>()
    /**
     * True while a list request is pending; both callbacks clear it before reconnect runs,
     * otherwise the retry would hit the guard and stop.
     */
    var isdataLoading: Boolean = false
    /**
     * Retry counter for reconnect; set back to 0 on a 200 reply and when the 10-second timer
     * fires.
     */
    var count :Int = 0
    /**
     * The caller sets this to the row to cancel before calling stTradePositionCancel.
     */
    var currentPosition = 0

    override fun stTradeListOrder(isShowDialog :Boolean){
        // Without a logged-in copy-trading user nothing is requested and isdataLoading is left
        // unchanged.
        if(!DbManager.getInstance().userInfo.isStLogin){
            return
        }

        // A call made while a request is pending is dropped, not queued.
        if (isdataLoading) {
            return
        }
        isdataLoading = true

        if (isShowDialog) {
            mView.showNetDialog()
        }
        var stAccountInfo = DbManager.getInstance().stAccountInfo

        // Requests only LIMIT orders; a null token or portfolio id is sent as an empty string.
        mModel.stTradeListOrder(stAccountInfo.stToken ?: "", "LIMIT", stAccountInfo.masterPortfolioId ?: "", object : BaseObserver<StTradeListOrderData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: StTradeListOrderData?) {
                mView?.hideNetDialog()
                isdataLoading = false
                // The code is compared as a string, so a null reply takes the failure branch.
                if ("200" == baseBean?.code) {
                    count = 0

                    // A null data list empties orderList, so the view shows no orders.
                    var list = baseBean?.data ?: arrayListOf()
                    orderList.clear()
                    orderList.addAll(list)
                    mView?.showPendingOrder()
                } else {
                    reconnect()
                    // Shows the server message, or an empty string when it is null.
                    ToastUtils.showToast(baseBean?.msg ?: "")
                }
                mView?.finishRefresh()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                isdataLoading = false
                mView?.finishRefresh()
                mView?.hideNetDialog()
                reconnect()
            }

        })
    }


    // Retries right away for the first attempts, then waits 10 seconds before starting over
    override fun reconnect() {
        // Posted on every failed load, including each retry.
        EventBus.getDefault().post(Constants.ORDER_DATA_ERROR)
        // count is raised here and again after the branch, so each immediate retry adds 2: from 0,
        // retries run at 0 and 2, and at 4 the timer path is taken, leaving 5 until the timer
        // resets it.
        if (count < 3) {
            count++
            stTradeListOrder(false)
        } else {
            // The timer subscription is added to mRxManager like the request subscriptions.
            Observable.timer(10, TimeUnit.SECONDS)
                .compose(RxjavaThreadUtil.schedulersTransformer())
                .subscribe(object : BaseObserver<Long>() {
                    override fun onNext(data: Long) {
                        count = 0
                        stTradeListOrder(false)
                    }

                    override fun onHandleSubscribe(d: Disposable) {
                        mRxManager?.add(d)
                    }
                })
        }
        count++
    }

    override fun stTradePositionCancel(){
        mView?.showNetDialog()
        var jsonObject = JsonObject()
        jsonObject.addProperty("portfolioId", DbManager.getInstance().stAccountInfo.masterPortfolioId?:"")
        // An out-of-range currentPosition sends an empty orderId rather than throwing.
        jsonObject.addProperty("orderId",orderList.getOrNull(currentPosition)?.orderId?:"")

        var body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull());

        mModel.stTradePositionCancel(body,object :BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(baseData: BaseData?) {
                mView?.hideNetDialog()
                if ("200" != baseData?.resultCode) {
                    ToastUtils.showToast(baseData?.msgInfo)
                } else {
                    mView?.showDeleteSuccessDialog()
                    // Reloads the list without a dialog so the cancelled order drops out.
                    stTradeListOrder(false)
                }
            }
        })

    }

    override fun mt4Login(errorInfo: String?){
        var userInfo = DbManager.getInstance().userInfo

        val jsonObject = JsonObject()
        jsonObject.addProperty("login", userInfo.accountCd)
        jsonObject.addProperty("serverId", userInfo.serverId)
        jsonObject.addProperty("token", userInfo.loginToken)
        // accountType is mt4State as an int minus one, e.g. 2 becomes 1.
        jsonObject.addProperty("accountType", userInfo.mt4State.toInt() - 1)
        jsonObject.addProperty("password", userInfo.mt4PWD)

        val data = JsonObject()
        // The login fields are serialized to a JSON string and sent as the single "data" property,
        // so the body is JSON inside JSON.
        data.addProperty("data", jsonObject.toString())

        val body = RequestBody.create("application/json".toMediaTypeOrNull(), data.toString())

        mModel.bindMT4Login(body, object : BaseObserver<BindMT4Bean>() {
            override fun onNext(mt4Bean: BindMT4Bean) {
                mView?.hideNetDialog()
                if (mt4Bean.code == 200) {
                    val token = mt4Bean.obj?.token
                    // User info is read again at response time, and the new token is persisted
                    // through the user info DAO.
                    val userInfo = DbManager.getInstance().userInfo
                    userInfo.setMt4Token(token)
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                    // errorInfo is shown on every outcome except code 10100027, which calls
                    // showGuiDangDialog instead.
                    ToastUtils.showToast(errorInfo)
                } else if (mt4Bean.code == 10100027) {
                    mView?.showGuiDangDialog()
                } else {
                    ToastUtils.showToast(errorInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                ToastUtils.showToast(errorInfo)
            }
        })
    }
}
