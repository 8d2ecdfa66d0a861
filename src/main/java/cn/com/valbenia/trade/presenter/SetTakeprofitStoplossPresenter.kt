/*
 * Sends a take-profit/stop-loss change for an open order and re-binds the trading account when the
 * server answers with code 10100051. orderData must be set before setTakeprofitStoploss is called;
 * when it is null nothing is sent. Each request is a JSON object whose "data" field is itself a
 * JSON string. On code 10100051, mt4Login stores a fresh mt4Token in the database and shows the
 * original error, but it does not resend the edit.
 */
package cn.com.valbenia.trade.presenter

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import unnamed.SetTakeProfitStopLossContract

class SetTakeprofitStoplossPresenter : SetTakeProfitStopLossContract.Presenter() {
    var productData: ShareSymbolData? = null
    var orderData: ShareOrderBean? = null
    override fun setTakeprofitStoploss(tp: String, sl: String) {
        if (orderData != null) {
            val info = orderData!!.order
            val userInfo = DbManager.getInstance().userInfo
            val jsonObject = JsonObject()
            jsonObject.addProperty("login", userInfo.accountCd)
            jsonObject.addProperty("price", orderData?.openPrice)
            // 止损价
            val slStr = if (TextUtils.isEmpty(sl)) "0" else sl
            jsonObject.addProperty("sl", slStr)
            // 止盈价
            val tpStr = if (TextUtils.isEmpty(tp)) "0" else tp
            jsonObject.addProperty("tp", tpStr)
            jsonObject.addProperty("order", orderData?.order)
            jsonObject.addProperty("token", userInfo.mt4Token)
            jsonObject.addProperty("cmd", orderData?.cmd)
            jsonObject.addProperty("symbol", orderData?.symbol)
            // Volume is scaled by 10000 for MT5 accounts and by 100 otherwise, then any fraction
            // is cut off: if the product is "1.5", "1" is sent.
            var volumeStr = MathUtils.mul(orderData?.volume, if (DbManager.getInstance().userInfo.isMt5) "10000" else "100");
            if (volumeStr.contains(".")) {
                volumeStr = volumeStr.split(".")[0]
            }
            jsonObject.addProperty("volume", volumeStr)
            jsonObject.addProperty("serverId", userInfo.serverId)
            val json = JsonObject()
            // The wire body looks like {"data":"{\"login\":...}"}.
            json.addProperty("data", jsonObject.toString())
            val requestBody =
                RequestBody.create("application/json".toMediaTypeOrNull(), json.toString());
            mView.showNetDialog()
            mModel.setTakeprofitStoploss(requestBody, object : BaseObserver<DealBaseData>() {
                override fun onHandleSubscribe(d: Disposable) {

                }

                override fun onNext(baseBean: DealBaseData) {
                    // The dialog stays up in this case until the mt4Login response or error hides
                    // it.
                    if (baseBean.code == 10100051) {
                        mt4Login(baseBean.info ?: "")
                    } else if (baseBean.code == 200) {
                        mView?.hideNetDialog()
                        val msg = mView.ac.getString(R.string.order_edited_success)
                        // cmd 1 is shown as sell and every other value as buy.
                        val isSell = orderData?.cmd == 1;

                        val cmd = mView.ac.getString(if(isSell)R.string.sell else R.string.buy)
                        mView.showDealSuccessDialog(msg, "${orderData?.order}", "${orderData?.symbol}",cmd,"${orderData?.volume}")
                        // A plain String event goes to EventBus's default bus, so subscribers to
                        // String events receive "order_change_socket".
                        EventBus.getDefault().post("order_change_socket");
                    } else {
                        mView?.hideNetDialog()
                        ToastUtils.showToast(baseBean.info)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }

            })
        }
    }

    override fun mt4Login(errorInfo: String) {
        val userInfo = DbManager.getInstance().userInfo
        val json = JsonObject()
        json.addProperty("login", userInfo.accountCd)
        json.addProperty("serverId", userInfo.serverId)
        json.addProperty("token", userInfo.loginToken)
        // accountType is derived as mt4State minus one, so "2" gives 1; toInt() throws if mt4State
        // is not numeric. The request uses loginToken, not mt4Token.
        json.addProperty("accountType", userInfo.mt4State.toInt() - 1)
        json.addProperty("password", userInfo.mt4PWD)
        val jsonObject = JsonObject()
        jsonObject.addProperty("data", json.toString())
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString());
        mModel.bindMT4Login(requestBody, object : BaseObserver<BindMT4Bean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(mt4Bean: BindMT4Bean) {
                mView?.hideNetDialog()
                if (mt4Bean.code == 200) {
                    val token = mt4Bean.obj?.token

                    val userInfo = DbManager.getInstance().userInfo
                    // The token is stored as received, even if obj or token is null.
                    userInfo.mt4Token = token
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                    // The failed edit's message is shown in every outcome except 10100027,
                    // including after a successful re-bind.
                    ToastUtils.showToast(errorInfo)
                } else if (mt4Bean.code == 10100027) {//已经归档
                    mView.showGuiDangDialog()
                } else {
                    ToastUtils.showToast(errorInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                ToastUtils.showToast(errorInfo)
            }
        })
    }
}
