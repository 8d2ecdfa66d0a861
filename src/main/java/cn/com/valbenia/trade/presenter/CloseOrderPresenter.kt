/*
 * Validates a close volume, builds the close request and routes the server's reply to the view.
 * closeOrder checks the entry against orderData, serializes a JSON payload into a data envelope
 * and posts it. Code 10100051 triggers mt4Login to save a fresh MT4 token, and 10500181 opens a
 * delay-check dialog. orderData must be set before closeOrder runs. getDialogType separately loads
 * invite data.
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
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.page.user.mt4Login.CloseOrderContract
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

class CloseOrderPresenter : CloseOrderContract.Presenter() {

    /**
     * This is the position being closed. closeOrder returns silently while it is null, and its
     * order, symbol, cmd, closePrice and lasttime go into the request.
     */
    var orderData: ShareOrderBean? = null
    var profitDigits: Int = 0
    var productData: ShareSymbolData? = null

    override fun closeOrder(volume: String, checkDelay: Int) {
        if (orderData == null) {
            return
        }
        // Each rejected input shows a toast and calls slideReset, so the slide-to-close control
        // can be used again.
        if (TextUtils.isEmpty(volume)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_volume))
            mView.slideReset()
            return
        }
        val closeVolume = StringToNumberUtil.StringToDouble(volume)
        // Zero and any volume above the position's own are rejected. For example, 0.5 against a
        // 0.3 position is refused, while 0.3 passes.
        if (closeVolume == 0.0 || closeVolume > StringToNumberUtil.StringToDouble(orderData!!.volume)) {
            ToastUtils.showToast(mView.ac.getString(R.string.number_error))
            mView.slideReset()
            return
        }
        val userInfo = DbManager.getInstance().userInfo
        // cmd 1, 3 and 5 are labelled sell, and any other value, including null, is labelled buy.
        // The label is used only in the success dialog.
        val typeStr = mView.ac.getString(
            when (orderData?.cmd) {
                1 -> R.string.sell
                3,5 -> R.string.sell
                else -> R.string.buy
            }
        )
        val dataObj = JsonObject().apply {
            addProperty("token", userInfo.mt4Token)
            addProperty("login", userInfo.accountCd)
            addProperty("order", orderData?.order)
            // Volume is sent in the server's units (x10000 on MT5, x100 otherwise) without a fraction
            var vol = MathUtils.mul(
                volume,
                if (DbManager.getInstance().userInfo.isMt5)
                    "10000"
                else
                    "100"
            )

            // For example, 0.015 lots on a non-MT5 account scales to 1.5 and is sent as 1.
            if (vol.contains(".")) {
                vol = vol.split(".")[0]
            }

            addProperty("volume", vol)
            addProperty("maxOffset", 999999999)
            addProperty("symbol", orderData?.symbol)

            addProperty("cmd", orderData?.cmd)
            addProperty("serverId", userInfo.serverId)
            addProperty("price", orderData?.closePrice)
            // These fallbacks keep lasttime and st as string values even when the source is null.
            addProperty("lasttime", orderData?.lasttime ?: "")
            addProperty("st", TradeDataUtils.socketDataSt ?: "")
            addProperty("checkDelay", checkDelay)
        }
        // dataObj is stored as a serialized string under data, so the body carries an escaped JSON
        // string rather than a nested object.
        val requestData = JsonObject().apply {
            addProperty("data", dataObj.toString())
        }

        val body = requestData.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // Every reply branch hides this dialog except 10100051, where mt4Login hides it when its
        // own call finishes.
        mView.showNetDialog()
        mModel.closeOrder(body, object : BaseObserver<DealBaseData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: DealBaseData?) {
                baseBean?.let {
                    if (it.code == 10100051) {
                        mt4Login(it.info)
                            mView.slideReset()
                    }else if(it.code==10500181){
                        mView?.hideNetDialog()
                        mView.showCheckDelayDialog(it.info)
                        mView.slideReset()

                    }else if(it.code==200){
                        mView?.hideNetDialog()
                        mView.showCloseOrderSuccessDialog(orderData?.symbol?:"",volume,typeStr,(orderData?.order?:0).toString(),orderData?.closePrice?:"")

                        EventBus.getDefault().post("order_change_socket")

                    }else{
                        mView?.hideNetDialog()
                        ToastUtils.showToast(it.info)
                        mView.slideReset()

                    }
                }
            }

            // Transport failures hide the dialog and reset the slider so the user can try again.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                mView.slideReset()

            }
        })
    }

    /**
     * Logs in to MT4 again with stored credentials and saves the returned token. errorInfo from
     * the failed close is toasted afterwards on success, failure or error, except for code
     * 10100027.
     */
    override fun mt4Login(errorInfo: String?) {
        val userInfo = DbManager.getInstance().userInfo
        val dataObj = JsonObject().apply {
            addProperty("login", userInfo.accountCd)
            addProperty("serverId", userInfo.serverId)
            addProperty("token",userInfo.loginToken )
            addProperty("password", userInfo.mt4PWD)
            addProperty(
                "accountType",
                Integer.parseInt(userInfo.mt4State) - 1
            )
        }
        val requestData = JsonObject().apply {
            addProperty("data", dataObj.toString())
        }
        var requestBody =
            requestData.toString().toRequestBody("application/json".toMediaTypeOrNull())

        mModel.bindMT4Login(requestBody, object : BaseObserver<BindMT4Bean>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(baseBean: BindMT4Bean?) {
                baseBean?.let {
                    mView?.hideNetDialog()

                    if (it.code == 200) {
                        var token = it.obj?.token
                        val userInfo = DbManager.getInstance().userInfo
                        // The new token is persisted through userInfoDetailDao, so later requests
                        // that read userInfo.mt4Token pick it up.
                        userInfo.mt4Token = token
                        DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)

                        ToastUtils.showToast(errorInfo)
                    } else if (it.code == 10100027) {
                        mView.showGuiDangDialog()
                    } else {
                        ToastUtils.showToast(errorInfo)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                ToastUtils.showToast(errorInfo)
            }
        })
    }

    /**
     * Sends a request only when the resultCode matches "00000000", and opens the invite dialog
     * only when obj.openType is url. Other types are ignored without a message.
     */
    override fun getDialogType() {
        val map = HashMap<String, Any>()
        map["inviteUserId"] = DbManager.getInstance().userInfo.userId
        map["mt4AccountId"] = DbManager.getInstance().userInfo.accountCd
        mModel.getDialogType(map, object : BaseObserver<InviteJumpData>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: InviteJumpData) {
                mView?.hideNetDialog()
                if (TextUtils.equals("00000000", data.resultCode)) {
                    if (data.data?.obj?.openType == "url") {
                        mView.showInviteDialog(data.data.obj)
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
