/*
 * Drives a market-order form: lot size, optional take-profit and stop-loss prices, and a buy or
 * sell choice. newInstance packs the arguments, and onCreate copies them into the presenter. On
 * first visibility, or on changeProduct, setShareData resolves the symbol, loads volume limits and
 * price digits, and fills default prices. While the fragment is visible, onCallback runs on each
 * SDKIntervalUtils tick to refresh quotes, margin, margin level and profit estimates. Text
 * watchers trim typed input, click handlers step the values, and the three field texts go to
 * mPresenter.createOrder, whose outcomes come back through the MarketExecutionContract.View
 * methods at the end.
 */
package cn.com.valbenia.profile.fragment.marketExecutionFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.socket.data.WsManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.OrderParamUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.activity.NewOrderActivity
import cn.com.valbenia.trade.model.MarketExecutionModel
import cn.com.valbenia.trade.presenter.MarketExecutionContract
import cn.com.valbenia.trade.presenter.MarketExecutionPresenter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.cn.allavan.OrderPriceTopUtils
import kotlinx.android.synthetic.main.fragment_market_execution.*
import kotlin.math.pow

class MarketExecutionFragment : BaseFrameFragment<MarketExecutionPresenter,MarketExecutionModel>(),
    MarketExecutionContract.View,
    SDKIntervalCallback {

    /**
     * Makes setShareData run only on the first time the fragment becomes visible; later product
     * changes go through changeProduct instead.
     */
    var isFirst = true
    /**
     * The three watchers are kept in fields so onDestroyView can detach them from their fields.
     */
    var volumeWatcher: TextWatcher? = null
    var takeProfitWatcher: TextWatcher? = null
    var stopLossWatcher: TextWatcher? = null
    /**
     * minVolume, stepVolume and maxVolume stay 0 until setShareData finds a symbol, so the volume
     * up button returns early for any non-negative value before then.
     */
    var minVolume = 0.0//最小手数
    var stepVolume = 0.0//手数步进
    var maxVolume = 0.0//最大手数
    /**
     * One price point, 1 / 10^digits, set in setShareData; with digits 5 it is 0.00001, and it is
     * the unit for every take-profit and stop-loss step.
     */
    var minProfit = 0.0
    /**
     * Price decimal places of the resolved symbol; the take-profit and stop-loss watchers cut
     * input to this many decimals.
     */
    var digits = 0//报价精度
    /**
     * Passed to the insufficient-funds dialog; this class only reads it.
     */
    var singleButton = false

    override fun getContentView(): Int = R.layout.fragment_market_execution

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            // Bundle.getInt returns 0 when the key is missing, so an absent tradeType means buy
            // (0); 1 means sell.
            mPresenter.tradeType = requireArguments().getInt("tradeType")
            mPresenter.defaultLot = requireArguments().getString("defaultLot")?:""
            mPresenter.productName = requireArguments().getString("productName")?:""
            // newInstance may store a null commandData, in which case getSerializable returns null
            // and the presenter keeps its own value.
            if(requireArguments().getSerializable("commandData")!=null){
                mPresenter.commandData = requireArguments().getSerializable("commandData") as CommandOrderObjData
            }
        }
    }

    companion object{
        /**
         * type is 1 for sell and any other value for buy, matching the checks on
         * mPresenter.tradeType throughout.
         */
        fun newInstance(productName:String,type: Int,defaultLot:String,commandData:CommandOrderObjData?): MarketExecutionFragment {
            val fragment  =  MarketExecutionFragment()
            val bundle = Bundle()
            bundle.putInt("tradeType", type)
            bundle.putString("defaultLot", defaultLot)
            bundle.putSerializable("commandData", commandData)
            bundle.putString("productName",productName)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView() {
        super.initView()
        // Both prices start enabled only when command data exists and its value is not the string
        // "0".
        setTakeProfit(mPresenter?.commandData!=null&&mPresenter?.commandData?.takeProfit!="0")
        setStopLoss(mPresenter?.commandData!=null&&mPresenter?.commandData?.stopLoss!="0")
        // The checkbox is set before its listener is attached on the next line, so this
        // programmatic change does not call setTakeProfit a second time.
        cbNewOrderTake.isChecked = mPresenter?.commandData!=null&&mPresenter?.commandData?.takeProfit!="0"
        cbNewOrderTake.setOnCheckedChangeListener { buttonView, isChecked -> setTakeProfit(isChecked) }
        cbNewOrderStop.setOnCheckedChangeListener{ _, isChecked -> setStopLoss(isChecked) }
        // This passes the stored tradeType, so showBtnSlectState sees no type change and keeps
        // commandData.
        showBtnSlectState(mPresenter.tradeType)


        initTakeProfit()
    }

    override fun initListener() {
        super.initListener()
        // Limits lot input to at most three integer digits and two decimals, each pass trimming
        // one character.
        volumeWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                val txt = edt.toString()
                if (txt.contains(".")) {
                    val idx = txt.indexOf(".")
                    if (idx > 0) {
                        if (txt.length - idx - 1 > 2) {
                            // The trailing character is trimmed first. The delete has already run
                            // this watcher again on the shorter text, so this pass stops here.
                            edt.delete(idx + 3, idx + 4)
                            return
                        }
                        // An integer part longer than three loses its last digit before the dot:
                        // "1234.5" has idx 4, so index 3 is deleted, giving "123.5".
                        if (idx > 3) {
                            edt.delete(idx - 1, idx)
                        }
                    }
                } else {
                    // Without a dot, only three characters are kept: "1234" becomes "123".
                    if (txt.length > 3) {
                        edt.delete(txt.length - 1, txt.length)
                    }
                }
            }
        }
        tvOrderVolumeValue.addTextChangedListener(volumeWatcher)
        // Limits the take-profit price to `digits` decimals and six integer digits. With digits 2,
        // "1.234" has three decimals, so the character at idx + 3 is removed, giving "1.23".
        takeProfitWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                val txt = edt.toString()
                if (txt.contains(".")) {
                    val idx = txt.indexOf(".")
                    if (txt.length - idx - 1 > digits ) {
                        edt.delete(idx + digits + 1, idx + digits + 2)
                    }
                    // The second check reuses idx from before any deletion; a deletion after the
                    // dot does not move the dot, so idx still holds.
                    if (idx > 6) {
                        edt.delete(idx - 1, idx)
                    }
                } else {
                    if (txt.length > 6) {
                        edt.delete(txt.length - 1, txt.length)
                    }
                }

                // Typing a value turns the box on. The checked listener then calls
                // setTakeProfit(true), which writes back the same non-empty text; the box is
                // checked by then, so this does not repeat.
                if (!cbNewOrderTake.isChecked && txt.isNotEmpty()) {
                    cbNewOrderTake.isChecked = true
                }
            }
        }
        etTakeProfitValue.addTextChangedListener(takeProfitWatcher)
        // Same rules as the take-profit watcher, applied to the stop-loss field and its checkbox.
        stopLossWatcher = object : CustomTextWatcher() {
            override fun afterTextChanged(edt: Editable) {
                val txt = edt.toString()
                if (txt.contains(".")) {
                    val idx = txt.indexOf(".")
                    if (txt.length - idx - 1 > digits) {
                        edt.delete(idx + digits + 1, idx + digits + 2)
                    }
                    if (idx > 6) {
                        edt.delete(idx - 1, idx)
                    }
                } else {
                    if (txt.length > 6) {
                        edt.delete(txt.length - 1, txt.length)
                    }
                }

                if (!cbNewOrderStop.isChecked && txt.isNotEmpty()) {
                    cbNewOrderStop.isChecked = true
                }
            }
        }
        etStopLossValue.addTextChangedListener(stopLossWatcher)
        // Each control below routes to onClick, which dispatches on view id.
        this.clSell.setOnClickListener(this)
        this.clBuy.setOnClickListener(this)
        this.ivHandCountUp.setOnClickListener(this)
        this.ivHandCountDown.setOnClickListener(this)
        this.ivTakeProfitCountUp.setOnClickListener(this)
        this.ivTakeProfitCountDown.setOnClickListener(this)
        this.ivStopLossCountUp.setOnClickListener(this)
        this.ivStopLossCountDown.setOnClickListener(this)
        this.llTakeProfitStart.setOnClickListener(this)
        this.llTakeProfitCenter.setOnClickListener(this)
        this.llTakeProfitEnd.setOnClickListener(this)
        this.llStopLossStart.setOnClickListener(this)
        this.llStopLossCenter.setOnClickListener(this)
        this.llStopLossEnd.setOnClickListener(this)
        this.tvCountStart.setOnClickListener(this)
        this.tvCountCenter.setOnClickListener(this)
        this.tvCountEnd.setOnClickListener(this)
        this.btnComfirm.setOnClickListener(this)
    }


    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Sends the raw texts of the three fields; this class does no range checking before
            // the presenter gets them.
            R.id.btnComfirm ->{
                mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString())
            }
            2131364284 -> {
                mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString())
            }
            // Buy is type 0 and sell is type 1, as in newInstance.
            R.id.clBuy -> {
                showBtnSlectState(0)
            }
            R.id.clSell -> {
                showBtnSlectState(1)
            }
            // Returns without change once the current lot already reaches maxVolume; otherwise it
            // adds one stepVolume and writes the sum with two decimals, e.g. 0.10 + 0.01 = 0.11.
            R.id.ivHandCountUp -> {
                val current = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val result = stepVolume + current
                if (current >= maxVolume)
                    return
                tvOrderVolumeValue.setText(DataUtil.format(result, 2, true))
            }
            R.id.tvCountStart -> {
                volumeChange(0)
            }
            R.id.tvCountCenter -> {
                volumeChange(1)
            }
            R.id.tvCountEnd -> {
                volumeChange(2)
            }
            // Mirror of the up button: no change once the current lot is at or below minVolume,
            // otherwise one stepVolume is subtracted.
            R.id.ivHandCountDown -> {
                val current = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
                val result = current - stepVolume
                if (current <= minVolume)
                    return
                tvOrderVolumeValue.setText(DataUtil.format(result, 2, true))
            }
            // Checking the box first makes setTakeProfit fill an empty field from the range label,
            // so the one-point increment applies to the suggested price. With digits 3, 1.234
            // becomes 1.235.
            R.id.ivTakeProfitCountUp -> {
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val result = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString()) + minProfit
                etTakeProfitValue.setText(DataUtil.format(result, digits, true))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            // A zero, empty or unparsable value, read as 0 or below, is left unchanged rather than
            // stepped down.
            R.id.ivTakeProfitCountDown -> {
                if (!cbNewOrderTake.isChecked) {
                    cbNewOrderTake.isChecked = true
                }
                val current = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
                if (current <= 0)
                    return
                val result = current - minProfit
                etTakeProfitValue.setText(DataUtil.format(result, digits, true))
                etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
            }
            // Quick buttons move the take-profit by 10, 100 or 500 points; takeProfitChange picks
            // the direction from tradeType.
            R.id.llTakeProfitStart -> {
                takeProfitChange(0,10)
            }
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0,100)
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0,500)
            }
            // Same checkbox-then-step order as the take-profit buttons, applied to the stop-loss
            // field.
            R.id.ivStopLossCountUp -> {
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }
                val result = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString()) + minProfit
                etStopLossValue.setText(DataUtil.format(result, digits, true))
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            R.id.ivStopLossCountDown -> {
                if (!cbNewOrderStop.isChecked) {
                    cbNewOrderStop.isChecked = true
                }
                val current = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
                if (current <= 0)
                    return
                val result = current - minProfit
                etStopLossValue.setText(DataUtil.format(result, digits, true))
                etStopLossValue.setSelection(etStopLossValue.text.toString().length)
            }
            // selectType 1 sends these quick buttons to the stop-loss branch of takeProfitChange.
            R.id.llStopLossStart -> {
                takeProfitChange(1,10)
            }
            R.id.llStopLossCenter ->{
                takeProfitChange(1,100)
            }
            R.id.llStopLossEnd ->{
                takeProfitChange(1,500)
            }
        }
    }

    /**
     * 改变产品
     */
    fun changeProduct(productName:String){
        // setShareData may replace this name with the matched symbol, e.g. a partial name becomes
        // the full symbol found in the list.
        mPresenter.productName = productName
        setShareData()
    }


    override fun slideReset() {

    }
    /**
     * The tick callback is registered only while visible, so hidden fragments get no price
     * refreshes. Registration happens after the first setShareData, so the first tick already has
     * limits and digits.
     */
    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if(isVisibleToUser){
            if (isFirst) {
                setShareData()
                isFirst = false
            }
            SDKIntervalUtils.getInstance().addCallBack(this)
        }else{
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
    }

    /**
     * Detaches the watchers that initListener attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (volumeWatcher != null) {
            tvOrderVolumeValue.removeTextChangedListener(volumeWatcher)
        }
        if (takeProfitWatcher != null) {
            etTakeProfitValue.removeTextChangedListener(takeProfitWatcher)
        }
        if (stopLossWatcher != null) {
            etStopLossValue.removeTextChangedListener(stopLossWatcher)
        }
    }




    /**
     * 设置产品数据
     */
    fun setShareData() {
        // Resolves the symbol in three passes over symbols with enable == 2, each taking the first
        // match in list order. The passes are an exact name, a symbol that contains the name
        // ("EURUSD" finds "EURUSD.x"), and a name that contains the symbol ("EURUSD.pro" finds
        // "EURUSD").
        var data: ShareSymbolData? = null
        for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
            if (entry.symbol == mPresenter.productName && entry.enable == 2) {
                data = entry
                break
            }
        }
        if (data == null) {
            for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
                if (entry.symbol.contains(mPresenter.productName?:"") && entry.enable == 2) {
                    data = entry
                    break
                }
            }
            if (data == null) {
                for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
                    if (mPresenter.productName!!.contains(entry.symbol) && entry.enable == 2) {
                        data = entry
                        break
                    }
                }
            }
        }
        // With no match, nothing below runs and earlier limits and prices stay as they were.
        val it = data?:return
        mPresenter.data = it
        // Storing the resolved symbol lets the exact-match pass in onCallback hit on later ticks.
        mPresenter.productName = it.symbol
        (ac as NewOrderActivity).onGetRealProductName(it.symbol)
        minVolume = StringToNumberUtil.StringToDouble(it.minvolume)
        maxVolume = StringToNumberUtil.StringToDouble(it.maxvolume)
        stepVolume = StringToNumberUtil.StringToDouble(it.stepvolume)
        tvOrderVolumeRange.text = "$minVolume - $maxVolume"//最大最小手数
        digits = it.digits
        // initVolume must follow the three limit assignments because it reads minVolume and
        // stepVolume.
        initVolume()
        // 打钩时自动填充止盈止损
        val str = StringToNumberUtil.StringToDouble(it.stopslevel)
        // stopslevel is a count of points, turned into a price distance: "30" with digits 5 gives
        // 30 / 100000 = 0.0003.
        val stopsLevel = str / 10.0.pow(digits.toDouble()).toFloat()        //止盈止损范围
        minProfit = 1 / 10.0.pow(digits.toDouble())        //每次操作改变止盈止损的步进

        val commandOrderObjData = mPresenter.commandData
        // Sell prices are measured from ask: take-profit below it and stop-loss above it.
        if (mPresenter.tradeType == 1) {    //卖出

            // Only a non-zero command takeProfit selects this branch; it then fills both fields
            // with offsets in points. With ask 1.10000, digits 5, takeProfit "200" and stopLoss
            // "100", the fields become 1.09800 and 1.10100.
            if(StringToNumberUtil.StringToDouble(commandOrderObjData?.takeProfit)!=0.0){
                val takeProfit = it.ask - StringToNumberUtil.StringToDouble(commandOrderObjData?.takeProfit) / 10.0.pow(digits.toDouble())
                val stopLoss = it.ask + StringToNumberUtil.StringToDouble(commandOrderObjData?.stopLoss) / 10.0.pow(digits.toDouble())

                tvTakeProfitRange.text = "<=" + DataUtil.format(takeProfit, digits, true)
                etTakeProfitValue.setText(DataUtil.format(takeProfit, digits, true))

                tvStopLossRange.text = ">=" + DataUtil.format(stopLoss, digits, true)
                etStopLossValue.setText(DataUtil.format(stopLoss, digits, true))
            }else{
                val takeProfit = DataUtil.format(it.ask - stopsLevel, digits, true)
                tvTakeProfitRange.text = "<=$takeProfit"

                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked) takeProfit else null)

                val stopLoss = DataUtil.format(it.ask + stopsLevel, digits, true)
                tvStopLossRange.text = ">=$stopLoss"
                etStopLossValue.setText(if (cbNewOrderStop.isChecked) stopLoss else null)
            }

        } else {   //买入
            // Buy mirrors sell from bid. With bid 1.20000, digits 5 and offsets 200 and 100, the
            // fields become 1.20200 and 1.19900.
            if(StringToNumberUtil.StringToDouble(commandOrderObjData?.takeProfit)!=0.0){
                val takeProfit =it.bid+ StringToNumberUtil.StringToDouble(commandOrderObjData?.takeProfit) / 10.0.pow(digits.toDouble())

                val stopLoss = it.bid- StringToNumberUtil.StringToDouble(commandOrderObjData?.stopLoss) / 10.0.pow(digits.toDouble())

                tvTakeProfitRange.text = ">=" + DataUtil.format(takeProfit, digits, true)
                etTakeProfitValue.setText(DataUtil.format(takeProfit, digits, true))

                tvStopLossRange.text = "<=" + DataUtil.format(stopLoss, digits, true)
                etStopLossValue.setText(DataUtil.format(stopLoss, digits, true))
            }else{
                val takeProfit = DataUtil.format(it.bid + stopsLevel, digits, true)
                tvTakeProfitRange.text = ">=$takeProfit"

                etTakeProfitValue.setText(if (cbNewOrderTake.isChecked) takeProfit else null)
                val stopLoss = DataUtil.format(it.bid - stopsLevel, digits, true)
                tvStopLossRange.text = "<=$stopLoss"
                etStopLossValue.setText(if (cbNewOrderStop.isChecked) stopLoss else null)
            }
        }
    }


    fun updateAskAndBid(tradeType: Int) {
        // The type is stored before showBtnSlectState, which then sees no change, so commandData
        // survives this call.
        mPresenter.tradeType = tradeType
        showBtnSlectState(mPresenter.tradeType)
    }

    /**
     * Runs on each interval tick while visible and repeats the setShareData lookup without
     * changing productName. It refreshes the quote, margin figures, range labels and estimates,
     * but never the price fields themselves.
     */
    override fun onCallback() {
        var data: ShareSymbolData? = null
        for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
            if (entry.symbol == mPresenter.productName && entry.enable == 2) {
                data = entry
                break
            }
        }
        if (data == null) {
            for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
                if (entry.symbol.contains(mPresenter.productName?:"") && entry.enable == 2) {
                    data = entry
                    break
                }
            }
            if (data == null) {
                for (entry: ShareSymbolData in TradeDataUtils.getInstance().symbolList) {
                    if (mPresenter.productName?.contains(entry.symbol) == true && entry.enable == 2) {
                        data = entry
                        break
                    }
                }
            }
        }
        val it:ShareSymbolData = data?:return
        // The fresh quote is stored before showPrice, which reads it from mPresenter.data.
        mPresenter.data = it
        showPrice()
        val askBid : String
        // Sell orders pass "bid" and buy orders pass "ask" to the margin and floating-profit
        // helpers.
        if (mPresenter.tradeType == 1) {
            askBid ="bid"//买卖方向
        } else {
            askBid ="ask"//买卖方向
        }

        var tvOrderVolumeValueTemp: String = tvOrderVolumeValue.text.toString()
        // An empty lot field is treated as 0.01 for these estimates only; the field itself is not
        // changed.
        if (TextUtils.isEmpty(tvOrderVolumeValueTemp)) {
            tvOrderVolumeValueTemp = "0.01"
        }
        val requiredMargin = OrderParamUtil.getReferenceMargin(mPresenter.data, tvOrderVolumeValueTemp, askBid)//保证金

        tvRequiredMarginDesc.text = "${resources.getString(R.string.required_margin)} (${DbManager.getInstance().userInfo.currencyType})"
        tvRequiredMarginValue.text =
            DataUtil.format(requiredMargin.toDouble(), if (DbManager.getInstance().userInfo.currencyType == getString(R.string.jpy)) 0 else 2, false)
        val floatingPL = OrderParamUtil.getFloatingPL(it.symbol, tvOrderVolumeValueTemp, askBid)//浮动盈亏

        val equity = MathUtils.add(TradeDataUtils.getInstance().shareAccountBean().equity.toString(), floatingPL)//账户净值
        val margin =  MathUtils.add(TradeDataUtils.getInstance().shareAccountBean().margin.toString(), requiredMargin)//保证金

        // Margin level = (equity + floating P/L) × 100 / (account margin + required margin).
        // Equity 1000, P/L -10, margin 200 and required 50 give 990 × 100 / 250 = 396.00%.
        tvMarginLevelValue.text = MathUtils.div(MathUtils.mul(equity,"100"),margin,2)+"%"
        // The leverage is truncated to an integer for display, e.g. 100.0 shows as "1:100".
        tvLeverageValue.text ="1:" + it.leverage.toInt()
        val str = StringToNumberUtil.StringToDouble(it.stopslevel)
        // Same stops-level bounds as in setShareData, recomputed from the newest bid and ask so
        // the labels follow the market.
        val stopsLevel = str / 10.0.pow(it.digits.toDouble()).toFloat()        //止盈止损范围
        if (mPresenter.tradeType == 1) {    //卖出
            val takeProfit = it.ask - stopsLevel
            tvTakeProfitRange.text = "<=" + DataUtil.format(takeProfit, it.digits, true)
            val stopLoss = it.ask + stopsLevel
            tvStopLossRange.text = ">=" + DataUtil.format(stopLoss, it.digits, true)
        } else {   //买入
            val takeProfit = it.bid + stopsLevel
            tvTakeProfitRange.text = ">=" + DataUtil.format(takeProfit, it.digits, true)
            val stopLoss = it.bid - stopsLevel
            tvStopLossRange.text = "<=" + DataUtil.format(stopLoss, it.digits, true)
        }
        // An estimate appears only while the box is checked. The direction argument is -1 for buy
        // and 1 for sell, and the reference price is bid for sell and ask for buy. Otherwise a
        // dash placeholder is shown.
        tvTakeProfit.text  = if (cbNewOrderTake.isChecked) getString(R.string.estimation) + ": " + ProfitUtils.getPreProfit(
            it.symbol,
            tvOrderVolumeValueTemp,
            if (mPresenter.tradeType == 0) -1 else 1,
            etTakeProfitValue.text.toString(),
            (if (mPresenter.tradeType == 1) it.bid else it.ask).toString()
        ) + " " + DbManager.getInstance().userInfo.currencyType else getString(R.string.estimation) + "： - - - -"

        tvStopProfit.text = if (cbNewOrderStop.isChecked) getString(R.string.estimation) + ": " + ProfitUtils.getPreProfit(
            it.symbol,
            tvOrderVolumeValueTemp,
            if (mPresenter.tradeType != 0) 1 else -1,
            etStopLossValue.text.toString(),
            (if (mPresenter.tradeType == 1) it.bid else it.ask).toString()
        ) + " " + DbManager.getInstance().userInfo.currencyType else getString(R.string.estimation) + "： - - - -"

    }

    /**
     * 显示卖出和买入按钮选择状态
     */
    fun showBtnSlectState(type: Int) {
        // 切换下单类型，需要重置止盈/止损部分内容
        if (mPresenter.tradeType!= type) {
            // Without commandData, the next setShareData uses stops-level defaults instead of
            // command offsets.
            mPresenter.commandData = null
        }
        mPresenter.tradeType = type
        if (type == 1) {//卖出
            ivBuySelect.visibility = View.GONE
            ivSellSelect.visibility = View.VISIBLE
        } else {
            ivBuySelect.visibility = View.VISIBLE
            ivSellSelect.visibility = View.GONE
        }
        // Only the quick-button labels change here; the range labels follow on the next onCallback
        // tick.
        initTakeProfit()
    }

    //市值买入卖出
    fun submitOrder() {
        // Same submission as the confirm button, for callers outside this fragment.
        mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString())
    }

    /**
     * Shows no dialog; it logs a trade_success event to Firebase, Appsflyer, the activity logger
     * and Adjust. The symbol comes from mPresenter.data and the volume from the lot field as they
     * are now. An mt4State of "2" is reported as live, anything else as demo.
     */
    override fun showDealSuccessDialog(symbol:String,volume:String,type:String,orderNum:String,orderorPending:String) {
        val bundle = Bundle()
        val symbolData = mPresenter.data
        bundle.putString("instrument_name", symbolData?.symbol?:"")
        bundle.putString("account_type", if (DbManager.getInstance().userInfo.mt4State == "2") "live" else "demo")
        bundle.putString("Volume", tvOrderVolumeValue.text.toString())
        bundle.putString("trade_type", "Order")
        (activity as BaseActivity).mFirebaseAnalytics.logEvent("trade_success", bundle)
        AppsflyerEventUtil.getInstance().logEvent("trade_success", bundle)
        (activity as BaseActivity).logger.logEvent("trade_success", bundle)
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")//创建实例，将事件标记传递给它
        adjustEvent.addCallbackParameter("instrument_name", symbolData?.symbol?:"")
        adjustEvent.addCallbackParameter("account_type", if (DbManager.getInstance().userInfo.mt4State == "2") "live" else "demo")
        adjustEvent.addCallbackParameter("Volume", tvOrderVolumeValue.text.toString())
        Adjust.trackEvent(adjustEvent)//跟踪活动
    }

    /**
     * When checked, an existing value is kept; a blank field takes the range label without its
     * prefix, so ">=1.10030" becomes "1.10030". When unchecked, the field is cleared. The cursor
     * then moves to the end of the text.
     */
    override fun setTakeProfit(isChecked: Boolean) {
        etTakeProfitValue.setText(if (isChecked) (if (TextUtils.isEmpty(etTakeProfitValue.text.toString().trim())) tvTakeProfitRange.text.toString()
            .replace(">=", "").replace("<=", "") else etTakeProfitValue.text.toString()) else null)
        etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
        ivTakeProfitCountDown.setImageResource(R.mipmap.subtract_line)
        ivTakeProfitCountUp.setImageResource(R.mipmap.add_line)

    }

    /**
     * Same fill-or-clear rule as setTakeProfit, using the stop-loss field and its range label.
     */
    override fun setStopLoss(isChecked: Boolean) {
        etStopLossValue.setText(if (isChecked) (if (TextUtils.isEmpty(etStopLossValue.text.toString().trim()))  tvStopLossRange.text.toString()
            .replace(">=", "").replace("<=", "") else etStopLossValue.text.toString()) else null)
        etStopLossValue.setSelection(etStopLossValue.text.toString().length)
        ivStopLossCountDown.setImageResource(R.mipmap.subtract_line)
        ivStopLossCountUp.setImageResource(R.mipmap.add_line)
    }

    /**
     * 设置止盈
     * @param selectType: 0表示设置止盈值，1表示设置止损值
     * @param changeCount: 需要加减的步进数
     *
     */
    override fun takeProfitChange(selectType: Int,changeCount:Int) {
        // The box is checked first so an empty field is filled from the range label before
        // stepping. The take-profit rises for buy and falls for sell: with digits 2, a buy at
        // 1950.00 plus 100 points becomes 1951.00.
        if (selectType == 0) {
            if (!cbNewOrderTake.isChecked) {
                cbNewOrderTake.isChecked = true
            }
            val current = StringToNumberUtil.StringToDouble(etTakeProfitValue.text.toString())
            var result = 0.0
            if (mPresenter.tradeType == 0) {
                // 买入
                result = current + minProfit * changeCount
            } else {
                // 卖出
                result = current - minProfit * changeCount
            }
            // Results of one million or more are dropped, matching the six-integer-digit limit of
            // the watchers.
            if (result >= 1000000) return
            etTakeProfitValue.setText(DataUtil.format(result, digits, true))
            etTakeProfitValue.setSelection(etTakeProfitValue.text.toString().length)
        } else {
            if (!cbNewOrderStop.isChecked) {
                cbNewOrderStop.isChecked = true
            }
            // The stop-loss moves the opposite way to the take-profit: down for buy and up for
            // sell.
            val current = StringToNumberUtil.StringToDouble(etStopLossValue.text.toString())
            var result = 0.0
            if (mPresenter.tradeType == 0) {
                // 买入
                result = current - minProfit *changeCount
            } else {
                // 卖出
                result = current + minProfit *changeCount
            }
            if (result >= 1000000) return
            etStopLossValue.setText(DataUtil.format(result, digits, true))
            etStopLossValue.setSelection(etStopLossValue.text.toString().length)
        }
    }

    /**
     * Only the quick-button labels change here; the arithmetic that matches these signs is in
     * takeProfitChange.
     */
    override fun initTakeProfit() {
        if (mPresenter.tradeType == 0) {
            tvTakeProfitStart.text = "+10"
            tvTakeProfitCenter.text = "+100"
            tvTakeProfitEnd.text = "+500"
            tvStopLossStart.text = "-10"
            tvStopLossCenter.text = "-100"
            tvStopLossEnd.text = "-500"
        } else {
            tvTakeProfitStart.text = "-10"
            tvTakeProfitCenter.text = "-100"
            tvTakeProfitEnd.text = "-500"
            tvStopLossStart.text = "+10"
            tvStopLossCenter.text = "+100"
            tvStopLossEnd.text = "+500"
        }
    }

    override fun showPrice() {
        // Before any symbol is resolved there is no quote, and nothing is drawn.
        val it:ShareSymbolData = mPresenter.data?:return
        // 卖出价格
        OrderPriceTopUtils.editextTop(tvOrderSellRate, DataUtil.format(it.bid.toString(), it.digits, false))
        // 买入价格
        OrderPriceTopUtils.editextTop(tvOrderBuyRate, DataUtil.format(it.ask.toString(), it.digits, false))
        // The confirm button reads Sell for type 1 and Buy otherwise, refreshed on every tick.
        btnComfirm.text = resources.getString(if (mPresenter.tradeType ==1 ) R.string.sell else R.string.buy)
        if (mPresenter.tradeType == 1) {
            it.bidType
        }
        if (mPresenter.tradeType == 0) {
            it.askType
        }
    }

    /**
     * Starts from defaultLot if given, else minVolume, and rounds up to a multiple of stepVolume
     * when not exact. minVolume 0.015 with step 0.01 gives 1 × 0.01 + 0.01 = 0.02; defaultLot
     * "0.25" with step 0.1 gives 2 × 0.1 + 0.1 = 0.3.
     */
    override fun initVolume() {
        var volume: Double
        if(TextUtils.isEmpty(mPresenter.defaultLot)){
            if (MathUtils.isDivideExactly(minVolume, stepVolume)) {
                volume = minVolume
            } else {
                volume = ((minVolume / stepVolume).toDouble()).toInt() * stepVolume + stepVolume
            }
        }else{
            if (MathUtils.isDivideExactly(StringToNumberUtil.StringToDouble(mPresenter.defaultLot), stepVolume)) {
                volume = StringToNumberUtil.StringToDouble(mPresenter.defaultLot)
            } else {
                volume = ((StringToNumberUtil.StringToDouble(mPresenter.defaultLot) / stepVolume).toDouble()).toInt() * stepVolume + stepVolume
            }
        }
        tvOrderVolumeValue.setText(DataUtil.format(volume,2,false))
        // Exact Double matches on 0.01 and 0.1 pick the labels; every other step falls to the last
        // set. These labels match the increments in volumeChange.
        when(stepVolume){
            0.01 ->{
                tvCountStart.text = "+0.05"
                tvCountCenter.text = "+0.50"
                tvCountEnd.text = "+5.00"
            }
            0.1->{
                tvCountStart.text = "+0.50"
                tvCountCenter.text = "+1.00"
                tvCountEnd.text = "+5.00"
            }
            else ->{
                tvCountStart.text = "+5.00"
                tvCountCenter.text = "+10.00"
                tvCountEnd.text = "+20.00"
            }
        }
    }

    /**
     * Adds the amount shown on the pressed quick button, then clamps to maxVolume. With step 0.01,
     * 0.10 plus 5.0 gives 5.10, which becomes 5.00 when maxVolume is 5. Totals of 1000 or more are
     * dropped.
     */
    override fun volumeChange(selectType: Int) {
        var result = StringToNumberUtil.StringToDouble(tvOrderVolumeValue.text.toString())
        when (stepVolume) {
            0.01 -> {
                if (selectType == 0) result += 0.05
                if (selectType == 1) result += 0.5
                if (selectType == 2) result += 5.0
            }
            0.1 -> {
                if (selectType == 0) result += 0.5
                if (selectType == 1) result += 1.0
                if (selectType == 2) result += 5.0
            }
            else -> {
                if (selectType == 0) result += 5.0
                if (selectType == 1) result += 10.0
                if (selectType == 2) result += 20.0
            }
        }
        if (result > maxVolume) result = maxVolume
        if (result >= 1000) return
        tvOrderVolumeValue.setText(DataUtil.format(result, 2, false))
    }

    override fun showFundLackDialog() {
        // An mt4State of "2" picks the deposit wording; every other state gets the plain
        // insufficient-funds text and an okay button.
        val state = DbManager.getInstance().userInfo.mt4State
        val dialog = ErrorDialog(ac).setOkay(resources.getString(if ("2" == state) R.string.deposit else R.string.okay))
            .setLater(resources.getString(R.string.txt_later))
            .setTitle(resources.getString(if ("2" == state) R.string.insufficient_funds else R.string.insufficient_fund))
            .setMsg((resources.getString(if ("2" == state) R.string.insufficient_funds_insufficient else R.string.dont_have_enough_funds)))
            .singleButton(singleButton)
            .setButtonListener{
            }
        dialog.show()
    }

    override fun showCheckDelayDialog(
        errorInfo: String?
    ) {
        // The title is the error text from the presenter, or empty when it is null.
        val dialog = BaseDialog(ac).setTitle(errorInfo?:"")
            .setMsg(
                resources.getString(R.string.price_misquote_by_incurred)
            )
            .setButtonListener(object : BaseDialog.CancelButtonListener() {
                override fun onConfirmButtonListener() {
                    // Confirming resubmits the current field values with an extra 0 argument to
                    // createOrder.
                    mPresenter.createOrder(tvOrderVolumeValue.text.toString(),etTakeProfitValue.text.toString(),etStopLossValue.text.toString(),0)
                }

                override fun onCancelButtonListener() {
                    // Cancelling drops and reopens the socket connection through WsManager.
                    WsManager.getInstance().disconnect()
                    WsManager.getInstance().reconnect()
                }
            })
        dialog.show()
    }

    override fun showGuiDangDialog() {
        // A single button opens the customer-service chat through CustomServiceKt.toChatting.
        val dialog = BaseDialog(ac).setMsg(resources.getString(R.string.This_account_has_service))
            .setConfirmStr(resources.getString(R.string.contact_customer_service)).showDeleteButton().singleButton(true)
            .setButtonListener {
                CustomServiceKt.toChatting(ac)
            }
        dialog.show()
    }

}
