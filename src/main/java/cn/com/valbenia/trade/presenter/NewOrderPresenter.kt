/*
 * Drives the new-order screen: the view fills in the symbol data, the direction and pending type,
 * and the ST parameter strings, then calls one order method. Each order method checks the lot size
 * against the symbol's min, max and step, builds a JSON body and sends it through mModel. The MT
 * account path covers market orders, pending orders and the MT4 re-login. The ST path covers
 * market orders, pending orders and signal calls, plus binding or unbinding the symbol in the
 * shared watch list. Replies reach the user through mView dialogs and toasts, and through EventBus
 * string events that other screens listen for. Every subscription except the non-ST watch-list
 * call is registered in mRxManager.
 */
package cn.com.valbenia.trade.presenter

import android.content.Intent
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.mathCompTo
import cn.com.valbenia.page.st.bean.StFirstNewOrderData
import cn.com.valbenia.page.st.bean.StNewOrderData
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean
import cn.com.valbenia.trade.kchart.KLineDataUtils
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class NewOrderPresenter : NewOrderContract.Presenter() {
    /**
     * 是否是MT5交易
     */
    val isMt5: Boolean by lazy { DbManager.getInstance().userInfo.isMt5 }

    //商品名称
    var productName = ""

    //0 => 买入 1 => 卖出
    var tradeType = 0

    //挂单类型：1 => Stop 2 => Limit 其他 => Stop Limit
    var tradeTypeIndex: Int = 0

    //默认手数
    var defaultLot = ""
    /**
     * Nullable and starts as false. editProd treats only true as bound, so null behaves like not
     * bound and leads to a bind request.
     */
    private var addOptional: Boolean? = false
    /**
     * Quote and trading spec of the current symbol. The order methods read symbol, ask or bid,
     * lasttime and the min, max and step volumes from it. createOrder and pendingOrder stop
     * silently when its symbol is empty or it is null.
     */
    var data: ShareSymbolData? = null

    //商品分数位
    var digits = 0

    //最少手数
    var minvolume: Double = 0.0

    //最大手数
    var maxvolume: Double = 0.0

    //手数间隔
    var stepVolume: Double = 0.0

    //最小盈利
    var minProfit = 0.0

    //挂单类型：< >
    var pendingTypeStr: String? = null

    //追加限制价格参数
    var stopLimitPriceParam = ""

    //手数参数
    var volumeParam: String = ""
    //止盈参数
    var tpParam: String = ""
    //止损参数
    var slParam: String = ""

    //ST创建交易参数
    //挂单价格参数
    var atPriceParam: String = ""
    //止损范围
    var slRange: String = ""
    //止盈范围
    var tpRange: String = ""


    /**
     * Values sent as "cmd" by pendingOrder. createOrder sends tradeType itself (0 or 1) in the
     * same field, so these pending values share that numbering.
     */
    companion object {
        //挂单交易类型
        const val BUYLIMIT = 2
        const val SELLLIMIT = 3
        const val BUYSTOP = 4
        const val SELLSTOP = 5
        const val BUYSTOPLIMIT = 6
        const val SELLSTOPLIMIT = 7
    }

    fun getAddOptional(): Boolean? {
        return addOptional
    }

    /**
     * Kotlin picks the non-null overload below for a plain Boolean argument; both overloads store
     * the value unchanged.
     */
    fun setAddOptional(addOptional: Boolean?) {
        this.addOptional = addOptional
    }

    //添加自选flag
    fun setAddOptional(addOptional: Boolean) {
        this.addOptional = addOptional
    }

    /**
     * Returns the same nullable flag as getAddOptional.
     */
    fun isAddOptional(): Boolean? {
        return addOptional
    }

    /**
     * 设置挂单类型
     */
    fun setPendingTypeStr() {
        // Traced cases: a buy with Limit (index 2) gives "<" and a buy with Stop (1) or Stop Limit
        // gives ">". A sell with Limit gives ">", and a sell with Stop or Stop Limit gives "<".
        pendingTypeStr =
            if (if (tradeType == 0) tradeTypeIndex == 2 else tradeTypeIndex != 2) "<"
            else ">"
    }

    /**
     * The toggle goes ahead only when ClickUtil.isFastClick returns true. A user who is not logged
     * in is sent to LoginActivity and no request is made; the two KLineDataUtils flags are set
     * first for the screens that read them. Otherwise a bound symbol (true) is unbound with type
     * 0, and anything else is bound with type 1.
     */
    fun editProd(showToast: Boolean) {
        //快速点击
        if (!ClickUtil.isFastClick()) return
        if (!DbManager.getInstance().isLogin) {
            KLineDataUtils.isJumpToHKLine = false
            KLineDataUtils.isStartActivity = true
            val intent = Intent(mView.ac, LoginActivity::class.java)
            mView.ac.startActivity(intent)
            return
        }
        if (addOptional == true) {
            updOptionalProd(0, showToast)
        } else {
            updOptionalProd(1, showToast)
        }

    }

    /**
     * 更新自选 bind/unbind
     * @param type 1 = 绑定自选商品 | 0 = 解绑自选商品
     */
    private fun updOptionalProd(type: Int, showToast: Boolean) {
        // The dialog is hidden in onNext or onError of whichever branch runs below.
        mView?.showNetDialog()
        // A copy of the shared optional list is changed here; the shared list takes it only once
        // the server accepts it. A bind adds only the first symbolList entry whose symbol
        // matches productName. An unbind removes only the first matching entry.
        val optionalList = ArrayList(TradeDataUtils.getInstance().optionalList)
        if (type == 1) {
            val symbolList = TradeDataUtils.getInstance().symbolList
            symbolList.let {
                for (i in symbolList.indices) {
                    val symbolData = symbolList[i]
                    if (symbolData.symbol == productName) {
                        optionalList.add(symbolData)
                        break
                    }
                }
            }
        } else {
            for (i in optionalList.indices) {
                if (optionalList[i].symbol == productName) {
                    optionalList.removeAt(i)
                    break
                }
            }
        }

        // The whole resulting list is sent, not just the change. Each symbol is followed by a
        // comma: ["EURUSD", "XAUUSD"] gives "EURUSD,XAUUSD,", and an empty list gives "".
        val map = HashMap<String, Any>()
        var symbols = ""
        optionalList?.let {
            for (data in optionalList) {
                symbols = "$symbols${data.symbol}"
                symbols += ","
            }
        }
        map["symbols"] = symbols

        // ST accounts send a JSON body with accountId and symbols. Other accounts send the form
        // map, which has login and loginToken added.
        if (DbManager.getInstance().userInfo.isStLogin) {
            val accountInfo = DbManager.getInstance().stAccountInfo
            val json = JsonObject()
            json.addProperty("accountId", accountInfo.accountId)
            json.addProperty("symbols", symbols)
            val body = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                json.toString()
            )
            mModel!!.updSTOptionalProd(
                body,
                object : BaseObserver<BaseData>() {
                    override fun onHandleSubscribe(d: Disposable?) {
                        mRxManager?.add(d)
                    }

                    override fun onNext(baseData: BaseData?) {
                        mView?.hideNetDialog()
                        // Success on the ST branch is resultCode "00000000" or "200", and the
                        // toast shows only on success. The non-ST branch below toasts every reply
                        // but accepts only "00000000".
                        if ("00000000" == baseData?.resultCode || baseData?.resultCode.equals("200")) {
                            ToastUtils.showToast(baseData?.msgInfo)
                            // The shared list is cleared and refilled in place, so any code that
                            // holds the same list instance sees the new contents. The flag then
                            // becomes true after a bind and false after an unbind, before the view
                            // is asked to redraw.
                            TradeDataUtils.getInstance().optionalList.apply { clear(); addAll(optionalList) }
                            setAddOptional(type != 0)
                            mView.initEditProdBg()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        mView?.hideNetDialog()
                    }
                }
            )
        } else {
            val userInfo = DbManager.getInstance().userInfo
            map["login"] = userInfo.accountCd
            map["token"] = userInfo.loginToken
            mModel!!.updOptionalProd(
                map,
                object : BaseObserver<BaseData>() {
                    override fun onHandleSubscribe(d: Disposable) {

                    }

                    override fun onNext(baseData: BaseData) {
                        mView?.hideNetDialog()
                        ToastUtils.showToast(baseData.msgInfo)
                        if ("00000000" == baseData.resultCode) {
                            TradeDataUtils.getInstance().optionalList.apply { clear(); addAll(optionalList) }
                            setAddOptional(type != 0)
                            mView.initEditProdBg()
                        }
                    }

                    // On a failed request, the shared list and addOptional stay as they were.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.hideNetDialog()
                    }
                }
            )
        }
    }

    /**
     * 市价买入卖出
     * @param volume 手数
     * @param tp 止盈
     * @param sl 止损
     * @param checkDelay 延迟检测
     */
    override fun createOrder(volume: String, tp: String, sl: String, checkDelay: Int) {
        // With no symbol loaded the method returns before the fast-click check, and nothing is
        // shown to the user.
        if (TextUtils.isEmpty(data?.symbol)) return
        if (!ClickUtil.isFastClick()) return
        if (TextUtils.isEmpty(volume)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_volume))
            return
        }

        // An entry that StringToDouble reads as 0.0 is rejected here with number_error.
        val volumeD: Double = StringToNumberUtil.StringToDouble(volume)
        if (volumeD == 0.0) {
            ToastUtils.showToast(mView.ac.getString(R.string.number_error))
            return
        }

        //判断是否超出手数范围,步长的倍数
        if (volumeD > StringToNumberUtil.StringToDouble(data?.maxvolume)
            || volumeD < StringToNumberUtil.StringToDouble(data?.minvolume)
            || !MathUtils.isDivideExactly(volumeD, StringToNumberUtil.StringToDouble(data?.stepvolume))
        ) {
            // Rejected when the volume is above data.maxvolume, below data.minvolume, or fails the
            // MathUtils.isDivideExactly check against data.stepvolume. For example, with a min of
            // 0.01 and a max of 100, an entry of 150 fails the max test.
            ToastUtils.showToast(mView.ac.getString(R.string.number_of_lots_enter))
            return
        }

        // The lot count goes out as an integer string, scaled by 10000 on MT5 and by 100
        // otherwise. For example, "0.05" becomes "5" on MT4 and "500" on MT5. If the product
        // contains a decimal point, everything from the point on is dropped without rounding:
        // "1.5" is sent as "1".
        var volumeString = MathUtils.mul(volume, if (DbManager.getInstance().userInfo.isMt5) "10000" else "100")
        if(volumeString.contains(".")){
            volumeString = volumeString.split(".")[0]
        }

        val price: Float?

        price = if (tradeType == 0) data?.ask else data?.bid

        val info: UserInfoDetail = DbManager.getInstance().userInfo
        val jsonData = JsonObject()
        // This request authenticates with mt4Token, while mt4Login uses loginToken. An empty sl or
        // tp is sent as "0".
        jsonData.addProperty("token", info.mt4Token)
        jsonData.addProperty("login", info.accountCd)
        jsonData.addProperty("cmd", tradeType)
        jsonData.addProperty("symbol", data?.symbol)
        jsonData.addProperty("price", price.toString())
        jsonData.addProperty("volume", volumeString)
        jsonData.addProperty("sl", if(TextUtils.isEmpty(sl)) "0" else sl)
        jsonData.addProperty("tp", if(TextUtils.isEmpty(tp)) "0" else tp)
        jsonData.addProperty("maxOffset", 999999999)
        jsonData.addProperty("lasttime", data?.lasttime ?: "")
        jsonData.addProperty("serverId", info.serverId)
        jsonData.addProperty("comment", "")
        jsonData.addProperty("st", TradeDataUtils.socketDataSt ?: "")
        jsonData.addProperty("checkDelay", checkDelay)

        // The order fields are serialized into a string under "data", so the body is
        // {"data":"{...}"} with the inner JSON escaped, not a nested object.
        val obj = JsonObject()
        obj.addProperty("data", jsonData.toString())
        val mediaType: MediaType? =
            "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody =
            RequestBody.create(mediaType, obj.toString())

        mView?.showNetDialog()
        mModel.createOrder(requestBody,object :BaseObserver<NewOrderBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(baseBean : NewOrderBean) {
                // Here the dialog is hidden before any branch, including the 10100051 branch that
                // calls mt4Login, which hides it again when it finishes.
                mView?.hideNetDialog()
                if (baseBean.code==10100051){ //mt4过期
                    mt4Login(baseBean.info)
                }else if (baseBean.code == 10500070) {
                    // Code 10500070 shows the fund-lack dialog, and 10500181 shows the check-delay
                    // dialog with the server's info text. Any code not handled here is shown as a
                    // toast.
                    mView?.showFundLackDialog()
                }else if(baseBean.code == 10500181){
                    mView?.showCheckDelayDialog(baseBean.info)
                } else if (baseBean.code == 200) {
                    // Success posts "order_change_socket" and shows the deal dialog with the
                    // localized buy or sell label and the order number, or "" when the reply has
                    // none.
                    EventBus.getDefault().post("order_change_socket")
                    val operate = context.getString(if (tradeType==1) R.string.sell else R.string.buy)
                    mView?.showDealSuccessDialog(data?.symbol?:"",volume,operate,baseBean.obj?.order?:"","createOrder")
                    // info was read before the request was sent. An mt4State of "3" clears the
                    // firstOfDemoOrder preference and "2" clears firstOfLiveOrder. Each goes from
                    // its default "1" to "0" once and is never set back here.
                    if (info.mt4State == "3") {
                        if (SPUtil.getData(mView.ac, "firstOfDemoOrder", "1") == "1") {
                            SPUtil.saveData(mView.ac, "firstOfDemoOrder", "0")
                        }
                    }
                    if (info.mt4State == "2") {
                        if (SPUtil.getData(
                                mView.ac,
                                "firstOfLiveOrder",
                                "1"
                            ) == "1"
                        ) {
                            SPUtil.saveData(mView.ac, "firstOfLiveOrder", "0")
                        }
                    }
                } else {
                    ToastUtils.showToast(baseBean.info)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }


    /**
     * 挂单交易
     * @param volume 手数
     * @param tp 止盈
     * @param sl 止损
     * @param pendingPrice 挂单价格
     * @param checkDelay 延迟检测
     */
    override fun pendingOrder(
        volume: String,
        tp: String,
        sl: String,
        pendingPrice: String,
        checkDelay: Int) {
        // Same symbol and volume checks as createOrder, but no ClickUtil check is made before the
        // request.
        if (TextUtils.isEmpty(data?.symbol)) return
        if (TextUtils.isEmpty(volume)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_volume))
            return
        }
        val vn: Double = StringToNumberUtil.StringToDouble(volume)
        if (vn == 0.0) {
            ToastUtils.showToast(mView.ac.getString(R.string.number_error))
            return
        }
        //判断是否手数数据
        if (vn > StringToNumberUtil.StringToDouble(data?.maxvolume) || vn < StringToNumberUtil.StringToDouble(data?.minvolume)||!MathUtils.isDivideExactly(vn, StringToNumberUtil.StringToDouble(data?.stepvolume))) {
            ToastUtils.showToast(mView.ac.getString(R.string.number_of_lots_enter))
            return
        }

        // The pending price must parse to a value above zero; an empty or zero entry is rejected.
        if(StringToNumberUtil.StringToDouble(pendingPrice)<=0){
            ToastUtils.showToast(mView.ac.getString(R.string.price_is_incorrect_enter))
            return
        }

        // Same lot scaling and truncation as createOrder: "0.05" is sent as "5" on MT4 and "500"
        // on MT5.
        var volumeString = MathUtils.mul(volume, if (DbManager.getInstance().userInfo.isMt5) "10000" else "100")
        if(volumeString.contains(".")){
            volumeString = volumeString.split(".")[0]
        }

        //买卖型：0 = buy | 1 = sell
        var orderType = BUYLIMIT
        if(tradeType==0){//买
            orderType = if(tradeTypeIndex == 1) BUYSTOP else {
                if(tradeTypeIndex != 2) BUYSTOPLIMIT else BUYLIMIT
            }
        }else{//卖
            orderType = if(tradeTypeIndex == 1) SELLSTOP else {
                if(tradeTypeIndex == 2) SELLLIMIT else SELLSTOPLIMIT
            }
        }

        val info: UserInfoDetail = DbManager.getInstance().userInfo
        val jsonData = JsonObject()
        jsonData.addProperty("token", info.mt4Token)
        jsonData.addProperty("login", info.accountCd)
        jsonData.addProperty("cmd", orderType)
        jsonData.addProperty("symbol", data?.symbol)
        // The pending price is sent as the raw string the user typed, not as the live quote.
        jsonData.addProperty("price", pendingPrice)
        jsonData.addProperty("volume", volumeString)
        jsonData.addProperty("sl", if(TextUtils.isEmpty(sl)) "0" else sl)
        jsonData.addProperty("tp", if(TextUtils.isEmpty(tp)) "0" else tp)
        jsonData.addProperty("maxOffset", 999999999)
        jsonData.addProperty("lasttime", data?.lasttime ?: "")
        jsonData.addProperty("serverId", info.serverId)
        jsonData.addProperty("comment", "")
        jsonData.addProperty("st", TradeDataUtils.socketDataSt ?: "")
        jsonData.addProperty("checkDelay", checkDelay)
        // stopLimitPriceParam goes out as "slPrice" for every pending type, not just the Stop
        // Limit types.
        jsonData.addProperty("slPrice", stopLimitPriceParam)
        val obj = JsonObject()
        obj.addProperty("data", jsonData.toString())
        val mediaType: MediaType? =
            "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody =
            RequestBody.create(mediaType, obj.toString())

        mView?.showNetDialog()
        mModel.pendingOrder(requestBody,object :BaseObserver<NewOrderBean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(baseBean : NewOrderBean) {
                // Every branch but 10100051 hides the progress dialog here. For 10100051,
                // mt4Login hides it when its own request finishes.
                if (baseBean.code==10100051){
                    mt4Login(baseBean.info)
                }
                else if (baseBean.code == 10500070) {
                    mView?.hideNetDialog()
                    mView?.showFundLackDialog()
                }else if(baseBean.code == 10500181){
                    mView?.hideNetDialog()
                    mView?.showCheckDelayDialog(baseBean.info)
                } else if (baseBean.code == 200) {
                    mView?.hideNetDialog()
                    val order = baseBean.obj?.order
                    //刷新订单列表
                    EventBus.getDefault().post("pending_order_change")
                    val msg = mView.ac.getString(R.string.order_placed)

                    // The label comes from the orderType worked out before the request. The else
                    // arm is needed because a when used as an expression on an Int must be
                    // exhaustive.
                    val typeTxt = when(orderType){
                        BUYLIMIT-> "Buy Limit"
                        SELLLIMIT -> "Sell Limit"
                        BUYSTOP-> "Buy Stop"
                        SELLSTOP-> "Sell Stop"
                        BUYSTOPLIMIT -> "Buy Stop Limit"
                        SELLSTOPLIMIT -> "Sell Stop Limit"
                        else -> "Sell Stop"
                    }
                    val msg2 = "${data?.symbol} $volume ${mView.ac.getString(R.string.lot)}"
                    val msg3 =
                        "$msg. $msg2 $typeTxt.${mView.ac.getString(R.string.order_number)}: $order"
                    // The dialog shows the volume as typed, in lots, not the scaled volumeString.
                    mView?.showDealSuccessDialog(data?.symbol?:"",volume, typeTxt, order?:"", "pendingOrder")
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(baseBean.info)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * accountType : 服务器账户类型
     * @param errorInfo 登陆失败信息
     */
    override fun mt4Login(errorInfo:String?){
        // The re-login body carries loginToken, the server id, the account and the stored MT4
        // password, wrapped in the same {"data": "..."} string form as the order bodies.
        val info: UserInfoDetail = DbManager.getInstance().userInfo
        var data = JsonObject()
        data.addProperty("login", info.accountCd)
        data.addProperty("serverId", info.serverId)
        data.addProperty("token", info.loginToken)

        // mt4State must hold an integer string, since toInt throws otherwise. "3" is sent as 2 and
        // "2" as 1.
        data.addProperty(
            "accountType",
            info.mt4State.toInt() - 1
        )
        data.addProperty("password", info.mt4PWD)
        val obj = JsonObject()
        obj.addProperty("data", data.toString())
        val mediaType: MediaType? =
            "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody =
            RequestBody.create(mediaType, obj.toString())

        // No dialog is opened here; the one the order method opened is closed on reply or error.
        mModel.bindMT4Login(requestBody,object : BaseObserver<BindMT4Bean>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(mt4Bean: BindMT4Bean) {
                mView?.hideNetDialog()
                // On success the new token is stored in the user info and written through
                // userInfoDetailDao, so the next order uses it. The order is not sent again; the
                // user only sees the original errorInfo.
                if (mt4Bean.code==200){
                    val token = mt4Bean.obj?.token
                    val userTemp = DbManager.getInstance().userInfo
                    userTemp.mt4Token = token
                    DbManager.getInstance().dao.userInfoDetailDao.update(userTemp)
                    ToastUtils.showToast(errorInfo)
                }else if(mt4Bean.code==10100027){//归档账号
                    mView.showGuiDangDialog()
                }else{
                    ToastUtils.showToast(errorInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                // A network failure also toasts the original order error, so the user sees why the
                // order did not go through.
                ToastUtils.showToast(errorInfo)
            }

        });
    }

    /**
     * StElite 市价交易下单
     */
    override fun stTradePositionOpen() {

        // volumeParam gets no empty-string check before it is compared. The code treats mathCompTo
        // results 1, 0 and -1 as greater, equal and less.
        val volumeD: Double = StringToNumberUtil.StringToDouble(volumeParam)
        if (volumeParam.mathCompTo("0") == 0) {
            ToastUtils.showToast(context.getString(R.string.number_error))
            return
        }

        //判断是否超出手数范围,步长的倍数
        if (volumeParam.mathCompTo(data?.maxvolume ?: "1000") == 1
            || volumeParam.mathCompTo(data?.minvolume ?: "0") == -1
            || !MathUtils.isDivideExactly(volumeD, StringToNumberUtil.StringToDouble(data?.stepvolume))
        ) {
            ToastUtils.showToast(context.getString(R.string.number_of_lots_enter))
            return
        }

        //止盈止损判断范围
        if (tradeType == 0) { //buy
            if (slParam.mathCompTo(slRange) == 1) {
                ToastUtils.showToast(context.getString(R.string.stop_losses_price_is_invalid))
                return
            }
            if (tpParam.mathCompTo(tpRange) == -1) {
                ToastUtils.showToast(context.getString(R.string.take_profit_price_is_invalid))
                return
            }
        } else { //sell
            if (slParam.mathCompTo(slRange) == -1) {
                ToastUtils.showToast(context.getString(R.string.stop_losses_price_is_invalid))
                return
            }
            if (tpParam.mathCompTo(tpRange) == 1) {
                ToastUtils.showToast(context.getString(R.string.take_profit_price_is_invalid))
                return
            }
        }

        mView?.showNetDialog()
        val json = JsonObject()
        val accountInfo = DbManager.getInstance().stAccountInfo
        json.addProperty("portfolioId", accountInfo.masterPortfolioId ?: "")
        // The ST market order sends the ask for a buy and the bid for a sell. The volume is sent
        // in lots and is not scaled.
        json.addProperty("priceOrder", if(tradeType == 0) data?.ask else data?.bid)//下单价格
        // The stop loss and take profit are sent as doubles, and an entry that StringToDouble
        // reads as 0 goes out as 0.0.
        json.addProperty("stopLoss", StringToNumberUtil.StringToDouble(slParam)) //止损
        json.addProperty("symbol", data?.symbol ?: "") //商品名
        json.addProperty("takeProfit", StringToNumberUtil.StringToDouble(tpParam))//止盈
        json.addProperty("tradeAction", if (tradeType == 0) "BUY" else "SELL")
        json.addProperty("volume", volumeD)
        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json.toString()
        )
        mModel?.stTradePositionOpen(body,
            object : BaseObserver<StNewOrderData>() {
                override fun onNext(baseData: StNewOrderData) {
                    mView?.hideNetDialog()
                    // ST replies carry code as a string, and any value other than "200" is shown
                    // through its msg.
                    if (baseData?.code != "200") {
                        ToastUtils.showToast(baseData?.msg)
                    } else {
                        // The same label is passed as both the operation text and the last
                        // argument of showDealSuccessDialog. It is "Sell" or "Buy" for ST logins
                        // and "Sell market" or "buymarket" otherwise.
                        val typeTxt =
                            if(DbManager.getInstance().userInfo.isStLogin) {
                                if (tradeType == 1) "Sell" else "Buy"
                            }else{
                                if (tradeType==1) "Sell market" else "buymarket"
                            }
                        EventBus.getDefault().post("order_change_socket")
                        mView?.showDealSuccessDialog(
                            data?.symbol?:"", volumeParam,
                            typeTxt, baseData?.data?:"", typeTxt)
                    }
                }

                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    /**
     * The follow dialog is shown unless the reply's data is exactly false, so a null reply or null
     * data also shows it. When data is false nothing else happens here. A failed request falls
     * through to placing the market order directly.
     */
    override fun stAccountIsFirstTimeTradePage() {
        val accountId = DbManager.getInstance().stAccountInfo.accountId
        mModel.stAccountIsFirstTimeTradePage(
            accountId?:"",
            object : BaseObserver<StFirstNewOrderData>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager?.add(d)
                }

                override fun onNext(dataBean: StFirstNewOrderData?) {
                    if (dataBean?.data!=false)
                        mView?.showStNewOrderFollowDialog()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    stTradePositionOpen()
                }
            }
        )
    }


    /**
     * ST Elite 创建挂单交易
     */
    override fun stTradeOrderOpen() {
        // Checks volumeParam the same way pendingOrder checks its volume argument, then requires
        // atPriceParam to parse above zero.
        if (TextUtils.isEmpty(volumeParam)) {
            ToastUtils.showToast(context.getString(R.string.please_enter_correct_volume))
            return
        }
        val vn: Double = StringToNumberUtil.StringToDouble(volumeParam)
        if (vn == 0.0) {
            ToastUtils.showToast(context.getString(R.string.number_error))
            return
        }
        //判断是否手数数据
        if (vn > StringToNumberUtil.StringToDouble(data?.maxvolume) || vn < StringToNumberUtil.StringToDouble(data?.minvolume)
            || !MathUtils.isDivideExactly(vn, StringToNumberUtil.StringToDouble(data?.stepvolume))
        ) {
            ToastUtils.showToast(context.getString(R.string.number_of_lots_enter))
            return
        }
        if(StringToNumberUtil.StringToDouble(atPriceParam) <= 0){
            ToastUtils.showToast(context.getString(R.string.price_is_incorrect_enter))
            return
        }

        val json = JsonObject()
        val accountInfo = DbManager.getInstance().stAccountInfo
        json.addProperty("portfolioId", accountInfo.masterPortfolioId ?: "")
        json.addProperty("comment","")
        json.addProperty("symbol",data?.symbol?:"")
        json.addProperty("volume",vn)
        // The trigger price and expiration are fixed at 0. The pending price is sent as the
        // atPriceParam string, and the volume in lots, unscaled.
        json.addProperty("priceTrigger",0.0)
        json.addProperty("timeExpiration",0)
        json.addProperty("priceOrder",atPriceParam) //挂单价格
        json.addProperty("stopLoss",StringToNumberUtil.StringToDouble(slParam)) //止损
        json.addProperty("takeProfit",StringToNumberUtil.StringToDouble(tpParam)) //止盈
        val orderAction = if(tradeType==1) "SELL" else "BUY"
        // Only index 2 maps to LIMIT and every other index maps to STOP, so a Stop Limit choice is
        // sent as STOP on this path. For example, a sell with a Limit choice gives tradeAction
        // "SELL_LIMIT".
        val orderType = if (tradeTypeIndex == 2) "LIMIT" else "STOP"
        val tradeAction = "${orderAction}_${orderType}"
        json.addProperty("tradeAction", tradeAction) //交易类型 订单方向_订单类型
        val body = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json.toString()
        )

        mView?.showNetDialog()
        mModel?.stTradeOrderOpen(body,object :BaseObserver<StTradeOrderOpenData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(baseData: StTradeOrderOpenData) {
                mView?.hideNetDialog()
                if (baseData?.code != "200") {
                    ToastUtils.showToast(baseData?.msg)
                } else {
                    EventBus.getDefault().post("pending_order_change")
                    // The dialog label joins the two parts with a space ("SELL LIMIT"), and the
                    // order id comes from data.id, or "" when the reply has none.
                    val typeTxt = "$orderAction $orderType"
                    mView?.showDealSuccessDialog(data?.symbol?:""
                        , volumeParam, typeTxt, baseData?.data?.id?:"", typeTxt)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Runs with no progress dialog and no onError override. It posts Constants.CHANGE_PB_STATE
     * only when resultCode is "200".
     */
    override fun stSignalStop() {
        val accountId = DbManager.getInstance().stAccountInfo.accountId
        mModel.stSignalStop(accountId?:"",object :BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager?.add(d)
            }

            override fun onNext(baseData: BaseData?) {
                if ("200" == baseData?.resultCode) {
                    EventBus.getDefault().post(Constants.CHANGE_PB_STATE)
                }
            }
        })
    }

    /**
     * The reply is not checked; both outcomes only close the progress dialog.
     */
    override fun stSignalUpgrade() {
        mView?.showNetDialog()
        val accountId = DbManager.getInstance().stAccountInfo.accountId
        mModel.stSignalUpgrade(accountId?:"",object :BaseObserver<BaseData>(){
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseData: BaseData?) {
                mView?.hideNetDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
