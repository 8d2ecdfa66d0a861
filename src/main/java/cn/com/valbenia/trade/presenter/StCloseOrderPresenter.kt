/*
 * Submits a close request for one copy-trading position and reports the outcome to the view.
 * Callers set orderData and closeVolume before calling stTradePositionClose. That method packs the
 * master portfolio id, the position id and the volume into a JSON body, shows a loading dialog and
 * hands the body to the model. The observer registers its subscription with mRxManager and hides
 * the dialog on a reply or an error. On result code "200" it opens a success dialog; otherwise it
 * toasts the server message.
 */
package cn.com.valbenia.trade.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ToastUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.StCloseOrderContract

class StCloseOrderPresenter : StCloseOrderContract.Presenter() {

    var orderData: ShareOrderBean? = null
    var productData: ShareSymbolData? = null
    var profitDigits: Int = 0
    /**
     * Sent unchanged as the volume field and echoed in the success dialog, so it must be set
     * before the request is made.
     */
    var closeVolume: String = ""


    override fun stTradePositionClose() {
        mView?.showNetDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("portfolioId", DbManager.getInstance().getStAccountInfo().masterPortfolioId ?: "")
        // Missing order data sends an empty positionId instead of skipping the request.
        jsonObject.addProperty("positionId", orderData?.orderId ?: "")
        jsonObject.addProperty("volume", closeVolume)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.stTradePositionClose(body, object : BaseObserver<BaseData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: BaseData?) {
                mView?.hideNetDialog()
                if ("200" == dataBean?.resultCode) {
                    // Direction codes "1", "3" and "5" are labelled Sell, and any other code, or a
                    // null order, is labelled Buy; for example direction "2" shows Buy.
                    mView.showCloseOrderSuccessDialog(
                        orderData?.product ?: "",
                        closeVolume,
                        if(orderData?.direction == "1"){
                            "Sell"
                        }else if(orderData?.direction == "3"){
                            "Sell"
                        }else if(orderData?.direction == "5"){
                            "Sell"
                        }else {
                            "Buy"
                        },
                        orderData?.orderIdDisplay ?: "",
                        orderData?.closePrice ?: ""
                    )
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                // The dialog is hidden after the default error handling so it does not stay on
                // screen when the request fails.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }


}
