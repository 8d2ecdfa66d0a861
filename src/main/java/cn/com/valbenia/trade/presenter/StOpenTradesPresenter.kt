/*
 * Presenter for the open-trades screen that sends requests through mModel and reports results back
 * to mView. It handles four actions: closing a position, fetching an invite popup, binding an MT4
 * login, and saving a user setting. Request parameters are read from the account and user records
 * held by DbManager. Each callback judges success by its own field and value: resultCode "200",
 * resultCode "00000000", or the numeric code 200. The close and invite requests register their
 * subscriptions with mRxManager, and the close request also shows the network dialog until it
 * finishes.
 */
package cn.com.valbenia.trade.presenter

import android.text.TextUtils
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.home.bean.push.PushBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.StOpenTradesContract

class StOpenTradesPresenter : StOpenTradesContract.Presenter() {
    var currentPosition: Int = 0

    /**
     * 一键平仓
     */
    override fun stTradePositionClose(orderBean: ShareOrderBean?) {
        // The dialog is hidden in both onNext and onError, so every finished close request
        // dismisses it.
        mView?.showNetDialog()
        //生成requestBody
        val jsonObject = JsonObject()
        // A missing portfolio id, order id or volume is sent as an empty string rather than
        // leaving the key out of the body.
        jsonObject.addProperty(
            "portfolioId",
            DbManager.getInstance().stAccountInfo.masterPortfolioId ?: ""
        )
        jsonObject.addProperty("positionId", orderBean?.orderId ?: "")
        jsonObject.addProperty("volume", orderBean?.volume ?: "")

        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Only a resultCode of "200" counts as success; any other value, or a null response, shows
        // msgInfo as a toast and leaves the order in the view.
        mModel.stTradePositionClose(requestBody, object : BaseObserver<BaseData>() {
            override fun onNext(baseData: BaseData?) {
                mView?.hideNetDialog()
                if (baseData?.resultCode != "200") {
                    ToastUtils.showToast(baseData?.msgInfo)
                    return
                }
                mView?.deletePastOrder(orderBean)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
        })
    }

    /**
     * 邀请弹窗
     */
    override fun inviteJumpData() {
        val params = hashMapOf<String, Any>()
        // A null user id or account code is sent as an empty string.
        params["inviteUserId"] = DbManager.getInstance().userInfo.userId ?: ""
        params["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd ?: ""
        mModel.inviteJumpData(params, object : BaseObserver<InviteJumpData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: InviteJumpData?) {
                // This endpoint signals success with "00000000", not "200"; a missing obj falls
                // back to a fresh PushBean, and the dialog appears only if openType is "url".
                if (dataBean == null || dataBean.resultCode != "00000000") return
                val bean = dataBean.data
                val obj = bean?.obj ?: PushBean()
                if ("url" == obj.openType) {
                    mView.showInviteDialog(obj)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * MT4登录
     */
    override fun bindMT4Login() {
        val userInfo = DbManager.getInstance().userInfo
        // No request is made when there is no account code or when mt4State is "4".
        if (TextUtils.isEmpty(userInfo.accountCd) || "4" == userInfo.mt4State) {
            return
        }
        val params = JsonObject()
        params.addProperty("login", userInfo.accountCd ?: "")
        params.addProperty("serverId", userInfo.serverId ?: "")
        params.addProperty("password", userInfo.mt4PWD ?: "")
        params.addProperty("token", userInfo.loginToken ?: "")
        // accountType is mt4State minus one: a null state defaults to "9" and gives 8, and "2"
        // gives 1. A non-numeric state makes toInt throw NumberFormatException here.
        params.addProperty("accountType", (userInfo.mt4State ?: "9").toInt() - 1)
        val jsonParams = JsonObject()
        // The inner parameters are serialized to a string and sent as the value of a single "data"
        // field, so the body is JSON that holds a JSON string.
        jsonParams.addProperty("data", params.toString())
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonParams.toString())
        mModel.bindMT4Login(body, object : BaseObserver<BindMT4Bean>() {
            override fun onNext(baseBean: BindMT4Bean?) {
                // Success here is the numeric code 200; the returned token, which may be null, is
                // written to userInfo and saved through the dao.
                if (baseBean == null || baseBean.code != 200) {
                    return
                }
                val obj = baseBean.obj
                userInfo.mt4Token = obj?.token
                DbManager.getInstance().dao.update(userInfo)
            }

            override fun onHandleSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Sends setting code "us0003" with the given value under the login token; success is a
     * resultCode of "00000000".
     */
    override fun userSetItemset(value: Int) {
        val userInfo = DbManager.getInstance().userInfo
        val params = HashMap<String, Any>()
        params["userToken"] = userInfo.loginToken ?: ""
        params["code"] = "us0003"
        params["value"] = value
        mModel.userSetItemset(params, object : BaseObserver<BaseData>() {
            override fun onNext(dataBean: BaseData?) {
                if ("00000000" == dataBean?.resultCode) {
                    DbManager.getInstance().userInfo.isFastClose = "1"
                }
            }

            override fun onHandleSubscribe(d: Disposable) {

            }
        })
    }

}
