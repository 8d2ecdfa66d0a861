/*
 * Validates a lot size and sends a market or pending trade order for the symbol held in data, then
 * turns the server's reply code into view dialogs and toasts. Callers set data, tradeType and
 * tradeTypeIndex, and for pending orders also stopLimitPriceParam and optionally commandData,
 * before calling createOrder or pendingOrder. Both order methods run the same volume checks,
 * convert lots to an integer volume, and wrap a JSON payload as a string under a data key. Each
 * shows a progress dialog that the reply handlers close. A reply code of 10100051 from either call
 * triggers mt4Login, which asks for a new mt4Token and stores it, and most failures call
 * slideReset so the user can try again.
 */
package cn.com.valbenia.trade.presenter

import android.content.Context
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Holds mutable order state that the view writes; no method here resets it, so values carry over
 * from one order to the next.
 */
class MarketExecutionPresenter : MarketExecutionContract.Presenter() {

    /**
     * Both order methods return silently when its symbol is null or empty, and they read the
     * volume limits, ask, bid and lasttime from it.
     */
    var data: ShareSymbolData? = null
    /**
     * setPendingTypeStr reads this value, and together with tradeType it picks the pending command
     * sent by pendingOrder.
     */
    var tradeTypeIndex: Int = 0 // 1:停止 2:限制 其他:停止限价
    /**
     * Sent unchanged as cmd for market orders. It also picks ask or bid as the price and the buy
     * or sell family of pending commands.
     */
    var tradeType: Int = 0 //0buy 1sell
    var defaultLot: String = ""
    var maxvolume: Double = 0.0
    var pendingType: Int = 1

    var minvolume: Double = 0.0
    var stepVolume: Double = 0.0
    var minProfit: Double = 0.0
    /**
     * When non-null, pendingOrder writes commId: plus its id into the order comment; createOrder
     * always sends an empty comment.
     */
    var commandData: CommandOrderObjData? = null
    var productName: String? = null
    var digits = 0

    /**
     * Stays null until setPendingTypeStr runs.
     */
    var pendingTypeStr: String? = null

    /**
     * Sent as slPrice with every pending order, plain stop and limit ones included; createOrder
     * never sends it.
     */
    var stopLimitPriceParam: String = ""

    /**
     * Read from the stored user once, on first access, and then kept for the lifetime of this
     * presenter.
     */
    val isMt5: Boolean by lazy {
        val userData = DbManager.getInstance().userInfo
        userData.isMt5
    }


    /**
     * A buy with index 2 gives <, and a buy with any other index gives >; sells are the reverse.
     * The result is not recomputed when the fields change, so call this again after setting them.
     */
    fun setPendingTypeStr() {
        pendingTypeStr = if (tradeType == 0) {
            if (tradeTypeIndex == 2) "<" else ">"
        } else {
            if (tradeTypeIndex == 2) ">" else "<"
        }
    }


    /**
     * Pending command codes sent as cmd. They start at 2, so they never collide with the 0 and 1
     * that createOrder sends for market orders.
     */
    companion object {
        const val BUYLIMIT = 2
        const val SELLLIMIT = 3
        const val BUYSTOP = 4
        const val SELLSTOP = 5
        const val BUYSTOPLIMIT = 6
        const val SELLSTOPLIMIT = 7

    }

