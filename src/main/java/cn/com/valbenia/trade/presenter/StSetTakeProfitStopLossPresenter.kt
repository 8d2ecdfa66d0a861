/*
 * Sends edited take-profit and stop-loss values for one copy-trading position and reports the
 * result. The caller sets orderBean, tpParam and slParam first, then calls stTradePositionUpdate,
 * which reads them into a JSON body. A 200 reply shows a success dialog built from orderBean and
 * posts "order_change_socket" on EventBus. Any other reply shows the server message.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import unnamed.StSetTakeProfitStopLossContract

class StSetTakeProfitStopLossPresenter : StSetTakeProfitStopLossContract.Presenter() {
    /**
     * The position being edited; when it is null, positionId and the dialog fields fall back to
     * empty strings.
     */
    var orderBean :ShareOrderBean? = null

    /**
     * tpParam and slParam are sent unchanged as takeProfit and stopLoss; this presenter does not
     * check them.
     */
    var tpParam = ""
    var slParam = ""

    override fun stTradePositionUpdate(){
        mView?.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("portfolioId",DbManager.getInstance().stAccountInfo.masterPortfolioId?:"")
        // The position is identified by the order's orderId.
        jsonObject.addProperty("positionId",orderBean?.orderId?:"")
        jsonObject.addProperty("stopLoss",slParam)
        jsonObject.addProperty("takeProfit",tpParam)
        var body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull());

        mModel.stTradePositionUpdate(body,object :BaseObserver<StTradeOrderOpenData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(openData: StTradeOrderOpenData?) {
                mView?.hideNetDialog()
                // The code is compared as a string, so a null reply shows the toast path.
                if ("200" != openData?.code) {
                    ToastUtils.showToast(openData?.msg)
                } else {
                    mView.showDealSuccessDialog(context.getString(R.string.order_edited_success),
                        orderBean?.orderIdDisplay?:"",
                        orderBean?.product?:"",
                        if("1" == orderBean?.direction) context.getString(R.string.sell) else context.getString(R.string.buy),
                        orderBean?.volume?:"")

                    // Posted as a plain string event so subscribers can refresh order data.
                    EventBus.getDefault().post("order_change_socket")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })

    }

}
