/*
 * Lets the user edit the take-profit and stop-loss prices of an open order and sends them for
 * update. The order arrives through the intent and is kept on the presenter, and every other
 * method reads it from there. Live quotes come through onCallback, which sets the price precision,
 * the tick size, the allowed-price labels and the profit estimates. The step buttons and text
 * watchers edit the two price fields. submit checks the fields against the labels and hands the
 * text to the presenter. digits and minProfit stay 0, and the range labels stay unset, until the
 * first callback finds the order's symbol.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.ProfitUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.NewOrderSuccessDialog
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.trade.model.StSetStopLossTakeProfitModel
import cn.com.valbenia.trade.presenter.StSetTakeProfitStopLossPresenter

import java.io.Serializable

import kotlin.math.pow

import unnamed.StSetTakeProfitStopLossContract

/**
 * 设置止损止盈页面
 */
class StSetStopLossTakeProfitActivity : BaseFrameActivity<StSetTakeProfitStopLossPresenter, StSetStopLossTakeProfitModel>(), StSetTakeProfitStopLossContract.View, SDKIntervalCallback {

    // 投机止损 行情范围
    private var stopRange = 0f
    // 投机止盈 行情范围
    private var targetProfitRange = 0f

    /**
     * Stays 0 until the first onCallback copies the symbol's digits. The text watchers use it to
     * cap decimal places, and the step buttons use it to format their results.
     */
    var digits = 0            //交易对小数位数
    /**
     * One price tick, computed once in onCallback as 1 / 10^digits. While it is still 0, the +/-
     * and quick-step buttons rewrite the field without changing its value.
     */
    var minProfit = 0.0
    /**
     * Both watchers are kept in fields so onDestroy can detach the same instances it attached.
     */
    var takeProfitWatcher: TextWatcher? = null//止盈
    var stopLossWatcher: TextWatcher? = null//止损
    /**
     * Set on the first successful onCallback so the fields are refilled from the order only once,
     * not on every quote.
     */
    var isInit = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_stoploss_takeprofit)

    }

    /**
     * Reads the order stored under "orderData" and puts it on the presenter, which is where every
     * later step looks for it. If the extra is missing, finish() is requested.
     */
    override fun initParam() {
        super.initParam()
        var orderBean: Serializable? = intent?.extras?.getSerializable("orderData")
        if (orderBean == null) {
            finish()
        }
        mPresenter.orderBean = orderBean as ShareOrderBean?
    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.stop_loss_and_take_profit)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivStopLossCountDown).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)

        var orderBean = mPresenter.orderBean
        findViewById<TextView>(R.id.tvGoProduct).text = orderBean?.product
        findViewById<TextView>(R.id.tvOrderValue).text = orderBean?.orderIdDisplay.toString()
        findViewById<TextView>(R.id.tvOrderVolumeValue).text = orderBean?.volume ?: "0.00"

        // A stored take profit counts as set only when it parses to a value above zero. In that
        // case the box is pre-checked and the field is filled with the order's value.
        var isTakeProfit: Boolean = StringToNumberUtil.StringToDouble(orderBean?.takeProfit) > 0
        findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = isTakeProfit
        if (isTakeProfit) {
            findViewById<EditText>(R.id.etTakeProfitValue).setText(orderBean?.takeProfit)
        }
        //止盈监听
        setTakeProfit(isTakeProfit)
        // The listener is attached after the initial checked state and the direct setTakeProfit
        // call, so setting the state above does not fire it. Later toggles all go through
        // setTakeProfit.
        findViewById<CheckBox>(R.id.cbNewOrderTake).setOnCheckedChangeListener { buttonView, isChecked ->
            setTakeProfit(isChecked)
        }

        var isStopLoss: Boolean = StringToNumberUtil.StringToDouble(orderBean?.stopLoss) > 0
        findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = isStopLoss
        if (isStopLoss) {
            findViewById<EditText>(R.id.etStopLossValue).setText(orderBean?.stopLoss)
        }
        //止损监听
        setStopLoss(isStopLoss)
        findViewById<CheckBox>(R.id.cbNewOrderStop).setOnCheckedChangeListener { buttonView, isChecked ->
            setStopLoss(isChecked)
        }

        // Subscribes this screen to the periodic onCallback that drives prices and limits. It is
        // removed again in onDestroy.
        SDKIntervalUtils.getInstance().addCallBack(this)


        // Wires the quick-step rows and labels their signs by order direction.
        initTakeProfit()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            // 止盈按钮总控制
            R.id.llTakeProfitStart -> {
                // The quick-step rows move the price by 10, 100 or 500 ticks through
                // takeProfitChange. Type 0 is take profit and type 1 is stop loss.
                takeProfitChange(0, 10)
            }
            R.id.llTakeProfitCenter -> {
                takeProfitChange(0, 100)
            }
            R.id.llTakeProfitEnd -> {
                takeProfitChange(0, 500)
            }
            R.id.ivTakeProfitCountDown -> {
                // Checking the box here fires the checkbox listener, and setTakeProfit(true) fills
                // an empty field with the current limit. The decrement then starts from that limit
                // instead of from nothing.
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                var takeProfitString =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString())
                // An empty or non-positive field is left unchanged. Otherwise one tick is removed:
                // with digits 2, "1.25" becomes "1.24".
                if (takeProfitString <= 0) {
                    return
                }
                takeProfitString -= minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    DataUtil.format(takeProfitString, digits, false))
                // Moves the cursor to the end of the rewritten text so further typing appends.
                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }
            R.id.ivTakeProfitCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                }
                // Unlike the decrement, there is no positive check. An empty field parses as 0
                // here, and that value plus one tick is written back.
                var takeProfitString =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString()) + minProfit
                findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    DataUtil.format(takeProfitString, digits, false))

                findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
            }


            // 止损 总控制
            R.id.llStopLossStart -> {
                // These call the same quick-step path as take profit, with type 1 for stop loss.
                takeProfitChange(1, 10)
            }
            R.id.llStopLossCenter -> {
                takeProfitChange(1, 100)
            }
            R.id.llStopLossEnd -> {
                takeProfitChange(1, 500)
            }
            R.id.ivStopLossCountDown -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                var stopLossString =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString())
                // Same rule as for take profit: a value of zero or less is not stepped down.
                if (stopLossString <= 0) {
                    return
                }
                stopLossString -= minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(DataUtil.format(stopLossString, digits, false))

                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            R.id.ivStopLossCountUp -> {
                if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                    findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                }
                // Adds one tick to the current stop loss, formatted to digits decimals.
                var stopLossString =
                    StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString()) + minProfit
                findViewById<EditText>(R.id.etStopLossValue).setText(
                    DataUtil.format(stopLossString, digits, false))
                findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
            }
            R.id.tvNext -> {
                submit()
            }
        }
    }

    /**
     * Checks each non-empty field against the limit shown in its range label, and stops at the
     * first invalid one with a toast. Then it passes both raw texts to the presenter for the
     * position update.
     */
    private fun submit(){
        // substring(2) strips the two-character "<=" or ">=" prefix that onCallback writes. The
        // labels therefore need to hold that form when Next is pressed.
        val stopLossRange: Double =
            findViewById<TextView>(R.id.tvStopLossRange).text.toString().substring(2).toDouble()
        val takeProfitRange: Double =
            findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().substring(2).toDouble()
        // An empty field is not validated and is sent as an empty string.
        if (findViewById<EditText>(R.id.etStopLossValue).text!!.isNotEmpty()) {
            val stopLoss = findViewById<EditText>(R.id.etStopLossValue).text.toString().toDoubleOrNull()
            val stopLossLabel = findViewById<TextView>(R.id.tvStopLossRange).text.toString()
            // The label prefix picks the bound. For example, with ">=1.0995" a stop loss of 1.0990
            // is rejected and 1.0995 passes. Text that does not parse as a number is also
            // rejected.
            if (stopLoss == null || (stopLossLabel.startsWith(">") && stopLoss < stopLossRange) ||
                (stopLossLabel.startsWith("<") && stopLoss > stopLossRange)
            ) {
                ToastUtils.showToast(getString(R.string.stop_losses_price_is_invalid))
                return
            }
        }

        if (findViewById<EditText>(R.id.etTakeProfitValue).text!!.isNotEmpty()) {
            val takeProfit = findViewById<EditText>(R.id.etTakeProfitValue).text.toString().toDoubleOrNull()
            val takeProfitLabel = findViewById<TextView>(R.id.tvTakeProfitRange).text.toString()
            if (takeProfit == null || (takeProfitLabel.startsWith(">") && takeProfit < takeProfitRange) ||
                (takeProfitLabel.startsWith("<") && takeProfit > takeProfitRange)
            ) {
                ToastUtils.showToast(getString(R.string.take_profit_price_is_invalid))
                return
            }
        }
        // The raw field text is sent. An unchecked box leaves its field empty, because
        // setTakeProfit and setStopLoss clear it with setText(null).
        mPresenter.tpParam = findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
        mPresenter.slParam = findViewById<EditText>(R.id.etStopLossValue).text.toString()
        mPresenter.stTradePositionUpdate()
    }

    override fun initListener() {
        super.initListener()
        // Keeps the take-profit text within at most digits decimals and six integer digits. Each
        // edit to the Editable re-enters afterTextChanged, so over-long input is trimmed one
        // character per pass.
        takeProfitWatcher =
            object : CustomTextWatcher() {
                override fun afterTextChanged(edt: Editable) {
                    var content = edt.toString()
                    if (content.contains(".")) {
                        val i = content.indexOf(".")
                        // Deletes the first character past the allowed decimals. With digits 2,
                        // "1.234" has the dot at 1 and a fraction of length 3, so delete(4, 5)
                        // leaves "1.23".
                        if (content.length - i - 1 > digits) {
                            edt.delete(i + 1 + digits, i + 2 + digits)
                        }
                        // A dot at an index above 6 means more than six integer digits, so the
                        // digit just before the dot is removed.
                        if (i > 6) {
                            edt.delete(i - 1, i)
                        }
                    } else {
                        // Without a dot, the last character is dropped once the text is longer
                        // than six characters.
                        if (content.length > 6) {
                            edt.delete(content.length - 1, content.length)
                        }
                    }

                    // Typing into the field checks its box. The checkbox listener then calls
                    // setTakeProfit(true), which keeps the existing non-empty text.
                    if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked
                        && content.isNotEmpty()
                    ) {
                        findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
                    }
                }
            }
        findViewById<EditText>(R.id.etTakeProfitValue).addTextChangedListener(takeProfitWatcher)

        // Applies the same decimal and integer-length limits, and the same auto-check behaviour,
        // to the stop-loss field.
        stopLossWatcher =
            object : CustomTextWatcher() {
                override fun afterTextChanged(edt: Editable) {
                    var content = edt.toString()
                    if (content.contains(".")) {
                        val i = content.indexOf(".")
                        if (content.length - i - 1 > digits) {
                            edt.delete(i + 1 + digits, i + 2 + digits)
                        }
                        if (i > 6) {
                            edt.delete(i - 1, i)
                        }
                    } else {
                        if (content.length > 6) {
                            edt.delete(content.length - 1, content.length)
                        }
                    }

                    if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked
                        && content.isNotEmpty()
                    ) {
                        findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
                    }
                }
            }
        findViewById<EditText>(R.id.etStopLossValue).addTextChangedListener(stopLossWatcher)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the quote callbacks so onCallback no longer touches this activity's views.
        SDKIntervalUtils.getInstance().removeCallBack(this)
        if (takeProfitWatcher != null) {
            findViewById<EditText>(R.id.etTakeProfitValue).removeTextChangedListener(takeProfitWatcher)
        }
        if (stopLossWatcher != null) {
            findViewById<EditText>(R.id.etStopLossValue).removeTextChangedListener(stopLossWatcher)
        }
    }

    override fun onCallback() {
        // Looks up the quote whose symbol matches the order's product. If none is found, nothing
        // on screen is updated for this tick.
        var symbolData: ShareSymbolData? = TradeDataUtils.getInstance().symbolList.firstOrNull { TextUtils.equals(it.symbol, mPresenter.orderBean?.product) }
        if (symbolData == null) {
            return
        }

        // Directions "0", "2" and "4" show the ask. "1", "3", "5" and any other value show the
        // bid.
        when (mPresenter.orderBean?.direction) {
            "0","2","4" -> {
                findViewById<TextView>(R.id.tvBuy).text = DataUtil.format(symbolData.ask.toString(),symbolData.digits, false)
            }
            "1","3","5" -> {
                findViewById<TextView>(R.id.tvBuy).text  = DataUtil.format(symbolData.bid.toString(),symbolData.digits, false)
            }
            else -> {
                findViewById<TextView>(R.id.tvBuy).text  = DataUtil.format(symbolData.bid.toString(),symbolData.digits, false)
            }
        }

        // bidType or askType equal to 1 colours the price green, and any other value colours it
        // red. The label reads sell for "1"/"3"/"5" and buy otherwise.
        if ("1" == mPresenter.orderBean?.direction ||
                "3" == mPresenter.orderBean?.direction ||
                "5" == mPresenter.orderBean?.direction) {
            if (symbolData!!.bidType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.sell)
            }
        } else {
            if (symbolData.askType == 1) {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
                findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.buy)
            } else {
                findViewById<TextView>(R.id.tvBuy).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
                findViewById<TextView>(R.id.ivBuy).text = context.getString(R.string.buy)
            }
        }
        // digits is known only from here on, so the fields are refilled from the order after it is
        // set. Any trimming the watchers apply then uses the symbol's precision. An unchecked box
        // gets an empty field.
        if (!isInit) {
            isInit = true
            digits = symbolData.digits
            findViewById<EditText>(R.id.etTakeProfitValue).setText(
                    if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) mPresenter.orderBean!!.takeProfit else null)
            findViewById<EditText>(R.id.etStopLossValue).setText(
                     if ( findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked ) mPresenter.orderBean!!.stopLoss else null)
        }

        //最小止损止盈距离
        var specStop: Double = StringToNumberUtil.StringToDouble(symbolData.stopslevel) / 10.0.pow(
            digits.toDouble()
        ).toFloat()

        // Directions "1"/"3"/"5" get the sell-side limits here, as in the price and profit code
        // above. Sell: take profit <= ask - specStop and stop loss >=
        // ask + specStop.
        if ("1" == mPresenter.orderBean?.direction ||
                "3" == mPresenter.orderBean?.direction ||
                "5" == mPresenter.orderBean?.direction){ //卖出
            // specStop is stopslevel / 10^digits: stopslevel "50" with digits 5 gives 0.0005. With
            // an ask of 1.10000, take profit is capped at "<=1.09950" and stop loss at
            // ">=1.10050".
            targetProfitRange = DataUtil.format(symbolData.ask - specStop, symbolData.digits, false).toFloat()
            findViewById<TextView>(R.id.tvTakeProfitRange).text = "<=" + DataUtil.format((symbolData.ask - specStop), symbolData.digits, false)
            stopRange = DataUtil.format((symbolData.ask + specStop), symbolData.digits, false).toFloat()
            findViewById<TextView>(R.id.tvStopLossRange).text = ">=" + DataUtil.format(
                    (symbolData.ask + specStop), symbolData.digits, false)
        } else { //买入
            // On the buy side the bid is the base. With a bid of 1.10000 and specStop 0.0005, take
            // profit must be ">=1.10050" and stop loss "<=1.09950".
            targetProfitRange = DataUtil.format(symbolData.bid + specStop, symbolData.digits, false).toFloat()
            findViewById<TextView>(R.id.tvTakeProfitRange).text = ">=" + DataUtil.format(
                    (symbolData.bid + specStop), symbolData.digits, false)
            stopRange = DataUtil.format(symbolData.bid - specStop, symbolData.digits, false).toFloat()
            findViewById<TextView>(R.id.tvStopLossRange).text = "<=" + DataUtil.format(
                    (symbolData.bid - specStop), symbolData.digits, false)
        }

        // Computed once, after digits is set above: digits 3 gives 0.001. It is not recomputed on
        // later quotes.
        if (minProfit == 0.0) {
            minProfit = 1 / 10.0.pow(digits.toDouble())
        }

        // While the box is checked, the estimate is recomputed on every quote from the symbol,
        // volume, typed price and open price. The direction is passed as 1 for "1"/"3"/"5" and -1
        // otherwise. An unchecked box shows a dashed placeholder.
        findViewById<TextView>(R.id.tvTakeProfit).text = if (findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) (getString(R.string.estimation) + ": " + ProfitUtils.getPreProfit(symbolData.symbol, mPresenter.orderBean?.volume ?: "0.00", if (mPresenter.orderBean?.direction == "1" || mPresenter.orderBean?.direction == "3" || mPresenter.orderBean?.direction == "5") 1 else -1, findViewById<EditText>(R.id.etTakeProfitValue).text.toString(), mPresenter.orderBean?.openPrice)) else (getString(R.string.estimation) + "： - - - -")

        // Same estimate for the stop-loss price, written to tvStopProfit.
        findViewById<TextView>(R.id.tvStopProfit).text = if (findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) (getString(R.string.estimation) + ": " + ProfitUtils.getPreProfit(symbolData.symbol, mPresenter.orderBean?.volume ?: "0.00", if (mPresenter.orderBean?.direction == "1" || mPresenter.orderBean?.direction == "3" || mPresenter.orderBean?.direction == "5") 1 else -1, findViewById<EditText>(R.id.etStopLossValue).text.toString(), mPresenter.orderBean?.openPrice)) else (getString(R.string.estimation) + "： - - - -")
    }

    /**
     * Checking the box keeps any typed value. If the field is empty, it fills it with the current
     * limit from tvTakeProfitRange with the "<="/">=" prefix removed, so the starting value sits
     * exactly on the allowed bound. Unchecking clears the field.
     */
    override fun setTakeProfit(isChecked: Boolean) {

        findViewById<EditText>(R.id.etTakeProfitValue).setText(if (isChecked) {
            if (findViewById<EditText>(R.id.etTakeProfitValue).text!!.toString().trim().isEmpty()) {
                findViewById<TextView>(R.id.tvTakeProfitRange).text.toString().replace(">=", "").replace("<=","")
            } else {
                findViewById<EditText>(R.id.etTakeProfitValue).text.toString()
            }
        } else null
        )
        // Moves the cursor to the end of the new text. An empty field puts it at 0.
        findViewById<EditText>(R.id.etTakeProfitValue).setSelection(
            findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length
        )
        findViewById<ImageView>(R.id.ivTakeProfitCountDown).setImageResource(if (isChecked) R.mipmap.subtract_line else R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivTakeProfitCountUp).setImageResource(if (isChecked) R.mipmap.add_line else R.mipmap.add_line)
    }

    /**
     * Same behaviour as setTakeProfit, using the stop-loss field and tvStopLossRange.
     */
    override fun setStopLoss(isChecked: Boolean) {

        findViewById<EditText>(R.id.etStopLossValue).setText(if (isChecked){
            if (findViewById<EditText>(R.id.etStopLossValue).text!!.toString().trim().isEmpty()) {
                findViewById<TextView>(R.id.tvStopLossRange).text.toString().replace(">=", "").replace("<=","")
            } else {
                findViewById<EditText>(R.id.etStopLossValue).text.toString()
            }
        }else null)
        findViewById<EditText>(R.id.etStopLossValue).setSelection(
            findViewById<EditText>(R.id.etStopLossValue).text.toString().length
        )
        findViewById<ImageView>(R.id.ivStopLossCountDown).setImageResource(if (isChecked) R.mipmap.subtract_line else R.mipmap.subtract_line)
        findViewById<ImageView>(R.id.ivStopLossCountUp).setImageResource(if (isChecked) R.mipmap.add_line else R.mipmap.add_line)
    }

    /**
     * Moves a field by changeCount ticks in the direction the order makes favourable or
     * protective. With digits 2, changeCount 100 is a step of 1.00. Checking the box first can
     * prefill an empty field with its limit.
     */
    override fun takeProfitChange(selectType: Int, changeCount: Int) {
        // 0 止盈
        // 1 止损
        if (selectType == 0) { // 投机-止盈
            if (!findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderTake).isChecked = true
            }
            var takeProfitString =
                StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etTakeProfitValue).text.toString())
            // Only direction "1" steps take profit down. Every other direction steps it up,
            // matching the signs set in initTakeProfit.
            if ("1" == mPresenter.orderBean?.direction) { // 出售
                // 出售-止盈-减法
                takeProfitString -= minProfit * changeCount
            } else {
                // 购买-止盈-加法
                takeProfitString += minProfit * changeCount
            }

            // A result of 1,000,000 or more is discarded, which matches the six-integer-digit cap
            // in the watchers.
            if (takeProfitString >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etTakeProfitValue).setText(
                DataUtil.format(takeProfitString, digits, false))

            findViewById<EditText>(R.id.etTakeProfitValue).setSelection(findViewById<EditText>(R.id.etTakeProfitValue).text.toString().length)
        } else { // 投机—止损
            if (!findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked) {
                findViewById<CheckBox>(R.id.cbNewOrderStop).isChecked = true
            }
            var stopLossString =
                StringToNumberUtil.StringToDouble(findViewById<EditText>(R.id.etStopLossValue).text.toString())
            // Stop loss moves opposite to take profit: up for direction "1" and down otherwise.
            if ("1" == mPresenter.orderBean?.direction) { // 出售
                // 出售-止损-加法
                stopLossString += minProfit * changeCount
            } else {
                // 购买-止损-减法
                stopLossString -= minProfit * changeCount
            }

            // The same upper cap applies, and the field is left unchanged when it is reached.
            if (stopLossString >= 1000000) {
                return
            }
            findViewById<EditText>(R.id.etStopLossValue).setText(
                DataUtil.format(stopLossString, digits, false))

            findViewById<EditText>(R.id.etStopLossValue).setSelection(findViewById<EditText>(R.id.etStopLossValue).text.toString().length)
        }
    }

    /**
     * Binds the six quick-step rows to onClick and labels them. The sign of each label follows the
     * same direction "1" test that takeProfitChange uses.
     */
    override fun initTakeProfit() {
        findViewById<LinearLayout>(R.id.llTakeProfitStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llTakeProfitEnd).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossStart).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossCenter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llStopLossEnd).setOnClickListener(this)

        if ("1" == mPresenter.orderBean?.direction) {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "-10"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "-100"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "-500"

            findViewById<TextView>(R.id.tvStopLossStart).text = "+10"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "+100"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "+500"
        } else {
            findViewById<TextView>(R.id.tvTakeProfitStart).text = "+10"
            findViewById<TextView>(R.id.tvTakeProfitCenter).text = "+100"
            findViewById<TextView>(R.id.tvTakeProfitEnd).text = "+500"

            findViewById<TextView>(R.id.tvStopLossStart).text = "-10"
            findViewById<TextView>(R.id.tvStopLossCenter).text = "-100"
            findViewById<TextView>(R.id.tvStopLossEnd).text = "-500"
        }
    }

    /**
     * Shows the confirmation dialog with the order details supplied through the contract's View
     * interface.
     */
    override fun showDealSuccessDialog(dialogTitle: String, orderNumber: String, symbol: String, trades: String, lots: String) {
        NewOrderSuccessDialog(ac, dialogTitle, orderNumber, symbol, trades, lots, 3).show()
    }

    /**
     * Shows a bottom dialog with a single button whose confirm action opens the customer-service
     * chat.
     */
    override fun showGuiDangDialog() {
        BaseDialog(this,Gravity.BOTTOM)
                .setMsg(getString(R.string.This_account_has_service))
                .setConfirmStr(getString(R.string.contact_customer_service))
                .showDeleteButton()
                .singleButton(true)
                .setButtonListener {
                    CustomServiceKt.toChatting(ac) }
                .show()
    }
}
