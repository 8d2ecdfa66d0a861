/*
 * Edits an existing pending order and reports the result to the view. moditifyOrder checks the
 * entered price and builds a JSON payload from orderData, the user record in DbManager and the
 * screen's values. It nests that payload as a "data" string and posts it through mModel. The reply
 * then branches: code 200 shows a success dialog and posts an EventBus event, code 10100051 hands
 * over to mt4Login to fetch a fresh MT4 token, and any other code shows the server message.
 * Callers set orderData, productData and slPrice before calling, and setPendingTypeStr reads
 * orderData, so it must run after orderData is set.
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
import cn.com.valbenia.page.user.mt4Login.ModitifyOrderContract
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class ModifyOrderPresenter : ModitifyOrderContract.Presenter() {

    //订单详情
    public var orderData : ShareOrderBean? = null
    //商品详情
    public var productData : ShareSymbolData? = null
    //止损
    public var slPrice : String? = null

    /**
     * Holds "<" or ">" from setPendingTypeStr, and stays null until that method has run.
     */
    public var pendingTypeStr : String? = null
    /**
     * 设置挂单价格与现价的比较方向
     * 买入限价(2) <
     * 卖出限价(3)、买入观测价(4)、买入止损限价(6) >
     * 其他 <
     */
    public fun setPendingTypeStr(){
            // A null orderData gives a null cmd, which matches no branch and yields "<". For
            // example, cmd 3 gives ">" and cmd 7 gives "<".
            var cmd = orderData?.cmd
            if (cmd == 2) {
                pendingTypeStr = "<"
            } else if (cmd == 3 || cmd == 4 || cmd == 6) {
                pendingTypeStr = ">"
            } else {
                pendingTypeStr = "<"
            }
    }

    override fun moditifyOrder(tp: String, sl: String, pendingPrice: String) {
            // When orderData is null the whole block is skipped, so no request is sent and no
            // dialog is shown.
            orderData?.run {
                                // A price that converts to zero or less shows a toast. Because run
                                // is inline, this return leaves moditifyOrder itself.
                                if (StringToNumberUtil.StringToDouble(pendingPrice) <= 0) {
                                    ToastUtils.showToast(mView.ac.getString(R.string.price_is_incorrect_enter))
                                    return
                                }
                val userInfo = DbManager.getInstance().getUserInfo()
                val json = JsonObject()
                json.addProperty("login",userInfo.accountCd)//登录账号

                json.addProperty("price",pendingPrice)//订单开仓价
                // An empty sl or tp is sent as "0".
                json.addProperty("sl",if(TextUtils.isEmpty(sl)) "0" else sl)//止损价
                json.addProperty("tp",if(TextUtils.isEmpty(tp)) "0" else tp)//止盈价
                json.addProperty("st",TradeDataUtils.socketDataSt)
                json.addProperty("order",orderData?.order)//订单号
                json.addProperty("token",userInfo.mt4Token)//mt4 token
                json.addProperty("cmd",orderData?.cmd)//挂单类型
                json.addProperty("symbol",orderData?.symbol)
                // slPrice is sent exactly as it was set from outside, including when it is null.
                json.addProperty("slPrice", slPrice)
                // Lots are scaled by 10000 on MT5 accounts and by 100 otherwise, and the text
                // after any dot is dropped. For example, 0.15 lots on a non-MT5 account gives "15"
                // whether mul returns "15" or "15.00". The MT5 flag is read from a fresh
                // getUserInfo call, not from userInfo.
                json.addProperty("volume", MathUtils.mul(orderData?.volume, if (DbManager.getInstance().getUserInfo().isMt5 == true) "10000" else "100").run { if(this.contains(".")){this.split(".")[0] }else{this} })
                json.addProperty("serverId",userInfo.serverId)
                val jsonObject = JsonObject()
                // The inner payload is serialized to text under "data", so the body is JSON
                // holding a JSON string.
                jsonObject.addProperty("data", json.toString())
                var body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
                // Every branch below hides this dialog except code 10100051, which leaves it open
                // for mt4Login's callbacks to close.
                mView.showNetDialog()
                mModel.moditifyOrder(body, object : BaseObserver<DealBaseData>() {
                    override fun onHandleSubscribe(d: Disposable?) {
                        mRxManager?.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.hideNetDialog()
                    }

                    override fun onNext(base: DealBaseData) {
                        // This code only triggers a login with base.info; the order edit itself is
                        // not resent.
                        if (base.code == 10100051) {
                            mt4Login(base.info)
                        } else if (base.code == 200) {
                            mView?.hideNetDialog()
                            var orderHint= mView.ac.getString(R.string.order_edited_success)
                            var orderTypeTxt = ""
                            // Any cmd not listed here, including 5 and null, is labelled "SELL
                            // STOP".
                            when (orderData?.cmd) {
                                2 -> orderTypeTxt = "BUY LIMIT"
                                3 -> orderTypeTxt = "SELL LIMIT"
                                4 -> orderTypeTxt = "BUY STOP"
                                6 -> orderTypeTxt = "Buy Stop Limit"
                                7 -> orderTypeTxt = "Sell Stop Limit"
                                else -> {
                                    orderTypeTxt = "SELL STOP"
                                }
                            }
                            var orderCodeTxt = "${orderData?.symbol} ${orderData?.volume} ${mView.ac.getString(R.string.lot)} ${orderTypeTxt} ${mView.ac.getString(R.string.order_number)}${orderData?.order}"
                            mView?.showDealSuccessDialog(
                                orderHint,
                                orderData?.order.toString(),orderData?.symbol.toString(),
                                orderTypeTxt.toString(),orderData?.volume.toString()
                            )
                            // This event is posted only on code 200, after the success dialog is
                            // requested.
                            EventBus.getDefault().post("pending_order_change")
                        } else {
                            mView?.hideNetDialog()
                            ToastUtils.showToast(base.info)
                        }
                    }

                })

            }
    }

    /**
     * Logs in again with the stored account, server, login token, account type and password. Every
     * outcome except code 10100027 then shows the errorInfo from the failed edit. On success only
     * the token is refreshed, and no earlier request is repeated.
     */
    override fun mt4Login(errorInfo: String?) {
        val userInfo = DbManager.getInstance().getUserInfo()
        val json = JsonObject()
        json.addProperty("login",userInfo.accountCd)//登录账号
        json.addProperty("serverId",userInfo.serverId)//服务器
        json.addProperty("token",userInfo.loginToken)
        // accountType is mt4State minus one, so an mt4State of 2 sends 1.
        json.addProperty("accountType",userInfo.mt4State.toInt() - 1)
        json.addProperty("password",userInfo.mt4PWD)
        val jsonObject = JsonObject()
        jsonObject.addProperty("data", json.toString())
        var body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        mModel.bindMT4Login(body, object : BaseObserver<BindMT4Bean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                ToastUtils.showToast(errorInfo)
            }

            override fun onNext(mt4Bean: BindMT4Bean) {
                // This closes the dialog that moditifyOrder opened before its failed request.
                mView?.hideNetDialog()
                if (mt4Bean.code == 200) {
                    val mt4Token = mt4Bean.obj?.token
                    val userInfo = DbManager.getInstance().getUserInfo()
                    userInfo.mt4Token = mt4Token
                    // The new token is written through the user info DAO, so later requests that
                    // read userInfo.mt4Token pick it up.
                    DbManager.getInstance().getDao().userInfoDetailDao.update(userInfo)
                    ToastUtils.showToast(errorInfo)
                } else if (mt4Bean.code == 10100027) {
                    // This code shows the view's GuiDang dialog instead of a toast.
                    mView?.showGuiDangDialog()
                } else {
                    ToastUtils.showToast(errorInfo)
                }
            }

        })
    }

}