    /**
     * Sends a market order at the current quote. The steps are: validate the volume, build the
     * payload, post it through mModel, then dispatch on the reply code.
     */
    override fun createOrder(
        volume: String,
        tp: String,
        sl: String,
        checkDelay: Int
    ) {
        if (TextUtils.isEmpty(data?.symbol)) return
        // The order goes ahead only when ClickUtil.isFastClick() returns true; otherwise it
        // returns with no toast and no slider reset.
        if (!ClickUtil.isFastClick()) return
        if (TextUtils.isEmpty(volume)) {
            ToastUtils.showToast(context?.getString(R.string.please_enter_correct_volume))
            mView?.slideReset()

            return
        }
        val volumeValue = StringToNumberUtil.StringToDouble(volume)
        // Any input that parses to 0.0 is rejected here, before the range check.
        if (volumeValue == 0.0) {
            ToastUtils.showToast(context?.getString(R.string.number_error))
            mView?.slideReset()

            return
        }
        // The volume must lie within the symbol's min and max and be a whole multiple of
        // stepvolume. For example, with min 0.01, max 100 and step 0.01, a volume of 0.25 passes
        // and 0.255 fails.
        if (volumeValue > StringToNumberUtil.StringToDouble(data?.maxvolume) || volumeValue < StringToNumberUtil.StringToDouble(data?.minvolume) || !MathUtils.isDivideExactly(
                volumeValue,
                StringToNumberUtil.StringToDouble(data?.stepvolume)
            )
        ) {
            ToastUtils.showToast(context?.getString(R.string.number_of_lots_enter))
            mView?.slideReset()

            return
        }
        // Lots become an integer volume by multiplying by 10000 for the isMt5 account, or by 100
        // otherwise, and cutting off any fraction. For example, 0.25 lots gives 25, or 2500 for
        // isMt5, and a product written as 25.00 is cut to 25.
        var volume01 = MathUtils.mul(volume, if (DbManager.getInstance().userInfo.isMt5) "10000" else "100")
        if (volume01.contains(".")) {
            val split = volume01.split(".")
            volume01 = split[0]
        }

        // A buy fills at ask and a sell fills at bid.
        val price = if (tradeType == 0) {
            data?.ask
        } else {
            data?.bid
        }
        val usersBean = DbManager.getInstance().userInfo

        val jsonObj01 = JsonObject()
        jsonObj01.addProperty("token", usersBean.mt4Token)
        jsonObj01.addProperty("login", usersBean.accountCd)
        jsonObj01.addProperty("cmd", tradeType)//0 buy 1 sell
        jsonObj01.addProperty("symbol", data?.symbol)
        jsonObj01.addProperty("price", price.toString())
        jsonObj01.addProperty("volume", volume01)
        // An empty stop loss or take profit is sent as "0".
        jsonObj01.addProperty("sl", if (TextUtils.isEmpty(sl)) "0" else sl)
        jsonObj01.addProperty("tp", if (TextUtils.isEmpty(tp)) "0" else tp)
        jsonObj01.addProperty("maxOffset", 999999999)
        jsonObj01.addProperty("lasttime", data?.lasttime ?: "")
        jsonObj01.addProperty("serverId", usersBean.serverId)
        jsonObj01.addProperty("comment", "")
        // Falls back to an empty string when no socket value has been received.
        val stStr = TradeDataUtils.socketDataSt ?: ""
        jsonObj01.addProperty("st", stStr)
        jsonObj01.addProperty("checkDelay", checkDelay)
        // The inner object goes in as a string, so the body looks like {"data":"{...}"} rather
        // than nested JSON.
        val jsonObj = JsonObject()
        jsonObj.addProperty("data", jsonObj01.toString())

        val method = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObj.toString()
        )
        mView?.showNetDialog()
        mModel.createOrder(method, object : BaseObserver<NewOrderBean>() {
            override fun onNext(baseBean: NewOrderBean) {
                LogUtil.i("calendarObjFinindex ${baseBean.code}")
                // In this method the dialog is closed before branching, so every reply code hides
                // it.
                mView?.hideNetDialog()
                // Reply code 10100051 starts mt4Login with the server message and does not resend
                // the order.
                if (baseBean.code == 10100051) {
                    mt4Login(baseBean.info)
                    mView?.slideReset()

                } else if (baseBean.code == 10500070) {
                    mView?.showFundLackDialog()
                    mView?.slideReset()
                } else if (baseBean.code == 10500181) {
                    mView?.showCheckDelayDialog(baseBean.info)
                    mView?.slideReset()

                } else if (baseBean.code == 200) {
                    val orderNo = baseBean.obj?.order
                    // Lets other listeners refresh their open-position lists after a successful
                    // fill.
                    EventBus.getDefault().post("order_change_socket")
                    context?.getString(R.string.trade_confirmed)
                    // tradeType 1 shows as sell, and any other value shows as buy.
                    val tradeTypeStr = if (tradeType == 1) {
                        context?.getString(R.string.sell)
                    } else {
                        context?.getString(R.string.buy)
                    }
                    data?.symbol
                    context?.getString(R.string.lot)
                    context?.getString(R.string.order_number)

                    if (mView != null) {
                        val mSymbol = data?.symbol ?: ""
                        mView.showDealSuccessDialog(
                            mSymbol,
                            volume,
                            tradeTypeStr!!,
                            orderNo ?: "",
                            "createOrder"
                        )

                    }

                    // When mt4State is "3" or "2", the matching first-order flag, which defaults
                    // to "1", is set to "0" after the first success. Later orders leave it
                    // unchanged.
                    if (usersBean.mt4State == "3") {
                        if (SPUtil.getData(mView.ac as Context, "firstOfDemoOrder", "1") == "1") {
                            SPUtil.saveData(mView.ac as Context, "firstOfDemoOrder", "0")

                        }
                    }

                    if (usersBean.mt4State == "2") {
                        if (SPUtil.getData(mView.ac as Context, "firstOfLiveOrder", "1") == "1") {
                            SPUtil.saveData(mView.ac as Context, "firstOfLiveOrder", "0")

                        }
                    }

                } else {
                    // Any other code shows the server's info text and re-enables the slider.
                    ToastUtils.showToast(baseBean.info)
                    mView?.slideReset()
                }
            }

            override fun onHandleSubscribe(d: Disposable) {


            }


            // A network or parsing failure closes the dialog and resets the slider; nothing is
            // retried.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                mView?.slideReset()
            }
        })

    }


    /**
     * Places a pending order at a price the user entered. It runs the same volume checks as
     * createOrder, with no fast-click guard, and also requires a positive price.
     */
    override fun pendingOrder(
        volume: String,
        tp: String,
        sl: String,
        pendingPrice: String,
        checkDelay: Int
    ) {
        if (TextUtils.isEmpty(data?.symbol)) return
        if (TextUtils.isEmpty(volume)) {
            ToastUtils.showToast(context?.getString(R.string.please_enter_correct_volume))
            mView?.slideReset()

            return
        }
        val volumeValue = StringToNumberUtil.StringToDouble(volume)
        if (volumeValue == 0.0) {
            ToastUtils.showToast(context?.getString(R.string.number_error))
            mView?.slideReset()

            return
        }
        if (volumeValue > StringToNumberUtil.StringToDouble(data?.maxvolume) || volumeValue < StringToNumberUtil.StringToDouble(data?.minvolume) || !MathUtils.isDivideExactly(
                volumeValue,
                StringToNumberUtil.StringToDouble(data?.stepvolume)
            )
        ) {
            ToastUtils.showToast(context?.getString(R.string.number_of_lots_enter))
            mView?.slideReset()

            return
        }
        // A price that parses to zero or below is rejected, and the order is not sent.
        if (StringToNumberUtil.StringToDouble(pendingPrice) <= 0) {
            ToastUtils.showToast(context?.getString(R.string.price_is_incorrect_enter))
            mView?.slideReset()

            return
        }
        var volume01 = MathUtils.mul(volume, if (DbManager.getInstance().userInfo.isMt5) "10000" else "100")
        if (volume01.contains(".")) {
            val split = volume01.split(".")
            volume01 = split[0]
        }
        //buylimit2/selllimit3/buystop4/sellstop5
        val cmd =
            if (tradeType == 0) {
                // tradeType and tradeTypeIndex pick the command. For example, a sell with index 2
                // gives SELLLIMIT (3), and a buy with index 5 falls to BUYSTOPLIMIT (6).
                when (tradeTypeIndex) {
                    1 -> {
                        BUYSTOP
                    }

                    2 -> {
                        BUYLIMIT
                    }

                    else -> {
                        BUYSTOPLIMIT
                    }
                }
            } else {
                when (tradeTypeIndex) {
                    1 -> {
                        SELLSTOP
                    }

                    2 -> {
                        SELLLIMIT
                    }

                    else ->
                        SELLSTOPLIMIT
                }
            }

        val usersBean = DbManager.getInstance().userInfo
        val jsonObj01 = JsonObject()
        jsonObj01.addProperty("token", usersBean.mt4Token)
        jsonObj01.addProperty("login", usersBean.accountCd)
        jsonObj01.addProperty("cmd", cmd)
        jsonObj01.addProperty("symbol", data?.symbol)
        // The user-entered price is sent as given, not the live quote.
        jsonObj01.addProperty("price", pendingPrice)
        jsonObj01.addProperty("volume", volume01)
        jsonObj01.addProperty("sl", if (TextUtils.isEmpty(sl)) "0" else sl)
        jsonObj01.addProperty("tp", if (TextUtils.isEmpty(tp)) "0" else tp)
        jsonObj01.addProperty("maxOffset", 999999999)
        jsonObj01.addProperty("lasttime", data?.lasttime ?: "")
        jsonObj01.addProperty("serverId", usersBean.serverId)
        // For example, a commandData with id 17 produces the comment commId:17.
        val mCommentStr = if (commandData == null) {
            ""
        } else {
            "commId:" + (commandData?.id ?: "")
        }
        jsonObj01.addProperty("comment", mCommentStr)
        val stStr = TradeDataUtils.socketDataSt ?: ""
        jsonObj01.addProperty("st", stStr)
        jsonObj01.addProperty("checkDelay", checkDelay)
        jsonObj01.addProperty("slPrice", stopLimitPriceParam)
        val jsonObj = JsonObject()
        jsonObj.addProperty("data", jsonObj01.toString())
        val method = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObj.toString()
        )
        mView?.showNetDialog()
        mModel.pendingOrder(method, object : BaseObserver<NewOrderBean>() {
            override fun onNext(baseBean: NewOrderBean) {
                // Unlike the other branches, this one does not hide the progress dialog itself.
                if (baseBean.code == 10100051) {
                    mt4Login(baseBean.info)
                    mView?.slideReset()

                } else if (baseBean.code == 10500070) {
                    mView?.hideNetDialog()
                    mView?.showFundLackDialog()
                    mView?.slideReset()
                } else if (baseBean.code == 10500181) {
                    mView?.hideNetDialog()
                    mView?.showCheckDelayDialog(baseBean.info)
                    mView?.slideReset()

                } else if (baseBean.code == 200) {
                    // The session-renewal branch leaves the dialog for mt4Login to hide.
                    mView?.hideNetDialog()
                    val orderNo = baseBean.obj?.order

                    // This event name differs from the one createOrder posts, so pending-order
                    // listeners refresh separately from market-order listeners.
                    EventBus.getDefault().post("pending_order_change")

                    context?.getString(R.string.order_placed)
                    // Maps the command back to a label for the success dialog; code 5 reaches the
                    // else branch and shows Sell Stop.
                    val orderType = when (cmd) {
                        2 -> {
                            //Buy Limit : 2
                            "Buy Limit"
                        }

                        3 -> {
                            //Sell Limit : 3
                            "Sell Limit"

                        }

                        4 -> {
                            //Buy Stop : 4
                            "Buy Stop"

                        }

                        6 -> "Buy Stop Limit"

                        7 -> "Sell Stop Limit"

                        //Sell Stop : 5
                        else -> {
                            "Sell Stop"

                        }
                    }

                    data?.symbol
                    context?.getString(R.string.lot)
                    context?.getString(R.string.order_number)

                    if (mView != null) {
                        val mSymbol = data?.symbol ?: ""
                        mView.showDealSuccessDialog(
                            mSymbol,
                            volume,
                            orderType,
                            orderNo ?: "",
                            "pendingOrder"
                        )

                    }


                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(baseBean.info)
                    mView?.slideReset()
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
            }


            // Same recovery as in createOrder: the dialog closes and the slider resets.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                mView?.slideReset()

            }
        })

    }


    /**
     * Logs in again with the stored account, password and loginToken to get a new mt4Token.
     * errorInfo is the order reply's message, shown to the user once this call finishes.
     */
    override fun mt4Login(errorInfo: String?) {
        val userInfo = DbManager.getInstance().userInfo
        val jsonObj01 = JsonObject()
        jsonObj01.addProperty("login", userInfo.accountCd)
        jsonObj01.addProperty("serverId", userInfo.serverId)
        jsonObj01.addProperty("token", userInfo.loginToken)
        // mt4State is parsed as an integer and reduced by one, so "3" sends accountType 2 and "2"
        // sends 1.
        jsonObj01.addProperty("accountType", userInfo.mt4State.toInt() - 1)
        jsonObj01.addProperty("password", userInfo.mt4PWD)
        val jsonObj = JsonObject()
        jsonObj.addProperty("data", jsonObj01.toString())
        val method = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObj.toString()
        )

        mModel.bindMT4Login(method, object : BaseObserver<BindMT4Bean>() {
            override fun onNext(mt4Bean: BindMT4Bean) {
                mView?.hideNetDialog()
                // On success the new token replaces mt4Token in the stored user record and is
                // saved through the DAO, so the next order sends it.
                if (mt4Bean.code == 200) {
                    val bindMT4Data = mt4Bean.obj
                    val mt4Token = bindMT4Data?.token
                    val user = DbManager.getInstance().userInfo
                    user.mt4Token = mt4Token
                    DbManager.getInstance().dao.userInfoDetailDao.update(user)
                    // The order itself is not resubmitted; the user sees the original message and
                    // has to place it again.
                    ToastUtils.showToast(errorInfo)
                } else if (mt4Bean.code == 10100027) {
                    mView?.showGuiDangDialog()
                } else {
                    ToastUtils.showToast(errorInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {


            }

            // On failure the stored token stays unchanged, and the order's message is still shown.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                ToastUtils.showToast(errorInfo)
            }
        })
    }


}
