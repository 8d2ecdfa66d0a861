/*
 * Submits edits to a pending order held in stOrderBean, which must be set before
 * stTradeOrderUpdate or setPendingTypeStr is called. The request body combines the account's
 * master portfolio id, fields from the order, and the new price, stop loss and take profit. When
 * the server returns code "200", a success dialog is shown and the string "pending_order_change"
 * is posted on EventBus.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.StTradeOrderUpdateData

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import unnamed.StModifyOrderContract

class StModifyOrderPresenter : StModifyOrderContract.Presenter() {

    //0 订单状态 2:buy Limit 3:sell Limit 4:buy Stop 5:sell Stop
    var pendingTypeStr: String? = null
    /**
     * Directions "3", "4" and "6" give ">". Every other value, including a null order, gives "<".
     */
    fun setPendingTypeStr(){
        pendingTypeStr =
            when (stOrderBean?.direction){
                "3","4","6" -> ">"
                else -> "<"
            }
    }

    //请求数据
    var stOrderBean: ShareOrderBean? = null

    override fun stTradeOrderUpdate(priceOrder: String, stopLoss: String, takeProfit: String) {
        mView?.showNetDialog()

        val jsonObject = JsonObject()
        val info = DbManager.getInstance().stAccountInfo
        // Missing ids are sent as "" and a missing volume as "0.00", so every key is always
        // present.
        jsonObject.addProperty("portfolioId",info.masterPortfolioId?:"")
        jsonObject.addProperty("orderId",stOrderBean?.orderId?:"")
        jsonObject.addProperty("priceOrder",priceOrder)
        jsonObject.addProperty("stopLoss",stopLoss)
        jsonObject.addProperty("takeProfit",takeProfit)
        jsonObject.addProperty("volume",stOrderBean?.volume?:"0.00")
        // Directions "0", "2", "4" and "6" map to BUY. Anything else, for example "3", "7" or
        // null, maps to SELL.
        jsonObject.addProperty("tradeAction",  when (stOrderBean?.direction) {
            "0", "2", "4", "6" -> "BUY"
            else -> "SELL"
        })
        val strJson = jsonObject.toString()
        val body = strJson.toRequestBody("application/json".toMediaTypeOrNull())

        mModel.stTradeOrderUpdate(body, object : BaseObserver<StTradeOrderUpdateData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: StTradeOrderUpdateData?) {
                mView?.hideNetDialog()
                // Any code other than "200", including a null response, only shows msg.
                if (t?.code != "200") {
                    ToastUtils.showToast(t?.msg)
                } else {
                    mView?.hideNetDialog()

                    val tips = mView.ac.getString(R.string.order_edited_success)
                    // Any unlisted direction, such as "5" or null, is labelled "SELL STOP".
                    val type = when (stOrderBean?.direction) {
                        "2" -> "BUY LIMIT"
                        "3" -> "SELL LIMIT"
                        "4" -> "BUY STOP"
                        "6" -> "Buy Stop Limit"
                        "7" -> "Sell Stop Limit"
                        else -> "SELL STOP"
                    }
                    val prodName = stOrderBean?.product
                    val volume = stOrderBean?.volume
                    val type_name = context.getString(R.string.lot)
                    val dealNo = context.getString(R.string.order_number)
                    val orderNo = stOrderBean?.orderId

                    LogUtils.w(GsonUtil.buildGson().toJson(stOrderBean))

                    // The values are passed through toString(), so a null orderIdDisplay, product
                    // or volume appears as the text "null".
                    mView?.showDealSuccessDialog(tips, stOrderBean?.orderIdDisplay.toString(), stOrderBean?.product.toString(), type, stOrderBean?.volume.toString())

                    // Subscribers listening for this exact string can reload their pending-order
                    // data.
                    EventBus.getDefault().post("pending_order_change")
                }
            }

            override fun onError(e: Throwable) {
                // After the base observer's handling, only the dialog is hidden; no message is
                // shown here.
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }
}
